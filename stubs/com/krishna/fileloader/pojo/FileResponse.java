/*
 * Stand-in for com.krishna.fileloader.pojo.FileResponse (File-Loader library, not served by any
 * registry here): the result of a FileLoader download.
 */
package com.krishna.fileloader.pojo;

public class FileResponse<T> {

    private final T mBody;

    public FileResponse(T body) {
        mBody = body;
    }

    public T getBody() {
        return mBody;
    }
}
