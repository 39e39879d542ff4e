/*
 * Callback that receives the system status bar height to adjust layout.
 */
package co.galtefen.alsma.presentation.fragment.base.appearance.navigation;

public interface StatusBarHeightHandler {
    void onHandleStatusBarHeight(int height);
}
