/*
 * Plays an appear animation on the list view when the first page of data loads successfully, and
 * picks a fuller animation for larger first pages. Later pages, errors and layouts without a list
 * view get no animation.
 */
package co.galtefen.alsma.presentation.controllers.delegate.data;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import co.galtefen.R;
import co.galtefen.alsma.data.response.base.IExploreResponse;
import co.galtefen.alsma.presentation.controllers.delegate.BaseDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.IListDataDependableDelegate;
import co.galtefen.alsma.presentation.fragment.content.layout.LayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.ListableLayoutManager;

public class ListDataFirstAppearAnimationDelegate extends BaseDelegate implements IListDataDependableDelegate {
    private final int mMinAmountForFull;

    public ListDataFirstAppearAnimationDelegate(int minAmountForFull) {
        mMinAmountForFull = minAmountForFull;
    }

    @Override
    public void onSuccessDataLoad(IExploreResponse data, int loadingPage) {
        if (loadingPage==0) {
            LayoutManager mLayout = getPresenter().getLayoutManager();
            if (!(mLayout instanceof ListableLayoutManager))
                return;
            // With a threshold of 10, a first page of 12 items gets the full animation and one of
            // 5 gets the simple one; exactly 10 counts as full.
            Animation anim = AnimationUtils.loadAnimation(getPresenter().getContext(),
                    data.loadedAmount()>=mMinAmountForFull?R.anim.data_appear_animation_full: R.anim.data_appear_animation_simple);
            ((ListableLayoutManager) mLayout).getListView().startAnimation(anim);
        }
    }

    @Override
    public void onErrorDataLoad(Throwable error, int loadingPage) {

    }


}
