/*
 * Contract for a target that takes a gravity value as an Int.
 */
package co.galtefen.alsma.data.model.form.style.inversion

interface IGravityStyleable : IModularStyles {
    fun applyGravity(gravity: Int)
}
