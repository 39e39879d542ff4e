/*
 * Toolbar title view for forms, built through its Builder with a title, an optional left image
 * with placeholder and a list of label styles. getView inflates a data-binding layout once, fills
 * it from those stored values, applies the styles to the title and returns the same root on later
 * calls. Nothing here changes the view after inflation.
 */
package co.galtefen.alsma.presentation.fragment.toolbar.view;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.galtefen.R;
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper;
import co.galtefen.alsma.data.model.form.style.label.ILabelStyle;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.presentation.resources.CR;
import co.galtefen.databinding.LayoutFormToolabrViewBinding;

import java.util.Collections;
import java.util.List;

public class FormTitleView extends ToolbarView {
    String title;
    ImageData leftImage;
    Drawable placeholder;
    List<ILabelStyle> mLabelStyles;
    private LayoutFormToolabrViewBinding mBinding;

    FormTitleView(Builder builder) {
        title = builder.title;
        leftImage = builder.leftImage;
        placeholder = builder.placeholder;
        // A null style list becomes empty so the loop in getView needs no null check.
        mLabelStyles = builder.mLabelStyles == null ? Collections.emptyList() : builder.mLabelStyles;
    }

    @Override
    public View getView(ViewGroup parent) {
        if (mBinding == null) {
            mBinding = LayoutFormToolabrViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            mBinding.setCustomTextColor(CR.black);
            mBinding.setText(title);
            mBinding.setLeftImage(leftImage);
            // With no left image the title's compound drawables are removed; the placeholder is
            // only passed to the binding when an image is present.
            if (leftImage == null) {
                TextView tv = mBinding.title;
                tv.setCompoundDrawables(null, null, null, null);
            } else {
                mBinding.setPlaceholder(placeholder);
            }
            for (ILabelStyle style : mLabelStyles ){
                // Every style in the list must also implement IStyleApplyHelper, or this cast
                // throws ClassCastException.
                IStyleApplyHelper helper = (IStyleApplyHelper) style;
                // Styles that report the title view as unsupported are skipped.
                if (helper.isSupported(mBinding.title)){
                    helper.applyStyle(mBinding.title);
                }
            }
        }
        return mBinding.getRoot();
    }

    @Override
    public void copyParameters(ToolbarView toolbarView) {

    }

    @Override
    public int getViewTypeId() {
        return R.layout.layout_form_toolabr_view;
    }


    /**
     * Unset fields stay null; build passes them to the constructor as they are.
     */
    public static final class Builder {
        String title;
        ImageData leftImage;
        Drawable placeholder;
        List<ILabelStyle> mLabelStyles;

        public Builder setPlaceholder(Drawable placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder setLeftImage(ImageData imageLink) {
            this.leftImage = imageLink;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder styles(List<ILabelStyle> val) {
            mLabelStyles = val;
            return this;
        }

        public FormTitleView build() {
            return new FormTitleView(this);
        }
    }
}
