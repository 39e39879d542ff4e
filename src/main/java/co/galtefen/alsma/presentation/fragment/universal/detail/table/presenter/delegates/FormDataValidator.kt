/*
 * Checks a table form's views and reports the first problem found in an alert dialog. validate can
 * first run the mandatory scan, which walks the top form views and the nested child forms and
 * picks the first mandatory field with no data. It then asks each view that can validate itself
 * for an error message. Both checks use the FormViewHandler and NestedChildrenDelegate supplied by
 * the presenter, which are looked up lazily on first use.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import co.galtefen.alsma.data.model.ViewState
import co.galtefen.alsma.data.model.form.data.model.StringFormDataModel
import co.galtefen.alsma.data.model.form.field.IFormFieldModel
import co.galtefen.alsma.data.resources.IStringResources
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.FormToolbarDelegate
import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.TableFormPresenter
import co.galtefen.alsma.presentation.fragment.universal.form.FileFormView
import co.galtefen.alsma.presentation.fragment.universal.form.FormView
import co.galtefen.alsma.presentation.fragment.universal.form.IValidateFormVew
import co.galtefen.alsma.presentation.fragment.universal.form.ImageFormView
import co.galtefen.alsma.presentation.fragment.universal.form.NestedViewFormView
import co.galtefen.alsma.presentation.resources.SR

class FormDataValidator(presenter: TableFormPresenter) : BaseFormPresenterDelegate(presenter) {
    private val stringResources:IStringResources = presenter.stringResources
    /**
     * Looked up on first use rather than at construction. The !! throws if the presenter holds no
     * FormViewHandler at that point.
     */
    private val formViewHandler:FormViewHandler by lazy {
        presenter.getDelegate(FormViewHandler::class.java)!!
    }
    private val nestedChildrenDelegate: NestedChildrenDelegate by lazy {
        presenter.getDelegate(NestedChildrenDelegate::class.java)!!
    }

    /**
     * Returns true when a mandatory field is empty or a view reports an error, after showing
     * the alert. Otherwise it returns false.
     */
    fun validate(isMandatory: Boolean): Boolean {
        if (isMandatory) {
            // validateMandatory yields true or null, so the call ends here only when an empty
            // field is found. Null lets the per-view checks run.
            validateMandatory()?.let { return it }
        }
        // Stops at the first view that reports a validation error
        for (v in formViewHandler.getViewsOfType(IValidateFormVew::class.java)) {
            // The result is an optional message. When it is present, the view failed and its text
            // becomes the dialog message.
            val oldOptionalError = v.validate(isMandatory)
            if (oldOptionalError.isPresent) {
                AlertDialog.Builder(presenter.context)
                    .setMessage(oldOptionalError.get())
                    .setPositiveButton(stringResources.getString(SR.ok_btn_text), FormDataValidatorDialogDismissListener)
                    .show()
                return true
            }
        }
        return false
    }

    /**
     * Never returns false. It returns true after showing the alert for the first empty mandatory
     * field, and null when none is empty.
     */
    private fun validateMandatory(): Boolean? {
        getEmptyMandatoryField()?.let {
            presenter.cancelProgress()
            AlertDialog.Builder(presenter.context)
                .setMessage(
                    stringResources.getString(
                        SR.mandatory_field_text,
                        it.name
                    )
                )
                .setPositiveButton(
                    stringResources.getString(SR.ok_btn_text),
                    DialogInterface.OnClickListener { di, _ -> di.dismiss() }
                )
                .show()
            return true
        }
        return null
    }

    fun getEmptyMandatoryField(): IFormFieldModel? {
        // Fields are checked in the order the handler lists its top views, and the first empty one
        // is returned.
        for (formView in formViewHandler.topFormViews) {
            var submitData: Any? = if (formView is FormView.HasSubmitData) (formView as FormView.HasSubmitData).getSubmitData() else null
            // In VIEW state with at least one forced editable field, a view with multiple submit
            // data counts as empty even when its field is not mandatory.
            if (presenter.viewState == ViewState.VIEW
                && !formViewHandler.getForcedEditableFields().isEmpty()
                && formView is FormView.HasMultipleSubmitData
            ) {
                submitData = (formView as FormView.HasMultipleSubmitData).getSubmitData()
                if (isEntityNullOrMap(submitData)) return formView.getModel() as IFormFieldModel
            }
            if (formView is FormView.HasMultipleSubmitData
                && formView.getModel().isMandatory
            ) {
                submitData = (formView as FormView.HasMultipleSubmitData).getSubmitData()
                if (isEntityNullOrMap(submitData)) return formView.getModel() as IFormFieldModel
            }
            // An image field is reported here only when it is mandatory, has no file path, and has
            // submit data that exists but holds nothing. Otherwise it still reaches the general
            // mandatory check below.
            if (formView is ImageFormView) {
                val filePath = (formView as ImageFormView).getFilePath()
                val data = formView.getSubmitData()
                if (filePath.isNullOrEmpty()
                    && data != null && !data.hasData()
                    && (formView as ImageFormView).getModel().isMandatory) return formView.getModel() as IFormFieldModel
            }
            if (formView is FileFormView) {
                val fileUrl = (formView as FileFormView).getFileUrl()
                val data = formView.getSubmitData()
                if (fileUrl.isNullOrEmpty() && data != null && !data.hasData() && (formView as FileFormView).getModel().isMandatory)
                    return formView.getModel() as IFormFieldModel
            }
            // The mandatory toolbar field of a nested child form that holds no data is returned.
            // The scan repeats for each top view, but the first match always returns.
            if (!nestedChildrenDelegate.nestedChildren.isEmpty()) {
                for (form in nestedChildrenDelegate.nestedChildren) {
                    var model: IFormFieldModel? = null
                    form.getDelegate(FormToolbarDelegate::class.java)
                        .map { formToolbarDelegate: FormToolbarDelegate -> formToolbarDelegate.formFieldModel }
                        .ifPresent { formFieldModel ->
                            if (formFieldModel.isMandatory && form.isEmpty()) model = formFieldModel
                        }
                    if (model != null) return model
                }
            }
            // File and nested views skip the general null or empty string test that follows.
            if (formView is FileFormView
                || formView is NestedViewFormView
            ) continue
            if (formView.getModel().isMandatory) {
                // submitData is the single submit data read above or, for multi-data views, the
                // value read again there. A StringFormDataModel whose value is null or empty also
                // counts as empty.
                var emptyData = submitData == null
                if (submitData is StringFormDataModel) {
                    val value = submitData.getValue()
                    if (value.isNullOrEmpty()) emptyData = true
                }
                if (emptyData) return formView.getModel() as IFormFieldModel
            }
        }
        // Null means no checked field is missing mandatory data. With no top views, the nested
        // children are not scanned either.
        return null
    }

    /**
     * Non-null values that are not maps, and maps with entries, give false. For example, null and
     * emptyMap() give true, while mapOf("a" to 1) and a plain string give false.
     */
    private fun isEntityNullOrMap(entity: Any?): Boolean {
        if (entity != null) if (entity is Map<*, *>) {
            if (!(entity).isEmpty()) return false
        } else return false
        return true
    }

}
