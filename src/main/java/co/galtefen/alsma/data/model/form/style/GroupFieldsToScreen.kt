/*
 * Style type with no fields or methods; only its type distinguishes it.
 */
package co.galtefen.alsma.data.model.form.style

class GroupFieldsToScreen : IStyle
