package co.galtefen.alsma.data.model.form.style

/**
 * Asks for the view to be reloaded periodically; the value is the period.
 */
class ReloadStyle(val value: String) : IStyle
