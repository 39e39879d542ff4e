/*
 * Shows the form entity's name as read-only text. getView inflates the binding once and sets top
 * and bottom margins. It then walks the entity's styles to set the text size, a bold face, the
 * gravity, or any style a helper supports on the text view. A RichTextStyle only marks the text as
 * rich. After the loop the name is parsed into spans and set in place of the plain text.
 */
package co.galtefen.alsma.presentation.fragment.universal.form;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.galtefen.R;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.model.form.style.ad.FontStyle;
import co.galtefen.alsma.data.model.form.style.ad.TextAlign;
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper;
import co.galtefen.alsma.data.model.form.style.text.FontSize;
import co.galtefen.alsma.data.model.form.style.text.RichTextStyle;
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity;
import co.galtefen.alsma.presentation.view.text.FontsHelper;
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.alsma.utils.RichTextHandler;
import co.galtefen.databinding.FormViewStaticTextBinding;

public class StaticTextFormView extends FormView implements FormView.SingleView {

    /**
     * Null until the first getView call, and used as the guard that keeps the view from being
     * built twice.
     */
    protected FormViewStaticTextBinding mBinding;
    private RichTextHandler mRichTextHandler = new RichTextHandler();
    private boolean mIsRichText;

    public StaticTextFormView(FormEntity formEntity, ViewState state) {
        super(formEntity, state);
    }

    @Override
    public View getView(ViewGroup parent) {
        if (mBinding == null) {
            // Reset before the style loop, so the text is parsed into spans only when this pass
            // finds a RichTextStyle.
            mIsRichText = false;
            Context context = parent.getContext();
            mBinding = FormViewStaticTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            applyMarginsAndPaddings();
            // The plain name is bound first and is overwritten below once the rich-text decision
            // is known.
            mBinding.setText(getModel().getName());
            getModel().getStyles(IStyle.class).forEach(style -> {
                if (style instanceof FontSize) {
                    ((FontSize) style).applyStyle(mBinding.textView);
                } else if (style instanceof FontStyle) {
                    // Only a BOLD weight changes the face; any other weight leaves the layout's
                    // default typeface.
                    if (((FontStyle) style).getWeight() == FontStyle.Style.BOLD) {
                        Typeface face = FontsHelper.getTypeFace(context, context.getString(R.string.bold));
                        mBinding.textView.setTypeface(face);
                    }
                } else if (style instanceof TextAlign) {
                    mBinding.textView.setGravity(((TextAlign) style).getGravity());
                } else if (style instanceof RichTextStyle) {
                    // Parsing waits until every style has been seen, so the position of
                    // RichTextStyle in the model does not matter.
                    mIsRichText = true;
                } else if (style instanceof IStyleApplyHelper) {
                    IStyleApplyHelper helper = (IStyleApplyHelper) style;
                    // Other helper styles are applied only when they report support for this
                    // TextView.
                    if (helper.isSupported(mBinding.textView)) {
                        helper.applyStyle(mBinding.textView);
                    }
                }
            });

            String text = getModel().getName();
            if (mIsRichText) {
                Spanned spanned = mRichTextHandler.parseRichText(text);
                mRichTextHandler.updateTextViewDependableSpans(spanned, mBinding.textView);
                mBinding.setText(spanned);
            } else {
                mBinding.setText(text);
            }
        }

        return mBinding.getRoot();
    }

    /**
     * Needs mBinding to be inflated already. The cast assumes the text view's layout params
     * support margins.
     */
    protected void applyMarginsAndPaddings() {
        Context context = mBinding.getRoot().getContext();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBinding.textView.getLayoutParams();
        // Margins of 5 dp above and below, converted to pixels for the current device.
        layoutParams.topMargin = DeviceUtils.convertDpToPixel(5.0F, context);
        layoutParams.bottomMargin = DeviceUtils.convertDpToPixel(5.0F, context);
        mBinding.textView.setLayoutParams(layoutParams);
    }

    @Override
    protected void checkVisibility() {
        super.checkVisibility();
    }
}
