/*
 * Shows a toolbar item for the current language. Its data binding is inflated lazily on the first
 * getView call. Setters store their values in fields and push them into the binding only once it
 * exists, so values set earlier are applied during inflation. The binding shows either a
 * mixed-languages state or an uppercase language code taken from the current entity's locale.
 */
package co.galtefen.alsma.presentation.fragment.toolbar.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.galtefen.R;
import co.galtefen.alsma.data.models.ui_texts.LangsEntity;
import co.galtefen.alsma.utils.LocaleUtils;
import co.galtefen.databinding.LayoutToolbarLanguageViewBinding;

import java.util.Locale;

public class LanguageToolbarView extends ToolbarView {
    private LayoutToolbarLanguageViewBinding mBinding;
    private View.OnClickListener mOnClickListener;
    private LangsEntity mCurrentValue;


    public void setClickListener(View.OnClickListener clickListener) {
        mOnClickListener = clickListener;
        if (mBinding != null) {
            mBinding.setClickListener(mOnClickListener);
        }
    }

    /**
     * Once the binding exists, a mixed-language entity only switches the binding flag and leaves
     * the previous text in place; otherwise the code text is refreshed as well.
     */
    public void setCurrentValue(LangsEntity entity) {
        mCurrentValue = entity;
        if (mBinding != null) {
            if (mCurrentValue.isMixedLanguage()) {
                setMixedLanguages(true);
            }
            else {
                setMixedLanguages(false);
                invalidateValue();
            }
        }
    }

    private void setMixedLanguages(boolean mixedLanguages) {
        if (mBinding != null) {
            mBinding.setIsMixedLanguages(mixedLanguages);
            // Applies the flag to the layout right away instead of waiting for the scheduled
            // rebind.
            mBinding.executePendingBindings();
        }
    }

    @Override
    public View getView(ViewGroup parent) {
        if (mBinding == null) {
            mBinding = LayoutToolbarLanguageViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            invalidateValue();
            mBinding.setIsMixedLanguages(mCurrentValue != null && mCurrentValue.isMixedLanguage());
            mBinding.setClickListener(mOnClickListener);
            mBinding.executePendingBindings();
        }
        return mBinding.getRoot();
    }

    /**
     * Falls back to "//" when there is no entity or no locale, and uppercases the code using the
     * locale's own rules; mBinding must already be set.
     */
    private void invalidateValue() {
        Locale locale = mCurrentValue == null ? null : mCurrentValue.getLocale();
        mBinding.setText(locale == null ? "//" : LocaleUtils.getLocaleId(locale).toUpperCase(locale));
    }

    @Override
    public void copyParameters(ToolbarView another) {
    }

    @Override
    public int getViewTypeId() {
        return R.layout.layout_toolbar_language_view;
    }
}
