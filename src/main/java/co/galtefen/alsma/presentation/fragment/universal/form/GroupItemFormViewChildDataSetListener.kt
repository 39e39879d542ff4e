/*
 * Keeps a group child row in step with its entity's data by reacting each time that data is set.
 * The group is shown first, and then the row is updated according to the form view and binding
 * pair it holds. A radio control with a group item binding finds the selected option and shows its
 * title and value. An action button or text view hands the model to the group's
 * handleFittingTypeAndProperty. A null model hides the row in every handled pairing, and for a
 * radio control it also clears the selection.
 */
package co.galtefen.alsma.presentation.fragment.universal.form

import android.view.View
import androidx.databinding.ViewDataBinding
import co.galtefen.alsma.data.model.form.data.model.StringFormDataModel
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel
import co.galtefen.alsma.data.model.form.data.model.multilangual.TextLocaleFormDataModel
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity
import co.galtefen.alsma.presentation.fragment.universal.form.person.RadioControlFormView
import co.galtefen.databinding.FormItemGroupItemBinding
import co.galtefen.databinding.FormViewTextBinding
import co.galtefen.databinding.GroupActionButtonBinding

class GroupItemFormViewChildDataSetListener(private val formView: FormView,
                                                        private val childBinding: ViewDataBinding,
                                                        private val childEntity: FormEntity,
                                                        private val groupItemFormView: GroupItemFormView)
    : FormEntity.OnDataSetListener {

    /**
     * The group container is made visible on every data set, even when the model is null and the
     * child row is hidden.
     */
    override fun onDataSet(model: IFormDataModel?) {
        groupItemFormView.binding?.root?.visibility = View.VISIBLE
        // Only three formView and binding pairings are handled; any other pairing leaves the child
        // binding untouched.
        if (formView is RadioControlFormView && childBinding is FormItemGroupItemBinding) {
            // A non-null model that is not a StringFormDataModel falls through every branch here
            // and changes nothing.
            if (model == null) {
                (childBinding as FormItemGroupItemBinding).root.visibility = View.GONE
                (formView as RadioControlFormView).currentSelectedFormField = null
            } else if (model is StringFormDataModel) {
                // A string value is matched against the dataName of each child entity's model to
                // find which option is selected.
                val selectedId = model.value
                val children = childEntity.childFormEntities
                // With no child entities, or none whose model's dataName equals the value, nothing
                // changes: the row keeps its visibility and the selection stays as it was.
                if (children != null && children.isNotEmpty()) {
                    // Example: for the value "b" and children whose models have dataName "a" and
                    // "b", the second child's model is chosen; if dataNames repeat, firstOrNull
                    // takes the first match.
                    val selectedComplexModel =
                            children
                                    .map { it.model }
                                    .firstOrNull { (it.dataName == selectedId) }
                    // The match is compared by the id of the option's realModel, and that
                    // realModel is also what gets stored as the current field.
                    if (selectedComplexModel != null) {
                        // Reselecting the same option returns early, so the title and value are
                        // not rebound and the row keeps its current visibility.
                        if ((formView as RadioControlFormView).currentSelectedFormField != null &&
                                (formView as RadioControlFormView).currentSelectedFormField!!.id == selectedComplexModel.realModel.id) {
                            return
                        }
                        (formView as RadioControlFormView).currentSelectedFormField = selectedComplexModel.realModel


                        // The row is shown before its title and value are set, and only when a
                        // matching child option exists.
                        childBinding.root.visibility = View.VISIBLE
                        (childBinding as FormItemGroupItemBinding).setTitle(childEntity.model.name)
                        (childBinding as FormItemGroupItemBinding).setValue(selectedComplexModel.name)
                    }
                }
            }
        } else if (formView is ActivityButtonView && childBinding is GroupActionButtonBinding) {
            // As in the radio case, a non-null model of another type leaves the button row as it
            // was.
            if (model == null) {
                (childBinding as GroupActionButtonBinding).root.visibility = View.GONE
            } else if (model is StringFormDataModel) {
                // The model is non-null here because the null case was handled above.
                groupItemFormView.handleFittingTypeAndProperty(childBinding, (model as StringFormDataModel?)!!)
            }
        } else if (formView is TextFormView && childBinding is FormViewTextBinding) {
            // Only a TextLocaleFormDataModel is bound; other non-null models leave the text row
            // untouched.
            if (model == null) {
                (childBinding as FormViewTextBinding).root.visibility = View.GONE
            } else if (model is TextLocaleFormDataModel) {
                // The text view binds the localized value without extra styles before the group
                // applies its fitting type and property.
                formView.bind((model as TextLocaleFormDataModel?)!!, null)
                groupItemFormView.handleFittingTypeAndProperty(childBinding, (model as TextLocaleFormDataModel?)!!)
            }
        }
    }

}
