/*
 * Builds and reuses a TableElementsContainer for each table object type. Each container gets a
 * TableContainerLayoutCreator over a StructuredTableElementViewProvider, built from whichever of
 * the two constructor inputs was supplied.
 */
package co.galtefen.alsma.presentation.model.view.type.table.prototype

import co.galtefen.alsma.data.model.view.type.IViewType
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.presentation.ScreenComponent
import co.galtefen.alsma.presentation.model.view.type.table.TableParam
import co.galtefen.alsma.presentation.router.IExplorableRouter

open class ContainerPrototypeCreator {
    /**
     * Keyed by spObjectType; every param with the same type, including all with a null type (read
     * as ""), gets the container built for the first such param.
     */
    private val containers = HashMap<String, TableElementsContainer>()
    private var elementViewFactory: IElementViewFactory? = null
    private val viewType: IViewType<*>
    private val parameters: Parameters
    private var fieldModelProvider: IFieldModelProvider? = null
    private var screenComponent: ScreenComponent? = null
    private var router: IExplorableRouter? = null

    /**
     * Factory path: the view provider uses this element view factory directly.
     */
    constructor(elementViewFactory: IElementViewFactory, viewType: IViewType<*>, parameters: Parameters) {
        this.elementViewFactory = elementViewFactory
        this.viewType = viewType
        this.parameters = parameters
    }

    /**
     * Field model path: the view provider builds its own factory from these inputs.
     */
    constructor(fieldModelProvider: IFieldModelProvider, screenComponent: ScreenComponent?,
                router: IExplorableRouter?, viewType: IViewType<*>, parameters: Parameters) {
        this.fieldModelProvider = fieldModelProvider
        this.screenComponent = screenComponent
        this.router = router
        this.viewType = viewType
        this.parameters = parameters
    }

    open fun provideContainer(param: TableParam): TableElementsContainer {
        var container = containers[param.spObjectType]

        if (container == null) {
            // The factory takes priority; otherwise the second constructor must have been used, so
            // fieldModelProvider is set.
            val elementViewProvider =
                    if (elementViewFactory != null)
                        StructuredTableElementViewProvider(elementViewFactory!!, viewType, parameters)
                    else
                        StructuredTableElementViewProvider(fieldModelProvider!!, screenComponent, router, viewType, parameters)

            val layoutCreator = TableContainerLayoutCreator(elementViewProvider)
            containers[param.spObjectType] = TableElementsContainer(param, layoutCreator).also { container = it }
        }

        return container!!
    }
}
