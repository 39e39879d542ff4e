/*
 * Lazily creates one camera VideoCapturer and caches it. It uses the Camera2 API where the device
 * supports it and Camera1 otherwise.
 */
package co.galtefen.alsma.webrtc.call;

import android.content.Context;

import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.VideoCapturer;

import timber.log.Timber;

class VideoCapturerProvider {
    private VideoCapturer mCapturer;

    VideoCapturer getVideoCapturer(Context context) {
        // Only a non-null capturer is effectively cached. If creation returned null, the next call
        // tries again.
        if (mCapturer != null) {
            return mCapturer;
        }
        if (Camera2Enumerator.isSupported(context)) {
            Timber.d("Creating capturer using camera 2 API");
            mCapturer = createCameraCapturer(new Camera2Enumerator(context));
        } else {
            mCapturer = createCameraCapturer(new Camera1Enumerator(true));
        }

        return mCapturer;
    }

    private VideoCapturer createCameraCapturer(CameraEnumerator enumerator) {
        final String[] deviceNames = enumerator.getDeviceNames();

        // First, try to find front facing camera
        Timber.d("looking for front facing cameras");
        // First pass takes the first front-facing device for which createCapturer returns a
        // capturer.
        for (String deviceName : deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                Timber.d("Creating front facing camera");
                final CameraVideoCapturer videoCapturer =
                        enumerator.createCapturer(deviceName, null);

                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }

        // Front facing camera isn't found, try something else
        Timber.d("Looking for other cameras");
        // Second pass, used only if no front camera worked, tries the other devices in list order.
        for (String deviceName : deviceNames) {
            if (!enumerator.isFrontFacing(deviceName)) {
                Timber.d("Creating other camera");
                final CameraVideoCapturer videoCapturer =
                        enumerator.createCapturer(deviceName, null);

                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }

        // Null when no device yields a capturer, including when the device list is empty.
        return null;
    }
}
