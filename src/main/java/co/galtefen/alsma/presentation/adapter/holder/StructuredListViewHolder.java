/*
 * Binds one StructuredListItem into a data-bound list row: it loads the item image through Glide
 * with a placeholder, chooses the single action control the row shows, fills up to two sublines
 * and sets the row background. The listener setters store callbacks in the binding. Action clicks
 * are routed through this holder's onActionClick, which opens an overflow popup for the synthetic
 * "more_button" action and otherwise forwards to the stored activity listener. bind reads the
 * parent selector name and unread colour, so setParentSelectorName and setUnreadColor take effect
 * only on the next bind.
 */
package co.galtefen.alsma.presentation.adapter.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import co.galtefen.R;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.StructuredListItem;
import co.galtefen.alsma.data.model.SublineItem;
import co.galtefen.alsma.data.model.form.style.general.GrayedStyle;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.data.models.view.AlsmaActivityParams;
import co.galtefen.alsma.data.utils.DateTimeUtils;
import co.galtefen.alsma.presentation.adapter.base2.adapter.delete.IDeleteViewClickListener;
import co.galtefen.alsma.presentation.adapter.base2.adapter.delete.IDeleteViewHolder;
import co.galtefen.alsma.presentation.adapter.base2.adapter.pick.BasePickableViewHolder;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableLongClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IPickableClickListener;
import co.galtefen.alsma.presentation.dialog.MenuOverflowPopup;
import co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.presentation.media.TransformationsFactory;
import co.galtefen.alsma.presentation.view.drawable.InitialsDrawable;
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.alsma.utils.StateListDrawableUtils;
import co.galtefen.databinding.ItemStructuredListBinding;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

import java.util.Calendar;
import java.util.List;

public class StructuredListViewHolder extends BasePickableViewHolder<StructuredListItem> implements IDeleteViewHolder, IActivityClickListener {
    /**
     * The same flags go to the binding and to the rating-date formatting in bind, so both dates in
     * a row use one format.
     */
    private static final int SUBLINE_DATE_FLAGS = 65557;

    public static final String BLOCK_ICON_SN_HARDCODE = "activity_icon_lock";
    public static final String LOCK_SELECTOR_NAME = "chat_contacts_blocked";
    public static final String MORE_ICON = "ic_overflow_menu";
    static final String GOING = "participation_status_going";

    private final ItemStructuredListBinding mBinding;
    /**
     * onActionClick dereferences this for every action other than "more_button", so
     * setActivityClickListener must run before the first action click.
     */
    private IActivityClickListener mActivityClickListener;
    /**
     * bind compares this with LOCK_SELECTOR_NAME; null or any other value falls through to the
     * item's own activities.
     */
    private String mStructuredListSelectorName;
    /**
     * When empty, bind leaves the background of an unread row unchanged; only read rows get an
     * explicit colour.
     */
    private Optional<Integer> mUnreadColor = Optional.empty();

    public static StructuredListViewHolder newInstance(ViewGroup parent) {
        ItemStructuredListBinding binding = ItemStructuredListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StructuredListViewHolder(binding);
    }

    private StructuredListViewHolder(ItemStructuredListBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
        mBinding.setSublineDateFlags(SUBLINE_DATE_FLAGS);
    }

    public void setParentSelectorName(String structuredListSelectorName) {
        mStructuredListSelectorName = structuredListSelectorName;
    }

    @Override
    public void setClickListener(IClickableClickListener listener) {
        mBinding.setItemClickListener(listener);
    }

    public void setUnreadColor(Integer color) {
        mUnreadColor = Optional.ofNullable(color);
    }

    @Override
    public void setOnLongClickListener(IClickableLongClickListener longClickListener) {
        // Returning true consumes the long press, and the item is read from the binding at press
        // time, so a recycled holder reports its current item.
        mBinding.rootLayout.setOnLongClickListener(view -> {
            longClickListener.onItemLongClick(mBinding.getItem());
            return true;
        });
    }

    @Override
    public void setActivityClickListener(IActivityClickListener clickListener) {
        mActivityClickListener = clickListener;
        // The binding gets this holder rather than the given listener, so every action click
        // passes through onActionClick below, which can intercept "more_button" before forwarding.
        mBinding.setActionClickListener(this);
    }

    @Override
    public void setPickableViewClickListener(IPickableClickListener clickListener) {
        mBinding.setPickClickListener(clickListener);
    }

    @Override
    public void setIsPickMode(boolean isPickMode) {
        mBinding.setPickMode(isPickMode);
    }

    @Override
    public void setDeleteMode(boolean isDeleteMode) {
        mBinding.setDeleteMode(isDeleteMode);
    }

    @Override
    public void setDeleteListener(IDeleteViewClickListener deleteListener) {
        mBinding.setDelClickListener(deleteListener);
    }

    @Override
    public void bind(StructuredListItem listItem) {
        // The item is set first because the binding expressions read it; the views are refreshed
        // by executePendingBindings at the end of bind.
        mBinding.setItem(listItem);

        final Context context = mBinding.getRoot().getContext();
        DrawableRequestBuilder<ImageData> builder = Glide.with(context).load(ImageData.ofImaginable(listItem));

        // Items with placeholder letters show an initials drawable while loading; otherwise the
        // brand placeholder is used and the load animation is turned off.
        if (TextUtils.isEmpty(listItem.getPlaceholderLetters())) {
            builder.placeholder(R.drawable.ic_brand_placeholder).dontAnimate();
        } else {
            builder.placeholder(new InitialsDrawable(context, listItem.getPlaceholderLetters()));
        }

        // May be null for image types that have no transformation, in which case the bitmap is
        // shown as loaded.
        Transformation<Bitmap> transformation = TransformationsFactory.getTransformations(listItem.getImageType(), context);

        if (transformation != null) {
            builder.bitmapTransform(transformation);
        }

        builder.into(mBinding.image);

        // Holders are recycled, so the scale type, the switch button and the calendar view model
        // are reset here before the branches below change them.
        mBinding.actionView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mBinding.switchAccountBtn.setVisibility(View.GONE);
        mBinding.setCalendarViewModel(null);

        // Branches are checked in order. The lock selector overrides the item's activities; more
        // than one activity gives an overflow button; then the first activity decides. For
        // example, an item whose two activities start with "calendar" gets the overflow button,
        // not the calendar status icon.
        if (mStructuredListSelectorName != null && mStructuredListSelectorName.equals(LOCK_SELECTOR_NAME)) {
            AlsmaActivityParams activityParams = new AlsmaActivityParams();
            activityParams.setIconSn(BLOCK_ICON_SN_HARDCODE);
            mBinding.setAction(new AlsmaActivity("activity_unblock", activityParams));
        } else if (listItem.hasActivity() && listItem.getActivities().size() > 1) {
            AlsmaActivityParams activityParams = new AlsmaActivityParams();
            activityParams.setIconSn(MORE_ICON);
            AlsmaActivity moreActionPopupSymbol = new AlsmaActivity("more_button", activityParams);
            mBinding.setAction(moreActionPopupSymbol);
            mBinding.actionView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else if (listItem.getActivities() != null && !listItem.getActivities().isEmpty() && listItem.getActivities().get(0).getTypeName().equals("network_switch")) {
            setButtonBackground();
            // Any GrayedStyle on the item disables the switch button while keeping it visible.
            boolean isGrayedStyle = Stream.of(listItem.getStyles()).filter(style -> style instanceof GrayedStyle).findFirst().isPresent();
            mBinding.switchAccountBtn.setEnabled(!isGrayedStyle);
            mBinding.switchAccountBtn.setVisibility(View.VISIBLE);
            mBinding.setAction(listItem.getActivities().get(0));
        } else if (listItem.hasActivity() && listItem.getActivities().get(0).getTypeName().equals("calendar")) {
            AlsmaActivity activity = listItem.getActivities().get(0);
            // Calendar rows show no action icon; the status icon driven by the calendar view model
            // takes its place.
            mBinding.setAction(null);
            // The shown status is the first active one, else the one named GOING, else none. With
            // no statuses at all the view model is cleared.
            activity.getParams().getStatuses().ifPresentOrElse(
                    statuses -> {
                        Stream.of(statuses).filter(AlsmaActivityParams.ParamStatus::isActive).findFirst().ifPresentOrElse(
                                StructuredListViewHolder.this::setStatus,
                                () -> Stream.of(statuses).filter(param -> param.getSymbolicName().equals(GOING)).findFirst().ifPresent(StructuredListViewHolder.this::setStatus));
                    },
                    () -> mBinding.setCalendarViewModel(null));
            mBinding.statusIcon.clickableArea.setOnClickListener(view -> {
                if (!activity.getTypeName().equals("calendar")) {
                    return;
                }
                // An active status opens a popup of all statuses. The choice is reported through
                // the binding's action listener, which is this holder. When the activity needs
                // auth and the account id is non-zero, only the chosen status is marked active and
                // redisplayed.
                if (mBinding.getCalendarViewModel().getStatus().isActive()) {
                    MenuOverflowPopup.show(view, activity.getParams().getStatuses().get(), status -> {
                        mBinding.getActionClickListener().onActionClick(status, activity);
                        if (activity.getParams().isNeedAuth()) {
                            if (AlsmSDK.getInstance().getAccount().getIdLong() != 0) {
                                Stream.of(activity.getParams().getStatuses().get()).forEach(status0 -> status0.setActive(false));
                                status.setActive(true);
                                setStatus(status);
                            }
                        }
                    });
                } else {
                    // Otherwise the shown status, the GOING fallback, is reported directly and
                    // marked active under the same auth and account condition.
                    CalendarActivityButtonView.CalendarActivityButtonViewModel statusIcon = mBinding.getCalendarViewModel();
                    mBinding.getActionClickListener().onActionClick(statusIcon.getStatus(), activity);
                    if (activity.getParams().isNeedAuth()) {
                        if (AlsmSDK.getInstance().getAccount().getIdLong() != 0) {
                            statusIcon.getStatus().setActive(true);
                            setStatus(statusIcon.getStatus());
                        }
                    }
                }
            });
        } else {
            // Schedulable, details and calendar activities are filtered out here, so such a first
            // activity leaves the row with no action.
            AlsmaActivity firstActivity = (listItem.hasActivity() && !isIgnored(listItem.getActivities().get(0))) ? listItem.getActivities().get(0) : null;
            mBinding.setAction(firstActivity);
        }

        // Only the first two sublines are shown; further entries are ignored, and a null or empty
        // list leaves both sublines null.
        List<SublineItem> items = listItem.getSublines();

        SublineItem subline1 = null;
        SublineItem subline2 = null;

        if (items != null && !items.isEmpty()) {
            subline1 = items.get(0);
        }

        if (items != null && items.size() > 1) {
            subline2 = items.get(1);
        }

        // A rating subline's date is formatted in its own time zone with the shared flags and
        // stored on the subline for the layout to display.
        if (subline1 != null && subline1.isRatingBar()) {
            Calendar ratingDate = subline1.getRatingDate();
            if (ratingDate != null) {
                subline1.setRatingDateString(DateTimeUtils.formatInTimeZone(mBinding.getRoot().getContext(),
                        ratingDate.getTimeInMillis(), ratingDate.getTimeZone(), SUBLINE_DATE_FLAGS));
            }
        }

        mBinding.setSubline1(subline1);
        mBinding.setSubline2(subline2);
        mBinding.setBrief(listItem.getBrief());

        if (listItem.isUnread()) {
            mUnreadColor.executeIfPresent(mBinding.rootLayout::setBackgroundColor);
        } else {
            mBinding.rootLayout.setBackgroundColor(Color.parseColor("#f7f7f7"));
        }

        // Forces the bindings to apply now rather than on the next frame, so a recycled row does
        // not briefly show the previous item.
        mBinding.executePendingBindings();
    }

    /**
     * Each call wraps the status in a new view model, which also makes the binding redraw the
     * status icon.
     */
    private void setStatus(AlsmaActivityParams.ParamStatus param) {
        CalendarActivityButtonView.CalendarActivityButtonViewModel viewModel = new CalendarActivityButtonView.CalendarActivityButtonViewModel(param);
        mBinding.setCalendarViewModel(viewModel);
    }

    /**
     * Built from two transparent colours, the pressed, normal and disabled main button colours,
     * and 4dp converted to pixels for the current display.
     */
    private void setButtonBackground() {
        Context context = mBinding.getRoot().getContext();

        StateListDrawable switchBtnBg = StateListDrawableUtils.generateButtonBackground(
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                ContextCompat.getColor(context, R.color.color_button_main_bg_pressed),
                ContextCompat.getColor(context, R.color.color_button_main_bg),
                ContextCompat.getColor(context, R.color.color_button_bg_disabled),
                DeviceUtils.convertDpToPixel(4, mBinding.getRoot().getContext()));

        mBinding.switchAccountBtn.setBackground(switchBtnBg);
    }

    /**
     * Type names compared with equals on the constant, so a null type name counts as not ignored.
     */
    private boolean isIgnored(AlsmaActivity alsmaActivity) {
        return "schedulable".equals(alsmaActivity.getTypeName()) || "details".equals(alsmaActivity.getTypeName())
                || "calendar".equals(alsmaActivity.getTypeName());
    }

    /**
     * The layout id doubles as the adapter view type.
     */
    public static int getViewType() {
        return R.layout.item_structured_list;
    }

    @Override
    public void onActionClick(Object item, AlsmaActivity activity) {
        // The popup is anchored to the action view and lists all of the item's activities. The
        // selection goes straight to the stored listener, and item must be a StructuredListItem
        // for the cast.
        if (activity != null && activity.getTypeName().equals("more_button")) {
            MenuOverflowPopup.show(mBinding.actionView, ((StructuredListItem) item).getActivities(), item, mActivityClickListener);
        } else {
            mActivityClickListener.onActionClick(item, activity);
        }
    }
}
