/*
 * Slides the bottom menu of a BottomMenuLayoutManager into view once presenter setup finishes.
 * onViewAttached hides the menu first, so onSetupComplete can reveal it and play the slide-in
 * animation from the hidden state.
 */
package co.galtefen.alsma.presentation.controllers.delegate.data;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import co.galtefen.R;
import co.galtefen.alsma.presentation.controllers.delegate.BaseDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.IPostSetupDelegate;
import co.galtefen.alsma.presentation.fragment.content.layout.BottomMenuLayoutManager;

public class BottomMenuAppearAnimationDelegate extends BaseDelegate implements IPostSetupDelegate {

    @Override
    public void onSetupComplete() {
        // The cast requires the presenter's layout manager to be a BottomMenuLayoutManager; any
        // other type throws ClassCastException.
        BottomMenuLayoutManager layout = (BottomMenuLayoutManager) getPresenter().getLayoutManager();
        Animation anim = AnimationUtils.loadAnimation(getPresenter().getFragment().getContext(),
                R.anim.slide_bottom_in);
        layout.getMenuView().setVisibility(View.VISIBLE);
        layout.getMenuView().startAnimation(anim);
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        BottomMenuLayoutManager layout = (BottomMenuLayoutManager) getPresenter().getLayoutManager();
        layout.getMenuView().setVisibility(View.GONE);
    }
}
