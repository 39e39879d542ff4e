/*
 * Pairs a status bar colour resource with an optional height handler and applies them to a window.
 * From KitKat on, apply passes the status bar height to the handler. From Lollipop on, it also
 * sets the status bar colour. The factories take a chosen colour resource or the platform
 * transparent colour, with or without a handler.
 */
package co.galtefen.alsma.presentation.fragment.base.appearance.navigation;

import android.content.Context;
import android.view.Window;

import androidx.annotation.ColorRes;

import co.galtefen.alsma.utils.AndroidVersionHelper;
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.alsma.utils.ResourcesUtils;

public class WindowNavigationBehaviour {
    final int colorRes;
    final StatusBarHeightHandler mStatusBarHeightHandler;

    private WindowNavigationBehaviour(@ColorRes int colorRes, StatusBarHeightHandler statusBarHeightHandler) {
        this.colorRes = colorRes;
        mStatusBarHeightHandler = statusBarHeightHandler;
    }

    public static WindowNavigationBehaviour colored(@ColorRes int color, StatusBarHeightHandler statusBarHeightHandler) {
        return new WindowNavigationBehaviour(color, statusBarHeightHandler);
    }

    public static WindowNavigationBehaviour transparent(StatusBarHeightHandler statusBarHeightHandler) {
        return new WindowNavigationBehaviour(android.R.color.transparent, statusBarHeightHandler);
    }

    /**
     * With no handler, apply only sets the colour.
     */
    public static WindowNavigationBehaviour transparent() {
        return transparent(null);
    }

    public void apply(Context context, Window window) {
        if (AndroidVersionHelper.hasKitKat()) {
            // The handler gets the height before the colour is set, and a null handler is skipped.
            if (mStatusBarHeightHandler != null) {
                mStatusBarHeightHandler.onHandleStatusBarHeight(DeviceUtils.getSystemStatusBarHeight(context));
            }
            if (AndroidVersionHelper.hasLollipop()) {
                int statusBarColor = ResourcesUtils.getColorCompat(context,colorRes);
                // Writes the colour only when it differs from the window's current one.
                if (window.getStatusBarColor() != statusBarColor) {
                    window.setStatusBarColor(statusBarColor);
                }
            }
        }
    }
}
