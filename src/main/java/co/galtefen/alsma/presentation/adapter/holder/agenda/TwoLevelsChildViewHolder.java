/*
 * Row for a child agenda item that nests an AgendaDetailsViewHolder inside its own RelativeLayout.
 * newInstance places the details root below the horizontal line and to the end of the clock image,
 * and pins the bottom timeline and the second-level connector to its bottom, so those lines
 * stretch with the details' height. Clicks and clear go to the details holder; bind fills the
 * section header, time range and clock icon, and the four-argument bind also binds the details and
 * applies pending bindings.
 */
package co.galtefen.alsma.presentation.adapter.holder.agenda;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import co.galtefen.R;
import co.galtefen.alsma.data.model.agenda.IItemAgendaItem;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.view.drawable.ClockDrawable;
import co.galtefen.alsma.utils.AndroidVersionHelper;
import co.galtefen.alsma.utils.Clearable;
import co.galtefen.alsma.utils.Utils;
import co.galtefen.databinding.ItemTwoLevelsAgendaChildBinding;

import java.util.Calendar;

/**
 * View holder for two levels agenda. It contains a {@link AgendaDetailsViewHolder}
 *
 */
public class TwoLevelsChildViewHolder extends AgendaChildViewHolder implements Clearable{

    public static TwoLevelsChildViewHolder newInstance(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        ItemTwoLevelsAgendaChildBinding binding = ItemTwoLevelsAgendaChildBinding.inflate(inflater, parent, false);

        AgendaDetailsViewHolder detailsViewHolder = AgendaDetailsViewHolder.newInstance((ViewGroup) binding.getRoot());

        // The ALIGN_BOTTOM rules below refer to this id, so a root without one gets a generated id
        // first.
        View root = detailsViewHolder.getRoot();
        if (root.getId() == View.NO_ID) {
            root.setId(Utils.generateViewId());
        }

        // The cast requires the details root to carry RelativeLayout params.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) root.getLayoutParams();
        layoutParams.addRule(RelativeLayout.BELOW, R.id.horizontal_line);
        // From API 17 the start/end rules are used, and older versions fall back to the equivalent
        // right rules.
        layoutParams.addRule(AndroidVersionHelper.hasJellyBeanMr1() ? RelativeLayout.ALIGN_PARENT_END : RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(AndroidVersionHelper.hasJellyBeanMr1() ? RelativeLayout.END_OF : RelativeLayout.RIGHT_OF, R.id.time_line_image_clock);

        RelativeLayout.LayoutParams bottomLayoutParams = (RelativeLayout.LayoutParams) binding.bottomTimelineLeft.getLayoutParams();
        bottomLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, root.getId());

        RelativeLayout.LayoutParams agendaConnectionLayoutParams = (RelativeLayout.LayoutParams) binding.agendaSecondLevelConnection.getLayoutParams();
        agendaConnectionLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, root.getId());

        ((ViewGroup)binding.getRoot()).addView(detailsViewHolder.getRoot());
        return new TwoLevelsChildViewHolder(binding, detailsViewHolder);
    }

    protected ItemTwoLevelsAgendaChildBinding mBinding;
    AgendaDetailsViewHolder mDetailsViewHolder;
    private ClockDrawable mClockDrawable;
    private Drawable mCalendarDrawable;

    private TwoLevelsChildViewHolder(ItemTwoLevelsAgendaChildBinding binding, AgendaDetailsViewHolder detailsViewHolder) {
        super(binding.getRoot());
        mBinding = binding;
        mDetailsViewHolder = detailsViewHolder;
    }

    @Override
    public void setClickListener(IClickableClickListener listener) {
        mDetailsViewHolder.setClickListener(listener);
    }

    @Override
    public void setActivityClickListener(IActivityClickListener listener) {
        mDetailsViewHolder.setActivityClickListener(listener);
    }

    @Override
    public void bind(IItemAgendaItem item) {
        mBinding.setItem(item);

        Context context = mBinding.getRoot().getContext();
        // The header text is set only for items the base class says start a section; other rows
        // get null.
        String sectionTitle = hasSectionHeader(item) ? getSectionTitle(context, item) : null;

        mBinding.setEventTimeRange(getDateTimeRange(context, item));
        mBinding.setGroupHeader(sectionTitle);
        // Built lazily on the first bind, where a context is at hand, and then reused for every
        // item this holder shows.
        if (mClockDrawable == null) {
            mClockDrawable = new ClockDrawable(context);
        }

        Calendar from = item.getFromDt();
        // With no start time the clock keeps whatever time it last showed.
        if (from != null) {
            mClockDrawable.setTime(from.get(Calendar.HOUR_OF_DAY), from.get(Calendar.MINUTE));
        }
        mBinding.setIconImage(mClockDrawable);
    }

    /**
     * The row is bound before the details, and the row's pending changes are applied immediately
     * so a recycled row shows no stale values.
     */
    public void bind(IItemAgendaItem item, boolean showBrief, boolean showSpeakers, boolean showRating) {
        bind(item);

        mDetailsViewHolder.bind(item, showBrief, showSpeakers, showRating);
        mBinding.executePendingBindings();
    }

    @Override
    public void clear() {
        // Only the details holder has state to release; the row's own bindings are replaced on the
        // next bind.
        mDetailsViewHolder.clear();
    }

    public static int getViewType() {
        return R.layout.item_two_levels_agenda_child;
    }
}
