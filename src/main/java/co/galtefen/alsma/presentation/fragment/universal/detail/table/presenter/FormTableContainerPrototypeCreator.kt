/*
 * Keeps one TableElementsContainer per spObjectType, each given a FormTableContainerLayoutCreator
 * backed by a FormTableElementViewProvider over the shared form view provider. The superclass
 * takes the screen component, fragment, view type and parameters from the presenter's fragment.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter

import co.galtefen.alsma.presentation.model.view.type.table.TableParam
import co.galtefen.alsma.presentation.model.view.type.table.prototype.ContainerPrototypeCreator
import co.galtefen.alsma.presentation.model.view.type.table.prototype.TableElementsContainer

/**
 * The !! operators throw during construction if the fragment's view type or parameters are null.
 */
class FormTableContainerPrototypeCreator(private val formViewProvider: IFormViewProvider, private val tableFormPresenter: TableFormPresenter) : ContainerPrototypeCreator(
    formViewProvider, tableFormPresenter.fragment.screenComponent, tableFormPresenter.fragment, tableFormPresenter.fragment.mViewType!!, tableFormPresenter.fragment.parameters!!) {
    private val containers = HashMap<String, TableElementsContainer>()

    override fun provideContainer(param: TableParam): TableElementsContainer {
        // A later param with an already-seen spObjectType gets the cached container, which still
        // holds the first param.
        var container = containers[param.spObjectType]

        if (container == null) {
            container = TableElementsContainer(
                    param,
                    FormTableContainerLayoutCreator(
                            FormTableElementViewProvider(formViewProvider)
                    )
            )

            containers[param.spObjectType] = container
        }

        return container
    }
}
