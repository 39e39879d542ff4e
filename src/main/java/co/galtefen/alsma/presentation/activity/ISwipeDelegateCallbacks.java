/*
 * Contract for adding and removing swipe-gesture listeners on an implementing delegate.
 */
package co.galtefen.alsma.presentation.activity;

import co.galtefen.alsma.presentation.view.SwipeGestureListener;

public interface ISwipeDelegateCallbacks {

    public void addOnSwipeListener(SwipeGestureListener.SwipeListener listener);

    public void removeOnSwipeListener(SwipeGestureListener.SwipeListener listener);

}
