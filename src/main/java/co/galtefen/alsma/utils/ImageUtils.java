/*
 * Decodes a picture from a content or file uri by reading it up to three times: the bounds only,
 * then the sampled pixels, then, where possible, the Exif tags for the rotation.
 */
package co.galtefen.alsma.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads pictures small enough to handle and upright.
 */
public class ImageUtils {

    /**
     * The picture at uri scaled down by a power of two to about maxWidth x maxHeight and turned
     * as its Exif orientation says.
     */
    public static Bitmap handleSamplingAndRotationBitmap(Context context, Uri uri, int maxWidth, int maxHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding only the bounds fills outWidth and outHeight without allocating pixels, so the
        // sample size is known before the real decode.
        options.inJustDecodeBounds = true;
        try (InputStream inputStream = openStream(context, uri)) {
            BitmapFactory.decodeStream(inputStream, null, options);
        }

        options.inSampleSize = calculateInSampleSize(options, maxWidth, maxHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap;
        // A fresh stream is opened because the first one has already been read.
        try (InputStream inputStream = openStream(context, uri)) {
            bitmap = BitmapFactory.decodeStream(inputStream, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Can't decode " + uri);
        }
        return rotateIfRequired(context, bitmap, uri);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {
        int inSampleSize = 1;
        // Doubles the factor while one more halving still leaves both sides at least the requested
        // size. For 4000x3000 with maxWidth 1000 and maxHeight 750 this gives 2, then 4
        // (1000x750), and stops before 8 (500x375).
        while (options.outWidth / (inSampleSize * 2) >= maxWidth && options.outHeight / (inSampleSize * 2) >= maxHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    private static Bitmap rotateIfRequired(Context context, Bitmap bitmap, Uri uri) throws IOException {
        ExifInterface exifInterface;
        // A file uri is read by path; other uris need ExifInterface's stream constructor, which
        // exists only from Nougat on, so older platforms get the bitmap unturned.
        if ("file".equals(uri.getScheme())) {
            exifInterface = new ExifInterface(uri.getPath());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try (InputStream inputStream = openStream(context, uri)) {
                exifInterface = new ExifInterface(inputStream);
            }
        } else {
            return bitmap;
        }
        switch (exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return rotate(bitmap, 90);
            case ExifInterface.ORIENTATION_ROTATE_180:
                return rotate(bitmap, 180);
            case ExifInterface.ORIENTATION_ROTATE_270:
                return rotate(bitmap, 270);
            default:
                return bitmap;
        }
    }

    private static Bitmap rotate(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // The unturned bitmap is recycled here, so callers must use only the returned one.
        bitmap.recycle();
        return rotated;
    }

    private static InputStream openStream(Context context, Uri uri) throws IOException {
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        if (inputStream == null) {
            throw new IOException("Can't read " + uri);
        }
        return inputStream;
    }
}
