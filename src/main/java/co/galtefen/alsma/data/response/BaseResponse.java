/*
 * Fields shared by every server reply, filled by Gson from the keys named in @SerializedName;
 * fields without it use their own names as keys. Primitive fields such as userId and
 * isAuthenticated read 0 or false when their key is absent. Both settings methods return null here
 * unless a subclass overrides them.
 */
package co.galtefen.alsma.data.response;

import co.galtefen.alsma.data.response.base.IAppSettingsResponse;

import com.google.gson.annotations.SerializedName;

public class BaseResponse implements IAppSettingsResponse{

    public ContextModelResponse current_state_context;

    @SerializedName("error_id")
    public String errorId;

    @SerializedName("error")
    public String errorMessage;

    @SerializedName("username_exists")
    public boolean hasUser;

    @SerializedName("id")
    public String id;

    @SerializedName("user_id")
    public long userId;

    @SerializedName("person_id")
    public long personId;

    @SerializedName("instance_id")
    public String instanceId;

    @SerializedName("user_authenticated")
    public boolean isAuthenticated;

    public String ts;

    @Override
    public Long getCurrentLanguageId() {
        return null;
    }

    @Override
    public String getNewCurrentView() {
        return null;
    }

}
