/*
 * Connects the private video call's button events to call actions and to the local preview. In the
 * constructor, a ButtonsCallbackHandler built from the router takes the fragment's event stream,
 * and a second subscription shows or hides the local renderer on VIDEO_ON and VIDEO_OFF. onDestroy
 * releases both.
 */
package co.galtefen.alsma.webrtc.ui.call_fragments.private_video;

import android.view.View;

import co.galtefen.alsma.webrtc.ui.call_fragments.BasePresenter;
import co.galtefen.alsma.webrtc.ui.call_fragments.ButtonsCallbackHandler;
import co.galtefen.alsma.webrtc.ui.call_fragments.ICallVideoCallbacks;
import co.galtefen.alsma.webrtc.ui.widget.CallButtonsWidgetEvents;

import rx.Subscription;

import timber.log.Timber;

class PrivateVideoCallPresenter extends BasePresenter<PrivateVideoCallFragment, ICallVideoCallbacks> {
    private final ButtonsCallbackHandler mCallbackHandler;
    private Subscription mButtonsSubscription;

    public PrivateVideoCallPresenter(PrivateVideoCallFragment fragment) {
        super(fragment);
        mCallbackHandler = new ButtonsCallbackHandler(getRouter());
        mCallbackHandler.initCallbacks(getView().buttonEvents());
        // Other events are ignored here, and stream errors are only logged.
        mButtonsSubscription = getView().buttonEvents().subscribe(e -> {
            if (e.equals(CallButtonsWidgetEvents.VIDEO_OFF)) {
                getView().provideMyRenderer().setVisibility(View.GONE);
            } else if (e.equals(CallButtonsWidgetEvents.VIDEO_ON)) {
                getView().provideMyRenderer().setVisibility(View.VISIBLE);
            }
        }, Timber::e);
    }

    @Override
    public void onDestroy() {
        mCallbackHandler.onDestroy();
        mButtonsSubscription.unsubscribe();
        super.onDestroy();
    }
}
