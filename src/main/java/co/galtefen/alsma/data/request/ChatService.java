/*
 * Declares the chat endpoints: listing, creating, editing and leaving groups, fetching, sending,
 * batch-sending, updating and deleting messages, read marks, invites and contact blocking. Calls
 * use three encodings. @Query arguments travel in the URL even on POST, @Field arguments form a
 * url-encoded body, and @Body objects are serialized whole by the converter. Calls typed
 * Single<Void> return no payload, only success or an error. Null arguments are dropped from both
 * query strings and form bodies.
 */
package co.galtefen.alsma.data.request;

import co.galtefen.alsma.data.request.models.CreateGroupRequest;
import co.galtefen.alsma.data.response.BaseResponse;
import co.galtefen.alsma.data.response.ChatGroupEditResponse;
import co.galtefen.alsma.data.response.ChatMessagesResponse;
import co.galtefen.alsma.data.response.ChatStreamsResponse;
import co.galtefen.alsma.data.response.ContactCheckResponse;
import co.galtefen.alsma.data.response.CreateChatGroupResponse;
import co.galtefen.alsma.data.response.UnreadMessageResponse;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import rx.Observable;
import rx.Single;

@SuppressWarnings("NullableProblems")
public interface ChatService {

    /**
     * Every argument is a query parameter, so the POST carries no form or JSON body; a null
     * groupId is left out of the URL rather than sent empty.
     */
    @POST("/api/chat/accept_invite")
    Single<Void> acceptInvite(@Query("session_id") String sessionId,
                                  @Query("group_id") Long groupId,
                                  @Query("person_id") String personId,
                                  @Query("seance_id") String seanceId);

    @POST("/api/chat/block_contact")
    Single<Void> blockContact(@Query("session_id") String sessionId,
                                @Query("person_id") String personId,
                                @Query("seance_id") String seanceId);

    /**
     * The path keeps its trailing slash, as do delete_invite, remove_group_participants,
     * delete_message and update_message; Retrofit sends it exactly as written, so removing the
     * slash changes the URL the server sees.
     */
    @POST("/api/chat/block_invite/")
    Single<Void> blockInvite(@Query("session_id") String sessionId,
                                 @Query("group_id") Long groupId,
                                 @Query("person_id") String personId,
                                 @Query("seance_id") String seanceId);

    /**
     * createGroup serializes a typed CreateGroupRequest, while editGroup, readMessages and
     * sendMessagesBatch take raw JsonObject bodies that callers assemble key by key.
     */
    @POST("/api/chat/create_group")
    Observable<CreateChatGroupResponse> createGroup(@Body CreateGroupRequest body);

    @POST("/api/chat/delete_contact")
    Single<Void> deleteContact(@Query("session_id") String sessionId,
                                   @Query("person_id") String personId,
                                   @Query("seance_id") String seanceId);

    @POST("/api/chat/delete_invite/")
    Single<Void> deleteInvite(@Query("session_id") String sessionId,
                            @Query("group_id") Long groupId,
                            @Query("seance_id") String seanceId);

    @PUT("/api/chat/edit_group")
    Observable<ChatGroupEditResponse> editGroup(@Body JsonObject body);

    /**
     * Every argument is boxed or a String, so a caller can drop any filter by passing null;
     * not_auth and filter_by_current_network go out as integers, not booleans.
     */
    @POST("/api/chat/get_groups")
    @FormUrlEncoded
    Observable<ChatStreamsResponse> getGroups(@Field("session_id") String sessionId,
                                        @Field("group_id") String groupId,
                                        @Field("search_value") String searchValue,
                                        @Field("page") Integer page,
                                        @Field("limit") Integer limit,
                                        @Field("not_auth") Integer notAuth,
                                        @Field("seance_id") String seanceId,
                                        @Field("since_time") Long sinceTime,
                                        @Field("filter_by_current_network") Integer filterByCurrentNetwork);

    /**
     * The since_date argument goes out under the since_time key. Direction and feed-type values
     * are free strings passed straight through, so nothing here checks their spelling.
     */
    @POST("/api/chat/get_messages")
    @FormUrlEncoded
    Observable<ChatMessagesResponse> getMessages(@Field("session_id") String sessionId,
                                                 @Field("group_id") Long group_id,
                                                 @Field("search") String search,
                                                 @Field("last_message_id") String last_message_id,
                                                 @Field("limit") Integer limit,
                                                 @Field("seance_id") String seanceId,
                                                 @Field("stream_feed_type") String stream_feed_type,
                                                 @Field("since_time") Long since_date,
                                                 @Field("tree_traverse_direction") String tree_traverse_direction,
                                                 @Field("load_direction") String load_direction,
                                                 @Field("depth_limit") Long depthLimit);

    /**
     * Unlike most chat calls this is a GET, so all five arguments end up in the URL query string.
     */
    @GET("/api/chat/get_unread_msg")
    Single<UnreadMessageResponse> getUnreadMessage(@Query("session_id") String sessionId,
                                                             @Query("seance_id") String seanceId,
                                                             @Query("group_id") Long groupId,
                                                             @Query("stream_feed_type") String streamFeedType,
                                                             @Query("limit") Integer limit);

    /**
     * Sends no seance_id, unlike the other invite calls.
     */
    @POST("/api/chat/invite_person")
    Single<Void> invitePerson(@Query("session_id") String sessionId,
                              @Query("group_id") Long groupId,
                              @Query("person_id") String personId);

    @POST("/api/chat/is_contact")
    @FormUrlEncoded
    Single<ContactCheckResponse> isUserContact(@Field("session_id") String sessionId,
                                               @Field("seance_id") String seanceId,
                                               @Field("person_id") String personId);

    /**
     * The reply is left untyped as Object, so callers must cast it before inspecting it; the body
     * is form-encoded and carries no seance_id.
     */
    @SuppressWarnings("rawtypes")
    @FormUrlEncoded
    @POST("/api/chat/leave_group")
    Single<Object> leaveGroup(@Field("session_id") String sessionId,
                              @Field("group_id") Long groupId);

    @POST("/api/chat/mark_as_read")
    Observable<BaseResponse> readMessages(@Body JsonObject body);

    /**
     * groupId and id are primitive longs, so both are always present in the query string and
     * cannot be omitted by passing null.
     */
    @DELETE("/api/chat/delete_message/")
    Single<Void> removeMessage(@Query("session_id") String sessionId,
                               @Query("group_id") long groupId,
                               @Query("id") long id,
                               @Query("seance_id") String seanceId);

    /**
     * Takes a JsonElement, so the body may be an object or an array; the result comes back untyped
     * as Object.
     */
    @SuppressWarnings("rawtypes")
    @POST("/api/chat/remove_group_participants/")
    Single<Object> removeParticipants(@Body JsonElement body);

    /**
     * Posts to the same send_message path as sendMessage but with a different field set:
     * to_person_id, media_chat_id and type instead of dt, seance_id and the parent and file
     * fields.
     */
    @FormUrlEncoded
    @POST("/api/chat/send_message")
    Observable<BaseResponse> sendMediaMessage(@Field("session_id") String sessionId,
                                              @Field("group_id") String groupId,
                                              @Field("to_person_id") String to_person_id,
                                              @Field("media_chat_id") String media_chat_id,
                                              @Field("msg") String msg,
                                              @Field("type") String type,
                                              @Field("guid") String guid);

    /**
     * The attachmentId argument goes out under the file_id key; any parent or file argument left
     * null is dropped from the form.
     */
    @FormUrlEncoded
    @POST("/api/chat/send_message")
    Observable<BaseResponse> sendMessage(@Field("session_id") String sessionId,
                                         @Field("group_id") String groupId,
                                         @Field("msg") String msg,
                                         @Field("dt") String dt,
                                         @Field("guid") String guid,
                                         @Field("seance_id") String seanceId,
                                         @Field("parent_message_id") String parentMessageId,
                                         @Field("file_id") String attachmentId,
                                         @Field("parent_guid") String parentGuid);

    @POST("/api/chat/send_messages_batch")
    Single<BaseResponse> sendMessagesBatch(@Body JsonObject body);

    @POST("/api/chat/unblock_contact")
    Single<Void> unblockContact(@Query("session_id") String sessionId,
                                  @Query("person_id") String personId,
                                  @Query("seance_id") String seanceId);

    @PUT("/api/chat/update_message/")
    Single<Void> updateMessage(@Body JsonElement body);

}
