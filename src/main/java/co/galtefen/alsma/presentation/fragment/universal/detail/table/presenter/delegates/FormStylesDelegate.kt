/*
 * Builds the background drawable for the fragment's content holder. It starts as a white fill with
 * a zero-width white stroke, then walks the view type's styles: FormBackgroundColor replaces the
 * fill and FormBorderColor sets a border, each through an IColorable callback. A later style of
 * the same kind overrides an earlier one. If the view type or its styles are null, the white
 * defaults are kept.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

import co.galtefen.alsma.data.model.form.style.form.FormBackgroundColor
import co.galtefen.alsma.data.model.form.style.form.FormBorderColor
import co.galtefen.alsma.data.model.form.style.inversion.IColorable
import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.TableFormPresenter

class FormStylesDelegate(presenter: TableFormPresenter) : BaseFormPresenterDelegate(presenter) {

    fun applyStyles() {
        val contentHolderBackground = GradientDrawable()
        contentHolderBackground.setColor(Color.WHITE)
        // Zero width means no border shows unless a FormBorderColor style sets one.
        contentHolderBackground.setStroke(0, Color.WHITE)

        presenter.fragment.mViewType?.styles?.forEach {
            if (it is FormBackgroundColor) {
                it.applyStyle(object : IColorable {
                    override fun setColor(color: Int) {
                        contentHolderBackground.setColor(color)
                    }
                })
            } else if (it is FormBorderColor) {
                it.applyStyle(object : IColorable {
                    override fun setColor(color: Int) {
                        // The width is in pixels, so the border is always one pixel wide whatever
                        // color the style supplies.
                        contentHolderBackground.setStroke(1, color)
                    }
                })
            }
        }

        //set view
        presenter.fragment.layout?.contentHolder?.background = contentHolderBackground
    }
}
