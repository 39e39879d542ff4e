/*
 * Sets the gravity of the container root, which must be a LinearLayout, or the cast throws a
 * ClassCastException.
 */
package co.galtefen.alsma.presentation.fragment.universal.form

import android.view.View
import android.widget.LinearLayout
import co.galtefen.alsma.data.model.form.style.inversion.IGravityStyleable

class CreateActionButtonGravity(private val containerRoot: View) : IGravityStyleable {
    override fun applyGravity(gravity: Int) {
        (containerRoot as LinearLayout).gravity = gravity
    }
}
