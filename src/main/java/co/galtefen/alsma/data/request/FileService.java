/*
 * Uploads one file as a multipart POST: each map entry becomes a part named by its key, and the
 * MultipartBody.Part supplies its own name and filename headers.
 */
package co.galtefen.alsma.data.request;

import co.galtefen.alsma.data.response.BaseResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import rx.Observable;

public interface FileService {

    @Multipart
    @POST("/api/file/upload/")
    Observable<BaseResponse> upload(@PartMap Map<String, RequestBody> map,
                                    @Part MultipartBody.Part part);

}
