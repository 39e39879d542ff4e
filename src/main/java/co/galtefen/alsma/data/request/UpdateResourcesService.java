/*
 * Fetches language lists, UI text translations, dictionary items and time zones, and reports when
 * a settings update finishes. All are GET calls, so their arguments go into the query string. Each
 * returns an RxJava 1 stream that emits one parsed reply, except setSettingsUpdateCompleted, whose
 * Void type discards the body so subscribers see only completion or an error.
 */
package co.galtefen.alsma.data.request;

import co.galtefen.alsma.data.response.DownloadDictionaryItemsResponse;
import co.galtefen.alsma.data.response.LanguagesResourcesUpdateResponse;
import co.galtefen.alsma.data.response.TextResourcesUpdateResponse;
import co.galtefen.alsma.data.response.TimeZoneDictResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;
import rx.Single;

@SuppressWarnings("NullableProblems")
public interface UpdateResourcesService {

    /**
     * Parsed into the same LanguagesResourcesUpdateResponse as downloadUiLangsUpdate, so both
     * language lists share one reply shape.
     */
    @GET("/api/instance/download_data_langs_update")
    Observable<LanguagesResourcesUpdateResponse> downloadDataLangsUpdate(@Query("session_id") String sessionId,
                                                                               @Query("seance_id") String seanceId);

    /**
     * Sends no session_id; the displayNameSymbolic argument goes out under the dict key.
     */
    @GET("/api/instance/download_dict_items")
    Observable<DownloadDictionaryItemsResponse> downloadDictItems(@Query("dict") String displayNameSymbolic,
                                                                        @Query("seance_id") String seanceId);

    @GET("/api/instance/download_ui_langs_update")
    Observable<LanguagesResourcesUpdateResponse> downloadUiLangsUpdate(@Query("session_id") String sessionId,
                                                       @Query("seance_id") String seanceId);

    @GET("/api/instance/download_ui_tr_update")
    Observable<TextResourcesUpdateResponse> downloadUiTextResourcesUpdate(@Query("session_id") String sessionId,
                                                                       @Query("seance_id") String seanceId);

    @GET("/api/dicts/time_zones")
    Single<TimeZoneDictResponse> getTimeZones(@Query("session_id") String sessionId,
                                              @Query("seance_id") String seanceId);

    @GET("/api/instance/settings_update_completed")
    Observable<Void> setSettingsUpdateCompleted(@Query("session_id") String sessionId,
                                                @Query("seance_id") String seanceId);

}
