/*
 * Shows the side menu only once Glide delivers its image. If the load fails, the ready callback
 * never runs, so this target never shows the menu.
 */
package co.galtefen.alsma.presentation.dialog.menu

import androidx.fragment.app.FragmentManager
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget

/**
 * Glide target that shows the side menu only after its drawable has loaded.
 */
class SideMenuFragmentShowOnImageLoadedTarget(private val fragment: SideMenuFragment, private val fragmentManager: FragmentManager) : SimpleTarget<GlideDrawable>() {
    override fun onResourceReady(resource: GlideDrawable, glideAnimation: GlideAnimation<in GlideDrawable>) {
        // Stored before show so the dialog can use it when its view is built.
        fragment.mDrawable = resource
        // Shown under SideMenuFragment.TAG so the fragment manager can find it again.
        fragment.show(fragmentManager, SideMenuFragment.TAG)
    }
}
