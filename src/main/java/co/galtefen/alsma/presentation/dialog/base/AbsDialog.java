/*
 * The window is created without a title bar, and the result callback is kept in a plain field.
 * That field is not written to the saved state, so a fragment the system recreates has no callback
 * until one is set again.
 */
package co.galtefen.alsma.presentation.dialog.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import co.galtefen.alsma.presentation.router.IRouter;

/**
 * Dialog fragment that ends with a result: onData closes the dialog and hands the result to the
 * callback, a null result meaning cancelled. Subclasses bring their own layout and views.
 *
 * @param <T> type of the result
 */
public abstract class AbsDialog<T> extends DialogFragment {

    private IRouter<T> mCallback;

    /**
     * The callback may be set after show; it only has to be in place before a result comes.
     */
    public void setCallback(IRouter<T> callback) {
        mCallback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // This must happen before the dialog gets its content, because window features cannot be
        // requested after that.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    protected void onData(T data) {
        // The dialog closes first, and state loss is allowed so that a result arriving after
        // onSaveInstanceState does not throw. Without a callback, the result is dropped.
        dismissAllowingStateLoss();
        if (mCallback != null) {
            mCallback.onData(data);
        }
    }
}
