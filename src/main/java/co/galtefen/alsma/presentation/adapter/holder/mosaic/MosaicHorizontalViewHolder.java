/*
 * Binds a structured list item to a horizontal mosaic card. Corner and shadow ad styles go to the
 * root, the image is loaded with Glide, up to two sublines are exposed, and the item's activities
 * become either one direct action or an overflow menu. When the single activity has type
 * "calendar", a status button is driven by mViewModel, which bind resets and which the click
 * handler both reads and rebuilds through updateViewModel. The brief's line limit is computed
 * after layout by a posted call, so it relies on bind having run executePendingBindings first.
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
import co.galtefen.alsma.presentation.adapter.base2.adapter.pick.BasePickableViewHolder;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IPickableClickListener;
import co.galtefen.alsma.presentation.dialog.MenuOverflowPopup;
import co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.databinding.ItemMosaicHorizontalBinding;

import com.annimon.stream.Stream;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

public class MosaicHorizontalViewHolder extends BasePickableViewHolder<StructuredListItem> {
    /**
     * Passed to the binding once, in the constructor, because it does not vary per item.
     */
    private static final int SUBLINE_DATE_FLAGS = 65557;
    private ItemMosaicHorizontalBinding mBinding;
    private IActivityClickListener mActivityClickListener;
    /**
     * Reads the item from the binding at click time, so it shows the activities of the most
     * recently bound item, and it uses whichever listener setActivityClickListener stored last.
     */
    private View.OnClickListener mMenuClickListener = view -> {
        MenuOverflowPopup.show(view, mBinding.getItem().getActivities(), mBinding.getItem(), mActivityClickListener);
    };

    @Override
    public void setIsPickMode(boolean isPickMode) {

    }

    @Override
    public void setPickableViewClickListener(IPickableClickListener clickListener) {

    }

    private CalendarActivityButtonView.CalendarActivityButtonViewModel mViewModel;

    public static MosaicHorizontalViewHolder newInstance(ViewGroup parent) {
        final ItemMosaicHorizontalBinding binding = ItemMosaicHorizontalBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );
        return new MosaicHorizontalViewHolder(binding);
    }

    public MosaicHorizontalViewHolder(ItemMosaicHorizontalBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
        mBinding.setSublineDateFlags(SUBLINE_DATE_FLAGS);
    }

    @Override
    public void setClickListener(final IClickableClickListener listener) {
        mBinding.setItemClickListener(listener);
    }

    @Override
    public void setActivityClickListener(final IActivityClickListener listener) {
        // Kept in a field as well as in the binding, because the overflow menu listener reads it
        // directly.
        mActivityClickListener = listener;
        mBinding.setActionClickListener(listener);
    }

    @Override
    public void bind(final StructuredListItem item) {
        final Context context = mBinding.getRoot().getContext();
        // Computed before the styles are applied, because RoundCorners is skipped on full-width
        // items.
        final boolean isFullWidth = Stream.of(item.getStyles())
                .filter( style -> style instanceof FullWidthStyle)
                .findFirst()
                .isPresent();

        Stream.of(item.getStyles())
                .filter( style ->  style instanceof IAdStyle)
                .forEach(style -> {
                    // On a full-width item a RoundCorners style falls through to the else branch,
                    // fails that check and is ignored; NoShadowStyle is applied either way.
                    if (style instanceof RoundCorners && !isFullWidth) {
                        ((RoundCorners) style).applyStyle(mBinding.root);
                    } else if (style instanceof NoShadowStyle) {
                        ((NoShadowStyle) style).applyStyle(mBinding.root);
                    }
                });

        mBinding.setItem(item);

        final DrawableTypeRequest<ImageData> request = Glide.with(context).load(ImageData.ofImaginable(item));
        // Only circle images get a placeholder and center crop; every other type loads
        // untransformed, and every request skips the fade animation.
        if (item.getImageType() == ImageType.CIRCLE) {
            request.placeholder(R.drawable.ic_people_placeholders)
                    .bitmapTransform(new CenterCrop(context));
        }

        request.dontAnimate().into(mBinding.image);

        final List<SublineItem> sublines = item.getSublines();
        // A null or empty list gives two nulls, one entry fills only subline1, and entries beyond
        // the second are ignored; for example, three sublines show the first two.
        final SublineItem subline1 = sublines != null && !sublines.isEmpty() ? sublines.get(0) : null;
        final SublineItem subline2 = sublines != null && sublines.size() > 1 ? sublines.get(1) : null;

        mBinding.setSubline1(subline1);
        mBinding.setSubline2(subline2);

        final List<AlsmaActivity> activities = item.getActivities();
        View.OnClickListener onClickListener = null;
        AlsmaActivity firstActivity = null;

        // Exactly one activity becomes the direct chat action with no menu; two or more open the
        // overflow menu and leave no direct action; none gives neither. So the calendar branch
        // below runs only for single-activity items.
        if (activities != null && !activities.isEmpty()) {
            if (activities.size() == 1) {
                firstActivity = activities.get(0);
            } else {
                onClickListener = mMenuClickListener;
            }
        }
        mBinding.setChatActivity(firstActivity);

        if (firstActivity != null && firstActivity.getTypeName().equals("calendar") ) {
            // A separate final variable is needed because firstActivity is reassigned above and so
            // cannot be captured by the lambdas.
            final AlsmaActivity clickActivity = firstActivity;
            // Cleared so that a status from a previously bound item cannot drive this item's
            // clicks when no matching status is found.
            mViewModel = null;
            // Prefers the active status, falls back to the "going" status; with no statuses at all
            // the icon is hidden, otherwise it is shown.
            clickActivity.getParams().getStatuses().ifPresentOrElse(statuses -> {
                Stream.of(statuses).filter(AlsmaActivityParams.ParamStatus::isActive)
                        .findFirst()
                        .ifPresentOrElse(this::updateViewModel, () -> {
                            Stream.of(statuses)
                                    .filter(status -> status.getSymbolicName().equals("participation_status_going"))
                                    .findFirst()
                                    .ifPresent(this::updateViewModel);
                        });
            }, () -> mBinding.statusIcon.getRoot().setVisibility(View.GONE));

            mBinding.statusIcon.clickableArea.setOnClickListener(v -> {
                // Depends on mViewModel set above; if no active or "going" status was found it
                // is null and the tap does nothing.
                if (mViewModel == null) {
                    return;
                }
                // An active status opens a popup listing all statuses. Picking one reports it to
                // the listener; then, if no login is required or the user is logged in, it becomes
                // the only active status and the view model is rebuilt. Without that condition the
                // listener is still notified, but local state is left unchanged.
                if (mViewModel.getStatus().isActive() ) {
                    MenuOverflowPopup.show(
                            v,
                            clickActivity.getParams().getStatuses().get(),
                            statusMenu -> {
                                mBinding.getActionClickListener().onActionClick(statusMenu, clickActivity);

                                if (!clickActivity.needAuth() || AlsmSDK.getInstance().isLoggedIn()) {
                                    Stream.of(clickActivity.getParams().getStatuses().get())
                                            .forEach(status -> status.setActive(false));
                                    statusMenu.setActive(true);
                                    updateViewModel(statusMenu);
                                }
                            });
                } else {
                    // A status that is not active, the "going" fallback, is reported directly and
                    // is marked active under the same login condition.
                    mBinding.getActionClickListener().onActionClick(mViewModel.getStatus(), clickActivity);

                    if (!clickActivity.needAuth() || AlsmSDK.getInstance().isLoggedIn()) {
                        mViewModel.getStatus().setActive(true);

                        updateViewModel(mViewModel.getStatus());
                    }
                }
            });
        }


        // Null when there are zero activities or one, so the binding gets no menu action in those
        // cases.
        mBinding.setMenuClickListener(onClickListener);

        // Applies the bound values now, so the brief already holds this item's text before the
        // posted measurement.
        mBinding.executePendingBindings();

        // Posting defers the count until after layout, when the brief has a measured height.
        mBinding.brief.post(this::updateMaxLines);
    }

    private void updateViewModel(AlsmaActivityParams.ParamStatus status) {
        // Builds a new model for each status and sets it borderless before handing it to the
        // binding, where the status button reads it.
        mViewModel = new CalendarActivityButtonView.CalendarActivityButtonViewModel(status);
        mViewModel.setBorderless(true);
        mBinding.setCalendarViewModel(mViewModel);
    }

    private void updateMaxLines() {
        // Fits as many whole lines as the measured height allows, with a minimum of one: a height
        // of 100 with line height 30 gives floor(3.33) = 3, and a height of 0 gives 1.
        final int maxLines = (int) Math.floor((mBinding.brief.getHeight() / (float) mBinding.brief.getLineHeight()));
        mBinding.brief.setMaxLines(Math.max(maxLines, 1));
    }

    /**
     * The layout resource id also serves as the adapter view type.
     */
    public static int getViewType() {
        return R.layout.item_mosaic_horizontal;
    }
}
