/*
 * Renders an ad idea as a card holding an image and a text, restyling the views on every bind.
 * bind first checks for a Sandwich style and, only when that differs from the stored flag, rewires
 * the constraints so the text either overlays the image or sits below it. It then applies each ad
 * style to the text, card or background, and derives one corner radius that it uses for both the
 * card and the Glide image transform. Because the holder is reused, constraints and styles from
 * earlier binds stay on the views until a later bind overwrites them.
 */
package co.galtefen.alsma.presentation.adapter.holder.mosaic;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import co.galtefen.alsma.data.model.ad.IMixedAdIdea;
import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.model.form.style.ad.AdTitleColor;
import co.galtefen.alsma.data.model.form.style.ad.FillBg;
import co.galtefen.alsma.data.model.form.style.ad.FontWeight;
import co.galtefen.alsma.data.model.form.style.ad.FullWidthStyle;
import co.galtefen.alsma.data.model.form.style.ad.IAdStyle;
import co.galtefen.alsma.data.model.form.style.ad.NoShadowStyle;
import co.galtefen.alsma.data.model.form.style.ad.RoundCorners;
import co.galtefen.alsma.data.model.form.style.ad.Sandwich;
import co.galtefen.alsma.data.model.form.style.ad.TextAlign;
import co.galtefen.alsma.data.model.form.style.ad.TitleFontSize;
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper;
import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder;
import co.galtefen.alsma.presentation.adapter.holder.carousel.CarouselViewHolder;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.alsma.utils.glide.RoundedCornersTransformation;
import co.galtefen.databinding.MixedTypeItemBinding;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class MixedTypeItemViewHolder extends BaseViewHolder<IMixedAdIdea> {
    private MixedTypeItemBinding mBinding;
    /**
     * Starts false, so the first bind touches constraints only when the item is a sandwich; after
     * that it records which arrangement the views currently carry.
     */
    private boolean mIsSandwich = false;
    private CarouselViewHolder.ICarouselSizeCallbacks mCallbacks;

    private MixedTypeItemViewHolder(final MixedTypeItemBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    /**
     * Inflates without attaching to the parent, because the list attaches holder views itself.
     */
    public static final MixedTypeItemViewHolder newInstance(ViewGroup parent) {
        final MixedTypeItemBinding binding = MixedTypeItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);

        return new MixedTypeItemViewHolder(binding);
    }

    public void setCarouselSizeCallback(CarouselViewHolder.ICarouselSizeCallbacks callback) {
        mCallbacks = callback;
    }

    @Override
    public void bind (final IMixedAdIdea viewModel) {
        // updating view
        boolean isSandwich = Stream.of(viewModel.getStyles()).filter(SandwichItem -> SandwichItem instanceof Sandwich).findFirst().isPresent();

        // Rewiring happens only on a change, so repeated binds of the same arrangement leave the
        // layout params alone; for example, normal then sandwich rewires once, while sandwich then
        // sandwich does nothing.
        if (mIsSandwich != isSandwich) {
            mIsSandwich = isSandwich;
            updateView(mIsSandwich);
        }

        // Only IAdStyle entries are applied here. Each one is matched against the branches in
        // order, so a style that fits an earlier branch never reaches a later one, and a style
        // matching no branch is ignored.
        Stream.of(viewModel.getStyles())
                .filter( onlyAdStyles())
                .forEach( style -> {
                    if (style instanceof AdTitleColor) {
                        final AdTitleColor styleColor = (AdTitleColor) style;
                        styleColor.applyStyle(mBinding.itemText);
                    } else if (style instanceof TitleFontSize) {
                        final TitleFontSize styleSize = (TitleFontSize) style;
                        styleSize.applyStyle(mBinding.itemText);
                    } else if (style instanceof NoShadowStyle) {
                        final NoShadowStyle styleNoShadow = (NoShadowStyle) style;
                        styleNoShadow.applyStyle(mBinding.card);
                    } else if (style instanceof FontWeight) {
                        final FontWeight styleWeight = (FontWeight) style;
                        styleWeight.applyStyle(mBinding.itemText);
                    } else if (style instanceof TextAlign) {
                        // TextAlign sets the gravity directly on the text view instead of going
                        // through an apply method.
                        mBinding.itemText.setGravity(((TextAlign) style).getGravity());
                    } else if (style instanceof IStyleApplyHelper) {
                        final IStyleApplyHelper styleApplyHelper = (IStyleApplyHelper)style;
                        // Generic helpers run only when they report support for the text view;
                        // unsupported ones are skipped without effect.
                        if (styleApplyHelper.isSupported(mBinding.itemText)) {
                            styleApplyHelper.applyStyle(mBinding.itemText);
                        }
                    } else if (style instanceof FillBg) {
                        // FillBg colours the constraint layout behind both the image and the text.
                        mBinding.constraintLayout.setBackgroundColor(((FillBg) style).getValue());
                    }
                });

        final Context context = mBinding.getRoot().getContext();
        // In sandwich mode the image reaches the parent's bottom with the text on top of it, so
        // all corners are rounded; otherwise the text sits under the image and only the top
        // corners are rounded.
        final RoundedCornersTransformation.CornerType cornerType = mIsSandwich ? RoundedCornersTransformation.CornerType.ALL : RoundedCornersTransformation.CornerType.TOP;
        // This lookup and the RoundCorners one below scan all styles, not only IAdStyle ones, and
        // each takes the first match.
        final Optional<IStyle> isFullWidth = Stream.of(viewModel.getStyles())
                .filter( style -> style instanceof FullWidthStyle)
                .findFirst();


        final Optional<RoundCorners> round = Stream.of(viewModel.getStyles())
                .filter( style -> style instanceof RoundCorners)
                .map( style ->  (RoundCorners) style)
                .findFirst();

        // Full width forces a radius of 0 even when RoundCorners is present; otherwise the first
        // RoundCorners value is converted from dp to pixels, and with neither style the radius is
        // 0. For example, full width plus RoundCorners 12 gives 0, while RoundCorners 12 alone
        // gives the pixel size of 12dp.
        int mRadiusSize = DeviceUtils.convertDpToPixel((isFullWidth.isPresent()) ? 0f : (round.isPresent()) ? round.get().getValue() : 0f, context);
        // The same pixel radius goes to the card and to the image transform below, so the image
        // corners follow the card's.
        mBinding.card.setRadius(mRadiusSize);

        mBinding.setItemText(viewModel.getSubject());
        mBinding.setClickable(viewModel);
        // Center crop runs before rounding, so the corners are cut from the already cropped
        // bitmap.
        Glide.with(context)
                .load(ImageData.ofImaginable(viewModel))
                .asBitmap()
                .transform(new CenterCrop(context), new RoundedCornersTransformation(context, mRadiusSize, 0, cornerType))
                .into(mBinding.itemImage);

    }

    @Override
    public void setClickListener(IClickableClickListener listener) {
        mBinding.setClickListener(listener);
    }

    @Override
    public void setActivityClickListener(IActivityClickListener listener) {

    }

    private void updateView(boolean isSandwich) {
        if (isSandwich) {
            updateToSandwich();
        } else {
            updateToNormal();
        }
    }

    /**
     * Pins the image to the parent's bottom with no margin and constrains all four text edges to
     * the image, which places the text over it. The value -1 clears the image's old bottom-to-top
     * link to the text, which would otherwise pull against the new bottom constraint.
     */
    private void updateToSandwich() {
        final ImageView itemImage = mBinding.itemImage;
        final AbsTextView itemText = mBinding.itemText;
        final ConstraintLayout.LayoutParams imageParams = (ConstraintLayout.LayoutParams) itemImage.getLayoutParams();
        final ConstraintLayout.LayoutParams textParams = (ConstraintLayout.LayoutParams) itemText.getLayoutParams();
        imageParams.bottomToTop = -1;
        imageParams.bottomToBottom = ConstraintSet.PARENT_ID;
        imageParams.bottomMargin = 0;
        textParams.bottomToBottom = itemImage.getId();
        textParams.endToEnd = itemImage.getId();
        textParams.startToStart = itemImage.getId();
        textParams.topToTop = itemImage.getId();
        // Setting the params back makes the views request a new layout; changing the fields alone
        // would not.
        itemImage.setLayoutParams(imageParams);
        itemText.setLayoutParams(textParams);
    }

    /**
     * Reverses updateToSandwich: the image ends above the text with an 8dp gap, the text is pinned
     * to the parent's bottom, start and end, and its top-to-image link is cleared so it no longer
     * overlaps the image.
     */
    private void updateToNormal() {
        final ImageView itemImage = mBinding.itemImage;
        final AbsTextView itemText = mBinding.itemText;
        final ConstraintLayout.LayoutParams imageParams = (ConstraintLayout.LayoutParams) itemImage.getLayoutParams();
        final ConstraintLayout.LayoutParams textParams = (ConstraintLayout.LayoutParams) itemText.getLayoutParams();
        imageParams.bottomToTop = itemText.getId();
        imageParams.bottomToBottom = -1;
        imageParams.bottomMargin = DeviceUtils.convertDpToPixel(8.0f, mBinding.getRoot().getContext());
        textParams.bottomToBottom = ConstraintSet.PARENT_ID;
        textParams.endToEnd = ConstraintSet.PARENT_ID;
        textParams.startToStart = ConstraintSet.PARENT_ID;
        textParams.topToTop = -1;
        itemImage.setLayoutParams(imageParams);
        itemText.setLayoutParams(textParams);
    }

    /**
     * Divides the current pixel size by the coefficient, then by scaledDensity, and applies the
     * result as sp; e.g. 30px, coefficient 1.5 and scaledDensity 2 gives 10sp (20px). Each call works
     * from the current size, so repeated calls compound.
     */
    public void updateTextSizeCoefficient(final float coefficient) {
        final Resources resources = mBinding.getRoot().getContext().getResources();
        final float sp = mBinding.itemText.getTextSize() / coefficient / resources.getDisplayMetrics().scaledDensity;
        mBinding.itemText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    /**
     * Returns a new predicate on each call that keeps only IAdStyle instances, so styles outside
     * that interface never reach the apply branches in bind.
     */
    private final Predicate<IStyle>  onlyAdStyles() {
        return ( item -> (item instanceof IAdStyle));
    }
}
