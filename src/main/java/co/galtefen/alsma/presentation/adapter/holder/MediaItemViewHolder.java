/*
 * Binds a media item, either an image or another media type, into a list row that supports delete
 * mode and media clicks. An image is loaded from a file URI resolved through the app's URL
 * provider. Any other type loads its image URL as a relative ImageData. Both paths fall back to
 * the item's preview when the URL is empty. Pick mode and activity clicks are accepted but do
 * nothing, so these rows cannot be picked even though the class extends the pickable base.
 */
package co.galtefen.alsma.presentation.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.model.MediaItem;
import co.galtefen.alsma.data.model.MediaType;
import co.galtefen.alsma.presentation.adapter.base2.adapter.delete.IDeleteViewClickListener;
import co.galtefen.alsma.presentation.adapter.base2.adapter.delete.IDeleteViewHolder;
import co.galtefen.alsma.presentation.adapter.base2.adapter.pick.BasePickableViewHolder;
import co.galtefen.alsma.presentation.adapter.holder.base.IMediaContainerViewHolder;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IMediaContainerClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IPickableClickListener;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.databinding.ItemMediaListBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Media clicks arrive through IMediaContainerViewHolder and are kept apart from plain item clicks
 * in the binding.
 */
public class MediaItemViewHolder extends BasePickableViewHolder<MediaItem>
        implements IDeleteViewHolder, IMediaContainerViewHolder {

    private final ItemMediaListBinding mBinding;

    public static MediaItemViewHolder newInstance(ViewGroup parent) {
        final ItemMediaListBinding inflate =
                ItemMediaListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MediaItemViewHolder(inflate);
    }

    /**
     * The constructor is public, unlike the other holders, so a caller can pass in a binding it
     * has already inflated.
     */
    public MediaItemViewHolder(ItemMediaListBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    @Override
    public void setMediaContainerClickListener(IMediaContainerClickListener listener) {
        mBinding.setMediaClickListener(listener);
    }

    /**
     * Pick mode has no effect on media rows.
     */
    @Override
    public void setIsPickMode(boolean pickMode) {
    }

    /**
     * Pick clicks are not wired for media rows.
     */
    @Override
    public void setPickableViewClickListener(IPickableClickListener listener) {
    }

    @Override
    public void setDeleteMode(boolean deleteMode) {
        mBinding.setDeleteMode(deleteMode);
    }

    @Override
    public void setDeleteListener(IDeleteViewClickListener listener) {
        mBinding.setDelClickListener(listener);
    }

    @Override
    public void setClickListener(IClickableClickListener listener) {
        mBinding.setClickListener(listener);
    }


    /**
     * Activity clicks are ignored for media rows.
     */
    @Override
    public void setActivityClickListener(IActivityClickListener listener) {
    }

    @Override
    public void bind(final MediaItem item) {
        mBinding.setItem(item);

        final Context context = mBinding.getRoot().getContext();

        // The media type decides both where the image comes from and which placeholder is shown.
        if (item.getMediaType() == MediaType.IMAGE) {
            // The file URI is resolved through the application's URL provider, not the SDK
            // singleton used by the image ad holder.
            String url = item.getFileUri(App.getApplication(context).getFileUrlProvider());
            // Glide accepts either model type here: a plain String URL when one is present,
            // otherwise the preview as ImageData. TextUtils.isEmpty treats both null and "" as
            // missing.
            Glide.with(context)
                    .load(TextUtils.isEmpty(url) ? ImageData.ofImaginable(item.getPreview()) : url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_brand_placeholder)
                    .into(mBinding.image);
        } else {
            // For other media types the image URL is treated as relative and wrapped with
            // ofRelativeUrl; a solid colour is shown as placeholder instead of the brand drawable.
            String url = item.getImageUrl();
            Glide.with(context)
                    .load(TextUtils.isEmpty(url) ? ImageData.ofImaginable(item.getPreview()) : ImageData.ofRelativeUrl(url))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.media_item_video_placeholder_color)
                    .into(mBinding.image);
        }

        // Apply the item and delete state now so a reused row shows no stale values.
        mBinding.executePendingBindings();
    }
}
