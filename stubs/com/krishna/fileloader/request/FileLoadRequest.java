/*
 * Stand-in for com.krishna.fileloader.request.FileLoadRequest (File-Loader library, not served by
 * any registry here): names the URL a FileLoader download was asked for and the folder it goes to.
 */
package com.krishna.fileloader.request;

import java.io.File;

public class FileLoadRequest {

    private final String mUri;
    private final File mDirectory;

    public FileLoadRequest(String uri, File directory) {
        mUri = uri;
        mDirectory = directory;
    }

    @Override
    public String toString() {
        return "FileLoadRequest{" + mUri + " -> " + mDirectory + "}";
    }
}
