/*
 * applyRules reads a child's text through valueOf, hides the child when that text is null or
 * empty, and otherwise shows it. Only a FILL rule inside a LinearLayout then sets a layout weight:
 * 1 for EQUAL, or a weight from statisticShare for STATISTIC, which reads every model of the group
 * through the same valueOf. Nothing is kept between calls; each call changes only the given
 * child's visibility and layout params.
 */
package co.galtefen.alsma.presentation.view

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.ViewDataBinding

import co.galtefen.alsma.data.model.form.data.model.GroupFormDataModel
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel
import co.galtefen.alsma.data.model.form.data.model.StringFormDataModel
import co.galtefen.alsma.data.model.form.data.model.multilangual.TextLocaleFormDataModel
import co.galtefen.alsma.data.model.form.style.elements.ElementsFittingProperty
import co.galtefen.alsma.data.model.form.style.elements.ElementsFittingType

/**
 * Sizes one child of a group row by the group's fitting rules. With FILL the children share the
 * row of a linear container: EQUAL gives each the same part, STATISTIC gives each a part in
 * proportion to its own numeric value, so the row reads as one stacked bar. Other rules keep the
 * child's own size. A child without a value is hidden.
 */
object FittingApplyRulesHelper {

    fun applyRules(childBinding: ViewDataBinding,
                   container: ViewGroup,
                   fittingType: ElementsFittingType.FittingType?,
                   fittingProperty: ElementsFittingProperty.FittingProperty?,
                   data: IFormDataModel?,
                   groupData: GroupFormDataModel?) {
        val child = childBinding.root
        val value = valueOf(data)
        if (value.isNullOrEmpty()) {
            child.visibility = View.GONE
            return
        }
        // Set explicitly, since an earlier call may have hidden this child.
        child.visibility = View.VISIBLE

        // Non-FILL rules, or a container that is not a LinearLayout, leave the child visible at
        // its own size.
        if (fittingType != ElementsFittingType.FittingType.FILL || container !is LinearLayout) {
            return
        }
        val lp = child.layoutParams as? LinearLayout.LayoutParams ?: return
        // With no property, or any property other than these two, the method returns here and the
        // child keeps its own size.
        val weight = when (fittingProperty) {
            ElementsFittingProperty.FittingProperty.EQUAL -> 1f
            ElementsFittingProperty.FittingProperty.STATISTIC -> statisticShare(value, groupData)
            else -> return
        }
        // A statistic child with nothing to show takes no part of the row.
        if (weight <= 0f) {
            child.visibility = View.GONE
            return
        }
        lp.weight = weight
        // A zero size along the orientation lets the weight alone split the row; e.g. weights 0.75
        // and 0.25 split a horizontal row 3:1.
        if (container.orientation == LinearLayout.VERTICAL) {
            lp.height = 0
        } else {
            lp.width = 0
        }
        child.layoutParams = lp
    }

    /**
     * The child's value over the sum of the numeric values of the whole group, e.g. 30 of 30 + 10
     * gives 0.75; without group data the plain value is the weight.
     */
    private fun statisticShare(value: String, groupData: GroupFormDataModel?): Float {
        // A non-numeric value gives 0, which applyRules turns into a hidden child; a negative
        // value is hidden the same way.
        val own = value.toFloatOrNull() ?: return 0f
        // Non-numeric and non-positive group values are left out of the total.
        val total = groupData?.models?.values
                ?.mapNotNull { valueOf(it)?.toFloatOrNull() }
                ?.filter { it > 0f }
                ?.sum() ?: 0f
        return if (total > 0f) own / total else own
    }

    /**
     * For localized text, the first entry with a non-empty value is used.
     */
    private fun valueOf(data: IFormDataModel?): String? = when (data) {
        is StringFormDataModel -> data.value
        is TextLocaleFormDataModel -> data.value?.firstOrNull { !it.value.isNullOrEmpty() }?.value
        else -> null
    }
}
