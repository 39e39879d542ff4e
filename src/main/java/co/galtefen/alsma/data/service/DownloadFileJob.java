/*
 * Downloads a file into the public Downloads directory through the system DownloadManager, either
 * at once or as a scheduled background job that waits for a connection. scheduleJob packs the URL,
 * optional headers and optional name into job extras. onRunJob unpacks them and calls the instance
 * executeJobNow, which is the same path the static executeJobNow takes directly. executeJobNow
 * first sends a HEAD request with the headers to learn the final URL and Content-Disposition,
 * derives a file name, then enqueues the download and returns its id. Connectivity failures
 * surface as NetworkError and unsuccessful responses as ApiError, which onRunJob maps to
 * reschedule and failure.
 */
package co.galtefen.alsma.data.service;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.URLUtil;

import co.galtefen.alsma.data.error.ApiError;
import co.galtefen.alsma.data.error.NetworkError;
import co.galtefen.alsma.utils.Preconditions;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class DownloadFileJob extends Job {

    /**
     * Tag given to every JobRequest built here; the job library identifies these requests by it.
     */
    public final static String NAME = "DownloadFileJob";

    /**
     * Keys into the job extras bundle; onRunJob reads back exactly what getJobRequest wrote under
     * them.
     */
    private final static String KEY_FILE_URL = "FILE_URL";
    private final static String KEY_OPTIONAL_NAME = "OPTIONAL_NAME";
    private final static String KEY_HEADERS = "HEADERS";

    private final Context mContext;

    /**
     * The URL is mandatory. Headers are stored as a nested bundle only when the map is non-empty,
     * so a null or empty map comes back as null headers in onRunJob. The job runs only when
     * connected, no sooner than 100 ms and within one day.
     */
    private static JobRequest getJobRequest(String fileUrl, Map<String, String> headers, String optionalName) {
        PersistableBundleCompat pbc = new PersistableBundleCompat();
        pbc.putString(KEY_FILE_URL, Preconditions.checkNotNull(fileUrl, "DownloadFileJob. File url is null!"));

        if (headers != null && !headers.isEmpty()) {
            PersistableBundleCompat headersBundle = new PersistableBundleCompat();
            for (String headerName : headers.keySet()) {
                String headerValue = headers.get(headerName);
                headersBundle.putString(headerName, headerValue);
            }
            pbc.putPersistableBundleCompat(KEY_HEADERS, headersBundle);
        }

        if (optionalName != null) pbc.putString(KEY_OPTIONAL_NAME, optionalName);

        return new JobRequest.Builder(NAME)
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .setExecutionWindow(100L, TimeUnit.DAYS.toMillis(1L))
                .setExtras(pbc)
                .build();
    }

    public static void scheduleJob(String fileUrl, Map<String, String> headers, String optionalName) {
        JobManager.instance().schedule(getJobRequest(fileUrl, headers, optionalName));
    }

    /**
     * Runs on the calling thread and blocks on the HEAD request, so it must be called off the
     * Android main thread.
     */
    public static long executeJobNow(Context context, String fileUrl, Map<String, String> headers, String saveFilename) throws NetworkError, ApiError {

        return new DownloadFileJob(context).executeJobNow(fileUrl, headers, saveFilename);
    }

    public DownloadFileJob(Context context) {
        // Keeps the application context so the job never holds on to an Activity.
        mContext = context.getApplicationContext();
    }

    public long executeJobNow(String fileUrl, Map<String, String> headers, String optionalName) throws NetworkError, ApiError {
        // A fresh client that follows redirects, so response.request().url() below is the URL
        // after the last redirect.
        OkHttpClient client = new OkHttpClient().newBuilder().followRedirects(true).build();

        // HEAD request following redirects to resolve the final url and file headers
        Response response = getFileResponse(client, fileUrl, headers);
        // A null response means the HEAD call threw an IOException, which is reported as a
        // retryable NetworkError. A non-2xx response becomes an ApiError carrying the HTTP code.
        if (response == null) {
            throw new NetworkError("Error load file due to connectivity problems");
        } else if (!response.isSuccessful()) {
            throw new ApiError(response.code(), "Error load file due to backend error");
        }

        String finalUrl = response.request().url().toString();
        String contentDisposition = response.header("Content-Disposition");
        String mimeType = response.header("Mime-type");
        // Android's guessFileName builds a name from the final URL, the Content-Disposition header
        // and the mime type.
        String realFileName = URLUtil.guessFileName(finalUrl, contentDisposition, mimeType);

        String selectedFileName;
        if (TextUtils.isEmpty(optionalName)) {
            selectedFileName = realFileName;
        } else {
            // The text after the last dot of realFileName, if there is one, is appended to
            // optionalName as its extension.
            String[] splittedRealFileName = realFileName.split("\\.");
            // Example: for realFileName "report.v2.pdf" and optionalName "invoice", the split
            // gives three parts and the name becomes "invoice.pdf". If realFileName has no dot,
            // the split has length 1 and "invoice" is used unchanged.
            if (splittedRealFileName.length > 1) {
                optionalName += "." + splittedRealFileName[splittedRealFileName.length - 1];
            }
            selectedFileName = optionalName;
        }

        Timber.i("Loading file task. Original url '%s',\n redirected url '%s',\n Content-Disposition header '%s',\n Mime-type header '%s',\n realFileName '%s',\n selectedFileName '%s'", fileUrl, finalUrl, contentDisposition, mimeType, realFileName, selectedFileName);

        DownloadManager manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri downloadUri = Uri.parse(finalUrl);

        File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        DownloadManager.Request request = new DownloadManager.Request(downloadUri);
        // The target is Downloads/selectedFileName; the same name is shown as the notification
        // title.
        request.setDestinationUri(Uri.fromFile(new File(directory, selectedFileName)))
                .setTitle(selectedFileName)
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .allowScanningByMediaScanner();

        // The returned id only means the download was enqueued; DownloadManager fetches the file
        // asynchronously after this returns.
        return manager.enqueue(request);
    }

    @Override
    protected Result onRunJob(Params params) {

        PersistableBundleCompat extras = params.getExtras();
        // Always present for requests built by getJobRequest.
        String fileUrl = extras.getString(KEY_FILE_URL, null);
        Map<String, String> headers = null;
        if (extras.containsKey(KEY_HEADERS)) {
            PersistableBundleCompat headersBundle = extras.getPersistableBundleCompat(KEY_HEADERS);
            headers = unpackHeaders(headersBundle);
        }
        String optionalName = extras.getString(KEY_OPTIONAL_NAME, null);

        try {
            executeJobNow(fileUrl, headers, optionalName);
        } catch (NetworkError networkError) {
            Timber.e(networkError);
            // A network failure asks the job library to retry later, while a backend error
            // (ApiError) ends the job without retry.
            return Result.RESCHEDULE;
        } catch (ApiError apiError) {
            Timber.e(apiError);
            return Result.FAILURE;
        }
        return Result.SUCCESS;
    }

    /**
     * HEAD fetches only the headers, not the body. Any IOException is logged and turned into null,
     * which the caller treats as a connectivity problem.
     */
    private Response getFileResponse(OkHttpClient client, String url, Map<String, String> headers) {
        Request.Builder requestBuilder = new Request.Builder().url(url).head();
        if (headers != null) {
            for (String header : headers.keySet()) {
                requestBuilder.addHeader(header, headers.get(header));
            }
        }

        Call headerRequest = client.newCall(requestBuilder.build());
        try {
            return headerRequest.execute();
        } catch (IOException e) {
            Timber.e(e, "Error get headers from call");
            return null;
        }
    }

    /**
     * Rebuilds the header map from the nested bundle, one entry per stored key.
     */
    private Map<String, String> unpackHeaders(PersistableBundleCompat headersBundle) {
        Map<String, String> headers = new HashMap<>();
        for (String headerKey : headersBundle.keySet()) {
            String headerValue = headersBundle.getString(headerKey, null);
            headers.put(headerKey, headerValue);
        }
        return headers;
    }
}
