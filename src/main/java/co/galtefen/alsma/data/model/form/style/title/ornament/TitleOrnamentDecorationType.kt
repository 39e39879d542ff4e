package co.galtefen.alsma.data.model.form.style.title.ornament

import co.galtefen.alsma.data.model.form.style.title.ITitleStyle

/**
 * Names the kind of ornament drawn with a title.
 */
class TitleOrnamentDecorationType(val value: String) : ITitleStyle, IOrnamentStyle
