/*
 * Posts JSON bodies built by the caller to fetch person info and person differences; each returns
 * a Single with one parsed response.
 */
package co.galtefen.alsma.data.request;

import co.galtefen.alsma.data.response.PersonsDiffResponse;
import co.galtefen.alsma.data.response.PersonsResponse;

import com.google.gson.JsonElement;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Single;

public interface UserService {

    /**
     * Get users info.
     *
     * @param requestBody ex * {
     *       "session_id": "...",
     *       "seance_id": "...",
     *       "person_id": "user@example.com"
     * }
     *
     * @return PersonsResponse
     */
    @POST("/api/user/get_info")
    Single<PersonsResponse> getUsersInfo(@Body JsonElement requestBody);

    /**
     * Sits on an /api/chat path although it returns person data; the body is passed through
     * unchanged, so callers supply all keys.
     */
    @POST("/api/chat/get_diff_within_streams")
    Single<PersonsDiffResponse> getUsersDiff(@Body JsonElement body);

}
