/*
 * Contract for a target that takes four nullable paddings in left, top, right, bottom order.
 */
package co.galtefen.alsma.data.model.form.style.inversion

interface IPaddingStyleable : IModularStyles {

    fun applyPadding(left: Int?, top: Int?, right: Int?, bottom: Int?)
}
