/*
 * Maps the SynergyChatMessage model onto a Realm table and moves data in and out of it. The nested
 * column-info class turns each of the 23 field names into a column index. The proxy's
 * realmGet$/realmSet$ pairs read and write the current row through proxyState. Static helpers
 * bring data in: JSON parsing, copy/update through proxy setters, and insert/insertOrUpdate
 * through native Table calls keyed by the guid primary key. createDetachedCopy builds unmanaged
 * copies down to a depth limit. Each recursive helper threads a cache keyed by source object, so
 * shared or cyclic links (parent_msg) are written once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.data.models.chat.AlsmChatAttachment;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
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
 * Managed form of SynergyChatMessage: every accessor override reads or writes a table row instead
 * of Java fields. Through SynergyChatMessageRealmProxyInterface, the static helpers call the same
 * realmGet$/realmSet$ names on both managed proxies and plain unmanaged instances.
 */
public class SynergyChatMessageRealmProxy extends SynergyChatMessage
    implements RealmObjectProxy, SynergyChatMessageRealmProxyInterface {

    /**
     * Holds the column index of every persisted field for one schema. A proxy looks columns up
     * here instead of by name on each access.
     */
    static final class SynergyChatMessageColumnInfo extends ColumnInfo {
        /**
         * One index per persisted field, in the order the fields are declared in the schema
         * builder. Each is filled from the live schema by addColumnDetails, so the values depend
         * on the opened file, not on this source.
         */
        long mIdIndex;
        long mGroupIdIndex;
        long mDateCreationIndex;
        long mDateModifiedIndex;
        long mDateIndex;
        long mModifiedDateIndex;
        long mGroupTitleIndex;
        long mMessageIndex;
        long mReadIndex;
        long mAuthorIndex;
        long unreadCountIndex;
        long guidIndex;
        long deviceTimestampIndex;
        long depthIndex;
        long seq_idIndex;
        long actual_dtIndex;
        long parent_msgIndex;
        long fileIndex;
        long convertedCreationDateIndex;
        long parent_messages_idsIndex;
        long parent_message_idIndex;
        long is_removedIndex;
        long mFileIdIndex;

        /**
         * The 23 passed to super equals the number of addColumnDetails calls below. A new
         * persisted field needs four changes: a higher count, an index field, a line here and a
         * line in copy(src, dst).
         */
        SynergyChatMessageColumnInfo(OsSchemaInfo schemaInfo) {
            super(23);
            // Looks the object schema up by the bare class name "SynergyChatMessage", the same
            // name the schema builder uses, not the "class_"-prefixed table name from
            // getTableName.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SynergyChatMessage");
            this.mIdIndex = addColumnDetails("mId", objectSchemaInfo);
            this.mGroupIdIndex = addColumnDetails("mGroupId", objectSchemaInfo);
            this.mDateCreationIndex = addColumnDetails("mDateCreation", objectSchemaInfo);
            this.mDateModifiedIndex = addColumnDetails("mDateModified", objectSchemaInfo);
            this.mDateIndex = addColumnDetails("mDate", objectSchemaInfo);
            this.mModifiedDateIndex = addColumnDetails("mModifiedDate", objectSchemaInfo);
            this.mGroupTitleIndex = addColumnDetails("mGroupTitle", objectSchemaInfo);
            this.mMessageIndex = addColumnDetails("mMessage", objectSchemaInfo);
            this.mReadIndex = addColumnDetails("mRead", objectSchemaInfo);
            this.mAuthorIndex = addColumnDetails("mAuthor", objectSchemaInfo);
            this.unreadCountIndex = addColumnDetails("unreadCount", objectSchemaInfo);
            this.guidIndex = addColumnDetails("guid", objectSchemaInfo);
            this.deviceTimestampIndex = addColumnDetails("deviceTimestamp", objectSchemaInfo);
            this.depthIndex = addColumnDetails("depth", objectSchemaInfo);
            this.seq_idIndex = addColumnDetails("seq_id", objectSchemaInfo);
            this.actual_dtIndex = addColumnDetails("actual_dt", objectSchemaInfo);
            this.parent_msgIndex = addColumnDetails("parent_msg", objectSchemaInfo);
            this.fileIndex = addColumnDetails("file", objectSchemaInfo);
            this.convertedCreationDateIndex = addColumnDetails("convertedCreationDate", objectSchemaInfo);
            this.parent_messages_idsIndex = addColumnDetails("parent_messages_ids", objectSchemaInfo);
            this.parent_message_idIndex = addColumnDetails("parent_message_id", objectSchemaInfo);
            this.is_removedIndex = addColumnDetails("is_removed", objectSchemaInfo);
            this.mFileIdIndex = addColumnDetails("mFileId", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). super records the requested mutability, then
         * copy(src, this) transfers every index so the new instance resolves columns exactly like
         * src.
         */
        SynergyChatMessageColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the ColumnInfo base duplicate this object with a chosen mutability without knowing
         * its concrete type.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SynergyChatMessageColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this class, so passing a ColumnInfo for another model fails
         * with ClassCastException instead of copying wrong indexes. Each index field must appear
         * here, or a copied ColumnInfo would keep that index at 0 and point at the wrong column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SynergyChatMessageColumnInfo src = (SynergyChatMessageColumnInfo) rawSrc;
            final SynergyChatMessageColumnInfo dst = (SynergyChatMessageColumnInfo) rawDst;
            dst.mIdIndex = src.mIdIndex;
            dst.mGroupIdIndex = src.mGroupIdIndex;
            dst.mDateCreationIndex = src.mDateCreationIndex;
            dst.mDateModifiedIndex = src.mDateModifiedIndex;
            dst.mDateIndex = src.mDateIndex;
            dst.mModifiedDateIndex = src.mModifiedDateIndex;
            dst.mGroupTitleIndex = src.mGroupTitleIndex;
            dst.mMessageIndex = src.mMessageIndex;
            dst.mReadIndex = src.mReadIndex;
            dst.mAuthorIndex = src.mAuthorIndex;
            dst.unreadCountIndex = src.unreadCountIndex;
            dst.guidIndex = src.guidIndex;
            dst.deviceTimestampIndex = src.deviceTimestampIndex;
            dst.depthIndex = src.depthIndex;
            dst.seq_idIndex = src.seq_idIndex;
            dst.actual_dtIndex = src.actual_dtIndex;
            dst.parent_msgIndex = src.parent_msgIndex;
            dst.fileIndex = src.fileIndex;
            dst.convertedCreationDateIndex = src.convertedCreationDateIndex;
            dst.parent_messages_idsIndex = src.parent_messages_idsIndex;
            dst.parent_message_idIndex = src.parent_message_idIndex;
            dst.is_removedIndex = src.is_removedIndex;
            dst.mFileIdIndex = src.mFileIdIndex;
        }
    }

    /**
     * Built once when the class loads and returned as-is by getExpectedObjectSchemaInfo, so every
     * caller shares this single description of the expected columns.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set in realm$injectObjectContext from the thread-local context. The accessors dereference it
     * without a null check, so no accessor may run before injection.
     */
    private SynergyChatMessageColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs. That method uses the null value as its "not
     * yet injected" signal.
     */
    private ProxyState<SynergyChatMessage> proxyState;
    /**
     * Lazily created wrapper around the row's link list. It is reused by every later
     * realmGet$parent_messages_ids call on this proxy, so callers see one RealmList instance.
     */
    private RealmList<RealmString> parent_messages_idsRealmList;
    /**
     * Field names in the same order as the column-info constructor and the schema builder, exposed
     * through getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("mId");
        fieldNames.add("mGroupId");
        fieldNames.add("mDateCreation");
        fieldNames.add("mDateModified");
        fieldNames.add("mDate");
        fieldNames.add("mModifiedDate");
        fieldNames.add("mGroupTitle");
        fieldNames.add("mMessage");
        fieldNames.add("mRead");
        fieldNames.add("mAuthor");
        fieldNames.add("unreadCount");
        fieldNames.add("guid");
        fieldNames.add("deviceTimestamp");
        fieldNames.add("depth");
        fieldNames.add("seq_id");
        fieldNames.add("actual_dt");
        fieldNames.add("parent_msg");
        fieldNames.add("file");
        fieldNames.add("convertedCreationDate");
        fieldNames.add("parent_messages_ids");
        fieldNames.add("parent_message_id");
        fieldNames.add("is_removed");
        fieldNames.add("mFileId");
        // Wrapped as unmodifiable, so callers of getFieldNames cannot alter the shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Dereferences proxyState, so realm$injectObjectContext must have filled it before this body
     * runs. That method reads BaseRealm.objectContext, which is why every `new
     * SynergyChatMessageRealmProxy()` below sits between objectContext.set and
     * objectContext.clear. Marking construction finished switches the setters from their
     * default-value branch to the normal write path.
     */
    SynergyChatMessageRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls the Realm, row, column info and default-value settings that a caller placed in the
     * thread-local context, and binds them to this proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes the method idempotent: a second call keeps the first binding instead of rebinding
        // to whatever the context holds now.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread. It is only meaningful between the objectContext.set and
        // objectContext.clear calls made around proxy construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SynergyChatMessageColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SynergyChatMessage>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue and the exclude list are consulted only while the proxy is under
        // construction. There they decide whether the model's field initialisers reach the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public long realmGet$mId() {
        // Each getter starts with checkIfValid, so a read on a closed Realm or from the wrong
        // thread fails before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.mIdIndex);
    }

    /**
     * Each setter has two paths. During construction, model field initialisers call it, and the
     * value is written as a default only if the creator allowed defaults. After construction, it
     * validates the Realm and writes straight to the row.
     */
    public void realmSet$mId(long value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false (as in copy and in realm.get), initialiser values are
            // dropped, so the row keeps whatever the creator writes next.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes through the Table rather than the Row. The trailing true flags the write as a
            // default value rather than an explicit change.
            row.getTable().setLong(columnInfo.mIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Normal path: a plain write to the bound row after the validity check.
        proxyState.getRow$realm().setLong(columnInfo.mIdIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$mGroupId() {
        proxyState.getRealm$realm().checkIfValid();
        // mGroupId, like mId, is a required and indexed integer column, so getLong never sees a
        // null cell here.
        return (long) proxyState.getRow$realm().getLong(columnInfo.mGroupIdIndex);
    }

    public void realmSet$mGroupId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.mGroupIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.mGroupIdIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$mDateCreation() {
        proxyState.getRealm$realm().checkIfValid();
        // mDateCreation is a nullable string column, so a null cell comes back as Java null. There
        // is no separate isNull check as there is for the Date and boxed-number getters.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mDateCreationIndex);
    }

    public void realmSet$mDateCreation(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null string is stored with setNull rather than passed to setString. The same null
            // split appears in the normal path below.
            if (value == null) {
                row.getTable().setNull(columnInfo.mDateCreationIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mDateCreationIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Clearing the value needs setNull. After this, realmGet$mDateModified and
            // realmGet$mDateCreation return null for their respective columns.
            proxyState.getRow$realm().setNull(columnInfo.mDateCreationIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mDateCreationIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$mDateModified() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mDateModifiedIndex);
    }

    public void realmSet$mDateModified(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mDateModifiedIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mDateModifiedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mDateModifiedIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mDateModifiedIndex, value);
    }

    @SuppressWarnings("cast")
    public Date realmGet$mDate() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null itself when the cell is empty instead of asking getDate for a missing
        // value. mDate is nullable and indexed according to the schema builder.
        if (proxyState.getRow$realm().isNull(columnInfo.mDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.mDateIndex);
    }

    /**
     * Both paths route null through setNull and only call setDate with a real value. This keeps
     * the nullable column consistent with the isNull check in the getter.
     */
    public void realmSet$mDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.mDateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mDateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.mDateIndex, value);
    }

    @SuppressWarnings("cast")
    public Date realmGet$mModifiedDate() {
        proxyState.getRealm$realm().checkIfValid();
        // Same null handling as mDate, but mModifiedDate is not indexed in the schema builder.
        if (proxyState.getRow$realm().isNull(columnInfo.mModifiedDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.mModifiedDateIndex);
    }

    public void realmSet$mModifiedDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mModifiedDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.mModifiedDateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mModifiedDateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.mModifiedDateIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$mGroupTitle() {
        proxyState.getRealm$realm().checkIfValid();
        // mGroupTitle is stored as a nullable string; an empty cell reads back as null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mGroupTitleIndex);
    }

    public void realmSet$mGroupTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mGroupTitleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mGroupTitleIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mGroupTitleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mGroupTitleIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$mMessage() {
        proxyState.getRealm$realm().checkIfValid();
        // The message text column; nullable and not indexed, read as-is.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mMessageIndex);
    }

    /**
     * Follows the same construction/default logic as the other string setters. Null clears the
     * column, any other value is stored verbatim.
     */
    public void realmSet$mMessage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mMessageIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mMessageIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mMessageIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mMessageIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$mRead() {
        proxyState.getRealm$realm().checkIfValid();
        // mRead is a required, indexed boolean, so there is no null state to check before
        // getBoolean.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.mReadIndex);
    }

    /**
     * A primitive boolean cannot be null, so neither path needs a setNull branch.
     */
    public void realmSet$mRead(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.mReadIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.mReadIndex, value);
    }

    @SuppressWarnings("cast")
    public AlsmUser realmGet$mAuthor() {
        proxyState.getRealm$realm().checkIfValid();
        // A link column has no value when nothing is linked. isNullLink is checked first so that
        // case returns null instead of resolving a row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.mAuthorIndex)) {
            return null;
        }
        // Wraps the linked row as an AlsmUser object. The false and empty list mean no default
        // values are written and no fields excluded, so merely reading the link never changes the
        // linked row.
        return (AlsmUser) proxyState.getRealm$realm().get(AlsmUser.class, proxyState.getRow$realm().getLink(columnInfo.mAuthorIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link setter. During construction it may copy an unmanaged author into the Realm first. After
     * construction it only accepts objects already managed by this same Realm instance.
     */
    public void realmSet$mAuthor(AlsmUser value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // When a JSON import lists mAuthor in the exclude list, the initialiser value is
            // skipped entirely. The real value is set afterwards, so no default author row gets
            // created only to be replaced.
            if (!proxyState.getExcludeFields$realm().contains("mAuthor")) {
                // An unmanaged default author would have no row to link to, so it is copied into
                // this Realm first. The cast to Realm means this path needs a typed Realm, not a
                // dynamic one.
                if (value != null && !RealmObject.isManaged(value)) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }

                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.mAuthorIndex);
                    return;
                }
                // After the copy, the value must still be a valid managed object; otherwise there
                // is no row index to link to.
                if (!(RealmObject.isValid((RealmModel) value))) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                // Compares Realm instances by reference, so an object from a different Realm
                // instance is rejected even if it opens the same file.
                if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                // Links by row index of the target object, with the trailing true marking it as a
                // default-value write.
                row.getTable().setLink(columnInfo.mAuthorIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }
        // Normal path: no automatic copy here. An unmanaged author throws, so callers must copy it
        // into the Realm first, as copy and update do through AlsmUserRealmProxy.copyOrUpdate.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Null removes the link without touching the previously linked user row.
            proxyState.getRow$realm().nullifyLink(columnInfo.mAuthorIndex);
            return;
        }
        if (!RealmObject.isManaged(value) || !RealmObject.isValid((RealmModel) value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.mAuthorIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public int realmGet$unreadCount() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a long and the cast keeps only the low 32 bits. The setter only ever
        // writes int values, so values round-trip; a row holding 4294967297 would read back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.unreadCountIndex);
    }

    /**
     * The int argument widens to long for storage; unreadCount is a required column, so no null
     * path exists.
     */
    public void realmSet$unreadCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.unreadCountIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.unreadCountIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$guid() {
        proxyState.getRealm$realm().checkIfValid();
        // guid is the primary key: a nullable, indexed string. Every lookup in the static helpers
        // searches this column, so a null guid is itself a lookup key (findFirstNull).
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.guidIndex);
    }

    /**
     * The primary key is fixed when the row is created by createObjectInternal or
     * createRowWithPrimaryKey. During construction the initialiser value is silently ignored; any
     * later call throws.
     */
    public void realmSet$guid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'guid' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public Long realmGet$deviceTimestamp() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null for an empty cell, so callers can tell "never set" from a timestamp of 0.
        if (proxyState.getRow$realm().isNull(columnInfo.deviceTimestampIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.deviceTimestampIndex);
    }

    /**
     * A boxed Long, so null is allowed and clears the column instead of storing 0.
     */
    public void realmSet$deviceTimestamp(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deviceTimestampIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.deviceTimestampIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deviceTimestampIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.deviceTimestampIndex, value);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$depth() {
        proxyState.getRealm$realm().checkIfValid();
        // The nullable integer column is read as a long and narrowed to int. A stored 5 comes back
        // as Integer 5, and an empty cell as null.
        if (proxyState.getRow$realm().isNull(columnInfo.depthIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.depthIndex);
    }

    /**
     * The Integer unboxes and widens to long for setLong, after the null case has been handled
     * with setNull.
     */
    public void realmSet$depth(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.depthIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.depthIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.depthIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.depthIndex, value);
    }

    @SuppressWarnings("cast")
    public Long realmGet$seq_id() {
        proxyState.getRealm$realm().checkIfValid();
        // seq_id is a nullable integer column; a null cell becomes a null Long rather than 0.
        if (proxyState.getRow$realm().isNull(columnInfo.seq_idIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.seq_idIndex);
    }

    public void realmSet$seq_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.seq_idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.seq_idIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.seq_idIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.seq_idIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$actual_dt() {
        proxyState.getRealm$realm().checkIfValid();
        // actual_dt is kept as a raw string column, not as a Date, so no parsing happens on read
        // or write.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.actual_dtIndex);
    }

    public void realmSet$actual_dt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.actual_dtIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.actual_dtIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.actual_dtIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.actual_dtIndex, value);
    }

    @SuppressWarnings("cast")
    public SynergyChatMessage realmGet$parent_msg() {
        proxyState.getRealm$realm().checkIfValid();
        // parent_msg links this table to itself. An unset link reads as null, which ends a walk up
        // the parent chain.
        if (proxyState.getRow$realm().isNullLink(columnInfo.parent_msgIndex)) {
            return null;
        }
        // Resolves the linked row as another proxy of this class. Its own parent_msg is only read
        // on demand, so long chains are not loaded eagerly.
        return (SynergyChatMessage) proxyState.getRealm$realm().get(SynergyChatMessage.class, proxyState.getRow$realm().getLink(columnInfo.parent_msgIndex), false, Collections.<String>emptyList());
    }

    /**
     * Self-referencing link setter. During construction an unmanaged parent is copied with
     * copyToRealm, which can in turn copy that parent's own links.
     */
    public void realmSet$parent_msg(SynergyChatMessage value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when a JSON import will set parent_msg itself; this avoids copying an
            // initialiser parent that is about to be replaced.
            if (!proxyState.getExcludeFields$realm().contains("parent_msg")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }

                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.parent_msgIndex);
                    return;
                }
                if (!(RealmObject.isValid((RealmModel) value))) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                row.getTable().setLink(columnInfo.parent_msgIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.parent_msgIndex);
            return;
        }
        // A link needs a row index, so only a managed, valid message from this same Realm instance
        // is accepted outside construction.
        if (!RealmObject.isManaged(value) || !RealmObject.isValid((RealmModel) value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.parent_msgIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public AlsmChatAttachment realmGet$file() {
        proxyState.getRealm$realm().checkIfValid();
        // The attachment link follows the same null-link check as mAuthor and parent_msg.
        if (proxyState.getRow$realm().isNullLink(columnInfo.fileIndex)) {
            return null;
        }
        return (AlsmChatAttachment) proxyState.getRealm$realm().get(AlsmChatAttachment.class, proxyState.getRow$realm().getLink(columnInfo.fileIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as the other single-link setters: copies unmanaged values only during
     * construction when not excluded, and otherwise requires a managed object from this Realm
     * instance.
     */
    public void realmSet$file(AlsmChatAttachment value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("file")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }

                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.fileIndex);
                    return;
                }
                if (!(RealmObject.isValid((RealmModel) value))) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                row.getTable().setLink(columnInfo.fileIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.fileIndex);
            return;
        }
        if (!RealmObject.isManaged(value) || !RealmObject.isValid((RealmModel) value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.fileIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public String realmGet$convertedCreationDate() {
        proxyState.getRealm$realm().checkIfValid();
        // A plain nullable string column; whatever text was stored is returned unchanged.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.convertedCreationDateIndex);
    }

    public void realmSet$convertedCreationDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.convertedCreationDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.convertedCreationDateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.convertedCreationDateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.convertedCreationDateIndex, value);
    }

    /**
     * Returns a live RealmList backed by the row's link list. Items added to or removed from it
     * change the stored links directly.
     */
    @SuppressWarnings("cast")
    public RealmList<RealmString> realmGet$parent_messages_ids() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (parent_messages_idsRealmList != null) {
            return parent_messages_idsRealmList;
        } else {
            // Builds the wrapper only once, from the OsList over this row's list column.
            OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.parent_messages_idsIndex);
            parent_messages_idsRealmList = new RealmList<RealmString>(RealmString.class, osList, proxyState.getRealm$realm());
            return parent_messages_idsRealmList;
        }
    }

    /**
     * Replaces the whole link list. During construction, unmanaged items are first copied into the
     * Realm. Then, on both paths, the existing links are removed and each element is linked in
     * order.
     */
    public void realmSet$parent_messages_ids(RealmList<RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("parent_messages_ids")) {
                // Only an unmanaged list is rebuilt. Managed items and null entries are kept as
                // they are, and unmanaged items are replaced by their copyToRealm results, so the
                // loop below sees managed objects.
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
        }

        // Both the construction path (after its copy step) and the normal path reach this shared
        // code; there is no return between them.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getLinkList(columnInfo.parent_messages_idsIndex);
        // Existing links are removed first so the stored list ends up exactly equal to value. A
        // null value therefore empties the list instead of leaving it unchanged.
        links.removeAll();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            // Outside construction nothing is copied, so an unmanaged element throws here. Links
            // already added for earlier elements stay in the list.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Appends the element's row index; list order follows the iteration order of value.
            links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$parent_message_id() {
        proxyState.getRealm$realm().checkIfValid();
        // parent_message_id is a separate nullable string column, stored independently of the
        // parent_msg link.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.parent_message_idIndex);
    }

    public void realmSet$parent_message_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.parent_message_idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.parent_message_idIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.parent_message_idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.parent_message_idIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$is_removed() {
        proxyState.getRealm$realm().checkIfValid();
        // is_removed is a required boolean, so it always reads as true or false.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.is_removedIndex);
    }

    /**
     * No null branch is needed for a primitive; the default-value rules match the other setters.
     */
    public void realmSet$is_removed(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.is_removedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.is_removedIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$mFileId() {
        proxyState.getRealm$realm().checkIfValid();
        // mFileId is a nullable string column kept alongside the file link, not derived from it.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mFileIdIndex);
    }

    public void realmSet$mFileId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mFileIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mFileIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mFileIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mFileIdIndex, value);
    }

    /**
     * Describes the columns this proxy expects; the builder's flags decide nullability, indexing
     * and which field is the primary key.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SynergyChatMessage");
        // arguments: name, type, isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("mId", RealmFieldType.INTEGER, false, true, true);
        // mGroupId, like mId, is required and indexed, so queries on it can use the index and no
        // null can be stored.
        builder.addPersistedProperty("mGroupId", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty("mDateCreation", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mDateModified", RealmFieldType.STRING, false, false, false);
        // mDate is indexed but not required, which matches the isNull check in its getter and the
        // setNull path in its setter.
        builder.addPersistedProperty("mDate", RealmFieldType.DATE, false, true, false);
        builder.addPersistedProperty("mModifiedDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("mGroupTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mMessage", RealmFieldType.STRING, false, false, false);
        // mRead is a required, indexed boolean.
        builder.addPersistedProperty("mRead", RealmFieldType.BOOLEAN, false, true, true);
        // Link properties take the target class name, not a type flag. mAuthor points at the
        // AlsmUser table.
        builder.addPersistedLinkProperty("mAuthor", RealmFieldType.OBJECT, "AlsmUser");
        builder.addPersistedProperty("unreadCount", RealmFieldType.INTEGER, false, false, true);
        // guid is the only property with isPrimaryKey true. It is also indexed and left nullable,
        // so a single row may hold a null key.
        builder.addPersistedProperty("guid", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("deviceTimestamp", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("depth", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("seq_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("actual_dt", RealmFieldType.STRING, false, false, false);
        // Self link: parent_msg targets this same SynergyChatMessage table.
        builder.addPersistedLinkProperty("parent_msg", RealmFieldType.OBJECT, "SynergyChatMessage");
        builder.addPersistedLinkProperty("file", RealmFieldType.OBJECT, "AlsmChatAttachment");
        builder.addPersistedProperty("convertedCreationDate", RealmFieldType.STRING, false, false, false);
        // A LIST link to RealmString rows, read through realmGet$parent_messages_ids.
        builder.addPersistedLinkProperty("parent_messages_ids", RealmFieldType.LIST, "RealmString");
        builder.addPersistedProperty("parent_message_id", RealmFieldType.STRING, false, false, false);
        // is_removed is required, so JSON null for it is rejected by both JSON importers.
        builder.addPersistedProperty("is_removed", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("mFileId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the description built once at class load; no new builder runs per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a fresh column-info object that resolves indexes against the given schema.
     */
    public static SynergyChatMessageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SynergyChatMessageColumnInfo(schemaInfo);
    }

    /**
     * The table name is the class name with the "class_" prefix.
     */
    public static String getTableName() {
        return "class_SynergyChatMessage";
    }

    /**
     * Returns the shared unmodifiable list of the 23 field names.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates or, with update true, reuses a row keyed by the guid in json, then applies every key
     * present in json through the proxy setters. Keys absent from json leave the row's current or
     * default values; nested objects for the three single links and the list are imported
     * recursively with the same update flag.
     */
    @SuppressWarnings("cast")
    public static SynergyChatMessage createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Sized for the four link fields that can be excluded from default-value copying.
        final List<String> excludeFields = new ArrayList<String>(4);
        SynergyChatMessage obj = null;
        if (update) {
            Table table = realm.getTable(SynergyChatMessage.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is missing. With update true, a payload
            // without guid therefore looks up the row whose key is null. Only when no such row
            // exists does the later check throw.
            if (json.isNull("guid")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("guid"));
            }
            // On a match, the existing row is wrapped in a new proxy. The context is set with
            // acceptDefaultValue false, so initialisers cannot overwrite stored data.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SynergyChatMessage.class), false, Collections.<String> emptyList());
                    obj = new io.realm.SynergyChatMessageRealmProxy();
                } finally {
                    // Clearing in finally keeps the thread-local context from leaking into a later
                    // proxy construction, even if construction throws.
                    objectContext.clear();
                }
            }
        }
        // No existing row (or update false): a new row is created, which throws later if a row
        // with this guid already exists.
        if (obj == null) {
            // Each link field that json will set is excluded, so its initialiser value is not
            // copied into the Realm and then thrown away.
            if (json.has("mAuthor")) {
                excludeFields.add("mAuthor");
            }
            if (json.has("parent_msg")) {
                excludeFields.add("parent_msg");
            }
            if (json.has("file")) {
                excludeFields.add("file");
            }
            if (json.has("parent_messages_ids")) {
                excludeFields.add("parent_messages_ids");
            }
            if (json.has("guid")) {
                if (json.isNull("guid")) {
                    // A JSON null guid creates the row with a null primary key. The true argument
                    // lets initialiser values become column defaults, except for the excluded
                    // links.
                    obj = (io.realm.SynergyChatMessageRealmProxy) realm.createObjectInternal(SynergyChatMessage.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.SynergyChatMessageRealmProxy) realm.createObjectInternal(SynergyChatMessage.class, json.getString("guid"), true, excludeFields);
                }
            } else {
                // A payload with no guid key cannot create a row, because the primary key must be
                // known when the row is made.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'guid'.");
            }
        }
        // From here on obj is a managed proxy, so each realmSet$ below takes the normal write
        // path.
        final SynergyChatMessageRealmProxyInterface objProxy = (SynergyChatMessageRealmProxyInterface) obj;
        if (json.has("mId")) {
            if (json.isNull("mId")) {
                // Required columns reject JSON null. The row from above already exists when this
                // throws, so any fields applied before it remain set.
                throw new IllegalArgumentException("Trying to set non-nullable field 'mId' to null.");
            } else {
                objProxy.realmSet$mId((long)json.getLong("mId"));
            }
        }
        if (json.has("mGroupId")) {
            if (json.isNull("mGroupId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mGroupId' to null.");
            } else {
                objProxy.realmSet$mGroupId((long)json.getLong("mGroupId"));
            }
        }
        if (json.has("mDateCreation")) {
            if (json.isNull("mDateCreation")) {
                objProxy.realmSet$mDateCreation(null);
            } else {
                objProxy.realmSet$mDateCreation((String)json.getString("mDateCreation"));
            }
        }
        if (json.has("mDateModified")) {
            if (json.isNull("mDateModified")) {
                objProxy.realmSet$mDateModified(null);
            } else {
                objProxy.realmSet$mDateModified((String)json.getString("mDateModified"));
            }
        }
        if (json.has("mDate")) {
            if (json.isNull("mDate")) {
                objProxy.realmSet$mDate(null);
            } else {
                // Accepts either form of date: a string is parsed by JsonUtils.stringToDate, and
                // anything else is read as epoch milliseconds, so 0 becomes the epoch itself.
                Object timestamp = json.get("mDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$mDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$mDate(new Date(json.getLong("mDate")));
                }
            }
        }
        if (json.has("mModifiedDate")) {
            if (json.isNull("mModifiedDate")) {
                objProxy.realmSet$mModifiedDate(null);
            } else {
                // Same string-or-number handling as mDate, applied to mModifiedDate.
                Object timestamp = json.get("mModifiedDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$mModifiedDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$mModifiedDate(new Date(json.getLong("mModifiedDate")));
                }
            }
        }
        if (json.has("mGroupTitle")) {
            if (json.isNull("mGroupTitle")) {
                objProxy.realmSet$mGroupTitle(null);
            } else {
                objProxy.realmSet$mGroupTitle((String)json.getString("mGroupTitle"));
            }
        }
        if (json.has("mMessage")) {
            if (json.isNull("mMessage")) {
                objProxy.realmSet$mMessage(null);
            } else {
                objProxy.realmSet$mMessage((String)json.getString("mMessage"));
            }
        }
        if (json.has("mRead")) {
            if (json.isNull("mRead")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mRead' to null.");
            } else {
                objProxy.realmSet$mRead((boolean)json.getBoolean("mRead"));
            }
        }
        if (json.has("mAuthor")) {
            if (json.isNull("mAuthor")) {
                objProxy.realmSet$mAuthor(null);
            } else {
                // The nested author is imported first, with the same update flag. That gives a
                // managed object, which the normal-path setter requires.
                AlsmUser mAuthorObj = AlsmUserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("mAuthor"), update);
                objProxy.realmSet$mAuthor(mAuthorObj);
            }
        }
        if (json.has("unreadCount")) {
            if (json.isNull("unreadCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'unreadCount' to null.");
            } else {
                // getInt narrows the JSON number to the int field.
                objProxy.realmSet$unreadCount((int)json.getInt("unreadCount"));
            }
        }
        if (json.has("deviceTimestamp")) {
            if (json.isNull("deviceTimestamp")) {
                objProxy.realmSet$deviceTimestamp(null);
            } else {
                objProxy.realmSet$deviceTimestamp((long) json.getLong("deviceTimestamp"));
            }
        }
        if (json.has("depth")) {
            if (json.isNull("depth")) {
                objProxy.realmSet$depth(null);
            } else {
                objProxy.realmSet$depth((int) json.getInt("depth"));
            }
        }
        if (json.has("seq_id")) {
            if (json.isNull("seq_id")) {
                objProxy.realmSet$seq_id(null);
            } else {
                objProxy.realmSet$seq_id((long) json.getLong("seq_id"));
            }
        }
        if (json.has("actual_dt")) {
            if (json.isNull("actual_dt")) {
                objProxy.realmSet$actual_dt(null);
            } else {
                objProxy.realmSet$actual_dt((String) json.getString("actual_dt"));
            }
        }
        if (json.has("parent_msg")) {
            if (json.isNull("parent_msg")) {
                objProxy.realmSet$parent_msg(null);
            } else {
                // Recursive call for the parent message. Each nesting level of parent_msg in the
                // JSON adds one level of Java stack and one row lookup or creation.
                SynergyChatMessage parent_msgObj = SynergyChatMessageRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("parent_msg"), update);
                objProxy.realmSet$parent_msg(parent_msgObj);
            }
        }
        if (json.has("file")) {
            if (json.isNull("file")) {
                objProxy.realmSet$file(null);
            } else {
                AlsmChatAttachment fileObj = AlsmChatAttachmentRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("file"), update);
                objProxy.realmSet$file(fileObj);
            }
        }
        if (json.has("convertedCreationDate")) {
            if (json.isNull("convertedCreationDate")) {
                objProxy.realmSet$convertedCreationDate(null);
            } else {
                objProxy.realmSet$convertedCreationDate((String)json.getString("convertedCreationDate"));
            }
        }
        // A JSON null empties the list through the setter. An array replaces its contents, and a
        // missing key leaves the stored list untouched.
        if (json.has("parent_messages_ids")) {
            if (json.isNull("parent_messages_ids")) {
                objProxy.realmSet$parent_messages_ids(null);
            } else {
                // Clears existing links first, so the stored list matches the array exactly; an
                // empty array leaves it empty.
                objProxy.realmGet$parent_messages_ids().clear();
                JSONArray array = json.getJSONArray("parent_messages_ids");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element must be a JSON object, imported as a RealmString row and
                    // appended in array order.
                    RealmString item = RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$parent_messages_ids().add(item);
                }
            }
        }
        if (json.has("parent_message_id")) {
            if (json.isNull("parent_message_id")) {
                objProxy.realmSet$parent_message_id(null);
            } else {
                objProxy.realmSet$parent_message_id((String)json.getString("parent_message_id"));
            }
        }
        if (json.has("is_removed")) {
            if (json.isNull("is_removed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_removed' to null.");
            } else {
                objProxy.realmSet$is_removed((boolean)json.getBoolean("is_removed"));
            }
        }
        if (json.has("mFileId")) {
            if (json.isNull("mFileId")) {
                objProxy.realmSet$mFileId(null);
            } else {
                objProxy.realmSet$mFileId((String)json.getString("mFileId"));
            }
        }
        // Returns the managed proxy, whether it was found by guid or newly created.
        return obj;
    }

    /**
     * Streams one JSON object into a plain unmanaged SynergyChatMessage, then copies it into the
     * Realm in one step at the end. Unlike the JSONObject version it never updates an existing
     * row, so a guid already present makes the final copy fail.
     */
    @SuppressWarnings("cast")
    public static SynergyChatMessage createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is unmanaged, so the realmSet$ calls below run the model's own accessors, not this
        // proxy's row-writing setters.
        SynergyChatMessage obj = new SynergyChatMessage();
        final SynergyChatMessageRealmProxyInterface objProxy = (SynergyChatMessageRealmProxyInterface) obj;
        reader.beginObject();
        // Tracks whether the key appeared at all. A JSON null guid still counts, and leads to a
        // row with a null primary key.
        boolean hasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, although the exception still
                    // aborts the whole import.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mId' to null.");
                } else {
                    objProxy.realmSet$mId((long) reader.nextLong());
                }
            } else if (name.equals("mGroupId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mGroupId' to null.");
                } else {
                    objProxy.realmSet$mGroupId((long) reader.nextLong());
                }
            } else if (name.equals("mDateCreation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mDateCreation(null);
                } else {
                    objProxy.realmSet$mDateCreation((String) reader.nextString());
                }
            } else if (name.equals("mDateModified")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mDateModified(null);
                } else {
                    objProxy.realmSet$mDateModified((String) reader.nextString());
                }
            } else if (name.equals("mDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only timestamps of 0 or more are applied. A value such as -5 is consumed but
                    // leaves mDate as it was, which for a new object is the model's initial value.
                    if (timestamp > -1) {
                        objProxy.realmSet$mDate(new Date(timestamp));
                    }
                } else {
                    // String dates go through JsonUtils.stringToDate, the same parser the
                    // JSONObject importer uses.
                    objProxy.realmSet$mDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("mModifiedDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mModifiedDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$mModifiedDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$mModifiedDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("mGroupTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mGroupTitle(null);
                } else {
                    objProxy.realmSet$mGroupTitle((String) reader.nextString());
                }
            } else if (name.equals("mMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mMessage(null);
                } else {
                    objProxy.realmSet$mMessage((String) reader.nextString());
                }
            } else if (name.equals("mRead")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mRead' to null.");
                } else {
                    objProxy.realmSet$mRead((boolean) reader.nextBoolean());
                }
            } else if (name.equals("mAuthor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mAuthor(null);
                } else {
                    // The nested user is read from the same reader and stored right away as a
                    // managed object. The later copy then links to it rather than copying it
                    // again.
                    AlsmUser mAuthorObj = AlsmUserRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$mAuthor(mAuthorObj);
                }
            } else if (name.equals("unreadCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'unreadCount' to null.");
                } else {
                    objProxy.realmSet$unreadCount((int) reader.nextInt());
                }
            } else if (name.equals("guid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$guid(null);
                } else {
                    objProxy.realmSet$guid((String) reader.nextString());
                }
                // Set after either branch, so the final check only tests whether the key was
                // present, not whether it held a value.
                hasPrimaryKey = true;
            } else if (name.equals("deviceTimestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$deviceTimestamp(null);
                } else {
                    objProxy.realmSet$deviceTimestamp((long) reader.nextLong());
                }
            } else if (name.equals("depth")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$depth(null);
                } else {
                    objProxy.realmSet$depth((int) reader.nextInt());
                }
            } else if (name.equals("seq_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$seq_id(null);
                } else {
                    objProxy.realmSet$seq_id((long) reader.nextLong());
                }
            } else if (name.equals("actual_dt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$actual_dt(null);
                } else {
                    objProxy.realmSet$actual_dt((String) reader.nextString());
                }
            } else if (name.equals("parent_msg")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$parent_msg(null);
                } else {
                    // The nested parent is already managed when it is assigned. The final
                    // copyToRealm reaches copyOrUpdate for it, which returns a same-file object
                    // unchanged.
                    SynergyChatMessage parent_msgObj = SynergyChatMessageRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$parent_msg(parent_msgObj);
                }
            } else if (name.equals("file")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$file(null);
                } else {
                    AlsmChatAttachment fileObj = AlsmChatAttachmentRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$file(fileObj);
                }
            } else if (name.equals("convertedCreationDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$convertedCreationDate(null);
                } else {
                    objProxy.realmSet$convertedCreationDate((String) reader.nextString());
                }
            } else if (name.equals("parent_messages_ids")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$parent_messages_ids(null);
                } else {
                    // A fresh list is installed before the array is read, so the items below are
                    // appended to an empty list rather than to an initialiser's contents.
                    objProxy.realmSet$parent_messages_ids(new RealmList<RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmString item = RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$parent_messages_ids().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("parent_message_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$parent_message_id(null);
                } else {
                    objProxy.realmSet$parent_message_id((String) reader.nextString());
                }
            } else if (name.equals("is_removed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_removed' to null.");
                } else {
                    objProxy.realmSet$is_removed((boolean) reader.nextBoolean());
                }
            } else if (name.equals("mFileId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mFileId(null);
                } else {
                    objProxy.realmSet$mFileId((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped, together with any nested value, so extra fields in the
                // payload are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, so the primary key may appear
        // anywhere among the keys.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'guid'.");
        }
        // Turns the unmanaged object into a row. Its guid becomes the primary key, and nested
        // objects already managed by this Realm are linked, not duplicated.
        return realm.copyToRealm(obj);
    }

    /**
     * Entry point for copying an object into this Realm. It returns objects already stored in the
     * same file untouched, reuses the cache, and otherwise either updates the row found by guid or
     * creates a new one through copy.
     */
    public static SynergyChatMessage copyOrUpdate(Realm realm, SynergyChatMessage object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Managed objects cannot cross threads, so an object bound to another thread's Realm
            // is rejected before anything is read from it.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file: the object already is a row here, so it is returned as-is and nothing is
            // copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their new proxies within one top-level copy. A second
        // reference to the same source returns the same row instead of creating another.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SynergyChatMessage) cachedRealmObject;
        }
        SynergyChatMessage realmObject = null;
        boolean canUpdate = update;
        // Only an update can reuse an existing row; the guid read from the source is the lookup
        // key.
        if (canUpdate) {
            Table table = realm.getTable(SynergyChatMessage.class);
            long pkColumnIndex = table.getPrimaryKey();
            String value = ((SynergyChatMessageRealmProxyInterface) object).realmGet$guid();
            long rowIndex = Table.NO_MATCH;
            // A null guid is a valid key and matches the single row whose primary key is null.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // No row with this key, so the object is created through copy, which passes update on
            // to linked objects.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SynergyChatMessage.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.SynergyChatMessageRealmProxy();
                    // Caches the proxy before update runs, so a link cycle leading back to this
                    // object resolves to this row instead of recursing again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // An existing row goes to update, which overwrites every field except guid; otherwise copy
        // creates a new row.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's guid and fills every other field through the proxy
     * setters. Linked objects are copied or updated first, because those setters require managed
     * values.
     */
    public static SynergyChatMessage copy(Realm realm, SynergyChatMessage newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SynergyChatMessage) cachedRealmObject;
        }
        // default values are not accepted while the copy is created
        SynergyChatMessage realmObject = realm.createObjectInternal(SynergyChatMessage.class, ((SynergyChatMessageRealmProxyInterface)newObject).realmGet$guid(), false, Collections.<String>emptyList());
        // Registered before any link is followed. Example: message A has parent_msg B, and B has
        // parent_msg A. copy(A) caches A→A', then copying B finds A in the cache and links B' to
        // A' instead of looping.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        SynergyChatMessageRealmProxyInterface realmObjectSource = (SynergyChatMessageRealmProxyInterface) newObject;
        SynergyChatMessageRealmProxyInterface realmObjectCopy = (SynergyChatMessageRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$mId(realmObjectSource.realmGet$mId());
        realmObjectCopy.realmSet$mGroupId(realmObjectSource.realmGet$mGroupId());
        realmObjectCopy.realmSet$mDateCreation(realmObjectSource.realmGet$mDateCreation());
        realmObjectCopy.realmSet$mDateModified(realmObjectSource.realmGet$mDateModified());
        realmObjectCopy.realmSet$mDate(realmObjectSource.realmGet$mDate());
        realmObjectCopy.realmSet$mModifiedDate(realmObjectSource.realmGet$mModifiedDate());
        realmObjectCopy.realmSet$mGroupTitle(realmObjectSource.realmGet$mGroupTitle());
        realmObjectCopy.realmSet$mMessage(realmObjectSource.realmGet$mMessage());
        realmObjectCopy.realmSet$mRead(realmObjectSource.realmGet$mRead());

        // Single links are copied by the same three-way rule: null clears the link, a cached
        // source reuses its copy, and anything else goes through the target class's copyOrUpdate
        // with the same update flag.
        AlsmUser mAuthorObj = realmObjectSource.realmGet$mAuthor();
        if (mAuthorObj == null) {
            realmObjectCopy.realmSet$mAuthor(null);
        } else {
            AlsmUser cachemAuthor = (AlsmUser) cache.get(mAuthorObj);
            if (cachemAuthor != null) {
                realmObjectCopy.realmSet$mAuthor(cachemAuthor);
            } else {
                // copyOrUpdate returns a managed AlsmUser that belongs to this Realm, which the
                // normal-path setter requires.
                realmObjectCopy.realmSet$mAuthor(AlsmUserRealmProxy.copyOrUpdate(realm, mAuthorObj, update, cache));
            }
        }
        realmObjectCopy.realmSet$unreadCount(realmObjectSource.realmGet$unreadCount());
        // guid is already set as the primary key when the object is created
        realmObjectCopy.realmSet$deviceTimestamp(realmObjectSource.realmGet$deviceTimestamp());
        realmObjectCopy.realmSet$depth(realmObjectSource.realmGet$depth());
        realmObjectCopy.realmSet$seq_id(realmObjectSource.realmGet$seq_id());
        realmObjectCopy.realmSet$actual_dt(realmObjectSource.realmGet$actual_dt());

        SynergyChatMessage parent_msgObj = realmObjectSource.realmGet$parent_msg();
        if (parent_msgObj == null) {
            realmObjectCopy.realmSet$parent_msg(null);
        } else {
            SynergyChatMessage cacheparent_msg = (SynergyChatMessage) cache.get(parent_msgObj);
            if (cacheparent_msg != null) {
                realmObjectCopy.realmSet$parent_msg(cacheparent_msg);
            } else {
                // The parent message is copied recursively through this class, so a parent chain
                // is copied up to its root or to a cycle.
                realmObjectCopy.realmSet$parent_msg(SynergyChatMessageRealmProxy.copyOrUpdate(realm, parent_msgObj, update, cache));
            }
        }

        AlsmChatAttachment fileObj = realmObjectSource.realmGet$file();
        if (fileObj == null) {
            realmObjectCopy.realmSet$file(null);
        } else {
            AlsmChatAttachment cachefile = (AlsmChatAttachment) cache.get(fileObj);
            if (cachefile != null) {
                realmObjectCopy.realmSet$file(cachefile);
            } else {
                realmObjectCopy.realmSet$file(AlsmChatAttachmentRealmProxy.copyOrUpdate(realm, fileObj, update, cache));
            }
        }
        realmObjectCopy.realmSet$convertedCreationDate(realmObjectSource.realmGet$convertedCreationDate());

        // Each source item is copied or reused from the cache and appended in order. A null source
        // list leaves the new row's list as created.
        RealmList<RealmString> parent_messages_idsList = realmObjectSource.realmGet$parent_messages_ids();
        if (parent_messages_idsList != null) {
            RealmList<RealmString> parent_messages_idsRealmList = realmObjectCopy.realmGet$parent_messages_ids();
            // Clears the list first, so the result holds only the source's items, in source order.
            parent_messages_idsRealmList.clear();
            for (int i = 0; i < parent_messages_idsList.size(); i++) {
                RealmString item = parent_messages_idsList.get(i);
                RealmString cacheitem = (RealmString) cache.get(item);
                if (cacheitem != null) {
                    parent_messages_idsRealmList.add(cacheitem);
                } else {
                    parent_messages_idsRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, item, update, cache));
                }
            }
        }
        realmObjectCopy.realmSet$parent_message_id(realmObjectSource.realmGet$parent_message_id());
        realmObjectCopy.realmSet$is_removed(realmObjectSource.realmGet$is_removed());
        realmObjectCopy.realmSet$mFileId(realmObjectSource.realmGet$mFileId());
        return realmObject;
    }

    /**
     * Writes an object's fields straight into a new row with native Table calls, without creating
     * a proxy, and returns the row index. Unlike insertOrUpdate, it never reuses an existing row.
     */
    public static long insert(Realm realm, SynergyChatMessage object, Map<RealmModel,Long> cache) {
        // An object already stored in this same file is not inserted again; its existing row index
        // is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(SynergyChatMessage.class);
        // The native table pointer is read once and passed to each nativeSet call for this row.
        long tableNativePtr = table.getNativePtr();
        SynergyChatMessageColumnInfo columnInfo = (SynergyChatMessageColumnInfo) realm.getSchema().getColumnInfo(SynergyChatMessage.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((SynergyChatMessageRealmProxyInterface) object).realmGet$guid();
        // A null guid is looked up with the null search, mirroring copyOrUpdate's lookup.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Example: inserting guid "a" when no row has it creates the row. Inserting "a" a second
        // time finds the row and throws through throwDuplicatePrimaryKeyException.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before links are followed, so a parent_msg cycle reuses this row index instead of
        // inserting endlessly.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.mIdIndex, rowIndex, ((SynergyChatMessageRealmProxyInterface)object).realmGet$mId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mGroupIdIndex, rowIndex, ((SynergyChatMessageRealmProxyInterface)object).realmGet$mGroupId(), false);
        String realmGet$mDateCreation = ((SynergyChatMessageRealmProxyInterface)object).realmGet$mDateCreation();
        // Null values are skipped rather than written as null, because a newly created row has no
        // prior value to clear.
        if (realmGet$mDateCreation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mDateCreationIndex, rowIndex, realmGet$mDateCreation, false);
        }
        String realmGet$mDateModified = ((SynergyChatMessageRealmProxyInterface)object).realmGet$mDateModified();
        if (realmGet$mDateModified != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mDateModifiedIndex, rowIndex, realmGet$mDateModified, false);
        }
        Date realmGet$mDate = ((SynergyChatMessageRealmProxyInterface)object).realmGet$mDate();
        if (realmGet$mDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.mDateIndex, rowIndex, realmGet$mDate.getTime(), false);
        }
        Date realmGet$mModifiedDate = ((SynergyChatMessageRealmProxyInterface)object).realmGet$mModifiedDate();
        if (realmGet$mModifiedDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.mModifiedDateIndex, rowIndex, realmGet$mModifiedDate.getTime(), false);
        }
        String realmGet$mGroupTitle = ((SynergyChatMessageRealmProxyInterface)object).realmGet$mGroupTitle();
        if (realmGet$mGroupTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mGroupTitleIndex, rowIndex, realmGet$mGroupTitle, false);
        }
        String realmGet$mMessage = ((SynergyChatMessageRealmProxyInterface)object).realmGet$mMessage();
        if (realmGet$mMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mMessageIndex, rowIndex, realmGet$mMessage, false);
        }
        // Primitive and required fields are written unconditionally; the trailing false marks them
        // as explicit rather than default values.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mReadIndex, rowIndex, ((SynergyChatMessageRealmProxyInterface)object).realmGet$mRead(), false);

        AlsmUser mAuthorObj = ((SynergyChatMessageRealmProxyInterface)object).realmGet$mAuthor();
        if (mAuthorObj != null) {
            // The cache maps source objects to row indexes. A linked user already inserted in this
            // call is linked, not inserted twice.
            Long cachemAuthor = cache.get(mAuthorObj);
            if (cachemAuthor == null) {
                cachemAuthor = AlsmUserRealmProxy.insert(realm, mAuthorObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mAuthorIndex, rowIndex, cachemAuthor, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.unreadCountIndex, rowIndex, ((SynergyChatMessageRealmProxyInterface)object).realmGet$unreadCount(), false);
        Number realmGet$deviceTimestamp = ((SynergyChatMessageRealmProxyInterface)object).realmGet$deviceTimestamp();
        if (realmGet$deviceTimestamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deviceTimestampIndex, rowIndex, realmGet$deviceTimestamp.longValue(), false);
        }
        Number realmGet$depth = ((SynergyChatMessageRealmProxyInterface)object).realmGet$depth();
        if (realmGet$depth != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.depthIndex, rowIndex, realmGet$depth.longValue(), false);
        }
        Number realmGet$seq_id = ((SynergyChatMessageRealmProxyInterface)object).realmGet$seq_id();
        if (realmGet$seq_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.seq_idIndex, rowIndex, realmGet$seq_id.longValue(), false);
        }
        String realmGet$actual_dt = ((SynergyChatMessageRealmProxyInterface)object).realmGet$actual_dt();
        if (realmGet$actual_dt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actual_dtIndex, rowIndex, realmGet$actual_dt, false);
        }

        SynergyChatMessage parent_msgObj = ((SynergyChatMessageRealmProxyInterface)object).realmGet$parent_msg();
        if (parent_msgObj != null) {
            Long cacheparent_msg = cache.get(parent_msgObj);
            if (cacheparent_msg == null) {
                cacheparent_msg = SynergyChatMessageRealmProxy.insert(realm, parent_msgObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.parent_msgIndex, rowIndex, cacheparent_msg, false);
        }

        AlsmChatAttachment fileObj = ((SynergyChatMessageRealmProxyInterface)object).realmGet$file();
        if (fileObj != null) {
            Long cachefile = cache.get(fileObj);
            if (cachefile == null) {
                cachefile = AlsmChatAttachmentRealmProxy.insert(realm, fileObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.fileIndex, rowIndex, cachefile, false);
        }
        String realmGet$convertedCreationDate = ((SynergyChatMessageRealmProxyInterface)object).realmGet$convertedCreationDate();
        if (realmGet$convertedCreationDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.convertedCreationDateIndex, rowIndex, realmGet$convertedCreationDate, false);
        }

        // List items are inserted or taken from the cache and appended by row index in source
        // order. A null list leaves the new row's list empty.
        RealmList<RealmString> parent_messages_idsList = ((SynergyChatMessageRealmProxyInterface)object).realmGet$parent_messages_ids();
        if (parent_messages_idsList != null) {
            OsList parent_messages_idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.parent_messages_idsIndex);
            for (RealmString parent_messages_idsItem : parent_messages_idsList) {
                Long cacheItemIndexparent_messages_ids = cache.get(parent_messages_idsItem);
                if (cacheItemIndexparent_messages_ids == null) {
                    cacheItemIndexparent_messages_ids = RealmStringRealmProxy.insert(realm, parent_messages_idsItem, cache);
                }
                parent_messages_idsOsList.addRow(cacheItemIndexparent_messages_ids);
            }
        }
        String realmGet$parent_message_id = ((SynergyChatMessageRealmProxyInterface)object).realmGet$parent_message_id();
        if (realmGet$parent_message_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parent_message_idIndex, rowIndex, realmGet$parent_message_id, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_removedIndex, rowIndex, ((SynergyChatMessageRealmProxyInterface)object).realmGet$is_removed(), false);
        String realmGet$mFileId = ((SynergyChatMessageRealmProxyInterface)object).realmGet$mFileId();
        if (realmGet$mFileId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mFileIdIndex, rowIndex, realmGet$mFileId, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer and column info are resolved once for all
     * objects, and each object gets the same per-row writes as the single insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SynergyChatMessage.class);
        long tableNativePtr = table.getNativePtr();
        SynergyChatMessageColumnInfo columnInfo = (SynergyChatMessageColumnInfo) realm.getSchema().getColumnInfo(SynergyChatMessage.class);
        long pkColumnIndex = table.getPrimaryKey();
        SynergyChatMessage object = null;
        while (objects.hasNext()) {
            object = (SynergyChatMessage) objects.next();
            // Objects already in the cache are skipped. An element may already have been inserted
            // as a link of an earlier one, or may appear twice in the iterator.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A same-file managed object is recorded with its existing row index and not
                    // rewritten, so later links to it resolve through the cache.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((SynergyChatMessageRealmProxyInterface) object).realmGet$guid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
                } else {
                    // As in the single insert, a guid already in the table aborts the batch. Rows
                    // inserted for earlier objects stay written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.mIdIndex, rowIndex, ((SynergyChatMessageRealmProxyInterface) object).realmGet$mId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.mGroupIdIndex, rowIndex, ((SynergyChatMessageRealmProxyInterface) object).realmGet$mGroupId(), false);
                String realmGet$mDateCreation = ((SynergyChatMessageRealmProxyInterface) object).realmGet$mDateCreation();
                if (realmGet$mDateCreation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mDateCreationIndex, rowIndex, realmGet$mDateCreation, false);
                }
                String realmGet$mDateModified = ((SynergyChatMessageRealmProxyInterface) object).realmGet$mDateModified();
                if (realmGet$mDateModified != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mDateModifiedIndex, rowIndex, realmGet$mDateModified, false);
                }
                Date realmGet$mDate = ((SynergyChatMessageRealmProxyInterface) object).realmGet$mDate();
                if (realmGet$mDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.mDateIndex, rowIndex, realmGet$mDate.getTime(), false);
                }
                Date realmGet$mModifiedDate = ((SynergyChatMessageRealmProxyInterface) object).realmGet$mModifiedDate();
                if (realmGet$mModifiedDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.mModifiedDateIndex, rowIndex, realmGet$mModifiedDate.getTime(), false);
                }
                String realmGet$mGroupTitle = ((SynergyChatMessageRealmProxyInterface) object).realmGet$mGroupTitle();
                if (realmGet$mGroupTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mGroupTitleIndex, rowIndex, realmGet$mGroupTitle, false);
                }
                String realmGet$mMessage = ((SynergyChatMessageRealmProxyInterface) object).realmGet$mMessage();
                if (realmGet$mMessage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mMessageIndex, rowIndex, realmGet$mMessage, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.mReadIndex, rowIndex, ((SynergyChatMessageRealmProxyInterface) object).realmGet$mRead(), false);

                AlsmUser mAuthorObj = ((SynergyChatMessageRealmProxyInterface) object).realmGet$mAuthor();
                if (mAuthorObj != null) {
                    Long cachemAuthor = cache.get(mAuthorObj);
                    if (cachemAuthor == null) {
                        cachemAuthor = AlsmUserRealmProxy.insert(realm, mAuthorObj, cache);
                    }
                    // Links here use table.setLink with the explicit-value flag, taking the same
                    // row index as the single insert's nativeSetLink.
                    table.setLink(columnInfo.mAuthorIndex, rowIndex, cachemAuthor, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.unreadCountIndex, rowIndex, ((SynergyChatMessageRealmProxyInterface) object).realmGet$unreadCount(), false);
                Number realmGet$deviceTimestamp = ((SynergyChatMessageRealmProxyInterface) object).realmGet$deviceTimestamp();
                if (realmGet$deviceTimestamp != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deviceTimestampIndex, rowIndex, realmGet$deviceTimestamp.longValue(), false);
                }
                Number realmGet$depth = ((SynergyChatMessageRealmProxyInterface) object).realmGet$depth();
                if (realmGet$depth != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.depthIndex, rowIndex, realmGet$depth.longValue(), false);
                }
                Number realmGet$seq_id = ((SynergyChatMessageRealmProxyInterface) object).realmGet$seq_id();
                if (realmGet$seq_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.seq_idIndex, rowIndex, realmGet$seq_id.longValue(), false);
                }
                String realmGet$actual_dt = ((SynergyChatMessageRealmProxyInterface) object).realmGet$actual_dt();
                if (realmGet$actual_dt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.actual_dtIndex, rowIndex, realmGet$actual_dt, false);
                }

                SynergyChatMessage parent_msgObj = ((SynergyChatMessageRealmProxyInterface) object).realmGet$parent_msg();
                if (parent_msgObj != null) {
                    Long cacheparent_msg = cache.get(parent_msgObj);
                    if (cacheparent_msg == null) {
                        cacheparent_msg = SynergyChatMessageRealmProxy.insert(realm, parent_msgObj, cache);
                    }
                    table.setLink(columnInfo.parent_msgIndex, rowIndex, cacheparent_msg, false);
                }

                AlsmChatAttachment fileObj = ((SynergyChatMessageRealmProxyInterface) object).realmGet$file();
                if (fileObj != null) {
                    Long cachefile = cache.get(fileObj);
                    if (cachefile == null) {
                        cachefile = AlsmChatAttachmentRealmProxy.insert(realm, fileObj, cache);
                    }
                    table.setLink(columnInfo.fileIndex, rowIndex, cachefile, false);
                }
                String realmGet$convertedCreationDate = ((SynergyChatMessageRealmProxyInterface) object).realmGet$convertedCreationDate();
                if (realmGet$convertedCreationDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.convertedCreationDateIndex, rowIndex, realmGet$convertedCreationDate, false);
                }

                RealmList<RealmString> parent_messages_idsList = ((SynergyChatMessageRealmProxyInterface) object).realmGet$parent_messages_ids();
                if (parent_messages_idsList != null) {
                    OsList parent_messages_idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.parent_messages_idsIndex);
                    for (RealmString parent_messages_idsItem : parent_messages_idsList) {
                        Long cacheItemIndexparent_messages_ids = cache.get(parent_messages_idsItem);
                        if (cacheItemIndexparent_messages_ids == null) {
                            cacheItemIndexparent_messages_ids = RealmStringRealmProxy.insert(realm, parent_messages_idsItem, cache);
                        }
                        parent_messages_idsOsList.addRow(cacheItemIndexparent_messages_ids);
                    }
                }
                String realmGet$parent_message_id = ((SynergyChatMessageRealmProxyInterface) object).realmGet$parent_message_id();
                if (realmGet$parent_message_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.parent_message_idIndex, rowIndex, realmGet$parent_message_id, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_removedIndex, rowIndex, ((SynergyChatMessageRealmProxyInterface) object).realmGet$is_removed(), false);
                String realmGet$mFileId = ((SynergyChatMessageRealmProxyInterface) object).realmGet$mFileId();
                if (realmGet$mFileId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mFileIdIndex, rowIndex, realmGet$mFileId, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same guid is reused instead of rejected. Every
     * column is then overwritten: null values clear columns, missing links are nullified, and the
     * list is rebuilt.
     */
    public static long insertOrUpdate(Realm realm, SynergyChatMessage object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(SynergyChatMessage.class);
        long tableNativePtr = table.getNativePtr();
        SynergyChatMessageColumnInfo columnInfo = (SynergyChatMessageColumnInfo) realm.getSchema().getColumnInfo(SynergyChatMessage.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((SynergyChatMessageRealmProxyInterface) object).realmGet$guid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; a match simply becomes the row to overwrite, so
        // duplicates never throw here.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.mIdIndex, rowIndex, ((SynergyChatMessageRealmProxyInterface)object).realmGet$mId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mGroupIdIndex, rowIndex, ((SynergyChatMessageRealmProxyInterface)object).realmGet$mGroupId(), false);
        String realmGet$mDateCreation = ((SynergyChatMessageRealmProxyInterface)object).realmGet$mDateCreation();
        if (realmGet$mDateCreation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mDateCreationIndex, rowIndex, realmGet$mDateCreation, false);
        } else {
            // Unlike insert, null is written explicitly. Example: an existing row with
            // mDateCreation "x", updated from an object whose value is null, ends with an empty
            // cell.
            Table.nativeSetNull(tableNativePtr, columnInfo.mDateCreationIndex, rowIndex, false);
        }
        String realmGet$mDateModified = ((SynergyChatMessageRealmProxyInterface)object).realmGet$mDateModified();
        if (realmGet$mDateModified != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mDateModifiedIndex, rowIndex, realmGet$mDateModified, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mDateModifiedIndex, rowIndex, false);
        }
        Date realmGet$mDate = ((SynergyChatMessageRealmProxyInterface)object).realmGet$mDate();
        if (realmGet$mDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.mDateIndex, rowIndex, realmGet$mDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mDateIndex, rowIndex, false);
        }
        Date realmGet$mModifiedDate = ((SynergyChatMessageRealmProxyInterface)object).realmGet$mModifiedDate();
        if (realmGet$mModifiedDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.mModifiedDateIndex, rowIndex, realmGet$mModifiedDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mModifiedDateIndex, rowIndex, false);
        }
        String realmGet$mGroupTitle = ((SynergyChatMessageRealmProxyInterface)object).realmGet$mGroupTitle();
        if (realmGet$mGroupTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mGroupTitleIndex, rowIndex, realmGet$mGroupTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mGroupTitleIndex, rowIndex, false);
        }
        String realmGet$mMessage = ((SynergyChatMessageRealmProxyInterface)object).realmGet$mMessage();
        if (realmGet$mMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mMessageIndex, rowIndex, realmGet$mMessage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mMessageIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mReadIndex, rowIndex, ((SynergyChatMessageRealmProxyInterface)object).realmGet$mRead(), false);

        AlsmUser mAuthorObj = ((SynergyChatMessageRealmProxyInterface)object).realmGet$mAuthor();
        if (mAuthorObj != null) {
            Long cachemAuthor = cache.get(mAuthorObj);
            if (cachemAuthor == null) {
                cachemAuthor = AlsmUserRealmProxy.insertOrUpdate(realm, mAuthorObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mAuthorIndex, rowIndex, cachemAuthor, false);
        } else {
            // A null author removes any link the existing row had, rather than keeping it.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mAuthorIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.unreadCountIndex, rowIndex, ((SynergyChatMessageRealmProxyInterface)object).realmGet$unreadCount(), false);
        Number realmGet$deviceTimestamp = ((SynergyChatMessageRealmProxyInterface)object).realmGet$deviceTimestamp();
        if (realmGet$deviceTimestamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.deviceTimestampIndex, rowIndex, realmGet$deviceTimestamp.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceTimestampIndex, rowIndex, false);
        }
        Number realmGet$depth = ((SynergyChatMessageRealmProxyInterface)object).realmGet$depth();
        if (realmGet$depth != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.depthIndex, rowIndex, realmGet$depth.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.depthIndex, rowIndex, false);
        }
        Number realmGet$seq_id = ((SynergyChatMessageRealmProxyInterface)object).realmGet$seq_id();
        if (realmGet$seq_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.seq_idIndex, rowIndex, realmGet$seq_id.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.seq_idIndex, rowIndex, false);
        }
        String realmGet$actual_dt = ((SynergyChatMessageRealmProxyInterface)object).realmGet$actual_dt();
        if (realmGet$actual_dt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actual_dtIndex, rowIndex, realmGet$actual_dt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.actual_dtIndex, rowIndex, false);
        }

        SynergyChatMessage parent_msgObj = ((SynergyChatMessageRealmProxyInterface)object).realmGet$parent_msg();
        if (parent_msgObj != null) {
            Long cacheparent_msg = cache.get(parent_msgObj);
            if (cacheparent_msg == null) {
                // The parent message is upserted recursively; the cache stops cycles exactly as in
                // insert.
                cacheparent_msg = SynergyChatMessageRealmProxy.insertOrUpdate(realm, parent_msgObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.parent_msgIndex, rowIndex, cacheparent_msg, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.parent_msgIndex, rowIndex);
        }

        AlsmChatAttachment fileObj = ((SynergyChatMessageRealmProxyInterface)object).realmGet$file();
        if (fileObj != null) {
            Long cachefile = cache.get(fileObj);
            if (cachefile == null) {
                cachefile = AlsmChatAttachmentRealmProxy.insertOrUpdate(realm, fileObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.fileIndex, rowIndex, cachefile, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.fileIndex, rowIndex);
        }
        String realmGet$convertedCreationDate = ((SynergyChatMessageRealmProxyInterface)object).realmGet$convertedCreationDate();
        if (realmGet$convertedCreationDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.convertedCreationDateIndex, rowIndex, realmGet$convertedCreationDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.convertedCreationDateIndex, rowIndex, false);
        }
        // The list is always emptied first, even when the source list is null. An upsert with a
        // null list therefore leaves the row with no items.
        OsList parent_messages_idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.parent_messages_idsIndex);
        parent_messages_idsOsList.removeAll();
        RealmList<RealmString> parent_messages_idsList = ((SynergyChatMessageRealmProxyInterface)object).realmGet$parent_messages_ids();
        if (parent_messages_idsList != null) {
            for (RealmString parent_messages_idsItem : parent_messages_idsList) {
                Long cacheItemIndexparent_messages_ids = cache.get(parent_messages_idsItem);
                if (cacheItemIndexparent_messages_ids == null) {
                    cacheItemIndexparent_messages_ids = RealmStringRealmProxy.insertOrUpdate(realm, parent_messages_idsItem, cache);
                }
                parent_messages_idsOsList.addRow(cacheItemIndexparent_messages_ids);
            }
        }
        String realmGet$parent_message_id = ((SynergyChatMessageRealmProxyInterface)object).realmGet$parent_message_id();
        if (realmGet$parent_message_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parent_message_idIndex, rowIndex, realmGet$parent_message_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parent_message_idIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_removedIndex, rowIndex, ((SynergyChatMessageRealmProxyInterface)object).realmGet$is_removed(), false);
        String realmGet$mFileId = ((SynergyChatMessageRealmProxyInterface)object).realmGet$mFileId();
        if (realmGet$mFileId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mFileIdIndex, rowIndex, realmGet$mFileId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mFileIdIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: each object upserts one row with the same field rules as the
     * single version, sharing one table and column-info lookup.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SynergyChatMessage.class);
        long tableNativePtr = table.getNativePtr();
        SynergyChatMessageColumnInfo columnInfo = (SynergyChatMessageColumnInfo) realm.getSchema().getColumnInfo(SynergyChatMessage.class);
        long pkColumnIndex = table.getPrimaryKey();
        SynergyChatMessage object = null;
        while (objects.hasNext()) {
            object = (SynergyChatMessage) objects.next();
            // Cached objects are skipped, whether they were handled earlier in this batch or as
            // links of earlier objects.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((SynergyChatMessageRealmProxyInterface) object).realmGet$guid();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A matched guid reuses the row; no duplicate check exists in the upsert path.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.mIdIndex, rowIndex, ((SynergyChatMessageRealmProxyInterface) object).realmGet$mId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.mGroupIdIndex, rowIndex, ((SynergyChatMessageRealmProxyInterface) object).realmGet$mGroupId(), false);
                String realmGet$mDateCreation = ((SynergyChatMessageRealmProxyInterface) object).realmGet$mDateCreation();
                if (realmGet$mDateCreation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mDateCreationIndex, rowIndex, realmGet$mDateCreation, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mDateCreationIndex, rowIndex, false);
                }
                String realmGet$mDateModified = ((SynergyChatMessageRealmProxyInterface) object).realmGet$mDateModified();
                if (realmGet$mDateModified != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mDateModifiedIndex, rowIndex, realmGet$mDateModified, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mDateModifiedIndex, rowIndex, false);
                }
                Date realmGet$mDate = ((SynergyChatMessageRealmProxyInterface) object).realmGet$mDate();
                if (realmGet$mDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.mDateIndex, rowIndex, realmGet$mDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mDateIndex, rowIndex, false);
                }
                Date realmGet$mModifiedDate = ((SynergyChatMessageRealmProxyInterface) object).realmGet$mModifiedDate();
                if (realmGet$mModifiedDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.mModifiedDateIndex, rowIndex, realmGet$mModifiedDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mModifiedDateIndex, rowIndex, false);
                }
                String realmGet$mGroupTitle = ((SynergyChatMessageRealmProxyInterface) object).realmGet$mGroupTitle();
                if (realmGet$mGroupTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mGroupTitleIndex, rowIndex, realmGet$mGroupTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mGroupTitleIndex, rowIndex, false);
                }
                String realmGet$mMessage = ((SynergyChatMessageRealmProxyInterface) object).realmGet$mMessage();
                if (realmGet$mMessage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mMessageIndex, rowIndex, realmGet$mMessage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mMessageIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.mReadIndex, rowIndex, ((SynergyChatMessageRealmProxyInterface) object).realmGet$mRead(), false);

                AlsmUser mAuthorObj = ((SynergyChatMessageRealmProxyInterface) object).realmGet$mAuthor();
                if (mAuthorObj != null) {
                    Long cachemAuthor = cache.get(mAuthorObj);
                    if (cachemAuthor == null) {
                        cachemAuthor = AlsmUserRealmProxy.insertOrUpdate(realm, mAuthorObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.mAuthorIndex, rowIndex, cachemAuthor, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.mAuthorIndex, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.unreadCountIndex, rowIndex, ((SynergyChatMessageRealmProxyInterface) object).realmGet$unreadCount(), false);
                Number realmGet$deviceTimestamp = ((SynergyChatMessageRealmProxyInterface) object).realmGet$deviceTimestamp();
                if (realmGet$deviceTimestamp != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.deviceTimestampIndex, rowIndex, realmGet$deviceTimestamp.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceTimestampIndex, rowIndex, false);
                }
                Number realmGet$depth = ((SynergyChatMessageRealmProxyInterface) object).realmGet$depth();
                if (realmGet$depth != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.depthIndex, rowIndex, realmGet$depth.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.depthIndex, rowIndex, false);
                }
                Number realmGet$seq_id = ((SynergyChatMessageRealmProxyInterface) object).realmGet$seq_id();
                if (realmGet$seq_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.seq_idIndex, rowIndex, realmGet$seq_id.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.seq_idIndex, rowIndex, false);
                }
                String realmGet$actual_dt = ((SynergyChatMessageRealmProxyInterface) object).realmGet$actual_dt();
                if (realmGet$actual_dt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.actual_dtIndex, rowIndex, realmGet$actual_dt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.actual_dtIndex, rowIndex, false);
                }

                SynergyChatMessage parent_msgObj = ((SynergyChatMessageRealmProxyInterface) object).realmGet$parent_msg();
                if (parent_msgObj != null) {
                    Long cacheparent_msg = cache.get(parent_msgObj);
                    if (cacheparent_msg == null) {
                        cacheparent_msg = SynergyChatMessageRealmProxy.insertOrUpdate(realm, parent_msgObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.parent_msgIndex, rowIndex, cacheparent_msg, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.parent_msgIndex, rowIndex);
                }

                AlsmChatAttachment fileObj = ((SynergyChatMessageRealmProxyInterface) object).realmGet$file();
                if (fileObj != null) {
                    Long cachefile = cache.get(fileObj);
                    if (cachefile == null) {
                        cachefile = AlsmChatAttachmentRealmProxy.insertOrUpdate(realm, fileObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.fileIndex, rowIndex, cachefile, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.fileIndex, rowIndex);
                }
                String realmGet$convertedCreationDate = ((SynergyChatMessageRealmProxyInterface) object).realmGet$convertedCreationDate();
                if (realmGet$convertedCreationDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.convertedCreationDateIndex, rowIndex, realmGet$convertedCreationDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.convertedCreationDateIndex, rowIndex, false);
                }
                // Each upserted row gets its list emptied and refilled, so the stored list mirrors
                // the source object's list.
                OsList parent_messages_idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.parent_messages_idsIndex);
                parent_messages_idsOsList.removeAll();
                RealmList<RealmString> parent_messages_idsList = ((SynergyChatMessageRealmProxyInterface) object).realmGet$parent_messages_ids();
                if (parent_messages_idsList != null) {
                    for (RealmString parent_messages_idsItem : parent_messages_idsList) {
                        Long cacheItemIndexparent_messages_ids = cache.get(parent_messages_idsItem);
                        if (cacheItemIndexparent_messages_ids == null) {
                            cacheItemIndexparent_messages_ids = RealmStringRealmProxy.insertOrUpdate(realm, parent_messages_idsItem, cache);
                        }
                        parent_messages_idsOsList.addRow(cacheItemIndexparent_messages_ids);
                    }
                }
                String realmGet$parent_message_id = ((SynergyChatMessageRealmProxyInterface) object).realmGet$parent_message_id();
                if (realmGet$parent_message_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.parent_message_idIndex, rowIndex, realmGet$parent_message_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.parent_message_idIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_removedIndex, rowIndex, ((SynergyChatMessageRealmProxyInterface) object).realmGet$is_removed(), false);
                String realmGet$mFileId = ((SynergyChatMessageRealmProxyInterface) object).realmGet$mFileId();
                if (realmGet$mFileId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mFileIdIndex, rowIndex, realmGet$mFileId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mFileIdIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a stored message. Links are followed to at most maxDepth levels
     * below the starting depth, and the cache records the shallowest depth at which each row has
     * been copied.
     */
    public static SynergyChatMessage createDetachedCopy(SynergyChatMessage realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a missing link, the result is null, which is how deeper
        // links end up unset in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SynergyChatMessage unmanagedObject;
        // First visit: a new unmanaged object is cached with the current depth before its fields
        // are filled, so cycles back to it return this same object.
        if (cachedObject == null) {
            unmanagedObject = new SynergyChatMessage();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or shallower, so its links already reach at least
                // as deep as this visit could.
                return (SynergyChatMessage)cachedObject.object;
            }
            // Seen before only at a deeper level. The same object is refilled from this shallower
            // depth so its links go further. Example with maxDepth 2: a row first met at depth 2
            // had no links copied; met again at depth 0, it is refilled and gets links down to
            // depth 2.
            unmanagedObject = (SynergyChatMessage)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // unmanagedObject is a plain SynergyChatMessage, so these realmSet$ calls are the model's
        // own accessors, not the proxy setters.
        SynergyChatMessageRealmProxyInterface unmanagedCopy = (SynergyChatMessageRealmProxyInterface) unmanagedObject;
        SynergyChatMessageRealmProxyInterface realmSource = (SynergyChatMessageRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$mId(realmSource.realmGet$mId());
        unmanagedCopy.realmSet$mGroupId(realmSource.realmGet$mGroupId());
        unmanagedCopy.realmSet$mDateCreation(realmSource.realmGet$mDateCreation());
        unmanagedCopy.realmSet$mDateModified(realmSource.realmGet$mDateModified());
        unmanagedCopy.realmSet$mDate(realmSource.realmGet$mDate());
        unmanagedCopy.realmSet$mModifiedDate(realmSource.realmGet$mModifiedDate());
        unmanagedCopy.realmSet$mGroupTitle(realmSource.realmGet$mGroupTitle());
        unmanagedCopy.realmSet$mMessage(realmSource.realmGet$mMessage());
        unmanagedCopy.realmSet$mRead(realmSource.realmGet$mRead());

        // Deep copy of mAuthor
        unmanagedCopy.realmSet$mAuthor(AlsmUserRealmProxy.createDetachedCopy(realmSource.realmGet$mAuthor(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$unreadCount(realmSource.realmGet$unreadCount());
        // Copying guid is allowed here because the target is unmanaged. The proxy's guid setter,
        // which always refuses a change after construction, is not involved.
        unmanagedCopy.realmSet$guid(realmSource.realmGet$guid());
        unmanagedCopy.realmSet$deviceTimestamp(realmSource.realmGet$deviceTimestamp());
        unmanagedCopy.realmSet$depth(realmSource.realmGet$depth());
        unmanagedCopy.realmSet$seq_id(realmSource.realmGet$seq_id());
        unmanagedCopy.realmSet$actual_dt(realmSource.realmGet$actual_dt());

        // Deep copy of parent_msg
        unmanagedCopy.realmSet$parent_msg(createDetachedCopy(realmSource.realmGet$parent_msg(), currentDepth + 1, maxDepth, cache));

        // Deep copy of file
        unmanagedCopy.realmSet$file(AlsmChatAttachmentRealmProxy.createDetachedCopy(realmSource.realmGet$file(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$convertedCreationDate(realmSource.realmGet$convertedCreationDate());

        // Deep copy of parent_messages_ids
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than empty, in line with single
            // links, which become null one level further down.
            unmanagedCopy.realmSet$parent_messages_ids(null);
        } else {
            // Items are copied one level deeper in the managed order; an item past the limit
            // becomes a null entry in the new list.
            RealmList<RealmString> managedparent_messages_idsList = realmSource.realmGet$parent_messages_ids();
            RealmList<RealmString> unmanagedparent_messages_idsList = new RealmList<RealmString>();
            unmanagedCopy.realmSet$parent_messages_ids(unmanagedparent_messages_idsList);
            int nextDepth = currentDepth + 1;
            int size = managedparent_messages_idsList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = RealmStringRealmProxy.createDetachedCopy(managedparent_messages_idsList.get(i), nextDepth, maxDepth, cache);
                unmanagedparent_messages_idsList.add(item);
            }
        }
        unmanagedCopy.realmSet$parent_message_id(realmSource.realmGet$parent_message_id());
        unmanagedCopy.realmSet$is_removed(realmSource.realmGet$is_removed());
        unmanagedCopy.realmSet$mFileId(realmSource.realmGet$mFileId());
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with the values of newObject, leaving guid unchanged.
     * Links and list items are resolved through the cache or copyOrUpdate with update true, so
     * linked rows are updated as well.
     */
    static SynergyChatMessage update(Realm realm, SynergyChatMessage realmObject, SynergyChatMessage newObject, Map<RealmModel, RealmObjectProxy> cache) {
        SynergyChatMessageRealmProxyInterface realmObjectTarget = (SynergyChatMessageRealmProxyInterface) realmObject;
        SynergyChatMessageRealmProxyInterface realmObjectSource = (SynergyChatMessageRealmProxyInterface) newObject;
        // realmObject is a constructed proxy, so each setter below writes straight to the row on
        // the normal path.
        realmObjectTarget.realmSet$mId(realmObjectSource.realmGet$mId());
        realmObjectTarget.realmSet$mGroupId(realmObjectSource.realmGet$mGroupId());
        realmObjectTarget.realmSet$mDateCreation(realmObjectSource.realmGet$mDateCreation());
        realmObjectTarget.realmSet$mDateModified(realmObjectSource.realmGet$mDateModified());
        realmObjectTarget.realmSet$mDate(realmObjectSource.realmGet$mDate());
        realmObjectTarget.realmSet$mModifiedDate(realmObjectSource.realmGet$mModifiedDate());
        realmObjectTarget.realmSet$mGroupTitle(realmObjectSource.realmGet$mGroupTitle());
        realmObjectTarget.realmSet$mMessage(realmObjectSource.realmGet$mMessage());
        realmObjectTarget.realmSet$mRead(realmObjectSource.realmGet$mRead());
        AlsmUser mAuthorObj = realmObjectSource.realmGet$mAuthor();
        if (mAuthorObj == null) {
            realmObjectTarget.realmSet$mAuthor(null);
        } else {
            AlsmUser cachemAuthor = (AlsmUser) cache.get(mAuthorObj);
            if (cachemAuthor != null) {
                realmObjectTarget.realmSet$mAuthor(cachemAuthor);
            } else {
                // update is passed as true, so a linked user with a matching key is updated rather
                // than duplicated.
                realmObjectTarget.realmSet$mAuthor(AlsmUserRealmProxy.copyOrUpdate(realm, mAuthorObj, true, cache));
            }
        }
        realmObjectTarget.realmSet$unreadCount(realmObjectSource.realmGet$unreadCount());
        realmObjectTarget.realmSet$deviceTimestamp(realmObjectSource.realmGet$deviceTimestamp());
        realmObjectTarget.realmSet$depth(realmObjectSource.realmGet$depth());
        realmObjectTarget.realmSet$seq_id(realmObjectSource.realmGet$seq_id());
        realmObjectTarget.realmSet$actual_dt(realmObjectSource.realmGet$actual_dt());
        SynergyChatMessage parent_msgObj = realmObjectSource.realmGet$parent_msg();
        if (parent_msgObj == null) {
            realmObjectTarget.realmSet$parent_msg(null);
        } else {
            SynergyChatMessage cacheparent_msg = (SynergyChatMessage) cache.get(parent_msgObj);
            if (cacheparent_msg != null) {
                realmObjectTarget.realmSet$parent_msg(cacheparent_msg);
            } else {
                // The parent message goes through copyOrUpdate with update true, recursing up the
                // chain and stopping at cached rows.
                realmObjectTarget.realmSet$parent_msg(SynergyChatMessageRealmProxy.copyOrUpdate(realm, parent_msgObj, true, cache));
            }
        }
        AlsmChatAttachment fileObj = realmObjectSource.realmGet$file();
        if (fileObj == null) {
            realmObjectTarget.realmSet$file(null);
        } else {
            AlsmChatAttachment cachefile = (AlsmChatAttachment) cache.get(fileObj);
            if (cachefile != null) {
                realmObjectTarget.realmSet$file(cachefile);
            } else {
                realmObjectTarget.realmSet$file(AlsmChatAttachmentRealmProxy.copyOrUpdate(realm, fileObj, true, cache));
            }
        }
        realmObjectTarget.realmSet$convertedCreationDate(realmObjectSource.realmGet$convertedCreationDate());
        RealmList<RealmString> parent_messages_idsList = realmObjectSource.realmGet$parent_messages_ids();
        RealmList<RealmString> parent_messages_idsRealmList = realmObjectTarget.realmGet$parent_messages_ids();
        // The target list is always cleared. A null source list therefore leaves it empty, and
        // otherwise it is rebuilt in source order.
        parent_messages_idsRealmList.clear();
        if (parent_messages_idsList != null) {
            for (int i = 0; i < parent_messages_idsList.size(); i++) {
                RealmString parent_messages_idsItem = parent_messages_idsList.get(i);
                RealmString cacheparent_messages_ids = (RealmString) cache.get(parent_messages_idsItem);
                if (cacheparent_messages_ids != null) {
                    parent_messages_idsRealmList.add(cacheparent_messages_ids);
                } else {
                    parent_messages_idsRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, parent_messages_idsItem, true, cache));
                }
            }
        }
        realmObjectTarget.realmSet$parent_message_id(realmObjectSource.realmGet$parent_message_id());
        realmObjectTarget.realmSet$is_removed(realmObjectSource.realmGet$is_removed());
        realmObjectTarget.realmSet$mFileId(realmObjectSource.realmGet$mFileId());
        return realmObject;
    }

    /**
     * Exposes this proxy's row and Realm binding, which the static helpers use for same-Realm and
     * same-file checks and for row indexes.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

}
