/*
 * Connects the fragment's big-button events to call control through a ButtonsCallbackHandler built
 * with the presenter's router. On destroy, it releases that handler before the base presenter.
 */
package co.galtefen.alsma.webrtc.ui.call_fragments.private_audio;

import co.galtefen.alsma.webrtc.ui.call_fragments.BasePresenter;
import co.galtefen.alsma.webrtc.ui.call_fragments.ButtonsCallbackHandler;
import co.galtefen.alsma.webrtc.ui.call_fragments.ICallControlCallbacks;

class PrivateAudioCallPresenter extends BasePresenter<PrivateAudioCallFragment, ICallControlCallbacks> {

    /**
     * Field initializers run after super(view) returns, so getRouter is called once the base
     * presenter is set up.
     */
    private final ButtonsCallbackHandler mCallbacksHandler = new ButtonsCallbackHandler(getRouter());

    public PrivateAudioCallPresenter(PrivateAudioCallFragment view) {
        super(view);
        mCallbacksHandler.initCallbacks(getView().buttonsEvents());
    }

    @Override
    public void onDestroy() {
        mCallbacksHandler.onDestroy();
        super.onDestroy();
    }
}
