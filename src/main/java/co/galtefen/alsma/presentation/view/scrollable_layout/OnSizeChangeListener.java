/*
 * Callback receiving a view's new width and height after a resize.
 */
package co.galtefen.alsma.presentation.view.scrollable_layout;

public interface OnSizeChangeListener {
    public void onSizeChanged(int w, int h);
}
