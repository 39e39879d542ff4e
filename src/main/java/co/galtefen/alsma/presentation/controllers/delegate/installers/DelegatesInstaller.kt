/*
 * Builds the set of presenter delegates for a list screen and registers them on a BasePresenter in
 * one pass. installDelegates adds a fixed group of delegates first, then adds more depending on
 * whether the configuration is nested, the initial search string, the view type's styles and
 * symbolic name, and the view state. Subclasses can swap the toolbar, add and apply delegates
 * through the protected provide hooks. The two style helpers turn the view type's style list into
 * conditional registrations.
 */
package co.galtefen.alsma.presentation.controllers.delegate.installers

import android.content.Context

import co.galtefen.alsma.data.model.ViewState
import co.galtefen.alsma.data.model.form.field.IFormFieldModel
import co.galtefen.alsma.data.model.form.style.IStyle
import co.galtefen.alsma.data.model.form.style.ListItemOpenStyle
import co.galtefen.alsma.data.model.form.style.RefreshStyle
import co.galtefen.alsma.data.model.form.style.ReloadStyle
import co.galtefen.alsma.data.model.form.style.SocialNetworkStyle
import co.galtefen.alsma.data.model.view.type.BaseViewType
import co.galtefen.alsma.data.model.view.type.IDeletePickerViewType
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.data.response.base.BaseExploreResponse
import co.galtefen.alsma.presentation.controllers.BasePresenter
import co.galtefen.alsma.presentation.controllers.delegate.action.ItemChangedCallbackDelegate
import co.galtefen.alsma.presentation.controllers.delegate.action.SubmitCalendarActivityDelegate
import co.galtefen.alsma.presentation.controllers.delegate.add.AddActionDelegate
import co.galtefen.alsma.presentation.controllers.delegate.add.IAddActionDelegate
import co.galtefen.alsma.presentation.controllers.delegate.apply.IApplyDelegate
import co.galtefen.alsma.presentation.controllers.delegate.apply.ListAddApplyDelegate
import co.galtefen.alsma.presentation.controllers.delegate.data.ListDataFirstAppearAnimationDelegate
import co.galtefen.alsma.presentation.controllers.delegate.filter.FilterDelegate
import co.galtefen.alsma.presentation.controllers.delegate.listeners.ClickSetupDelegate
import co.galtefen.alsma.presentation.controllers.delegate.listeners.LongClickSetupDelegate
import co.galtefen.alsma.presentation.controllers.delegate.listeners.OnEmptyListListener
import co.galtefen.alsma.presentation.controllers.delegate.listeners.PickSetupDelegate
import co.galtefen.alsma.presentation.controllers.delegate.map.ShowItemsMapDelegate
import co.galtefen.alsma.presentation.controllers.delegate.pick.MultiplePickChangeDelegate
import co.galtefen.alsma.presentation.controllers.delegate.pick.SinglePickChangeDelegate
import co.galtefen.alsma.presentation.controllers.delegate.search.InitialSearchDelegate
import co.galtefen.alsma.presentation.controllers.delegate.search.QrSearchDelegate
import co.galtefen.alsma.presentation.controllers.delegate.search.SearchActionDelegateImpl
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.EditableListToolbarDelegate
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.IToolbarDelegate
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.SelectToolbarDelegate
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.ViewToolbarDelegate
import co.galtefen.alsma.presentation.controllers.delegate.action.RefreshOnBackActionDelegate
import co.galtefen.alsma.presentation.controllers.delegate.action.ListItemOpenDelegate
import co.galtefen.alsma.presentation.controllers.delegate.load.ReloadDelegate
import co.galtefen.alsma.presentation.fragment.content.configuration.BaseConfiguration
import co.galtefen.alsma.utils.PrimitivesHelper

import rx.SingleSubscriber

/**
 * R is the result type of the optional subscriber and D the element type of the excluded and
 * preselected lists.
 */
open class DelegatesInstaller<R, D> {

    /**
     * Holds the form field model from the most recent installDelegates call and stays null until
     * then or when none is passed; only this class can set it, subclasses can read it.
     */
    protected var formFieldModel: IFormFieldModel? = null
        private set

    open fun installDelegates(
        presenter: BasePresenter,
        context: Context,
        viewType: BaseViewType<out BaseExploreResponse<*>>,
        parameters: Parameters,
        configuration: BaseConfiguration,
        subscriber: SingleSubscriber<R>? = null,
        excluded: List<D>? = null,
        preselected: List<D>? = null,
        minimum: Int? = null,
        formFieldModel: IFormFieldModel? = null,
    ) {

        // Stored before any provide hook runs, so overriding hooks can already read the new value.
        this.formFieldModel = formFieldModel

        presenter.addDelegate(provideToolbarDelegate(parameters, viewType, minimum))
        presenter.addDelegate(provideAddDelegate(parameters, viewType))
        presenter.addDelegate(ListDataFirstAppearAnimationDelegate(10))
        presenter.addDelegate(FilterDelegate(viewType))
        presenter.addDelegate(ShowItemsMapDelegate())
        presenter.addDelegate(SearchActionDelegateImpl())
        presenter.addDelegate(ClickSetupDelegate())
        presenter.addDelegate(SubmitCalendarActivityDelegate())
        presenter.addDelegate(ItemChangedCallbackDelegate())
        presenter.addDelegate(QrSearchDelegate())

        // Empty-list handling is registered only for screens whose configuration is not nested.
        if (!configuration.isNested)
            presenter.addDelegate(OnEmptyListListener())

        // Registered only when the parameters carry a non-null initial search string, which is
        // handed to the delegate as is.
        parameters.initialSearchString?.let { presenter.addDelegate(InitialSearchDelegate(it)) }

        // Registered at most once, and only if the view type has a RefreshStyle among its styles.
        doOnAvailableStyle(viewType, { presenter.addDelegate(RefreshOnBackActionDelegate()) }, RefreshStyle::class.java)

        // List style
        doOnAvailableStyle(viewType, { presenter.addDelegate(ListItemOpenDelegate()) }, ListItemOpenStyle::class.java)

        // если список это чаты то навешиваем лонг-клик
        if (viewType.viewSymbolicName == "chat_contacts") presenter.addDelegate(LongClickSetupDelegate())

        // The first ReloadStyle's value goes through PrimitivesHelper.toLongOrNull before reaching
        // ReloadDelegate; with no ReloadStyle nothing is added.
        doOnAvailableStyle(viewType, { presenter.addDelegate(ReloadDelegate(PrimitivesHelper.toLongOrNull(it.value))) }, ReloadStyle::class.java)


        // Picking delegates apply only in ADD state: the apply delegate, then a multiple or single
        // pick delegate chosen by isMultiSelectable, then pick setup.
        if (parameters.viewState === ViewState.ADD) {
            presenter.addDelegate(provideApplyDelegate())
            presenter.addDelegate(
                if (viewType.isMultiSelectable)
                    MultiplePickChangeDelegate(null)
                else
                    SinglePickChangeDelegate(null))
            presenter.addDelegate(PickSetupDelegate())
        }
    }

    /**
     * EDIT and ADD states always get SelectToolbarDelegate(1) and return before styles are read.
     * For other states, a view type with a SocialNetworkStyle gets reactions = true, and the
     * editable toolbar is used only when the type can contain edits and also implements
     * IDeletePickerViewType.
     */
    protected open fun provideToolbarDelegate(
        parameters: Parameters,
        viewType: BaseViewType<out BaseExploreResponse<*>>,
        minimum: Int?
    ): IToolbarDelegate {
        when (parameters.viewState) {
            ViewState.EDIT,
            ViewState.ADD -> return SelectToolbarDelegate(1)
            else -> {}
        }

        // True when at least one style is a SocialNetworkStyle; other styles do not affect it.
        val reactions = viewType.styles.firstOrNull { it is SocialNetworkStyle } != null

        // The is-check smart-casts viewType so it can be passed to EditableListToolbarDelegate; if
        // canContainEdit holds but the interface is missing, the view toolbar is used.
        return if (viewType.canContainEdit() && viewType is IDeletePickerViewType<*>) {
            EditableListToolbarDelegate(reactions, viewType)
        } else {
            ViewToolbarDelegate(reactions)
        }
    }

    /**
     * The default ignores parameters and builds the add delegate from the view type's
     * newableViewId.
     */
    protected open fun provideAddDelegate(
        parameters: Parameters,
        viewType: BaseViewType<out BaseExploreResponse<*>>
    ): IAddActionDelegate? {
        return AddActionDelegate(viewType.newableViewId)
    }

    /**
     * Called only from the ADD branch of installDelegates, so overrides matter only for that
     * state.
     */
    protected open fun provideApplyDelegate(): IApplyDelegate? {
        return ListAddApplyDelegate(false)
    }

    /**
     * Keeps styles whose runtime class matches clazz, including subclasses, and runs action on the
     * first match only; with no match, or an empty style list, action never runs.
     */
    protected fun <T : IStyle> doOnAvailableStyle(viewType: BaseViewType<out BaseExploreResponse<*>>, action: (T) -> Unit, clazz: Class<T>) {
        viewType.styles.filter(clazz::isInstance).map { clazz.cast(it) as T }.firstOrNull()?.apply { action.invoke(this) }
    }

    /**
     * Same matching as doOnAvailableStyle, but action runs once for every matching style, in list
     * order.
     */
    protected fun <T : IStyle> doOnAvailableStyles(viewType: BaseViewType<out BaseExploreResponse<*>>, action: (T) -> Unit, clazz: Class<T>) {
        viewType.styles.filter(clazz::isInstance).map { clazz.cast(it) as T }.forEach { action.invoke(it) }
    }
}
