/*
 * Shows an image ad in a card and picks one of four ways to load it with Glide. A GIF URL is
 * downloaded as a file and decoded into a GifDrawable. A fill item first fetches only the image's
 * pixel size, sets the card height to match, then loads the image at exactly that size. A fit item
 * uses FIT_CENTER with a ProportionalTransformation, and every other item is center-cropped. The
 * item's styles are applied to the root view before any load starts. For zoomable fit and default
 * loads, the holder is its own Glide listener and passes the decoded size to an optional size
 * callback.
 */
package co.galtefen.alsma.presentation.adapter.holder;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import co.galtefen.R;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.ad.IAdIdea;
import co.galtefen.alsma.data.model.ad.ImageAdIdea;
import co.galtefen.alsma.data.model.form.style.ad.FullWidthStyle;
import co.galtefen.alsma.data.model.form.style.ad.NoShadowStyle;
import co.galtefen.alsma.data.model.form.style.ad.RoundCorners;
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper;
import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder;
import co.galtefen.alsma.presentation.adapter.holder.base.IBindableHolder;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.presentation.view.DividerItemDecoration;
import co.galtefen.alsma.utils.glide.BitmapSizeDecoder;
import co.galtefen.alsma.utils.glide.ProportionalTransformation;
import co.galtefen.databinding.ItemImageAdIdeaBinding;

import com.annimon.stream.Stream;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.StreamEncoder;
import com.bumptech.glide.load.model.stream.StreamUriLoader;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import pl.droidsonroids.gif.GifDrawable;

import timber.log.Timber;

public class ImageAdViewHolder extends BaseViewHolder<ImageAdIdea>
        implements IBindableHolder<ImageAdIdea>, DividerItemDecoration.INoRequireDividerHolder,
        RequestListener<ImageData, GlideDrawable> {

    private final ItemImageAdIdeaBinding mBinding;
    /**
     * Optional callback that receives the decoded size of zoomable images; it is null when the
     * one-argument factory is used, and then no size is reported.
     */
    private final GridItemAdViewHolder.OnPivotalSizeAvailableListener
            mSizeListener;

    /**
     * Read once in the constructor, before the view has been laid out, so it is often 0; the fill
     * path then falls back to the image view's live measured width.
     */
    private int mWidth;

    /**
     * The GIF download that is still pending; it is kept so the next bind can cancel it before it
     * writes an old GIF into a reused view.
     */
    private SimpleTarget<File> mGifTarget;

    /**
     * Builds a holder that reports no image sizes.
     */
    public static ImageAdViewHolder newInstance(ViewGroup parent) {
        return new ImageAdViewHolder(ItemImageAdIdeaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), null);
    }

    /**
     * Builds a holder that reports the intrinsic size of zoomable images to the given listener.
     */
    public static ImageAdViewHolder newInstance(
            ViewGroup parent, GridItemAdViewHolder.OnPivotalSizeAvailableListener sizeAvailableListener) {
        ItemImageAdIdeaBinding binding = ItemImageAdIdeaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ImageAdViewHolder(binding, sizeAvailableListener);
    }

    private ImageAdViewHolder(
            ItemImageAdIdeaBinding binding,
            GridItemAdViewHolder.OnPivotalSizeAvailableListener sizeAvailableListener) {

        super(binding.getRoot());
        mBinding = binding;
        mSizeListener = sizeAvailableListener;
        // A freshly inflated, unmeasured view reports 0 here, which is the value the fill path
        // checks for.
        mWidth = binding.image.getMeasuredWidth();
    }

    @Override
    public void setClickListener(IClickableClickListener listener) {
        mBinding.setClickListener(listener);
    }

    /**
     * Activity clicks are ignored for image ads.
     */
    @Override
    public void setActivityClickListener(IActivityClickListener clickListener) {
    }

    @Override
    public void bind(final ImageAdIdea item) {
        // Cancel the previous item's GIF download first; otherwise its late callback would replace
        // this item's image.
        if (mGifTarget != null) {
            Glide.clear(mGifTarget);
            mGifTarget = null;
        }
        mBinding.setItem(item);
        // Only fill items let the view bounds follow the image, so the card height can come from
        // the image's aspect ratio.
        mBinding.image.setAdjustViewBounds(shouldFill(item));
        mBinding.image.setScaleType(ImageView.ScaleType.CENTER_CROP);

        final boolean isZoomable = item.isZoomable();
        // Full width is checked before the style loop because it decides whether rounded corners
        // are applied.
        final boolean hasFullWidthStyle =
                Stream.of(item.getStyles()).filter(style -> style instanceof FullWidthStyle).findFirst().isPresent();
        // Branches are tried in order: rounded corners, then no-shadow, then any other style
        // helper, which is applied only if it reports the root view as supported. Styles that
        // match no branch are ignored.
        Stream.of(item.getStyles())
                .forEach(style -> {
                    if (style instanceof RoundCorners && !hasFullWidthStyle) {
                        ((RoundCorners) style).applyStyle(mBinding.root);
                    } else if (style instanceof NoShadowStyle) {
                        ((NoShadowStyle) style).applyStyle(mBinding.root);
                    } else if (style instanceof IStyleApplyHelper) {
                        IStyleApplyHelper helper = (IStyleApplyHelper) style;
                        if (helper.isSupported(mBinding.root)) {
                            helper.applyStyle(mBinding.root);
                        }
                    }
                });

        // The GIF check comes first and uses only the URL ending, so a GIF item never takes the
        // fill or fit sizing paths.
        if (isGif(item)) {

            SimpleTarget<File> file = new SimpleTarget<File>() {
                @Override
                public void onResourceReady(
                        File resource, GlideAnimation<? super File> glideAnimation) {
                    // A null file or a decoding IOException leaves gifDrawable null, which clears
                    // the placeholder and shows nothing.
                    GifDrawable gifDrawable;
                    if (resource != null) {
                        try {
                            gifDrawable = new GifDrawable(resource);
                        } catch (IOException e) {
                            Timber.e(e, "Error loading gif drawable");
                            gifDrawable = null;
                        }
                    } else {
                        gifDrawable = null;
                    }
                    mBinding.image.setImageDrawable(gifDrawable);
                }
            };
            // Set the placeholder by hand, because downloadOnly shows nothing on the view until
            // the callback runs.
            mBinding.image.setImageResource(R.drawable.item_banner_ad_idea_placeholder);
            mGifTarget = file;
            // downloadOnly hands the cached File to the target without decoding it, so GifDrawable
            // can read the frames itself.
            Glide.with(mBinding.getRoot().getContext())
                    .load(ImageData.ofImaginable(item, true))
                    .downloadOnly(file);
        } else if (shouldFill(item)) {
            // Reads only the image bounds first to size the view proportionally before loading the image
            SimpleTarget<BitmapFactory.Options> optionsTarget =
                    new SimpleTarget<BitmapFactory.Options>() {
                        @Override
                        public void onResourceReady(final BitmapFactory.Options resource,
                                                    GlideAnimation<? super BitmapFactory.Options>
                                                            glideAnimation) {
                            // If the bounds are zero or negative, no second load is made and the
                            // placeholder stays.
                            if (resource.outWidth > 0 && resource.outHeight > 0) {
                                final int w =
                                        mWidth == 0
                                                ? (mBinding.image.getMeasuredWidth())
                                                : mWidth;
                                // Height keeps the image's aspect ratio: for w = 1080 and a
                                // 1200x600 image the ratio is 2.0, so h = 540; the cast truncates
                                // any fraction.
                                final int h =
                                        (int)
                                                (w
                                                        / (((float) resource.outWidth)
                                                        / ((float) resource.outHeight)));
                                if (w > 0 && h > 0) {
                                    // The root height is set before the load so the card takes its
                                    // final size at once; override(w, h) then makes Glide decode
                                    // to exactly that size.
                                    mBinding.root.getLayoutParams().height = h;
                                    mBinding.root.requestLayout();
                                    Glide.with(mBinding.getRoot().getContext())
                                            .load(ImageData.ofImaginable(item, true))
                                            .placeholder(
                                                    R.drawable.item_banner_ad_idea_placeholder)
                                            .override(w, h)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .into(mBinding.image);
                                } else {
                                    // View not measured yet, retry after layout
                                    mBinding.image.post(
                                            () ->
                                                    onResourceReady(
                                                            resource, glideAnimation));
                                }
                            }
                        }
                    };
            // The placeholder stays visible while the bounds request runs.
            mBinding.image.setImageResource(R.drawable.item_banner_ad_idea_placeholder);
            final Context context = mBinding.getRoot().getContext();
            final ImageData value = ImageData.ofImaginable(item, true);
            // This request reads the Uri as an InputStream, caches the source bytes on disk and
            // decodes them into BitmapFactory.Options, not a bitmap.
            final GenericRequestBuilder<Uri, InputStream, BitmapFactory.Options, BitmapFactory.Options>
                    requestCreator =
                    Glide.with(context)
                            .using(new StreamUriLoader(context), InputStream.class)
                            .from(Uri.class)
                            .as(BitmapFactory.Options.class)
                            .sourceEncoder(new StreamEncoder())
                            .cacheDecoder(new BitmapSizeDecoder())
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE);
            // Glide 3 builders change themselves and return themselves, so load and override take
            // effect here even though their results are discarded.
            requestCreator
                    .load(
                            Uri.parse(
                                    value.getFullUrl(
                                            AlsmSDK.getInstance().getFileUrProvider(), -1, -1)));
            // Zoomable ads ask for the original size instead of the target's size.
            if (isZoomable) {
                requestCreator.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            }

            // Start the bounds request; the full image load is started later from optionsTarget.
            requestCreator.into(optionsTarget);

        } else if (shouldFit(item)) {
            final Context context = mBinding.getRoot().getContext();
            // Replaces the CENTER_CROP set above, so the whole image fits inside the view.
            mBinding.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            final DrawableRequestBuilder<ImageData> requestBuilder =
                    Glide.with(context)
                            .load(ImageData.ofImaginable(item, true))
                            .placeholder(R.drawable.item_banner_ad_idea_placeholder)
                            .transform(
                                    new ProportionalTransformation(
                                            context, 2));
            // Only zoomable loads register this holder as listener, so the size callback runs only
            // for them, at original resolution.
            if (isZoomable) {
                requestBuilder.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                requestBuilder.listener(this);
            }
            requestBuilder.into(mBinding.image);
        } else {
            // Default path: center-crop the image into the view, with no size calculation.
            final DrawableRequestBuilder<ImageData> requestBuilder =
                    Glide.with(mBinding.getRoot().getContext())
                            .load(ImageData.ofImaginable(item, true))
                            .transform(new CenterCrop(mBinding.getRoot().getContext()))
                            .placeholder(R.drawable.item_banner_ad_idea_placeholder);
            if (isZoomable) {
                requestBuilder.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                requestBuilder.listener(this);
            }
            requestBuilder.into(mBinding.image);
        }

        // Apply the binding variables now rather than on the next frame, so a reused row does not
        // briefly show the previous item.
        mBinding.executePendingBindings();
    }

    /**
     * Case-sensitive check on the end of the URL; a null URL counts as not a GIF.
     */
    private boolean isGif(ImageAdIdea item) {
        return item.getImageUrl() != null && item.getImageUrl().endsWith(".gif");
    }

    /**
     * The inner top and inner bottom positions always fill, whatever the item's own fill flag
     * says.
     */
    private boolean shouldFill(final ImageAdIdea item) {
        return IAdIdea.Position.INNER_TOP.equals(item.getPosition())
                || IAdIdea.Position.INNER_BOTTOM.equals(item.getPosition())
                || item.isFill();
    }

    private boolean shouldFit(final ImageAdIdea item) {
        return item.isFit();
    }

    /**
     * The layout resource id is also used as the adapter's view type.
     */
    public static int getViewType() {
        return R.layout.item_image_ad_idea;
    }

    /**
     * Returning false lets Glide carry on with its normal failure handling on the target.
     */
    @Override
    public boolean onException(Exception e, ImageData model, Target<GlideDrawable> target,
                               boolean isFirstResource) {
        return false;
    }

    /**
     * Both branches return false, so Glide still puts the drawable into the image view after the
     * size has been reported.
     */
    @Override
    public boolean onResourceReady(GlideDrawable resource, ImageData model,
                                   Target<GlideDrawable> target, boolean isFromMemoryCache,
                                   boolean isFirstResource) {
        if (mSizeListener != null) {
            mSizeListener.onSizeAvailable(new Size(resource.getIntrinsicWidth(), resource.getIntrinsicHeight()));
            return false;
        }
        return false;
    }
}
