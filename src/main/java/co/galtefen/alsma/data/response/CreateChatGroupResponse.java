/*
 * Reply to creating a chat group: the new group's id and its data.
 */
package co.galtefen.alsma.data.response;

import co.galtefen.alsma.data.models.chat.SynergyStream;

import com.google.gson.annotations.SerializedName;

public class CreateChatGroupResponse extends BaseResponse {

    @SerializedName("group_id")
    public long mId;

    @SerializedName("info")
    public SynergyStream group;

}
