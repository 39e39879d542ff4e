/*
 * Data enters through addItems. It keeps every new item in mItems, places what it can in the tree,
 * and parks the rest in mUnplaced. Then it rebuilds mRows in full and refreshes the whole list.
 * getItem and getLoadedAmount read mRows, while getItems returns the raw loaded list. clear resets
 * all collections and builds a new tree for the same item id.
 */
package co.galtefen.alsma.presentation.adapter.holder.agenda.MultiLevel;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.data.model.agenda.IItemAgendaItem;
import co.galtefen.alsma.presentation.adapter.base3.ListEndlessAdapter;
import co.galtefen.alsma.presentation.adapter.holder.base.IViewHolderFactory;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Agenda whose items nest at any depth. Loaded items go into a MultiLevelAgendaTree, which puts
 * each child under its parent, ordered by start time; the rows are the tree in that order.
 * Items the tree can not place yet, because their parent has not been loaded, follow as they came
 * and are placed again when more items arrive. Every row shows its own date and time, and marks
 * its depth relative to the shown agenda.
 */
public class MultiLevelAgendaAdapter extends ListEndlessAdapter {

    /**
     * Kept so clear can build a new tree for the same item, and so rebuildRows can find the top
     * rows' level.
     */
    private final String mItemId;

    /**
     * Replaced by clear, hence not final.
     */
    private MultiLevelAgendaTree mTree;
    /**
     * Items the tree refused, in the order they came; placeUnplaced retries them.
     */
    private final List<IItemAgendaItem> mUnplaced = new ArrayList<>();
    /**
     * Every accepted item, without duplicate ids. It is null before the first addItems and after
     * clear, so getItems can return null.
     */
    private List<IItemAgendaItem> mItems;
    /**
     * Rows in display order: the flattened tree first, then the unplaced items.
     */
    private final List<IItemAgendaItem> mRows = new ArrayList<>();

    /**
     * @param itemId        id of the agenda item whose children are shown, or null for the whole
     *                      agenda; its direct children are the top rows
     * @param setupHolder   gets every new row holder, to attach click handling
     * @param showSpeakers  if need show speakers
     * @param showBrief     if need show desc
     * @param showRating    if need show rating; the multi-level row shows none of these three
     */
    @SuppressWarnings("unchecked")
    public MultiLevelAgendaAdapter(String itemId,
                                   ListEndlessCallback callback,
                                   Action1<RecyclerView.ViewHolder> setupHolder,
                                   boolean showSpeakers,
                                   boolean showBrief,
                                   boolean showRating) {
        super(callback);
        mItemId = itemId;
        mTree = new MultiLevelAgendaTree(itemId);
        // Every row uses the same holder type. setupHolder runs once per created holder, not on
        // every bind.
        setViewHolderFactory(new IViewHolderFactory<MultiLevelItemViewHolder, IItemAgendaItem>() {
            @Override
            public MultiLevelItemViewHolder provideViewHolder(ViewGroup parent, int type) {
                MultiLevelItemViewHolder holder = MultiLevelItemViewHolder.newInstance(parent);
                if (setupHolder != null) {
                    setupHolder.call(holder);
                }
                return holder;
            }

            @Override
            public int getViewType(IItemAgendaItem item) {
                return MultiLevelItemViewHolder.getViewType();
            }
        });
    }

    @Override
    public void addItems(List items) {
        boolean isFirst = mItems == null;
        if (isFirst) {
            mItems = new ArrayList<>();
        }
        for (Object object : items) {
            // Objects that are not agenda items are skipped without notice.
            if (!(object instanceof IItemAgendaItem)) {
                continue;
            }
            IItemAgendaItem item = (IItemAgendaItem) object;
            // An item whose id is already present is ignored even if its data differ, so a changed
            // copy does not replace the loaded one. The scan is linear, so adding n items to m
            // loaded ones costs about n times m comparisons.
            if (contains(mItems, item)) {
                continue;
            }
            mItems.add(item);
            if (!place(item)) {
                mUnplaced.add(item);
            }
        }
        // A newly placed item can make room for items that were waiting, such as a child that
        // arrived before its parent.
        placeUnplaced();
        rebuildRows();
        // The whole list is refreshed because rebuildRows can reorder every row.
        notifyDataSetChanged();
    }

    /**
     * Rows are agenda items only, so the load delegate's extras (ad ideas, the filter container)
     * are not shown, as in TreeAdapter, which takes the same load delegate.
     */
    @Override
    public void addExtraItems(int position, List listItems) {
    }

    @Override
    public void addExtraItem(int position, Object item) {
    }

    @Override
    public void clear() {
        // Set to null rather than emptied, so the next addItems counts as the first one.
        mItems = null;
        mTree = new MultiLevelAgendaTree(mItemId);
        mUnplaced.clear();
        mRows.clear();
        super.clear();
    }

    @Override
    public List<IItemAgendaItem> getItems() {
        return mItems;
    }

    @Override
    public Object getItem(int position) {
        // Indexes mRows, not mItems, so positions follow the tree's order.
        return mRows.get(position);
    }

    @Override
    public int getLoadedAmount() {
        return mRows.size();
    }

    private static boolean contains(List<IItemAgendaItem> list, IItemAgendaItem item) {
        for (IItemAgendaItem present : list) {
            // TextUtils.equals treats two null ids as equal.
            if (TextUtils.equals(present.getId(), item.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The tree takes top items without a parent or with the shown item as parent, and deeper items
     * under a parent it holds; a top item that names another parent can not go into it.
     */
    private boolean place(IItemAgendaItem item) {
        // Any item with a parent id and a level of 0 or less is refused here, whichever parent it
        // names. It then stays among the unplaced rows.
        if (item.getParentId() != null && item.getLevel() <= 0) {
            return false;
        }
        // An item without a start time is refused, so it ends up after the tree rows.
        if (item.getFromDt() == null) {
            return false;
        }
        // A negative result of addChild is taken as a refusal.
        return mTree.addChild(item) >= 0;
    }

    /**
     * Tries the waiting items again until a round places none of them.
     */
    private void placeUnplaced() {
        // Starts true so the first round runs. The loop ends when a round places nothing or no
        // items wait. Example: with C, a child of B, waiting before B, and B's parent just placed,
        // round one fails on C and places B, and round two places C.
        boolean placedAny = true;
        while (placedAny && !mUnplaced.isEmpty()) {
            placedAny = false;
            for (int i = 0; i < mUnplaced.size(); i++) {
                if (place(mUnplaced.get(i))) {
                    mUnplaced.remove(i);
                    // After removing an item, the step back keeps the next item, which now sits at
                    // i, from being skipped.
                    i--;
                    placedAny = true;
                }
            }
        }
    }

    private void rebuildRows() {
        mRows.clear();
        mRows.addAll(mTree.flatten());
        mRows.addAll(mUnplaced);

        // The lowest level among the shown item's direct children. Without an item id or such
        // children it is the lowest level among all rows. It stays at MAX_VALUE only when there
        // are no rows, and then the last loop does nothing.
        int minLevel = Integer.MAX_VALUE;
        for (IItemAgendaItem row : mRows) {
            if (mItemId != null && mItemId.equals(row.getParentId())) {
                minLevel = Math.min(minLevel, row.getLevel());
            }
        }
        if (minLevel == Integer.MAX_VALUE) {
            for (IItemAgendaItem row : mRows) {
                minLevel = Math.min(minLevel, row.getLevel());
            }
        }

        IItemAgendaItem prev = null;
        for (IItemAgendaItem row : mRows) {
            // Example: children at level 2 and a grandchild at level 3 get relative levels 0 and
            // 1; a row above the children is clamped to 0.
            row.setLevelRelative(Math.max(0, row.getLevel() - minLevel));
            // Every row opens its own section, as the row shows its date and time only there.
            row.setFirstInSection(true);
            row.setFirstInLevel(prev == null || prev.getLevel() != row.getLevel());
            if (prev != null) {
                // A row is last in its level when the next row is shallower, and is marked first
                // in root when the next is deeper. With levels 1, 2, 2, 1, the first row gets
                // firstInRoot, and the third row gets lastInLevel.
                prev.setLastInLevel(row.getLevel() < prev.getLevel());
                prev.setFirstInRoot(row.getLevel() > prev.getLevel());
            }
            prev = row;
        }
        if (prev != null) {
            // The final row always closes its level.
            prev.setLastInLevel(true);
        }
    }
}
