/*
 * Contract for a target that receives a CaseStyle.Case via applyFontCaseStyle.
 */
package co.galtefen.alsma.data.model.form.style.inversion

import co.galtefen.alsma.data.model.form.style.text.CaseStyle

interface IFontCaseStyleable : IModularStyles {
    fun applyFontCaseStyle(fontCase: CaseStyle.Case)
}
