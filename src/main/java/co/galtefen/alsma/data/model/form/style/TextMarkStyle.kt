package co.galtefen.alsma.data.model.form.style

class TextMarkStyle(private val value: String?) : IStyle, TextFormatter {

    /**
     * Formats the text according to the style
     *
     * @param text The text to be formatted
     * @return The formatted text based on the style, or the original text if the style is unknown
     */
    override fun formatTextToStyle(text: String): String {
        // A null value leaves the text unchanged.
        if (value == null)
            return text

        var position: String
        var sign: String
        value.split(":").let {
            position = it[0]
            // The value needs a colon, or index 1 throws; "left:*" turns "Name" into "* Name".
            sign = it[1]
        }

        return when (position) {
            "left" -> {
                "$sign $text"
            }
            "right" -> {
                "$text $sign"
            }
            else -> {
                text
            }
        }
    }
}
