/*
 * Contract for creating the call screen fragment and for tracking the current one: look it up,
 * check whether it is active, or forget it.
 */
package co.galtefen.alsma.webrtc.provider;

import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.presentation.fragment.chat.ChatFragment;
import co.galtefen.alsma.webrtc.ui.CallFragment;

public interface ICallFragmentProvider {

    CallFragment provideCallFragment(SynergyStream incomingStream,
                                     boolean isIncoming,
                                     ChatFragment chatFragment,
                                     boolean isVideo);

    CallFragment getExistingCallFragment();

    boolean isCallActive();

    void clear();
}
