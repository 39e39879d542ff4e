/*
 * Stand-in for pl.aprilapps.easyphotopicker.EasyImage (EasyImage picker, not served by any registry
 * here). A small working replacement: openChooserWithDocuments starts, for result, a chooser offering
 * a document picker for images plus the camera; handleActivityResult turns the answer into a File
 * (a picked document is copied into <cache dir>/EasyImage, a photo is the file the camera wrote there)
 * and hands it to the callbacks with the caller's type.
 * The camera writes through the FileProvider "<package>.easyphotopicker.fileprovider", which must
 * share the cache path "EasyImage/"; without that provider the chooser offers documents only.
 */
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class EasyImage {

    public enum ImageSource {
        DOCUMENTS, CAMERA_IMAGE
    }

    public interface Callbacks {
        void onImagePickerError(Exception e, ImageSource source, int type);

        void onImagePicked(File imageFile, ImageSource source, int type);

        void onCanceled(ImageSource source, int type);
    }

    private static final int REQ_CHOOSER = 0x3A51;
    private static final String PREFS = "easyimage";
    private static final String KEY_TYPE = "type";
    private static final String KEY_CAMERA_FILE = "camera_file";
    private static final String FOLDER = "EasyImage";

    private EasyImage() {
    }

    public static void openChooserWithDocuments(Fragment fragment, String chooserTitle, int type) {
        Context context = fragment.requireContext();
        Intent documents = new Intent(Intent.ACTION_GET_CONTENT);
        documents.setType("image/*");
        documents.addCategory(Intent.CATEGORY_OPENABLE);

        Intent chooser = Intent.createChooser(documents, chooserTitle);
        SharedPreferences.Editor prefs = prefs(context).edit().putInt(KEY_TYPE, type).remove(KEY_CAMERA_FILE);
        File cameraFile = new File(new File(context.getCacheDir(), FOLDER), "camera_" + System.currentTimeMillis() + ".jpg");
        Intent camera = cameraIntent(context, cameraFile);
        if (camera != null) {
            prefs.putString(KEY_CAMERA_FILE, cameraFile.getAbsolutePath());
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        prefs.apply();
        fragment.startActivityForResult(chooser, REQ_CHOOSER);
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, Callbacks callbacks) {
        if (requestCode != REQ_CHOOSER) {
            return;
        }
        SharedPreferences prefs = prefs(activity);
        int type = prefs.getInt(KEY_TYPE, 0);
        String cameraPath = prefs.getString(KEY_CAMERA_FILE, null);
        File cameraFile = cameraPath != null ? new File(cameraPath) : null;
        prefs.edit().remove(KEY_CAMERA_FILE).apply();

        Uri picked = data != null ? data.getData() : null;
        ImageSource source = picked != null ? ImageSource.DOCUMENTS : ImageSource.CAMERA_IMAGE;
        if (resultCode != Activity.RESULT_OK) {
            deleteIfEmpty(cameraFile);
            callbacks.onCanceled(source, type);
            return;
        }
        if (picked != null) {
            deleteIfEmpty(cameraFile);
            try {
                callbacks.onImagePicked(copyToCache(activity, picked), source, type);
            } catch (IOException e) {
                callbacks.onImagePickerError(e, source, type);
            }
        } else if (cameraFile != null && cameraFile.length() > 0) {
            callbacks.onImagePicked(cameraFile, source, type);
        } else {
            deleteIfEmpty(cameraFile);
            callbacks.onImagePickerError(new IOException("No picture was taken or picked"), source, type);
        }
    }

    // Returns null when the camera can't be offered (no camera app, or no FileProvider for its file).
    private static Intent cameraIntent(Context context, File file) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return null;
        }
        try {
            folder(context);
            Uri uri = FileProvider.getUriForFile(context,
                    context.getApplicationContext().getPackageName() + ".easyphotopicker.fileprovider", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.setClipData(ClipData.newRawUri("", uri));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return intent;
        } catch (IllegalArgumentException | IOException e) {
            return null;
        }
    }

    private static File copyToCache(Context context, Uri uri) throws IOException {
        File file = new File(folder(context), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        return file;
    }

    private static File folder(Context context) throws IOException {
        File folder = new File(context.getCacheDir(), FOLDER);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        return folder;
    }

    private static void deleteIfEmpty(File file) {
        if (file != null && file.exists() && file.length() == 0) {
            file.delete();
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
