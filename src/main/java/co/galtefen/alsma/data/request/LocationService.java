/*
 * Resolves addresses through two calls, each returning a Single that emits one parsed response or
 * an error. getCoordinatesByAddress sends its address and Long language id as GET query
 * parameters. checkAddress posts a JSON body built by the caller.
 */
package co.galtefen.alsma.data.request;

import co.galtefen.alsma.data.response.CheckAndGetAddressResponse;
import co.galtefen.alsma.data.response.CoordinatesByAddressResponse;

import com.google.gson.JsonElement;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Single;

public interface LocationService {
    @GET("/api/location/coordinates_by_address/")
    Single<CoordinatesByAddressResponse> getCoordinatesByAddress(@Query("session_id") String sessionId,
                                                                         @Query("address") String address,
                                                                         @Query("language_id") Long languageId,
                                                                         @Query("seance_id") String seanceId);

    /**
     * Any session or seance keys have to be placed inside the JSON body, since the method has no
     * other parameters.
     */
    @POST("/api/location/check_address/")
    Single<CheckAndGetAddressResponse> checkAddress(@Body JsonElement body);
}
