/*
 * Binds a StructuredListItem into a vertical mosaic tile with an image, up to two sublines and an
 * action area. bind applies ad styles and loads the image the same way as the simple tile, then
 * picks the action: one activity is shown directly, and two or more open an overflow menu. When
 * that single activity has type "calendar", a status button is driven by mViewModel.
 * updateViewModel rebuilds it from a chosen ParamStatus, and the button's click handler reads it
 * and updates it after calling the action listener.
 */
package co.galtefen.alsma.presentation.adapter.holder.mosaic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.galtefen.R;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.ImageType;
import co.galtefen.alsma.data.model.StructuredListItem;
import co.galtefen.alsma.data.model.SublineItem;
import co.galtefen.alsma.data.model.form.style.ad.FullWidthStyle;
import co.galtefen.alsma.data.model.form.style.ad.IAdStyle;
import co.galtefen.alsma.data.model.form.style.ad.NoShadowStyle;
import co.galtefen.alsma.data.model.form.style.ad.RoundCorners;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.data.models.view.AlsmaActivityParams;
import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.dialog.MenuOverflowPopup;
import co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.databinding.ItemMosaicVerticalBinding;

import com.annimon.stream.Stream;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

public class MosaicVerticalViewHolder extends BaseViewHolder<StructuredListItem> {
    /**
     * Passed to the binding once, in the constructor, because it does not change from item to
     * item.
     */
    private static final int SUBLINE_DATE_FLAGS = 65557;

    public static MosaicVerticalViewHolder newInstance(ViewGroup parent) {
        return new MosaicVerticalViewHolder(ItemMosaicVerticalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private ItemMosaicVerticalBinding mBinding;
    private IActivityClickListener mActivityClickListener;
    private CalendarActivityButtonView.CalendarActivityButtonViewModel mViewModel;
    private View.OnClickListener mMenuClickListener = view -> MenuOverflowPopup.show(view,
        mBinding.getItem().getActivities(),
        mBinding.getItem(),
        mActivityClickListener);

    public MosaicVerticalViewHolder(ItemMosaicVerticalBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
        mBinding.setSublineDateFlags(SUBLINE_DATE_FLAGS);
    }

    @Override
    public void setClickListener(IClickableClickListener listener) {
        mBinding.setItemClickListener(listener);
    }

    @Override
    public void setActivityClickListener(IActivityClickListener mActivityClickListener) {
        this.mActivityClickListener = mActivityClickListener;
        // Stored in two places: the field is used by the overflow menu lambda, and the binding's
        // copy is what the status click handler calls through getActionClickListener.
        mBinding.setActionClickListener(mActivityClickListener);
    }

    @Override
    public void bind(StructuredListItem item) {
        Context context = mBinding.getRoot().getContext();
        boolean isFullWidth = Stream.of(item.getStyles()).filter(o -> o instanceof FullWidthStyle).findFirst().isPresent();
        Stream.of(item.getStyles()).filter(o -> o instanceof IAdStyle).forEach(style -> {
            if (style instanceof RoundCorners) {
                if (isFullWidth) {
                    // apply nothing
                } else {
                    ((RoundCorners) style).applyStyle(mBinding.root);
                }
            } else if (style instanceof NoShadowStyle) {
                ((NoShadowStyle) style).applyStyle(mBinding.root);
            }
        });
        mBinding.setItem(item);
        DrawableTypeRequest request = Glide.with(context)
            .load(ImageData.ofImaginable(item));
        if (item.getImageType() == ImageType.CIRCLE) {
            request.placeholder(R.drawable.ic_people_placeholders)
                .bitmapTransform(new CenterCrop(context));
        }

        request
            .dontAnimate()
            .into(mBinding.image);

        List<SublineItem> sublines = item.getSublines();
        // Only the first two sublines are shown, and missing ones are null. A single subline
        // leaves subline2 null, and a null or empty list leaves both null.
        SublineItem subline1 = sublines != null && !sublines.isEmpty() ? sublines.get(0) : null;
        SublineItem subline2 = sublines != null && sublines.size() > 1 ? sublines.get(1) : null;
        mBinding.setSubline1(subline1);
        mBinding.setSubline2(subline2);

        List<AlsmaActivity> activities = item.getActivities();
        AlsmaActivity one = null;
        View.OnClickListener listener = null;
        // No activities sets neither, exactly one becomes the chat activity, and two or more set
        // only the menu listener.
        if (activities != null && !activities.isEmpty()) {
            if (activities.size() == 1) {
                one = activities.get(0);
            } else {
                listener = mMenuClickListener;
            }
        }
        mBinding.setChatActivity(one);
        mBinding.setMenuClickListener(listener);

        if (one != null && one.getTypeName().equals("calendar")) {
            // Captured for the click lambda below, which needs a variable that is never
            // reassigned.
            AlsmaActivity clickedActivity = one;
            // When statuses are present, the active status is shown, falling back to
            // "participation_status_going". If neither exists, no view model is set. With no
            // statuses, the status icon is hidden.
            mViewModel = null;
            // Both the field and the binding are cleared first, so a recycled holder does not keep
            // the previous item's status.
            mBinding.setCalendarViewModel(null);
            one.getParams().getStatuses().ifPresentOrElse(alsmaActivityParams -> {
                Stream.of(alsmaActivityParams).filter(AlsmaActivityParams.ParamStatus::isActive).findFirst().ifPresentOrElse( o ->
                    updateViewModel(o)
                , () -> Stream.of(alsmaActivityParams)
                    .filter(status -> status.getSymbolicName().equals("participation_status_going"))
                    .findFirst().ifPresent(
                        this::updateViewModel
                    ));
            }, () -> {
                // The icon is shown again when a later bind has statuses.
                mBinding.statusIcon.getRoot().setVisibility(View.GONE);
            });
            // Without a view model set by updateViewModel there is no status, so the click does
            // nothing.
            mBinding.statusIcon.clickableArea.setOnClickListener(view -> {
                if (mViewModel == null) {
                    return;
                }
                // If the current status is active, a popup lists every status, and picking one
                // calls the listener. For example, with A active and B picked, A is cleared and
                // only B becomes active. If the current status is inactive, it is reported and
                // then marked active.
                if (mViewModel.getStatus().isActive()) {
                    MenuOverflowPopup.show(view, clickedActivity.getParams().getStatuses().get(), paramStatus -> {
                        mBinding.getActionClickListener().onActionClick(paramStatus, clickedActivity);
                        // The local status only changes when the activity needs no auth or the
                        // user is logged in. Otherwise the listener is still told about the
                        // choice, but the button keeps its old status.
                        if (!clickedActivity.needAuth() || AlsmSDK.getInstance().isLoggedIn()) {
                            Stream.of(clickedActivity.getParams().getStatuses().get())
                                .forEach(activityStatus -> {
                                    activityStatus.setActive(false);
                                });
                            paramStatus.setActive(true);
                            updateViewModel(paramStatus);
                        }
                    });
                } else {
                    mBinding.getActionClickListener().onActionClick(mViewModel.getStatus(), clickedActivity);
                    if (!clickedActivity.needAuth() || AlsmSDK.getInstance().isLoggedIn()) {
                        mViewModel.getStatus().setActive(true);
                        updateViewModel(mViewModel.getStatus());
                    }
                }
            });
        }
        // Applies all of the bound values to the views now rather than on the next frame.
        mBinding.executePendingBindings();
    }

    /**
     * Builds a borderless view model for the given status and publishes it to the binding. The
     * click handler then reads this same instance through mViewModel.
     */
    private void updateViewModel(AlsmaActivityParams.ParamStatus paramStatus) {
        mViewModel = new CalendarActivityButtonView.CalendarActivityButtonViewModel(paramStatus);
        mViewModel.setBorderless(true);
        mBinding.setCalendarViewModel(mViewModel);
    }

    public static int getViewType() {
        return R.layout.item_mosaic_vertical;
    }
}
