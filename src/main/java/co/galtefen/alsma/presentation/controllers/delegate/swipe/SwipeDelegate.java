/*
 * Opens the side menu when a swipe gesture arrives. It registers with the hosting activity's swipe
 * listeners while its view is attached. A presenter registers on attach and acts on a swipe only
 * while it is at the top of the stack. onSwipe returns whether the gesture was handled.
 */
package co.galtefen.alsma.presentation.controllers.delegate.swipe;

import co.galtefen.alsma.presentation.activity.ISwipeDelegateCallbacks;
import co.galtefen.alsma.presentation.controllers.BasePresenter;
import co.galtefen.alsma.presentation.controllers.MenuPresenter;
import co.galtefen.alsma.presentation.controllers.delegate.BaseDelegate;
import co.galtefen.alsma.presentation.view.SwipeGestureListener;

import java.util.Collections;

public class SwipeDelegate extends BaseDelegate
        implements SwipeGestureListener.SwipeListener{

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        if(getPresenter().isTopStack()) {
            ((ISwipeDelegateCallbacks)getPresenter().getFragment().getActivity()).addOnSwipeListener(this);
        }
    }

    @Override
    public void onViewDetached() {
        // Removes the listener unconditionally, even when attach skipped registration because the
        // presenter was not at the top of the stack.
        super.onViewDetached();
        ((ISwipeDelegateCallbacks)getPresenter().getFragment().getActivity()).removeOnSwipeListener(this);
    }

    private void showSideMenu(BasePresenter presenter) {
        // Menu presenters supply their side menu items and other presenters get an empty list; no
        // anchor view is passed.
        presenter.getParentRouter().showMainMenu(null, presenter instanceof MenuPresenter ?
                ((MenuPresenter) presenter).getSideMenuItems() : Collections.emptyList());
    }

    @Override
    public boolean onSwipe() {
        if(getPresenter().isTopStack()) {
            showSideMenu(getPresenter());
            return true;
        }
        return false;
    }
}
