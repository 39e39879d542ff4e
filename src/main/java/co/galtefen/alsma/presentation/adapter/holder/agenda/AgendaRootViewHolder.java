/*
 * Binds a top-level agenda item: image, separator, a start–end range with weekday, date and time,
 * rating, speakers, and either a generic action or, for a calendar activity, status buttons run by
 * AgendaCalendarActionsHelper. Each holder owns its own helper, so the helper's activity follows
 * the item this holder shows. The five-argument bind stores the display flags before calling
 * bind(item), which reads them. Bindings are applied at the end of each bind so a recycled row
 * updates at once.
 */
package co.galtefen.alsma.presentation.adapter.holder.agenda;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import co.galtefen.R;
import co.galtefen.alsma.data.model.StructuredListItem;
import co.galtefen.alsma.data.model.agenda.IItemAgendaItem;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.data.utils.DateTimeUtils;
import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.utils.Clearable;
import co.galtefen.alsma.utils.glide.CircleStrokeTransformation;
import co.galtefen.databinding.ItemAgendaRootBinding;
import co.galtefen.databinding.ItemSpeakerBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.Calendar;
import java.util.List;

public class AgendaRootViewHolder extends BaseViewHolder<IItemAgendaItem> implements Clearable{

    /**
     * One helper per holder; it keeps the activity for button taps and reuses its action views
     * across rebinds.
     */
    private AgendaCalendarActionsHelper mHelper = new AgendaCalendarActionsHelper();
    private ItemAgendaRootBinding mBinding;
    private boolean mIsShowBrief;
    private boolean mIsShowSpeakers;
    private boolean mIsShowSeparator;
    private boolean mIsShowRating;

    /**
     * The layout resource id doubles as this row's adapter view type.
     */
    public static int getViewType() {
        return R.layout.item_agenda_root;
    }

    //static
    public static AgendaRootViewHolder newInstance(ViewGroup parent) {
        return new AgendaRootViewHolder(ItemAgendaRootBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    //construct
    private AgendaRootViewHolder(ItemAgendaRootBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    //публичные методы

    @Override
    public void setClickListener(IClickableClickListener clickListener) {
        this.mBinding.setItemClickListener(clickListener);
    }

    @Override
    public void setActivityClickListener(IActivityClickListener activityClickListener) {
        mBinding.setActionClickListener(activityClickListener);
    }

    @Override
    public void bind(IItemAgendaItem item) {
        mBinding.setItem(item);
        mBinding.setHideSeparator(!mIsShowSeparator);

        Context context = mBinding.getRoot().getContext();
        // Unlike the details holder there is no hasImage switch; the ofImaginable result goes
        // straight to Glide with the placeholder.
        Glide.with(context)
                .load(ImageData.ofImaginable(item))
                .placeholder(R.drawable.ic_brand_placeholder)
                .fitCenter()
                .dontAnimate()
                .into(mBinding.image);

        List<AlsmaActivity> actions;
        AlsmaActivity activity = ((actions = item.getActivities()) != null && !actions.isEmpty()) ? actions.get(0) : null;
        // A calendar activity gets no generic action; the helper's status buttons stand in for it.
        if (activity != null && activity.getTypeName().equals("calendar")){
            mBinding.setActivity(null);
        } else
            mBinding.setActivity(activity);

        // Null when either date is missing.
        mBinding.setEventTimeRange(getEventTimeRange(context, item));

        if (item.getRate() != null && mIsShowRating) {
            mBinding.setHideRatings(false);

            mBinding.setRating(item.getRate());
        } else {
            mBinding.setHideRatings(true);
        }

        // If speakers exist but the flag is off, neither branch runs and the previous bind's
        // speaker state stays.
        if (item.getSpeakers() == null || item.getSpeakers().isEmpty()) {
            mBinding.setHideSpeakers(true);
        } else if (mIsShowSpeakers) {
            mBinding.setHideSpeakers(false);

            ViewGroup container = mBinding.itemAgendaSpeakersContainer;

            //remove previous if need
            container.removeAllViews();

            for (StructuredListItem speaker : item.getSpeakers()) {
                ImageData speakerImageData = ImageData.ofImaginable(speaker);
                ItemSpeakerBinding speakerBinding = ItemSpeakerBinding.inflate(LayoutInflater.from(context), container, false);
                speakerBinding.itemSpeakerName.setText(speaker.getTitle());
                container.addView(speakerBinding.getRoot());
                Glide.with(context)
                        .load(speakerImageData)
                        .transform(new CenterCrop(context), new CircleStrokeTransformation(context, 0, 0))
                        .into(speakerBinding.itemSpeakerImage);
            }
        }

        // Same test the helper uses, so the binding flag and the helper's visibility choices
        // agree.
        boolean hasCalendarEvent = item.getActivities() != null && !item.getActivities().isEmpty() && item.getActivities().get(0).getTypeName().equals("calendar");
        mBinding.setHasCalendarEvent(hasCalendarEvent);

        // The listener is read from the binding now, and the helper's views keep the one they were
        // created with, so setActivityClickListener has to run before the first calendar bind.
        mHelper.onBind(item,
                mBinding.actionsContainer,
                mBinding.schedulabeImage.getRoot(),
                mBinding.statusIcon,
                mBinding.getActionClickListener());

        mBinding.executePendingBindings();
    }

    /**
     * Stores the flags that bind(item) reads, then binds.
     */
    public void bind(IItemAgendaItem item, boolean isShowBrief, boolean isShowSpeakers, boolean isShowSeparator, boolean isShowRating) {
        mIsShowBrief = isShowBrief;
        mIsShowSpeakers = isShowSpeakers;
        mIsShowSeparator = isShowSeparator;
        mIsShowRating = isShowRating;

        bind(item);
    }

    //private methods

    private String getEventTimeRange(Context context, IItemAgendaItem item) {
        Calendar startDate = item.getFromDt();
        Calendar endDate = item.getToDt();

        if (startDate == null || endDate == null)
            return null;

        //default flags
        int flags = DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_WEEKDAY | DateUtils.FORMAT_ABBREV_MONTH;

        // Formatted in the start calendar's time zone.
        return DateTimeUtils.formatDateRangeInTimeZone(context, startDate.getTimeInMillis(), endDate.getTimeInMillis(), startDate.getTimeZone(), flags);
    }

    @Override
    public void clear() {
        // Guards against clear running without a binding.
        if (mBinding != null)
            Glide.clear(mBinding.image);
    }
}
