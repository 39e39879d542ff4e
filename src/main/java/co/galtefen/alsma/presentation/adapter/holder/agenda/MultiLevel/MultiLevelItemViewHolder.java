/*
 * Shows one agenda item in a data-binding row: the item itself, its first activity, a formatted
 * start–end range and an image that Glide loads into a target owned by the holder. The constructor
 * builds that target once, sized from a dimension resource, and sends the placeholder, loaded and
 * error drawables into the binding's image property. It also registers a rebind callback that
 * starts a delayed transition on the row root before each rebind, so property changes animate.
 * bind sets every property, starts the image load and then applies the pending bindings at once.
 */
package co.galtefen.alsma.presentation.adapter.holder.agenda.MultiLevel;

import static android.text.format.DateUtils.FORMAT_ABBREV_MONTH;
import static android.text.format.DateUtils.FORMAT_ABBREV_WEEKDAY;
import static android.text.format.DateUtils.FORMAT_SHOW_DATE;
import static android.text.format.DateUtils.FORMAT_SHOW_TIME;
import static android.text.format.DateUtils.FORMAT_SHOW_WEEKDAY;
import static android.text.format.DateUtils.FORMAT_SHOW_YEAR;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.OnRebindCallback;
import androidx.databinding.ViewDataBinding;
import androidx.transition.TransitionManager;

import co.galtefen.R;
import co.galtefen.alsma.data.model.agenda.IItemAgendaItem;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.data.utils.DateTimeUtils;
import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.databinding.ItemMultilevelAgendaChildBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import java.util.Calendar;
import java.util.List;

public class MultiLevelItemViewHolder extends BaseViewHolder<IItemAgendaItem> {

    public static MultiLevelItemViewHolder newInstance(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemMultilevelAgendaChildBinding binding = ItemMultilevelAgendaChildBinding.inflate(inflater, parent, false);
        return new MultiLevelItemViewHolder(binding);
    }

    private final ItemMultilevelAgendaChildBinding mBinding;
    /**
     * Created once and passed to every load, so the image shown is always the one from the most
     * recent request made through this holder.
     */
    private Target<GlideDrawable> mImageTarget;

    public MultiLevelItemViewHolder(final ItemMultilevelAgendaChildBinding binding) {
        super(binding.getRoot());
        mBinding = binding;

        Resources res = mBinding.getRoot().getResources();
        // The same pixel size is used for width and height, so Glide is asked for a square image
        // at that size.
        int size = res.getDimensionPixelSize(R.dimen.item_two_levels_agenda_child_image_size);
        mImageTarget = new SimpleTarget<GlideDrawable>(size, size) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                mBinding.setItemImage(placeholder);
            }

            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                mBinding.setItemImage(resource);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                mBinding.setItemImage(errorDrawable);
            }
        };

        mBinding.addOnRebindCallback(new OnRebindCallback() {
            @Override
            public boolean onPreBind(ViewDataBinding binding) {
                // The transition must begin before the views change so that it captures the old
                // layout; returning true lets the rebind go ahead.
                TransitionManager.beginDelayedTransition((ViewGroup) mBinding.getRoot());
                return true;
            }
        });
    }

    @Override
    public void setClickListener(IClickableClickListener listener) {
        mBinding.setItemClickListener(listener);
    }

    @Override
    public void setActivityClickListener(IActivityClickListener listener) {
        mBinding.setActionClickListener(listener);
    }

    @Override
    public void bind(IItemAgendaItem item) {
        mBinding.setItem(item);

        Context context = mBinding.getRoot().getContext();

        Glide.with(context)
                .load(ImageData.ofImaginable(item))
                .into(mImageTarget);

        List<AlsmaActivity> activities = item.getActivities();

        AlsmaActivity activity;
        // A null or empty list binds a null activity, and only the first activity of a longer list
        // is shown.
        if (activities == null || activities.isEmpty()) {
            activity = null;
        } else {
            activity = activities.get(0);
        }

        mBinding.setActivity(activity);

        mBinding.setEventTimeRange(getEventTimeRange(context, item));
        // Applies the bindings now instead of on the next frame, so a recycled row never shows the
        // previous item's values.
        mBinding.executePendingBindings();
    }

    private String getEventTimeRange(Context context, IItemAgendaItem item){
        Calendar fromDt = item.getFromDt();
        Calendar toDt = item.getToDt();

        // If either end is missing the binding gets null instead of a half range.
        if (fromDt == null || toDt == null){
            return null;
        } else {
            // Both instants are formatted in the start's time zone, so an end stored in another
            // zone is still shown relative to the start.
            return DateTimeUtils.formatDateRangeInTimeZone(
                    context,
                    fromDt.getTimeInMillis(),
                    toDt.getTimeInMillis(),
                    fromDt.getTimeZone(),
                    FORMAT_SHOW_TIME |
                            FORMAT_SHOW_WEEKDAY |
                            FORMAT_SHOW_YEAR |
                            FORMAT_SHOW_DATE |
                            FORMAT_ABBREV_WEEKDAY |
                            FORMAT_ABBREV_MONTH);
        }
    }

    /**
     * The layout resource id doubles as the view type, which keeps it distinct from the types of
     * other layouts.
     */
    public static int getViewType() {
        return R.layout.item_multilevel_agenda_child;
    }
}
