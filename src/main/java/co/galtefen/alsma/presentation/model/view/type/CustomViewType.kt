/*
 * Lets a custom view type stand in for an existing BaseViewType by wrapping it. The wrapped
 * instance stays reachable as realViewType. The constructor copies its metadata into the inherited
 * fields: identity, display and edit settings, selectors, filters, fields, margins, paging and
 * styles. Code that reads this object as a BaseViewType therefore sees the wrapped type's values.
 * The copy is taken once, during construction.
 */
package co.galtefen.alsma.presentation.model.view.type

import co.galtefen.alsma.data.model.view.type.BaseViewType
import co.galtefen.alsma.data.response.base.BaseExploreResponse

/**
 * The wrapper and the wrapped type share the same response type T, which must be a
 * BaseExploreResponse subtype.
 */
abstract class CustomViewType<T: BaseExploreResponse<*>>(val realViewType: BaseViewType<T>) : BaseViewType<T>(){

    init {
        // Copies the wrapped view type's metadata into this instance
        this.id = realViewType.getId()
        this.context = realViewType.getContext()
        this.default_display_type = realViewType.getDefaultDisplayType()
        this.default_editable = realViewType.isDefaultEditable()
        this.default_display_type = realViewType.getDefaultDisplayType()
        this.description = realViewType.getDescription()
        this.editable = realViewType.isEditable()
        this.view_symbolic_name = realViewType.getViewSymbolicName()
        this.view_id = realViewType.getViewId()
        this.view_name_tr_id = realViewType.getViewNameTrId()
        this.selector_id = realViewType.getSelectorId()
        this.iconic_selector_id = realViewType.getIconicSelectorId()
        this.newable_view_id = realViewType.getNewableViewId()
        this.iconic_selector_name = realViewType.getIconicSelectorName()
        this.view_type_sn = realViewType.getViewTypeSymbolicName()
        this.selector_name = realViewType.getSelectorName()
        this.view_name = realViewType.getViewName()
        this.name = realViewType.getName()
        this.filters = realViewType.getFilters()
        this.fields = realViewType.getFields()
        this.independent_newable = realViewType.isIndependentNewable()
        this.multi_selectable = realViewType.isMultiSelectable()
        // The stored flag has the opposite meaning of hasPagination(), so the value is negated
        // when copied.
        this.without_pagination = !realViewType.hasPagination()
        this.need_auth = realViewType.realNeedAuth()
        this.mappable = realViewType.isMappable()
        this.listable = realViewType.isListable()
        this.mosaicable = realViewType.isMosaicable()
        this.search_auth = realViewType.isSearchAuth()
        this.editor_view_id = realViewType.getEditorViewId()
        this.mosaic_views_columns = realViewType.getMosaicViewsColumns()
        this.inner_margin = realViewType.getInnerMargin()
        this.top_margin = realViewType.getTopMargin()
        this.display_type = realViewType.getDisplayType()
        this.search_display_type = realViewType.getSearchDisplayType()
        this.scrollable = realViewType.isScrollable()
        this.slogan = realViewType.getSlogan()
        this.styles = realViewType.getStyles()
        this.items_per_page = realViewType.getItemsPerPage()
    }

}
