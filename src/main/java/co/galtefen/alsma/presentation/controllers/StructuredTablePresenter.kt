/*
 * Presents a structured table as a ListPresenter. Both constructors store the screen component and
 * parent router, then run init. init builds the table element view factory over the view type and
 * reads the view-info interactor from the component. The onAttach overrides just forward to the
 * superclass.
 */
package co.galtefen.alsma.presentation.controllers

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import co.galtefen.alsma.data.model.view.type.IViewType
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.data.response.base.BaseExploreResponse
import co.galtefen.alsma.interactor.ViewInfoInteractor
import co.galtefen.alsma.presentation.ScreenComponent
import co.galtefen.alsma.presentation.controllers.table.TableElementViewFactory
import co.galtefen.alsma.presentation.model.view.type.table.StructuredTableViewType
import co.galtefen.alsma.presentation.model.view.type.table.prototype.IElementViewFactory
import co.galtefen.alsma.presentation.model.view.type.table.prototype.IFieldModelProvider
import co.galtefen.alsma.presentation.router.IExplorableRouter

class StructuredTablePresenter : ListPresenter {

    /**
     * Assigned in init, which both constructors call after the superclass constructor returns.
     */
    lateinit var elementViewFactory: IElementViewFactory
        private set
    /**
     * Stays null when no screen component is given, because init reads it through a safe call.
     */
    var viewInfoInteractor: ViewInfoInteractor? = null
        private set
    var screenComponent: ScreenComponent? = null
        private set
    /**
     * Keeps the constructor's parentRouter; the onAttach overloads pass their own router to the
     * superclass and leave this field unchanged.
     */
    var innerParentRouter: IExplorableRouter? = null
        private set

    constructor(
        screenComponent: ScreenComponent?,
        parentRouter: IExplorableRouter?,
        viewType: IViewType<out BaseExploreResponse<*>>?,
        parameters: Parameters?
    ) : super(viewType, parameters) {
        // Must be set before init, which reads the interactor from it.
        this.screenComponent = screenComponent
        innerParentRouter = parentRouter

        init()
    }

    /**
     * Same setup as the first constructor, but also hands the given adapter to the superclass.
     */
    constructor(
        screenComponent: ScreenComponent?,
        parentRouter: IExplorableRouter?,
        viewType: IViewType<out BaseExploreResponse<*>>?,
        parameters: Parameters?,
        adapter: RecyclerView.Adapter<*>?
    ) : super(viewType, parameters, adapter) {
        this.screenComponent = screenComponent
        innerParentRouter = parentRouter

        init()
    }

    private fun init() {
        // The view type must be a StructuredTableViewType; a null or different view type makes
        // this cast throw during construction.
        elementViewFactory =
            TableElementViewFactory(this, (viewType as StructuredTableViewType) as IFieldModelProvider, null)
        viewInfoInteractor = screenComponent?.viewInfoInteractor
    }

    override fun onAttach(
        context: Context,
        screenComponent: ScreenComponent,
        parentRouter: IExplorableRouter?
    ) {
        super.onAttach(context, screenComponent, parentRouter)
    }

    override fun onAttach(
        fragment: Fragment?,
        screenComponent: ScreenComponent?,
        parentRouter: IExplorableRouter?
    ) {
        super.onAttach(fragment, screenComponent, parentRouter)
    }
}
