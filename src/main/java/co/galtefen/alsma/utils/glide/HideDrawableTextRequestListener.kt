/*
 * A Glide request listener that clears a TextView's start drawable when an image load fails and
 * leaves successful loads untouched. Both callbacks return false, so Glide still passes the result
 * or error on to its target afterwards.
 */
package co.galtefen.alsma.utils.glide

import android.widget.TextView

import androidx.databinding.adapters.TextViewBindingAdapter

import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class HideDrawableTextRequestListener<T, R>(private val textView: TextView) : RequestListener<T, R> {

    override fun onException(e: java.lang.Exception?, model: T, target: Target<R>, isFirstResource: Boolean): Boolean {
        TextViewBindingAdapter.setDrawableStart(textView, null)
        return false
    }

    override fun onResourceReady(resource: R, model: T, target: Target<R>, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
        return false
    }
}
