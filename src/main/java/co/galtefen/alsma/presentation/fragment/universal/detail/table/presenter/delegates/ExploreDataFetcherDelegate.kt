/*
 * Loads explore data for a table form and passes it through the presenter's other delegates.
 * fetchData sets up data languages only, for an ADD without a default preset. Otherwise it takes a
 * response handed in, or a request built by getSource. On success it stores that response and then
 * runs field options, binding, ads and finishBind in a fixed order. refreshData replays
 * lastResponse unless forced, and fetchDataForNestedView sends a separate list request for one
 * nested field and hands the result to a nested view binder.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import co.galtefen.alsma.data.model.DisplayType
import co.galtefen.alsma.data.model.ViewState
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel
import co.galtefen.alsma.data.model.form.field.FormFieldModel
import co.galtefen.alsma.data.model.form.field.IFormFieldModel
import co.galtefen.alsma.data.model.form.style.CacheStyle
import co.galtefen.alsma.data.model.form.style.DefaultPresetStyle
import co.galtefen.alsma.data.model.view.type.BaseViewType
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.data.models.ui_texts.LangsEntity
import co.galtefen.alsma.data.request.models.ExploreRequest
import co.galtefen.alsma.data.response.base.BaseMapExploreResponse
import co.galtefen.alsma.data.utils.ContextConcatenation
import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.TableFormPresenter
import co.galtefen.alsma.presentation.fragment.universal.form.NestedViewFormView
import com.annimon.stream.Optional
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import timber.log.Timber

class ExploreDataFetcherDelegate(presenter: TableFormPresenter) : BaseFormPresenterDelegate(presenter) {

    companion object {

        private const val KEY_ITEM_ID: String = "navigation_item_id"
    }

    /**
     * Sibling delegates are looked up lazily, so they only need to be registered by first use; the
     * `!!` throws if one is missing, while submitHandler alone may be absent.
     */
    private val binder by lazy { presenter.getDelegate(TableFormViewBinder::class.java)!! }
    private val viewHandler by lazy { presenter.getDelegate(FormViewHandler::class.java)!! }
    private val toolbarDelegate by lazy { presenter.getDelegate(ToolbarDelegate::class.java)!! }
    private val fieldOptionsDelegate by lazy { presenter.getDelegate(FieldOptionsDelegate::class.java)!! }
    private val adsHandler by lazy { presenter.getDelegate(AdsHandler::class.java)!! }
    private val submitHandler by lazy { presenter.getDelegate(SubmitHandler::class.java) }

    /**
     * Set only in fetchData's success callback, so refreshData can rebind the last good response
     * without a new request.
     */
    var lastResponse: BaseMapExploreResponse<out IFormDataModel>? = null
        private set
    private val alsmSdk = presenter.alsmSDK
    private val viewType = presenter.fragment.mViewType
    private val parameters = presenter.fragment.parameters

    val supportedLanguages = mutableListOf<LangsEntity>()

    /**
     * Becomes true when a fetch starts without a response and false on success; if that request
     * fails it stays true, since the error handler only logs.
     */
    var isFirstLoad: Boolean = false
        private set

    fun fetchData(response : BaseMapExploreResponse<out IFormDataModel>?) {
        // A default-preset add is an ADD whose view type carries a DefaultPresetStyle; it is
        // loaded like an existing item, but in new-form mode and without caching.
        val isDefaultPresetAdd = presenter.viewState == ViewState.ADD && viewType!!.styles.any { it is DefaultPresetStyle }
        // A new item without a default preset only needs its data languages set up, nothing is loaded
        if (presenter.viewState == ViewState.ADD && !isDefaultPresetAdd) {
            // Only languages flagged as data languages are offered, and the first becomes current
            // unless one was already chosen.
            supportedLanguages += alsmSdk.supportedLanguages.filter { it.isDataLanguage }
            presenter.languageEntities = supportedLanguages
            if (presenter.currentLangEntity == null)
                presenter.currentLangEntity = supportedLanguages.firstOrNull()
            toolbarDelegate.invalidateToolbarModelWithLanguage()
            toolbarDelegate.onSetActionBar()
            // No data bind follows in this branch, so each top form view gets the current
            // language, possibly empty, and is told its update is finished.
            viewHandler.topFormViews.forEach {
                it.setCurrentLangsEntity(Optional.ofNullable(presenter.currentLangEntity))
                it.onFinishUpdate()
            }
            return
        }

        if (response == null) isFirstLoad = true

        (response?.let { Single.just(it) } ?: getSource(isDefaultPresetAdd))
                .doOnSubscribe { presenter.fragment.showProgress() }
                .doOnUnsubscribe { presenter.fragment.cancelProgress() }
                .subscribe({
                    lastResponse = it
                    // Field options are applied with false before binding and again with true
                    // after it, and ads are installed before finishBind closes the bind.
                    fieldOptionsDelegate.updateFieldOptions(it.mapItems, false)
                    binder.bind()
                    fieldOptionsDelegate.updateFieldOptions(it.mapItems, true)
                    adsHandler.installAds(it)
                    binder.finishBind()
                    isFirstLoad = false
                }, Timber::e)
                .also { addSubscription(it) }
    }

    fun refreshData(isForce: Boolean = false) {
        // A non-forced refresh before any successful load passes null, so it still sends a
        // request.
        fetchData(if (isForce) null else lastResponse)
    }

    fun fetchDataForNestedView(
            viewType: BaseViewType<*>,
            formFieldModel: IFormFieldModel,
            parameters: Parameters,
            nestedViewFormView: NestedViewFormView) {

        // A mixed-language entity sends no language id, the same rule getSource uses.
        val currentLang = presenter.currentLangEntity?.takeIf { !it.isMixedLanguage }

        val request = ExploreRequest
                .newBuilder(viewType.selectorId)
                .itemId(parameters.itemId)
                .setFilters(viewType.filters)
                .setViewId(viewType.viewId)
                .setDisplayType(DisplayType.LIST)
                .setLanguageId(currentLang?.id)
                .setContext(ContextConcatenation.combineContext(parameters.context, viewType))
                .build()

        val dataToTextType = HashMap<String, FormFieldModel.TypeName>(1).apply { put(formFieldModel.dataName, formFieldModel.typeName) }

        // Progress here goes through the presenter rather than the fragment, and results are moved
        // to the main thread before ExploreDataFetcherDelegateNestedViewBinder receives them.
        alsmSdk.exploreForExploreDataToText(request)
                .doOnSubscribe { presenter.showProgress() }
                .doOnUnsubscribe { presenter.cancelProgress() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ExploreDataFetcherDelegateNestedViewBinder(nestedViewFormView), Timber::e)
                .let { addSubscription(it) }
    }

    private fun getSource(isDefaultPresetAdd: Boolean): Single<out BaseMapExploreResponse<out IFormDataModel>> {
        val currentLanguage = presenter.currentLangEntity?.takeIf { !it.isMixedLanguage }

        val builder = ExploreRequest
                .newBuilder(viewType?.selectorId)
                .itemId(parameters?.itemId)
                .setFilters(viewType?.filters)
                .setViewId(viewType?.viewId)
                .setDisplayType(presenter.displayType)
                .setLanguageId(currentLanguage?.id)
                .setContext(ContextConcatenation.combineContext(parameters?.context, viewType))

        // In FORM_SEARCH mode the submit handler fills a map with the current field values, which
        // is sent as request fields; without a submit handler the map is sent empty.
        if (presenter.displayType == DisplayType.FORM_SEARCH) {
            val map = HashMap<String, IFormDataModel>()
            submitHandler?.getExploreItemsMap(map)
            builder.setFields(map)
        }

        builder.setIsNewFormMode(isDefaultPresetAdd)
        // An item id in the fragment's specific data under KEY_ITEM_ID is forwarded as a field of
        // the same name.
        parameters?.specificData?.getString(KEY_ITEM_ID)?.let { builder.addForwardField(KEY_ITEM_ID, it) }

        // Each field's dataName maps to its type name for exploreWithModelsResponse; if two fields
        // share a dataName, the later one's type wins.
        val form = HashMap<String, FormFieldModel.TypeName>(viewHandler.fields.size)
        viewHandler.fields.forEach { form[it.dataName] = it.typeName }

        // Only the first CacheStyle counts, and its value goes to cacheResponse; default-preset
        // adds are never cached.
        val cacheConfig = if (isDefaultPresetAdd) null else viewType!!.styles.filterIsInstance<CacheStyle>().firstOrNull()
        cacheConfig?.let { builder.cacheResponse(true, it.value) }
        return alsmSdk.exploreWithModelsResponse(builder.build(), form).observeOn(AndroidSchedulers.mainThread())
    }
}
