/*
 * Backs a persisted LastTimeOnline record with a database row, so every field read or write goes
 * to the table instead of to Java fields. The accessors reach the row through proxyState, which
 * holds the Realm and Row, and through the column indexes kept in LastTimeOnlineColumnInfo; both
 * are filled once by realm$injectObjectContext and must be present before any accessor runs.
 * Static helpers describe the table schema, build managed objects from a JSONObject or a
 * JsonReader, copy unmanaged graphs into a Realm, bulk-insert rows with native table calls, and
 * make depth-limited unmanaged copies. An identity-keyed cache map is threaded through the copy,
 * insert and detach recursion, so a shared child is written or copied only once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import co.galtefen.alsma.data.models.chat.LastTimeOnline;
import co.galtefen.alsma.data.models.chat.factory.StreamUsersActualDtPair;
import co.galtefen.alsma.utils.RealmString;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy subclass that stands in for LastTimeOnline once an object is managed. It overrides each
 * field through the realmGet$/realmSet$ pairs of LastTimeOnlineRealmProxyInterface, so callers
 * holding a LastTimeOnline reference transparently read and write the underlying row. Seven fields
 * are integers and two are lists of links, which gives nine persisted properties in total.
 */
@SuppressWarnings("all")
public class LastTimeOnlineRealmProxy extends LastTimeOnline
    implements RealmObjectProxy, LastTimeOnlineRealmProxyInterface {

    /**
     * Caches the table column index of each of the nine persisted properties, so accessors can
     * address a column by number instead of looking it up by name on every call.
     */
    static final class LastTimeOnlineColumnInfo extends ColumnInfo {
        /**
         * Each field below is a column index returned by addColumnDetails for the property of the
         * same name. Until one is assigned, it holds Java's default of 0.
         */
        long indexIndex;
        long mStreamsLastActualDtIndex;
        long mLastSeqIdIndex;
        long mLastTimeOnlineIndex;
        long mLastTimeOfflineIndex;
        long mLastActualDtForUsersIndex;
        long streamsWithUpdatedUsersIndex;
        long streamsActualDtPairsIndex;
        long mLastMessageActualDtIndex;

        LastTimeOnlineColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity passed up is 9, matching the nine addColumnDetails calls that follow;
            // adding a property means raising it and adding a field and a call.
            super(9);
            // The name looked up here must equal the one given to OsObjectSchemaInfo.Builder in
            // createExpectedObjectSchemaInfo; otherwise no schema entry is found for these
            // columns.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LastTimeOnline");
            this.indexIndex = addColumnDetails("index", objectSchemaInfo);
            this.mStreamsLastActualDtIndex = addColumnDetails("mStreamsLastActualDt", objectSchemaInfo);
            this.mLastSeqIdIndex = addColumnDetails("mLastSeqId", objectSchemaInfo);
            this.mLastTimeOnlineIndex = addColumnDetails("mLastTimeOnline", objectSchemaInfo);
            this.mLastTimeOfflineIndex = addColumnDetails("mLastTimeOffline", objectSchemaInfo);
            this.mLastActualDtForUsersIndex = addColumnDetails("mLastActualDtForUsers", objectSchemaInfo);
            this.streamsWithUpdatedUsersIndex = addColumnDetails("streamsWithUpdatedUsers", objectSchemaInfo);
            this.streamsActualDtPairsIndex = addColumnDetails("streamsActualDtPairs", objectSchemaInfo);
            this.mLastMessageActualDtIndex = addColumnDetails("mLastMessageActualDt", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class receives the mutability flag,
         * then copy(src, this) transfers every index field.
         */
        LastTimeOnlineColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new LastTimeOnlineColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final LastTimeOnlineColumnInfo src = (LastTimeOnlineColumnInfo) rawSrc;
            final LastTimeOnlineColumnInfo dst = (LastTimeOnlineColumnInfo) rawDst;
            dst.indexIndex = src.indexIndex;
            dst.mStreamsLastActualDtIndex = src.mStreamsLastActualDtIndex;
            dst.mLastSeqIdIndex = src.mLastSeqIdIndex;
            dst.mLastTimeOnlineIndex = src.mLastTimeOnlineIndex;
            dst.mLastTimeOfflineIndex = src.mLastTimeOfflineIndex;
            dst.mLastActualDtForUsersIndex = src.mLastActualDtForUsersIndex;
            dst.streamsWithUpdatedUsersIndex = src.streamsWithUpdatedUsersIndex;
            dst.streamsActualDtPairsIndex = src.streamsActualDtPairsIndex;
            dst.mLastMessageActualDtIndex = src.mLastMessageActualDtIndex;
        }
    }

    /**
     * Built once when the class loads and shared by all callers of getExpectedObjectSchemaInfo. It
     * is declared before the static block, so it is initialised first.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    private static final List<String> FIELD_NAMES;
    static {
        // The names are listed in the same order as the properties in
        // createExpectedObjectSchemaInfo and the fields of LastTimeOnlineColumnInfo.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("index");
        fieldNames.add("mStreamsLastActualDt");
        fieldNames.add("mLastSeqId");
        fieldNames.add("mLastTimeOnline");
        fieldNames.add("mLastTimeOffline");
        fieldNames.add("mLastActualDtForUsers");
        fieldNames.add("streamsWithUpdatedUsers");
        fieldNames.add("streamsActualDtPairs");
        fieldNames.add("mLastMessageActualDt");
        // Wrapped as unmodifiable so that callers of getFieldNames cannot alter the shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Assigned only in realm$injectObjectContext. It is null before that, and every accessor
     * dereferences it.
     */
    private LastTimeOnlineColumnInfo columnInfo;
    /**
     * Holds the Realm, Row, default-value flag and excluded field names. It is null until
     * realm$injectObjectContext runs, and that method uses the null check to run only once.
     */
    private ProxyState<LastTimeOnline> proxyState;
    /**
     * Lazily created wrapper around the row's link list. It is reused on later calls to
     * realmGet$streamsWithUpdatedUsers, so those calls return the same RealmList instance.
     */
    private RealmList<RealmString> streamsWithUpdatedUsersRealmList;
    /**
     * Lazily created wrapper for the second link list, with the same reuse rule as the field
     * above.
     */
    private RealmList<StreamUsersActualDtPair> streamsActualDtPairsRealmList;

    /**
     * Dereferences proxyState directly, so realm$injectObjectContext must already have run for
     * this instance. The call switches the setters out of their under-construction branch;
     * afterwards they validate the Realm and write to the row immediately.
     */
    LastTimeOnlineRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // BaseRealm.objectContext is read with get(), so the context must have been populated on
        // this same thread before the proxy is built.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LastTimeOnlineColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<LastTimeOnline>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made while the object is still under construction
        // reach the row (see realmSet$index).
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names listed here are skipped by the list setters during construction, so list data
        // supplied separately is not overwritten.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public long realmGet$index() {
        // checkIfValid fails fast when the Realm can no longer be used from here, for example
        // after it has been closed, before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.indexIndex);
    }

    public void realmSet$index(long value) {
        // While the object is still being constructed, a write is either dropped or sent through
        // the row's table at the row's index. After construction, it goes straight to the row.
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, assignments made during construction are
            // silently discarded, so the row keeps whatever was set for it elsewhere.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes by table, column and row index rather than through Row.setLong. The Realm is
            // not validated on this path.
            row.getTable().setLong(columnInfo.indexIndex, row.getIndex(), value, true);
            return;
        }

        // Normal path after construction: the Realm is validated, then the row is written.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.indexIndex, value);
    }

    @SuppressWarnings("cast")
    public Long realmGet$mStreamsLastActualDt() {
        proxyState.getRealm$realm().checkIfValid();
        // isNull must be checked first because getLong on a null cell cannot return a Long null.
        if (proxyState.getRow$realm().isNull(columnInfo.mStreamsLastActualDtIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.mStreamsLastActualDtIndex);
    }

    /**
     * Follows the same construction and default-value rules as realmSet$index. In addition, a null
     * argument becomes a null cell instead of a number.
     */
    public void realmSet$mStreamsLastActualDt(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // During construction a null value is stored with setNull at the table level, matching
            // the setLong call in the other branch.
            if (value == null) {
                row.getTable().setNull(columnInfo.mStreamsLastActualDtIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.mStreamsLastActualDtIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Outside construction, null clears the cell through the row and any other value is stored
        // as a long.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mStreamsLastActualDtIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.mStreamsLastActualDtIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Long realmGet$mLastSeqId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.mLastSeqIdIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.mLastSeqIdIndex);
    }

    /**
     * Same pattern as realmSet$mStreamsLastActualDt, applied to the mLastSeqId column.
     */
    public void realmSet$mLastSeqId(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mLastSeqIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.mLastSeqIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mLastSeqIdIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.mLastSeqIdIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Long realmGet$mLastTimeOnline() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.mLastTimeOnlineIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.mLastTimeOnlineIndex);
    }

    /**
     * Same construction, default-value and null handling as the other nullable Long setters,
     * applied to mLastTimeOnline.
     */
    public void realmSet$mLastTimeOnline(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mLastTimeOnlineIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.mLastTimeOnlineIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mLastTimeOnlineIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.mLastTimeOnlineIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Long realmGet$mLastTimeOffline() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.mLastTimeOfflineIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.mLastTimeOfflineIndex);
    }

    /**
     * Writes mLastTimeOffline under the same rules as the other nullable Long setters.
     */
    public void realmSet$mLastTimeOffline(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mLastTimeOfflineIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.mLastTimeOfflineIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mLastTimeOfflineIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.mLastTimeOfflineIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Long realmGet$mLastActualDtForUsers() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.mLastActualDtForUsersIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.mLastActualDtForUsersIndex);
    }

    /**
     * Writes mLastActualDtForUsers under the same rules as the other nullable Long setters.
     */
    public void realmSet$mLastActualDtForUsers(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mLastActualDtForUsersIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.mLastActualDtForUsersIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mLastActualDtForUsersIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.mLastActualDtForUsersIndex, value);
        }
    }

    /**
     * Returns a live RealmList view of the row's link list. Changes made through it are written to
     * the database, not to a detached Java list.
     */
    public RealmList<RealmString> realmGet$streamsWithUpdatedUsers() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (streamsWithUpdatedUsersRealmList != null) {
            return streamsWithUpdatedUsersRealmList;
        } else {
            // The link list is fetched only on the first call; after that the cached wrapper is
            // returned, even if the list contents have changed since.
            OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.streamsWithUpdatedUsersIndex);
            // The wrapper is bound to this proxy's Realm, so items read from it are managed
            // objects of that Realm.
            streamsWithUpdatedUsersRealmList = new RealmList<RealmString>(RealmString.class, osList, proxyState.getRealm$realm());
            return streamsWithUpdatedUsersRealmList;
        }
    }

    /**
     * Replaces the entire link list with the given elements. During construction it may first copy
     * unmanaged elements into the Realm. Afterwards every element must be a valid managed object
     * of this same Realm instance.
     */
    public void realmSet$streamsWithUpdatedUsers(RealmList<RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject adds this name when the JSON carries the key. The
            // construction-time assignment is then ignored, and the JSON array fills the list
            // afterwards.
            if (proxyState.getExcludeFields$realm().contains("streamsWithUpdatedUsers")) {
                return;
            }
            // Only during construction is an unmanaged list converted: each unmanaged item is
            // copied into the Realm with copyToRealm, while null and already-managed items are
            // kept as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmString> original = value;
                // A new list is built so that the caller's list is left untouched; its unmanaged
                // items are not replaced in place.
                value = new RealmList<RealmString>();
                for (RealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // The existing links are cleared before the new elements are checked. If an element fails
        // a check, the elements before it stay linked and the old contents are gone.
        OsList links = proxyState.getRow$realm().getLinkList(columnInfo.streamsWithUpdatedUsersIndex);
        links.removeAll();
        // A null value leaves the list empty rather than null, because a link-list column always
        // exists on the row.
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            // Outside construction, no conversion happens. An unmanaged element, or a managed one
            // that has been deleted, throws IllegalArgumentException here.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Compares Realm instances by reference. An object from another Realm instance is
            // rejected even when both open the same file.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // A link is stored as the target row's index in its own table.
            links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Live, cached view of the streamsActualDtPairs link list. It works like
     * realmGet$streamsWithUpdatedUsers.
     */
    public RealmList<StreamUsersActualDtPair> realmGet$streamsActualDtPairs() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (streamsActualDtPairsRealmList != null) {
            return streamsActualDtPairsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.streamsActualDtPairsIndex);
            streamsActualDtPairsRealmList = new RealmList<StreamUsersActualDtPair>(StreamUsersActualDtPair.class, osList, proxyState.getRealm$realm());
            return streamsActualDtPairsRealmList;
        }
    }

    /**
     * Replaces the streamsActualDtPairs links. It follows the same construction, exclusion,
     * conversion and validation rules as realmSet$streamsWithUpdatedUsers.
     */
    public void realmSet$streamsActualDtPairs(RealmList<StreamUsersActualDtPair> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("streamsActualDtPairs")) {
                return;
            }
            // Unmanaged StreamUsersActualDtPair items are copied into the Realm one by one; null
            // and managed items are added unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<StreamUsersActualDtPair> original = value;
                value = new RealmList<StreamUsersActualDtPair>();
                for (StreamUsersActualDtPair item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // Clearing comes before validation, so a rejected element leaves a partially filled list.
        OsList links = proxyState.getRow$realm().getLinkList(columnInfo.streamsActualDtPairsIndex);
        links.removeAll();
        if (value == null) {
            return;
        }
        // Each element must be managed, valid and owned by this exact Realm instance, or an
        // IllegalArgumentException is thrown.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    public Long realmGet$mLastMessageActualDt() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.mLastMessageActualDtIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.mLastMessageActualDtIndex);
    }

    /**
     * Writes mLastMessageActualDt under the same rules as the other nullable Long setters.
     */
    public void realmSet$mLastMessageActualDt(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mLastMessageActualDtIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.mLastMessageActualDtIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mLastMessageActualDtIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.mLastMessageActualDtIndex, value);
        }
    }

    /**
     * Describes the table the Realm expects for this class. It has seven integer properties, plus
     * two LIST link properties pointing at the RealmString and StreamUsersActualDtPair classes.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("LastTimeOnline");
        // index is the only integer property whose last two flags are true; the JSON readers
        // likewise refuse a null index. The other integer properties pass false for all three
        // flags and accept null.
        builder.addPersistedProperty("index", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty("mStreamsLastActualDt", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("mLastSeqId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("mLastTimeOnline", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("mLastTimeOffline", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("mLastActualDtForUsers", RealmFieldType.INTEGER, false, false, false);
        // A LIST link property stores references to rows of the named class, not embedded values.
        builder.addPersistedLinkProperty("streamsWithUpdatedUsers", RealmFieldType.LIST, "RealmString");
        builder.addPersistedLinkProperty("streamsActualDtPairs", RealmFieldType.LIST, "StreamUsersActualDtPair");
        builder.addPersistedProperty("mLastMessageActualDt", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built once at class load; the same instance is returned on every call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indexes against a concrete schema, which is why the result depends on the
     * OsSchemaInfo passed in.
     */
    public static LastTimeOnlineColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LastTimeOnlineColumnInfo(schemaInfo);
    }

    /**
     * The table name is the class name with a "class_" prefix.
     */
    public static String getTableName() {
        return "class_LastTimeOnline";
    }

    /**
     * Returns the shared unmodifiable list, in schema order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a managed object and fills it from a JSONObject; keys that are absent leave their
     * fields as they are. No existing row is looked up here, and update is only passed on to the
     * nested list items. Example: {"index":3,"mLastSeqId":null,"streamsActualDtPairs":[{}]} sets
     * index to 3 and mLastSeqId to null, then clears streamsActualDtPairs and appends one nested
     * pair.
     */
    @SuppressWarnings("cast")
    public static LastTimeOnline createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Holds at most the two list names. A list key present in the JSON is excluded from
        // construction-time assignment, because the JSON array fills that list below.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("streamsWithUpdatedUsers")) {
            excludeFields.add("streamsWithUpdatedUsers");
        }
        if (json.has("streamsActualDtPairs")) {
            excludeFields.add("streamsActualDtPairs");
        }
        // The object is created with true where copy passes false, and with the exclusion list
        // built above.
        LastTimeOnline obj = realm.createObjectInternal(LastTimeOnline.class, true, excludeFields);

        final LastTimeOnlineRealmProxyInterface objProxy = (LastTimeOnlineRealmProxyInterface) obj;
        if (json.has("index")) {
            // index is a required column, so a JSON null is rejected with IllegalArgumentException
            // instead of being stored.
            if (json.isNull("index")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'index' to null.");
            } else {
                // getLong throws JSONException if the value is not convertible to a number.
                objProxy.realmSet$index((long) json.getLong("index"));
            }
        }
        if (json.has("mStreamsLastActualDt")) {
            // For the nullable integers, an explicit JSON null stores null; a missing key leaves
            // the field untouched.
            if (json.isNull("mStreamsLastActualDt")) {
                objProxy.realmSet$mStreamsLastActualDt(null);
            } else {
                objProxy.realmSet$mStreamsLastActualDt((long) json.getLong("mStreamsLastActualDt"));
            }
        }
        if (json.has("mLastSeqId")) {
            if (json.isNull("mLastSeqId")) {
                objProxy.realmSet$mLastSeqId(null);
            } else {
                objProxy.realmSet$mLastSeqId((long) json.getLong("mLastSeqId"));
            }
        }
        if (json.has("mLastTimeOnline")) {
            if (json.isNull("mLastTimeOnline")) {
                objProxy.realmSet$mLastTimeOnline(null);
            } else {
                objProxy.realmSet$mLastTimeOnline((long) json.getLong("mLastTimeOnline"));
            }
        }
        if (json.has("mLastTimeOffline")) {
            if (json.isNull("mLastTimeOffline")) {
                objProxy.realmSet$mLastTimeOffline(null);
            } else {
                objProxy.realmSet$mLastTimeOffline((long) json.getLong("mLastTimeOffline"));
            }
        }
        if (json.has("mLastActualDtForUsers")) {
            if (json.isNull("mLastActualDtForUsers")) {
                objProxy.realmSet$mLastActualDtForUsers(null);
            } else {
                objProxy.realmSet$mLastActualDtForUsers((long) json.getLong("mLastActualDtForUsers"));
            }
        }
        // JSON null for a list goes through the setter, which leaves the list empty.
        if (json.has("streamsWithUpdatedUsers")) {
            if (json.isNull("streamsWithUpdatedUsers")) {
                objProxy.realmSet$streamsWithUpdatedUsers(null);
            } else {
                // Clearing first means the JSON array replaces the list's contents rather than
                // being appended to them.
                objProxy.realmGet$streamsWithUpdatedUsers().clear();
                JSONArray array = json.getJSONArray("streamsWithUpdatedUsers");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element must be a JSON object; getJSONObject throws JSONException
                    // otherwise. Each one is created as its own managed row.
                    RealmString item = RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$streamsWithUpdatedUsers().add(item);
                }
            }
        }
        // Same replace-or-empty handling as the list above, applied to streamsActualDtPairs.
        if (json.has("streamsActualDtPairs")) {
            if (json.isNull("streamsActualDtPairs")) {
                objProxy.realmSet$streamsActualDtPairs(null);
            } else {
                objProxy.realmGet$streamsActualDtPairs().clear();
                JSONArray array = json.getJSONArray("streamsActualDtPairs");
                for (int i = 0; i < array.length(); i++) {
                    StreamUsersActualDtPair item = StreamUsersActualDtPairRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$streamsActualDtPairs().add(item);
                }
            }
        }
        // Last nullable integer, handled like the others.
        if (json.has("mLastMessageActualDt")) {
            if (json.isNull("mLastMessageActualDt")) {
                objProxy.realmSet$mLastMessageActualDt(null);
            } else {
                objProxy.realmSet$mLastMessageActualDt((long) json.getLong("mLastMessageActualDt"));
            }
        }
        // The returned object is already managed; it was created by createObjectInternal.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged LastTimeOnline, then copies the whole
     * graph into the Realm in one step at the end. Keys may come in any order, and unknown keys
     * are skipped.
     */
    @SuppressWarnings("cast")
    public static LastTimeOnline createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // A plain model instance, not a proxy, so the realmSet$ calls below set ordinary fields
        // until copyToRealm runs.
        final LastTimeOnline obj = new LastTimeOnline();
        final LastTimeOnlineRealmProxyInterface objProxy = (LastTimeOnlineRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; otherwise beginObject throws.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("index")) {
                // peek lets a null be detected without consuming it, so the null branches call
                // skipValue to move past it.
                if (reader.peek() == JsonToken.NULL) {
                    // The null is consumed before the exception is thrown, so the reader is past
                    // the value when the error surfaces.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'index' to null.");
                } else {
                    // nextLong throws if the token is not a number or does not fit in a long.
                    objProxy.realmSet$index((long) reader.nextLong());
                }
            } else if (name.equals("mStreamsLastActualDt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mStreamsLastActualDt(null);
                } else {
                    objProxy.realmSet$mStreamsLastActualDt((long) reader.nextLong());
                }
            } else if (name.equals("mLastSeqId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mLastSeqId(null);
                } else {
                    objProxy.realmSet$mLastSeqId((long) reader.nextLong());
                }
            } else if (name.equals("mLastTimeOnline")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mLastTimeOnline(null);
                } else {
                    objProxy.realmSet$mLastTimeOnline((long) reader.nextLong());
                }
            } else if (name.equals("mLastTimeOffline")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mLastTimeOffline(null);
                } else {
                    objProxy.realmSet$mLastTimeOffline((long) reader.nextLong());
                }
            } else if (name.equals("mLastActualDtForUsers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mLastActualDtForUsers(null);
                } else {
                    objProxy.realmSet$mLastActualDtForUsers((long) reader.nextLong());
                }
            } else if (name.equals("streamsWithUpdatedUsers")) {
                // A JSON null for a list stores null in the unmanaged object; copyToRealm then
                // handles that field.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$streamsWithUpdatedUsers(null);
                } else {
                    // A fresh list is installed before reading, so elements are appended to an
                    // empty list and not to any initial value.
                    objProxy.realmSet$streamsWithUpdatedUsers(new RealmList<RealmString>());
                    // Each array element is parsed by the nested proxy's createUsingJsonStream,
                    // which consumes exactly one object per loop pass.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmString item = RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$streamsWithUpdatedUsers().add(item);
                    }
                    // endArray must match the earlier beginArray, or the reader throws.
                    reader.endArray();
                }
            } else if (name.equals("streamsActualDtPairs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$streamsActualDtPairs(null);
                } else {
                    objProxy.realmSet$streamsActualDtPairs(new RealmList<StreamUsersActualDtPair>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        StreamUsersActualDtPair item = StreamUsersActualDtPairRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$streamsActualDtPairs().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("mLastMessageActualDt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mLastMessageActualDt(null);
                } else {
                    objProxy.realmSet$mLastMessageActualDt((long) reader.nextLong());
                }
            } else {
                // Skipping unknown values keeps the reader aligned on the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader is left just after this object.
        reader.endObject();
        // The unmanaged graph, including both lists, is copied into the Realm here and the managed
        // copy is returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed equivalent of object in realm. An object that is already managed in a
     * Realm with the same path is returned unchanged. An object managed on another thread is
     * rejected. Anything else is taken from the cache or copied.
     */
    public static LastTimeOnline copyOrUpdate(Realm realm, LastTimeOnline object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            // Thread ids are compared first, so an object from another thread's Realm is refused
            // even when the paths match.
            if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path means same database file, so no copy is needed. An object managed in a
            // different file on this thread falls through and is copied.
            if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to copies made earlier in this operation, so an object
        // reached twice is copied once.
        RealmModel cachedRealmModel = cache.get(object);
        if (cachedRealmModel != null) {
            return (LastTimeOnline) cachedRealmModel;
        } else {
            // copy repeats the cache lookup before it creates anything.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row and copies every field of newObject into it. Scalars are copied first,
     * then both lists element by element through the nested copyOrUpdate, then
     * mLastMessageActualDt. The update flag is only forwarded to the nested calls.
     */
    public static LastTimeOnline copy(Realm realm, LastTimeOnline newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmModel cachedRealmModel = cache.get(newObject);
        if (cachedRealmModel != null) {
            return (LastTimeOnline) cachedRealmModel;
        } else {
            // rejecting default values
            LastTimeOnline realmObject = realm.createObjectInternal(LastTimeOnline.class, false, Collections.<String>emptyList());
            // The copy is registered before any children are processed. If a child leads back to
            // newObject, the lookup finds this copy and recursion stops.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            final LastTimeOnlineRealmProxyInterface realmObjectSource = (LastTimeOnlineRealmProxyInterface) newObject;
            final LastTimeOnlineRealmProxyInterface realmObjectCopy = (LastTimeOnlineRealmProxyInterface) realmObject;

            // The new row is past construction by now, so these setters write straight to it.
            realmObjectCopy.realmSet$index(realmObjectSource.realmGet$index());
            realmObjectCopy.realmSet$mStreamsLastActualDt(realmObjectSource.realmGet$mStreamsLastActualDt());
            realmObjectCopy.realmSet$mLastSeqId(realmObjectSource.realmGet$mLastSeqId());
            realmObjectCopy.realmSet$mLastTimeOnline(realmObjectSource.realmGet$mLastTimeOnline());
            realmObjectCopy.realmSet$mLastTimeOffline(realmObjectSource.realmGet$mLastTimeOffline());
            realmObjectCopy.realmSet$mLastActualDtForUsers(realmObjectSource.realmGet$mLastActualDtForUsers());

            // A null source list is skipped, leaving the new row's list empty.
            RealmList<RealmString> streamsWithUpdatedUsersList = realmObjectSource.realmGet$streamsWithUpdatedUsers();
            if (streamsWithUpdatedUsersList != null) {
                RealmList<RealmString> streamsWithUpdatedUsersRealmList = realmObjectCopy.realmGet$streamsWithUpdatedUsers();
                // The target list is cleared so that its contents become exactly the source list's
                // items, in source order.
                streamsWithUpdatedUsersRealmList.clear();
                for (int i = 0; i < streamsWithUpdatedUsersList.size(); i++) {
                    RealmString streamsWithUpdatedUsersItem = streamsWithUpdatedUsersList.get(i);
                    // Items already copied in this operation are reused, so an item shared by
                    // several parents ends up as one row. For example, an item appearing twice in
                    // the list is copied once and linked twice.
                    RealmString cachestreamsWithUpdatedUsers = (RealmString) cache.get(streamsWithUpdatedUsersItem);
                    if (cachestreamsWithUpdatedUsers != null) {
                        streamsWithUpdatedUsersRealmList.add(cachestreamsWithUpdatedUsers);
                    } else {
                        // Uncached items are copied through the nested proxy, which shares this
                        // same cache map.
                        streamsWithUpdatedUsersRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, (RealmString) streamsWithUpdatedUsersList.get(i), update, cache));
                    }
                }
            }

            RealmList<StreamUsersActualDtPair> streamsActualDtPairsList = realmObjectSource.realmGet$streamsActualDtPairs();
            if (streamsActualDtPairsList != null) {
                RealmList<StreamUsersActualDtPair> streamsActualDtPairsRealmList = realmObjectCopy.realmGet$streamsActualDtPairs();
                streamsActualDtPairsRealmList.clear();
                for (int i = 0; i < streamsActualDtPairsList.size(); i++) {
                    StreamUsersActualDtPair streamsActualDtPairsItem = streamsActualDtPairsList.get(i);
                    StreamUsersActualDtPair cachestreamsActualDtPairs = (StreamUsersActualDtPair) cache.get(streamsActualDtPairsItem);
                    if (cachestreamsActualDtPairs != null) {
                        streamsActualDtPairsRealmList.add(cachestreamsActualDtPairs);
                    } else {
                        streamsActualDtPairsRealmList.add(StreamUsersActualDtPairRealmProxy.copyOrUpdate(realm, (StreamUsersActualDtPair) streamsActualDtPairsList.get(i), update, cache));
                    }
                }
            }

            // Written last; the order here has no effect on the stored result.
            realmObjectCopy.realmSet$mLastMessageActualDt(realmObjectSource.realmGet$mLastMessageActualDt());
            return realmObject;
        }
    }

    /**
     * Writes one object as a new row with direct native table calls, without building proxy
     * objects, and returns the row index. Nested list items are inserted recursively, or resolved
     * from the cache by row index. An object already managed in a Realm with this path is not
     * inserted again; its existing row index is returned.
     */
    public static long insert(Realm realm, LastTimeOnline object, Map<RealmModel, Long> cache) {
        // Only the path is compared here, not the thread.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        final Table table = realm.getTable(LastTimeOnline.class);
        long tableNativePtr = table.getNativePtr();
        LastTimeOnlineColumnInfo columnInfo = (LastTimeOnlineColumnInfo) realm.getSchema().getColumnInfo(LastTimeOnline.class);
        // A new empty row is created unconditionally; there is no lookup for an existing row.
        long rowIndex = OsObject.createRow(table);
        // Cached before the children are handled, so a cycle back to object resolves to this row
        // index instead of inserting again.
        cache.put(object, rowIndex);
        // index is a primitive long, so it is always written. The nullable fields below are
        // written only when they are non-null.
        Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, rowIndex, ((LastTimeOnlineRealmProxyInterface) object).realmGet$index(), false);
        Long realmGet$mStreamsLastActualDt = ((LastTimeOnlineRealmProxyInterface) object).realmGet$mStreamsLastActualDt();
        // A null value is skipped, leaving the new row's cell as it was created.
        if (realmGet$mStreamsLastActualDt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.mStreamsLastActualDtIndex, rowIndex, realmGet$mStreamsLastActualDt, false);
        }
        Long realmGet$mLastSeqId = ((LastTimeOnlineRealmProxyInterface) object).realmGet$mLastSeqId();
        if (realmGet$mLastSeqId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.mLastSeqIdIndex, rowIndex, realmGet$mLastSeqId, false);
        }
        Long realmGet$mLastTimeOnline = ((LastTimeOnlineRealmProxyInterface) object).realmGet$mLastTimeOnline();
        if (realmGet$mLastTimeOnline != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.mLastTimeOnlineIndex, rowIndex, realmGet$mLastTimeOnline, false);
        }
        Long realmGet$mLastTimeOffline = ((LastTimeOnlineRealmProxyInterface) object).realmGet$mLastTimeOffline();
        if (realmGet$mLastTimeOffline != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.mLastTimeOfflineIndex, rowIndex, realmGet$mLastTimeOffline, false);
        }
        Long realmGet$mLastActualDtForUsers = ((LastTimeOnlineRealmProxyInterface) object).realmGet$mLastActualDtForUsers();
        if (realmGet$mLastActualDtForUsers != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.mLastActualDtForUsersIndex, rowIndex, realmGet$mLastActualDtForUsers, false);
        }

        // Each list is rebuilt by appending the row indexes of its items.
        RealmList<RealmString> streamsWithUpdatedUsersList = ((LastTimeOnlineRealmProxyInterface) object).realmGet$streamsWithUpdatedUsers();
        if (streamsWithUpdatedUsersList != null) {
            // An OsList over the new row's list column; addRow below appends links by target row
            // index.
            OsList streamsWithUpdatedUsersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.streamsWithUpdatedUsersIndex);
            for (RealmString streamsWithUpdatedUsersItem : streamsWithUpdatedUsersList) {
                // The cache holds row indexes keyed by object identity, so an item already
                // inserted in this batch is linked without being inserted a second time.
                Long cacheItemIndexstreamsWithUpdatedUsers = cache.get(streamsWithUpdatedUsersItem);
                if (cacheItemIndexstreamsWithUpdatedUsers == null) {
                    // The nested insert creates the item's row, records it in the same cache and
                    // returns its index.
                    cacheItemIndexstreamsWithUpdatedUsers = RealmStringRealmProxy.insert(realm, streamsWithUpdatedUsersItem, cache);
                }
                streamsWithUpdatedUsersOsList.addRow(cacheItemIndexstreamsWithUpdatedUsers);
            }
        }

        RealmList<StreamUsersActualDtPair> streamsActualDtPairsList = ((LastTimeOnlineRealmProxyInterface) object).realmGet$streamsActualDtPairs();
        if (streamsActualDtPairsList != null) {
            OsList streamsActualDtPairsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.streamsActualDtPairsIndex);
            for (StreamUsersActualDtPair streamsActualDtPairsItem : streamsActualDtPairsList) {
                Long cacheItemIndexstreamsActualDtPairs = cache.get(streamsActualDtPairsItem);
                if (cacheItemIndexstreamsActualDtPairs == null) {
                    cacheItemIndexstreamsActualDtPairs = StreamUsersActualDtPairRealmProxy.insert(realm, streamsActualDtPairsItem, cache);
                }
                streamsActualDtPairsOsList.addRow(cacheItemIndexstreamsActualDtPairs);
            }
        }

        // Last nullable integer, written only when non-null.
        Long realmGet$mLastMessageActualDt = ((LastTimeOnlineRealmProxyInterface) object).realmGet$mLastMessageActualDt();
        if (realmGet$mLastMessageActualDt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.mLastMessageActualDtIndex, rowIndex, realmGet$mLastMessageActualDt, false);
        }
        // The caller can use this index to link other rows to the new one.
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table and column indexes are resolved once for the whole iterator.
     * Each element is handled like the single-object insert, but returns nothing.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(LastTimeOnline.class);
        long tableNativePtr = table.getNativePtr();
        LastTimeOnlineColumnInfo columnInfo = (LastTimeOnlineColumnInfo) realm.getSchema().getColumnInfo(LastTimeOnline.class);
        LastTimeOnline object = null;
        while (objects.hasNext()) {
            // Every element must be a LastTimeOnline, or the cast throws ClassCastException.
            object = (LastTimeOnline) objects.next();
            // Objects already in the cache were handled earlier in this batch, or as children of
            // another object, and are skipped.
            if(!cache.containsKey(object)) {
                // Objects already managed in a Realm with this path are only recorded with their
                // existing row index.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // From here on the steps match the single-object insert: a new row, registered in
                // the cache before its fields and children are written.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, rowIndex, ((LastTimeOnlineRealmProxyInterface) object).realmGet$index(), false);
                Long realmGet$mStreamsLastActualDt = ((LastTimeOnlineRealmProxyInterface) object).realmGet$mStreamsLastActualDt();
                if (realmGet$mStreamsLastActualDt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.mStreamsLastActualDtIndex, rowIndex, realmGet$mStreamsLastActualDt, false);
                }
                Long realmGet$mLastSeqId = ((LastTimeOnlineRealmProxyInterface) object).realmGet$mLastSeqId();
                if (realmGet$mLastSeqId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.mLastSeqIdIndex, rowIndex, realmGet$mLastSeqId, false);
                }
                Long realmGet$mLastTimeOnline = ((LastTimeOnlineRealmProxyInterface) object).realmGet$mLastTimeOnline();
                if (realmGet$mLastTimeOnline != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.mLastTimeOnlineIndex, rowIndex, realmGet$mLastTimeOnline, false);
                }
                Long realmGet$mLastTimeOffline = ((LastTimeOnlineRealmProxyInterface) object).realmGet$mLastTimeOffline();
                if (realmGet$mLastTimeOffline != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.mLastTimeOfflineIndex, rowIndex, realmGet$mLastTimeOffline, false);
                }
                Long realmGet$mLastActualDtForUsers = ((LastTimeOnlineRealmProxyInterface) object).realmGet$mLastActualDtForUsers();
                if (realmGet$mLastActualDtForUsers != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.mLastActualDtForUsersIndex, rowIndex, realmGet$mLastActualDtForUsers, false);
                }

                // List items are resolved through the shared cache or inserted recursively, then
                // linked by row index.
                RealmList<RealmString> streamsWithUpdatedUsersList = ((LastTimeOnlineRealmProxyInterface) object).realmGet$streamsWithUpdatedUsers();
                if (streamsWithUpdatedUsersList != null) {
                    OsList streamsWithUpdatedUsersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.streamsWithUpdatedUsersIndex);
                    for (RealmString streamsWithUpdatedUsersItem : streamsWithUpdatedUsersList) {
                        Long cacheItemIndexstreamsWithUpdatedUsers = cache.get(streamsWithUpdatedUsersItem);
                        if (cacheItemIndexstreamsWithUpdatedUsers == null) {
                            cacheItemIndexstreamsWithUpdatedUsers = RealmStringRealmProxy.insert(realm, streamsWithUpdatedUsersItem, cache);
                        }
                        streamsWithUpdatedUsersOsList.addRow(cacheItemIndexstreamsWithUpdatedUsers);
                    }
                }

                RealmList<StreamUsersActualDtPair> streamsActualDtPairsList = ((LastTimeOnlineRealmProxyInterface) object).realmGet$streamsActualDtPairs();
                if (streamsActualDtPairsList != null) {
                    OsList streamsActualDtPairsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.streamsActualDtPairsIndex);
                    for (StreamUsersActualDtPair streamsActualDtPairsItem : streamsActualDtPairsList) {
                        Long cacheItemIndexstreamsActualDtPairs = cache.get(streamsActualDtPairsItem);
                        if (cacheItemIndexstreamsActualDtPairs == null) {
                            cacheItemIndexstreamsActualDtPairs = StreamUsersActualDtPairRealmProxy.insert(realm, streamsActualDtPairsItem, cache);
                        }
                        streamsActualDtPairsOsList.addRow(cacheItemIndexstreamsActualDtPairs);
                    }
                }

                Long realmGet$mLastMessageActualDt = ((LastTimeOnlineRealmProxyInterface) object).realmGet$mLastMessageActualDt();
                if (realmGet$mLastMessageActualDt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.mLastMessageActualDtIndex, rowIndex, realmGet$mLastMessageActualDt, false);
                }
            }
        }
    }

    /**
     * Like insert, but writes explicit nulls for null fields, clears each list before filling it,
     * and recurses through the nested insertOrUpdate. A new row is still created on every call
     * that reaches createRow; no existing row is looked up.
     */
    public static long insertOrUpdate(Realm realm, LastTimeOnline object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(LastTimeOnline.class);
        long tableNativePtr = table.getNativePtr();
        LastTimeOnlineColumnInfo columnInfo = (LastTimeOnlineColumnInfo) realm.getSchema().getColumnInfo(LastTimeOnline.class);
        // A fresh row is created, and its index is cached before any children are visited.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, rowIndex, ((LastTimeOnlineRealmProxyInterface) object).realmGet$index(), false);
        Long realmGet$mStreamsLastActualDt = ((LastTimeOnlineRealmProxyInterface) object).realmGet$mStreamsLastActualDt();
        if (realmGet$mStreamsLastActualDt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.mStreamsLastActualDtIndex, rowIndex, realmGet$mStreamsLastActualDt, false);
        } else {
            // Null fields are written as explicit nulls here, whereas insert skips them.
            Table.nativeSetNull(tableNativePtr, columnInfo.mStreamsLastActualDtIndex, rowIndex, false);
        }
        Long realmGet$mLastSeqId = ((LastTimeOnlineRealmProxyInterface) object).realmGet$mLastSeqId();
        if (realmGet$mLastSeqId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.mLastSeqIdIndex, rowIndex, realmGet$mLastSeqId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mLastSeqIdIndex, rowIndex, false);
        }
        Long realmGet$mLastTimeOnline = ((LastTimeOnlineRealmProxyInterface) object).realmGet$mLastTimeOnline();
        if (realmGet$mLastTimeOnline != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.mLastTimeOnlineIndex, rowIndex, realmGet$mLastTimeOnline, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mLastTimeOnlineIndex, rowIndex, false);
        }
        Long realmGet$mLastTimeOffline = ((LastTimeOnlineRealmProxyInterface) object).realmGet$mLastTimeOffline();
        if (realmGet$mLastTimeOffline != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.mLastTimeOfflineIndex, rowIndex, realmGet$mLastTimeOffline, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mLastTimeOfflineIndex, rowIndex, false);
        }
        Long realmGet$mLastActualDtForUsers = ((LastTimeOnlineRealmProxyInterface) object).realmGet$mLastActualDtForUsers();
        if (realmGet$mLastActualDtForUsers != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.mLastActualDtForUsersIndex, rowIndex, realmGet$mLastActualDtForUsers, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mLastActualDtForUsersIndex, rowIndex, false);
        }

        // The list column of the new row is wrapped and cleared before the items are appended.
        OsList streamsWithUpdatedUsersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.streamsWithUpdatedUsersIndex);
        // removeAll runs even though the row was just created, so the list holds exactly the items
        // added below.
        streamsWithUpdatedUsersOsList.removeAll();
        RealmList<RealmString> streamsWithUpdatedUsersList = ((LastTimeOnlineRealmProxyInterface) object).realmGet$streamsWithUpdatedUsers();
        if (streamsWithUpdatedUsersList != null) {
            for (RealmString streamsWithUpdatedUsersItem : streamsWithUpdatedUsersList) {
                Long cacheItemIndexstreamsWithUpdatedUsers = cache.get(streamsWithUpdatedUsersItem);
                if (cacheItemIndexstreamsWithUpdatedUsers == null) {
                    // Uncached items go through the nested insertOrUpdate, which shares the same
                    // cache.
                    cacheItemIndexstreamsWithUpdatedUsers = RealmStringRealmProxy.insertOrUpdate(realm, streamsWithUpdatedUsersItem, cache);
                }
                streamsWithUpdatedUsersOsList.addRow(cacheItemIndexstreamsWithUpdatedUsers);
            }
        }

        OsList streamsActualDtPairsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.streamsActualDtPairsIndex);
        streamsActualDtPairsOsList.removeAll();
        RealmList<StreamUsersActualDtPair> streamsActualDtPairsList = ((LastTimeOnlineRealmProxyInterface) object).realmGet$streamsActualDtPairs();
        if (streamsActualDtPairsList != null) {
            for (StreamUsersActualDtPair streamsActualDtPairsItem : streamsActualDtPairsList) {
                Long cacheItemIndexstreamsActualDtPairs = cache.get(streamsActualDtPairsItem);
                if (cacheItemIndexstreamsActualDtPairs == null) {
                    cacheItemIndexstreamsActualDtPairs = StreamUsersActualDtPairRealmProxy.insertOrUpdate(realm, streamsActualDtPairsItem, cache);
                }
                streamsActualDtPairsOsList.addRow(cacheItemIndexstreamsActualDtPairs);
            }
        }

        Long realmGet$mLastMessageActualDt = ((LastTimeOnlineRealmProxyInterface) object).realmGet$mLastMessageActualDt();
        if (realmGet$mLastMessageActualDt != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.mLastMessageActualDtIndex, rowIndex, realmGet$mLastMessageActualDt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mLastMessageActualDtIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. Column indexes are resolved once, objects already in the cache
     * or already managed in this Realm are skipped, and the rest get a new row each.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(LastTimeOnline.class);
        long tableNativePtr = table.getNativePtr();
        LastTimeOnlineColumnInfo columnInfo = (LastTimeOnlineColumnInfo) realm.getSchema().getColumnInfo(LastTimeOnline.class);
        LastTimeOnline object = null;
        while (objects.hasNext()) {
            object = (LastTimeOnline) objects.next();
            // Duplicate references to one object in the iterator produce a single row, because the
            // first pass caches it.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.indexIndex, rowIndex, ((LastTimeOnlineRealmProxyInterface) object).realmGet$index(), false);
                Long realmGet$mStreamsLastActualDt = ((LastTimeOnlineRealmProxyInterface) object).realmGet$mStreamsLastActualDt();
                if (realmGet$mStreamsLastActualDt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.mStreamsLastActualDtIndex, rowIndex, realmGet$mStreamsLastActualDt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mStreamsLastActualDtIndex, rowIndex, false);
                }
                Long realmGet$mLastSeqId = ((LastTimeOnlineRealmProxyInterface) object).realmGet$mLastSeqId();
                if (realmGet$mLastSeqId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.mLastSeqIdIndex, rowIndex, realmGet$mLastSeqId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mLastSeqIdIndex, rowIndex, false);
                }
                Long realmGet$mLastTimeOnline = ((LastTimeOnlineRealmProxyInterface) object).realmGet$mLastTimeOnline();
                if (realmGet$mLastTimeOnline != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.mLastTimeOnlineIndex, rowIndex, realmGet$mLastTimeOnline, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mLastTimeOnlineIndex, rowIndex, false);
                }
                Long realmGet$mLastTimeOffline = ((LastTimeOnlineRealmProxyInterface) object).realmGet$mLastTimeOffline();
                if (realmGet$mLastTimeOffline != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.mLastTimeOfflineIndex, rowIndex, realmGet$mLastTimeOffline, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mLastTimeOfflineIndex, rowIndex, false);
                }
                Long realmGet$mLastActualDtForUsers = ((LastTimeOnlineRealmProxyInterface) object).realmGet$mLastActualDtForUsers();
                if (realmGet$mLastActualDtForUsers != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.mLastActualDtForUsersIndex, rowIndex, realmGet$mLastActualDtForUsers, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mLastActualDtForUsersIndex, rowIndex, false);
                }

                // Each list is cleared and rebuilt from the object's items, resolved by cache or
                // nested insertOrUpdate.
                OsList streamsWithUpdatedUsersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.streamsWithUpdatedUsersIndex);
                streamsWithUpdatedUsersOsList.removeAll();
                RealmList<RealmString> streamsWithUpdatedUsersList = ((LastTimeOnlineRealmProxyInterface) object).realmGet$streamsWithUpdatedUsers();
                if (streamsWithUpdatedUsersList != null) {
                    for (RealmString streamsWithUpdatedUsersItem : streamsWithUpdatedUsersList) {
                        Long cacheItemIndexstreamsWithUpdatedUsers = cache.get(streamsWithUpdatedUsersItem);
                        if (cacheItemIndexstreamsWithUpdatedUsers == null) {
                            cacheItemIndexstreamsWithUpdatedUsers = RealmStringRealmProxy.insertOrUpdate(realm, streamsWithUpdatedUsersItem, cache);
                        }
                        streamsWithUpdatedUsersOsList.addRow(cacheItemIndexstreamsWithUpdatedUsers);
                    }
                }

                OsList streamsActualDtPairsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.streamsActualDtPairsIndex);
                streamsActualDtPairsOsList.removeAll();
                RealmList<StreamUsersActualDtPair> streamsActualDtPairsList = ((LastTimeOnlineRealmProxyInterface) object).realmGet$streamsActualDtPairs();
                if (streamsActualDtPairsList != null) {
                    for (StreamUsersActualDtPair streamsActualDtPairsItem : streamsActualDtPairsList) {
                        Long cacheItemIndexstreamsActualDtPairs = cache.get(streamsActualDtPairsItem);
                        if (cacheItemIndexstreamsActualDtPairs == null) {
                            cacheItemIndexstreamsActualDtPairs = StreamUsersActualDtPairRealmProxy.insertOrUpdate(realm, streamsActualDtPairsItem, cache);
                        }
                        streamsActualDtPairsOsList.addRow(cacheItemIndexstreamsActualDtPairs);
                    }
                }

                Long realmGet$mLastMessageActualDt = ((LastTimeOnlineRealmProxyInterface) object).realmGet$mLastMessageActualDt();
                if (realmGet$mLastMessageActualDt != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.mLastMessageActualDtIndex, rowIndex, realmGet$mLastMessageActualDt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mLastMessageActualDtIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged LastTimeOnline from a managed one, following list links down to
     * maxDepth. Lists at the depth limit are set to null. The cache maps each source to its copy
     * and the shallowest depth at which it was filled.
     */
    public static LastTimeOnline createDetachedCopy(LastTimeOnline realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, nothing is copied and null is returned, so a
        // list item beyond the limit becomes a null element.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records the copy for each source together with the smallest depth at which
        // that copy was filled.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LastTimeOnline unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // If the source was already copied at this depth or a shallower one, its copy is
                // at least as complete, so it is reused as is.
                return (LastTimeOnline) cachedObject.object;
            }
            // When the source is reached again at a shallower depth, the same copy is refilled
            // with more levels of lists. Example: with maxDepth 1, a copy first filled at depth 1
            // has null lists; reaching it at depth 0 sets minDepth to 0 and fills them.
            unmanagedObject = (LastTimeOnline) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new LastTimeOnline();
            // A new copy is cached before its fields are filled, so a cycle back to this source
            // returns the partly built copy instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        LastTimeOnlineRealmProxyInterface unmanagedCopy = (LastTimeOnlineRealmProxyInterface) unmanagedObject;
        LastTimeOnlineRealmProxyInterface realmSource = (LastTimeOnlineRealmProxyInterface) realmObject;
        // The scalar fields are always copied, regardless of depth.
        unmanagedCopy.realmSet$index(realmSource.realmGet$index());
        unmanagedCopy.realmSet$mStreamsLastActualDt(realmSource.realmGet$mStreamsLastActualDt());
        unmanagedCopy.realmSet$mLastSeqId(realmSource.realmGet$mLastSeqId());
        unmanagedCopy.realmSet$mLastTimeOnline(realmSource.realmGet$mLastTimeOnline());
        unmanagedCopy.realmSet$mLastTimeOffline(realmSource.realmGet$mLastTimeOffline());
        unmanagedCopy.realmSet$mLastActualDtForUsers(realmSource.realmGet$mLastActualDtForUsers());

        // Deep copy of streamsWithUpdatedUsers
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null, not to an empty list, so callers can
            // tell a list that was cut off from one that is really empty.
            unmanagedCopy.realmSet$streamsWithUpdatedUsers(null);
        } else {
            // The managed list is read live from the source row.
            RealmList<RealmString> managedstreamsWithUpdatedUsersList = realmSource.realmGet$streamsWithUpdatedUsers();
            RealmList<RealmString> unmanagedstreamsWithUpdatedUsersList = new RealmList<RealmString>();
            // The new list is attached to the copy before it is filled, so items added below are
            // visible through the copy.
            unmanagedCopy.realmSet$streamsWithUpdatedUsers(unmanagedstreamsWithUpdatedUsersList);
            // Children are copied one level deeper, so maxDepth bounds how far the link graph is
            // followed.
            int nextDepth = currentDepth + 1;
            int size = managedstreamsWithUpdatedUsersList.size();
            for (int i = 0; i < size; i++) {
                // A child beyond the limit comes back as null and is added as a null element.
                RealmString item = RealmStringRealmProxy.createDetachedCopy(managedstreamsWithUpdatedUsersList.get(i), nextDepth, maxDepth, cache);
                unmanagedstreamsWithUpdatedUsersList.add(item);
            }
        }

        // Deep copy of streamsActualDtPairs
        if (currentDepth == maxDepth) {
            // streamsActualDtPairs follows the same depth rule as streamsWithUpdatedUsers.
            unmanagedCopy.realmSet$streamsActualDtPairs(null);
        } else {
            // Read from the managed source, then copied item by item into a fresh unmanaged list
            // at the next depth.
            RealmList<StreamUsersActualDtPair> managedstreamsActualDtPairsList = realmSource.realmGet$streamsActualDtPairs();
            RealmList<StreamUsersActualDtPair> unmanagedstreamsActualDtPairsList = new RealmList<StreamUsersActualDtPair>();
            unmanagedCopy.realmSet$streamsActualDtPairs(unmanagedstreamsActualDtPairsList);
            int nextDepth = currentDepth + 1;
            int size = managedstreamsActualDtPairsList.size();
            for (int i = 0; i < size; i++) {
                // Each pair is detached through its own proxy, sharing the same cache and depth
                // limit.
                StreamUsersActualDtPair item = StreamUsersActualDtPairRealmProxy.createDetachedCopy(managedstreamsActualDtPairsList.get(i), nextDepth, maxDepth, cache);
                unmanagedstreamsActualDtPairsList.add(item);
            }
        }

        // Copied last; the copy has no links back into the Realm.
        unmanagedCopy.realmSet$mLastMessageActualDt(realmSource.realmGet$mLastMessageActualDt());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // A deleted or otherwise invalid object yields a fixed marker, and no column read is
        // attempted.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LastTimeOnline = proxy[");
        stringBuilder.append("{index:");
        stringBuilder.append(realmGet$index());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mStreamsLastActualDt:");
        // Each nullable getter is called twice here, once for the null test and once for the
        // value.
        stringBuilder.append(realmGet$mStreamsLastActualDt() != null ? realmGet$mStreamsLastActualDt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mLastSeqId:");
        stringBuilder.append(realmGet$mLastSeqId() != null ? realmGet$mLastSeqId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mLastTimeOnline:");
        stringBuilder.append(realmGet$mLastTimeOnline() != null ? realmGet$mLastTimeOnline() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mLastTimeOffline:");
        stringBuilder.append(realmGet$mLastTimeOffline() != null ? realmGet$mLastTimeOffline() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mLastActualDtForUsers:");
        stringBuilder.append(realmGet$mLastActualDtForUsers() != null ? realmGet$mLastActualDtForUsers() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{streamsWithUpdatedUsers:");
        // Only the element count is read, so the linked objects themselves are not loaded.
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$streamsWithUpdatedUsers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{streamsActualDtPairs:");
        stringBuilder.append("RealmList<StreamUsersActualDtPair>[").append(realmGet$streamsActualDtPairs().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mLastMessageActualDt:");
        stringBuilder.append(realmGet$mLastMessageActualDt() != null ? realmGet$mLastMessageActualDt() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Reads state from proxyState without validating the Realm first.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Missing names contribute 0, so a null path or table name does not throw.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR-ing its high half into its low half. For
        // example, row 5 contributes 5, and 2^32 + 5 contributes 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so a plain unmanaged LastTimeOnline never equals a proxy,
        // even if its field values match.
        if (o == null || getClass() != o.getClass()) return false;

        LastTimeOnlineRealmProxy aLastTimeOnline = (LastTimeOnlineRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aLastTimeOnline.proxyState.getRealm$realm().getPath();
        // A null path on both sides counts as equal; a null on only one side makes the objects
        // unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLastTimeOnline.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indexes are compared last. Two proxies for the same table and file but different
        // rows are unequal.
        if (proxyState.getRow$realm().getIndex() != aLastTimeOnline.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
