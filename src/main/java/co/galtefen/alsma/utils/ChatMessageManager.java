/*
 * Stores outgoing chat messages in the default Realm and schedules SendMessagesJob after each add
 * or update so pending messages get sent. Every method opens its own Realm instance and closes it
 * in a finally block, so no Realm state outlives a call, and the single instance holds no fields.
 */
package co.galtefen.alsma.utils;

import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.data.service.SendMessagesJob;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

@Deprecated
public class ChatMessageManager {

	private static ChatMessageManager sInstance;

	/**
	 * Created on the first call and reused afterwards.
	 */
	public static ChatMessageManager getInstance() {
		if (sInstance == null) {
			sInstance = new ChatMessageManager();
		}
		return sInstance;
	}

	private ChatMessageManager() {
	}

	public void add(final SynergyChatMessage synergyChatMessage) {
		Realm realm = Realm.getDefaultInstance();
		try {
			realm.executeTransaction((realm2) -> realm2.insert(synergyChatMessage));
		} finally {
			realm.close();
		}
		SendMessagesJob.scheduleJobIfAbsent();
	}

	/**
	 * An update is a delete by guid followed by a fresh insert, done in two separate transactions.
	 */
	public void update(SynergyChatMessage synergyChatMessage) {
		removeIfContain(synergyChatMessage);
		Realm realm = Realm.getDefaultInstance();
		try {
			realm.executeTransaction((realm2) -> realm2.insert(synergyChatMessage));
		} finally {
			realm.close();
		}
		SendMessagesJob.scheduleJobIfAbsent();
	}

	public void clear() {
		Realm realm = Realm.getDefaultInstance();
		try {
			realm.executeTransaction((realm2) -> {
				RealmResults<SynergyChatMessage> msg = realm2.where(SynergyChatMessage.class).findAll();
				msg.deleteAllFromRealm();
			});
		} finally {
			realm.close();
		}
	}

	/**
	 * copyFromRealm detaches the results, so the returned list stays usable after the Realm is
	 * closed.
	 */
	public List<SynergyChatMessage> getPendingMessages() {
		Realm realm = Realm.getDefaultInstance();
		try {
			return realm.copyFromRealm(realm.where(SynergyChatMessage.class).findAll());
		} finally {
			realm.close();
		}
	}

	/**
	 * Deletes the first stored message whose non-null guid equals the given one and reports
	 * whether one matched; validity is checked again inside the transaction before deleting.
	 */
	public boolean removeIfContain(SynergyChatMessage synergyChatMessage) {
		Realm realm = Realm.getDefaultInstance();
		try {
			RealmResults<SynergyChatMessage> messages = realm.where(SynergyChatMessage.class).findAll();
			if (messages.isEmpty()) {
				return false;
			}
			for (int i = 0; i < messages.size(); i++) {
				SynergyChatMessage message = messages.get(i);
				if (message.isValid() && message.getGuid() != null && message.getGuid().equals(synergyChatMessage.getGuid())) {
					final int position = i;
					realm.executeTransaction((realm2) -> {
						if (message.isValid()) {
							messages.deleteFromRealm(position);
						}
					});
					return true;
				}
			}
			return false;
		} finally {
			realm.close();
		}
	}
}
