/*
 * A Glide request listener for side menu icons. The tint is applied in the ready callback before
 * the target draws, and failures are left to Glide's usual handling.
 */
package co.galtefen.alsma.presentation.dialog.menu

import android.graphics.PorterDuff
import co.galtefen.alsma.presentation.media.ImageData
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Glide listener that tints the loaded image with SRC_ATOP.
 */
class SideMenuFragmentIconTintListener(private val tint: Int?) : RequestListener<ImageData, GlideDrawable> {
    override fun onResourceReady(resource: GlideDrawable?, model: ImageData?, target: Target<GlideDrawable>?, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
        // The tint must not be null once a resource arrives.
        resource?.setColorFilter(tint!!, PorterDuff.Mode.SRC_ATOP)
        // Returning false lets Glide still deliver the resource to its target.
        return false
    }

    /**
     * Returning false lets the target's own failure handling run, such as showing an error
     * placeholder.
     */
    override fun onException(e: Exception?, model: ImageData?, target: Target<GlideDrawable>?, isFirstResource: Boolean): Boolean {
        return false
    }
}
