/*
 * Holds one side and its size for a margin or padding.
 */
package co.galtefen.alsma.data.model.form.style

/**
 * One "side:Npx" entry of a margin or padding style; either part may be missing.
 */
class Margin {
    var value: Int? = null
    var position: Position? = null
}
