/*
 * Contract for a target that exposes a no-argument applyMonoStyle call.
 */
package co.galtefen.alsma.data.model.form.style.inversion

interface MonoSpaceStyleable : IModularStyles {
    fun applyMonoStyle()
}
