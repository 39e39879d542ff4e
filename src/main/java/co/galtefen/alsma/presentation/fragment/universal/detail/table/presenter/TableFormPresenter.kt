/*
 * Coordinates a table-style form screen by building a fixed list of delegates in onInit and
 * routing lifecycle calls, connectivity changes, nested-child connections and activity results to
 * them. onInit must run before any other method, because it fills the lateinit collaborators and
 * the list that getDelegate searches by class. The lazily built formViewProvider joins the events,
 * data-provider and radio delegates with the fragment's screen component and router. Language
 * choices, view state and display type sit on the presenter as shared state for the delegates. A
 * QR scan result is written back into every text entity that shares the requesting field's data
 * name.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent

import co.galtefen.alsma.core.App
import co.galtefen.alsma.data.AlsmSDK
import co.galtefen.alsma.data.model.DisplayType
import co.galtefen.alsma.data.model.ViewState
import co.galtefen.alsma.data.model.form.data.model.TextFormDataModel
import co.galtefen.alsma.data.model.form.data.model.multilangual.StringMultilocaleDataContainer
import co.galtefen.alsma.data.model.form.data.model.multilangual.TextLocaleFormDataModel
import co.galtefen.alsma.data.model.form.field.FormFieldModel
import co.galtefen.alsma.data.models.device.ConnectionChange
import co.galtefen.alsma.data.models.ui_texts.LangsEntity
import co.galtefen.alsma.data.resources.IStringResources
import co.galtefen.alsma.interactor.FilesInteractor
import co.galtefen.alsma.interactor.ViewInfoInteractor
import co.galtefen.alsma.presentation.ScreenComponent
import co.galtefen.alsma.presentation.activity.QrScannerActivity
import co.galtefen.alsma.presentation.error.ErrorHandler
import co.galtefen.alsma.presentation.fragment.form.IFormDataProvider
import co.galtefen.alsma.presentation.fragment.form.IFormEventsHandler
import co.galtefen.alsma.presentation.fragment.universal.detail.FormViewProvider
import co.galtefen.alsma.presentation.fragment.universal.detail.TableFormViewProvider
import co.galtefen.alsma.presentation.fragment.universal.detail.table.TableFormViewFragment
import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates.AccessDelegate
import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates.AdsHandler
import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates.BaseFormPresenterDelegate
import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates.ExploreDataFetcherDelegate
import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates.FieldOptionsDelegate
import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates.FormDataProviderDelegate
import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates.FormDataValidator
import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates.FormEventsHandlerDelegate
import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates.FormStylesDelegate
import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates.FormTableLayoutHandler
import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates.FormViewHandler
import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates.NestedChildrenDelegate
import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates.RadioChangesDelegate
import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates.SubmitHandler
import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates.TableFormViewBinder
import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates.ToolbarDelegate
import co.galtefen.alsma.presentation.fragment.universal.form.FormView
import co.galtefen.alsma.presentation.router.IExplorableRouter
import co.galtefen.alsma.presentation.router.INestedChild

/**
 * Holds the fragment it drives, and every delegate gets this presenter as its owner.
 */
class TableFormPresenter(val fragment: TableFormViewFragment) {

    internal var languageEntities: MutableList<LangsEntity>? = null
    internal var mixedLangEntity: LangsEntity? = null
    /**
     * Selected language; getValue falls back to id -1 and QR results fall back to id 1 when this
     * is null.
     */
    internal var currentLangEntity: LangsEntity? = null
    internal lateinit var filesInteractor: FilesInteractor
    internal lateinit var stringResources: IStringResources
    internal lateinit var alsmSDK: AlsmSDK
    /**
     * Built on first access, so onInit must already have run: the casts and the !! on the radio
     * delegate throw when the delegate list lacks those types, and fragment.screenComponent must
     * be non-null by then.
     */
    internal val formViewProvider: FormViewProvider by lazy {
        TableFormViewProvider(
                getDelegate(FormEventsHandlerDelegate::class.java) as IFormEventsHandler,
                getDelegate(FormDataProviderDelegate::class.java) as IFormDataProvider,
                viewState,
                fragment.toolbarStyle,
                getDelegate(RadioChangesDelegate::class.java)!!,
                fragment.screenComponent!!,
                fragment as IExplorableRouter
        )
    }
    /**
     * Insertion order matters because getDelegate returns the first instance that matches, and
     * onDestroy and onConnectionChange visit delegates in this order.
     */
    private val delegates = mutableListOf<BaseFormPresenterDelegate>()
    /**
     * formViewProvider receives the value held at its first access, so later reassignments here do
     * not reach an already built provider.
     */
    var viewState = ViewState.VIEW
        private set
    internal var displayType = DisplayType.FORM_INIT


    internal lateinit var viewInfoInteractor: ViewInfoInteractor
    internal lateinit var errorHandler: ErrorHandler
    /**
     * Kept in its own field as well as in the list, so child connect and disconnect calls reach it
     * without a class lookup.
     */
    private lateinit var nestedChildrenDelegate: NestedChildrenDelegate

    /**
     * Must be called once, before onCreate, with the component that supplies the interactors and
     * error handler.
     */
    fun onInit(screenComponent: ScreenComponent) {
        viewInfoInteractor = screenComponent.viewInfoInteractor
        filesInteractor = screenComponent.filesInteractor
        errorHandler = screenComponent.errorHandler
        stringResources = App.getApplication(fragment.context).stringResources
        alsmSDK = AlsmSDK.getInstance()

        // Created before the list is filled and added near the end, after FieldOptionsDelegate.
        nestedChildrenDelegate = NestedChildrenDelegate(this)
        delegates.add(ToolbarDelegate(this))
        delegates.add(RadioChangesDelegate(this))
        delegates.add(FormViewHandler(this))
        delegates.add(FormDataValidator(this))
        delegates.add(SubmitHandler(this, fragment))
        delegates.add(FormEventsHandlerDelegate(this))
        delegates.add(ExploreDataFetcherDelegate(this))
        delegates.add(FormDataProviderDelegate(this))
        delegates.add(TableFormViewBinder(this))
        delegates.add(AccessDelegate(this))
        delegates.add(AdsHandler(this))
        delegates.add(FieldOptionsDelegate(this))
        delegates.add(nestedChildrenDelegate)
        delegates.add(FormTableLayoutHandler(this))
        delegates.add(FormStylesDelegate(this))
    }

    /**
     * Content stays hidden while styles, the toolbar model, fields and radio filters are prepared;
     * data fetching starts last with no argument. A missing delegate is skipped silently because
     * of the safe calls.
     */
    fun onCreate() {
        fragment.hideContent()
        getDelegate(FormStylesDelegate::class.java)?.applyStyles()
        getDelegate(ToolbarDelegate::class.java)?.createModel()
        getDelegate(FormViewHandler::class.java)?.loadFields()
        getDelegate(RadioChangesDelegate::class.java)?.initFilters()
        getDelegate(ExploreDataFetcherDelegate::class.java)?.fetchData(null)
    }

    fun onResume() {
    }

    /**
     * Hides content again, rebuilds the field views, then refetches the same way onCreate does.
     */
    fun refreshViews() {
        fragment.hideContent()
        getDelegate(FormViewHandler::class.java)?.refreshViews()
        getDelegate(ExploreDataFetcherDelegate::class.java)?.fetchData(null)
    }

    fun onStop() {
    }

    /**
     * Releases each delegate's resources, but the list itself is not emptied, so getDelegate still
     * finds them afterwards.
     */
    fun onDestroy() {
        for (delegate in delegates) {
            delegate.clear()
        }
    }

    /**
     * Matches by isInstance, so a subclass satisfies a request for its parent class; returns null
     * when nothing matches. The cast is unchecked.
     */
    fun <T : BaseFormPresenterDelegate> getDelegate(clazz: Class<T>): T? =
            delegates.firstOrNull { clazz.isInstance(it) } as T?

    fun onConnectChild(child: INestedChild) {
        nestedChildrenDelegate.connectChild(child)
    }

    fun onDisconnectChild(child: INestedChild) {
        nestedChildrenDelegate.disconnectChild(child)
    }

    /**
     * Returns only the first non-empty value in the current language. Example: with the current
     * language id 2 and containers (1,"a"), (2,""), (2,"b"), the result is "b". Any other data
     * model type gives null.
     */
    fun getValue(submitData: FormView.HasSubmitData): String? {
        val dataModel = submitData.submitData
        if (dataModel is TextLocaleFormDataModel) {
            val currentLocaleId = currentLangEntity?.id ?: -1L
            val localeValue = dataModel.value

            val filledValue = localeValue.firstOrNull { it.langId != null && it.langId == currentLocaleId && !it.value.isNullOrEmpty() }
                    ?: return null

            return filledValue.value
        }
        return null
    }

    /**
     * Throws when the fragment is not attached to a context.
     */
    internal val context: Context
        get() = fragment.context!!

    internal fun showProgress() {
        fragment.showProgress()
    }

    internal fun cancelProgress() {
        fragment.cancelProgress()
    }

    /**
     * Any request other than a successful QR scan is passed to formViewProvider, which forces its
     * lazy creation.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // QR scanner result is written into the fields sharing the requesting field's data name
        if (requestCode == QrScannerActivity.QR_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data?.extras == null) return
            val extras = data.extras!!
            // The requesting field's id is nested in its own bundle; a missing bundle ends
            // handling quietly.
            val resultCodeQrExtra = extras.getBundle("KEY_RESULT_QR_EXTRA") ?: return
            // -1 serves as the "no parent field" value, and in that case the scan result is
            // dropped.
            val parentFieldId = resultCodeQrExtra.getLong("PARENT_FIELD_ID", -1L)
            if (parentFieldId != -1L) {
                val result = data.extras!!.getString("KEY_RESULT_QR")
                setQrResultToParentField(parentFieldId, result)
            }
        } else {
            formViewProvider.handleActivityResult(fragment.activity, requestCode, resultCode, data)
        }
    }

    /**
     * Finds the field with the given model id across all data-name groups, then updates every
     * entity in that field's group whose data is a text model or whose type is single-line text.
     */
    private fun setQrResultToParentField(parentFieldId: Long, result: String?) {
        // Throws when FormViewHandler is absent or its map is still null.
        val dataNameEntities = getDelegate(FormViewHandler::class.java)?.dataNameEntities!!
        val formEntities = dataNameEntities.map { it.value }.flatten()
        val parentEntity = formEntities
                .firstOrNull { it.model.id == parentFieldId }
        val dataName = parentEntity?.model?.dataName ?: return

        // A data name with no group ends the method without changes.
        val filteredEntities = (dataNameEntities[dataName] ?: return)
                .filter {
                    it.data is TextFormDataModel
                            || it.model.typeName == FormFieldModel.TypeName.SINGLE_LINE_TEXT
                }
        for (entity in filteredEntities) {
            // Clearing the data before setting the new model means each entity receives two
            // setData calls with the second flag true.
            entity.setData(null, true)

            val model = entity.data as TextLocaleFormDataModel
            // The model ends up with a single container for the current language, or language id 1
            // when none is selected, so any values stored for other languages are replaced.
            val values = arrayListOf(StringMultilocaleDataContainer(currentLangEntity?.id
                    ?: 1L, result))
            model.value = values
            entity.setData(model, true)
        }
    }

    /**
     * Passes the change to every delegate in list order, including a null change.
     */
    fun onConnectionChange(change: ConnectionChange?) {
        for (delegate in delegates) {
            delegate.onConnectionChange(change)
        }
    }
}
