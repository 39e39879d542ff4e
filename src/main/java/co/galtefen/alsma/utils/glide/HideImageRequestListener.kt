/*
 * A Glide listener that shows the ImageView when its image loads and sets it to GONE, taking no
 * layout space, when the load fails. Returning false lets Glide still deliver the result to the
 * target.
 */
package co.galtefen.alsma.utils.glide

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class HideImageRequestListener<T, R>(private val imageView: ImageView) : RequestListener<T, R> {
    override fun onException(e: java.lang.Exception?, model: T, target: Target<R>, isFirstResource: Boolean): Boolean {
        imageView.visibility = View.GONE
        return false
    }

    override fun onResourceReady(resource: R, model: T, target: Target<R>, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
        imageView.visibility = View.VISIBLE
        return false
    }
}
