/*
 * Maps item models between list, tree, table and form representations by checking each value's
 * runtime type, so no shared state is kept and calls can come in any order. The entity and
 * form-model builders copy fields according to the concrete subtype and return null for anything
 * else. The transform and map-response helpers build items from form data. handleConversion moves
 * a list of elements between a structured-list view and a tree view using the two pairwise item
 * converters defined at the end.
 */
package co.galtefen.alsma.data

import co.galtefen.alsma.data.model.IExploreListModel
import co.galtefen.alsma.data.model.IItemIdentificable
import co.galtefen.alsma.data.model.ImageType
import co.galtefen.alsma.data.model.ListItem
import co.galtefen.alsma.data.model.StructuredListItem
import co.galtefen.alsma.data.model.StructuredTableItem
import co.galtefen.alsma.data.model.StructuredTreeItem
import co.galtefen.alsma.data.model.TimeZoneDictModel
import co.galtefen.alsma.data.model.TreeItem
import co.galtefen.alsma.data.model.form.data.model.EntityFormDataModel
import co.galtefen.alsma.data.model.form.data.model.ExploreDataFormDataModelCollection
import co.galtefen.alsma.data.model.form.data.model.JsonElementFormDataModel
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel
import co.galtefen.alsma.data.model.form.data.model.multilangual.TextLocaleFormDataModel
import co.galtefen.alsma.data.model.view.type.IViewType
import co.galtefen.alsma.data.models.view.ExploreItemEntity
import co.galtefen.alsma.data.response.StructuredListExploreResponse
import co.galtefen.alsma.data.response.StructuredTableExploreResponse
import co.galtefen.alsma.data.response.TreeExploreResponse
import co.galtefen.alsma.data.response.base.BaseExploreResponse
import co.galtefen.alsma.data.response.base.BaseMapExploreResponse
import co.galtefen.alsma.presentation.model.view.type.StructuredListViewType
import co.galtefen.alsma.presentation.model.view.type.TreeViewType

object ModelsConverter {

    /**
     * Only StructuredListItem and ListItem produce an entity, and the structured branch copies far
     * more fields. Null or any other type returns null.
     */
    fun toExploreItemEntity(identificable: IItemIdentificable?): ExploreItemEntity? {
        val entity = when (identificable) {
            is StructuredListItem -> ExploreItemEntity().apply {
                setId(identificable.id.toLong())
                imgFileUrl = identificable.imageId
                setAvaLine(identificable.placeholderLetters)
                mTitle = identificable.title
                setStringValue(identificable.title)
                setSublineItems(identificable.sublines)
                // Only the CIRCLE image type becomes the string "circle"; every other type leaves
                // mImageType null.
                mImageType = if (identificable.imageType == ImageType.CIRCLE) "circle" else null
                mItemId = identificable.itemId.toLong()
                // A missing onClickViewId is stored as 0 rather than null, and the same holds in
                // the ListItem branch.
                mOnClickViewId = identificable.onClickViewId?.toLong() ?: 0
                mOnlineIndicator = identificable.onlineIndicator
            }
            is ListItem -> ExploreItemEntity().apply {
                setId(identificable.id.toLong())
                imgFileUrl = identificable.imageId
                mTitle = identificable.name
                // This runs after mTitle is assigned inside the same apply block, so it reads the
                // name that was just set.
                setStringValue(mTitle)
                mOnClickViewId = identificable.onClickViewId?.toLong() ?: 0
            }
            else -> null
        }
        return entity
    }

    /**
     * Four subtypes are mapped to an id and name pair. Null input or any unchecked type yields
     * null.
     */
    fun toEntityDataModel(identificable: IItemIdentificable?): EntityFormDataModel? {
        val model = when(identificable) {
            is StructuredListItem -> EntityFormDataModel().apply {
                id = identificable.id
                name = identificable.title
            }
            is ListItem -> EntityFormDataModel().apply {
                id = identificable.id
                name = identificable.name
            }
            is StructuredTreeItem -> EntityFormDataModel().apply {
                id = identificable.id
                name = identificable.title
            }
            is TimeZoneDictModel -> EntityFormDataModel().apply {
                id = identificable.id
                name = identificable.name
            }
            else -> null
        }
        return model
    }

    /**
     * distinctBy keeps the first model for each id, so ids [1, 2, 1] give two items. Each
     * remaining model is passed through the SDK instance's convertToJson and then fromJson with
     * StructuredTableItem as the target class.
     */
    fun transform(preloadedExploreData: ExploreDataFormDataModelCollection): StructuredTableExploreResponse {
        val structuredTableExploreResponse = StructuredTableExploreResponse()
        structuredTableExploreResponse.exploreItemList = preloadedExploreData
                .models
                .distinctBy { it.id }
                .map {
                    AlsmSDK.getInstance().run { fromJson(convertToJson(it), StructuredTableItem::class.java) }
                }
        return structuredTableExploreResponse
    }

    /**
     * Returns the title for structured list items and the name for list and tree items. Any other
     * type gives null.
     */
    fun getName(identificable: IItemIdentificable?) = when (identificable) {
        is StructuredListItem -> identificable.title
        is ListItem -> identificable.name
        is TreeItem -> identificable.name
        else -> null
    }

    /**
     * The type is matched by exact Class equality, not by subtype, so any class not listed throws
     * a RuntimeException. A TreeItem is rebuilt from the id, title and onClickViewId, while both
     * other cases return the input unchanged.
     */
    fun transformFilterValue(filterValue: StructuredListItem, type: Class<*>): IItemIdentificable {
        return when (type) {
            TreeItem::class.java -> TreeItem(filterValue.id, filterValue.title, filterValue.onClickViewId)
            StructuredListItem::class.java -> filterValue
            IExploreListModel::class.java -> filterValue
            else -> throw RuntimeException("type $type not supported")
        }
    }

    /**
     * This also uses exact Class equality. Any response class other than the two listed gives
     * null.
     */
    fun getDataItemResponseClass(responseClass: Class<BaseExploreResponse<*>>): Class<*>? {
        return when (responseClass) {
            TreeExploreResponse::class.java -> TreeItem::class.java
            StructuredListExploreResponse::class.java -> StructuredListItem::class.java
            else -> null
        }
    }

    fun formExploreToStructuredListItem(exploreResponse: BaseMapExploreResponse<out IFormDataModel>): StructuredListItem {
        // The id becomes a string only when the "id" entry is a JsonElementFormDataModel. A
        // missing entry or any other model type leaves the id null.
        val id = (exploreResponse.mapItems["id"] as IFormDataModel?).let { model ->
            when (model) {
                is JsonElementFormDataModel -> model.asString
                else -> null
            }
        }
        // The "name" entry must be a TextLocaleFormDataModel or the cast throws. Each of its
        // locale values is cast to String to build the list of titles.
        return StructuredListItem(id, (exploreResponse.mapItems["name"] as TextLocaleFormDataModel).value.map { it.value as String })
    }

    fun structuredListItemToTreeItem(structuredListItem: StructuredListItem): TreeItem {
        with(structuredListItem) {
            return TreeItem(id, title, onClickViewId)
        }
    }

    fun treeItemToStructuredListItem(treeItem: TreeItem): StructuredListItem {
        with(treeItem) {
            // A null id throws here because of !!. A null name becomes a single empty string, so
            // the title list always has exactly one element.
            return StructuredListItem(id!!, listOf(name ?: ""))
        }
    }

    /**
     * Only the StructuredList-to-Tree and Tree-to-StructuredList pairs add anything to the result.
     * Any other pair, including a same-type pair, returns an empty list. Elements that are neither
     * TreeItem nor StructuredListItem are silently dropped.
     */
    fun handleConversion(sourceViewType: IViewType<*>, targetViewType: IViewType<*>, elements: List<IItemIdentificable>): List<IItemIdentificable> {
        with(ArrayList<IItemIdentificable>()) {
            when (sourceViewType) {
                is StructuredListViewType -> when (targetViewType) {
                    is TreeViewType -> elements.forEach {
                        when (it) {
                            is TreeItem -> this.add(it)
                            is StructuredListItem -> this.add(structuredListItemToTreeItem(it))
                        }
                    }
                }
                is TreeViewType -> when (targetViewType) {
                    is StructuredListViewType -> elements.forEach {
                        when (it) {
                            is TreeItem -> this.add(treeItemToStructuredListItem(it))
                            is StructuredListItem -> this.add(it)
                        }
                    }
                }
            }
            return this
        }
    }
}
