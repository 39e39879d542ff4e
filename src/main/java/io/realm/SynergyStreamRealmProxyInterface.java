/*
 * Declares the accessor contract for a persisted stream record: one realmGet$ and one realmSet$
 * method for each of its 25 fields, each setter taking the exact type its getter returns. Realm
 * proxy classes implement these methods, so reads and writes of the fields go through the managed
 * object. Dates are kept both as java.util.Date values and as Strings. Participants and network
 * ids are held as lists of linked objects.
 */
package io.realm;

import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.utils.RealmString;

import java.util.Date;

public interface SynergyStreamRealmProxyInterface {
    public String realmGet$actual_dt();
    public String realmGet$created_by();
    public String realmGet$mCreatedDate();
    public java.util.Date realmGet$mDate();
    public String realmGet$mGroupName();
    /**
     * mId is a primitive long, so it always has a value, unlike last_seq_id below, which is a
     * boxed Long and may be null.
     */
    public long realmGet$mId();
    public boolean realmGet$mIsDefaultPrivateGroup();
    public String realmGet$mLastMsg();
    public String realmGet$mLastMsgDate();
    public java.util.Date realmGet$mLastUpdateDT();
    public String realmGet$mLastUpdateTime();
    public int realmGet$mNotAuth();
    public String realmGet$mOnClickViewId();
    public String realmGet$mProfileViewId();
    public int realmGet$mUnreadCount();
    public int realmGet$mUsersCount();
    public String realmGet$mediaChatId();
    public String realmGet$stream_feed_type_sn();
    public String realmGet$user_stream_feed_type_sn();
    public boolean realmGet$is_allowed_to_see_stream();
    /**
     * List-valued fields use RealmList rather than plain Java lists, holding RealmString wrappers
     * here and AlsmUser objects for mParticipants.
     */
    public RealmList<RealmString> realmGet$mNetworkIds();
    public String realmGet$last_call_start_time();
    public String realmGet$last_call_end_time();
    public RealmList<AlsmUser> realmGet$mParticipants();
    public Long realmGet$last_seq_id();
    public void realmSet$actual_dt(String value);
    public void realmSet$created_by(String value);
    public void realmSet$mCreatedDate(String value);
    public void realmSet$mDate(java.util.Date value);
    public void realmSet$mGroupName(String value);
    public void realmSet$mId(long value);
    public void realmSet$mIsDefaultPrivateGroup(boolean value);
    public void realmSet$mLastMsg(String value);
    public void realmSet$mLastMsgDate(String value);
    public void realmSet$mLastUpdateDT(java.util.Date value);
    public void realmSet$mLastUpdateTime(String value);
    public void realmSet$mNotAuth(int value);
    public void realmSet$mOnClickViewId(String value);
    public void realmSet$mProfileViewId(String value);
    public void realmSet$mUnreadCount(int value);
    public void realmSet$mUsersCount(int value);
    public void realmSet$mediaChatId(String value);
    public void realmSet$stream_feed_type_sn(String value);
    public void realmSet$user_stream_feed_type_sn(String value);
    public void realmSet$is_allowed_to_see_stream(boolean value);
    public void realmSet$mNetworkIds(RealmList<RealmString> value);
    public void realmSet$last_call_start_time(String value);
    public void realmSet$last_call_end_time(String value);
    public void realmSet$mParticipants(RealmList<AlsmUser> value);
    public void realmSet$last_seq_id(Long value);
}
