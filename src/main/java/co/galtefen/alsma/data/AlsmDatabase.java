/*
 * Wraps Realm storage for chat, UI-text, alert and preference data. The constructor must run
 * first, because it initialises Realm and sets the default configuration that every method opens
 * through Realm.getDefaultInstance(). Writes run inside executeTransaction, using insertOrUpdate,
 * copy, or delete-then-insert. Reads return either detached copies from copyFromRealm or live
 * managed objects, some wrapped in an RxJava Observable or Single. Methods that return live
 * objects leave their instance open, so those objects stay readable.
 */
package co.galtefen.alsma.data;

import android.content.Context;

import co.galtefen.alsma.data.models.chat.LastTimeOnline;
import co.galtefen.alsma.data.models.chat.OfflineChatMessage;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.data.models.chat.view.StreamViewState;
import co.galtefen.alsma.data.models.ui_texts.LangsEntity;
import co.galtefen.alsma.data.models.ui_texts.MsiAlertTypeEntity;
import co.galtefen.alsma.data.models.ui_texts.MsiTypeEntity;
import co.galtefen.alsma.data.models.ui_texts.StringResource;
import co.galtefen.alsma.data.response.InstancePreferences;

import com.annimon.stream.Stream;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Single;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AlsmDatabase {

    public AlsmDatabase(Context context) {
        Realm.init(context);

        // With schema version 2 and deleteRealmIfMigrationNeeded, a stored schema that differs
        // causes the whole database to be deleted rather than migrated, and every cached record is
        // lost.
        RealmConfiguration configuration = new RealmConfiguration.Builder().schemaVersion(2).deleteRealmIfMigrationNeeded().build();
        Realm.setDefaultConfiguration(configuration);
    }

    public <T extends RealmModel> void insertRecords(List<T> list) {
        // A null list is ignored. An empty list still opens a transaction that writes nothing.
        if (list == null) return;
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(rlm -> {
                // insertOrUpdate overwrites a row whose primary key already exists instead of
                // failing on the duplicate.
                rlm.insertOrUpdate(list);
            });
        }
    }

    public <T extends RealmModel> void insertOrUpdateRecord(T record) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(rlm -> {
                rlm.insertOrUpdate(record);
            });
        }
    }

    public void removeMessagesForStream(final long streamId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // streamId is matched against the messages' mGroupId field, and every matching message
            // is deleted within the same transaction.
            realm.executeTransaction(rlm -> {
                RealmResults<SynergyChatMessage> messages = rlm.where(SynergyChatMessage.class)
                        .equalTo("mGroupId", streamId).findAll();
                messages.deleteAllFromRealm();
            });
        }
    }

    public Observable<StringResource> getStringResourceById(long id, long languageId){
        // This instance is not closed, so the returned live object stays valid. findFirst gives
        // null when no row matches both the id and the language.
        return Observable.fromCallable(() -> {
            Realm realm = Realm.getDefaultInstance();
            return realm.where(StringResource.class)
                    .equalTo(StringResource.ItemRow.id.name(), id)
                    .equalTo(StringResource.ItemRow.language_id.name(), languageId)
                    .findFirst();
        });
    }

    public Observable<MsiTypeEntity> getMsiTypeByString(String symbolicName){
        // The field name comes from StringResource.ItemRow, so MsiTypeEntity needs a field with
        // that same name.
        return Observable.fromCallable(() -> Realm.getDefaultInstance().where(MsiTypeEntity.class)
                .equalTo(StringResource.ItemRow.symbolic_name.name(), symbolicName)
                .findFirst());
    }

    public <T extends RealmModel> Observable<RealmList<T>> getRecords(Class<T> request) {
        return Observable.fromCallable(() -> {
            return Realm.getDefaultInstance().where(request).findAll();
        }).map(results -> {
            // The new RealmList is an unmanaged container, but the elements added to it are still
            // the live managed results.
            RealmList<T> realmList = new RealmList<>();
            realmList.addAll(results);
            return realmList;
        });
    }

    public <T extends RealmModel> List<T> getRecordsList(Class<T> request){
        Realm realm = Realm.getDefaultInstance();
        // Returns live RealmResults from an instance left open. getRecordsListCopy is the variant
        // that returns detached copies.
        return realm.where(request).findAll();
    }

    public <T extends RealmModel> List<T> getRecordsListCopy(Class<T> request){
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmResults<T> result = realm.where(request).findAll();
            // copyFromRealm detaches the objects before try-with-resources closes the instance, so
            // the returned list stays usable afterwards.
            return realm.copyFromRealm(result);
        }
    }


    public <T extends RealmModel> Single<T> getRecord(Class<T> request) {
        return Single.fromCallable(() -> {
            Realm realm = Realm.getDefaultInstance();
            RealmResults<T> result = realm.where(request).findAll();
            // An empty table yields null. With several rows, only the first one found is returned.
            if (!(result.size() == 0)) {
                return result.get(0);
            }
            return null;
        });
    }

    public <T extends RealmModel> void replaceRecord(T record) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(rlm -> {
                // Every stored row of the record's runtime class is deleted before the copy, so
                // copyToRealm never meets an existing primary key and the table ends up holding
                // just this record.
                RealmResults<T> loadedRecords = rlm.where((Class<T>) record.getClass()).findAll();
                loadedRecords.deleteAllFromRealm();
                rlm.copyToRealm(record);
            });
        }
    }

    public Observable<List<MsiAlertTypeEntity>> getAllAlerts() {
        return Observable.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                return realm.copyFromRealm(realm.where(MsiAlertTypeEntity.class).findAll());
            }
        }).subscribeOn(Schedulers.newThread());
    }

    public Observable<List<MsiAlertTypeEntity>> getPredefinedAlerts() {
        return getAllAlerts()
                .map(msiAlertTypeEntities -> Stream.of(msiAlertTypeEntities)
                        .filter(value -> value.getSeconds() != null)
                        .collect(ArrayList::new, List::add));
    }

    public Action1<InstancePreferences> saveInstancePreferences() {
        // The write happens only when the returned action is invoked. Deleting first leaves the
        // just-inserted preferences as the only stored row.
        return instancePreferences -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(rlm -> {
                    RealmResults<InstancePreferences> loadedRecords = rlm.where(InstancePreferences.class).findAll();
                    loadedRecords.deleteAllFromRealm();
                    rlm.insert(instancePreferences);
                });
            }
        };
    }

    public SynergyStream getStreamCopyById(String streamId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            SynergyStream realmStream = realm.where(SynergyStream.class)
                    .equalTo("mId", Long.valueOf(streamId)).findFirst();
            if (realmStream == null) return null;
            return realm.copyFromRealm(realmStream);
        }
    }

    public List<SynergyChatMessage> getMessagesForStream(final String streamId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmResults<SynergyChatMessage> messages = realm.where(SynergyChatMessage.class)
                    .equalTo("mGroupId", Long.valueOf(streamId)).findAll();
            // No matching messages gives Collections.emptyList(), which is immutable, instead of
            // an empty copy.
            if (!messages.isEmpty()) return realm.copyFromRealm(messages);
            return Collections.emptyList();
        }
    }

    public List<LangsEntity> getLangsEntities() {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.copyFromRealm(realm.where(LangsEntity.class).findAll());
        }
    }

    /**
     * Empties the five chat-related tables in one transaction, so an exception cancels every
     * deletion and no table is left partly cleared.
     */
    void clearChatCache() {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(rlm -> {
                rlm.where(SynergyChatMessage.class).findAll().deleteAllFromRealm();
                rlm.where(SynergyStream.class).findAll().deleteAllFromRealm();
                rlm.where(OfflineChatMessage.class).findAll().deleteAllFromRealm();
                rlm.where(StreamViewState.class).findAll().deleteAllFromRealm();
                rlm.where(LastTimeOnline.class).findAll().deleteAllFromRealm();
            });
        }
    }
}
