/*
 * Contract for a target that receives a HorizontallyDullScroll style object through its applyStyle
 * method.
 */
package co.galtefen.alsma.data.model.form.style.inversion

import co.galtefen.alsma.data.model.form.style.list.HorizontallyDullScroll

interface IHorizontallyDullScrollable : IModularStyles {
    fun applyStyle(horizontallyDullScroll: HorizontallyDullScroll)
}
