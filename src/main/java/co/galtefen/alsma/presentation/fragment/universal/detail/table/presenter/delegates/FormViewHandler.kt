/*
 * Builds and keeps the form views of a table detail screen. loadFields gathers the view type's
 * fields plus one synthetic parent model for each "group_item" element styled with
 * GroupFieldsToScreen. onFormFieldsUpdated then rebuilds the lookup maps, attaches child entities
 * to their parents, creates top-level views through formViewFactory, asks FormTableLayoutHandler
 * to lay them out, and gives the active views the presenter's view state. mergeFields adds fields
 * later and triggers a rebuild; refreshViews wipes the lists and reloads. The public getters hand
 * out the live internal collections, so callers see every rebuild.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import co.galtefen.alsma.data.AlsmSDK
import co.galtefen.alsma.data.model.ViewState
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel
import co.galtefen.alsma.data.model.form.field.FormFieldModel
import co.galtefen.alsma.data.model.form.style.GroupFieldsToScreen
import co.galtefen.alsma.data.model.form.style.general.FieldPositionStyle
import co.galtefen.alsma.data.model.form.style.general.ForcedEditableStyle
import co.galtefen.alsma.data.model.view.type.IViewType
import co.galtefen.alsma.presentation.fragment.universal.detail.FormViewProvider
import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.IFormViewProvider
import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.TableFormPresenter
import co.galtefen.alsma.presentation.fragment.universal.form.FormView
import co.galtefen.alsma.presentation.fragment.universal.form.ILoadableView
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity
import co.galtefen.alsma.presentation.model.view.type.table.ITableLayoutElement

import com.annimon.stream.Optional

class FormViewHandler(presenter: TableFormPresenter) : BaseFormPresenterDelegate(presenter),
        IFormViewProvider {

    /**
     * Created on first use. onSetActionBar runs at the start of loadFields and again at the end of
     * every rebuild.
     */
    private val toolbarDelegate: ToolbarDelegate by lazy(FormViewHandlerToolbarDelegateProvider(presenter))

    private val formViewFactory: FormViewFactory by lazy(FormViewHandlerFormViewFactoryProvider(presenter))

    /**
     * Created on the first addCustomFormEntity call and only appended to afterwards.
     */
    private var customFormEntities: MutableList<FormEntity>? = null

    private val formFieldModels = mutableListOf<FormFieldModel>()

    private val topViews: MutableList<FormView> = mutableListOf()

    private val alsmSDK: AlsmSDK = presenter.alsmSDK

    private val viewType = presenter.fragment.mViewType!!

    /**
     * Ids are only added during a rebuild, never removed, except by refreshViews. Until then,
     * mergeFields rejects any id that was ever loaded.
     */
    private val formFieldIds = hashSetOf<Long>()

    private val dataNameEntitiesMap = hashMapOf<String, MutableList<FormEntity>>()

    /**
     * Holds every field accepted by mergeFields across calls. They are removed from
     * formFieldModels and re-appended together, so each appears there once.
     */
    private val fieldsFromExplore = arrayListOf<FormFieldModel>()

    /**
     * Exposed mutably through hiddenEntities; this class itself neither fills nor clears it.
     */
    private val hiddenEntitiesMap = hashMapOf<String, IFormDataModel>()

    private val hiddenFormFields = hashMapOf<String, MutableList<FormEntity>>()

    private val fieldNameEntities = hashMapOf<String, MutableList<FormEntity>>()

    /**
     * Holds the subset of topViews whose field sits in the first table param; only these get
     * setState.
     */
    private val activeFormViews = mutableListOf<FormView>()

    val hiddenEntities: MutableMap<String, IFormDataModel>
        get() = hiddenEntitiesMap

    val dataNameEntities: Map<String, List<FormEntity>>
        get() = dataNameEntitiesMap

    val topFormViews: List<FormView>
        get() = topViews

    val activeTopViews: List<FormView>
        get() = activeFormViews

    val hiddenFormEntityMap: Map<String, List<FormEntity>>
        get() = hiddenFormFields

    val fieldNameEntitiesMap: Map<String, List<FormEntity>>
        get() = fieldNameEntities

    val fields: List<FormFieldModel>
        get() = formFieldModels

    @Suppress("UNCHECKED_CAST")
    fun <T> getFieldsOfType(clazz: Class<T>): List<T> {
        // The unchecked cast holds because the filter keeps only instances of clazz.
        return formFieldModels
                .filter(clazz::isInstance) as List<T>
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getViewsOfType(clazz: Class<T>): List<T> {
        return topViews
                .filter(clazz::isInstance) as List<T>
    }

    fun getForcedEditableFields(): List<FormView> {
        return topViews.filter { formView ->
            val optional = formView.model.getStyle(ForcedEditableStyle::class.java)

            optional.isPresent && optional.get().isEnabled
        }
    }

    /**
     * Example: fieldsFromExplore holds A and a call brings new field B. A is removed from
     * formFieldModels, the list becomes [A, B], and both are appended. If nothing passes the id
     * and state checks, no rebuild happens.
     */
    fun mergeFields(fieldModels: List<FormFieldModel>) {
        val pendingFields = mutableListOf<FormFieldModel>()

        fieldModels.forEach { field ->
            if (!formFieldIds.contains(field.id) && correspondsToState(field)) {
                pendingFields += field
            }
        }

        if (pendingFields.isNotEmpty()) {
            for (model in fieldsFromExplore) {
                formFieldModels.remove(model)
            }
            fieldsFromExplore.addAll(pendingFields)

            formFieldModels.addAll(fieldsFromExplore)

            // onFormFieldsUpdated appends to topViews without clearing it, so stale views must go
            // first.
            topViews.clear()

            onFormFieldsUpdated()
        }
    }

    /**
     * Any view state other than ADD, EDIT or VIEW matches no field.
     */
    private fun correspondsToState(formFieldModel: FormFieldModel): Boolean {
        return (formFieldModel.isAtNew() && presenter.viewState === ViewState.ADD
                || formFieldModel.isAtEdit() && presenter.viewState === ViewState.EDIT
                || formFieldModel.isAtView() && presenter.viewState === ViewState.VIEW)
    }

    fun loadFields() {
        alsmSDK.currentLanguage.ifPresent { presenter.currentLangEntity = it }

        toolbarDelegate.onSetActionBar()

        formFieldModels.clear()
        topViews.clear()
        // activeFormViews is also cleared by onFormFieldsUpdated before it is recomputed.
        activeFormViews.clear()

        // These are the view type's own model objects, so setting parentFieldId and styles below
        // changes them in place.
        formFieldModels.addAll(viewType.fields)

        val elements: MutableList<ITableLayoutElement> = mutableListOf()

        viewType.tableParams.forEach { elements.addAll(it.children) }

        val groupElements = elements
                .filter {
                    it.viewTypeSn == "group_item" && it.styles.any {
                        it is GroupFieldsToScreen
                    }
                }

        for (groupElement in groupElements) {
            val model = provideFormFieldModelFromGroupItem(
                    groupElement
            )

            model.setAdditionalStyles(groupElement.styles)

            formFieldModels.add(model)

            // Each item is matched by comparing its paramId with the field id as a string, and
            // items with no match are ignored. The first match gets this group as parent and
            // receives the item's styles. One filterable child makes the whole group filterable.
            groupElement.items?.forEach { item ->
                formFieldModels.firstOrNull { it.id.toString() == item.paramId }?.also { formFieldModel ->
                    formFieldModel.parentFieldId = model.id
                    formFieldModel.setAdditionalStyles(item.styles)
                    if (formFieldModel.isFilterable) {
                        model.setIsFilterable(true)
                    }
                }
            }
        }

        onFormFieldsUpdated()
    }

    private fun provideFormFieldModelFromGroupItem(groupItem: ITableLayoutElement): FormFieldModel {
        return (FormViewHandlerGroupItemFieldModel(
                groupItem
        ))
    }

    private fun onFormFieldsUpdated() {
        formFieldIds.addAll(formFieldModels.map(FormFieldModel::getId))

        dataNameEntitiesMap.clear()
        fieldNameEntities.clear()
        hiddenFormFields.clear()
        activeFormViews.clear()

        // Sorting happens before entities are built, so TOP fields lead both entityMap and
        // topViews.
        sortFormFieldsByStyle()

        // Insertion order is kept. If two models share an id, the later entity replaces the
        // earlier here, so only the later one can become a view or a parent.
        val entityMap: LinkedHashMap<Long, FormEntity> = LinkedHashMap()

        formFieldModels.forEach { model ->
            val entity = FormEntity(model)

            entityMap += model.id to entity

            val dataName = model.dataName

            if (!dataName.isNullOrEmpty()) {
                dataNameEntitiesMap.getOrPut(dataName) { mutableListOf() }.also {
                    it.add(entity)
                }
            }

            val fieldName = model.fieldName

            if (!fieldName.isNullOrEmpty()) {
                fieldNameEntities.getOrPut(fieldName) { mutableListOf() }.also {
                    it.add(entity)
                }
            }

            if (model.typeName === FormFieldModel.TypeName.HIDDEN) {
                // Hidden fields are grouped by dataName without the empty check used for
                // dataNameEntitiesMap.
                hiddenFormFields.getOrPut(model.dataName) { mutableListOf() }.add(entity)
            }
        }

        val parentEntities = mutableListOf<FormEntity>()

        // A parentFieldId of 0 marks a top-level entity. A child whose parent id is not in the map
        // is attached nowhere and gets no view.
        for ((_, entity) in entityMap.entries) {
            if (entity.model.parentFieldId == 0L) {
                parentEntities.add(entity)
            } else {
                val parentEntity = entityMap[entity.model.parentFieldId]

                parentEntity?.addChild(entity)
            }
        }

        for (entity in parentEntities) {
            // The factory may return null; such entities produce no view.
            var formView = formViewFactory.create(entity, presenter.context)

            formView = if (formView != null && shouldSkipView(formView)) {
                null
            } else {
                formView
            }

            if (formView != null) {
                if (formView is ILoadableView) {
                    (formView as ILoadableView).setParentParameters(
                            presenter.fragment.parameters,
                            presenter.fragment.mViewType as IViewType<*>?
                    )
                }

                topViews.add(formView)
            }
        }

        // Layout runs once topViews is complete and before active views are picked. If no such
        // delegate is registered, this step is skipped.
        presenter.getDelegate(FormTableLayoutHandler::class.java)?.layout()

        // Only views whose field is laid out in the first table param are active
        activeFormViews.addAll(
                topViews.filter { formView ->
                    val viewId: Long =
                            formView.model.id

                    // This needs a non-empty tableParams with a non-null first entry, or it
                    // throws. Example: a view with id 42 is active only if some child here has
                    // paramId "42".
                    val tableLayoutParams = presenter.fragment.mViewType!!.tableParams[0]!!

                    tableLayoutParams.children.find { layoutElement ->
                        layoutElement.paramId == viewId.toString()
                    } != null
                }
        )

        for (formView in activeFormViews) {
            formView.setState(presenter.viewState)
        }

        toolbarDelegate.onSetActionBar()
    }

    /**
     * A view that reports shouldConsiderState is never skipped here. Otherwise, in EDIT a model
     * that is not isAtEdit is dropped. Unknown states fall back to the VIEW rule.
     */
    private fun shouldSkipView(formView: FormView): Boolean {
        val viewType = presenter.viewState

        return if (formView.shouldConsiderState()) {
            false
        } else {
            val model = formView.model

            when (viewType) {
                ViewState.ADD -> !model.isAtNew()
                ViewState.EDIT -> !model.isAtEdit()
                ViewState.VIEW -> !model.isAtView()
                else -> !model.isAtView()
            }
        }
    }

    private fun sortFormFieldsByStyle() {
        // Each TOP field is moved to the front in turn, so TOP fields end up in reverse order.
        // Example: [A, B, C] with A and C on TOP becomes [A, B, C] after A, then [C, A, B] after
        // C.
        val filtered = formFieldModels.filter { formFieldModel ->
            val topStyle = formFieldModel.getStyle(FieldPositionStyle::class.java)

            topStyle.isPresent && topStyle.get().position == FieldPositionStyle.Position.TOP
        }

        for (model in filtered) {
            formFieldModels.remove(model)
            formFieldModels.add(0, model)
        }

    }

    /**
     * hiddenEntitiesMap and fieldsFromExplore are not cleared here, so their
     * contents survive a refresh.
     */
    fun refreshViews() {
        formFieldModels.clear()
        // Clearing the ids lets mergeFields accept previously merged fields again. loadFields does
        // not re-add fieldsFromExplore; those return only with the next successful merge.
        formFieldIds.clear()
        dataNameEntitiesMap.clear()
        fieldNameEntities.clear()
        topViews.clear()

        loadFields()
    }

    override fun provideFormViewById(id: String): FormView? {
        // A non-numeric id makes toLong throw. Only top-level views are searched, not their
        // children.
        return topViews.find { it.model.id == id.toLong() }
    }

    override fun provideFormViewProvider(): FormViewProvider {
        return presenter.formViewProvider
    }

    override fun getModelById(id: String): Optional<FormFieldModel> {
        // This lookup and the next search only the view type's fields, so group, merged and custom
        // models are not found.
        return Optional.ofNullable(viewType.fields.find { it.id == id.toLong() })
    }

    override fun getModelByDataName(dataName: String): Optional<FormFieldModel> {
        return Optional.ofNullable(viewType.fields.find { it.dataName == dataName })
    }

    override fun addCustomFormEntity(formEntity: FormEntity) {
        if (customFormEntities == null) {
            customFormEntities = mutableListOf()
        }
        customFormEntities?.add(formEntity)
        // No rebuild happens here; the model gets an entity at the next onFormFieldsUpdated.
        // loadFields clears formFieldModels, so a reload drops it.
        formFieldModels.add(formEntity.model.realModel)
    }
}
