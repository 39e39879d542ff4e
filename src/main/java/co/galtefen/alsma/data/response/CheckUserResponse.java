/*
 * Login reply extended with the user's avatar location and id.
 */
package co.galtefen.alsma.data.response;

public class CheckUserResponse extends LoginResponse {

    public String avatar_url;

    public String avatar_id;

}
