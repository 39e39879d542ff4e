/*
 * Checks on every resume that Google Play services are available. If they are not and the error
 * can be resolved, it shows the platform error dialog, which only non-release builds let the user
 * cancel; otherwise it shows a toast and finishes. Cancelling the resolution also finishes the
 * activity.
 */
package co.galtefen.alsma.presentation.activity.base;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import co.galtefen.R;
import co.galtefen.alsma.Config;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Class {@link GoogleServicesDependedActivity} -
 * base activity class for checking if device has google services from PlayStore.
 */

public abstract class GoogleServicesDependedActivity extends BaseActivity {

    /**
     * The error dialog's resolution activity returns with this code, which onActivityResult
     * handles.
     */
    private final int GOOGLE_SERVICES_REQUEST_CODE = 5101;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after the base class resume work, and again on every later resume, so the dialog
        // comes back while the services stay unavailable.
        startCheckGoogleServices();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void startCheckGoogleServices() {
        int availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        if (availability != ConnectionResult.SUCCESS) {
            if (GoogleApiAvailability.getInstance().isUserResolvableError(availability)) {
                Dialog errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(this, availability, GOOGLE_SERVICES_REQUEST_CODE);
                // Release builds prevent dismissing the dialog with back.
                errorDialog.setCancelable(!Config.Build.isRelease());
                errorDialog.show();
            } else {
                onNoGoogleServices();
            }
        }
    }

    private void onNoGoogleServices() {
        Toast.makeText(this, String.format("%s requires Google Services", getString(R.string.app_name)), Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This code is handled here and not passed on; other codes go to BaseActivity's Bluetooth
        // handling.
        if (requestCode == GOOGLE_SERVICES_REQUEST_CODE) {
            if (resultCode == RESULT_CANCELED) {
                onNoGoogleServices();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
