/*
 * Renders a string as a square QR code bitmap of the given size in pixels. ZXing builds the module
 * matrix, which is then copied row by row into a pixel array and set on an ARGB_4444 bitmap. The
 * method returns null, after logging, when the encoder rejects its arguments.
 */
package co.galtefen.alsma.utils

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import timber.log.Timber

object BitmapUtils {
    @Throws(WriterException::class)
    fun stringToQrImage(value: String?, size: Int): Bitmap? {
        val bitMatrix = try {
            val writer = MultiFormatWriter()
            writer.encode(value, BarcodeFormat.QR_CODE, size, size, null)
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
            return null
        }
        val width = bitMatrix.width
        val height = bitMatrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                // Set modules become opaque black (0xFF000000) and unset ones opaque white
                // (0xFFFFFFFF), stored at index y * width + x.
                pixels[offset + x] = if (bitMatrix[x, y]) -0x1000000 else -0x1
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }
}
