/*
 * Receives the storage permission result for a download MediaActivity asked for, and on a grant
 * hands the address to the screen's files interactor, passing null as its third argument.
 */
package co.galtefen.alsma.presentation.activity;

import pl.tajchert.nammu.PermissionCallback;

/**
 * Permission callback that starts loading the file at fileUri under the name "temp" once access is
 * granted. A refusal does nothing.
 */
class MediaActivityDownloadPermissionCallback implements PermissionCallback {
    final MediaActivity activity;
    final String fileUri;

    MediaActivityDownloadPermissionCallback(MediaActivity activity, String fileUri) {
        this.activity = activity;
        this.fileUri = fileUri;
    }

    @Override
    public void permissionGranted() {
        activity.getScreenComponent().getFilesInteractor().startFileLoadByUrl(fileUri, "temp", null);
    }

    @Override
    public void permissionRefused() {

    }
}
