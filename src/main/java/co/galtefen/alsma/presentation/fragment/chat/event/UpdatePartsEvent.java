/*
 * Carries one updated stream. The constructor stores it as passed, and its getter returns it;
 * nothing here changes it afterwards.
 */
package co.galtefen.alsma.presentation.fragment.chat.event;

import co.galtefen.alsma.data.models.chat.SynergyStream;

public class UpdatePartsEvent {

    private SynergyStream mUpdatedStream;

    public UpdatePartsEvent(SynergyStream updatedStream) {
        mUpdatedStream = updatedStream;
    }

    public SynergyStream getUpdatedStream() {
        return mUpdatedStream;
    }
}
