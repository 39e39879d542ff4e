/*
 * Paged, endless adapter for a two-level agenda that passes the speaker, brief and rating flags to
 * the row holders that accept them. After every page arrives, onData walks all loaded items, skips
 * those without a parent, and sets each child's section and level position flags from the child
 * before it, so the rows can draw headers and timeline ends.
 */
package co.galtefen.alsma.presentation.adapter.holder.agenda;

import android.view.ViewGroup;

import co.galtefen.alsma.data.model.agenda.IItemAgendaItem;
import co.galtefen.alsma.data.response.base.IExploreResponse;
import co.galtefen.alsma.data.utils.DateTimeUtils;
import co.galtefen.alsma.presentation.adapter.base2.adapter.endless.BaseEndlessAdapter;
import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;

import java.util.Calendar;

/**
 * Adapter for two levels agenda.
 *
 */
public class TwoLevelsAgendaAdapter extends BaseEndlessAdapter<IItemAgendaItem, BaseViewHolder<IItemAgendaItem>> {

    private static final int PAGE_LIMIT = 10;

    private boolean mIsShowBrief;
    private boolean mIsShowRating;
    private boolean mIsShowSpeakers;

    /**
     * @param showSpeakers - if need show speakers
     * @param showBrief - if need show desc
     * @param showRating - if need show rating

     * */
    public TwoLevelsAgendaAdapter(boolean showSpeakers, boolean showBrief, boolean showRating) {
        super(PAGE_LIMIT, PAGE_LIMIT);

        mIsShowBrief = showBrief;
        mIsShowRating = showRating;
        mIsShowSpeakers = showSpeakers;
    }

    @Override
    public BaseViewHolder<IItemAgendaItem> onCreateDataViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder<IItemAgendaItem> holder = super.onCreateDataViewHolder(parent, viewType);
        // Whatever events listener is set must implement IActivityClickListener, or this cast
        // throws.
        holder.setActivityClickListener((IActivityClickListener) getEventsListener());

        return holder;
    }

    @Override
    public void onBindDataViewHolder(BaseViewHolder<IItemAgendaItem> holder, int position) {
        if (holder instanceof TwoLevelsChildViewHolder) {
            ((TwoLevelsChildViewHolder) holder).bind(getDataItem(position), mIsShowBrief, mIsShowSpeakers, mIsShowRating);
        } else if (holder instanceof GroupAgendaViewHolder) {
            ((GroupAgendaViewHolder) holder).bind(getDataItem(position), mIsShowBrief, mIsShowSpeakers, mIsShowRating);
        } else if (holder instanceof AgendaRootViewHolder) {
            ((AgendaRootViewHolder) holder).bind(getDataItem(position), mIsShowBrief, mIsShowSpeakers, false, mIsShowRating);
        } else {
            holder.bind(getDataItem(position));
        }
    }

    @Override
    protected void onData(IExploreResponse<? extends IItemAgendaItem> response) {
        super.onData(response);
        IItemAgendaItem prev = null;
        // Runs over every held item, not just the new page, so flags are rebuilt from the start
        // each time; prev only ever holds a child, because parentless items are skipped.
        for (IItemAgendaItem item : getItems().getItems()) {
            if (!item.hasParent()) {
                continue;
            }

            boolean firstInSection = false;
            boolean firstInLevel = false;
            if (prev == null) {
                firstInLevel = true;
                firstInSection = true;
            } else {
                Calendar prevDt = prev.getFromDt();
                Calendar curDt = item.getFromDt();

                if (prevDt == null) {
                    firstInSection = true;
                } else {
                    // A missing current start never opens a section; otherwise a new section
                    // starts when the date changes, e.g. one child starting on the 3rd after
                    // another on the 2nd.
                    firstInSection = curDt != null && !DateTimeUtils.isSameDate(prevDt, curDt);
                }
            }

            item.setFirstInSection(firstInSection);
            item.setFirstInLevel(firstInLevel);
            item.setFirstInSection(firstInSection);
            if (prev != null) {
                // Example: prev at level 2 followed by an item at level 1 gives prev lastInLevel
                // true and firstInRoot false; level 1 followed by level 2 gives the reverse.
                prev.setLastInLevel(item.getLevel() < prev.getLevel());
                prev.setFirstInRoot(item.getLevel() > prev.getLevel());
            }

            prev = item;
        }

        // The final child has no successor to compare against, so it is always marked last in its
        // level.
        if (prev != null) {
            prev.setLastInLevel(true);
        }
    }
}
