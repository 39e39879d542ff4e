/*
 * Extends IStyle with applyFormStyle, which receives an IModularStyles; FormBackgroundColor,
 * FormBorderColor and HideIconStyle implement it with an empty body.
 */
package co.galtefen.alsma.data.model.form.style.form

import co.galtefen.alsma.data.model.form.style.IStyle
import co.galtefen.alsma.data.model.form.style.inversion.IModularStyles

interface IFormStyle : IStyle{
    fun applyFormStyle(style: IModularStyles)
}
