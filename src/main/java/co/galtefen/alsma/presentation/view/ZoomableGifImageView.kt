/*
 * A GIF image view that satisfies the Zoomable contract by forwarding each requested scale to an
 * optional callback.
 */
package co.galtefen.alsma.presentation.view

import android.content.Context
import android.util.AttributeSet

import pl.droidsonroids.gif.GifImageView

class ZoomableGifImageView : GifImageView, Zoomable {

    var reloadFunc: ((Float) -> Unit)? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun updateScale(scale: Float) {
        // When reloadFunc is null, scale updates do nothing, so the callback must be set before
        // zooming has any effect.
        reloadFunc?.invoke(scale)
    }

}
