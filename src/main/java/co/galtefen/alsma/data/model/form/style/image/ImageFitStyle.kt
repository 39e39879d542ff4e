/*
 * Image style type with no members that also implements InheritableByChild.
 */
package co.galtefen.alsma.data.model.form.style.image

import co.galtefen.alsma.data.model.form.style.IStyle
import co.galtefen.alsma.data.model.form.style.InheritableByChild

class ImageFitStyle : IStyle, InheritableByChild
