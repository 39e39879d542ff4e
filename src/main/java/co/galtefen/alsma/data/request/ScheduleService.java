/*
 * Loads, creates, updates and deletes the user's schedule items and lists an item's participants.
 * Loading uses form fields, participants uses query parameters, and create, update and delete each
 * send a typed object as the request body.
 */
package co.galtefen.alsma.data.request;

import co.galtefen.alsma.data.models.schedule.AlsmParticipantsResponse;
import co.galtefen.alsma.data.models.schedule.AlsmRequestSchedule;
import co.galtefen.alsma.data.response.ScheduleDelete;
import co.galtefen.alsma.data.response.ScheduleResponse;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ScheduleService {

    @FormUrlEncoded
    @POST("/api/user/load_my_schedule")
    Observable<ScheduleResponse> getMySchedule(@Field("session_id") String sessionId,
                                               @Field("schedule_from") String startTime,
                                               @Field("schedule_to") String endTime,
                                               @Field("seance_id") String seanceId);

    @POST("/api/user/add_my_schedule_item")
    Observable<ScheduleResponse> createSchedule(@Body AlsmRequestSchedule schedule);

    @HTTP(method = "PUT", path = "/api/user/update_my_schedule_item", hasBody = true)
    Observable<ScheduleResponse> updateSchedule(@Body AlsmRequestSchedule schedule);

    @HTTP(method = "DELETE", path = "/api/user/remove_my_schedule_item", hasBody = true)
    Observable<ScheduleResponse> deleteSchedule(@Body ScheduleDelete scheduleDelete);

    @GET("/api/user/get_my_schedule_item_participants")
    Observable<AlsmParticipantsResponse> getParticipants(@Query("session_id") String sessionId, @Query("id") String scheduleId, @Query("seance_id") String seanceId);
}
