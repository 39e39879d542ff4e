/*
 * Holds an action attached to an item as a type name plus an optional parameter object, and the
 * constants are type names the code compares against. Icon, auth need and symbolic name are all
 * looked up through mParams. When there are no params they fall back to null, to false, or to a
 * name built from the type.
 */
package co.galtefen.alsma.data.models.view;

import co.galtefen.alsma.data.model.IAuthenticable;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

/**
 * Model of one activity, as read by Gson from "name" and "params". Equality and the hash both look
 * at the name and the params.
 */
public class AlsmaActivity implements IAuthenticable {
    public static final String OPEN_EXPLORE = "explore";
    public static final String OPEN_AGENDA = "events";

    public static final String ACTIVITY_SCHEDULE = "schedulable";
    public static final String ACTIVITY_VOTE = "vote";

    public static final String APP_MODE = "app_mode";
    public static final String CALENDAR = "calendar";
    public static final String ACTIVITY_DETAILS = "details";
    public static final String ACTIVITY_PHONE = "phone";
    public static final String ACTIVITY_CHAT = "chat";
    public static final String ACTIVITY_CHAT_GROUP = "chat_group";
    public static final String ACTIVITY_NETWORK_SWITCH = "network_switch";
    public static final String ACTIVITY_UNBLOCK = "activity_unblock";

    public static final String RELOAD = "reload";
    public static final String MORE = "more_button";

    public static final String LONG_CLICK = "long_click";

    private static final String SYMBOLIC_NAME_CONCAT = "%s_activitytext";

    /**
     * Cache filled by getSymbolicName; it has no Gson key and is left out of equals and hashCode.
     */
    private String symbolicName;

    @SerializedName("name")
    String mName;

    @SerializedName("params")
    AlsmaActivityParams mParams;

    public AlsmaActivity() {
    }

    public AlsmaActivity(String type, AlsmaActivityParams params) {
        mName = type;
        mParams = params;
    }

    public String getIconSn() {
        return mParams == null ? null : mParams.getIconSn();
    }

    public String getTypeName() {
        return mName;
    }

    /**
     * Uses the params' symbolic name when there is one; otherwise it formats the type name with
     * Locale.US. For example, name "chat" with null params gives "chat_activitytext", and a null
     * name gives "null_activitytext". The first result is cached and returned on every later call.
     */
    public String getSymbolicName() {
        if (symbolicName == null) {
            symbolicName = mParams == null || mParams.getSymbolicName() == null
                    ? String.format(Locale.US, SYMBOLIC_NAME_CONCAT, mName) : mParams.getSymbolicName();
        }
        return symbolicName;
    }

    public AlsmaActivityParams getParams() {
        return mParams;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setParams(AlsmaActivityParams mParams) {
        this.mParams = mParams;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AlsmaActivity that = (AlsmaActivity) o;

        if (mName != null ? !mName.equals(that.mName) : that.mName != null) return false;
        return mParams != null ? mParams.equals(that.mParams) : that.mParams == null;
    }

    @Override
    public int hashCode() {
        // Null name and null params hash to 0; otherwise the result is 31 times the name hash plus
        // the params hash, which matches the fields equals compares.
        int result = mName != null ? mName.hashCode() : 0;
        result = 31 * result + (mParams != null ? mParams.hashCode() : 0);
        return result;
    }

    @Override
    public boolean needAuth() {
        // Returns false when there are no params, so an activity without params never reports
        // needing auth.
        return mParams != null && mParams.isNeedAuth();
    }
}
