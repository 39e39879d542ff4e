// Stand-in for org.bradarex.apprtc.AppRTCAudioManager, the call audio routing of the AppRTC sample
// code that the app's calls were built on; no registry serves it. Written from its one caller
// (co/galtefen/alsma/webrtc/call/AudioEventsDelegate): create, start, setSpeakerphoneOn, stop, on
// Android's AudioManager.
package org.bradarex.apprtc;

import android.content.Context;
import android.media.AudioManager;

import java.util.EnumSet;
import java.util.Set;

import timber.log.Timber;

/**
 * Puts the device into call audio while a call runs: voice-call audio focus, communication mode,
 * microphone on, and the loudspeaker on or off as asked. {@link #stop()} gives back the audio
 * state found at {@link #start}.
 */
public class AppRTCAudioManager {

    /**
     * Where the call is heard. EARPIECE is the route with the loudspeaker off: the earpiece, or a
     * wired headset when one is plugged in, as Android routes it.
     */
    public enum AudioDevice {
        SPEAKER_PHONE,
        EARPIECE
    }

    public interface AudioManagerEvents {
        void onAudioDeviceChanged(AudioDevice selectedAudioDevice, Set<AudioDevice> availableAudioDevices);
    }

    private final AudioManager mAudioManager;
    private AudioManagerEvents mEvents;
    private boolean mRunning;
    private int mSavedMode;
    private boolean mSavedSpeakerphoneOn;
    private boolean mSavedMicrophoneMute;

    public static AppRTCAudioManager create(Context context) {
        return new AppRTCAudioManager(context);
    }

    private AppRTCAudioManager(Context context) {
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    @SuppressWarnings("deprecation")
    public void start(AudioManagerEvents events) {
        if (mRunning) {
            return;
        }
        mEvents = events;
        mSavedMode = mAudioManager.getMode();
        mSavedSpeakerphoneOn = mAudioManager.isSpeakerphoneOn();
        mSavedMicrophoneMute = mAudioManager.isMicrophoneMute();

        int focus = mAudioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        Timber.d("Audio focus request %s", focus == AudioManager.AUDIOFOCUS_REQUEST_GRANTED ? "granted" : "failed");
        mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        mAudioManager.setMicrophoneMute(false);
        mRunning = true;
        setSpeakerphoneOn(mSavedSpeakerphoneOn);
    }

    public void setSpeakerphoneOn(boolean on) {
        if (!mRunning) {
            return;
        }
        mAudioManager.setSpeakerphoneOn(on);
        if (mEvents != null) {
            // Every call reports both constants as available, whatever is plugged in; the AppRTC
            // sample's audio manager reports only the devices it has detected and also knows wired
            // headsets and Bluetooth.
            mEvents.onAudioDeviceChanged(on ? AudioDevice.SPEAKER_PHONE : AudioDevice.EARPIECE,
                    EnumSet.allOf(AudioDevice.class));
        }
    }

    /**
     * Safe to call more than once; only the first call after start restores the saved state.
     */
    @SuppressWarnings("deprecation")
    public void stop() {
        if (!mRunning) {
            return;
        }
        mRunning = false;
        mEvents = null;
        mAudioManager.setSpeakerphoneOn(mSavedSpeakerphoneOn);
        mAudioManager.setMicrophoneMute(mSavedMicrophoneMute);
        mAudioManager.setMode(mSavedMode);
        mAudioManager.abandonAudioFocus(null);
        Timber.d("Audio manager stopped");
    }
}
