/*
 * Gson-mapped login reply carrying the user's name and email under their snake_case JSON keys.
 */
package co.galtefen.alsma.data.response;

import com.google.gson.annotations.SerializedName;

public class LoginResponse extends BaseResponse {
    @SerializedName("user_name")
    public String userName;
    @SerializedName("user_email")
    public String userEmail;

}
