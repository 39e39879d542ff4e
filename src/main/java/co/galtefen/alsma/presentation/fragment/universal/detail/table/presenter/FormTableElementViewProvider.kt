/*
 * Builds the Android view for one table layout element. Elements with no parameter become a blank
 * Space, grouped items are looked up by adItemId, and all others by paramId, each through the
 * injected IFormViewProvider. For a SingleView, the SDK's current language is set before the view
 * is built. Any ContainerBorderStyle entries are then applied when the view supports border
 * decoration.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter

import android.view.View
import android.view.ViewGroup
import android.widget.Space

import co.galtefen.alsma.data.AlsmSDK
import co.galtefen.alsma.data.model.form.style.GroupFieldsToScreen
import co.galtefen.alsma.data.model.form.style.IStyle
import co.galtefen.alsma.data.model.form.style.general.ContainerBorderStyle
import co.galtefen.alsma.data.model.form.style.inversion.IBorderDecoration
import co.galtefen.alsma.data.models.ui_texts.LangsEntity
import co.galtefen.alsma.presentation.fragment.universal.form.FormView
import co.galtefen.alsma.presentation.model.view.type.table.ITableLayoutElement
import co.galtefen.alsma.presentation.model.view.type.table.prototype.IElementViewProvider

import com.annimon.stream.Optional

class FormTableElementViewProvider(private val formViewProvider: IFormViewProvider) : IElementViewProvider {

    override fun provideElementView(element: ITableLayoutElement, parent: ViewGroup?): View? {
        // This placeholder case is the only path where parent may be null.
        if (element.paramId == null && element.viewTypeSn != "group_item" && element.styles.none { it is GroupFieldsToScreen }) {
            return Space(parent?.context)
        }
        // Both conditions must hold, so a group_item without GroupFieldsToScreen falls through to
        // the paramId lookup.
        if (element.viewTypeSn == "group_item" && element.styles.any { it is GroupFieldsToScreen }) {
            return element.adItemId!!.provideViewById(parent!!, element.styles)
        }

        // Requires a non-null paramId and parent here, or the assertions throw.
        return element.paramId!!.provideViewById(parent!!, element.styles)
    }

    private fun String.provideViewById(parent: ViewGroup, styles: List<IStyle>): View? {
        var view: View? = null
        // The receiver string is the form id, and the provider must return a view for it.
        val formView = formViewProvider.provideFormViewById(this)!!
        // Only SingleView yields a view; any other FormView leaves view null, so null is returned.
        when (formView) {
            is FormView.SingleView -> {

                // The language is set before getView, so the view is built in it; with no current
                // language the form is left as is.
                AlsmSDK.getInstance().currentLanguage.ifPresent { l ->
                    formView.setCurrentLangsEntity(Optional.of(LangsEntity(l, true)))
                }

                view = formView.getView(parent)
            }
        }

        (view as? IBorderDecoration)?.let { borderDecoration ->
            styles.filterIsInstance(ContainerBorderStyle::class.java).forEach {
                it.applyStyle(borderDecoration)
            }
        }

        return view
    }

}
