/*
 * Holds the label and the action to run on a chat message for one bottom menu entry. Both are set
 * once in the constructor and only read afterwards.
 */
package co.galtefen.alsma.presentation.fragment.chat;

import co.galtefen.alsma.data.models.chat.SynergyChatMessage;

import rx.functions.Action1;

public class ChatBottomMenuItem {

    private CharSequence mText;
    private Action1<SynergyChatMessage> mMessageAction;

    public ChatBottomMenuItem(CharSequence text, Action1<SynergyChatMessage> messageAction) {
        mText = text;
        mMessageAction = messageAction;
    }

    public CharSequence getText() {
        return mText;
    }

    public Action1<SynergyChatMessage> getAction() {
        return mMessageAction;
    }
}
