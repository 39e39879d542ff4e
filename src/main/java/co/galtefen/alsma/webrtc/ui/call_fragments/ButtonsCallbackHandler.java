/*
 * Connects a stream of call-button events to an ICallControlCallbacks target. initCallbacks
 * subscribes once and maps each event to a control call, such as mute, speaker, video, add or hang
 * up; onDestroy ends that subscription and drops the target. onDestroy must come after
 * initCallbacks.
 */
package co.galtefen.alsma.webrtc.ui.call_fragments;

import co.galtefen.alsma.webrtc.ui.widget.CallButtonsWidgetEvents;

import rx.Observable;
import rx.Subscription;

import timber.log.Timber;

public class ButtonsCallbackHandler {

    private Subscription    mSubscription;
    private ICallControlCallbacks mCallbacks;

    public ButtonsCallbackHandler(ICallControlCallbacks callbacks){
        mCallbacks = callbacks;
    }

    /**
     * Replaces mSubscription without unsubscribing a previous one, so call this once per handler.
     */
    public void initCallbacks(Observable<CallButtonsWidgetEvents> clicks){
        // Any exception thrown by a callback is routed to the error handler below, which only logs
        // it; after that the subscription stops, so later clicks are not delivered.
        mSubscription = clicks
                .subscribe(events -> {
                    Timber.v("Click: %s", "on next received");
                    // Paired events turn into one method with a flag, for example MUTE gives
                    // onMute(true) and UNMUTE gives onMute(false). Events not listed here are
                    // ignored.
                    switch (events){
                        case ADD:
                            mCallbacks.onAddParticipants();
                            break;
                        case MUTE:
                            mCallbacks.onMute(true);
                            break;
                        case SPEAKER_ON:
                            mCallbacks.onSpeaker(true);
                            break;
                        case VIDEO_ON:
                            mCallbacks.onVideo(true);
                            break;
                        case UNMUTE:
                            mCallbacks.onMute(false);
                            break;
                        case VIDEO_OFF:
                            mCallbacks.onVideo(false);
                            break;
                        case SPEAKER_OFF:
                            mCallbacks.onSpeaker(false);
                            break;
                        case END:
                            mCallbacks.onHangUp();
                            break;
                        case SWITCH_VIDEO:
                            // Switching video is forwarded only when the target also implements
                            // ICallVideoCallbacks; an audio-only target silently ignores the
                            // event.
                            if(mCallbacks instanceof ICallVideoCallbacks){
                                ((ICallVideoCallbacks)mCallbacks).onSwitchVideo();
                            }
                            break;
                    }
                }, e -> Timber.e(e, "Error in callbacks"));
    }

    /**
     * If initCallbacks was never called, mSubscription is null and this throws.
     */
    public void onDestroy(){
        mSubscription.unsubscribe();
        mCallbacks = null;
    }

}
