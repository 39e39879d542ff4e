/*
 * Asks for storage and camera permissions through Nammu, then launches a document picker or the
 * camera, and turns the returned activity result into a File delivered to the IFileChooserResults
 * callback. The caller must forward its onActivityResult to handleActivityResult on the same
 * helper instance, because the camera flow keeps its state in the shared TakePictureDelegate. A
 * refused permission starts nothing and reports nothing to the callback. Picked image files have
 * their orientation normalized before delivery; other files pass through unchanged.
 */
package co.galtefen.alsma.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

public class FileChooserHelper {

    private IFileChooserResults mCallback;
    /**
     * Shared between dispatching the camera intent and reading its result, so both steps must go
     * through this one helper.
     */
    private TakePictureDelegate mTakePictureDelegate;

    public interface IFileChooserResults {

        void onOk(File picture);

        void onError(Exception error);
    }

    public FileChooserHelper(IFileChooserResults callback) {
        mCallback = callback;
        mTakePictureDelegate = new TakePictureDelegate();
    }


    public void openFileChooser(Fragment fragment, boolean image) {
        // Both permissions are requested even when only a file is picked; the chooser starts only
        // from permissionGranted.
        Nammu.askForPermission(fragment.getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new PermissionCallback() {
            @Override
            public void permissionGranted() {
                try {
                    Intent chooser = createChooserIntent(image);
                    // Starting from the fragment delivers the result to the fragment's
                    // onActivityResult; handleActivityResult routes request code 7460 to the
                    // documents handler.
                    fragment.startActivityForResult(chooser, 7460);
                } catch (IOException e) {
                    mCallback.onError(e);
                }
            }

            @Override
            public void permissionRefused() {
            }
        });
    }

    public void openFileChooser(Activity activity, boolean image) {
        Nammu.askForPermission(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new PermissionCallback() {
            @Override
            public void permissionGranted() {
                try {
                    Intent chooser = createChooserIntent(image);
                    activity.startActivityForResult(chooser, 7460);
                } catch (IOException e) {
                    mCallback.onError(e);
                }
            }

            @Override
            public void permissionRefused() {
            }
        });
    }

    public void openCamera(Fragment fragment) {
        Nammu.askForPermission(fragment.getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new PermissionCallback() {
            @Override
            public void permissionGranted() {
                try {
                    // An IOException while preparing the photo intent goes to onError rather than
                    // propagating.
                    mTakePictureDelegate.dispatchTakePhotoIntent(fragment);
                } catch (IOException e) {
                    mCallback.onError(e);
                }
            }

            @Override
            public void permissionRefused() {
            }
        });
    }

    public void openCamera(Activity activity) {
        Nammu.askForPermission(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new PermissionCallback() {
            @Override
            public void permissionGranted() {
                try {
                    mTakePictureDelegate.dispatchTakePhotoIntent(activity);
                } catch (IOException e) {
                    mCallback.onError(e);
                }
            }

            @Override
            public void permissionRefused() {
            }
        });
    }

    public void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

        // Any other request code, or a result other than RESULT_OK such as a cancelled picker, is
        // ignored without a callback.
        if (!(requestCode == 7460 ||
                requestCode == 7458 ||
                requestCode == 7459 ||
                requestCode == 7457) || resultCode != Activity.RESULT_OK)
            return;

        if (requestCode == 7457) {
            onPictureReturnedFromDocuments(data, activity, mCallback);
        } else if (requestCode == 7458) {
            onPictureReturnedFromGallery(data, activity, mCallback);
        } else if (requestCode == 7459) {
            // A null file from the delegate produces no callback at all, neither onOk nor onError.
            File picture = mTakePictureDelegate.handleResult(activity, requestCode, true);
            if (picture != null) {
                mCallback.onOk(picture);
            }
        } else {
            // Reached only for 7460, the chooser's request code, which shares the documents path
            // with 7457.
            onPictureReturnedFromDocuments(data, activity, mCallback);
        }
    }

    private static Intent createChooserIntent(boolean image) throws IOException {
        Intent getContentIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        getContentIntent.addCategory(Intent.CATEGORY_OPENABLE);
        getContentIntent.setType(image ? "image/*" : "*/*");

        if (image) {
            getContentIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }

        return getContentIntent;
    }

    private static void onPictureReturnedFromDocuments(Intent data, Activity activity, IFileChooserResults callback) {
        // Catching every Exception sends a null result Intent or URI, a copy failure or an
        // orientation failure to onError instead of the caller.
        try {
            File file = FileUtils.pickedExistingPicture(activity, data.getData());
            callback.onOk(FileUtils.isImageFile(file) ? BitmapOrientationHelper.INSTANCE.normalizeOrientation(file) : file);
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    private static void onPictureReturnedFromGallery(Intent data, Activity activity, IFileChooserResults callback) {
        try {
            File file = FileUtils.pickedExistingPicture(activity, data.getData());
            callback.onOk(FileUtils.isImageFile(file) ? BitmapOrientationHelper.INSTANCE.normalizeOrientation(file) : file);
        } catch (Exception e) {
            callback.onError(e);
        }
    }

}
