/*
 * The editor reports its active formatting modes, an optional colour and undo/redo availability
 * through these calls.
 */
package co.galtefen.alsma.presentation.fragment.composer

interface IBigComposerCallBack {
    fun setActiveEditModes(editModeTypes: List<BigComposerEditModeType>?, color: Int? = null)
    fun setUndoBtnEnabled(isEnabled: Boolean)
    fun setRedoBtnEnabled(isEnabled: Boolean)
}
