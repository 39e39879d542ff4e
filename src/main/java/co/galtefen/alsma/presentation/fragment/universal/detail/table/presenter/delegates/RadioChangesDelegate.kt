/*
 * Keeps the table form's filter list in step with its radio-control fields. Filterable top form
 * views that are radio controls or groups are visited, and groups are searched one level down for
 * radio children. For each radio found, any filter with the same id is removed from the fragment's
 * view type and a new one is added from the radio's submitted value. A radio change also switches
 * the presenter to form search and refreshes data, while applyFilters pushes saved filter values
 * back into the radios.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import co.galtefen.alsma.data.model.DisplayType
import co.galtefen.alsma.data.model.filter.FilterAutocompleteItem
import co.galtefen.alsma.data.model.filter.FilterItem
import co.galtefen.alsma.data.model.filter.FilterParameter
import co.galtefen.alsma.data.model.filter.RadioChangeFilterItem
import co.galtefen.alsma.data.model.form.data.model.StringFormDataModel
import co.galtefen.alsma.data.model.form.field.FormFieldModel
import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.TableFormPresenter
import co.galtefen.alsma.presentation.fragment.universal.form.FormView
import co.galtefen.alsma.presentation.fragment.universal.form.GroupItemFormView
import co.galtefen.alsma.presentation.fragment.universal.form.person.RadioControlFormView
import co.galtefen.alsma.presentation.model.view.type.FormViewViewType

class RadioChangesDelegate(presenter: TableFormPresenter) : BaseFormPresenterDelegate(presenter), RadioControlFormView.RadioChangesListener {

    /**
     * Both delegates are looked up on first use rather than at construction, and either may be
     * null; then the calls that use it are skipped.
     */
    private val explorer by lazy { presenter.getDelegate(ExploreDataFetcherDelegate::class.java) }
    private val viewHandler by lazy { presenter.getDelegate(FormViewHandler::class.java) }

    /**
     * Filters are rebuilt before the display type is set and data is refreshed. If viewHandler is
     * null, no filters change, but the switch and the refresh still happen.
     */
    override fun onChanged() {
        val fragment = presenter.fragment
        val viewType = fragment.mViewType

        viewHandler?.topFormViews
                ?.filter { it.model.isFilterable }
                ?.filter {
                    val model = it.model
                    model.typeName == FormFieldModel.TypeName.RADIO_CONTROL || model.typeName == FormFieldModel.TypeName.GROUP_ITEM
                }
                ?.forEach {
                    if (it is RadioControlFormView) {
                        // viewType must be non-null whenever at least one matching radio exists,
                        // or this throws.
                        viewType!!.apply { handleFiltersForRadioFormView(this, it) }
                    } else if (it is GroupItemFormView) {
                        // Only direct radio children of a group are handled; radios inside nested
                        // groups are not reached.
                        it.childFormViews.filterIsInstance<RadioControlFormView>().forEach {
                            viewType!!.apply { handleFiltersForRadioFormView(this, it) }
                        }
                    }
                }

        presenter.displayType = DisplayType.FORM_SEARCH
        explorer?.refreshData(true)
    }

    /**
     * Each radio takes the values of the first filter whose filterId equals its clsFilterId. A
     * null list or no match leaves the radio as it is.
     */
    fun applyFilters(filters: List<FilterAutocompleteItem>?) {
        viewHandler?.topFormViews
            ?.filter { it.model.isFilterable }
            ?.filter {
                val model = it.model
                model.typeName == FormFieldModel.TypeName.RADIO_CONTROL || model.typeName == FormFieldModel.TypeName.GROUP_ITEM
            }
            ?.forEach {
                if (it is RadioControlFormView) {
                    filters?.firstOrNull { item ->  item.filterId == it.model.clsFilterId }?.let { item ->
                        it.setCurrentActiveFilters(item.values)
                    }

                } else if (it is GroupItemFormView) {
                    it.childFormViews.filterIsInstance<RadioControlFormView>().forEach {
                        filters?.firstOrNull { item ->  item.filterId == it.model.clsFilterId }?.let { item ->
                            it.setCurrentActiveFilters(item.values)
                        }
                    }
                }
            }

    }


    /**
     * Does the same filter pass as onChanged, but does not change the display type or refresh
     * data.
     */
    fun initFilters() {
        val fragment = presenter.fragment
        val viewType = fragment.mViewType

        viewHandler?.topFormViews
            ?.filter { it.model.isFilterable }
            ?.filter {
                val model = it.model
                model.typeName == FormFieldModel.TypeName.RADIO_CONTROL || model.typeName == FormFieldModel.TypeName.GROUP_ITEM
            }
            ?.forEach {
                if (it is RadioControlFormView) {
                    viewType!!.apply { handleFiltersForRadioFormView(this, it) }
                } else if (it is GroupItemFormView) {
                    it.childFormViews.filterIsInstance<RadioControlFormView>().forEach {
                        viewType!!.apply { handleFiltersForRadioFormView(this, it) }
                    }
                }
            }
    }

    // Replaces any existing filter for this radio field with one built from its current value
    private fun handleFiltersForRadioFormView(viewType: FormViewViewType,
                                              radioFormView: RadioControlFormView) {
        val model = radioFormView.model.realModel
        val filterId = model.clsFilterId
        // If the submitted data is missing or not a StringFormDataModel, the filter is built with
        // an empty value.
        var filterDataModel = radioFormView.submitData[model.getDataName()] as? StringFormDataModel
        viewType.apply {
            // Only the first entry with a matching id is removed. For example, [A, B, A] becomes
            // [B, A] and then [B, A, A-new].
            val indexedValue = filters?.withIndex()?.find { it.value.getId() == filterId }
            if (indexedValue != null) {
                filters.removeAt(indexedValue.index)
            }
            // The same value goes into the filter item and into its single parameter. If filters
            // is null, the item is built but never stored.
            FilterItem(RadioChangeFilterItem(filterId!!, filterDataModel?.value ?: "")).apply {
                addParameter(FilterParameter(filterDataModel?.value ?: "", null))
                filters?.add(this)
            }
        }
    }

}
