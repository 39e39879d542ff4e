/*
 * Reveals a toolbar and a top menu in sequence after presenter setup. onViewAttached hides both
 * views. onSetupComplete shows the toolbar and slides it in, and only when that animation ends
 * does showMenu slide in the top menu. Without a toolbar, the menu slides in at once.
 */
package co.galtefen.alsma.presentation.controllers.delegate.data;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import co.galtefen.R;
import co.galtefen.alsma.presentation.controllers.delegate.BaseDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.IPostSetupDelegate;
import co.galtefen.alsma.presentation.fragment.content.layout.TopMenuLayoutManager;

public class TopMenuAppearAnimationDelegate extends BaseDelegate implements IPostSetupDelegate {


    @Override
    public void onSetupComplete() {
        TopMenuLayoutManager layout = (TopMenuLayoutManager) getPresenter().getLayoutManager();
        View toolbar = layout.getToolbarView();
        if (toolbar !=null ) {
            toolbar.setVisibility(View.VISIBLE);
            // Raising the toolbar in its parent's drawing order keeps it above sibling views while
            // it slides in.
            toolbar.bringToFront();
            Animation anim = AnimationUtils.loadAnimation(getPresenter().getFragment().getContext(),
                    R.anim.slide_top_in);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    showMenu();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            toolbar.startAnimation(anim);
        } else {
            showMenu();
        }
    }

    /**
     * Assumes the layout manager is a TopMenuLayoutManager with a non-null top menu view; it
     * reuses the slide_top_in resource and loads a fresh Animation on each call.
     */
    void showMenu() {
        TopMenuLayoutManager layout = (TopMenuLayoutManager) getPresenter().getLayoutManager();
        layout.getTopMenuView().setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(getPresenter().getFragment().getContext(),
                R.anim.slide_top_in);
        layout.getTopMenuView().startAnimation(anim);
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
            TopMenuLayoutManager layout = (TopMenuLayoutManager) getPresenter().getLayoutManager();
            // INVISIBLE rather than GONE keeps the views' layout space, so showing them later does
            // not shift neighbouring views.
            layout.getTopMenuView().setVisibility(View.INVISIBLE);
            View toolbar = layout.getToolbarView();
            if (toolbar !=null ) {
                toolbar.setVisibility(View.INVISIBLE);
            }

    }
}
