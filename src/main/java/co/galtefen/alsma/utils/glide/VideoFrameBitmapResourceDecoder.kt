/*
 * A Glide decoder that reads the image stream from an image/video wrapper into a Bitmap. The
 * bitmap is wrapped so that its memory can go back to Glide's shared bitmap pool when the resource
 * is released.
 */
package co.galtefen.alsma.utils.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint

import com.bumptech.glide.Glide
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.model.ImageVideoWrapper
import com.bumptech.glide.load.resource.bitmap.BitmapResource

class VideoFrameBitmapResourceDecoder(val context: Context) : ResourceDecoder<ImageVideoWrapper, Bitmap> {
    /**
     * Decodes the whole stream at full size and ignores the requested width and height. A null
     * source throws at the !! before anything is read.
     */
    override fun decode(source: ImageVideoWrapper?, width: Int, height: Int): Resource<Bitmap> {
        val bitmapPool = Glide.get(context).bitmapPool
        return BitmapResource.obtain(BitmapFactory.decodeStream(source!!.stream), bitmapPool)
    }

    private fun rescale(inImage: Bitmap?, outImage: Bitmap, width: Int, height: Int): Bitmap {
        val scaleMatrix = Matrix()
        val xScale: Float
        val yScale: Int
        if (outImage.width * height > outImage.height * width) {
            xScale = height.toFloat()
            yScale = outImage.height
        } else {
            xScale = width.toFloat()
            yScale = outImage.width
        }
        val scale = xScale / yScale
        scaleMatrix.setScale(scale, scale)

        @Suppress("NAME_SHADOWING")
        val inImage = inImage ?: Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(inImage)
        canvas.drawBitmap(outImage, scaleMatrix, Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG))
        return inImage

    }

    /**
     * Glide uses this id as part of its cache key, so changing the string stops earlier cached
     * results from matching.
     */
    override fun getId(): String {
        return "com.example.MyImageGenerator.v1"
    }

}
