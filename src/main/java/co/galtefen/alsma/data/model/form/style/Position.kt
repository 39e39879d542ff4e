package co.galtefen.alsma.data.model.form.style

/**
 * A side of a box, as margin, padding and border styles name it ("left:8px").
 */
enum class Position {
    LEFT, TOP, RIGHT, BOTTOM
}
