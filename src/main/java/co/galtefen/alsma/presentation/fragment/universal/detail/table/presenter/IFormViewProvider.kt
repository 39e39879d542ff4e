/*
 * Contract for looking up form views by id for table elements, which also exposes a
 * FormViewProvider and accepts extra FormEntity values.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter

import co.galtefen.alsma.presentation.fragment.universal.detail.FormViewProvider
import co.galtefen.alsma.presentation.fragment.universal.form.FormView
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity
import co.galtefen.alsma.presentation.model.view.type.table.prototype.IFieldModelProvider

interface IFormViewProvider : IFieldModelProvider {
    fun provideFormViewProvider(): FormViewProvider
    /**
     * May return null, but FormTableElementViewProvider asserts non-null, so an unknown id throws
     * there.
     */
    fun provideFormViewById(id: String): FormView?
    fun addCustomFormEntity(formEntity: FormEntity)
}
