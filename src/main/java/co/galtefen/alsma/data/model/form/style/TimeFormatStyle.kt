/*
 * Holds a nullable string value; no parsing happens in this class.
 */
package co.galtefen.alsma.data.model.form.style

class TimeFormatStyle(val value: String?) : IStyle
