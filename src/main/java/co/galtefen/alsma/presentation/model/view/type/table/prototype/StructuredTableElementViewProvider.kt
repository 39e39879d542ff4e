/*
 * Turns one table layout element into an Android view wrapped in a styled frame. Elements with no
 * paramId that are not group items become empty Space placeholders. Every other element goes
 * through an IElementViewFactory, either passed in or built from a field model provider. Group
 * item views get a child form entity for each sub-item, and loadable views get the provider's
 * parameters and view type. The view is then put into VIEW state in the current language when one
 * is set. It is placed in a frame with gravity taken from its alignment styles, and the frame
 * takes the element's border and background styles.
 */
package co.galtefen.alsma.presentation.model.view.type.table.prototype

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Space

import co.galtefen.alsma.data.AlsmSDK
import co.galtefen.alsma.data.model.ViewState
import co.galtefen.alsma.data.model.form.style.ad.BackgroundColor
import co.galtefen.alsma.data.model.form.style.ad.TextAlign
import co.galtefen.alsma.data.model.form.style.general.BorderDecoration
import co.galtefen.alsma.data.model.form.style.general.HAlignStyle
import co.galtefen.alsma.data.model.form.style.general.VAlignStyle
import co.galtefen.alsma.data.model.form.style.inversion.IBorderDecoration
import co.galtefen.alsma.data.model.form.style.inversion.IColorable
import co.galtefen.alsma.data.model.view.type.IViewType
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.data.models.ui_texts.LangsEntity
import co.galtefen.alsma.presentation.ScreenComponent
import co.galtefen.alsma.presentation.fragment.universal.form.FormView
import co.galtefen.alsma.presentation.fragment.universal.form.GroupItemFormView
import co.galtefen.alsma.presentation.fragment.universal.form.ILoadableView
import co.galtefen.alsma.presentation.model.view.type.table.ITableLayoutElement
import co.galtefen.alsma.presentation.router.IExplorableRouter
import co.galtefen.alsma.presentation.view.StyleableFrameLayout
import co.galtefen.alsma.utils.Utils

import com.annimon.stream.Optional

class StructuredTableElementViewProvider : IElementViewProvider {
    private val elementViewFactory: IElementViewFactory
    private val viewType: IViewType<*>
    private val parameters: Parameters

    constructor(elementViewFactory: IElementViewFactory, viewType: IViewType<*>, parameters: Parameters) {
        this.elementViewFactory = elementViewFactory
        this.viewType = viewType
        this.parameters = parameters
    }

    constructor(fieldModelProvider: IFieldModelProvider, screenComponent: ScreenComponent?,
                router: IExplorableRouter?, viewType: IViewType<*>, parameters: Parameters) {
        // A null second argument is passed to ElementViewFactory as is.
        this.elementViewFactory = ElementViewFactory(fieldModelProvider, null, screenComponent, router)
        this.viewType = viewType
        this.parameters = parameters
    }

    override fun provideElementView(element: ITableLayoutElement, parent: ViewGroup?): View {
        if (element.paramId == null && element.viewTypeSn != "group_item") {
            // The placeholder keeps the cell's slot but shows nothing; only "group_item" elements
            // may lack a paramId.
            return Space(parent?.context)
        }

        val view = elementViewFactory.createView(element)
        if (view is GroupItemFormView) {
            // Sub-items without a paramId are skipped, so a group may end up with fewer children
            // than items.
            if (element.items != null) {
                for (itemElement in element.items!!) {
                    if (itemElement.paramId != null) {
                        val itemFormView = elementViewFactory.createView(itemElement.paramId!!)

                        view.formEntity.addChild(itemFormView.formEntity)
                    }
                }
            }
        } else if (view is ILoadableView) {
            (view as ILoadableView).setParentParameters(parameters, viewType)
        }

        val currentLanguage = AlsmSDK.getInstance().currentLanguage
        // Date form views contribute their title view; any other view must be a
        // FormView.SingleView for this cast to succeed.
        val returnView = if (view is FormView.IDateFormView) (view as FormView.IDateFormView).titleView else (view as FormView.SingleView).getView(parent)
        // With no current language set, the view keeps its default language and state.
        currentLanguage.ifPresent { langsEntity ->
            val withData = LangsEntity(langsEntity, true)
            view.setCurrentLangsEntity(Optional.of(withData))
            view.setState(ViewState.VIEW)
        }

        // From here on, parent must not be null, since its context builds the wrapper frame.
        val frameLayout = StyleableFrameLayout(parent!!.context)
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val stylesHAlign = view.getModel().getStyle(HAlignStyle::class.java).orElse(null)
        val stylesVAlign = view.getModel().getStyle(VAlignStyle::class.java).orElse(null)

        // A missing alignment style leaves that axis null, and the null is passed into
        // TextAlign.Align.
        var hAlign: TextAlign.HorAlign? = null
        var vAlign: TextAlign.VerAlign? = null
        if (stylesHAlign != null) {
            hAlign = stylesHAlign.value
        }
        if (stylesVAlign != null) {
            vAlign = stylesVAlign.value
        }

        layoutParams.gravity = TextAlign.Align(hAlign, vAlign).gravity
        frameLayout.addView(returnView, layoutParams)
        frameLayout.id = Utils.generateViewId()
        // The tag holds the FormView, so code holding only the frame can reach the form view
        // behind it.
        frameLayout.tag = view
        val styles = element.styles
        // Only border and background styles apply here; other element styles are ignored. Both
        // casts rely on StyleableFrameLayout implementing IBorderDecoration and IColorable.
        for (style in styles) {
            if (style is BorderDecoration) {
                style.applyStyle(frameLayout as IBorderDecoration)
            } else if (style is BackgroundColor) {
                style.applyStyle(frameLayout as IColorable)
            }
        }
        return frameLayout
    }
}
