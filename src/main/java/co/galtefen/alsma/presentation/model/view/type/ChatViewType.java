/*
 * Describes the chat screen, plus helpers that write chat start data into a Bundle. provideView
 * passes the parameters straight to a chat container fragment. The subscriber is not used, no
 * explore response class is given, and the screen holds no edits but is multilingual in every
 * state.
 */
package co.galtefen.alsma.presentation.model.view.type;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.view.type.BaseViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.response.base.BaseExploreResponse;
import co.galtefen.alsma.presentation.fragment.chat.ChatContainerFragment;

import rx.SingleSubscriber;

public class ChatViewType extends BaseViewType<BaseExploreResponse<?>> {
	public static final String NAME = "chat";
	public static final String KEY_START_CHAT_PARTICIPANTS = "START_CHAT_PARTICIPANTS";
	public static final String KEY_START_CHAT_GROUP = "START_CHAT_GROUP";

	/**
	 * Stores the participant ids as a string array under the participants key; called with no ids,
	 * varargs stores an empty array.
	 */
	public static void writeParticipantsToBundle(Bundle bundle, String... sids) {
		bundle.putStringArray(KEY_START_CHAT_PARTICIPANTS, sids);
	}

	/**
	 * Stores one group id under the group key, replacing any earlier value for that key in the
	 * bundle.
	 */
	public static void writeStartGroupToBundle(Bundle bundle, String id) {
		bundle.putString(KEY_START_CHAT_GROUP, id);
	}

	@Override
	public Fragment provideView(Parameters parameters, SingleSubscriber<Boolean> subscriber) {
		// Parameters go straight to the container fragment; this type does not touch the filter
		// list.
		return ChatContainerFragment.newInstance(parameters);
	}

	@Override
	public boolean canContainEdit() {
		return false;
	}

	@Override
	public boolean isMultiLingual(ViewState state) {
		return true;
	}

	@Override
	public Class<BaseExploreResponse<?>> provideExploreResponseClass() {
		// Returns null because chat loads no explore response through this type.
		return null;
	}
}
