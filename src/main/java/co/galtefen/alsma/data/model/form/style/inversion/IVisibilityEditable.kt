/*
 * Contract for a target that receives a visibility value as an Int.
 */
package co.galtefen.alsma.data.model.form.style.inversion

interface IVisibilityEditable : IModularStyles {
    fun applyVisibility(visibility: Int)
}
