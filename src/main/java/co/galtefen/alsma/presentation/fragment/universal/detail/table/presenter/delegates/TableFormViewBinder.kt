/*
 * Loads the presenter's last explore response into the table form's views. bind() settles the
 * language list and the current language, possibly switching to a mixed-language entry, then
 * clears form entities and refills them from the response. finishBind() then applies access,
 * completes the views, the toolbar and the filters, and shows the content. Both methods need
 * dataHandler.lastResponse to be non-null, and bind is meant to run first. The isFirstObtained
 * flag set by finishBind limits which entities later bind calls refill.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import co.galtefen.alsma.data.model.ViewState
import co.galtefen.alsma.data.model.form.data.model.JsonElementFormDataModel
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel
import co.galtefen.alsma.data.model.form.field.FormFieldModel
import co.galtefen.alsma.data.model.form.style.DefaultPresetStyle
import co.galtefen.alsma.data.models.ui_texts.LangsEntity
import co.galtefen.alsma.presentation.fragment.toolbar.view.LanguageToolbarView
import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.TableFormPresenter
import co.galtefen.alsma.presentation.fragment.universal.form.NestedViewFormView
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity
import co.galtefen.alsma.presentation.fragment.universal.form.utils.MixedLanguagesToolbarHandler
import com.annimon.stream.Optional

class TableFormViewBinder(presenter: TableFormPresenter) : BaseFormPresenterDelegate(presenter) {
    // Once set, only multi-local entities get their data refreshed from explore responses
    private var isFirstObtained = false
    private val viewHandler: FormViewHandler by lazy(TableFormViewBinderViewHandlerProvider(presenter))
    /**
     * Each delegate is looked up on first use, and the !! throws there if the presenter has no
     * delegate of that class.
     */
    private val dataHandler by lazy { presenter.getDelegate(ExploreDataFetcherDelegate::class.java)!! }
    private val radioChangesDelegate by lazy { presenter.getDelegate(RadioChangesDelegate::class.java)!! }
    private val accessDelegate by lazy { presenter.getDelegate(AccessDelegate::class.java)!! }
    private val toolbarDelegate by lazy { presenter.getDelegate(ToolbarDelegate::class.java)!! }
    private val alsmSdk = presenter.alsmSDK
    private val nestedChildren by lazy { presenter.getDelegate(NestedChildrenDelegate::class.java)!! }

    fun bind() {
        val response = dataHandler.lastResponse!!
        val mapItems = response.mapItems
        val languages = response.languages

        // In ADD mode with a default preset style, the response's "id" value is handed to every
        // nested top form view so its child items refer to that item.
        val isAddWithDefaultStyle = presenter.viewState === ViewState.ADD && presenter.fragment.mViewType!!.styles.any { it is DefaultPresetStyle }
        if (isAddWithDefaultStyle) {
            val data = mapItems["id"] as IFormDataModel?
            if (data is JsonElementFormDataModel) {
                val id: String = data.asString
                val formViews = viewHandler.topFormViews.filterIsInstance(NestedViewFormView::class.java)
                formViews.forEach { it.setChangedItemId(id) }
            }
        }

        val resultLangs = ArrayList<LangsEntity>()
        // Keeps the SDK's order and drops any language the response does not list. For example,
        // SDK [en, de, fr] with response [fr, en] gives [en, fr].
        val list = alsmSdk.supportedLanguages.filter { sdkLang -> languages.any { it == sdkLang.id } }
        resultLangs.addAll(list)
        presenter.languageEntities = resultLangs

        // Mixed-language detection runs only on the first load and outside EDIT, and it counts
        // only fields that pass isValidForMixedLang.
        if (presenter.viewState !== ViewState.EDIT && dataHandler.isFirstLoad) {
            val collect = mapItems.entries
                    .filter { viewHandler.dataNameEntities[it.key]?.any { it.isValidForMixedLang } ?: false }
                    .map { it.value as IFormDataModel }
            if (MixedLanguagesToolbarHandler.isMixedLanguage(collect, Optional.ofNullable(presenter.currentLangEntity))) {
                presenter.mixedLangEntity = MixedLanguagesToolbarHandler.createMixedEntity(presenter.currentLangEntity)
                presenter.currentLangEntity = presenter.mixedLangEntity
            }
        }

        if (presenter.currentLangEntity == null) {
            // With no current language yet, the first kept language becomes current, or null when
            // none matched.
            presenter.currentLangEntity = if (list.isEmpty()) null else list[0]
        }

        // languageEntities is the same list as resultLangs, so the mixed entry is added after the
        // real languages.
        if (presenter.mixedLangEntity != null) presenter.languageEntities?.add(presenter.mixedLangEntity!!)

        // The toolbar is rebuilt once the language list and the current language are final, before
        // the views receive the current language.
        toolbarDelegate.invalidateToolbarModelWithLanguage()

        viewHandler.topFormViews.forEach {
            it.setCurrentLangsEntity(Optional.ofNullable(presenter.currentLangEntity))
        }

        // Every entity the refill below may overwrite is cleared first, so a field whose name is
        // missing from this response ends up empty, not holding stale data.
        viewHandler.dataNameEntities.values.flatten().filter { it.model.isMultiLocal || !isFirstObtained }.forEach { it.updateData(null) }
        mapItems.keys.forEach { name ->
            viewHandler.dataNameEntities[name]?.forEach { entity ->
                entity.apply {
                    // The return skips only this entity. After the first non-VIEW finishBind,
                    // non-multi-local entities keep their values.
                    if (!model.isMultiLocal && isFirstObtained) return@apply
                    setDataFromExplore(true)
                    setData(mapItems[name] as IFormDataModel?, true)
                }
            }
            viewHandler.hiddenFormEntityMap[name]?.forEach {
                // Only names that have hidden form entities are stored. Each name's value is
                // written once per hidden entity.
                viewHandler.hiddenEntities[name] = mapItems[name]!!
            }
        }
    }

    fun finishBind() {
        dataHandler.lastResponse!!.let {
            it.access?.let { access -> accessDelegate.handleAccess(access) }
            viewHandler.topFormViews.forEach { it.onFinishUpdate() }
            toolbarDelegate.onSetActionBar()
            // Uses the same condition as bind's mixed-language switch, so the selector shows the
            // mixed entry only when bind chose it.
            if (presenter.viewState !== ViewState.EDIT && dataHandler.isFirstLoad && presenter.mixedLangEntity != null) {
                if (toolbarDelegate.toolbarModel?.langsSelectorView != null) {
                    (toolbarDelegate.toolbarModel?.langsSelectorView as LanguageToolbarView).setCurrentValue(presenter.mixedLangEntity)
                }
            }
            // In VIEW state the flag stays false, so every bind there refills all entities.
            isFirstObtained = presenter.viewState !== ViewState.VIEW
            viewHandler.activeTopViews.forEach { it.onAttach() }
            // Autocomplete filters are applied after the active views are attached.
            radioChangesDelegate.applyFilters(it.filtersAutocomplete)
            presenter.fragment.showContent()
        }
    }

    /**
     * True only in VIEW state for fields shown at view that are multi-local or not hidden. In ADD
     * state no field qualifies.
     */
    private val FormEntity.isValidForMixedLang
        get() = (model.isMultiLocal or (model.typeName !== FormFieldModel.TypeName.HIDDEN)) and (presenter.viewState === ViewState.VIEW) and model.isAtView
}
