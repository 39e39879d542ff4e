/*
 * Adds one plain child view for each border edge to a container, colored with that edge's color
 * and placed by the container's own layout params.
 */
package co.galtefen.alsma.presentation.view.delegate

import android.view.View

import co.galtefen.alsma.data.model.form.style.general.BorderDecoration
import co.galtefen.alsma.presentation.view.IStyleableContainer

object BordersDelegate {

    fun applyBorderStyle(styleableContainer: IStyleableContainer, border: BorderDecoration) {
        val asViewGroup = styleableContainer.asViewGroup
        // Each call adds new views, so applying the same border twice adds every edge twice.
        border.borders?.forEach {

            val view = View(asViewGroup.context)
            view.setBackgroundColor(it.color)
            asViewGroup.addView(view, styleableContainer.provideLayoutParamsForBorder(it))

        }
    }
}
