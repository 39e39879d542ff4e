/*
 * Holds one chat stream as Gson reads it from the server, as Realm stores it and as it is written
 * to and read from a Parcel. Gson fills the fields from the annotated keys, or from the field name
 * itself where no key is given. Dates arrive as strings, and convertDates turns them into the Date
 * fields, with a fallback chain for the update time. Every read and write in the class goes
 * through the realmGet$/realmSet$ accessors rather than the fields, so a managed subclass can
 * serve them. The two @Ignore fields exist only on the instance: __lastMsgDate is filled by
 * convertDates or setLastMsgDate, and __hasMissedCall by checkMissedCall or a parcel read.
 */
package co.galtefen.alsma.data.models.chat;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.data.utils.DateTimeUtils;
import co.galtefen.alsma.utils.RealmString;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.SynergyStreamRealmProxyInterface;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * A chat stream (group) as the server sends it and Realm keeps it. The date strings are parsed by
 * convertDates into the Date fields; copies made by Realm lose the ignored fields, so convertDates
 * runs again after every copy.
 */
public class SynergyStream extends RealmObject implements Parcelable, SynergyStreamRealmProxyInterface {

    /**
     * The quoted 'Z' is a literal, so the zone comes from parse, which passes false to
     * DateTimeUtils and so reads the text as UTC.
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    /**
     * How a stream's messages are laid out; the value is the server's stream_feed_type_sn.
     */
    public enum StreamFeedType {
        /**
         * Gson maps the server strings to constants through these annotations, while mValue keeps
         * the same text for fromValue, which resolves the stored strings.
         */
        @SerializedName("chat")
        CHAT("chat"),
        @SerializedName("flat_feed")
        FLAT_FEED("flat_feed"),
        @SerializedName("structured")
        STRUCTURED("structured"),
        @SerializedName("focused")
        FOCUSED("focused");

        private final String mValue;

        StreamFeedType(String value) {
            mValue = value;
        }

        public String getValue() {
            return mValue;
        }

        /**
         * Unknown or missing values read as CHAT.
         */
        static StreamFeedType fromValue(String value) {
            // Matching is exact and case-sensitive: "focused" gives FOCUSED, while "Focused" or
            // null gives CHAT, since equals on null is false.
            for (StreamFeedType type : values()) {
                if (type.mValue.equals(value)) {
                    return type;
                }
            }
            return CHAT;
        }
    }

    /**
     * Whether the other side is a confirmed contact; stored in mNotAuth by ordinal.
     */
    public enum NotAuthStatus {
        /**
         * The stored int is the ordinal (0, 1, 2), so reordering or inserting constants changes
         * what saved rows mean.
         */
        NORMAL,
        NOT_AUTH,
        AUTH_PENDING
    }

    /**
     * How the messages of a stream are kept locally, see MessagesStrategyProvider.
     */
    public enum CacheType {
        /**
         * Chosen from the feed type by getCacheType and never stored.
         */
        DEFAULT,
        SNAPSHOT,
        NONE
    }

    /**
     * The primary key and the only input to hashCode; equals compares it too.
     */
    @PrimaryKey
    @SerializedName("id")
    private long mId;
    @SerializedName("unread_cnt")
    private int mUnreadCount;
    @SerializedName("name")
    private String mGroupName;
    @SerializedName("participants")
    private RealmList<AlsmUser> mParticipants;
    @SerializedName("created_dt")
    private String mCreatedDate;
    /**
     * Has no server key; convertDates fills it by parsing mCreatedDate, and a parcel read rebuilds
     * it the same way.
     */
    private Date mDate;
    @SerializedName("last_msg")
    private String mLastMsg;
    @SerializedName("last_msg_dt")
    private String mLastMsgDate;
    @SerializedName("on_click_view_id")
    private String mOnClickViewId;
    /**
     * Holds a NotAuthStatus ordinal; getNotAuthStatus reads anything but 1 or 2 as NORMAL.
     */
    @SerializedName("not_auth")
    private int mNotAuth;
    @SerializedName("media_chat_id")
    private String mediaChatId;
    @SerializedName("users_cnt")
    private int mUsersCount;
    @SerializedName("is_default_private_group")
    private boolean mIsDefaultPrivateGroup;
    /**
     * Without an annotation, Gson uses the field name as the key. The user's value below overrides
     * this one in getStreamFeedType.
     */
    private String stream_feed_type_sn;
    private String user_stream_feed_type_sn;
    /**
     * Gson builds instances through the no-arg constructor, so a response without this key keeps
     * true.
     */
    private boolean is_allowed_to_see_stream = true;
    @SerializedName("last_update_dt")
    private String mLastUpdateTime;
    /**
     * The parsed update time, filled by setLastUpdateTime or by the fallback chain in
     * convertDates; getUpdatedTime and equals read it.
     */
    private Date mLastUpdateDT;
    private String created_by;
    @SerializedName("profile_view_id")
    private String mProfileViewId;
    /**
     * Boxed so that a missing value stays null; the parcel carries it with writeValue to keep that
     * null.
     */
    private Long last_seq_id;
    private String actual_dt;
    @SerializedName("network_ids")
    private RealmList<RealmString> mNetworkIds;
    /**
     * Raw server times of the last call; checkMissedCall parses them on each call and needs both
     * to be readable.
     */
    private String last_call_start_time;
    private String last_call_end_time;

    /**
     * Not stored by Realm; it stays null until convertDates or setLastMsgDate parses mLastMsgDate.
     */
    @Ignore
    private Date __lastMsgDate;
    /**
     * Not stored by Realm; it stays false until checkMissedCall runs, and a parcel carries it
     * across as it is.
     */
    @Ignore
    private boolean __hasMissedCall;

    /**
     * Only a managed subclass implementing RealmObjectProxy passes the check; a plain instance,
     * such as the parcel constructor makes, skips the call.
     */
    public SynergyStream() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getIdLong() {
        return realmGet$mId();
    }

    /**
     * The long id as decimal text, so 42 becomes "42"; getStringId returns the same.
     */
    public String getId() {
        return String.valueOf(realmGet$mId());
    }

    public String getStringId() {
        return getId();
    }

    public String getName() {
        return realmGet$mGroupName();
    }

    public String getGroupName() {
        return realmGet$mGroupName();
    }

    public List<AlsmUser> getParticipants() {
        return realmGet$mParticipants();
    }

    /**
     * Copies the items into a new unmanaged RealmList; null gives an empty list, so the stored
     * list is never null after this call.
     */
    public void setParticipants(List<AlsmUser> participants) {
        RealmList<AlsmUser> list = new RealmList<>();
        if (participants != null) {
            list.addAll(participants);
        }
        realmSet$mParticipants(list);
    }

    /**
     * Everyone but the signed-in account, in the stored order.
     */
    public List<AlsmUser> getParticipantsWithOutMe() {
        // Needs a signed-in account from AlsmSDK and a non-null id on each user. Example:
        // participants me, B and C give [B, C]; if the account id is null, nobody matches and all
        // of them stay.
        List<AlsmUser> users = new ArrayList<>();
        if (realmGet$mParticipants() == null) {
            return users;
        }
        String myId = AlsmSDK.getInstance().getAccount().getId();
        for (AlsmUser user : realmGet$mParticipants()) {
            if (!user.getId().equals(myId)) {
                users.add(user);
            }
        }
        return users;
    }

    public String getParticipantsNameWithOutMe() {
        List<String> names = new ArrayList<>();
        // Names come in stored order, joined with ", "; the result is an empty string when nobody
        // else is in the stream.
        for (AlsmUser user : getParticipantsWithOutMe()) {
            names.add(user.getName());
        }
        return TextUtils.join(", ", names);
    }

    public int getParticipantsCount() {
        // A null list counts as 0, the same as an empty one.
        return realmGet$mParticipants() == null ? 0 : realmGet$mParticipants().size();
    }

    public int getUsersCount() {
        return realmGet$mUsersCount();
    }

    public int getUnreadCount() {
        return realmGet$mUnreadCount();
    }

    public void setUnreadCount(int unreadCount) {
        realmSet$mUnreadCount(unreadCount);
    }

    public String getLastMsg() {
        return realmGet$mLastMsg();
    }

    public void setLastMsg(String lastMsg) {
        realmSet$mLastMsg(lastMsg);
    }

    /**
     * Reads the ignored field, not the stored string; it stays null until convertDates or
     * setLastMsgDate has parsed one.
     */
    public Date getLastMsgDate() {
        return __lastMsgDate;
    }

    /**
     * Creation time parsed by convertDates, null when unknown.
     */
    public Date getConvertedDateCreation() {
        return realmGet$mDate();
    }

    /**
     * Keeps the raw string and its parsed Date in step; an empty or unreadable string sets the
     * Date to null. mLastUpdateDT is left alone.
     */
    public void setLastMsgDate(String lastMsgDate) {
        realmSet$mLastMsgDate(lastMsgDate);
        __lastMsgDate = parse(lastMsgDate);
    }

    /**
     * Time of the last change in millis, 0 when unknown.
     */
    public long getUpdatedTime() {
        return realmGet$mLastUpdateDT() == null ? 0 : realmGet$mLastUpdateDT().getTime();
    }

    /**
     * Stores the parse result as it is, with none of the fallbacks convertDates applies; an
     * unreadable string makes getUpdatedTime return 0 until convertDates runs.
     */
    public void setLastUpdateTime(String lastUpdateTime) {
        realmSet$mLastUpdateTime(lastUpdateTime);
        realmSet$mLastUpdateDT(parse(lastUpdateTime));
    }

    public String getOnClickViewId() {
        return realmGet$mOnClickViewId();
    }

    public String getProfileViewId() {
        return realmGet$mProfileViewId();
    }

    public void setProfileViewId(String profileViewId) {
        realmSet$mProfileViewId(profileViewId);
    }

    public String getMediaChatId() {
        return realmGet$mediaChatId();
    }

    public void setMediaChatId(String mediaChatId) {
        realmSet$mediaChatId(mediaChatId);
    }

    public boolean isDefaultPrivateGroup() {
        return realmGet$mIsDefaultPrivateGroup();
    }

    public void setIsAllowedToSeeStream(boolean isAllowedToSeeStream) {
        realmSet$is_allowed_to_see_stream(isAllowedToSeeStream);
    }

    public NotAuthStatus getNotAuthStatus() {
        int value = realmGet$mNotAuth();
        // Example: 2 gives AUTH_PENDING and 1 gives NOT_AUTH; 0, negatives and 3 or more give
        // NORMAL, so out-of-range stored values never throw.
        return value > 0 && value < NotAuthStatus.values().length ? NotAuthStatus.values()[value] : NotAuthStatus.NORMAL;
    }

    public void setNotAuthStatus(NotAuthStatus notAuthStatus) {
        // The ordinal goes into mNotAuth, so the order of the NotAuthStatus constants must stay
        // fixed.
        realmSet$mNotAuth(notAuthStatus.ordinal());
    }

    /**
     * The user's own feed type wins over the stream's.
     */
    public StreamFeedType getStreamFeedType() {
        // An empty or null user value falls back to the stream's. Example: user "focused" and
        // stream "chat" give FOCUSED; if both are empty, fromValue gives CHAT.
        String value = realmGet$user_stream_feed_type_sn();
        return StreamFeedType.fromValue(TextUtils.isEmpty(value) ? realmGet$stream_feed_type_sn() : value);
    }

    /**
     * Plain chats keep every loaded message, threaded feeds keep only their latest page, focused
     * feeds keep none.
     */
    public CacheType getCacheType() {
        // CHAT, and any unknown value that fromValue read as CHAT, lands in the default branch.
        switch (getStreamFeedType()) {
            case FLAT_FEED:
            case STRUCTURED:
                return CacheType.SNAPSHOT;
            case FOCUSED:
                return CacheType.NONE;
            default:
                return CacheType.DEFAULT;
        }
    }

    /**
     * Unwraps the RealmString items into a new list, which is empty rather than null when none are
     * stored; writeToParcel relies on that.
     */
    public List<String> getNetworkIds() {
        List<String> ids = new ArrayList<>();
        if (realmGet$mNetworkIds() != null) {
            for (RealmString id : realmGet$mNetworkIds()) {
                ids.add(id.getString());
            }
        }
        return ids;
    }

    public boolean hasMissedCall() {
        return __hasMissedCall;
    }

    /**
     * A call on the server that is over and that this device neither started nor answered after it
     * began counts as missed.
     */
    public void checkMissedCall(Call localCall) {
        // Example: the server start parses to 5000 ms and an end is present; a local call started
        // at 4000, or with no start time, makes it missed, while one started at 5000 or later does
        // not. If the start or end time cannot be read, nothing is missed.
        Date start = parse(realmGet$last_call_start_time());
        __hasMissedCall = start != null && parse(realmGet$last_call_end_time()) != null
                && (localCall == null || localCall.getStartTime() == null || localCall.getStartTime() < start.getTime());
    }

    /**
     * Parses the date strings; the update time falls back to the last message, then to the
     * creation time.
     */
    public void convertDates() {
        // Tries last_update_dt, then actual_dt, then the last message, then the creation time; the
        // first that parses wins. If all fail, mLastUpdateDT is left null, which getUpdatedTime
        // reports as 0. This reparses from the strings, so it overwrites whatever
        // setLastUpdateTime stored.
        realmSet$mDate(parse(realmGet$mCreatedDate()));
        __lastMsgDate = parse(realmGet$mLastMsgDate());
        Date updated = parse(realmGet$mLastUpdateTime());
        if (updated == null) {
            updated = parse(realmGet$actual_dt());
        }
        if (updated == null) {
            updated = __lastMsgDate;
        }
        if (updated == null) {
            updated = realmGet$mDate();
        }
        realmSet$mLastUpdateDT(updated);
    }

    private static Date parse(String date) {
        // Null and empty strings give null without calling DateTimeUtils; false makes the text
        // read as UTC.
        return TextUtils.isEmpty(date) ? null : DateTimeUtils.getInstance().parse(date, DATE_PATTERN, false);
    }

    /**
     * Ids go in list order, each as a string element; a null list gives an empty array.
     */
    public static JsonArray convertUsersIdsToJson(List<IItemIdentificable> users) {
        JsonArray array = new JsonArray();
        if (users != null) {
            for (IItemIdentificable user : users) {
                array.add(user.getId());
            }
        }
        return array;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a subclass instance never equals a plain SynergyStream,
        // even with the same fields.
        if (o == null || getClass() != o.getClass()) return false;
        // Compares what a stream row shows, so an updated copy of the same stream differs.
        SynergyStream that = (SynergyStream) o;
        // Feed types are compared after resolving, so an unknown string and "chat" count as equal
        // here. The update time is compared as a parsed Date, but the last message time as the raw
        // string.
        return realmGet$mId() == that.realmGet$mId()
                && realmGet$mUnreadCount() == that.realmGet$mUnreadCount()
                && realmGet$mNotAuth() == that.realmGet$mNotAuth()
                && realmGet$mUsersCount() == that.realmGet$mUsersCount()
                && realmGet$is_allowed_to_see_stream() == that.realmGet$is_allowed_to_see_stream()
                && __hasMissedCall == that.__hasMissedCall
                && Objects.equals(realmGet$mGroupName(), that.realmGet$mGroupName())
                && Objects.equals(realmGet$mLastMsg(), that.realmGet$mLastMsg())
                && Objects.equals(realmGet$mLastMsgDate(), that.realmGet$mLastMsgDate())
                && Objects.equals(realmGet$mLastUpdateDT(), that.realmGet$mLastUpdateDT())
                && Objects.equals(realmGet$mediaChatId(), that.realmGet$mediaChatId())
                && Objects.equals(getParticipants(), that.getParticipants())
                && getStreamFeedType() == that.getStreamFeedType();
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits the way Long.hashCode does. Since only the id is used,
        // equal objects get equal hashes, and updated copies of one stream still hash alike.
        return (int) (realmGet$mId() ^ (realmGet$mId() >>> 32));
    }

    //region Parcelable
    protected SynergyStream(Parcel in) {
        this();
        // The reads below must mirror writeToParcel in order and type; a field added to one side
        // needs the same position on the other.
        realmSet$mId(in.readLong());
        realmSet$mUnreadCount(in.readInt());
        realmSet$mGroupName(in.readString());
        List<AlsmUser> participants = new ArrayList<>();
        // readTypedList fills the supplied list, and setParticipants then copies it into a
        // RealmList.
        in.readTypedList(participants, AlsmUser.CREATOR);
        setParticipants(participants);
        realmSet$mCreatedDate(in.readString());
        realmSet$mLastMsg(in.readString());
        realmSet$mLastMsgDate(in.readString());
        realmSet$mOnClickViewId(in.readString());
        realmSet$mNotAuth(in.readInt());
        realmSet$mediaChatId(in.readString());
        realmSet$mUsersCount(in.readInt());
        // Booleans travel as bytes, and any nonzero byte reads as true.
        realmSet$mIsDefaultPrivateGroup(in.readByte() != 0);
        realmSet$stream_feed_type_sn(in.readString());
        realmSet$user_stream_feed_type_sn(in.readString());
        realmSet$is_allowed_to_see_stream(in.readByte() != 0);
        realmSet$mLastUpdateTime(in.readString());
        realmSet$created_by(in.readString());
        realmSet$mProfileViewId(in.readString());
        // readValue returns the boxed Long or null, matching writeValue on the writing side.
        realmSet$last_seq_id((Long) in.readValue(Long.class.getClassLoader()));
        realmSet$actual_dt(in.readString());
        // The writer always sends a list from getNetworkIds, so this is not null; each id is
        // wrapped back into a RealmString.
        List<String> networkIds = in.createStringArrayList();
        RealmList<RealmString> ids = new RealmList<>();
        for (String id : networkIds) {
            ids.add(new RealmString(id));
        }
        realmSet$mNetworkIds(ids);
        realmSet$last_call_start_time(in.readString());
        realmSet$last_call_end_time(in.readString());
        // Carried over as written; checkMissedCall is not run here.
        __hasMissedCall = in.readByte() != 0;
        // The Date fields are not in the parcel; this rebuilds them from the strings just read, so
        // it must stay last.
        convertDates();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only raw strings are written; mDate, mLastUpdateDT and __lastMsgDate are rebuilt on
        // read.
        dest.writeLong(realmGet$mId());
        dest.writeInt(realmGet$mUnreadCount());
        dest.writeString(realmGet$mGroupName());
        // A null participant list is written as an empty one, so the reader always finds a list.
        dest.writeTypedList(getParticipants() == null ? new ArrayList<>() : getParticipants());
        dest.writeString(realmGet$mCreatedDate());
        dest.writeString(realmGet$mLastMsg());
        dest.writeString(realmGet$mLastMsgDate());
        dest.writeString(realmGet$mOnClickViewId());
        dest.writeInt(realmGet$mNotAuth());
        dest.writeString(realmGet$mediaChatId());
        dest.writeInt(realmGet$mUsersCount());
        dest.writeByte((byte) (realmGet$mIsDefaultPrivateGroup() ? 1 : 0));
        dest.writeString(realmGet$stream_feed_type_sn());
        dest.writeString(realmGet$user_stream_feed_type_sn());
        dest.writeByte((byte) (realmGet$is_allowed_to_see_stream() ? 1 : 0));
        dest.writeString(realmGet$mLastUpdateTime());
        dest.writeString(realmGet$created_by());
        dest.writeString(realmGet$mProfileViewId());
        // writeValue keeps a null last_seq_id null across the parcel.
        dest.writeValue(realmGet$last_seq_id());
        dest.writeString(realmGet$actual_dt());
        dest.writeStringList(getNetworkIds());
        dest.writeString(realmGet$last_call_start_time());
        dest.writeString(realmGet$last_call_end_time());
        dest.writeByte((byte) (__hasMissedCall ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * Android finds this by the name CREATOR to rebuild instances through the parcel constructor.
     */
    public static final Creator<SynergyStream> CREATOR = new Creator<SynergyStream>() {
        @Override
        public SynergyStream createFromParcel(Parcel source) {
            return new SynergyStream(source);
        }

        @Override
        public SynergyStream[] newArray(int size) {
            return new SynergyStream[size];
        }
    };
    //endregion

    //region SynergyStreamRealmProxyInterface
    @Override
    public String realmGet$actual_dt() {
        // These accessors only read and write the fields here; the rest of the class calls them
        // instead of the fields, so overrides in a subclass take effect.
        return actual_dt;
    }

    @Override
    public String realmGet$created_by() {
        return created_by;
    }

    @Override
    public String realmGet$mCreatedDate() {
        return mCreatedDate;
    }

    @Override
    public Date realmGet$mDate() {
        return mDate;
    }

    @Override
    public String realmGet$mGroupName() {
        return mGroupName;
    }

    @Override
    public long realmGet$mId() {
        return mId;
    }

    @Override
    public boolean realmGet$mIsDefaultPrivateGroup() {
        return mIsDefaultPrivateGroup;
    }

    @Override
    public String realmGet$mLastMsg() {
        return mLastMsg;
    }

    @Override
    public String realmGet$mLastMsgDate() {
        return mLastMsgDate;
    }

    @Override
    public Date realmGet$mLastUpdateDT() {
        return mLastUpdateDT;
    }

    @Override
    public String realmGet$mLastUpdateTime() {
        return mLastUpdateTime;
    }

    @Override
    public int realmGet$mNotAuth() {
        return mNotAuth;
    }

    @Override
    public String realmGet$mOnClickViewId() {
        return mOnClickViewId;
    }

    @Override
    public String realmGet$mProfileViewId() {
        return mProfileViewId;
    }

    @Override
    public int realmGet$mUnreadCount() {
        return mUnreadCount;
    }

    @Override
    public int realmGet$mUsersCount() {
        return mUsersCount;
    }

    @Override
    public String realmGet$mediaChatId() {
        return mediaChatId;
    }

    @Override
    public String realmGet$stream_feed_type_sn() {
        return stream_feed_type_sn;
    }

    @Override
    public String realmGet$user_stream_feed_type_sn() {
        return user_stream_feed_type_sn;
    }

    @Override
    public boolean realmGet$is_allowed_to_see_stream() {
        return is_allowed_to_see_stream;
    }

    @Override
    public RealmList<RealmString> realmGet$mNetworkIds() {
        return mNetworkIds;
    }

    @Override
    public String realmGet$last_call_start_time() {
        return last_call_start_time;
    }

    @Override
    public String realmGet$last_call_end_time() {
        return last_call_end_time;
    }

    @Override
    public RealmList<AlsmUser> realmGet$mParticipants() {
        return mParticipants;
    }

    @Override
    public Long realmGet$last_seq_id() {
        return last_seq_id;
    }

    @Override
    public void realmSet$actual_dt(String value) {
        actual_dt = value;
    }

    @Override
    public void realmSet$created_by(String value) {
        created_by = value;
    }

    @Override
    public void realmSet$mCreatedDate(String value) {
        mCreatedDate = value;
    }

    @Override
    public void realmSet$mDate(Date value) {
        mDate = value;
    }

    @Override
    public void realmSet$mGroupName(String value) {
        mGroupName = value;
    }

    @Override
    public void realmSet$mId(long value) {
        mId = value;
    }

    @Override
    public void realmSet$mIsDefaultPrivateGroup(boolean value) {
        mIsDefaultPrivateGroup = value;
    }

    @Override
    public void realmSet$mLastMsg(String value) {
        mLastMsg = value;
    }

    @Override
    public void realmSet$mLastMsgDate(String value) {
        mLastMsgDate = value;
    }

    @Override
    public void realmSet$mLastUpdateDT(Date value) {
        mLastUpdateDT = value;
    }

    @Override
    public void realmSet$mLastUpdateTime(String value) {
        mLastUpdateTime = value;
    }

    @Override
    public void realmSet$mNotAuth(int value) {
        mNotAuth = value;
    }

    @Override
    public void realmSet$mOnClickViewId(String value) {
        mOnClickViewId = value;
    }

    @Override
    public void realmSet$mProfileViewId(String value) {
        mProfileViewId = value;
    }

    @Override
    public void realmSet$mUnreadCount(int value) {
        mUnreadCount = value;
    }

    @Override
    public void realmSet$mUsersCount(int value) {
        mUsersCount = value;
    }

    @Override
    public void realmSet$mediaChatId(String value) {
        mediaChatId = value;
    }

    @Override
    public void realmSet$stream_feed_type_sn(String value) {
        stream_feed_type_sn = value;
    }

    @Override
    public void realmSet$user_stream_feed_type_sn(String value) {
        user_stream_feed_type_sn = value;
    }

    @Override
    public void realmSet$is_allowed_to_see_stream(boolean value) {
        is_allowed_to_see_stream = value;
    }

    @Override
    public void realmSet$mNetworkIds(RealmList<RealmString> value) {
        mNetworkIds = value;
    }

    @Override
    public void realmSet$last_call_start_time(String value) {
        last_call_start_time = value;
    }

    @Override
    public void realmSet$last_call_end_time(String value) {
        last_call_end_time = value;
    }

    @Override
    public void realmSet$mParticipants(RealmList<AlsmUser> value) {
        mParticipants = value;
    }

    @Override
    public void realmSet$last_seq_id(Long value) {
        last_seq_id = value;
    }
    //endregion
}
