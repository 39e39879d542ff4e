/*
 * Declares Retrofit endpoints for cart and order actions under one shared path prefix, each
 * returning an RxJava Single of BaseResponse. Repay and item removal send a Gson JsonObject as the
 * JSON body. The other calls post form-encoded fields, each carrying session_id and seance_id plus
 * the ids its action needs.
 */
package co.galtefen.alsma.data.request

import co.galtefen.alsma.data.response.BaseResponse

import com.google.gson.JsonObject

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import rx.Single

/**
 * The leading slash makes each path resolve from the host root, so any path segment in the base
 * URL is dropped.
 */
private const val ecommerce = "/api/ecommerce"

interface ECommerceService {
    @POST("$ecommerce/repay")
    fun repay(@Body body: JsonObject): Single<BaseResponse>

    @POST("$ecommerce/remove_order_item")
    fun removeOrderItem(@Body body: JsonObject): Single<BaseResponse>

    /**
     * Retrofit leaves out a form field whose value is null, so a null isContinue sends no
     * "continue" field at all.
     */
    @FormUrlEncoded
    @POST("$ecommerce/proceed")
    fun proceed(
            @Field("hash") hash: String,
            @Field("continue") isContinue: Boolean?,
            @Field("session_id") sessionId: String,
            @Field("seance_id") seanceId: String): Single<BaseResponse>

    @FormUrlEncoded
    @POST("$ecommerce/change_quantity")
    fun changeQuantity(
            @Field("quantity") quantity: String,
            @Field("session_id") sessionId: String,
            @Field("seance_id") seanceId: String,
            @Field("oi_measure_id") measureId: String,
            @Field("order_item_id") orderItemId: String): Single<BaseResponse>

    @FormUrlEncoded
    @POST("$ecommerce/create_new_sg")
    fun createNewShippingGroup(
            @Field("order_item_id") orderItemId: String,
            @Field("session_id") sessionId: String,
            @Field("seance_id") seanceId: String): Single<BaseResponse>

    @FormUrlEncoded
    @POST("$ecommerce/set_survey_session")
    fun setSurveySession(
            @Field("session_id") sessionId: String,
            @Field("seance_id") seanceId: String,
            @Field("oi_id") orderItemId: String,
            @Field("survey_session_id") surveySessionId: String): Single<BaseResponse>
}
