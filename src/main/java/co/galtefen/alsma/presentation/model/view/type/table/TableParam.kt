/*
 * Holds one table's layout settings as read from JSON through Gson's SerializedName keys; name and
 * columns use their own field names. Setters are private, so other code reads these values but
 * does not change them. Derived properties build answers from the raw fields, and two of them
 * cache their first result.
 */
package co.galtefen.alsma.presentation.model.view.type.table

import co.galtefen.alsma.data.model.DisplayType
import co.galtefen.alsma.data.model.ad.IAdIdea
import co.galtefen.alsma.data.model.form.style.IStyle
import co.galtefen.alsma.data.model.form.style.table.FlexibleContentStyle

import com.google.gson.annotations.SerializedName

class TableParam {
    @SerializedName("view_type_sn")
    var viewTypeSn: String? = null
        private set
    var name: String? = null
        private set

    var columns: FloatArray? = null
        private set

    @SerializedName("ad")
    var isAd: Boolean = false
        private set

    @SerializedName("ad_placement_option_name_sn")
    var adPlacementOptionNameSn: String? = null
        private set

    /**
     * True only for the exact placement name "table_header_layout"; a null name gives false.
     */
    val isHeaderLayout: Boolean
        get() = "table_header_layout" == adPlacementOptionNameSn

    @SerializedName("ad_item_id")
    var adItemId: String? = null
        private set
    @SerializedName("media_item_id")
    var mediaItemId: String? = null
        private set
    @SerializedName("rows_height")
    var rowsHeight: Float = 0.toFloat()
        private set
    @SerializedName("tile_width")
    var tileWidth: Int = 0
        private set

    @SerializedName("tile_height")
    var tileHeight: Int = 0
        private set
    private var flexibleCache: Boolean? = null
    /**
     * Scans styles once and caches the answer, so styles should already be filled in before the
     * first read.
     */
    val isFlexible: Boolean
        get() {
            if (flexibleCache == null) {
                for (style in styles) {
                    if (style is FlexibleContentStyle) {
                        flexibleCache = true
                        return true
                    }
                }

                flexibleCache = false
            }
            return flexibleCache!!
        }

    private var show_in_list_mode: Boolean = false
    private var show_in_grid_mode: Boolean = false

    @SerializedName("sp_object_type")
    private val sp_object_type: String? = null
    @SerializedName("space_type")
    var spaceType: IAdIdea.SpaceType? = null
        private set
    @SerializedName("space_item_editor_on_click_view_id")
    var spaceItemEditorOnClickViewId: String? = null
        private set
    @SerializedName("children")
    private var childrenList: List<ITableLayoutElement>? = null

    var styles: List<IStyle> = emptyList()
        private set

    /**
     * A missing object type reads as an empty string, never null.
     */
    val spObjectType: String
        get() = sp_object_type ?: ""

    /**
     * List mode takes priority; if it is off, GRID is returned even when the grid flag is also
     * false.
     */
    val supportedDisplayType: DisplayType
        get() = if (show_in_list_mode) DisplayType.LIST else DisplayType.GRID

    private var distinctChildren: List<ITableLayoutElement>? = null

    // Keeps only the first child for each ad item id; the result is cached.
    val children: List<ITableLayoutElement>
        get() {
            // A missing children list gives an empty list and nothing is cached, so a later read
            // checks again.
            val children = childrenList ?: return emptyList<ITableLayoutElement>()

            if (distinctChildren != null) {
                return distinctChildren!!
            }
            val filter = HashSet<String?>()
            val distinct = ArrayList<ITableLayoutElement>()
            for (layoutElement in children) {
                // HashSet.add returns false for an id already seen, null included; ids [a, b, a,
                // null, null] keep the elements for a, b and the first null.
                if (filter.add(layoutElement.adItemId)) {
                    distinct.add(layoutElement)
                }
            }
            distinctChildren = distinct

            return distinctChildren!!
        }
}
