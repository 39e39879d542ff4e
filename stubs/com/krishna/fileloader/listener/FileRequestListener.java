/*
 * Stand-in for com.krishna.fileloader.listener.FileRequestListener (File-Loader library, not served
 * by any registry here): told on the main thread when a FileLoader download ends.
 */
package com.krishna.fileloader.listener;

import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

public interface FileRequestListener<T> {

    void onLoad(FileLoadRequest request, FileResponse<T> response);

    void onError(FileLoadRequest request, Throwable t);
}
