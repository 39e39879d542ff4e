/*
 * Shows an ad idea's video in a mosaic cell. bind stores the item and passes its file URI,
 * resolved through the application's file URL provider, to the base class via setUrl. A click on
 * the video reports the stored item to the media container listener. Generic click and activity
 * listeners are accepted but ignored.
 */
package co.galtefen.alsma.presentation.adapter.holder;

import android.view.ViewGroup;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.model.ad.SingleItemAdIdea;
import co.galtefen.alsma.presentation.adapter.holder.base.BaseVideoViewHolder;
import co.galtefen.alsma.presentation.adapter.holder.base.IMediaContainerViewHolder;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IMediaContainerClickListener;

public class VideoViewHolder extends BaseVideoViewHolder<SingleItemAdIdea> implements IMediaContainerViewHolder {

    /**
     * The click lambda reads this field when the click happens, so it reports whatever item was
     * bound last, not the one bound when the listener was set.
     */
    private SingleItemAdIdea mItem;

    public static VideoViewHolder newInstance(ViewGroup parent) {
        return new VideoViewHolder(parent);
    }

    public VideoViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public void bind(SingleItemAdIdea item) {
        mItem = item;
        setUrl(item.getFileUri(App.getApplication(itemView.getContext()).getFileUrlProvider()));
    }

    @Override
    public void setMediaContainerClickListener(IMediaContainerClickListener mediaContainerClickListener) {
        // A null listener leaves any earlier video click listener in place rather than clearing
        // it.
        if (mediaContainerClickListener != null) {
            setOnVideoClickListener(v -> mediaContainerClickListener.onMediaContainerClick(mItem));
        }
    }

    @Override
    public void setClickListener(IClickableClickListener clickListener) {
    }

    @Override
    public void setActivityClickListener(IActivityClickListener clickListener) {
    }

    /**
     * The layout id doubles as the adapter view type.
     */
    public static int getViewType() {
        return R.layout.item_mosaic_video;
    }
}
