/*
 * Declares the calls behind server-defined views: views by context, view info and menus, list
 * exploration, badges, form submission and activity submission. Nine methods share the
 * /api/view/explore path, and six of them are explore overloads that Java tells apart only by
 * argument count and types. They differ in encoding (form fields or a JSON body), in the RxJava 1
 * type returned, and in whether ids travel as Long or String. Methods returning ResponseBody hand
 * back the raw reply for the caller to parse and close.
 */
package co.galtefen.alsma.data.request;

import co.galtefen.alsma.data.model.form.data.model.ExploreDataFormDataModelCollection;
import co.galtefen.alsma.data.models.device.UpdateBadgeData;
import co.galtefen.alsma.data.request.models.ExploreRequest;
import co.galtefen.alsma.data.request.models.GetViewsByContextRequest;
import co.galtefen.alsma.data.request.models.SubmitActivityRequest;
import co.galtefen.alsma.data.request.models.SubmitRequest;
import co.galtefen.alsma.data.request.models.TreeExploreRequest;
import co.galtefen.alsma.data.response.DownloadViewsAssembleResponse;
import co.galtefen.alsma.data.response.GetBadgeItemsResponse;
import co.galtefen.alsma.data.response.GetViewsByContextResponse;
import co.galtefen.alsma.data.response.SubmitResponse;
import co.galtefen.alsma.data.response.base.BaseListExploreResponse;

import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;
import rx.Single;

public interface ViewService {

    @POST("/api/instance/get_views_by_context/")
    Observable<GetViewsByContextResponse> getViewsByContext(@Body GetViewsByContextRequest body);

    /**
     * Two submit overloads post to the same path: this one takes a raw JsonObject and returns an
     * Observable, the other takes a typed SubmitRequest and returns a Single.
     */
    @POST("/api/view/submit")
    Observable<SubmitResponse> submit(@Body JsonObject body);

    @GET("/api/instance/download_views/")
    @Deprecated
    Observable<DownloadViewsAssembleResponse> downloadViewsAssemble(@Query(value = "session_id") String sessionId,
                                                                    @Query("language_id") Long language_id,
                                                                    @Query("seance_id") String seanceId);

    /**
     * Sends selector and seance as form fields; a Long selectorId selects this overload, while
     * exploreWithRawResponse sends the same three fields with a String selector.
     */
    @POST("/api/view/explore")
    @FormUrlEncoded
    Observable<ResponseBody> explore(@Field(value = "session_id") String sessionId,
                                     @Field("selector_id") Long selectorId,
                                     @Field("seance_id") String seanceId);

    /**
     * Adds item, search, page and limit fields, and null for any of them drops that key from the
     * form. For example, page 2 with limit 20 sends page=2 and limit=20 fields, while a null
     * searchValue sends no search_value key.
     */
    @POST("/api/view/explore")
    @FormUrlEncoded
    Single<ResponseBody> explore(@Field(value = "session_id") String sessionId,
                                 @Field("selector_id") Long selectorId,
                                 @Field("item_id") Long itemId,
                                 @Field("search_value") String searchValue,
                                 @Field("page") Integer page,
                                 @Field("limit") Integer limit,
                                 @Field("seance_id") String seanceId);

    /**
     * The two JSON-body overloads of explore differ only in request type, which alone decides
     * whether an ExploreRequest or a TreeExploreRequest is serialized.
     */
    @POST("/api/view/explore")
    Single<ResponseBody> explore(@Body ExploreRequest request);

    @POST("/api/view/explore")
    Single<ResponseBody> explore(@Body TreeExploreRequest request);

    /**
     * Sends the same request as explore(ExploreRequest) but parses the reply into a typed
     * BaseListExploreResponse of ExploreDataFormDataModel items instead of raw bytes.
     */
    @POST("/api/view/explore")
    Single<BaseListExploreResponse<ExploreDataFormDataModelCollection.ExploreDataFormDataModel>> exploreForExploreDataToText(@Body ExploreRequest request);

    @POST("/api/view/explore")
    @FormUrlEncoded
    Observable<ResponseBody> exploreWithRawResponse(@Field(value = "session_id") String sessionId,
                                                    @Field("selector_id") String selectorId,
                                                    @Field("seance_id") String seanceId);

    @POST("/api/view/explore")
    Single<ResponseBody> exploreWithRawResponse(@Body ExploreRequest request);

    /**
     * Differs from the seven-argument Single overload only by having no search_value and returning
     * an Observable; the argument count alone selects it.
     */
    @POST("/api/view/explore")
    @FormUrlEncoded
    Observable<ResponseBody> explore(@Field(value = "session_id") String sessionId,
                                     @Field("selector_id") Long selectorId,
                                     @Field("item_id") Long itemId,
                                     @Field("page") Integer page,
                                     @Field("limit") Integer limit,
                                     @Field("seance_id") String seanceId);

    /**
     * Takes String ids where the other form overloads take Long, so a caller holding String ids
     * reaches this four-argument version.
     */
    @POST("/api/view/explore")
    @FormUrlEncoded
    Observable<ResponseBody> explore(@Field(value = "session_id") String sessionId,
                                     @Field("selector_id") String selectorId,
                                     @Field("item_id") String itemId,
                                     @Field("seance_id") String seanceId);


    /**
     * Looks a view up by view_sn; getViewInfoByViewId calls the same path with view_id instead.
     * Both return the raw body, which the caller must read and close.
     */
    @GET("/api/view/get_view_info")
    Single<ResponseBody> getViewInfoBySymbolicNameSingle(@Query(value = "session_id") String sessionId,
                                                         @Query("view_sn") String viewSn,
                                                         @Query("language_id") Long language_id,
                                                         @Query("seance_id") String seanceId);

    @GET("/api/view/get_view_info")
    Single<ResponseBody> getViewInfoByViewId(@Query(value = "session_id") String sessionId,
                                         @Query("view_id") String viewId,
                                         @Query("language_id") Long language_id,
                                         @Query("seance_id") String seanceId);

    /**
     * A GET method for retrieving menu metadata
     * @param sessionId A valid semantic session.
     * @param viewSn A view symbolic name to retrieve metadata for.
     * @param viewId A view id to retrieve metadata for.
     * @param prevMenuItem The previous menu item id.
     * @param languageId A language_id to retrieve localized data for.
     * @param seanceId A valid semantic seance.
     * @return Returns the raw json response.
     */
    @GET("/api/view/download_view_menu")
    Observable<ResponseBody> downloadViewMenu2(@Query(value = "session_id") String sessionId,
                                               @Query("view_sn") String viewSn,
                                               @Query("view_id") String viewId,
                                               @Query("prev_menu_item_id") String prevMenuItem,
                                               @Query("language_id") Long languageId,
                                               @Query("seance_id") String seanceId);

    /**
     * menu_badge_style_value is passed through as a free string, and Retrofit drops it from the
     * URL when null.
     */
    @GET("/api/view/get_badge_items")
    Single<GetBadgeItemsResponse> getBadgeItems(@Query(value = "session_id") String sessionId,
                                                                @Query("seance_id") String seanceId,
                                                                @Query("menu_badge_style_value") String menuBadgeStyle);

    /**
     * Void discards any reply body, so subscribers learn only of completion or an error.
     */
    @GET("/api/instance/assembly_views_update_completed/")
    Observable<Void> notifySuccessViewsAssembleLoadComplete(@Query("session_id") String sessionId,
                                                                      @Query("seance_id") String seanceId);

    @FormUrlEncoded
    @POST("/api/view/list_item_open")
    Single<UpdateBadgeData> listItemOpen(@Field("session_id") String sessionId,
                                         @Field("seance_id") String seanceId,
                                         @Field("item_id") String itemId);

    @POST("/api/view/submit")
    Single<SubmitResponse> submit(@Body SubmitRequest request);

    /**
     * Like submit, submitActivity has a typed Single overload and a raw JsonObject Observable
     * overload on the same path.
     */
    @POST("/api/view/submit_activity")
    Single<SubmitResponse> submitActivity(@Body SubmitActivityRequest request);

    @POST("/api/view/submit_activity")
    Observable<SubmitResponse> submitActivity(@Body JsonObject body);
}
