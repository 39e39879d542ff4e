/*
 * Owns an AppRTC audio manager for the call. The manager is created and started as soon as the
 * delegate is built, switches speakerphone on request, and is shut down by stop.
 */
package co.galtefen.alsma.webrtc.call;

import android.content.Context;

import org.bradarex.apprtc.AppRTCAudioManager;

import timber.log.Timber;

class AudioEventsDelegate {

    private AppRTCAudioManager mAudioManager = null;

    AudioEventsDelegate(Context context) {
        prepareAudio(context);
    }

    private void prepareAudio(Context context) {
        mAudioManager = AppRTCAudioManager.create(context);
        Timber.d("Starting the audio manager...");
        // The empty listener ignores device change events.
        mAudioManager.start((audioDevice, availableAudioDevices) -> {});
    }

    void setSpeakerEnabled(boolean enabled) {
        mAudioManager.setSpeakerphoneOn(enabled);
    }

    void stop() {
        if (mAudioManager != null)
            mAudioManager.stop();
    }

}
