/*
 * Stand-in for com.krishna.fileloader.FileLoader (File-Loader library, not served by any registry
 * here). A small working replacement: with(context).load(url).fromDirectory(name, mode).asFile(listener)
 * downloads the URL with OkHttp 3 on a background thread into the folder <root>/<name>, where the
 * root is the app's files folder for mode 1, its cache folder for mode 2 and its external files folder
 * for mode 3; the file is named after the URL's last path segment. A file already there is handed
 * back without downloading again. The listener is called on the main thread.
 */
package com.krishna.fileloader;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * asFile captures the URL and folder before queueing, so later load or fromDirectory calls leave a
 * queued download unchanged. download streams into name.part and renames it only after a full,
 * successful response, deleting it on failure. An existing empty file is fetched again, and a URL
 * with no last segment is saved under its hash in hex. Mode 3 falls back to the files folder when
 * there is no external folder, and unknown modes use the files folder.
 */
public class FileLoader {

    private static final int DIR_INTERNAL = 1;
    private static final int DIR_CACHE = 2;
    private static final int DIR_EXTERNAL_PRIVATE = 3;

    private static final OkHttpClient sClient = new OkHttpClient();
    private static final ExecutorService sExecutor = Executors.newFixedThreadPool(2);
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private final Context mContext;
    private String mUri;
    private String mDirectoryName = "";
    private int mDirectoryType = DIR_INTERNAL;

    private FileLoader(Context context) {
        mContext = context.getApplicationContext();
    }

    public static FileLoader with(Context context) {
        return new FileLoader(context);
    }

    public FileLoader load(String uri) {
        mUri = uri;
        return this;
    }

    public FileLoader fromDirectory(String directoryName, int directoryType) {
        mDirectoryName = directoryName;
        mDirectoryType = directoryType;
        return this;
    }

    public void asFile(FileRequestListener<File> listener) {
        File directory = new File(root(), mDirectoryName);
        FileLoadRequest request = new FileLoadRequest(mUri, directory);
        String uri = mUri;
        sExecutor.execute(() -> {
            try {
                File file = download(uri, directory);
                sMainHandler.post(() -> listener.onLoad(request, new FileResponse<>(file)));
            } catch (Exception e) {
                sMainHandler.post(() -> listener.onError(request, e));
            }
        });
    }

    private File root() {
        switch (mDirectoryType) {
            case DIR_CACHE:
                return mContext.getCacheDir();
            case DIR_EXTERNAL_PRIVATE:
                File external = mContext.getExternalFilesDir(null);
                return external != null ? external : mContext.getFilesDir();
            case DIR_INTERNAL:
            default:
                return mContext.getFilesDir();
        }
    }

    private static File download(String uri, File directory) throws IOException {
        if (uri == null) {
            throw new IOException("No URL to load");
        }
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Cannot create " + directory);
        }
        String name = Uri.parse(uri).getLastPathSegment();
        if (name == null || name.isEmpty()) {
            name = Integer.toHexString(uri.hashCode());
        }
        File target = new File(directory, name);
        if (target.isFile() && target.length() > 0) {
            return target;
        }
        File partial = new File(directory, name + ".part");
        Request request = new Request.Builder().url(uri).build();
        try (Response response = sClient.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("Download of " + uri + " failed: HTTP " + response.code());
            }
            try (BufferedSink sink = Okio.buffer(Okio.sink(partial))) {
                sink.writeAll(response.body().source());
            }
        } catch (IOException e) {
            partial.delete();
            throw e;
        }
        if (!partial.renameTo(target)) {
            partial.delete();
            throw new IOException("Cannot write " + target);
        }
        return target;
    }
}
