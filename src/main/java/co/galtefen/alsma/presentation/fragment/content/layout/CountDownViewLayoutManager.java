/*
 * Adds a countdown view, bound to a CountDownViewConfiguration, on top of the filters layout. The
 * configuration may be set before or after initView: before, initView inflates and binds the view;
 * after, setConfiguration rebinds the existing view. Without a configuration no view is added.
 * onDetach clears the configuration before the parent's detach.
 */
package co.galtefen.alsma.presentation.fragment.content.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import co.galtefen.alsma.presentation.fragment.list.CountDownViewConfiguration;
import co.galtefen.databinding.CountdownViewLayoutManagerBinding;

public class CountDownViewLayoutManager extends FiltersLayoutManager{
    private CountDownViewConfiguration mConfiguration;
    private CountdownViewLayoutManagerBinding mBinding;

    public void setConfiguration(CountDownViewConfiguration configuration) {
        mConfiguration = configuration;
        if (mBinding != null) {
            mBinding.setViewModel(mConfiguration);
        }
    }

    @Override
    public void initView(Context context, ViewGroup rootContainer) {
        super.initView(context, rootContainer);
        if (mConfiguration != null) {
            mBinding = CountdownViewLayoutManagerBinding.inflate(LayoutInflater.from(context), (ViewGroup) getRoot(), false);
            mBinding.setViewModel(mConfiguration);
            // Runs the bindings at once so the view already shows the configuration's values when
            // it is added.
            mBinding.executePendingBindings();
            addTop(mBinding.getRoot());
        }
    }

    @Override
    public void onDetach() {
        if (mConfiguration != null){
            mConfiguration.clear();
        }
        super.onDetach();
    }
}
