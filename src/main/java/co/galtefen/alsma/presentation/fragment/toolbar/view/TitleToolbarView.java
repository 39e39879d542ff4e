/*
 * Shows a toolbar title and subtitle through a data binding inflated on the first getView call.
 * The title and subtitle setters update the binding when it exists; otherwise the values are
 * applied at inflation. A title may be given as text or as an SR id resolved through the
 * application's string resources.
 */
package co.galtefen.alsma.presentation.fragment.toolbar.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.databinding.LayoutTitleToolbarViewBinding;

public class TitleToolbarView extends ToolbarView {

    private LayoutTitleToolbarViewBinding mBinding;
    private CharSequence title;
    private CharSequence subTitle;
    /**
     * Once set, getView resolves it in place of title.
     */
    private SR mTextId;

    private View.OnClickListener mOnClickListener;

    /**
     * Only stored here; the binding receives the listener solely on first inflation, so a later
     * call does not reach the view already shown.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    /**
     * Copies the plain title and subtitle only; an SR title id on either item is not copied.
     */
    @Override
    public void copyParameters(ToolbarView another) {
        if (another instanceof TitleToolbarView) {
            TitleToolbarView anotherTitleToolbarView = (TitleToolbarView) another;
            setTitle(anotherTitleToolbarView.title);
            setSubTitle(anotherTitleToolbarView.subTitle);
        }
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        if (mBinding != null) {
            mBinding.setTitle(title);
        }
    }

    public void setTitle(SR titleId) {
        mTextId = titleId;
        if (mBinding != null) {
            mBinding.setTitle(App.getApplication(mBinding.getRoot().getContext()).getStringResources().getString(titleId));
        }
    }

    public void setSubTitle(CharSequence subTitle) {
        this.subTitle = subTitle;
        if (mBinding != null) {
            mBinding.setSubTitle(subTitle);
        }
    }

    @Override
    public View getView(ViewGroup parent) {
        if (mBinding == null) {
            mBinding = LayoutTitleToolbarViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // An SR id wins over plain title text when both were set before inflation.
            if (mTextId != null) {
                mBinding.setTitle(App.getApplication(mBinding.getRoot().getContext()).getStringResources().getString(mTextId));
            }
            else {
                mBinding.setTitle(title);
            }
            mBinding.setSubTitle(subTitle);
            mBinding.setClickListener(mOnClickListener);
        }
        return mBinding.getRoot();
    }

    @Override
    public int getViewTypeId() {
        return R.layout.layout_title_toolbar_view;
    }
}
