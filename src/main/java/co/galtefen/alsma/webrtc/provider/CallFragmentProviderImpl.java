/*
 * Keeps only a weak reference to the call fragment it last created, so the fragment is not held
 * alive here. getExistingCallFragment returns it, or null once it has been collected or cleared.
 * isCallActive also requires it to be attached.
 */
package co.galtefen.alsma.webrtc.provider;

import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.presentation.fragment.chat.ChatFragment;
import co.galtefen.alsma.webrtc.ui.CallFragment;

import java.lang.ref.WeakReference;

public class CallFragmentProviderImpl implements ICallFragmentProvider {

    private WeakReference<CallFragment> mCallFragmentRef;

    @Override
    public CallFragment provideCallFragment(SynergyStream incomingStream,
                                            boolean isIncoming,
                                            ChatFragment chatFragment,
                                            boolean isVideo) {
        CallFragment callFragment = CallFragment.newInstance(incomingStream, isIncoming, isVideo);
        if (mCallFragmentRef != null && mCallFragmentRef.get() != null) {
            // This drops only the old weak link; the previous fragment itself is left untouched.
            mCallFragmentRef.clear();
        }
        mCallFragmentRef = new WeakReference<>(callFragment);
        // The local callFragment is still a strong reference here, so get() returns the new
        // fragment and not null.
        return mCallFragmentRef.get();
    }

    @Override
    public CallFragment getExistingCallFragment() {
        return mCallFragmentRef == null ? null : mCallFragmentRef.get();
    }

    @Override
    public boolean isCallActive() {
        return mCallFragmentRef != null && mCallFragmentRef.get() != null && mCallFragmentRef.get().isAdded();
    }

    @Override
    public void clear() {
        if (mCallFragmentRef != null) {
            // The reference object is kept but emptied, so later lookups see null and isCallActive
            // is false.
            mCallFragmentRef.clear();
        }
    }
}
