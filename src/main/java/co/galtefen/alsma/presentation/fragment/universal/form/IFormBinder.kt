/*
 * Contract for filling a form view from a data model plus extra styles, either of which may be
 * null.
 */
package co.galtefen.alsma.presentation.fragment.universal.form

import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel
import co.galtefen.alsma.data.model.form.style.IStyle

interface IFormBinder {
    fun bind(data: IFormDataModel?, additionalStyles: List<IStyle>?)
}
