/*
 * Keeps the inherited TextAlign behaviour unchanged and tags it as a title style.
 */
package co.galtefen.alsma.data.model.form.style.title

import co.galtefen.alsma.data.model.form.style.ad.TextAlign

class TitleTextAlign : TextAlign(), ITitleStyle
