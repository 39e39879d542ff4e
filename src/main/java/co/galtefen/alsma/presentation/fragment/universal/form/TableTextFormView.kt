/*
 * Table variant of the text form view that removes spacing. The title layout loses its padding,
 * the title image and title text lose their start margins, the root keeps only its horizontal
 * padding, and the text loses all padding. After each setText the title background is set to
 * transparent.
 */
package co.galtefen.alsma.presentation.fragment.universal.form

import android.content.Context
import android.view.ViewGroup

import co.galtefen.alsma.data.model.form.data.model.multilangual.TextLocaleFormDataModel
import co.galtefen.alsma.presentation.fragment.universal.detail.FormViewProvider
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity

class TableTextFormView(field: FormEntity, context: Context, formViewProvider: FormViewProvider) : TextFormView(field, context,formViewProvider)
{
	override fun applyMarginsAndPaddingForTitle()
	{
		// If there is no title binding, the title is left as it is.
		mTitleBinding?.apply {


			titleLayout?.setPadding(0, 0, 0, 0)

			(image?.layoutParams as ViewGroup.MarginLayoutParams).apply {
				marginStart = 0
				image?.layoutParams = this
			}
			(title?.layoutParams as ViewGroup.MarginLayoutParams).apply {
				marginStart = 0
				title?.layoutParams = this
			}
		}
	}
	
	override fun applyMarginsAndPaddings()
	{
		// Only vertical padding is removed; start and end padding are kept.
		mRoot.setPaddingRelative(mRoot.paddingStart, 0, mRoot.paddingEnd, 0)
		mText.setPaddingRelative(0, 0, 0, 0)
	}
	
	override fun setText(localeDataModel: TextLocaleFormDataModel?)
	{
		super.setText(localeDataModel)
		mTitleBinding?.apply {

			// Colour 0 is fully transparent. It is applied after super.setText, so it holds after
			// each text update.
			titleLayout?.setBackgroundColor(0)
		}
	}
}
