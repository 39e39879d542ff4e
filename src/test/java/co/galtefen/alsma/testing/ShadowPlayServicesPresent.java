/*
 * Makes Play services report as available on the test device, whatever context is given.
 */
package co.galtefen.alsma.testing;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The test device has Google Play services, as the app's screens require. */
@Implements(GoogleApiAvailability.class)
public class ShadowPlayServicesPresent {

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        // Always SUCCESS, so code that checks availability never takes its missing-services path.
        return ConnectionResult.SUCCESS;
    }
}
