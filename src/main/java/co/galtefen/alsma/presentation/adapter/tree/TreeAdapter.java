/*
 * Endless-list adapter that builds a CollapsingTree from a flat, ordered list of items with
 * levels, and shows the tree's visible nodes as rows. addItems attaches each item to the last node
 * one level higher, so each page must list parents before their children. Row positions map to
 * nodes through a depth-first walk that skips collapsed subtrees. After each structural change,
 * invalidateListPositions recomputes the typeInList of the affected rows from their neighbours.
 * The nested data provider requests the next page by the last item id it was given.
 */
package co.galtefen.alsma.presentation.adapter.tree;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.data.model.TreeItem;
import co.galtefen.alsma.data.response.base.IExploreResponse;
import co.galtefen.alsma.presentation.adapter.base3.ListEndlessAdapter;
import co.galtefen.alsma.presentation.adapter.holder.base.IViewHolderFactory;
import co.galtefen.alsma.presentation.fragment.list.adapter.data.IDataEndlessAdapterDataProvider;
import co.galtefen.alsma.utils.CollapsingTree;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class TreeAdapter extends ListEndlessAdapter implements TreeViewHolder.ToggleCollapseClickListener {


    /**
     * The flat list of all items added so far; null means no page has arrived yet, which addItems
     * and clear rely on.
     */
    private List<? extends TreeItem>        mItems;
    /**
     * Root node holding a level 0 item, so level 1 items become its children through
     * findLastParent.
     */
    private CollapsingTree<TreeItem>        mTreeList;


    public TreeAdapter(@NonNull ListEndlessCallback listEndlessCallback, @NonNull IViewHolderFactory viewHolderFactory) {
        super(listEndlessCallback, viewHolderFactory);
        mTreeList = new CollapsingTree<>(new TreeItem(0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup viewGroup, int type) {
        // The cast requires the factory to produce a TreeViewHolder for every data type.
        TreeViewHolder vh = (TreeViewHolder) super.onCreateDataViewHolder(viewGroup, type);

        vh.setCollapseClickListener(this);

        return vh;
    }


    /**
     * A pre-order depth-first search by id that includes collapsed nodes and returns the first
     * match, or null when no node has that id.
     */
    private CollapsingTree<TreeItem> getItem(String id, List<CollapsingTree<TreeItem>> center) {

        for (CollapsingTree<TreeItem> tree : center) {

            if(tree.getData().getId().equals(id)) {
                return tree;
            }

            CollapsingTree<TreeItem> found = getItem(id, tree.getChildren());

            if(found != null){
                return found;
            }
        }

        return null;
    }

    @Override
    public int getLoadedAmount() {
        // Counts only the rows visible under the root.
        int size = mTreeList.getTreeSizeIgnoreCollapsed();

        // Caps the count at viewMoreCount + 1; for example, with a view-more count of 20 and 35
        // visible rows, it returns 21.
        if (size > getViewMoreCount()) {
            return getViewMoreCount() + 1;
        }

        return size;
    }

    @Override
    public void addItems(List mItemsNew) {

        // First page: rebuild the tree from scratch, refresh everything, then type the first rows,
        // as many as the page has items.
        if (mItems == null) {
            mTreeList = new CollapsingTree<>(new TreeItem(0));
            mItems = mItemsNew;
            addItems(mTreeList, mItems);
            notifyDataSetChanged();
            invalidateListPositions(0, mItemsNew.size());
        } else if (mItemsNew.size() == 0) {
            notifyDataSetChanged();
        } else {
            int prevLoadedAmount = getLoadedAmount();
            // Builds a new combined list instead of appending to the list passed in on an earlier
            // call.
            List items = new ArrayList<>();
            items.addAll(mItems);
            items.addAll(mItemsNew);
            mItems = items;
            // Only the new items are added to the tree, so a page can continue the last open
            // branch of the previous one.
            addItems(mTreeList, mItemsNew);

            // The number of new visible rows, measured under the same cap as getLoadedAmount.
            int count = getLoadedAmount() - prevLoadedAmount;
            if (count != 0) {
                notifyItemRangeInserted(prevLoadedAmount, count);
                // Also refreshes whatever row is now last.
                notifyItemChanged(getItemCount() - 1);
            }
            // Starts one row before the old end so that the former last row gets its down line;
            // for example, with 10 earlier rows and 3 new items, it types rows 9 to 12.
            invalidateListPositions(prevLoadedAmount == 0 ? 0 : prevLoadedAmount - 1,
                    prevLoadedAmount == 0 ? mItemsNew.size() : mItemsNew.size() + 1);
        }
    }

    @Override
    public void addExtraItems(int position, List listItems) {

    }

    @Override
    public void addExtraItem(int position, Object item) {

    }

    @Override
    public void clear() {
        // Clearing mItems makes the next addItems take the first-page path and rebuild the root.
        mItems = null;
        mTreeList.getChildren().clear();
        super.clear();
    }

    @Override
    public List<? extends TreeItem> getItems() {
        return mItems;
    }

    @Override
    public void onToggleCollapseClick(TreeViewHolder viewHolder) {
        toggleCollapsingItem(viewHolder.getAdapterPosition());
    }

    /**
     * Throws instead of returning null, so callers must pass a position within the visible rows.
     */
    protected CollapsingTree<? extends TreeItem> getItemTree(int position) {
        CollapsingTree<TreeItem> itemTree = getChildIgnoreCollapsed(mTreeList, position);

        if (itemTree != null) {
            return itemTree;
        } else {
            throw new IllegalArgumentException("Cant find item for position: " + position);
        }
    }

    @Override
    public TreeItem getItem(int position) {
        return getItemTree(position).getData();
    }

    /**
     * i counts rows consumed: each child is one row, plus its visible subtree when expanded, which
     * is searched with the offset position - i. With root children A (expanded, visible subtree
     * size 2) and B, position 3 skips A, then A's 2 rows, and lands on B.
     */
    private CollapsingTree<TreeItem> getChildIgnoreCollapsed(CollapsingTree<TreeItem> treeItem, int position) {
        // An early exit tells the caller to skip this whole subtree.
        if (position >= treeItem.getTreeSizeIgnoreCollapsed()) {
            // index out of range
            return null;
        } // else get node
        int i = 0;
        for (CollapsingTree<TreeItem> child : treeItem.getChildren()) {
            if (position == i) {
                return child;
            }
            i++;
            if (!child.isCollapsed()) {
                CollapsingTree<TreeItem> childCandidate = getChildIgnoreCollapsed(child, position - i);
                if (childCandidate == null) {
                    i += child.getTreeSizeIgnoreCollapsed();
                } else {
                    return childCandidate;
                }
            }
        }
        return null;
    }

    /**
     * The same walk as getChildIgnoreCollapsed, but it counts collapsed subtrees too, through
     * treeSize.
     */
    private CollapsingTree<TreeItem> getChild(CollapsingTree<TreeItem> treeItem, int position) {
        if (position >= treeItem.treeSize()) {
            // index out of range
            return null;
        } // else get node
        int i = 0;
        for (CollapsingTree<TreeItem> child : treeItem.getChildren()) {
            if (position == i) {
                return child;
            }
            i++;

            CollapsingTree<TreeItem> childCandidate = getChild(child, position - i);
            if (childCandidate == null) {
                i += child.treeSize();
            } else {
                return childCandidate;
            }
        }
        return null;
    }

    protected void toggleCollapsingItem(int position) {
        CollapsingTree<? extends TreeItem> node = getItemTree(position);

        if (node.getData().isWithChildren()) {
            // Moves to the first row under the node, where its descendants are inserted or
            // removed.
            position++;

            if (node.isCollapsed()) {
                // Show items:
                int size = node.getTreeSizeIgnoreCollapsed();
                node.setCollapsed(false);
                notifyItemRangeInserted(position, size);
                // Retypes the node and every row just shown.
                invalidateListPositions(position - 1, size + 1);
                scrollUpIfRequired(position, size);
            } else {
                // Hide items:
                int size = node.getTreeSizeIgnoreCollapsed();
                node.setCollapsed(true);
                notifyItemRangeRemoved(position, size);
                // After a collapse, only the node's own row is retyped.
                invalidateListPositions(position - 1, 1);
            }
        }
    }

    private void scrollUpIfRequired(int position, int size) {
    }

    /**
     * Unlike the structured version, this does no clamping or bounds checks, and sets no line
     * types. position must be non-negative and every row in the window must be visible, or
     * getItemTree throws.
     */
    protected void invalidateListPositions(int position, int count) {

        int loadedCount = getLoadedAmount();

        CollapsingTree<? extends TreeItem> prevNode = position - 1 < 0 ? null : getItemTree(position - 1);
        for (int i = 0; i < count; i++) {
            CollapsingTree<? extends TreeItem> node = getItemTree(position + i);
            CollapsingTree<? extends TreeItem> nextNode = position + i + 1 < loadedCount ? getItemTree(position + i + 1) : null;
            // A row below the top level has a line up when the previous row is at its level or has
            // children; it has a line down when the next row is at its level.
            boolean hasUpLine = node.getData().getLevel() != 1 && prevNode != null && (prevNode.getData().getLevel() == node.getData().getLevel() || prevNode.getData().isWithChildren());
            boolean hasDownLine = node.getData().getLevel() != 1 && nextNode != null && nextNode.getData().getLevel() == node.getData().getLevel();
            int typeInList = 0;
            if (node.getData().isWithChildren()) {
                if (node.isCollapsed()) {
                    // Collapsed parents take 8, 9, 7 or 6 depending on the lines, and expanded
                    // ones take 4, 10, 5 or 11 depending on the up line and loaded children. Plain
                    // items take 2, 3, 1 or 0.
                    typeInList =
                            hasDownLine && hasUpLine
                                    ? 8
                                    : (!hasDownLine && hasUpLine)
                                    ? 9
                                    : (hasDownLine && !hasUpLine)
                                    ? 7
                                    : 6;
                } else {
                    boolean hasChildren = !node.getChildren().isEmpty();
                    typeInList = hasUpLine && hasChildren //expandable item has a line up and children
                            ? 4
                            : !hasUpLine && hasChildren //expandable item has no line up and has children
                            ? 10
                            : hasUpLine && !hasChildren //expandable item has a line up and no children
                            ? 5
                            : 11; // expandable item has no line up and no children
                }
            } else {
                typeInList = hasDownLine && hasUpLine
                        ? 2
                        : (!hasDownLine && hasUpLine)
                        ? 3
                        : (hasDownLine && !hasUpLine)
                        ? 1
                        : 0;
            }
            node.getData().setTypeInList(typeInList);
            prevNode = node;
        }
    }

    /**
     * Items must arrive in display order; for example, levels 1, 2, 2, 1, 2 give two level 1
     * nodes, the first with two children and the second with one.
     */
    private void addItems(CollapsingTree<TreeItem> rootItem, List<? extends TreeItem> items) {

        for (int i = 0; i < items.size(); i++) {
            TreeItem item = items.get(i);

            CollapsingTree<TreeItem> parent = findLastParent(rootItem, item.getLevel());

            if (parent == null) {
                // With no open node one level higher, the item is attached under the root.
                rootItem.addChild(new CollapsingTree<>(item));
            } else {
                parent.addChild(item);
            }
        }
    }

    /**
     * Follows only the chain of last children from the given node and returns the first node on it
     * whose level is one less than the target. If the chain ends first, it returns null; for
     * example, a level 3 item whose last chain is root, a level 1 node and a level 2 node attaches
     * to that level 2 node.
     */
    private CollapsingTree<TreeItem> findLastParent(CollapsingTree<TreeItem> itemCollapsingTree, int level) {
        if (itemCollapsingTree.getData().getLevel() == level - 1) {
            return itemCollapsingTree;
        } else {
            // check children
            if (!itemCollapsingTree.isEmpty()) {
                List<CollapsingTree<TreeItem>> children = itemCollapsingTree.getChildren();
                return findLastParent(children.get(children.size() - 1), level);
            } else {
                return null;
            }
        }
    }

    static public abstract class TreeAdapterDataProvider implements IDataEndlessAdapterDataProvider<TreeItem> {

        /**
         * Paging cursor; it stays null until setLastItemId is called.
         */
        private String lastItemId;

        public TreeAdapterDataProvider() {

        }

        public void setLastItemId(String lastItemId) {
            this.lastItemId = lastItemId;
        }

        @Override
        public Observable<? extends IExploreResponse<? extends TreeItem>> getData(Integer integer, int i) {
            // Ignores both paging arguments and requests data after the stored last item id.
            return getData(lastItemId);
        }

        @NonNull
        public abstract Observable<? extends IExploreResponse<? extends TreeItem>> getData(String lastItemId);

    }
}
