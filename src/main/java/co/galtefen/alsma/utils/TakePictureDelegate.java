/*
 * Sends the camera app a request to save a photo into a prepared file, then returns that file once
 * the result comes back. A dispatch call creates the target file, records its path, and passes a
 * FileProvider content URI as EXTRA_OUTPUT. handleResult later reads that recorded path, so the
 * same instance must handle both steps, in that order. Before it is returned, the photo goes
 * through orientation normalisation and, if requested, the media scanner.
 */
package co.galtefen.alsma.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

public class TakePictureDelegate {

    /**
     * The request code passed to startActivityForResult. handleResult reacts to this code only.
     */
    private static final int    REQUEST_TAKE_PHOTO = 7459;

    /**
     * Set by createImageFile, and null until a dispatch has created a file.
     */
    private String  mCurrentPath;
    private Uri  mPhotoUri;

    private File createImageFile(Context context) throws IOException {
        File photoFile = FileUtils.getExternalSharedPicturesLocation(context);
        // The path is saved before the camera opens, because the camera writes to this file and
        // the result handling has only this field to find it.
        mCurrentPath = photoFile.getAbsolutePath();
        return photoFile;
    }

    /**
     * Start the camera by dispatching a camera intent
     */
    public void dispatchTakePhotoIntent(Fragment fragment) throws IOException {
        // getActivity returns null for a fragment that is not attached, so the fragment must be
        // attached when this is called.
        Activity activity = fragment.getActivity();
        Intent  takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // resolveActivity returns null when no app can capture images. Then nothing happens: no
        // file is made and nothing is thrown.
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            File photoFile = createImageFile(activity);
            if (photoFile != null) {
                // FileProvider throws IllegalArgumentException unless a provider with this
                // authority is configured to cover the file's location.
                mPhotoUri = FileProvider.getUriForFile(activity,
                        activity.getApplicationContext().getPackageName() + ".easyphotopicker.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);
                // Started from the fragment, so the result arrives in the fragment's
                // onActivityResult.
                fragment.startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
            }
        }
    }

    /**
     * Start the camera by dispatching a camera intent
     * @param activity    Calling activity
     */
    public void dispatchTakePhotoIntent(Activity activity) throws IOException {
        Intent  takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            File photoFile = createImageFile(activity);
            if (photoFile != null) {
                mPhotoUri = FileProvider.getUriForFile(activity,
                        activity.getApplicationContext().getPackageName() + ".easyphotopicker.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);
                activity.startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
            }
        }
    }

    /**
     * Handle a camera onActivityResult() callback
     * @param context           Calling context
     * @param requestCode       onActivityResult() request code
     * @param addToGallery      Should the photo be saved to the device's gallery
     * @return  The returned photo
     */
    public File handleResult(Context context, int requestCode, boolean addToGallery) {
        // Any other request code returns null. mCurrentPath must already be set by a dispatch
        // call, since new File with a null path throws.
        if (requestCode == REQUEST_TAKE_PHOTO) {
            File    returnedPhoto = BitmapOrientationHelper.INSTANCE.normalizeOrientation(new File(mCurrentPath));
            if (addToGallery) {
                addToGallery(returnedPhoto, context);
            }

            return returnedPhoto;
        }

        return null;
    }

    private void addToGallery(File photo, Context context) {
        // The scan indexes the file so gallery apps can list it. A null MIME type lets the scanner
        // infer it from the file extension.
        MediaScannerConnection.scanFile(context, new String[] { photo.toString() }, null,
                (path1, uri) -> Timber.i("path: %s, uri: %s", path1, uri.toString()));
    }
}
