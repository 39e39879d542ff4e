/*
 * Drives a media chat through form-encoded POSTs: createMediaChat takes a group and returns a
 * MediaChatResponse, and the ready, reject and offer calls each send the session, group and media
 * chat id. None of these calls sends a seance_id.
 */
package co.galtefen.alsma.data.request;

import co.galtefen.alsma.data.response.BaseResponse;
import co.galtefen.alsma.data.response.MediaChatResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;
import rx.Single;

public interface MediaChatService {

    @FormUrlEncoded
    @POST("/api/chat/create_media_chat")
    Single<MediaChatResponse> createMediaChat(@Field("session_id") String sessionId,
                                                  @Field("group_id") String groupId);

    /**
     * Returns a Single, while userReject and mediaChatOffer return Observables; each emits one
     * parsed BaseResponse, but subscribers handle different RxJava 1 types.
     */
    @FormUrlEncoded
    @POST("/api/chat/media_chat_user_ready")
    Single<BaseResponse> setUserReadyStatus(@Field("session_id") String sessionId,
                                              @Field("group_id") String groupId,
                                              @Field("media_chat_id") String mediaChatId);

    @FormUrlEncoded
    @POST("/api/chat/media_chat_user_reject")
    Observable<BaseResponse> userReject(@Field("session_id") String sessionId,
                                        @Field("group_id") String groupId,
                                        @Field("media_chat_id") String mediaChatId);

    @FormUrlEncoded
    @POST("/api/chat/media_chat_offer")
    Observable<BaseResponse> mediaChatOffer(@Field("session_id") String sessionId,
                                              @Field("group_id") String groupId,
                                              @Field("media_chat_id") String mediaChatId);

}
