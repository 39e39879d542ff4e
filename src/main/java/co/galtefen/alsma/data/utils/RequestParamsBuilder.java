/*
 * Turns strings and local file paths into OkHttp request parts for multipart uploads. Text fields
 * become text/plain bodies. A file part takes its media type from the file name's extension,
 * falling back to application/octet-stream, and sends the file's own name as the form file name.
 * The progress variant wraps the file body in ProgressRequestBody and turns its byte counts into a
 * percentage for the listener.
 */
package co.galtefen.alsma.data.utils;

import co.galtefen.alsma.data.AlsmApi;
import co.galtefen.alsma.data.request.models.ProgressRequestBody;

import java.io.File;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds the parts of multipart requests: plain text fields and the file part.
 */
public class RequestParamsBuilder {

    private static final MediaType TEXT_PLAIN = MediaType.parse("text/plain");
    private static final String DEFAULT_MIME_TYPE = "application/octet-stream";

    public static RequestBody getTextPlainRequestBody(String value) {
        return RequestBody.create(TEXT_PLAIN, value);
    }

    /**
     * The file at path as the part named partName, typed by its file name.
     */
    public static MultipartBody.Part getImageMultipartBody(String path, String partName) {
        // Only the path is wrapped here; RequestBody reads the file when the request is written,
        // so it must still exist then.
        File file = new File(path);
        return MultipartBody.Part.createFormData(partName, file.getName(), RequestBody.create(getMediaType(file), file));
    }

    /**
     * Like getImageMultipartBody, and reports the share of the file sent, 0 to 100, as it goes.
     */
    public static MultipartBody.Part createMultipartBody(String path, String partName, AlsmApi.IUploadProgressListener listener) {
        File file = new File(path);
        // 100.0 comes first so the division is done in double: 512 of 2048 bytes gives 25.0, where
        // long division would give 0.
        RequestBody fileBody = new ProgressRequestBody(RequestBody.create(getMediaType(file), file),
                (bytesWritten, contentLength) -> listener.onProgressUpdate(100.0 * bytesWritten / contentLength));
        return MultipartBody.Part.createFormData(partName, file.getName(), fileBody);
    }

    private static MediaType getMediaType(File file) {
        // Decided by extension alone, e.g. "scan.png" gives image/png; an unknown extension gives
        // null and so the octet-stream default.
        String mimeType = URLConnection.guessContentTypeFromName(file.getName());
        return MediaType.parse(mimeType != null ? mimeType : DEFAULT_MIME_TYPE);
    }
}
