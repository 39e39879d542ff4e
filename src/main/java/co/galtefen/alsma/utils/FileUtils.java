/*
 * Creates picture files in the app's cache or external pictures folder, copies picked content into
 * private files, and types, sizes and clears files. Every new file goes through createTempFile,
 * which makes the folder on demand and names the file by a random UUID, so repeated calls never
 * overwrite one another. pickedExistingPicture instead makes a fresh UUID folder to keep the
 * display name. Files handed to other apps are wrapped by getUriForFile, whose authority is built
 * from the app's package name.
 */
package co.galtefen.alsma.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.UUID;

/**
 * Files the app makes, copies and hands to other apps.
 */
public class FileUtils {

    /**
     * A long, so megabytes * MEGABYTE is computed in long and a count such as 4096 does not
     * overflow int.
     */
    private static final long MEGABYTE = 1024 * 1024L;
    private static final String PICTURES_FOLDER = "Pictures";

    /**
     * A content uri other apps can read the file through; the FileProvider with this authority
     * must cover the file's folder.
     */
    public static Uri getUriForFile(Context context, File file) {
        // FileProvider throws IllegalArgumentException when the file lies outside the paths
        // configured for that authority.
        return FileProvider.getUriForFile(context,
                context.getApplicationContext().getPackageName() + ".easyphotopicker.fileprovider", file);
    }

    /**
     * A new file in the app's private cache for a picture the app makes itself.
     */
    public static File getCameraPicturesLocation(Context context) throws IOException {
        return createTempFile(new File(context.getCacheDir(), PICTURES_FOLDER), ".jpg");
    }

    /**
     * A new file, in the app's external pictures folder, that the camera app writes into.
     */
    public static File getExternalSharedPicturesLocation(Context context) throws IOException {
        // getExternalFilesDir returns null when shared storage is unavailable; the cache folder is
        // used instead.
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return createTempFile(folder != null ? folder : new File(context.getCacheDir(), PICTURES_FOLDER), ".jpg");
    }

    /**
     * Copies the picked content into a cache file, so the app can read it as a file. The copy
     * keeps the document's display name (in a folder of its own), which an upload sends and types
     * the file by.
     */
    public static File pickedExistingPicture(Context context, Uri uri) throws IOException {
        // image/png gives png; the extension is null when the resolver reports no type or the map
        // knows none.
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        File folder = new File(context.getCacheDir(), PICTURES_FOLDER);
        String name = displayName(context, uri);
        if (name != null) {
            // getName keeps only the last path part, so a/b/photo.jpg becomes photo.jpg and the
            // copy stays inside its folder; an empty, . or .. name falls back to a random one.
            name = new File(name).getName();
            if (name.isEmpty() || name.equals(".") || name.equals("..")) {
                name = null;
            }
        }
        // A null suffix makes File.createTempFile use .tmp.
        File file = name == null ? createTempFile(folder, extension != null ? "." + extension : null)
                : new File(createTempFolder(folder), name);
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        if (inputStream == null) {
            throw new IOException("Can't read " + uri);
        }
        copyToFile(inputStream, file);
        return file;
    }

    /**
     * Writes the stream to file and closes the stream.
     */
    public static void copyToFile(InputStream inputStream, File file) throws IOException {
        // try-with-resources closes both streams, also when reading or writing fails midway.
        try (InputStream in = inputStream; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /**
     * Deletes the files directly inside folder; sub-folders are left.
     */
    public static void deleteAllFilesInFolder(File folder) {
        // listFiles returns null when folder is not a readable directory; that and a null folder
        // both end here doing nothing.
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }

    public static boolean isSizeMoreOrEqualThan(File file, int megabytes) {
        return file.length() >= megabytes * MEGABYTE;
    }

    public static boolean isImageFile(File file) {
        String mimeType = getMimeType(file);
        return mimeType != null && mimeType.startsWith("image/");
    }

    public static boolean isVideoFile(File file) {
        String mimeType = getMimeType(file);
        return mimeType != null && mimeType.startsWith("video/");
    }

    private static String getMimeType(File file) {
        if (file == null) {
            return null;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Lowercasing makes IMG_1.JPG map like img_1.jpg; names without a dot, or with an unknown
        // extension, fall back to the JDK's guess from the name, which may also be null.
        String mimeType = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        return mimeType != null ? mimeType : URLConnection.guessContentTypeFromName(name);
    }

    private static String displayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            // A null or empty cursor yields null, which the caller answers with a random file
            // name.
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    private static File createTempFolder(File folder) throws IOException {
        File created = new File(folder, UUID.randomUUID().toString());
        // mkdirs is false when the folder already exists, so a UUID collision also ends in an
        // IOException.
        if (!created.mkdirs()) {
            throw new IOException("Can't create " + created);
        }
        return created;
    }

    private static File createTempFile(File folder, String suffix) throws IOException {
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("Can't create " + folder);
        }
        return File.createTempFile(UUID.randomUUID().toString(), suffix, folder);
    }
}
