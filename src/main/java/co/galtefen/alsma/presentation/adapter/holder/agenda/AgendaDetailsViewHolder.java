/*
 * Binds a detailed agenda item through data binding: image, brief, rating, speakers and an
 * optional action. The four-argument bind stores the display flags and then calls bind(item), so a
 * bare bind(item) uses the last stored flags (false by default). For a calendar activity the
 * generic action is cleared and a status icon shows the active status or, with none active, the
 * GOING status as a suggestion. Tapping the icon opens a menu for changing a chosen status or
 * accepts the suggestion in one tap. mActivity and mViewModel carry that state from bind to the
 * click handler.
 */
package co.galtefen.alsma.presentation.adapter.holder.agenda;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.galtefen.R;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.StructuredListItem;
import co.galtefen.alsma.data.model.agenda.IItemAgendaItem;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.data.models.view.AlsmaActivityParams;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.dialog.MenuOverflowPopup;
import co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.utils.Clearable;
import co.galtefen.alsma.utils.glide.CircleStrokeTransformation;
import co.galtefen.databinding.ItemAgendaEventDetailsBinding;
import co.galtefen.databinding.ItemSpeakerBinding;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;

import java.util.List;

public class AgendaDetailsViewHolder extends AgendaChildViewHolder implements Clearable{

    ItemAgendaEventDetailsBinding mBinding;
    /**
     * When false no activity reaches the binding, and the calendar status block is skipped because
     * the activity stays null.
     */
    private final boolean mShowAgendaAction;
    private final int mImageSize;
    private boolean isShowBrief;
    private boolean isShowSpeakers;
    private boolean isShowRating;
    /**
     * Activity from the latest bind; the status-icon click handler reads it at tap time.
     */
    private AlsmaActivity mActivity;
    /**
     * Null until updateViewModel runs, so taps on a row with no shown status do nothing.
     */
    private CalendarActivityButtonView.CalendarActivityButtonViewModel mViewModel;

    //static
    public static AgendaDetailsViewHolder newInstance(ViewGroup parent) {
        // The one-argument factory shows actions by default.
        return newInstance(parent, true);
    }

    public static AgendaDetailsViewHolder newInstance(ViewGroup parent, boolean showAction) {
        return new AgendaDetailsViewHolder(ItemAgendaEventDetailsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), showAction);
    }

    //construct
    public AgendaDetailsViewHolder(ItemAgendaEventDetailsBinding binding, boolean showAgendaAction) {
        super(binding.getRoot());

        this.mBinding = binding;
        this.mShowAgendaAction = showAgendaAction;

        mImageSize = mBinding.getRoot().getResources().getDimensionPixelSize(R.dimen.item_two_levels_agenda_child_image_size);
    }

    //публичные методы
    public View getRoot() {
        return mBinding.getRoot();
    }

    @Override
    public void setClickListener(IClickableClickListener clickListener) {
        mBinding.setItemClickListener(clickListener);
    }

    @Override
    public void setActivityClickListener(IActivityClickListener activityClickListener) {
        mBinding.setActionClickListener(activityClickListener);
    }

    @Override
    public void bind(IItemAgendaItem item) {
        mBinding.setItem(item);
        // The binding takes a hide flag, so the stored show flag is inverted.
        mBinding.setHideBrief(!isShowBrief);

        Context context = mBinding.getRoot().getContext();
        // A null result means the item has no image: hasImage is set false and no load starts.
        ImageData imageData = ImageData.ofImaginable(item);

        if (imageData == null) {
            mBinding.setHasImage(false);
        } else {
            mBinding.setHasImage(true);

            Glide.with(context)
                    .load(imageData)
                    .transform(new FitCenter(context))
                    .placeholder(R.drawable.ic_brand_placeholder)
                    .dontAnimate()
                    .into(mBinding.image);
        }

        List<AlsmaActivity> actions = null;
        AlsmaActivity activity = null;
        // Only the first activity is used, and only when actions are enabled and the list is
        // non-empty.
        if ((actions = item.getActivities()) != null && !actions.isEmpty() && mShowAgendaAction) {
            activity = actions.get(0);
        }
        mBinding.setActivity(activity);

        // Ratings show only when present and enabled; otherwise the text is limited to two lines.
        if (item.getRate() != null && isShowRating) {
            mBinding.setHideRatings(false);

            mBinding.setRating(item.getRate());
        } else {
            mBinding.setHideRatings(true);
            mBinding.text.setMaxLines(2);
        }

        // When speakers exist but isShowSpeakers is false, neither branch runs, so the hide flag
        // and container keep what the previous bind set.
        if (item.getSpeakers() == null || item.getSpeakers().isEmpty()) {
            mBinding.setHideSpeakers(true);
        } else if (isShowSpeakers) {
            mBinding.setHideSpeakers(false);

            ViewGroup container = mBinding.itemAgendaSpeakersContainer;

            //remove previous if need
            container.removeAllViews();

            // Each speaker row is inflated fresh, named, attached, then given a center-cropped
            // circular image.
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

        // mViewModel is reset and the icon hidden first, so a recycled row never shows the
        // previous item's status.
        mActivity = activity;
        mViewModel = null;
        mBinding.statusIcon.getRoot().setVisibility(View.GONE);
        if (activity != null && activity.getTypeName().equals("calendar")){
            // Calendar activities use the status icon instead of the generic action view.
            mBinding.setActivity(null);
            // Order of choice: the first active status, else the GOING status as a suggestion,
            // else the icon stays hidden. Example: [going, maybe, dontgo] with none active shows
            // "going" as an inactive suggestion.
            activity.getParams().getStatuses().ifPresentOrElse(
                    list -> {
                        Stream.of(list).filter(AlsmaActivityParams.ParamStatus::isActive).findFirst()
                                .ifPresentOrElse(
                                        status -> updateViewModel(status),
                                        () -> Stream.of(list).filter(status -> status.getSymbolicName().equals(AgendaCalendarActionsHelper.GOING)).findFirst()
                                                .ifPresent(status -> updateViewModel(status)));
                    },
                    () -> mBinding.statusIcon.getRoot().setVisibility(View.GONE));
            // Set again on every bind; it reads the fields rather than locals, so it always acts
            // on the current item.
            mBinding.statusIcon.clickableArea.setOnClickListener(v -> {
                if (mActivity != null && mActivity.getTypeName().equals("calendar") && mViewModel != null) {
                        // mViewModel is set once a status is shown for this row. A chosen status opens a
                        // menu for changing it, while the suggested one is accepted with a single
                        // tap.
                        if (mViewModel.getStatus().isActive()) {
                            // The menu lists every status; a pick is reported, then, if allowed,
                            // made the only active status and shown on the icon.
                            MenuOverflowPopup.show(v, mActivity.getParams().getStatuses().get(), status -> {
                                mBinding.getActionClickListener().onActionClick(status, mActivity);

                                if (!mActivity.needAuth() || AlsmSDK.getInstance().isLoggedIn()) {
                                    Stream.of(mActivity.getParams().getStatuses().get()).forEach(s -> s.setActive(false));
                                    status.setActive(true);
                                    updateViewModel(status);
                                }
                            });
                        } else {
                            // The suggested status is reported directly, without a menu.
                            mBinding.getActionClickListener().onActionClick(mViewModel.getStatus(), mActivity);

                            if (!mActivity.needAuth() || AlsmSDK.getInstance().isLoggedIn()) {
                                // Other statuses are not reset here: this branch runs when the
                                // shown status is inactive, which bind only produces when no
                                // status in the list was active at bind time.
                                mViewModel.getStatus().setActive(true);
                                updateViewModel(mViewModel.getStatus());
                            }
                        }
                }
            });
        }
    }

    /**
     * A fresh view model per change; this is the only place that makes the status icon visible.
     */
    private void updateViewModel(AlsmaActivityParams.ParamStatus status) {
        mViewModel = new CalendarActivityButtonView.CalendarActivityButtonViewModel(status);
        mBinding.setCalendarViewModel(mViewModel);
        mBinding.statusIcon.getRoot().setVisibility(View.VISIBLE);
    }


    public void bind(IItemAgendaItem item, boolean isShowBrief, boolean isShowSpeakers, boolean isShowRating) {
        // Flags are stored before bind(item) because it reads them.
        this.isShowBrief = isShowBrief;
        this.isShowSpeakers = isShowSpeakers;
        this.isShowRating = isShowRating;

        bind(item);
        // Applies the binding changes now instead of on the next frame.
        mBinding.executePendingBindings();

    }

    @Override
    public void clear() {
        // Cancels only the main image load; speaker image loads are not cleared here.
        Glide.clear(mBinding.image);
    }
}
