/*
 * Declares an image style type that adds no members to IStyle.
 */
package co.galtefen.alsma.data.model.form.style.image

import co.galtefen.alsma.data.model.form.style.IStyle

class ImageFillStyle : IStyle
