/*
 * Tells, for each box side, whether a border there spans the width or the height.
 */
package co.galtefen.alsma.data.model.form.style

/**
 * A side of a box, as margin, padding and border styles name it ("left:8px"). A border on the top
 * or bottom spans the width; one on the left or right spans the height.
 */
enum class Position(private val fillWidth: Boolean, private val fillHeight: Boolean) {
    /**
     * Exactly one of the two flags is true for each side.
     */
    LEFT(false, true), TOP(true, false), RIGHT(false, true), BOTTOM(true, false);

    fun isFillWidth(): Boolean = fillWidth

    fun isFillHeight(): Boolean = fillHeight
}
