/*
 * Table variant of the static text view that sets the text view's top and bottom margins to zero
 * and keeps its start and end margins.
 */
package co.galtefen.alsma.presentation.fragment.universal.form

import android.view.ViewGroup

import co.galtefen.alsma.data.model.ViewState
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity

class TableStaticTextFormView(model: FormEntity, viewState: ViewState) : StaticTextFormView(model, viewState) {
	
	override fun applyMarginsAndPaddings()
	{
		(mBinding.textView.layoutParams as ViewGroup.MarginLayoutParams).apply {

			topMargin = 0
			bottomMargin = 0
			// Assigning the params back makes the view lay itself out again with the changed
			// margins.
			mBinding.textView.layoutParams = this
		}
	}
}
