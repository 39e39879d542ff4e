/*
 * Label style contract in which apply takes the target as IModularStyles, and each implementation
 * here casts it down to a narrower interface.
 */
package co.galtefen.alsma.data.model.form.style.label

import co.galtefen.alsma.data.model.form.style.IStyle
import co.galtefen.alsma.data.model.form.style.inversion.IModularStyles

interface ILabelStyle : IStyle {
    fun apply(modularStyle: IModularStyles)
}
