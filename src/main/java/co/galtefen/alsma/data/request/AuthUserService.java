/*
 * Declares the Retrofit HTTP calls for device sessions, seances, sign-up, login, community
 * joining, network switching and device tokens. Each call returns an RxJava 1 Observable or Single
 * that emits the parsed reply once. Most calls send both a session_id and a seance_id, so callers
 * need both first. The exceptions are createNewSession, which needs only an instance id,
 * seanceStart and seanceEnd, which send client_dt and session_id without a seance, and
 * setOnlineStatus. Form-encoded calls put their arguments in a url-encoded body, and Retrofit
 * drops any field whose argument is null.
 */
package co.galtefen.alsma.data.request;

import co.galtefen.alsma.data.response.AuthUserResponse;
import co.galtefen.alsma.data.response.BaseResponse;
import co.galtefen.alsma.data.response.CheckUserResponse;
import co.galtefen.alsma.data.response.EnterNetworkResponse;
import co.galtefen.alsma.data.response.JoinCommunityResponse;
import co.galtefen.alsma.data.response.SessionResponse;
import co.galtefen.alsma.data.response.StartSeanceResponse;
import co.galtefen.alsma.data.response.SwitchUserInNetworkResponse;

import com.google.gson.JsonObject;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;
import rx.Single;

/**
 * Paths begin with "/", so Retrofit resolves them against the host of its base URL and discards
 * any path segment the base URL carries.
 */
public interface AuthUserService {

    /**
     * The password travels as a plain form field in the request body, and the reply is parsed into
     * AuthUserResponse, the same type logout returns.
     */
    @FormUrlEncoded
    @POST("/api/auth/authenticateUser")
    Observable<AuthUserResponse> authenticate(@Field("session_id") String sessionId,
                                              @Field("password") String password,
                                              @Field("seance_id") String seanceId);

    @FormUrlEncoded
    @POST("/api/auth/check_community_pwd")
    Observable<BaseResponse> checkCommunityPwd(@Field("session_id") String sessionId,
                                               @Field("community_password") String communityPassword,
                                               @Field("seance_id") String seanceId);

    /**
     * Sends only the instance id, so it is the one call here usable before any session_id exists;
     * the deviceId argument goes out under the instance_id key.
     */
    @FormUrlEncoded
    @POST("/api/auth/create_session")
    Observable<SessionResponse> createNewSession(@Field("instance_id") String deviceId);

    @FormUrlEncoded
    @POST("/api/auth/check_username")
    Observable<CheckUserResponse> createUserExistence(@Field("username") String userName,
                                                      @Field("session_id") String sessionId,
                                                      @Field("seance_id") String seanceId);

    @FormUrlEncoded
    @POST("/api/auth/join_community")
    Observable<JoinCommunityResponse> joinCommunity(@Field("session_id") String sessionId,
                                                    @Field("community_password") String communityPassword,
                                                    @Field("seance_id") String seanceId,
                                                    @Field("account_id") String accountId,
                                                    @Field("network_id") String networkId);

    /**
     * The argument named userId is sent under the session_id key, so callers pass the session id
     * there, together with the device token.
     */
    @FormUrlEncoded
    @POST("/api/auth/logout")
    Observable<AuthUserResponse> logout(@Field("session_id") String userId,
                                        @Field("device_token") String deviceToken,
                                        @Field("seance_id") String seanceId);

    /**
     * Single rather than Observable: subscribers get exactly one EnterNetworkResponse or one
     * error.
     */
    @FormUrlEncoded
    @POST("/api/auth/network_enter")
    Single<EnterNetworkResponse> networkEnter(@Field("session_id") String sessionId,
                                                @Field("seance_id") String seanceId,
                                                @Field("network_id") String networkId);

    @FormUrlEncoded
    @POST("/api/user/register_device_token")
    Observable<BaseResponse> registerDeviceToken(@Field("session_id") String sessionId,
                                                 @Field("device_type") String deviceType,
                                                 @Field("device_token") String deviceToken,
                                                 @Field("seance_id") String seanceId);

    @FormUrlEncoded
    @POST("/api/auth/resetpassword")
    Single<BaseResponse> resetPassword(@Field("session_id") String sessionId,
                                         @Field("email") String email,
                                         @Field("seance_id") String seanceId);

    @FormUrlEncoded
    @POST("/api/auth/seance_end")
    Observable<StartSeanceResponse> seanceEnd(@Field("client_dt") String clientDt,
                                              @Field("session_id") String sessionId);

    /**
     * client_dt is sent as whatever string the caller builds, and prev_seance_id is left out of
     * the form when null.
     */
    @FormUrlEncoded
    @POST("/api/auth/seance_start")
    Observable<StartSeanceResponse> seanceStart(@Field("client_dt") String clientDt,
                                                @Field("session_id") String sessionId,
                                                @Field("network_id") String networkId,
                                                @Field("prev_seance_id") String prevSeanceId);

    @POST("/api/user/set_online_status")
    Observable<BaseResponse> setOnlineStatus(@Body JsonObject body);

    /**
     * Field keys mix styles: firstName and lastName are camel case while the rest are snake case,
     * and the server receives them exactly as written.
     */
    @FormUrlEncoded
    @POST("/api/auth/signup")
    Observable<BaseResponse> signUp(@Field("session_id") String sessionId,
                                    @Field("firstName") String firstName,
                                    @Field("lastName") String lastName,
                                    @Field("email") String email,
                                    @Field("password") String password,
                                    @Field("community_password") String communityPassword,
                                    @Field("seance_id") String seanceId);

    /**
     * Identifies the target only by account_id, whereas joinCommunity sends both an account_id and
     * a network_id.
     */
    @FormUrlEncoded
    @POST("/api/auth/network_switch")
    Single<SwitchUserInNetworkResponse> userSwitch(@Field("session_id") String sessionId,
                                                            @Field("seance_id") String seanceId,
                                                            @Field("account_id") String accountId);
}
