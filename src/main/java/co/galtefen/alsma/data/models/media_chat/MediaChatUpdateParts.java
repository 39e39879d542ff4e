/*
 * Gson-mapped socket event reporting a change in a group's membership. It carries who made the
 * change, the users added and removed, and a nested GroupInfo snapshot. Fields are public and also
 * exposed by getters. GroupInfo holds the group's id, origin id, creation time string, participant
 * id lists and view settings. The remote id comes from the acting user.
 */
package co.galtefen.alsma.data.models.media_chat;

import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.data.socket.SocketData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MediaChatUpdateParts implements SocketData {

    @SerializedName("group_id")
    public String groupId;

    /**
     * Typed Object, so Gson fills it with whatever JSON form arrives: a String, a Double for
     * numbers, a map or a list.
     */
    @SerializedName("group_name")
    public Object groupName;

    @SerializedName("who")
    public AlsmUser who;

    /**
     * Each user list is null, not empty, when its key is missing from the payload, so check before
     * iterating.
     */
    @SerializedName("new_users")
    public List<AlsmUser> newUsers;

    @SerializedName("del_users")
    public List<AlsmUser> delUsers;

    @SerializedName("group_info")
    public GroupInfo groupInfo;

    public String getGroupId() {
        return groupId;
    }

    public Object getGroupName() {
        return groupName;
    }

    public AlsmUser getWho() {
        return who;
    }

    public List<AlsmUser> getNewUsers() {
        return newUsers;
    }

    public List<AlsmUser> getDelUsers() {
        return delUsers;
    }

    /**
     * Reads the acting user's id, so a payload without "who" makes this throw
     * NullPointerException.
     */
    @Override
    public String getRemoteId() {
        return who.getId();
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }

    /**
     * Non-static, so Java ties every GroupInfo instance to an enclosing MediaChatUpdateParts.
     */
    public class GroupInfo {

        /**
         * Boxed Boolean, so a missing value is null, distinct from false.
         */
        @SerializedName("is_default_private_group")
        private Boolean isDefaultPrivateGroup;
        @SerializedName("on_click_view_id")
        private String onClickViewId;
        /**
         * Kept as the raw string received; it is not parsed into a date.
         */
        @SerializedName("created_dt")
        private String createdDt;

        @SerializedName("activities")
        private String activities;

        /**
         * These lists stay null unless the payload holds the key, since the explicit null matches
         * Java's default.
         */
        @SerializedName("participants")
        private List<String> participants = null;
        @SerializedName("authorized_participants")
        private List<String> authorizedParticipants = null;
        @SerializedName("group_id_origin")
        private String groupIdOrigin;
        @SerializedName("id")
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreatedDt() {
            return createdDt;
        }

        public void setCreatedDt(String createdDt) {
            this.createdDt = createdDt;
        }

        public List<String> getParticipants() {
            return participants;
        }

        public void setParticipants(List<String> participants) {
            this.participants = participants;
        }

        public List<String> getAuthorizedParticipants() {
            return authorizedParticipants;
        }

        public void setAuthorizedParticipants(List<String> authorizedParticipants) {
            this.authorizedParticipants = authorizedParticipants;
        }

        public String getGroupIdOrigin() {
            return groupIdOrigin;
        }

        public void setGroupIdOrigin(String groupIdOrigin) {
            this.groupIdOrigin = groupIdOrigin;
        }

        public Boolean getIsDefaultPrivateGroup() {
            return isDefaultPrivateGroup;
        }

        public void setIsDefaultPrivateGroup(Boolean isDefaultPrivateGroup) {
            this.isDefaultPrivateGroup = isDefaultPrivateGroup;
        }

        public String getOnClickViewId() {
            return onClickViewId;
        }

        public void setOnClickViewId(String onClickViewId) {
            this.onClickViewId = onClickViewId;
        }

        public String getActivities() {
            return activities;
        }

        public void setActivities(String activities) {
            this.activities = activities;
        }

    }

    /**
     * Includes the users and group name but leaves out groupInfo. toStringShort returns this same
     * text.
     */
    @Override
    public String toString() {
        return "MediaChatUpdateParts{" +
                "groupId='" + groupId + '\'' +
                ", groupName=" + groupName +
                ", who=" + who +
                ", newUsers=" + newUsers +
                ", delUsers=" + delUsers +
                '}';
    }

    @Override
    public String toStringShort() {
        return toString();
    }
}
