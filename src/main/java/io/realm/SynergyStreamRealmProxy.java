/*
 * Maps the SynergyStream model onto a Realm table and converts between plain SynergyStream
 * objects, JSON and stored rows. SynergyStreamColumnInfo resolves one column index per persisted
 * field from the schema. The proxy's accessors then read and write the bound row through those
 * indexes, and the two list fields are wrapped as link lists to AlsmUser and RealmString rows.
 * Callers fill the per-thread BaseRealm.objectContext, construct the proxy so
 * realm$injectObjectContext can pick up the realm, row and column info, and then clear the
 * context. The static entry points handle JSON import, copy and update, bulk insert and detaching.
 * They share identity caches and recurse into AlsmUserRealmProxy and RealmStringRealmProxy, so an
 * object reached twice maps to one row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.utils.RealmString;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of one SynergyStream row. Every realmGet$/realmSet$ override goes to the row held
 * in proxyState instead of to the Java fields of the base class, so values change as soon as the
 * row changes. The static methods are the entry points that create or locate rows for this type.
 */
public class SynergyStreamRealmProxy extends SynergyStream
        implements RealmObjectProxy, SynergyStreamRealmProxyInterface {

    /**
     * Holds the column index of each persisted field, resolved by name against the live schema.
     * Accessors and the insert paths address cells by these indexes rather than by name, so one
     * lookup per schema serves every read and write.
     */
    static final class SynergyStreamColumnInfo extends ColumnInfo {

        /**
         * One index per persisted field, 25 in all, matching the count passed to the ColumnInfo
         * constructor and the names in FIELD_NAMES. A field added to the model needs an entry
         * here, in both constructors, in the copy method and in the schema builder.
         */
        long mIdIndex;
        long mUnreadCountIndex;
        long mGroupNameIndex;
        long mParticipantsIndex;
        long mCreatedDateIndex;
        long mDateIndex;
        long mLastMsgIndex;
        long mLastMsgDateIndex;
        long mOnClickViewIdIndex;
        long mNotAuthIndex;
        long mediaChatIdIndex;
        long mUsersCountIndex;
        long mIsDefaultPrivateGroupIndex;
        long stream_feed_type_snIndex;
        long user_stream_feed_type_snIndex;
        long is_allowed_to_see_streamIndex;
        long mLastUpdateTimeIndex;
        long mLastUpdateDTIndex;
        long created_byIndex;
        long mProfileViewIdIndex;
        long last_seq_idIndex;
        long actual_dtIndex;
        long mNetworkIdsIndex;
        long last_call_start_timeIndex;
        long last_call_end_timeIndex;

        /**
         * Resolves every column index from the "SynergyStream" object schema. Each
         * addColumnDetails call looks up a property by the exact persisted name, so a rename in
         * the model must be matched by the string here.
         */
        SynergyStreamColumnInfo(OsSchemaInfo schemaInfo) {
            // Reserves room for the 25 column entries registered below; the number equals the
            // count of addColumnDetails calls in this constructor.
            super(25);
            // The object schema is looked up by the class name "SynergyStream", the same name the
            // schema builder uses.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SynergyStream");
            this.mIdIndex = addColumnDetails("mId", objectSchemaInfo);
            this.mUnreadCountIndex = addColumnDetails("mUnreadCount", objectSchemaInfo);
            this.mGroupNameIndex = addColumnDetails("mGroupName", objectSchemaInfo);
            this.mParticipantsIndex = addColumnDetails("mParticipants", objectSchemaInfo);
            this.mCreatedDateIndex = addColumnDetails("mCreatedDate", objectSchemaInfo);
            this.mDateIndex = addColumnDetails("mDate", objectSchemaInfo);
            this.mLastMsgIndex = addColumnDetails("mLastMsg", objectSchemaInfo);
            this.mLastMsgDateIndex = addColumnDetails("mLastMsgDate", objectSchemaInfo);
            this.mOnClickViewIdIndex = addColumnDetails("mOnClickViewId", objectSchemaInfo);
            this.mNotAuthIndex = addColumnDetails("mNotAuth", objectSchemaInfo);
            this.mediaChatIdIndex = addColumnDetails("mediaChatId", objectSchemaInfo);
            this.mUsersCountIndex = addColumnDetails("mUsersCount", objectSchemaInfo);
            this.mIsDefaultPrivateGroupIndex = addColumnDetails("mIsDefaultPrivateGroup", objectSchemaInfo);
            this.stream_feed_type_snIndex = addColumnDetails("stream_feed_type_sn", objectSchemaInfo);
            this.user_stream_feed_type_snIndex = addColumnDetails("user_stream_feed_type_sn", objectSchemaInfo);
            this.is_allowed_to_see_streamIndex = addColumnDetails("is_allowed_to_see_stream", objectSchemaInfo);
            this.mLastUpdateTimeIndex = addColumnDetails("mLastUpdateTime", objectSchemaInfo);
            this.mLastUpdateDTIndex = addColumnDetails("mLastUpdateDT", objectSchemaInfo);
            this.created_byIndex = addColumnDetails("created_by", objectSchemaInfo);
            this.mProfileViewIdIndex = addColumnDetails("mProfileViewId", objectSchemaInfo);
            this.last_seq_idIndex = addColumnDetails("last_seq_id", objectSchemaInfo);
            this.actual_dtIndex = addColumnDetails("actual_dt", objectSchemaInfo);
            this.mNetworkIdsIndex = addColumnDetails("mNetworkIds", objectSchemaInfo);
            this.last_call_start_timeIndex = addColumnDetails("last_call_start_time", objectSchemaInfo);
            this.last_call_end_timeIndex = addColumnDetails("last_call_end_time", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base constructor takes the mutable flag and
         * the shared details, and copy(src, this) then fills this subclass's index fields from
         * src.
         */
        SynergyStreamColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Gives a new column info holding the same indexes, either mutable or frozen depending on
         * the flag passed to the base class.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SynergyStreamColumnInfo(this, mutable);
        }

        /**
         * Copies every index field from one column info to another. Both arguments are cast to
         * SynergyStreamColumnInfo, so passing column info for any other model fails with
         * ClassCastException. The list below must name all 25 fields, or a copy would keep stale
         * indexes.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SynergyStreamColumnInfo src = (SynergyStreamColumnInfo) rawSrc;
            final SynergyStreamColumnInfo dst = (SynergyStreamColumnInfo) rawDst;
            dst.mIdIndex = src.mIdIndex;
            dst.mUnreadCountIndex = src.mUnreadCountIndex;
            dst.mGroupNameIndex = src.mGroupNameIndex;
            dst.mParticipantsIndex = src.mParticipantsIndex;
            dst.mCreatedDateIndex = src.mCreatedDateIndex;
            dst.mDateIndex = src.mDateIndex;
            dst.mLastMsgIndex = src.mLastMsgIndex;
            dst.mLastMsgDateIndex = src.mLastMsgDateIndex;
            dst.mOnClickViewIdIndex = src.mOnClickViewIdIndex;
            dst.mNotAuthIndex = src.mNotAuthIndex;
            dst.mediaChatIdIndex = src.mediaChatIdIndex;
            dst.mUsersCountIndex = src.mUsersCountIndex;
            dst.mIsDefaultPrivateGroupIndex = src.mIsDefaultPrivateGroupIndex;
            dst.stream_feed_type_snIndex = src.stream_feed_type_snIndex;
            dst.user_stream_feed_type_snIndex = src.user_stream_feed_type_snIndex;
            dst.is_allowed_to_see_streamIndex = src.is_allowed_to_see_streamIndex;
            dst.mLastUpdateTimeIndex = src.mLastUpdateTimeIndex;
            dst.mLastUpdateDTIndex = src.mLastUpdateDTIndex;
            dst.created_byIndex = src.created_byIndex;
            dst.mProfileViewIdIndex = src.mProfileViewIdIndex;
            dst.last_seq_idIndex = src.last_seq_idIndex;
            dst.actual_dtIndex = src.actual_dtIndex;
            dst.mNetworkIdsIndex = src.mNetworkIdsIndex;
            dst.last_call_start_timeIndex = src.last_call_start_timeIndex;
            dst.last_call_end_timeIndex = src.last_call_end_timeIndex;
        }
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo. It describes
     * the schema this proxy expects, which is separate from the live schema that the column info
     * reads.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    private static final List<String> FIELD_NAMES;
    static {
        // Persisted field names in the same order as the schema builder and the column info
        // constructor: mId first, then the columns in model order, with the two list fields in
        // their model positions.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("mId");
        fieldNames.add("mUnreadCount");
        fieldNames.add("mGroupName");
        fieldNames.add("mParticipants");
        fieldNames.add("mCreatedDate");
        fieldNames.add("mDate");
        fieldNames.add("mLastMsg");
        fieldNames.add("mLastMsgDate");
        fieldNames.add("mOnClickViewId");
        fieldNames.add("mNotAuth");
        fieldNames.add("mediaChatId");
        fieldNames.add("mUsersCount");
        fieldNames.add("mIsDefaultPrivateGroup");
        fieldNames.add("stream_feed_type_sn");
        fieldNames.add("user_stream_feed_type_sn");
        fieldNames.add("is_allowed_to_see_stream");
        fieldNames.add("mLastUpdateTime");
        fieldNames.add("mLastUpdateDT");
        fieldNames.add("created_by");
        fieldNames.add("mProfileViewId");
        fieldNames.add("last_seq_id");
        fieldNames.add("actual_dt");
        fieldNames.add("mNetworkIds");
        fieldNames.add("last_call_start_time");
        fieldNames.add("last_call_end_time");
        // Callers get a read-only view, so no caller can add or remove names from the shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indexes for the Realm this proxy is bound to; set once by realm$injectObjectContext
     * and read by every accessor.
     */
    private SynergyStreamColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm, its row, its construction state, whether default values are
     * accepted and which fields to exclude. It is null until realm$injectObjectContext runs.
     */
    private ProxyState<SynergyStream> proxyState;
    /**
     * Cached wrapper over the mParticipants link list. It is built lazily on the first get, so
     * later gets return the same RealmList instance.
     */
    private RealmList<AlsmUser> mParticipantsRealmList;
    /**
     * Cached wrapper over the mNetworkIds link list, built lazily in the same way as the
     * participants list.
     */
    private RealmList<RealmString> mNetworkIdsRealmList;

    /**
     * The body reads proxyState, so realm$injectObjectContext must already have filled it. Callers
     * therefore set BaseRealm.objectContext before constructing and clear it afterwards. Once
     * construction is marked finished, setters stop taking the default-value branch and write
     * through the normal row path.
     */
    SynergyStreamRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column info, default-value flag and exclude list that a
     * caller placed in the per-thread object context. The early return makes a second call a
     * no-op, so the binding cannot be replaced after the first call.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is only meaningful between the caller's set and clear. Reading it at any
        // other time would bind the proxy to whatever the context holds then.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SynergyStreamColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SynergyStream>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two values only matter while the object is under construction: the first decides
        // whether setters write defaults, and the second lets the list setters skip fields that
        // JSON import fills itself.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Primary key getter. checkIfValid runs first so a read on a Realm that is no longer usable
     * fails there instead of touching the row.
     */
    @SuppressWarnings("cast")
    public long realmGet$mId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.mIdIndex);
    }

    /**
     * The primary key is fixed when the row is created, because createObjectInternal receives the
     * key value. While under construction this setter writes nothing. Once construction is
     * finished, any call throws RealmException, even if the value is unchanged.
     */
    public void realmSet$mId(long value) {
        // the primary key may only be set while the object is being constructed
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'mId' cannot be changed after object was created.");
        }
    }

    /**
     * The column holds a long, and the cast keeps its low 32 bits. For example, a stored 12 comes
     * back as 12, while a stored value above Integer.MAX_VALUE would not round-trip.
     */
    @SuppressWarnings("cast")
    public int realmGet$mUnreadCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.mUnreadCountIndex);
    }

    /**
     * Two write paths. While under construction the value goes in as a default, and only if
     * defaults are accepted. After construction it is written straight to the row.
     */
    public void realmSet$mUnreadCount(int value) {
        if (proxyState.isUnderConstruction()) {
            // When the creating call asked for no defaults, values set inside the model's own
            // constructor are dropped, and the cell keeps what the row was created with.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The table-level setter with the trailing true marks the write as a default value;
            // this is how construction-time values are told apart from later updates.
            row.getTable().setLong(columnInfo.mUnreadCountIndex, row.getIndex(), value, true);
            return;
        }

        // Outside construction the Realm is checked first, so writing to a closed or invalid
        // instance fails before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.mUnreadCountIndex, value);
    }

    /**
     * mGroupName is a nullable string column, so the result may be null.
     */
    @SuppressWarnings("cast")
    public String realmGet$mGroupName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mGroupNameIndex);
    }

    /**
     * Nullable string setter. A null value becomes an explicit setNull instead of a string write,
     * in both the construction branch and the normal branch.
     */
    public void realmSet$mGroupName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mGroupNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mGroupNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mGroupNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mGroupNameIndex, value);
        }
    }

    /**
     * Returns a live list over the mParticipants links; adding to or removing from it changes the
     * stored links directly.
     */
    @SuppressWarnings("cast")
    public RealmList<AlsmUser> realmGet$mParticipants() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mParticipantsRealmList != null) {
            return mParticipantsRealmList;
        } else {
            // The first call wraps the row's native link list. Because the result is cached in
            // mParticipantsRealmList, all later calls share one RealmList for the life of this
            // proxy.
            OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.mParticipantsIndex);
            mParticipantsRealmList = new RealmList<AlsmUser>(AlsmUser.class, osList, proxyState.getRealm$realm());
            return mParticipantsRealmList;
        }
    }

    /**
     * Replaces the whole participants link list. The old links are always removed first; then each
     * element of value is linked in order. For example, passing two managed users leaves exactly
     * those two links, whatever the list held before.
     */
    public void realmSet$mParticipants(RealmList<AlsmUser> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // JSON import adds "mParticipants" to the exclude list when it will fill the list
            // itself, so the construction-time value is skipped and not written twice.
            if (proxyState.getExcludeFields$realm().contains("mParticipants")) {
                return;
            }
            // During construction an unmanaged list is rebuilt so that every element is managed.
            // Null and already-managed items are kept as they are; unmanaged items are copied into
            // this Realm with copyToRealm.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<AlsmUser> original = value;
                value = new RealmList<AlsmUser>();
                for (AlsmUser item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // From here on, construction and normal writes share one path, and each element must now
        // be a managed object.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.mParticipantsIndex);
        // Clearing before the null check means a null value empties the list instead of leaving
        // the old links in place.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            // Outside construction an unmanaged or deleted element is rejected, since a link needs
            // an existing row.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // The Realm instances are compared by reference, so a row in the same file opened
            // through another instance still counts as foreign and is rejected.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Links are stored by row index of the target, so the order of value becomes the order
            // of the stored list.
            osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * mCreatedDate is kept as text, not as a date column; any parsing is left to the caller.
     */
    @SuppressWarnings("cast")
    public String realmGet$mCreatedDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mCreatedDateIndex);
    }

    public void realmSet$mCreatedDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mCreatedDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mCreatedDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mCreatedDateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mCreatedDateIndex, value);
        }
    }

    /**
     * mDate is a nullable date column. The null check comes first so that an empty cell yields
     * null instead of a date read.
     */
    @SuppressWarnings("cast")
    public Date realmGet$mDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.mDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.mDateIndex);
    }

    /**
     * Date setter following the same default and non-default paths as the string setters, using
     * setDate for non-null values.
     */
    public void realmSet$mDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.mDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mDateIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.mDateIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$mLastMsg() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mLastMsgIndex);
    }

    public void realmSet$mLastMsg(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mLastMsgIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mLastMsgIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mLastMsgIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mLastMsgIndex, value);
        }
    }

    /**
     * mLastMsgDate, like mCreatedDate, is a nullable string even though it carries date-like data;
     * it is distinct from the date-typed mDate.
     */
    @SuppressWarnings("cast")
    public String realmGet$mLastMsgDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mLastMsgDateIndex);
    }

    public void realmSet$mLastMsgDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mLastMsgDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mLastMsgDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mLastMsgDateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mLastMsgDateIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$mOnClickViewId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mOnClickViewIdIndex);
    }

    public void realmSet$mOnClickViewId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mOnClickViewIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mOnClickViewIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mOnClickViewIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mOnClickViewIdIndex, value);
        }
    }

    /**
     * mNotAuth is stored as an indexed long and read back as int, with the same truncation as
     * mUnreadCount for values beyond int range.
     */
    @SuppressWarnings("cast")
    public int realmGet$mNotAuth() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.mNotAuthIndex);
    }

    /**
     * Required integer column, so there is no null branch; a construction-time write still depends
     * on defaults being accepted.
     */
    public void realmSet$mNotAuth(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.mNotAuthIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.mNotAuthIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$mediaChatId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mediaChatIdIndex);
    }

    public void realmSet$mediaChatId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mediaChatIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mediaChatIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mediaChatIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mediaChatIdIndex, value);
        }
    }

    /**
     * mUsersCount is held separately from the participants list; nothing in this class keeps the
     * two in step.
     */
    @SuppressWarnings("cast")
    public int realmGet$mUsersCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.mUsersCountIndex);
    }

    public void realmSet$mUsersCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.mUsersCountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.mUsersCountIndex, value);
    }

    /**
     * Required boolean column; there is no null state, so a cell that was never written reads as
     * the column's default.
     */
    public boolean realmGet$mIsDefaultPrivateGroup() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.mIsDefaultPrivateGroupIndex);
    }

    /**
     * Boolean setter with the same construction rule as the others: ignored unless defaults are
     * accepted, and marked as a default when written.
     */
    public void realmSet$mIsDefaultPrivateGroup(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.mIsDefaultPrivateGroupIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.mIsDefaultPrivateGroupIndex, value);
    }

    /**
     * Nullable string; the value is passed through unchanged in both directions.
     */
    @SuppressWarnings("cast")
    public String realmGet$stream_feed_type_sn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stream_feed_type_snIndex);
    }

    public void realmSet$stream_feed_type_sn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stream_feed_type_snIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.stream_feed_type_snIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stream_feed_type_snIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.stream_feed_type_snIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$user_stream_feed_type_sn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.user_stream_feed_type_snIndex);
    }

    public void realmSet$user_stream_feed_type_sn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_stream_feed_type_snIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.user_stream_feed_type_snIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_stream_feed_type_snIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.user_stream_feed_type_snIndex, value);
        }
    }

    /**
     * Required boolean, read directly from the row with no null check.
     */
    public boolean realmGet$is_allowed_to_see_stream() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.is_allowed_to_see_streamIndex);
    }

    /**
     * Writes the required boolean column; both branches call the boolean setters, so no null can
     * reach this column.
     */
    public void realmSet$is_allowed_to_see_stream(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.is_allowed_to_see_streamIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.is_allowed_to_see_streamIndex, value);
    }

    /**
     * mLastUpdateTime is a nullable string column, separate from the date-typed mLastUpdateDT that
     * follows.
     */
    @SuppressWarnings("cast")
    public String realmGet$mLastUpdateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mLastUpdateTimeIndex);
    }

    public void realmSet$mLastUpdateTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mLastUpdateTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mLastUpdateTimeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mLastUpdateTimeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mLastUpdateTimeIndex, value);
        }
    }

    /**
     * mLastUpdateDT is a nullable, indexed date column; the isNull check yields null for an empty
     * cell.
     */
    @SuppressWarnings("cast")
    public Date realmGet$mLastUpdateDT() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.mLastUpdateDTIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.mLastUpdateDTIndex);
    }

    /**
     * Date setter for the indexed mLastUpdateDT column, with explicit null handling on both paths.
     */
    public void realmSet$mLastUpdateDT(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mLastUpdateDTIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.mLastUpdateDTIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mLastUpdateDTIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.mLastUpdateDTIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$created_by() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.created_byIndex);
    }

    public void realmSet$created_by(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.created_byIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.created_byIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.created_byIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.created_byIndex, value);
        }
    }

    /**
     * Nullable string, read through the index resolved for "mProfileViewId".
     */
    @SuppressWarnings("cast")
    public String realmGet$mProfileViewId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mProfileViewIdIndex);
    }

    public void realmSet$mProfileViewId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mProfileViewIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mProfileViewIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mProfileViewIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.mProfileViewIdIndex, value);
        }
    }

    /**
     * The boxed Long type lets this field be null. The cell is checked with isNull first, and only
     * a set cell is read with getLong and boxed.
     */
    @SuppressWarnings("cast")
    public Long realmGet$last_seq_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.last_seq_idIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.last_seq_idIndex);
    }

    /**
     * The value is auto-unboxed only on the non-null branch, so a null argument never reaches
     * setLong.
     */
    public void realmSet$last_seq_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.last_seq_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.last_seq_idIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.last_seq_idIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.last_seq_idIndex, value);
        }
    }

    /**
     * actual_dt is a nullable string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$actual_dt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.actual_dtIndex);
    }

    public void realmSet$actual_dt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.actual_dtIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.actual_dtIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.actual_dtIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.actual_dtIndex, value);
        }
    }

    /**
     * Live list over the mNetworkIds links to RealmString rows, cached after the first call in the
     * same way as the participants list.
     */
    @SuppressWarnings("cast")
    public RealmList<RealmString> realmGet$mNetworkIds() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mNetworkIdsRealmList != null) {
            return mNetworkIdsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.mNetworkIdsIndex);
            mNetworkIdsRealmList = new RealmList<RealmString>(RealmString.class, osList, proxyState.getRealm$realm());
            return mNetworkIdsRealmList;
        }
    }

    /**
     * Replaces the network id links. The rules match the participants setter: the exclude list is
     * honoured during construction, unmanaged items are copied in, and afterwards every element
     * must be a valid managed object from the same Realm instance.
     */
    public void realmSet$mNetworkIds(RealmList<RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("mNetworkIds")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmString> original = value;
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
        OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.mNetworkIdsIndex);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Nullable string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$last_call_start_time() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.last_call_start_timeIndex);
    }

    public void realmSet$last_call_start_time(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.last_call_start_timeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.last_call_start_timeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.last_call_start_timeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.last_call_start_timeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$last_call_end_time() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.last_call_end_timeIndex);
    }

    /**
     * Last setter in the class; like the others it writes a default while under construction and a
     * plain value afterwards.
     */
    public void realmSet$last_call_end_time(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.last_call_end_timeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.last_call_end_timeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.last_call_end_timeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.last_call_end_timeIndex, value);
        }
    }

    /**
     * Builds the schema this proxy expects: 25 properties in field order. mId is the integer
     * primary key, and the two lists are link properties to the "AlsmUser" and "RealmString"
     * classes.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SynergyStream");
        // flags: primary key, indexed, required
        builder.addPersistedProperty("mId", RealmFieldType.INTEGER, true, true, true);
        // The primitive int, long and boolean fields are marked required, while strings, dates and
        // the boxed last_seq_id are nullable.
        builder.addPersistedProperty("mUnreadCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("mGroupName", RealmFieldType.STRING, false, false, false);
        // Link list properties carry no flags; their nullability comes from the list itself, which
        // is emptied rather than set to null.
        builder.addPersistedLinkProperty("mParticipants", RealmFieldType.LIST, "AlsmUser");
        builder.addPersistedProperty("mCreatedDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("mLastMsg", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mLastMsgDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mOnClickViewId", RealmFieldType.STRING, false, false, false);
        // mNotAuth is indexed but not a primary key.
        builder.addPersistedProperty("mNotAuth", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty("mediaChatId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mUsersCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("mIsDefaultPrivateGroup", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("stream_feed_type_sn", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("user_stream_feed_type_sn", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("is_allowed_to_see_stream", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("mLastUpdateTime", RealmFieldType.STRING, false, false, false);
        // mLastUpdateDT is the only nullable column marked as indexed.
        builder.addPersistedProperty("mLastUpdateDT", RealmFieldType.DATE, false, true, false);
        builder.addPersistedProperty("created_by", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mProfileViewId", RealmFieldType.STRING, false, false, false);
        // Nullable integer, matching the boxed Long accessors.
        builder.addPersistedProperty("last_seq_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("actual_dt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("mNetworkIds", RealmFieldType.LIST, "RealmString");
        builder.addPersistedProperty("last_call_start_time", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("last_call_end_time", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema description built when the class loaded.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates fresh column info resolved against the given live schema.
     */
    public static SynergyStreamColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SynergyStreamColumnInfo(schemaInfo);
    }

    /**
     * The table name is the class name with the "class_" prefix.
     */
    public static String getTableName() {
        return "class_SynergyStream";
    }

    /**
     * The returned list is read-only.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates or updates one SynergyStream from a JSONObject. With update true, an existing row
     * whose key equals "mId" is reused; otherwise a new row is created, and a missing "mId" key
     * throws. Keys missing from the JSON leave fields untouched, while JSON null clears a nullable
     * field and throws for a required one.
     */
    @SuppressWarnings("cast")
    public static SynergyStream createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Collects the list fields that this method fills itself, so the construction-time list
        // setters skip them.
        final List<String> excludeFields = new ArrayList<String>(2);
        SynergyStream obj = null;
        // Lookup only happens when updating; with update false, a new row is always created, and
        // an existing key then fails in createObjectInternal.
        if (update) {
            Table table = realm.getTable(SynergyStream.class);
            final long pkColumnKey = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true for a missing key, so an absent "mId" skips the
            // lookup and then reaches the creation branch, which throws.
            if (!json.isNull("mId")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("mId"));
            }
            // A match means the existing row is wrapped in a proxy instead of creating a new one.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is filled just before construction so realm$injectObjectContext
                    // can bind the new proxy to this row. Passing false for defaults and an empty
                    // exclude list means construction writes nothing.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SynergyStream.class), false, Collections.<String> emptyList());
                    obj = new io.realm.SynergyStreamRealmProxy();
                } finally {
                    // Clearing in finally keeps a failed construction from leaving this row in the
                    // per-thread context for the next proxy.
                    objectContext.clear();
                }
            }
        }
        // Reached when not updating or when no row has the key.
        if (obj == null) {
            // A list present in the JSON is excluded from construction, because the code below
            // fills it from the JSON array.
            if (json.has("mParticipants")) {
                excludeFields.add("mParticipants");
            }
            if (json.has("mNetworkIds")) {
                excludeFields.add("mNetworkIds");
            }
            if (json.has("mId")) {
                // A JSON null key is passed on as a null primary key, so acceptance depends on the
                // primary key column; the schema marks mId as required.
                if (json.isNull("mId")) {
                    obj = (io.realm.SynergyStreamRealmProxy) realm.createObjectInternal(SynergyStream.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.SynergyStreamRealmProxy) realm.createObjectInternal(SynergyStream.class, json.getLong("mId"), true, excludeFields);
                }
            } else {
                // A key missing from the JSON is an error here even though the update branch
                // tolerated it.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mId'.");
            }
        }
        // All further writes go through the interface setters on a proxy whose construction is
        // finished, so they take the direct row path.
        final SynergyStreamRealmProxyInterface objProxy = (SynergyStreamRealmProxyInterface) obj;
        // Required fields: a present but null value throws, and an absent key leaves the stored
        // value as it is.
        if (json.has("mUnreadCount")) {
            if (json.isNull("mUnreadCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mUnreadCount' to null.");
            } else {
                objProxy.realmSet$mUnreadCount((int) json.getInt("mUnreadCount"));
            }
        }
        // Nullable fields: JSON null clears the cell, and any other value is read as a string.
        if (json.has("mGroupName")) {
            if (json.isNull("mGroupName")) {
                objProxy.realmSet$mGroupName(null);
            } else {
                objProxy.realmSet$mGroupName((String) json.getString("mGroupName"));
            }
        }
        // A JSON null clears the participants list through the setter; an array replaces the list
        // contents.
        if (json.has("mParticipants")) {
            if (json.isNull("mParticipants")) {
                objProxy.realmSet$mParticipants(null);
            } else {
                // The existing links are cleared before appending, so the result holds exactly the
                // array's users in array order.
                objProxy.realmGet$mParticipants().clear();
                JSONArray array = json.getJSONArray("mParticipants");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is imported with the same update flag, so nested users are
                    // updated or created by their own key rules before being linked.
                    AlsmUser item = AlsmUserRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$mParticipants().add(item);
                }
            }
        }
        if (json.has("mCreatedDate")) {
            if (json.isNull("mCreatedDate")) {
                objProxy.realmSet$mCreatedDate(null);
            } else {
                objProxy.realmSet$mCreatedDate((String) json.getString("mCreatedDate"));
            }
        }
        // Dates accept two JSON forms: a string parsed with JsonUtils.stringToDate, or a number of
        // milliseconds since the epoch.
        if (json.has("mDate")) {
            if (json.isNull("mDate")) {
                objProxy.realmSet$mDate(null);
            } else {
                Object timestamp = json.get("mDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$mDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // A numeric timestamp such as 1500 becomes new Date(1500), with no range check
                    // here, unlike the stream parser.
                    objProxy.realmSet$mDate(new Date(json.getLong("mDate")));
                }
            }
        }
        if (json.has("mLastMsg")) {
            if (json.isNull("mLastMsg")) {
                objProxy.realmSet$mLastMsg(null);
            } else {
                objProxy.realmSet$mLastMsg((String) json.getString("mLastMsg"));
            }
        }
        if (json.has("mLastMsgDate")) {
            if (json.isNull("mLastMsgDate")) {
                objProxy.realmSet$mLastMsgDate(null);
            } else {
                objProxy.realmSet$mLastMsgDate((String) json.getString("mLastMsgDate"));
            }
        }
        if (json.has("mOnClickViewId")) {
            if (json.isNull("mOnClickViewId")) {
                objProxy.realmSet$mOnClickViewId(null);
            } else {
                objProxy.realmSet$mOnClickViewId((String) json.getString("mOnClickViewId"));
            }
        }
        // mNotAuth follows the required-field rule: null throws and an absent key keeps the
        // current value.
        if (json.has("mNotAuth")) {
            if (json.isNull("mNotAuth")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mNotAuth' to null.");
            } else {
                objProxy.realmSet$mNotAuth((int) json.getInt("mNotAuth"));
            }
        }
        if (json.has("mediaChatId")) {
            if (json.isNull("mediaChatId")) {
                objProxy.realmSet$mediaChatId(null);
            } else {
                objProxy.realmSet$mediaChatId((String) json.getString("mediaChatId"));
            }
        }
        if (json.has("mUsersCount")) {
            if (json.isNull("mUsersCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mUsersCount' to null.");
            } else {
                objProxy.realmSet$mUsersCount((int) json.getInt("mUsersCount"));
            }
        }
        if (json.has("mIsDefaultPrivateGroup")) {
            if (json.isNull("mIsDefaultPrivateGroup")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mIsDefaultPrivateGroup' to null.");
            } else {
                objProxy.realmSet$mIsDefaultPrivateGroup((boolean) json.getBoolean("mIsDefaultPrivateGroup"));
            }
        }
        if (json.has("stream_feed_type_sn")) {
            if (json.isNull("stream_feed_type_sn")) {
                objProxy.realmSet$stream_feed_type_sn(null);
            } else {
                objProxy.realmSet$stream_feed_type_sn((String) json.getString("stream_feed_type_sn"));
            }
        }
        if (json.has("user_stream_feed_type_sn")) {
            if (json.isNull("user_stream_feed_type_sn")) {
                objProxy.realmSet$user_stream_feed_type_sn(null);
            } else {
                objProxy.realmSet$user_stream_feed_type_sn((String) json.getString("user_stream_feed_type_sn"));
            }
        }
        if (json.has("is_allowed_to_see_stream")) {
            if (json.isNull("is_allowed_to_see_stream")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_allowed_to_see_stream' to null.");
            } else {
                objProxy.realmSet$is_allowed_to_see_stream((boolean) json.getBoolean("is_allowed_to_see_stream"));
            }
        }
        if (json.has("mLastUpdateTime")) {
            if (json.isNull("mLastUpdateTime")) {
                objProxy.realmSet$mLastUpdateTime(null);
            } else {
                objProxy.realmSet$mLastUpdateTime((String) json.getString("mLastUpdateTime"));
            }
        }
        if (json.has("mLastUpdateDT")) {
            if (json.isNull("mLastUpdateDT")) {
                objProxy.realmSet$mLastUpdateDT(null);
            } else {
                Object timestamp = json.get("mLastUpdateDT");
                if (timestamp instanceof String) {
                    objProxy.realmSet$mLastUpdateDT(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$mLastUpdateDT(new Date(json.getLong("mLastUpdateDT")));
                }
            }
        }
        if (json.has("created_by")) {
            if (json.isNull("created_by")) {
                objProxy.realmSet$created_by(null);
            } else {
                objProxy.realmSet$created_by((String) json.getString("created_by"));
            }
        }
        if (json.has("mProfileViewId")) {
            if (json.isNull("mProfileViewId")) {
                objProxy.realmSet$mProfileViewId(null);
            } else {
                objProxy.realmSet$mProfileViewId((String) json.getString("mProfileViewId"));
            }
        }
        // last_seq_id is nullable, so JSON null clears it instead of throwing.
        if (json.has("last_seq_id")) {
            if (json.isNull("last_seq_id")) {
                objProxy.realmSet$last_seq_id(null);
            } else {
                objProxy.realmSet$last_seq_id((long) json.getLong("last_seq_id"));
            }
        }
        if (json.has("actual_dt")) {
            if (json.isNull("actual_dt")) {
                objProxy.realmSet$actual_dt(null);
            } else {
                objProxy.realmSet$actual_dt((String) json.getString("actual_dt"));
            }
        }
        // Same handling as mParticipants: null clears the list, and an array replaces it element
        // by element.
        if (json.has("mNetworkIds")) {
            if (json.isNull("mNetworkIds")) {
                objProxy.realmSet$mNetworkIds(null);
            } else {
                objProxy.realmGet$mNetworkIds().clear();
                JSONArray array = json.getJSONArray("mNetworkIds");
                for (int i = 0; i < array.length(); i++) {
                    // Each network id object is imported through RealmStringRealmProxy with the
                    // caller's update flag.
                    RealmString item = RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$mNetworkIds().add(item);
                }
            }
        }
        if (json.has("last_call_start_time")) {
            if (json.isNull("last_call_start_time")) {
                objProxy.realmSet$last_call_start_time(null);
            } else {
                objProxy.realmSet$last_call_start_time((String) json.getString("last_call_start_time"));
            }
        }
        if (json.has("last_call_end_time")) {
            if (json.isNull("last_call_end_time")) {
                objProxy.realmSet$last_call_end_time(null);
            } else {
                objProxy.realmSet$last_call_end_time((String) json.getString("last_call_end_time"));
            }
        }
        // The returned object is the managed proxy, whether it was found or newly created.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged SynergyStream, then copies it into the Realm in
     * one step at the end. There is no update mode, and unknown keys are skipped. "mId" must
     * appear with a non-null value, or the call throws.
     */
    @SuppressWarnings("cast")
    public static SynergyStream createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain SynergyStream is filled first, so the setters called below are the model's own
        // and not this proxy's row writers.
        SynergyStream obj = new SynergyStream();
        final SynergyStreamRealmProxyInterface objProxy = (SynergyStreamRealmProxyInterface) obj;
        // Tracks whether "mId" was seen, because the check can only be made after the whole object
        // has been read.
        boolean hasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mId")) {
                // skipValue consumes the null token before the exception, so the reader is not
                // left on it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mId' to null.");
                } else {
                    objProxy.realmSet$mId((long) reader.nextLong());
                }
                // Only a successful key read reaches this line, because the null branch has
                // already thrown.
                hasPrimaryKey = true;
            } else if (name.equals("mUnreadCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mUnreadCount' to null.");
                } else {
                    objProxy.realmSet$mUnreadCount((int) reader.nextInt());
                }
            } else if (name.equals("mGroupName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mGroupName(null);
                } else {
                    objProxy.realmSet$mGroupName((String) reader.nextString());
                }
            } else if (name.equals("mParticipants")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mParticipants(null);
                } else {
                    // A fresh list is installed before reading the array, so the get calls below
                    // add to it.
                    objProxy.realmSet$mParticipants(new RealmList<AlsmUser>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Nested users are read from the same reader, each consuming one object
                        // from the array.
                        AlsmUser item = AlsmUserRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$mParticipants().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("mCreatedDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mCreatedDate(null);
                } else {
                    objProxy.realmSet$mCreatedDate((String) reader.nextString());
                }
            } else if (name.equals("mDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only values above -1 are stored. For example, 0 gives the epoch date, while
                    // -1 or -5 leave mDate as it was. The number is still consumed either way.
                    if (timestamp > -1) {
                        objProxy.realmSet$mDate(new Date(timestamp));
                    }
                } else {
                    // Any token other than null or number is read as a string and parsed by
                    // JsonUtils.stringToDate.
                    objProxy.realmSet$mDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("mLastMsg")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mLastMsg(null);
                } else {
                    objProxy.realmSet$mLastMsg((String) reader.nextString());
                }
            } else if (name.equals("mLastMsgDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mLastMsgDate(null);
                } else {
                    objProxy.realmSet$mLastMsgDate((String) reader.nextString());
                }
            } else if (name.equals("mOnClickViewId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mOnClickViewId(null);
                } else {
                    objProxy.realmSet$mOnClickViewId((String) reader.nextString());
                }
            } else if (name.equals("mNotAuth")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mNotAuth' to null.");
                } else {
                    objProxy.realmSet$mNotAuth((int) reader.nextInt());
                }
            } else if (name.equals("mediaChatId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mediaChatId(null);
                } else {
                    objProxy.realmSet$mediaChatId((String) reader.nextString());
                }
            } else if (name.equals("mUsersCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mUsersCount' to null.");
                } else {
                    objProxy.realmSet$mUsersCount((int) reader.nextInt());
                }
            } else if (name.equals("mIsDefaultPrivateGroup")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mIsDefaultPrivateGroup' to null.");
                } else {
                    objProxy.realmSet$mIsDefaultPrivateGroup((boolean) reader.nextBoolean());
                }
            } else if (name.equals("stream_feed_type_sn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$stream_feed_type_sn(null);
                } else {
                    objProxy.realmSet$stream_feed_type_sn((String) reader.nextString());
                }
            } else if (name.equals("user_stream_feed_type_sn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$user_stream_feed_type_sn(null);
                } else {
                    objProxy.realmSet$user_stream_feed_type_sn((String) reader.nextString());
                }
            } else if (name.equals("is_allowed_to_see_stream")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_allowed_to_see_stream' to null.");
                } else {
                    objProxy.realmSet$is_allowed_to_see_stream((boolean) reader.nextBoolean());
                }
            } else if (name.equals("mLastUpdateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mLastUpdateTime(null);
                } else {
                    objProxy.realmSet$mLastUpdateTime((String) reader.nextString());
                }
            } else if (name.equals("mLastUpdateDT")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mLastUpdateDT(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Same rule for mLastUpdateDT: a negative timestamp is consumed and ignored.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$mLastUpdateDT(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$mLastUpdateDT(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("created_by")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$created_by(null);
                } else {
                    objProxy.realmSet$created_by((String) reader.nextString());
                }
            } else if (name.equals("mProfileViewId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mProfileViewId(null);
                } else {
                    objProxy.realmSet$mProfileViewId((String) reader.nextString());
                }
            } else if (name.equals("last_seq_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$last_seq_id(null);
                } else {
                    objProxy.realmSet$last_seq_id((long) reader.nextLong());
                }
            } else if (name.equals("actual_dt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$actual_dt(null);
                } else {
                    objProxy.realmSet$actual_dt((String) reader.nextString());
                }
            } else if (name.equals("mNetworkIds")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mNetworkIds(null);
                } else {
                    // The network id array is read the same way as the participants array.
                    objProxy.realmSet$mNetworkIds(new RealmList<RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmString item = RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$mNetworkIds().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("last_call_start_time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$last_call_start_time(null);
                } else {
                    objProxy.realmSet$last_call_start_time((String) reader.nextString());
                }
            } else if (name.equals("last_call_end_time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$last_call_end_time(null);
                } else {
                    objProxy.realmSet$last_call_end_time((String) reader.nextString());
                }
            } else {
                // Unrecognised keys are skipped, including nested objects or arrays, so extra
                // server fields do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check waits until endObject, so "mId" may appear anywhere in the object.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'mId'.");
        }
        // copyToRealm creates the managed row and its linked objects from the filled plain object,
        // and the managed copy is returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the managed counterpart of object. An object already managed by a Realm at the same
     * path is returned unchanged. Otherwise, with update true an existing row with the same mId is
     * overwritten through update, and if there is no such row a new one is created through copy.
     * The cache maps source objects to their managed results, so shared objects are copied once.
     */
    public static SynergyStream copyOrUpdate(Realm realm, SynergyStream object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy whose realm is null is treated as unmanaged and copied like any plain
            // object.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Objects from a Realm instance on another thread are rejected outright.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the same Realm file, so no copy is needed.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already processed in this copy pass gets its earlier result, which also stops
        // cycles between linked objects.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SynergyStream) cachedRealmObject;
        }

        SynergyStream realmObject = null;
        // canUpdate starts from the caller's flag and drops to false when no row has the key, so
        // the method falls back to creating one.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(SynergyStream.class);
            final long pkColumnKey = table.getPrimaryKey();
            // The key is read through the interface, so it works for both plain models and
            // proxies.
            long rowIndex = table.findFirstLong(pkColumnKey, ((SynergyStreamRealmProxyInterface) object).realmGet$mId());
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // Binds a new proxy to the found row through the per-thread context, as the
                    // JSON path does.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SynergyStream.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.SynergyStreamRealmProxy();
                    // The row is cached before its fields are updated, so a link back to this
                    // object during update resolves to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // The context is cleared in finally, so it is reset even if construction
                    // throws.
                    objectContext.clear();
                }
            } else {
                // No existing row, so this becomes a plain copy that creates one.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // The found row gets every field overwritten from object.
            return update(realm, realmObject, object, cache);
        } else {
            // The update flag is still passed on, so linked objects inside copy may be updated by
            // their own keys.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by newObject's mId and copies every field into it. List elements are
     * resolved through the cache or copied recursively with the caller's update flag.
     */
    public static SynergyStream copy(Realm realm, SynergyStream newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // The cache check lets a second reach of the same source object reuse the first copy.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SynergyStream) cachedRealmObject;
        }

        // No defaults and an empty exclude list, so the row starts with only its primary key; the
        // setters below supply the rest.
        SynergyStream realmObject = realm.createObjectInternal(SynergyStream.class, ((SynergyStreamRealmProxyInterface) newObject).realmGet$mId(), false, Collections.<String>emptyList());
        // Caching before the fields and lists are copied lets links that point back to newObject
        // reuse this row instead of recursing.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        ((SynergyStreamRealmProxyInterface) realmObject).realmSet$mUnreadCount(((SynergyStreamRealmProxyInterface) newObject).realmGet$mUnreadCount());
        ((SynergyStreamRealmProxyInterface) realmObject).realmSet$mGroupName(((SynergyStreamRealmProxyInterface) newObject).realmGet$mGroupName());

        // A null participants list on the source leaves the new row's list empty.
        RealmList<AlsmUser> mParticipantsList = ((SynergyStreamRealmProxyInterface) newObject).realmGet$mParticipants();
        if (mParticipantsList != null) {
            RealmList<AlsmUser> mParticipantsRealmList = ((SynergyStreamRealmProxyInterface) realmObject).realmGet$mParticipants();
            // The clear runs on the new row's list before elements are appended.
            mParticipantsRealmList.clear();
            for (int i = 0; i < mParticipantsList.size(); i++) {
                AlsmUser mParticipantsItem = mParticipantsList.get(i);
                // A participant already copied in this pass is reused, so one user shared by
                // several streams maps to one row.
                AlsmUser cachemParticipants = (AlsmUser) cache.get(mParticipantsItem);
                if (cachemParticipants != null) {
                    mParticipantsRealmList.add(cachemParticipants);
                } else {
                    // Uncached participants go through AlsmUserRealmProxy.copyOrUpdate, which may
                    // create or update depending on update.
                    mParticipantsRealmList.add(AlsmUserRealmProxy.copyOrUpdate(realm, mParticipantsItem, update, cache));
                }
            }
        }

        ((SynergyStreamRealmProxyInterface) realmObject).realmSet$mCreatedDate(((SynergyStreamRealmProxyInterface) newObject).realmGet$mCreatedDate());
        ((SynergyStreamRealmProxyInterface) realmObject).realmSet$mDate(((SynergyStreamRealmProxyInterface) newObject).realmGet$mDate());
        ((SynergyStreamRealmProxyInterface) realmObject).realmSet$mLastMsg(((SynergyStreamRealmProxyInterface) newObject).realmGet$mLastMsg());
        ((SynergyStreamRealmProxyInterface) realmObject).realmSet$mLastMsgDate(((SynergyStreamRealmProxyInterface) newObject).realmGet$mLastMsgDate());
        ((SynergyStreamRealmProxyInterface) realmObject).realmSet$mOnClickViewId(((SynergyStreamRealmProxyInterface) newObject).realmGet$mOnClickViewId());
        ((SynergyStreamRealmProxyInterface) realmObject).realmSet$mNotAuth(((SynergyStreamRealmProxyInterface) newObject).realmGet$mNotAuth());
        ((SynergyStreamRealmProxyInterface) realmObject).realmSet$mediaChatId(((SynergyStreamRealmProxyInterface) newObject).realmGet$mediaChatId());
        ((SynergyStreamRealmProxyInterface) realmObject).realmSet$mUsersCount(((SynergyStreamRealmProxyInterface) newObject).realmGet$mUsersCount());
        ((SynergyStreamRealmProxyInterface) realmObject).realmSet$mIsDefaultPrivateGroup(((SynergyStreamRealmProxyInterface) newObject).realmGet$mIsDefaultPrivateGroup());
        ((SynergyStreamRealmProxyInterface) realmObject).realmSet$stream_feed_type_sn(((SynergyStreamRealmProxyInterface) newObject).realmGet$stream_feed_type_sn());
        ((SynergyStreamRealmProxyInterface) realmObject).realmSet$user_stream_feed_type_sn(((SynergyStreamRealmProxyInterface) newObject).realmGet$user_stream_feed_type_sn());
        ((SynergyStreamRealmProxyInterface) realmObject).realmSet$is_allowed_to_see_stream(((SynergyStreamRealmProxyInterface) newObject).realmGet$is_allowed_to_see_stream());
        ((SynergyStreamRealmProxyInterface) realmObject).realmSet$mLastUpdateTime(((SynergyStreamRealmProxyInterface) newObject).realmGet$mLastUpdateTime());
        ((SynergyStreamRealmProxyInterface) realmObject).realmSet$mLastUpdateDT(((SynergyStreamRealmProxyInterface) newObject).realmGet$mLastUpdateDT());
        ((SynergyStreamRealmProxyInterface) realmObject).realmSet$created_by(((SynergyStreamRealmProxyInterface) newObject).realmGet$created_by());
        ((SynergyStreamRealmProxyInterface) realmObject).realmSet$mProfileViewId(((SynergyStreamRealmProxyInterface) newObject).realmGet$mProfileViewId());
        ((SynergyStreamRealmProxyInterface) realmObject).realmSet$last_seq_id(((SynergyStreamRealmProxyInterface) newObject).realmGet$last_seq_id());
        ((SynergyStreamRealmProxyInterface) realmObject).realmSet$actual_dt(((SynergyStreamRealmProxyInterface) newObject).realmGet$actual_dt());

        // Network ids use the same cache-or-recurse rule as the participants.
        RealmList<RealmString> mNetworkIdsList = ((SynergyStreamRealmProxyInterface) newObject).realmGet$mNetworkIds();
        if (mNetworkIdsList != null) {
            RealmList<RealmString> mNetworkIdsRealmList = ((SynergyStreamRealmProxyInterface) realmObject).realmGet$mNetworkIds();
            mNetworkIdsRealmList.clear();
            for (int i = 0; i < mNetworkIdsList.size(); i++) {
                RealmString mNetworkIdsItem = mNetworkIdsList.get(i);
                RealmString cachemNetworkIds = (RealmString) cache.get(mNetworkIdsItem);
                if (cachemNetworkIds != null) {
                    mNetworkIdsRealmList.add(cachemNetworkIds);
                } else {
                    mNetworkIdsRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, mNetworkIdsItem, update, cache));
                }
            }
        }

        ((SynergyStreamRealmProxyInterface) realmObject).realmSet$last_call_start_time(((SynergyStreamRealmProxyInterface) newObject).realmGet$last_call_start_time());
        ((SynergyStreamRealmProxyInterface) realmObject).realmSet$last_call_end_time(((SynergyStreamRealmProxyInterface) newObject).realmGet$last_call_end_time());
        // The result is the managed proxy created above.
        return realmObject;
    }

    /**
     * Inserts one object straight through native table calls without returning a proxy, and
     * returns the row index. An object already managed at this path only has its index returned.
     * An existing row with the same mId throws, and null fields are left unwritten on the new row.
     */
    public static long insert(Realm realm, SynergyStream object, Map<RealmModel,Long> cache) {
        // The same-path test makes inserting an object managed by this Realm a no-op that returns
        // its current row.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table pointer and column info are read once and used for all the native writes
        // below.
        Table table = realm.getTable(SynergyStream.class);
        long tableNativePtr = table.getNativePtr();
        SynergyStreamColumnInfo columnInfo = (SynergyStreamColumnInfo) realm.getSchema().getColumnInfo(SynergyStream.class);
        long pkColumnKey = table.getPrimaryKey();
        SynergyStreamRealmProxyInterface object_synergyStream = (SynergyStreamRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        // mId is a primitive long boxed here, so primaryKeyValue is never null and the key lookup
        // always runs.
        Object primaryKeyValue = ((SynergyStreamRealmProxyInterface) object).realmGet$mId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object_synergyStream.realmGet$mId());
        }
        if (rowIndex == Table.NO_MATCH) {
            // No row has the key, so a row is created carrying it.
            rowIndex = OsObject.createRowWithPrimaryKey(table, object_synergyStream.realmGet$mId());
        } else {
            // A found row means the key is taken, and insert refuses to overwrite it.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before lists are written, so links back to this object resolve
        // to this row.
        cache.put(object, rowIndex);
        // Required primitives are written unconditionally; the trailing false marks them as
        // regular values, not defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.mUnreadCountIndex, rowIndex, object_synergyStream.realmGet$mUnreadCount(), false);
        String realmGet$mGroupName = object_synergyStream.realmGet$mGroupName();
        // Nullable fields are written only when set, so a null leaves the new row's cell at its
        // initial state.
        if (realmGet$mGroupName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mGroupNameIndex, rowIndex, realmGet$mGroupName, false);
        }

        RealmList<AlsmUser> mParticipantsRealmList = object_synergyStream.realmGet$mParticipants();
        if (mParticipantsRealmList != null) {
            // The row is new, so its link list is appended to without clearing.
            OsList mParticipantsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mParticipantsIndex);
            for (AlsmUser mParticipantsItem : mParticipantsRealmList) {
                // Linked objects already inserted in this pass reuse their cached row index;
                // others are inserted recursively and return theirs.
                Long cacheItemIndexmParticipants = cache.get(mParticipantsItem);
                if (cacheItemIndexmParticipants == null) {
                    cacheItemIndexmParticipants = AlsmUserRealmProxy.insert(realm, mParticipantsItem, cache);
                }
                mParticipantsOsList.addRow(cacheItemIndexmParticipants);
            }
        }

        String realmGet$mCreatedDate = object_synergyStream.realmGet$mCreatedDate();
        if (realmGet$mCreatedDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mCreatedDateIndex, rowIndex, realmGet$mCreatedDate, false);
        }
        java.util.Date realmGet$mDate = object_synergyStream.realmGet$mDate();
        if (realmGet$mDate != null) {
            // Dates are stored as milliseconds from getTime; for example, new Date(1500) stores
            // 1500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.mDateIndex, rowIndex, realmGet$mDate.getTime(), false);
        }
        String realmGet$mLastMsg = object_synergyStream.realmGet$mLastMsg();
        if (realmGet$mLastMsg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mLastMsgIndex, rowIndex, realmGet$mLastMsg, false);
        }
        String realmGet$mLastMsgDate = object_synergyStream.realmGet$mLastMsgDate();
        if (realmGet$mLastMsgDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mLastMsgDateIndex, rowIndex, realmGet$mLastMsgDate, false);
        }
        String realmGet$mOnClickViewId = object_synergyStream.realmGet$mOnClickViewId();
        if (realmGet$mOnClickViewId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mOnClickViewIdIndex, rowIndex, realmGet$mOnClickViewId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.mNotAuthIndex, rowIndex, object_synergyStream.realmGet$mNotAuth(), false);
        String realmGet$mediaChatId = object_synergyStream.realmGet$mediaChatId();
        if (realmGet$mediaChatId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mediaChatIdIndex, rowIndex, realmGet$mediaChatId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.mUsersCountIndex, rowIndex, object_synergyStream.realmGet$mUsersCount(), false);
        // Boolean columns are required, so both are always written.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsDefaultPrivateGroupIndex, rowIndex, object_synergyStream.realmGet$mIsDefaultPrivateGroup(), false);
        String realmGet$stream_feed_type_sn = object_synergyStream.realmGet$stream_feed_type_sn();
        if (realmGet$stream_feed_type_sn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stream_feed_type_snIndex, rowIndex, realmGet$stream_feed_type_sn, false);
        }
        String realmGet$user_stream_feed_type_sn = object_synergyStream.realmGet$user_stream_feed_type_sn();
        if (realmGet$user_stream_feed_type_sn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_stream_feed_type_snIndex, rowIndex, realmGet$user_stream_feed_type_sn, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_allowed_to_see_streamIndex, rowIndex, object_synergyStream.realmGet$is_allowed_to_see_stream(), false);
        String realmGet$mLastUpdateTime = object_synergyStream.realmGet$mLastUpdateTime();
        if (realmGet$mLastUpdateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mLastUpdateTimeIndex, rowIndex, realmGet$mLastUpdateTime, false);
        }
        java.util.Date realmGet$mLastUpdateDT = object_synergyStream.realmGet$mLastUpdateDT();
        if (realmGet$mLastUpdateDT != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.mLastUpdateDTIndex, rowIndex, realmGet$mLastUpdateDT.getTime(), false);
        }
        String realmGet$created_by = object_synergyStream.realmGet$created_by();
        if (realmGet$created_by != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_byIndex, rowIndex, realmGet$created_by, false);
        }
        String realmGet$mProfileViewId = object_synergyStream.realmGet$mProfileViewId();
        if (realmGet$mProfileViewId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mProfileViewIdIndex, rowIndex, realmGet$mProfileViewId, false);
        }
        Long realmGet$last_seq_id = object_synergyStream.realmGet$last_seq_id();
        if (realmGet$last_seq_id != null) {
            // The boxed Long is unboxed only after the null check.
            Table.nativeSetLong(tableNativePtr, columnInfo.last_seq_idIndex, rowIndex, realmGet$last_seq_id, false);
        }
        String realmGet$actual_dt = object_synergyStream.realmGet$actual_dt();
        if (realmGet$actual_dt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actual_dtIndex, rowIndex, realmGet$actual_dt, false);
        }

        RealmList<RealmString> mNetworkIdsRealmList = object_synergyStream.realmGet$mNetworkIds();
        if (mNetworkIdsRealmList != null) {
            // Network ids are linked the same way as participants.
            OsList mNetworkIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mNetworkIdsIndex);
            for (RealmString mNetworkIdsItem : mNetworkIdsRealmList) {
                Long cacheItemIndexmNetworkIds = cache.get(mNetworkIdsItem);
                if (cacheItemIndexmNetworkIds == null) {
                    cacheItemIndexmNetworkIds = RealmStringRealmProxy.insert(realm, mNetworkIdsItem, cache);
                }
                mNetworkIdsOsList.addRow(cacheItemIndexmNetworkIds);
            }
        }

        String realmGet$last_call_start_time = object_synergyStream.realmGet$last_call_start_time();
        if (realmGet$last_call_start_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.last_call_start_timeIndex, rowIndex, realmGet$last_call_start_time, false);
        }
        String realmGet$last_call_end_time = object_synergyStream.realmGet$last_call_end_time();
        if (realmGet$last_call_end_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.last_call_end_timeIndex, rowIndex, realmGet$last_call_end_time, false);
        }
        // The index of the row just created is returned for the caller to link or cache.
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, column info and key column are looked up once for all
     * objects, and each object follows the single-object rules. Objects already in the cache or
     * managed at this path are recorded and skipped. A duplicate key throws partway through,
     * leaving earlier objects inserted.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SynergyStream.class);
        long tableNativePtr = table.getNativePtr();
        SynergyStreamColumnInfo columnInfo = (SynergyStreamColumnInfo) realm.getSchema().getColumnInfo(SynergyStream.class);
        long pkColumnKey = table.getPrimaryKey();
        SynergyStream object = null;
        while (objects.hasNext()) {
            object = (SynergyStream) objects.next();
            // Objects seen earlier, directly or as a link, are not inserted twice.
            if(cache.containsKey(object)) {
                continue;
            }
            // Managed objects of this Realm are cached by their existing row instead of being
            // inserted.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((SynergyStreamRealmProxyInterface) object).realmGet$mId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((SynergyStreamRealmProxyInterface) object).realmGet$mId());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, ((SynergyStreamRealmProxyInterface) object).realmGet$mId());
            } else {
                // A duplicate key throws here, and the objects earlier in the iterator stay
                // inserted.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Caching precedes the field writes so that later items linking to this object reuse
            // its row.
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.mUnreadCountIndex, rowIndex, ((SynergyStreamRealmProxyInterface) object).realmGet$mUnreadCount(), false);
            String realmGet$mGroupName = ((SynergyStreamRealmProxyInterface) object).realmGet$mGroupName();
            if (realmGet$mGroupName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mGroupNameIndex, rowIndex, realmGet$mGroupName, false);
            }

            RealmList<AlsmUser> mParticipantsRealmList = ((SynergyStreamRealmProxyInterface) object).realmGet$mParticipants();
            if (mParticipantsRealmList != null) {
                OsList mParticipantsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mParticipantsIndex);
                for (AlsmUser mParticipantsItem : mParticipantsRealmList) {
                    Long cacheItemIndexmParticipants = cache.get(mParticipantsItem);
                    if (cacheItemIndexmParticipants == null) {
                        cacheItemIndexmParticipants = AlsmUserRealmProxy.insert(realm, mParticipantsItem, cache);
                    }
                    mParticipantsOsList.addRow(cacheItemIndexmParticipants);
                }
            }

            String realmGet$mCreatedDate = ((SynergyStreamRealmProxyInterface) object).realmGet$mCreatedDate();
            if (realmGet$mCreatedDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mCreatedDateIndex, rowIndex, realmGet$mCreatedDate, false);
            }
            java.util.Date realmGet$mDate = ((SynergyStreamRealmProxyInterface) object).realmGet$mDate();
            if (realmGet$mDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.mDateIndex, rowIndex, realmGet$mDate.getTime(), false);
            }
            String realmGet$mLastMsg = ((SynergyStreamRealmProxyInterface) object).realmGet$mLastMsg();
            if (realmGet$mLastMsg != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mLastMsgIndex, rowIndex, realmGet$mLastMsg, false);
            }
            String realmGet$mLastMsgDate = ((SynergyStreamRealmProxyInterface) object).realmGet$mLastMsgDate();
            if (realmGet$mLastMsgDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mLastMsgDateIndex, rowIndex, realmGet$mLastMsgDate, false);
            }
            String realmGet$mOnClickViewId = ((SynergyStreamRealmProxyInterface) object).realmGet$mOnClickViewId();
            if (realmGet$mOnClickViewId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mOnClickViewIdIndex, rowIndex, realmGet$mOnClickViewId, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.mNotAuthIndex, rowIndex, ((SynergyStreamRealmProxyInterface) object).realmGet$mNotAuth(), false);
            String realmGet$mediaChatId = ((SynergyStreamRealmProxyInterface) object).realmGet$mediaChatId();
            if (realmGet$mediaChatId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mediaChatIdIndex, rowIndex, realmGet$mediaChatId, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.mUsersCountIndex, rowIndex, ((SynergyStreamRealmProxyInterface) object).realmGet$mUsersCount(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsDefaultPrivateGroupIndex, rowIndex, ((SynergyStreamRealmProxyInterface) object).realmGet$mIsDefaultPrivateGroup(), false);
            String realmGet$stream_feed_type_sn = ((SynergyStreamRealmProxyInterface) object).realmGet$stream_feed_type_sn();
            if (realmGet$stream_feed_type_sn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stream_feed_type_snIndex, rowIndex, realmGet$stream_feed_type_sn, false);
            }
            String realmGet$user_stream_feed_type_sn = ((SynergyStreamRealmProxyInterface) object).realmGet$user_stream_feed_type_sn();
            if (realmGet$user_stream_feed_type_sn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.user_stream_feed_type_snIndex, rowIndex, realmGet$user_stream_feed_type_sn, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_allowed_to_see_streamIndex, rowIndex, ((SynergyStreamRealmProxyInterface) object).realmGet$is_allowed_to_see_stream(), false);
            String realmGet$mLastUpdateTime = ((SynergyStreamRealmProxyInterface) object).realmGet$mLastUpdateTime();
            if (realmGet$mLastUpdateTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mLastUpdateTimeIndex, rowIndex, realmGet$mLastUpdateTime, false);
            }
            java.util.Date realmGet$mLastUpdateDT = ((SynergyStreamRealmProxyInterface) object).realmGet$mLastUpdateDT();
            if (realmGet$mLastUpdateDT != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.mLastUpdateDTIndex, rowIndex, realmGet$mLastUpdateDT.getTime(), false);
            }
            String realmGet$created_by = ((SynergyStreamRealmProxyInterface) object).realmGet$created_by();
            if (realmGet$created_by != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.created_byIndex, rowIndex, realmGet$created_by, false);
            }
            String realmGet$mProfileViewId = ((SynergyStreamRealmProxyInterface) object).realmGet$mProfileViewId();
            if (realmGet$mProfileViewId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mProfileViewIdIndex, rowIndex, realmGet$mProfileViewId, false);
            }
            Long realmGet$last_seq_id = ((SynergyStreamRealmProxyInterface) object).realmGet$last_seq_id();
            if (realmGet$last_seq_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.last_seq_idIndex, rowIndex, realmGet$last_seq_id, false);
            }
            String realmGet$actual_dt = ((SynergyStreamRealmProxyInterface) object).realmGet$actual_dt();
            if (realmGet$actual_dt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.actual_dtIndex, rowIndex, realmGet$actual_dt, false);
            }

            RealmList<RealmString> mNetworkIdsRealmList = ((SynergyStreamRealmProxyInterface) object).realmGet$mNetworkIds();
            if (mNetworkIdsRealmList != null) {
                OsList mNetworkIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mNetworkIdsIndex);
                for (RealmString mNetworkIdsItem : mNetworkIdsRealmList) {
                    Long cacheItemIndexmNetworkIds = cache.get(mNetworkIdsItem);
                    if (cacheItemIndexmNetworkIds == null) {
                        cacheItemIndexmNetworkIds = RealmStringRealmProxy.insert(realm, mNetworkIdsItem, cache);
                    }
                    mNetworkIdsOsList.addRow(cacheItemIndexmNetworkIds);
                }
            }

            String realmGet$last_call_start_time = ((SynergyStreamRealmProxyInterface) object).realmGet$last_call_start_time();
            if (realmGet$last_call_start_time != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.last_call_start_timeIndex, rowIndex, realmGet$last_call_start_time, false);
            }
            String realmGet$last_call_end_time = ((SynergyStreamRealmProxyInterface) object).realmGet$last_call_end_time();
            if (realmGet$last_call_end_time != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.last_call_end_timeIndex, rowIndex, realmGet$last_call_end_time, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same mId is overwritten instead of rejected. Every
     * nullable field is written explicitly, so a null on the source clears the stored value, and
     * both link lists are replaced in full.
     */
    public static long insertOrUpdate(Realm realm, SynergyStream object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(SynergyStream.class);
        long tableNativePtr = table.getNativePtr();
        SynergyStreamColumnInfo columnInfo = (SynergyStreamColumnInfo) realm.getSchema().getColumnInfo(SynergyStream.class);
        long pkColumnKey = table.getPrimaryKey();
        SynergyStreamRealmProxyInterface object_synergyStream = (SynergyStreamRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((SynergyStreamRealmProxyInterface) object).realmGet$mId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object_synergyStream.realmGet$mId());
        }
        // Only a missing key creates a row; a found row is reused as is.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, object_synergyStream.realmGet$mId());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.mUnreadCountIndex, rowIndex, object_synergyStream.realmGet$mUnreadCount(), false);
        String realmGet$mGroupName = object_synergyStream.realmGet$mGroupName();
        if (realmGet$mGroupName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mGroupNameIndex, rowIndex, realmGet$mGroupName, false);
        } else {
            // Unlike insert, null writes an explicit null so an existing row does not keep its old
            // value.
            Table.nativeSetNull(tableNativePtr, columnInfo.mGroupNameIndex, rowIndex, false);
        }

        // The link list may belong to an existing row, so it is opened before the source is
        // checked.
        OsList mParticipantsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mParticipantsIndex);
        // All old links are removed even when the source list is null, which leaves the stored
        // list empty.
        mParticipantsOsList.removeAll();
        RealmList<AlsmUser> mParticipantsRealmList = object_synergyStream.realmGet$mParticipants();
        if (mParticipantsRealmList != null) {
            for (AlsmUser mParticipantsItem : mParticipantsRealmList) {
                Long cacheItemIndexmParticipants = cache.get(mParticipantsItem);
                if (cacheItemIndexmParticipants == null) {
                    // Nested users are also inserted or updated, keeping the whole graph in update
                    // mode.
                    cacheItemIndexmParticipants = AlsmUserRealmProxy.insertOrUpdate(realm, mParticipantsItem, cache);
                }
                mParticipantsOsList.addRow(cacheItemIndexmParticipants);
            }
        }

        String realmGet$mCreatedDate = object_synergyStream.realmGet$mCreatedDate();
        if (realmGet$mCreatedDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mCreatedDateIndex, rowIndex, realmGet$mCreatedDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mCreatedDateIndex, rowIndex, false);
        }
        java.util.Date realmGet$mDate = object_synergyStream.realmGet$mDate();
        if (realmGet$mDate != null) {
            // A null date clears the cell; otherwise the milliseconds are stored.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.mDateIndex, rowIndex, realmGet$mDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mDateIndex, rowIndex, false);
        }
        String realmGet$mLastMsg = object_synergyStream.realmGet$mLastMsg();
        if (realmGet$mLastMsg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mLastMsgIndex, rowIndex, realmGet$mLastMsg, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mLastMsgIndex, rowIndex, false);
        }
        String realmGet$mLastMsgDate = object_synergyStream.realmGet$mLastMsgDate();
        if (realmGet$mLastMsgDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mLastMsgDateIndex, rowIndex, realmGet$mLastMsgDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mLastMsgDateIndex, rowIndex, false);
        }
        String realmGet$mOnClickViewId = object_synergyStream.realmGet$mOnClickViewId();
        if (realmGet$mOnClickViewId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mOnClickViewIdIndex, rowIndex, realmGet$mOnClickViewId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mOnClickViewIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.mNotAuthIndex, rowIndex, object_synergyStream.realmGet$mNotAuth(), false);
        String realmGet$mediaChatId = object_synergyStream.realmGet$mediaChatId();
        if (realmGet$mediaChatId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mediaChatIdIndex, rowIndex, realmGet$mediaChatId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mediaChatIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.mUsersCountIndex, rowIndex, object_synergyStream.realmGet$mUsersCount(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsDefaultPrivateGroupIndex, rowIndex, object_synergyStream.realmGet$mIsDefaultPrivateGroup(), false);
        String realmGet$stream_feed_type_sn = object_synergyStream.realmGet$stream_feed_type_sn();
        if (realmGet$stream_feed_type_sn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stream_feed_type_snIndex, rowIndex, realmGet$stream_feed_type_sn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stream_feed_type_snIndex, rowIndex, false);
        }
        String realmGet$user_stream_feed_type_sn = object_synergyStream.realmGet$user_stream_feed_type_sn();
        if (realmGet$user_stream_feed_type_sn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_stream_feed_type_snIndex, rowIndex, realmGet$user_stream_feed_type_sn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_stream_feed_type_snIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_allowed_to_see_streamIndex, rowIndex, object_synergyStream.realmGet$is_allowed_to_see_stream(), false);
        String realmGet$mLastUpdateTime = object_synergyStream.realmGet$mLastUpdateTime();
        if (realmGet$mLastUpdateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mLastUpdateTimeIndex, rowIndex, realmGet$mLastUpdateTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mLastUpdateTimeIndex, rowIndex, false);
        }
        java.util.Date realmGet$mLastUpdateDT = object_synergyStream.realmGet$mLastUpdateDT();
        if (realmGet$mLastUpdateDT != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.mLastUpdateDTIndex, rowIndex, realmGet$mLastUpdateDT.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mLastUpdateDTIndex, rowIndex, false);
        }
        String realmGet$created_by = object_synergyStream.realmGet$created_by();
        if (realmGet$created_by != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_byIndex, rowIndex, realmGet$created_by, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.created_byIndex, rowIndex, false);
        }
        String realmGet$mProfileViewId = object_synergyStream.realmGet$mProfileViewId();
        if (realmGet$mProfileViewId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mProfileViewIdIndex, rowIndex, realmGet$mProfileViewId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mProfileViewIdIndex, rowIndex, false);
        }
        Long realmGet$last_seq_id = object_synergyStream.realmGet$last_seq_id();
        if (realmGet$last_seq_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.last_seq_idIndex, rowIndex, realmGet$last_seq_id, false);
        } else {
            // A null last_seq_id clears the stored number.
            Table.nativeSetNull(tableNativePtr, columnInfo.last_seq_idIndex, rowIndex, false);
        }
        String realmGet$actual_dt = object_synergyStream.realmGet$actual_dt();
        if (realmGet$actual_dt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actual_dtIndex, rowIndex, realmGet$actual_dt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.actual_dtIndex, rowIndex, false);
        }

        // The network id links are replaced the same way as the participants.
        OsList mNetworkIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mNetworkIdsIndex);
        mNetworkIdsOsList.removeAll();
        RealmList<RealmString> mNetworkIdsRealmList = object_synergyStream.realmGet$mNetworkIds();
        if (mNetworkIdsRealmList != null) {
            for (RealmString mNetworkIdsItem : mNetworkIdsRealmList) {
                Long cacheItemIndexmNetworkIds = cache.get(mNetworkIdsItem);
                if (cacheItemIndexmNetworkIds == null) {
                    cacheItemIndexmNetworkIds = RealmStringRealmProxy.insertOrUpdate(realm, mNetworkIdsItem, cache);
                }
                mNetworkIdsOsList.addRow(cacheItemIndexmNetworkIds);
            }
        }

        String realmGet$last_call_start_time = object_synergyStream.realmGet$last_call_start_time();
        if (realmGet$last_call_start_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.last_call_start_timeIndex, rowIndex, realmGet$last_call_start_time, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.last_call_start_timeIndex, rowIndex, false);
        }
        String realmGet$last_call_end_time = object_synergyStream.realmGet$last_call_end_time();
        if (realmGet$last_call_end_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.last_call_end_timeIndex, rowIndex, realmGet$last_call_end_time, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.last_call_end_timeIndex, rowIndex, false);
        }
        // Returns the row index, whether the row was created or found.
        return rowIndex;
    }

    /**
     * Batch insert-or-update: the single-object rules applied to each object, with a shared cache
     * and one lookup of table and column info.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SynergyStream.class);
        long tableNativePtr = table.getNativePtr();
        SynergyStreamColumnInfo columnInfo = (SynergyStreamColumnInfo) realm.getSchema().getColumnInfo(SynergyStream.class);
        long pkColumnKey = table.getPrimaryKey();
        SynergyStream object = null;
        while (objects.hasNext()) {
            object = (SynergyStream) objects.next();
            // Already-processed objects are skipped, so an object listed twice is written once.
            if(cache.containsKey(object)) {
                continue;
            }
            // Objects managed at this path are recorded by their row index and not rewritten.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((SynergyStreamRealmProxyInterface) object).realmGet$mId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((SynergyStreamRealmProxyInterface) object).realmGet$mId());
            }
            // A found key means the row is overwritten in place below.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, ((SynergyStreamRealmProxyInterface) object).realmGet$mId());
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.mUnreadCountIndex, rowIndex, ((SynergyStreamRealmProxyInterface) object).realmGet$mUnreadCount(), false);
            String realmGet$mGroupName = ((SynergyStreamRealmProxyInterface) object).realmGet$mGroupName();
            if (realmGet$mGroupName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mGroupNameIndex, rowIndex, realmGet$mGroupName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mGroupNameIndex, rowIndex, false);
            }

            // Each object's participants are fully replaced, cleared first and then relinked from
            // the source list.
            OsList mParticipantsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mParticipantsIndex);
            mParticipantsOsList.removeAll();
            RealmList<AlsmUser> mParticipantsRealmList = ((SynergyStreamRealmProxyInterface) object).realmGet$mParticipants();
            if (mParticipantsRealmList != null) {
                for (AlsmUser mParticipantsItem : mParticipantsRealmList) {
                    Long cacheItemIndexmParticipants = cache.get(mParticipantsItem);
                    if (cacheItemIndexmParticipants == null) {
                        cacheItemIndexmParticipants = AlsmUserRealmProxy.insertOrUpdate(realm, mParticipantsItem, cache);
                    }
                    mParticipantsOsList.addRow(cacheItemIndexmParticipants);
                }
            }

            String realmGet$mCreatedDate = ((SynergyStreamRealmProxyInterface) object).realmGet$mCreatedDate();
            if (realmGet$mCreatedDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mCreatedDateIndex, rowIndex, realmGet$mCreatedDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mCreatedDateIndex, rowIndex, false);
            }
            java.util.Date realmGet$mDate = ((SynergyStreamRealmProxyInterface) object).realmGet$mDate();
            if (realmGet$mDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.mDateIndex, rowIndex, realmGet$mDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mDateIndex, rowIndex, false);
            }
            String realmGet$mLastMsg = ((SynergyStreamRealmProxyInterface) object).realmGet$mLastMsg();
            if (realmGet$mLastMsg != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mLastMsgIndex, rowIndex, realmGet$mLastMsg, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mLastMsgIndex, rowIndex, false);
            }
            String realmGet$mLastMsgDate = ((SynergyStreamRealmProxyInterface) object).realmGet$mLastMsgDate();
            if (realmGet$mLastMsgDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mLastMsgDateIndex, rowIndex, realmGet$mLastMsgDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mLastMsgDateIndex, rowIndex, false);
            }
            String realmGet$mOnClickViewId = ((SynergyStreamRealmProxyInterface) object).realmGet$mOnClickViewId();
            if (realmGet$mOnClickViewId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mOnClickViewIdIndex, rowIndex, realmGet$mOnClickViewId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mOnClickViewIdIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.mNotAuthIndex, rowIndex, ((SynergyStreamRealmProxyInterface) object).realmGet$mNotAuth(), false);
            String realmGet$mediaChatId = ((SynergyStreamRealmProxyInterface) object).realmGet$mediaChatId();
            if (realmGet$mediaChatId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mediaChatIdIndex, rowIndex, realmGet$mediaChatId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mediaChatIdIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.mUsersCountIndex, rowIndex, ((SynergyStreamRealmProxyInterface) object).realmGet$mUsersCount(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mIsDefaultPrivateGroupIndex, rowIndex, ((SynergyStreamRealmProxyInterface) object).realmGet$mIsDefaultPrivateGroup(), false);
            String realmGet$stream_feed_type_sn = ((SynergyStreamRealmProxyInterface) object).realmGet$stream_feed_type_sn();
            if (realmGet$stream_feed_type_sn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stream_feed_type_snIndex, rowIndex, realmGet$stream_feed_type_sn, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.stream_feed_type_snIndex, rowIndex, false);
            }
            String realmGet$user_stream_feed_type_sn = ((SynergyStreamRealmProxyInterface) object).realmGet$user_stream_feed_type_sn();
            if (realmGet$user_stream_feed_type_sn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.user_stream_feed_type_snIndex, rowIndex, realmGet$user_stream_feed_type_sn, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.user_stream_feed_type_snIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_allowed_to_see_streamIndex, rowIndex, ((SynergyStreamRealmProxyInterface) object).realmGet$is_allowed_to_see_stream(), false);
            String realmGet$mLastUpdateTime = ((SynergyStreamRealmProxyInterface) object).realmGet$mLastUpdateTime();
            if (realmGet$mLastUpdateTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mLastUpdateTimeIndex, rowIndex, realmGet$mLastUpdateTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mLastUpdateTimeIndex, rowIndex, false);
            }
            java.util.Date realmGet$mLastUpdateDT = ((SynergyStreamRealmProxyInterface) object).realmGet$mLastUpdateDT();
            if (realmGet$mLastUpdateDT != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.mLastUpdateDTIndex, rowIndex, realmGet$mLastUpdateDT.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mLastUpdateDTIndex, rowIndex, false);
            }
            String realmGet$created_by = ((SynergyStreamRealmProxyInterface) object).realmGet$created_by();
            if (realmGet$created_by != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.created_byIndex, rowIndex, realmGet$created_by, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.created_byIndex, rowIndex, false);
            }
            String realmGet$mProfileViewId = ((SynergyStreamRealmProxyInterface) object).realmGet$mProfileViewId();
            if (realmGet$mProfileViewId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mProfileViewIdIndex, rowIndex, realmGet$mProfileViewId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mProfileViewIdIndex, rowIndex, false);
            }
            Long realmGet$last_seq_id = ((SynergyStreamRealmProxyInterface) object).realmGet$last_seq_id();
            if (realmGet$last_seq_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.last_seq_idIndex, rowIndex, realmGet$last_seq_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.last_seq_idIndex, rowIndex, false);
            }
            String realmGet$actual_dt = ((SynergyStreamRealmProxyInterface) object).realmGet$actual_dt();
            if (realmGet$actual_dt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.actual_dtIndex, rowIndex, realmGet$actual_dt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.actual_dtIndex, rowIndex, false);
            }

            OsList mNetworkIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mNetworkIdsIndex);
            mNetworkIdsOsList.removeAll();
            RealmList<RealmString> mNetworkIdsRealmList = ((SynergyStreamRealmProxyInterface) object).realmGet$mNetworkIds();
            if (mNetworkIdsRealmList != null) {
                for (RealmString mNetworkIdsItem : mNetworkIdsRealmList) {
                    Long cacheItemIndexmNetworkIds = cache.get(mNetworkIdsItem);
                    if (cacheItemIndexmNetworkIds == null) {
                        cacheItemIndexmNetworkIds = RealmStringRealmProxy.insertOrUpdate(realm, mNetworkIdsItem, cache);
                    }
                    mNetworkIdsOsList.addRow(cacheItemIndexmNetworkIds);
                }
            }

            String realmGet$last_call_start_time = ((SynergyStreamRealmProxyInterface) object).realmGet$last_call_start_time();
            if (realmGet$last_call_start_time != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.last_call_start_timeIndex, rowIndex, realmGet$last_call_start_time, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.last_call_start_timeIndex, rowIndex, false);
            }
            String realmGet$last_call_end_time = ((SynergyStreamRealmProxyInterface) object).realmGet$last_call_end_time();
            if (realmGet$last_call_end_time != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.last_call_end_timeIndex, rowIndex, realmGet$last_call_end_time, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.last_call_end_timeIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links up to maxDepth. The cache
     * keeps one copy per source object, along with the shallowest depth at which it was filled.
     * Fields are copied through the interface, and lists at the depth limit become null.
     */
    public static SynergyStream createDetachedCopy(SynergyStream realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, nothing is copied and the caller stores
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SynergyStream unmanagedObject;
        // First visit: a new plain object is made and cached with the current depth before its
        // fields are filled, so cycles return it instead of recursing.
        if (cachedObject == null) {
            unmanagedObject = new SynergyStream();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already filled at this depth or shallower, so it is reused as is.
                return (SynergyStream)cachedObject.object;
            }
            // Seen before but deeper, where its lists may have been cut off. It is refilled from
            // this shallower depth, keeping the same instance. For example, an object first
            // reached at depth 2 with maxDepth 2 has null lists; reached again at depth 1, it gets
            // them filled.
            unmanagedObject = (SynergyStream)cachedObject.object;
            // Recording the new minimum stops a later visit at depth 1 or deeper from refilling it
            // again.
            cachedObject.minDepth = currentDepth;
        }
        SynergyStreamRealmProxyInterface unmanagedCopy = (SynergyStreamRealmProxyInterface) unmanagedObject;
        // On a plain object the key setter is the model's own, so the key is copied.
        unmanagedCopy.realmSet$mId(((SynergyStreamRealmProxyInterface) realmObject).realmGet$mId());
        unmanagedCopy.realmSet$mUnreadCount(((SynergyStreamRealmProxyInterface) realmObject).realmGet$mUnreadCount());
        unmanagedCopy.realmSet$mGroupName(((SynergyStreamRealmProxyInterface) realmObject).realmGet$mGroupName());

        // Deep copy of mParticipants
        if (currentDepth == maxDepth) {
            // At the limit the list is null rather than empty. With maxDepth 0, a top-level copy
            // has both lists set to null.
            unmanagedCopy.realmSet$mParticipants(null);
        } else {
            RealmList<AlsmUser> managedmParticipantsList = ((SynergyStreamRealmProxyInterface) realmObject).realmGet$mParticipants();
            // The unmanaged list is attached before it is filled, so it is reachable through the
            // copy even if a nested copy returns to this object.
            RealmList<AlsmUser> unmanagedmParticipantsList = new RealmList<AlsmUser>();
            unmanagedCopy.realmSet$mParticipants(unmanagedmParticipantsList);
            // Linked users are copied one level deeper; with currentDepth 0 and maxDepth 1, users
            // are copied at depth 1 with their own lists nulled.
            int nextDepth = currentDepth + 1;
            int size = managedmParticipantsList.size();
            for (int i = 0; i < size; i++) {
                // A nested call past the limit returns null, and that null is added as an element.
                AlsmUser item = AlsmUserRealmProxy.createDetachedCopy(managedmParticipantsList.get(i), nextDepth, maxDepth, cache);
                unmanagedmParticipantsList.add(item);
            }
        }
        unmanagedCopy.realmSet$mCreatedDate(((SynergyStreamRealmProxyInterface) realmObject).realmGet$mCreatedDate());
        unmanagedCopy.realmSet$mDate(((SynergyStreamRealmProxyInterface) realmObject).realmGet$mDate());
        unmanagedCopy.realmSet$mLastMsg(((SynergyStreamRealmProxyInterface) realmObject).realmGet$mLastMsg());
        unmanagedCopy.realmSet$mLastMsgDate(((SynergyStreamRealmProxyInterface) realmObject).realmGet$mLastMsgDate());
        unmanagedCopy.realmSet$mOnClickViewId(((SynergyStreamRealmProxyInterface) realmObject).realmGet$mOnClickViewId());
        unmanagedCopy.realmSet$mNotAuth(((SynergyStreamRealmProxyInterface) realmObject).realmGet$mNotAuth());
        unmanagedCopy.realmSet$mediaChatId(((SynergyStreamRealmProxyInterface) realmObject).realmGet$mediaChatId());
        unmanagedCopy.realmSet$mUsersCount(((SynergyStreamRealmProxyInterface) realmObject).realmGet$mUsersCount());
        unmanagedCopy.realmSet$mIsDefaultPrivateGroup(((SynergyStreamRealmProxyInterface) realmObject).realmGet$mIsDefaultPrivateGroup());
        unmanagedCopy.realmSet$stream_feed_type_sn(((SynergyStreamRealmProxyInterface) realmObject).realmGet$stream_feed_type_sn());
        unmanagedCopy.realmSet$user_stream_feed_type_sn(((SynergyStreamRealmProxyInterface) realmObject).realmGet$user_stream_feed_type_sn());
        unmanagedCopy.realmSet$is_allowed_to_see_stream(((SynergyStreamRealmProxyInterface) realmObject).realmGet$is_allowed_to_see_stream());
        unmanagedCopy.realmSet$mLastUpdateTime(((SynergyStreamRealmProxyInterface) realmObject).realmGet$mLastUpdateTime());
        unmanagedCopy.realmSet$mLastUpdateDT(((SynergyStreamRealmProxyInterface) realmObject).realmGet$mLastUpdateDT());
        unmanagedCopy.realmSet$created_by(((SynergyStreamRealmProxyInterface) realmObject).realmGet$created_by());
        unmanagedCopy.realmSet$mProfileViewId(((SynergyStreamRealmProxyInterface) realmObject).realmGet$mProfileViewId());
        unmanagedCopy.realmSet$last_seq_id(((SynergyStreamRealmProxyInterface) realmObject).realmGet$last_seq_id());
        unmanagedCopy.realmSet$actual_dt(((SynergyStreamRealmProxyInterface) realmObject).realmGet$actual_dt());

        // Deep copy of mNetworkIds
        if (currentDepth == maxDepth) {
            // Network ids follow the same depth rule as participants.
            unmanagedCopy.realmSet$mNetworkIds(null);
        } else {
            RealmList<RealmString> managedmNetworkIdsList = ((SynergyStreamRealmProxyInterface) realmObject).realmGet$mNetworkIds();
            RealmList<RealmString> unmanagedmNetworkIdsList = new RealmList<RealmString>();
            unmanagedCopy.realmSet$mNetworkIds(unmanagedmNetworkIdsList);
            int nextDepth = currentDepth + 1;
            int size = managedmNetworkIdsList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = RealmStringRealmProxy.createDetachedCopy(managedmNetworkIdsList.get(i), nextDepth, maxDepth, cache);
                unmanagedmNetworkIdsList.add(item);
            }
        }
        unmanagedCopy.realmSet$last_call_start_time(((SynergyStreamRealmProxyInterface) realmObject).realmGet$last_call_start_time());
        unmanagedCopy.realmSet$last_call_end_time(((SynergyStreamRealmProxyInterface) realmObject).realmGet$last_call_end_time());
        // Returns the cached instance, so repeated references to one source share one copy.
        return unmanagedObject;
    }

    /**
     * Overwrites every field of the managed realmObject with values from newObject, except the
     * primary key. Both lists are replaced element by element, with nested objects copied or
     * updated in update mode.
     */
    static SynergyStream update(Realm realm, SynergyStream realmObject, SynergyStream newObject, Map<RealmModel, RealmObjectProxy> cache) {
        SynergyStreamRealmProxyInterface realmObjectTarget = (SynergyStreamRealmProxyInterface) realmObject;
        SynergyStreamRealmProxyInterface realmObjectSource = (SynergyStreamRealmProxyInterface) newObject;
        // Each setter runs on a proxy whose construction is finished, so the values go straight to
        // the row.
        realmObjectTarget.realmSet$mUnreadCount(realmObjectSource.realmGet$mUnreadCount());
        realmObjectTarget.realmSet$mGroupName(realmObjectSource.realmGet$mGroupName());
        RealmList<AlsmUser> mParticipantsList = realmObjectSource.realmGet$mParticipants();
        RealmList<AlsmUser> mParticipantsRealmList = realmObjectTarget.realmGet$mParticipants();
        // The target list is cleared unconditionally, so a null source list leaves it empty.
        mParticipantsRealmList.clear();
        // Source participants are resolved in order, and the resulting list holds the same count
        // and order.
        if (mParticipantsList != null) {
            for (int i = 0; i < mParticipantsList.size(); i++) {
                AlsmUser mParticipantsItem = mParticipantsList.get(i);
                AlsmUser cachemParticipants = (AlsmUser) cache.get(mParticipantsItem);
                if (cachemParticipants != null) {
                    mParticipantsRealmList.add(cachemParticipants);
                } else {
                    // Uncached participants are always copied with update true, whatever flag the
                    // caller passed to copyOrUpdate.
                    mParticipantsRealmList.add(AlsmUserRealmProxy.copyOrUpdate(realm, mParticipantsItem, true, cache));
                }
            }
        }
        realmObjectTarget.realmSet$mCreatedDate(realmObjectSource.realmGet$mCreatedDate());
        realmObjectTarget.realmSet$mDate(realmObjectSource.realmGet$mDate());
        realmObjectTarget.realmSet$mLastMsg(realmObjectSource.realmGet$mLastMsg());
        realmObjectTarget.realmSet$mLastMsgDate(realmObjectSource.realmGet$mLastMsgDate());
        realmObjectTarget.realmSet$mOnClickViewId(realmObjectSource.realmGet$mOnClickViewId());
        realmObjectTarget.realmSet$mNotAuth(realmObjectSource.realmGet$mNotAuth());
        realmObjectTarget.realmSet$mediaChatId(realmObjectSource.realmGet$mediaChatId());
        realmObjectTarget.realmSet$mUsersCount(realmObjectSource.realmGet$mUsersCount());
        realmObjectTarget.realmSet$mIsDefaultPrivateGroup(realmObjectSource.realmGet$mIsDefaultPrivateGroup());
        realmObjectTarget.realmSet$stream_feed_type_sn(realmObjectSource.realmGet$stream_feed_type_sn());
        realmObjectTarget.realmSet$user_stream_feed_type_sn(realmObjectSource.realmGet$user_stream_feed_type_sn());
        realmObjectTarget.realmSet$is_allowed_to_see_stream(realmObjectSource.realmGet$is_allowed_to_see_stream());
        realmObjectTarget.realmSet$mLastUpdateTime(realmObjectSource.realmGet$mLastUpdateTime());
        realmObjectTarget.realmSet$mLastUpdateDT(realmObjectSource.realmGet$mLastUpdateDT());
        realmObjectTarget.realmSet$created_by(realmObjectSource.realmGet$created_by());
        realmObjectTarget.realmSet$mProfileViewId(realmObjectSource.realmGet$mProfileViewId());
        realmObjectTarget.realmSet$last_seq_id(realmObjectSource.realmGet$last_seq_id());
        realmObjectTarget.realmSet$actual_dt(realmObjectSource.realmGet$actual_dt());
        RealmList<RealmString> mNetworkIdsList = realmObjectSource.realmGet$mNetworkIds();
        RealmList<RealmString> mNetworkIdsRealmList = realmObjectTarget.realmGet$mNetworkIds();
        // Network ids are replaced with the same clear-then-add rule.
        mNetworkIdsRealmList.clear();
        if (mNetworkIdsList != null) {
            for (int i = 0; i < mNetworkIdsList.size(); i++) {
                RealmString mNetworkIdsItem = mNetworkIdsList.get(i);
                RealmString cachemNetworkIds = (RealmString) cache.get(mNetworkIdsItem);
                if (cachemNetworkIds != null) {
                    mNetworkIdsRealmList.add(cachemNetworkIds);
                } else {
                    mNetworkIdsRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, mNetworkIdsItem, true, cache));
                }
            }
        }
        realmObjectTarget.realmSet$last_call_start_time(realmObjectSource.realmGet$last_call_start_time());
        realmObjectTarget.realmSet$last_call_end_time(realmObjectSource.realmGet$last_call_end_time());
        // The managed target is returned after all fields are written.
        return realmObject;
    }

    /**
     * Describes the row's fields for debugging. Lists appear as their element counts, not their
     * contents.
     */
    @Override
    public String toString() {
        // A deleted or closed object gives this fixed text instead of reading from the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SynergyStream = proxy[");
        stringBuilder.append("{mId:");
        stringBuilder.append(realmGet$mId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mUnreadCount:");
        stringBuilder.append(realmGet$mUnreadCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mGroupName:");
        // Nullable values print as the text "null".
        stringBuilder.append(realmGet$mGroupName() != null ? realmGet$mGroupName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mParticipants:");
        // Shows only the size, for example "RealmList<AlsmUser>[3]" for three participants, so
        // nested objects are never expanded.
        stringBuilder.append("RealmList<AlsmUser>[").append(realmGet$mParticipants().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mCreatedDate:");
        stringBuilder.append(realmGet$mCreatedDate() != null ? realmGet$mCreatedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mDate:");
        stringBuilder.append(realmGet$mDate() != null ? realmGet$mDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mLastMsg:");
        stringBuilder.append(realmGet$mLastMsg() != null ? realmGet$mLastMsg() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mLastMsgDate:");
        stringBuilder.append(realmGet$mLastMsgDate() != null ? realmGet$mLastMsgDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mOnClickViewId:");
        stringBuilder.append(realmGet$mOnClickViewId() != null ? realmGet$mOnClickViewId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mNotAuth:");
        stringBuilder.append(realmGet$mNotAuth());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mediaChatId:");
        stringBuilder.append(realmGet$mediaChatId() != null ? realmGet$mediaChatId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mUsersCount:");
        stringBuilder.append(realmGet$mUsersCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mIsDefaultPrivateGroup:");
        stringBuilder.append(realmGet$mIsDefaultPrivateGroup());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stream_feed_type_sn:");
        stringBuilder.append(realmGet$stream_feed_type_sn() != null ? realmGet$stream_feed_type_sn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_stream_feed_type_sn:");
        stringBuilder.append(realmGet$user_stream_feed_type_sn() != null ? realmGet$user_stream_feed_type_sn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_allowed_to_see_stream:");
        stringBuilder.append(realmGet$is_allowed_to_see_stream());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mLastUpdateTime:");
        stringBuilder.append(realmGet$mLastUpdateTime() != null ? realmGet$mLastUpdateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mLastUpdateDT:");
        stringBuilder.append(realmGet$mLastUpdateDT() != null ? realmGet$mLastUpdateDT() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_by:");
        stringBuilder.append(realmGet$created_by() != null ? realmGet$created_by() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mProfileViewId:");
        stringBuilder.append(realmGet$mProfileViewId() != null ? realmGet$mProfileViewId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{last_seq_id:");
        stringBuilder.append(realmGet$last_seq_id() != null ? realmGet$last_seq_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{actual_dt:");
        stringBuilder.append(realmGet$actual_dt() != null ? realmGet$actual_dt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mNetworkIds:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$mNetworkIds().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{last_call_start_time:");
        stringBuilder.append(realmGet$last_call_start_time() != null ? realmGet$last_call_start_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{last_call_end_time:");
        stringBuilder.append(realmGet$last_call_end_time() != null ? realmGet$last_call_end_time() : "null");
        stringBuilder.append("}");
        // Closes the bracket opened after "SynergyStream = proxy".
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state so other proxies and the copy paths can reach this object's realm
     * and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

}
