/*
 * Blocking progress dialog with the progress_dialog layout: the user cannot cancel it, and the
 * back key only notifies an optional OnBackPressListener.
 */
package co.galtefen.alsma.presentation.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.resources.IColorResources;
import co.galtefen.alsma.presentation.resources.CR;

import java.io.Serializable;

public class ProgressDialog extends Dialog implements Serializable {


    private OnBackPressListener mOnBackPressListener;

    public ProgressDialog(Context context) {
        this(context, R.style.ProgressBarDialog);
    }

    public ProgressDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.progress_dialog);
        setCancelable(false);

        if(getWindow() != null) {
            IColorResources colorRes =
                    App.getApplication(context).getColorResources();

            // The translucent navigation flag is cleared first, because a navigation bar colour
            // does not take effect while that flag is set.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().setNavigationBarColor(colorRes.getColorInt(CR.colorPrimaryDark));
        }
    }

    public void setOnBackPressListener(OnBackPressListener onBackPressListener)
    {
        mOnBackPressListener = onBackPressListener;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never closes the dialog; with no listener
        // set, the key does nothing.
        if (mOnBackPressListener != null)
            mOnBackPressListener.onProgressBackPressed();
    }


    public interface OnBackPressListener
    {
        void onProgressBackPressed();
    }
}
