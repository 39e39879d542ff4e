/*
 * Declares instance-level calls for registering this installation, downloading settings updates
 * and fetching terms and conditions. Each returns an RxJava 1 stream that emits the parsed reply
 * once. The two register methods post identical form fields to the same path. They differ only in
 * the type the reply is parsed into, RegisterBatchResponse or the plainer BaseResponse.
 */
package co.galtefen.alsma.data.request;

import co.galtefen.alsma.data.response.BaseResponse;
import co.galtefen.alsma.data.response.InstancePreferences;
import co.galtefen.alsma.data.response.RegisterBatchResponse;
import co.galtefen.alsma.data.response.TermsAndCondsResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;
import rx.Single;

public interface InstanceService {

    /**
     * The web flag is a primitive int, so it is always sent, while any String argument left null
     * is dropped from the form; deviceId goes out under the preprod_instance_id key.
     */
    @SuppressWarnings("unused")
    @FormUrlEncoded
    @POST("/api/instance/register_instance")
    Observable<RegisterBatchResponse> registerInstanceBatch(@Field("product_ver_id") String productVerId,
                                              @Field("preprod_instance_id") String deviceId,
                                              @Field("ui_platform") String uiPlatform,
                                              @Field("environment") String environment,
                                              @Field("os_name") String osName,
                                              @Field("system_lang_code") String systemLangCode,
                                              @Field("previous_instance_id") String previousInstanceId,
                                              @Field("web") int web);

    @FormUrlEncoded
    @POST("/api/instance/register_instance")
    Observable<BaseResponse> registerInstance(@Field("product_ver_id") String productVerId,
                                              @Field("preprod_instance_id") String deviceId,
                                              @Field("ui_platform") String uiPlatform,
                                              @Field("environment") String environment,
                                              @Field("os_name") String osName,
                                              @Field("system_lang_code") String systemLangCode,
                                              @Field("previous_instance_id") String previousInstanceId,
                                              @Field("web") int web);

    /**
     * The reply is parsed straight into the nested InstancePreferencesUpdateModel type rather than
     * into a wrapper response.
     */
    @GET("/api/instance/download_settings_update")
    Single<InstancePreferences.InstancePreferencesUpdateModel> getInstancePreferences(@Query(value = "session_id") String sessionId,
                                                                                @Query("seance_id") String seanceId);

    /**
     * language_id is a String here, while LocationService and ViewService send language ids as
     * Long; both end up as text in the query string.
     */
    @GET("/api/instance/terms_and_conds")
    Single<TermsAndCondsResponse> getTermsAndConds(@Query("session_id") String sessionId,
                                                                @Query("language_id") String language_id,
                                                                @Query("seance_id") String seanceId);
}
