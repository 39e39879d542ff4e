/*
 * Rewrites a photo file in place so its pixels are upright. It reads the Exif orientation tag and
 * rotates the decoded bitmap by 90, 180 or 270 degrees when the tag asks for it. It then
 * re-encodes the result as JPEG at quality 90 over the same path. It returns a File for that path
 * on success, or null if the file is missing or any step throws, with the error logged.
 */
package co.galtefen.alsma.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object BitmapOrientationHelper {
    /**
     * "Нормализует" изображение на основе Exif-данных (поворот изображения, если был параметр ориентации устройства)
     */
    fun normalizeOrientation(file: File): File? {
        if (!file.exists()) {
            return null
        }
        try {
            val pathToFile = file.absolutePath
            val originalBitmap = BitmapFactory.decodeFile(pathToFile)
            val exif = ExifInterface(pathToFile)
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

            // Every other orientation value, including the mirrored ones and undefined, keeps the
            // bitmap as decoded.
            val bitmap = when(orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    rotateImage(originalBitmap, 90f)
                }
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    rotateImage(originalBitmap, 180f)
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    rotateImage(originalBitmap, 270f)
                }
                else -> {
                    originalBitmap
                }
            }

            // Opening this stream truncates the original file, so decoding the bitmap and reading
            // the Exif data above must finish before this line.
            val outputFileStream = FileOutputStream(file)
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputFileStream)
                originalBitmap.recycle()
                return File(pathToFile)
            } catch (e: Exception) {
                Timber.e(e)
            } finally {
                try {
                    outputFileStream.close()
                } catch (e: IOException) {
                    Timber.e(e)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return null
    }

    private fun rotateImage(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        // Rotating with this matrix creates a new bitmap whose dimensions swap for 90 and 270
        // degrees, for example 4000x3000 becoming 3000x4000; filter true smooths the resampled
        // pixels.
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }
}
