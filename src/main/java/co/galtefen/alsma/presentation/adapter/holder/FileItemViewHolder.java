/*
 * Shows a file's image in a box whose height follows the image's aspect ratio. bind first runs a
 * Glide request that decodes only the image bounds into BitmapFactory.Options. The shared target
 * then resizes the parent view to the target width and the matching height, and starts a second
 * request that loads the full image at exactly that size. The target width comes from mWidth,
 * which newInstance and a posted measure set; when it is 0, the parent view's measured width is
 * used instead. clear cancels both requests.
 */
package co.galtefen.alsma.presentation.adapter.holder;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.FileItem;
import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.utils.Clearable;
import co.galtefen.alsma.utils.glide.BitmapSizeDecoder;
import co.galtefen.databinding.ItemFileListBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.StreamEncoder;
import com.bumptech.glide.load.model.stream.StreamUriLoader;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.InputStream;

import timber.log.Timber;

public class FileItemViewHolder extends BaseViewHolder<FileItem> implements Clearable {

    private ItemFileListBinding mBinding;
    private ImageData mData;
    /**
     * 0 means no width is known yet, and the size callback then falls back to the parent view's
     * measured width.
     */
    private int mWidth = 0;

    /**
     * One target serves every bind, so its callback uses whatever mData the latest bind stored.
     */
    private SimpleTarget<BitmapFactory.Options> mTarget = new SimpleTarget<BitmapFactory.Options>() {
        @Override
        public void onResourceReady(BitmapFactory.Options resource, GlideAnimation<? super BitmapFactory.Options> glideAnimation) {
            Context context = mBinding.fileParentView.getContext();
            if (resource.outWidth > 0 && resource.outHeight > 0 && mData != null){
                int tgWidth = mWidth == 0 ? mBinding.fileParentView.getMeasuredWidth() : mWidth;
                // Keeps the image's aspect ratio: a 4000 by 3000 image at a width of 1080 gives
                // 1080 / 1.333 = 810 px of height.
                int tgHeight = (int) (tgWidth / ((float) resource.outWidth / (float) resource.outHeight));
                // A width or height of 0 here means nothing has been measured yet, so the size is
                // logged and no image is loaded.
                if (tgWidth > 0 && tgHeight > 0){
                    ViewGroup.LayoutParams layoutParams = mBinding.fileParentView.getLayoutParams();
                    layoutParams.width = tgWidth;
                    layoutParams.height = tgHeight;
                    mBinding.fileParentView.setLayoutParams(layoutParams);
                    Glide.with(context).load(mData)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(tgWidth, tgHeight).into(mBinding.fileImageView);
                } else {
                    Timber.e("View Width is: %d, View Height is: %d", tgWidth, tgHeight);
                }
            } else {
                Timber.e("Width is: %d, Height is: %d", resource.outWidth, resource.outHeight);
            }
        }
    };

    public static FileItemViewHolder newInstance(ViewGroup parent) {
        ItemFileListBinding binding = ItemFileListBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        FileItemViewHolder viewHolder = new FileItemViewHolder(binding);
        // Before the first layout pass the parent's measured width can be 0, which leaves mWidth
        // at 0 until the posted measure below runs.
        viewHolder.mWidth = parent.getMeasuredWidth();
        return viewHolder;
    }

    public FileItemViewHolder(ItemFileListBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
        // Posted so that it runs after the view has been laid out; it replaces the parent's width
        // with the image view's own measured width.
        mBinding.fileImageView.post(() -> {
            mWidth = mBinding.fileImageView.getMeasuredWidth();
        });
    }

    @Override
    public void bind(FileItem item) {
        mBinding.setItem(item);

        Context context = mBinding.fileImageView.getContext();
        mData = ImageData.ofImaginable(item, true);
        // Streams the URL and caches the raw source on disk, but decodes only the image dimensions
        // through BitmapSizeDecoder. The second request in the target callback can then reuse the
        // cached source instead of downloading it again.
        Glide.with(context).using(new StreamUriLoader(context), InputStream.class)
                .from(Uri.class)
                .as(BitmapFactory.Options.class)
                .sourceEncoder(new StreamEncoder())
                .cacheDecoder(new BitmapSizeDecoder())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .load(Uri.parse(mData.getFullUrl(AlsmSDK.getInstance().getFileUrProvider(), -1, -1))).into(mTarget);
        // Applies setItem at once rather than on the next frame, so the row shows its data before
        // it is measured.
        mBinding.executePendingBindings();
    }

    @Override
    public void clear() {
        // Both the full image request and the pending size request are cancelled, so a recycled
        // holder cannot be resized by a stale result.
        Glide.clear(mBinding.fileImageView);
        Glide.clear(mTarget);
    }

    @Override
    public void setClickListener(IClickableClickListener listener) {

    }

    @Override
    public void setActivityClickListener(IActivityClickListener activityClickListener) {

    }
}
