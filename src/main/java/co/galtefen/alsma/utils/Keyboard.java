/*
 * Hides or shows the soft keyboard through the input method service. Every hide path ends in
 * hide(Context, View), which uses the view's window token. A null activity, context or view makes
 * each entry point a no-op.
 */
package co.galtefen.alsma.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard.
 */
public class Keyboard {

    /**
     * Hides the keyboard from the activity's focused view.
     */
    public static void hide(Activity activity) {
        hideKeyboard(activity);
    }

    public static void hide(Context context, View view) {
        InputMethodManager inputMethodManager = getInputMethodManager(context);
        if (inputMethodManager != null && view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            View view = activity.getCurrentFocus();
            // The decor view stands in when nothing has focus, since it still carries the window's
            // token.
            hide(activity, view != null ? view : activity.getWindow().getDecorView());
        }
    }

    public static void hideKeyboard(Activity activity, View view) {
        if (activity != null) {
            hide(activity, view);
        }
    }

    /**
     * Focuses view and shows the keyboard for it.
     */
    public static void show(Activity activity, View view) {
        InputMethodManager inputMethodManager = getInputMethodManager(activity);
        if (inputMethodManager != null && view != null) {
            // Focus moves to the view first because the input method only shows for the focused
            // view.
            view.requestFocus();
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private static InputMethodManager getInputMethodManager(Context context) {
        return context == null ? null : (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
