/*
 * Image button for a toolbar slot that shows either a drawable resource or an image loaded through
 * Glide, with optional tint, click listener, minimum width, end margin and cleared background.
 * Values come from setters or the Builder and are read once, when getView first inflates the
 * data-binding layout; the binding is then kept and reused. A drawable resource takes priority
 * over a loaded image, and a color int over a color resource. Except for setImage with a resource
 * id, setters called after the first getView do not reach the shown view.
 */
package co.galtefen.alsma.presentation.fragment.toolbar.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import co.galtefen.R;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.utils.ResourcesUtils;
import co.galtefen.databinding.LayoutImageToolbarViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;

public class ImageToolbarView extends ToolbarView {
    @DrawableRes
    private Integer image;
    private ImageData imageLink;
    private boolean clearBackground;
    private LayoutImageToolbarViewBinding mBinding;
    /**
     * Defaults to end alignment and is passed to the binding at inflation.
     */
    private int mGravity = Gravity.END;
    private View.OnClickListener mOnClickListener;
    private Integer overlayColor;
    private Integer overlayColorRes;
    private Integer mMinimumWidth;
    private Integer mMarginEnd;

    public ImageToolbarView() {
        super();
    }

    public void setGravity(int gravity) {
        mGravity = gravity;
    }

    /**
     * Builder fields are copied over; the click listener goes through setOnClickListener and the
     * image through setImage(int).
     */
    ImageToolbarView(Builder builder) {
        setImage(builder.image);
        overlayColor = builder.overlayColor;
        overlayColorRes = builder.overlayColorRes;
        mMinimumWidth = builder.minimumWidth;
        setOnClickListener(builder.mOnClickListener);
        mMarginEnd = builder.marginEnd;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    public void setClearBackground(boolean clearBackground) {
        this.clearBackground = clearBackground;
    }

    @Override
    public void copyParameters(ToolbarView toolbarView) {
        if (toolbarView instanceof ImageToolbarView) {
            ImageToolbarView imageToolbarView = (ImageToolbarView) toolbarView;
            // Only the drawable resource is copied, and only when the source has one; all other
            // settings stay as they are.
            if (imageToolbarView.image != null) setImage(imageToolbarView.image);
        }
    }

    public void setImage(@DrawableRes int imageRes) {
        image = imageRes;
        // After inflation the new resource is pushed to the binding, unlike setImage(ImageData),
        // which is read only at first inflation.
        if (mBinding != null) {
            mBinding.setImage(imageRes);
        }
    }

    public void setImage(ImageData imageLinkRes) {
        imageLink = imageLinkRes;
    }

    /**
     * Stored only; applied as a color filter on first inflation and ignored afterwards.
     */
    public void setOverlayColor(@ColorInt int color) {
        overlayColor = color;
    }

    @Override
    public View getView(ViewGroup parent) {
        if (mBinding == null) {
            mBinding = LayoutImageToolbarViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            if (mMinimumWidth != null) mBinding.imageView.setMinimumWidth(mMinimumWidth);
            if (mMarginEnd != null) {
                // The cast requires the image view's layout params to extend MarginLayoutParams.
                ViewGroup.MarginLayoutParams imageParams = (ViewGroup.MarginLayoutParams) mBinding.imageView.getLayoutParams();
                imageParams.setMarginEnd(mMarginEnd);
                mBinding.imageView.setLayoutParams(imageParams);
            }
            if (image != null) {
                mBinding.setImage(image);
                mBinding.imageView.setVisibility(View.VISIBLE);
            } else if (imageLink != null) {
                // Until the load finishes, the image view takes its maximum width; onResourceReady
                // then narrows it to the image's scaled width.
                mBinding.imageView.getLayoutParams().width = mBinding.imageView.getMaxWidth();
                mBinding.imageView.requestLayout();

                Glide.with(mBinding.getRoot().getContext())
                        .load(imageLink)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(new RequestListener<ImageData, GlideDrawable>() {
                            @Override
                            public boolean onResourceReady(GlideDrawable resource, ImageData model, Target<GlideDrawable> target, boolean isFirstResource, boolean isFromMemoryCache) {
                                // The cast relies on into(ImageView) creating a
                                // GlideDrawableImageViewTarget for a GlideDrawable request.
                                GlideDrawableImageViewTarget imageTarget = (GlideDrawableImageViewTarget) target;
                                ImageView view = imageTarget.getView();

                                int maxWidth = view.getMaxWidth();
                                int height = view.getMeasuredHeight();

                                if (resource.getIntrinsicHeight() != height) {
                                    // Scales the image to the view's measured height and caps the
                                    // width: with a height of 48px, a 200x96 image gives scale 0.5
                                    // and width 100px, and a max width of 80px caps it at 80px.
                                    float scale = (float) height / (float) resource.getIntrinsicHeight();
                                    int newWidth = (int) (resource.getIntrinsicWidth() * scale);
                                    view.getLayoutParams().width = newWidth < maxWidth ? newWidth : maxWidth;

                                }
                                mBinding.imageView.setVisibility(View.VISIBLE);
                                mBinding.imageView.setImageDrawable(resource);
                                // Returning true tells Glide the listener handled the result, so
                                // the drawable set just above is the one shown.
                                return true;
                            }

                            @Override
                            public boolean onException(Exception e, ImageData model, Target<GlideDrawable> target, boolean isFirstResource) {
                                // Returning false lets Glide's normal failure handling run.
                                return false;
                            }
                        })
                        .into(mBinding.imageView);
            }
            mBinding.setClickListener(mOnClickListener);

            if (overlayColor != null) {
                mBinding.imageView.setColorFilter(overlayColor);
            } else if (overlayColorRes != null) {
                mBinding.imageView.setColorFilter(ResourcesUtils.getColorCompat(mBinding.getRoot().getContext(), overlayColorRes));
            }

            if (clearBackground) {
                // Removes the root layout's background drawable.
                mBinding.getRoot().setBackgroundDrawable(null);
            }

            mBinding.setGravity(mGravity);

            mBinding.executePendingBindings();
        }
        return mBinding.getRoot();
    }

    /**
     * Uses mBinding directly, so it must be called after getView; before that it throws
     * NullPointerException.
     */
    public void setImageScaleType() {
        mBinding.imageView.setAdjustViewBounds(true);
        mBinding.imageView.setScaleType(ImageView.ScaleType.FIT_START);
    }

    public void setOverlayColorResource(@ColorRes int overlayColorResId) {
        overlayColorRes = overlayColorResId;
    }

    @Override
    public int getViewTypeId() {
        return R.layout.layout_image_toolbar_view;
    }

    /**
     * minimumWidth and marginEnd are passed to View.setMinimumWidth and setMarginEnd, so they are
     * pixel values.
     */
    public static final class Builder {
        @DrawableRes
        int image;
        Integer overlayColor;
        Integer overlayColorRes;
        Integer minimumWidth;

        View.OnClickListener mOnClickListener;

        Integer marginEnd;

        public Builder image(@DrawableRes int val) {
            image = val;
            return this;
        }

        public Builder overlayColor(Integer val) {
            overlayColor = val;
            return this;
        }

        public Builder overlayColorRes(Integer val) {
            overlayColorRes = val;
            return this;
        }

        public Builder mOnClickListener(View.OnClickListener val) {
            mOnClickListener = val;
            return this;
        }

        public ImageToolbarView build() {
            return new ImageToolbarView(this);
        }

        public Builder minimumWidth(int dimenSize) {
            this.minimumWidth = dimenSize;
            return this;
        }

        public Builder marginEnd(int marginEnd) {
            this.marginEnd = marginEnd;
            return this;
        }
    }
}
