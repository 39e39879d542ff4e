/*
 * Converts between dp, sp and pixels through the display metrics of the context's resources, reads
 * screen and status bar sizes, checks and starts outside activities, and shows or hides the soft
 * keyboard. Hiding always ends in hideSoftInputFromWindow with the window token of the first
 * attached view. Showing ends in focusing a view and calling showSoftInput. Both get the input
 * method service through getInputMethodManager, which turns a null context into a no-op.
 */
package co.galtefen.alsma.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * Screen sizes, unit conversions, the soft keyboard and outside apps.
 */
public class DeviceUtils {

    /**
     * Rounds to the nearest pixel: 16 dp at density 2.0 gives 32 px, and 1.3 dp gives 2.6, rounded
     * to 3.
     */
    public static int convertDpToPixel(float dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics(context)));
    }

    public static int convertDpToPixel(int dp, Context context) {
        return convertDpToPixel((float) dp, context);
    }

    /**
     * Uses scaledDensity, which includes the user's font scale, and leaves the result unrounded.
     */
    public static float convertSpToPixel(float sp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getDisplayMetrics(context));
    }

    /**
     * Inverse of the sp conversion, e.g. 48 px at a scaled density of 3.0 gives 16 sp.
     */
    public static float convertPixelsToSp(int px, Context context) {
        return px / getDisplayMetrics(context).scaledDensity;
    }

    /**
     * The size of the display in pixels.
     */
    public static Point getScreenSize(Context context) {
        DisplayMetrics displayMetrics = getDisplayMetrics(context);
        return new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    public static int getSystemStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the platform has no such dimension, which this turns into a
        // height of 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static boolean hasIntentHandlers(Context context, Intent intent) {
        // True when at least one activity accepts the intent, so callers can check before
        // startActivity, which would otherwise throw ActivityNotFoundException.
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    /**
     * Opens the store page of the app with packageName, in the store app if there is one.
     */
    public static void showApplicationLoadPage(Context context, String packageName) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the application, start the
        // page.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        if (activity != null) {
            hideSoftKeyboard(activity.getWindow());
        }
    }

    /**
     * Hides the keyboard for the views, for the first of them that has a window.
     */
    public static void hideSoftKeyboard(Context context, View... views) {
        InputMethodManager inputMethodManager = getInputMethodManager(context);
        if (inputMethodManager == null) {
            return;
        }
        for (View view : views) {
            // hideSoftInputFromWindow needs a window token, which a view only has while attached,
            // so null and detached views are skipped and one call for the first attached view is
            // enough.
            if (view != null && view.getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                return;
            }
        }
    }

    public static void hideSoftKeyboard(Window window) {
        if (window != null) {
            View focusedView = window.getCurrentFocus();
            // With nothing focused, the decor view still carries the window's token.
            hideSoftKeyboard(window, focusedView != null ? focusedView : window.getDecorView());
        }
    }

    public static void hideSoftKeyboard(Window window, View view) {
        if (window != null) {
            // The hidden state keeps the keyboard from coming back when the window regains focus;
            // the direct hide closes it now.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            hideSoftKeyboard(window.getContext(), view);
        }
    }

    public static void showSoftKeyboard(Activity activity) {
        if (activity != null) {
            View focusedView = activity.getCurrentFocus();
            if (focusedView != null) {
                showSoftKeyboard(activity, focusedView);
            } else {
                // With no focused view, the window is asked to show the keyboard when it next gets
                // input focus.
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
        }
    }

    public static void showSoftKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager = getInputMethodManager(context);
        if (inputMethodManager != null && view != null) {
            // The input method only shows for the focused view, so focus moves to it first.
            view.requestFocus();
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private static InputMethodManager getInputMethodManager(Context context) {
        return context == null ? null : (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
