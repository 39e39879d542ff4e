/*
 * Trims the stored chat messages of one group once they exceed 5,000. checkMessages starts an
 * asynchronous query sorted newest first, and the listener acts once the results have loaded.
 * mRealm is shared state: the listener uses the Realm passed to the latest checkMessages call.
 */
package co.galtefen.alsma.data.data_providers.chat;

import co.galtefen.alsma.data.models.chat.SynergyChatMessage;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

class ChatDatabaseSizeController {

    private Realm mRealm;


    private OrderedRealmCollectionChangeListener<RealmResults<SynergyChatMessage>> messagesCallback = new OrderedRealmCollectionChangeListener<RealmResults<SynergyChatMessage>>() {
        @Override
        public void onChange(RealmResults<SynergyChatMessage> results, OrderedCollectionChangeSet changeSet) {
            if (results.isLoaded()) {
                // Removing the listener makes the trim run once per checkMessages call, and keeps
                // its own deletions from firing it again.
                results.removeChangeListener(messagesCallback);
            }
            if (results.isLoaded() && results.size() > 5_000) {
                mRealm.beginTransaction();
                int lastIndex = results.size() - 1;
                // At least 200 rows go. With 5,300 rows, max(300, 200) = 300 are deleted, leaving
                // 5,000. With 5,050 rows, max(50, 200) = 200 are deleted, leaving 4,850.
                int itemsToDelete = Math.max(results.size() - 5_000, 200);
                // delete the oldest messages from the end of the date-descending list
                for (int i = lastIndex; i > lastIndex - itemsToDelete; i--) {
                    results.deleteFromRealm(i);
                }
                mRealm.commitTransaction();
            }
        }
    };

    void checkMessages(Realm realm, long groupId) {
        mRealm = realm;
        realm.where(SynergyChatMessage.class)
                .equalTo("mGroupId", groupId)
                .findAllSortedAsync("mDate", Sort.DESCENDING)
                .addChangeListener(messagesCallback);
    }

}
