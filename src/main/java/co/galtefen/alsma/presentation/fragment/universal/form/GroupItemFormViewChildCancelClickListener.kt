/*
 * Handles the cancel tap on a child row of a group form view. For a radio control it clears the
 * current selection and the child entity's data, then notifies the group's radio-change listener
 * and hides the row. The form view, child entity, child binding and owning group view are all
 * fixed at construction.
 */
package co.galtefen.alsma.presentation.fragment.universal.form

import android.view.View
import androidx.databinding.ViewDataBinding
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity
import co.galtefen.alsma.presentation.fragment.universal.form.person.RadioControlFormView
import co.galtefen.databinding.FormItemGroupItemBinding

/**
 * The child binding must be a FormItemGroupItemBinding, because onClick casts it to that type
 * unconditionally and any other binding throws a ClassCastException.
 */
class GroupItemFormViewChildCancelClickListener(private val formView: FormView,
                                                        private val childEntity: FormEntity,
                                                        private val childBinding: ViewDataBinding,
                                                        private val groupItemFormView: GroupItemFormView)
    : View.OnClickListener {
    /**
     * Clearing a radio selection drops both the selected field and the entity data, without
     * notifying data listeners, before the radio listener is told and the child row is hidden.
     */
    override fun onClick(v: View?) {
        val fv = formView
        if (fv is RadioControlFormView) {
            fv.currentSelectedFormField = null
            childEntity.setData(null, false)
        }
        // Listeners are notified before the row is hidden, so they see the cleared state first.
        groupItemFormView.formViewProvider.radioChangesListener.onChanged()
        (childBinding as FormItemGroupItemBinding).root.visibility = View.GONE
    }

}
