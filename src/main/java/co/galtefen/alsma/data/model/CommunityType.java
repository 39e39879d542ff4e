/*
 * Community access mode; Gson maps "open", "close" and "password" to the constants.
 */
package co.galtefen.alsma.data.model;

import com.google.gson.annotations.SerializedName;

public enum CommunityType {
    @SerializedName("open") OPEN,
    @SerializedName("close") CLOSE,
    @SerializedName("password") PASSWORD;

    /**
     * Case-insensitive match on the constant name, so "Password" gives PASSWORD; an unknown or
     * null name gives null.
     */
    public static CommunityType get(String name) {
        for(CommunityType type:values()){
            if(type.name().equalsIgnoreCase(name)){
                return type;
            }
        }

        return null;
    }
}
