/*
 * Plain stand-in for the indoor-maps SDK's LocationRequest. The beacon and location services are not
 * rebuilt, so a request for the current location answers, on the main thread, that none is known
 * (a null location). Cancelling a running request reports CANCELED.
 */
package com.valrorio.meridian.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.valrorio.meridian.editor.EditorKey;

public class LocationRequest {

    public enum ErrorType {
        CANCELED
    }

    public interface LocationRequestListener {

        void onError(ErrorType error);

        void onResult(MeridianLocation location);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final LocationRequestListener mListener;
    private boolean mRunning;

    private final Runnable mAnswer = new Runnable() {
        @Override
        public void run() {
            mRunning = false;
            mListener.onResult(null);
        }
    };

    private LocationRequest(LocationRequestListener listener) {
        mListener = listener;
    }

    public static LocationRequest requestCurrentLocation(Context context, EditorKey appKey, LocationRequestListener listener) {
        LocationRequest request = new LocationRequest(listener);
        request.mRunning = true;
        request.mHandler.post(request.mAnswer);
        return request;
    }

    public boolean isRunning() {
        return mRunning;
    }

    public void cancel() {
        if (!mRunning) {
            return;
        }
        mHandler.removeCallbacks(mAnswer);
        mRunning = false;
        mListener.onError(ErrorType.CANCELED);
    }
}
