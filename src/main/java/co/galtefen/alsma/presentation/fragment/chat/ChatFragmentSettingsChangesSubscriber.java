/*
 * Refreshes the chat fragment's call buttons after a settings change reports true, reading the
 * fragment's current group at the moment the result arrives rather than when the subscription was
 * made.
 */
package co.galtefen.alsma.presentation.fragment.chat;

import rx.SingleSubscriber;

import timber.log.Timber;

/**
 * Acts on the group only when the result is true and the fragment still has a group; errors are
 * logged and otherwise ignored.
 */
class ChatFragmentSettingsChangesSubscriber extends SingleSubscriber<Boolean> {

    final ChatFragment chatFragment;

    ChatFragmentSettingsChangesSubscriber(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public void onSuccess(Boolean value) {
        // Unboxing a null Boolean here would throw.
        if (value && chatFragment.mGroup != null) {
            // The group is read when the result arrives, so its id is the one in place at that
            // moment, not at subscription time.
            ChatFragment.updateCallButtonsOf(chatFragment, chatFragment.mGroup.getStringId());
        }
    }

    @Override
    public void onError(Throwable error) {
        Timber.e(error);
    }
}
