/*
 * Holds one cell of a table layout as read by Gson and exposes it through the grid, image and
 * ad-idea interfaces. Missing numeric fields are reported as -1, which the table container's
 * createDimension reads as unset and replaces with defaults. After the cell is read, the container
 * calls setDirectTopElements, which stores the cells directly above and derives the attach type.
 * isFlexible caches its answer from the styles on first use.
 */
package co.galtefen.alsma.presentation.model.view.type.table;

import co.galtefen.alsma.data.model.IImaginable;
import co.galtefen.alsma.data.model.ImageType;
import co.galtefen.alsma.data.model.MediaType;
import co.galtefen.alsma.data.model.ad.IAdIdea;
import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.model.form.style.table.FlexibleContentStyle;
import co.galtefen.alsma.presentation.model.view.type.table.prototype.TableLayoutElementsHelper;
import co.galtefen.alsma.utils.CollectionsUtils;

import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class TableLayoutElement implements ITableLayoutElement, IImaginable {

    /**
     * Cells directly above this one. The field is transient, so Gson neither reads nor writes it,
     * and it stays null until setDirectTopElements runs.
     */
    private transient List<ITableLayoutElement> __directTopElements;
    /**
     * Stays None until setDirectTopElements receives a non-null list.
     */
    private transient AttachType                __attachType = new AttachType.None();
    /**
     * Null means not yet computed; isFlexible fills it on its first call.
     */
    private transient Boolean                   __isFlexible;

    /*
     * Image
     */
    @Override public ImageType getImageType() {
        return ImageType.AS_IS;
    }

    /*
     * Grid position
     */
    @Override public int getOccupiedRows() {
        // A missing height gives -1, and createDimension in the table container then uses one row.
        return height == null ? -1 : height;
    }
    /**
     * A missing width gives -1, and createDimension then spans every column of the table.
     */
    @Override public int getOccupiedColumns() {
        return width == null ? -1 : width;
    }

    @Override
    public int startRow() {
        // The stored row is 1-based: ensurePositions subtracts one, so top 1 lands on row 0.
        return top == null ? -1 : top;
    }
    @Override
    public int startSpan() {
        return left == null ? -1 : left;
    }

    @Override public String getImageId() {
        return file_id;
    }
    @Override public String getImageUrl() {
        return file_url;
    }
    @Override public String getName() {
        return name;
    }
    @Override public String getSpObjectType() {
        return sp_object_type;
    }
    /**
     * Never returns null: a list that CollectionsUtils.isEmpty reports as empty is replaced by an
     * immutable empty list.
     */
    @Override public List<IStyle> getStyles() {
        return CollectionsUtils.isEmpty(styles) ? Collections.emptyList() : styles;
    }
    @Override public String getParamId() {
        return param_id;
    }
    @Override public float getRowsHeight() {
        return rows_height == null ? -1 : rows_height;
    }
    @Override public boolean isFlexible() {
        // Computed once from the styles and then kept, so the answer is true when any style is a
        // FlexibleContentStyle and does not follow later style changes.
        if (__isFlexible == null) {
            __isFlexible = Stream.of(getStyles())
                .filter(s -> s instanceof FlexibleContentStyle)
                .findFirst()
                .isPresent();
        }
        return __isFlexible;
    }

    /**
     * Passing null clears the neighbours but leaves the attach type as it was. A non-null list,
     * even an empty one, recomputes the attach type through TableLayoutElementsHelper.
     */
    public void setDirectTopElements(List<ITableLayoutElement> elements) {
        this.__directTopElements = elements;
        if (elements == null) {
            return;
        }
        this.__attachType = TableLayoutElementsHelper.INSTANCE.shouldAttachToPreviousElement(this, __directTopElements);
    }

    @Override
    public List<ITableLayoutElement> getDirectTopElements() {
        return __directTopElements == null ? Collections.emptyList() : __directTopElements;
    }

    @Override
    public AttachType getAttachType() {
        return __attachType;
    }

    /*
     * From <IAdIdea>
     */
    @Override public String getAdItemId() {
        return ad_item_id;
    }
    @Override public MediaType getMediaType() {
        return media_type;
    }
    /**
     * The ad-idea members below carry no data for this cell: they return fixed UNKNOWN values and
     * zero proportions, and their setters ignore the argument.
     */
    @Override public SpaceType getSpaceType() {
        return SpaceType.UNKNOWN;
    }
    @Override public Position getPosition() {
        return Position.UNKNOWN;
    }
    @Override public int getHorizontalProportion() {
        return 0;
    }
    @Override public int getVerticalProportion() {
        return 0;
    }
    @Override public void setHorizontalProportion(int h) {}
    @Override public void setVerticalProportion(int v) {}
    @Override public void setDefaultOccupiedColumns(int c) {}
    @Override public void setDefaultOccupiedRows(int r) {}

    @Override
    public String getViewTypeSn() {
        return view_type_sn;
    }

    @Override
    public List<ElementItem> getItems() {
        // Returned as stored, so this may be null, unlike getStyles.
        return items;
    }

    /*
     * Data
     */
    private   String          param_id;
    /**
     * Gson fills these from JSON keys that match the field names. Numeric fields are boxed so that
     * an absent key stays null and the getters can map it to -1.
     */
    private   String          file_id;
    private   String          file_url;
    private   String          name;
    private   String          sp_object_type;
    private   Float           rows_height;
    private   String          ad_item_id;
    private   MediaType       media_type;
    private   String          view_type_sn;
    private   Integer         top;
    private   Integer         left;
    private   Integer         width;
    private   Integer         height;
    private   List<ElementItem> items;
    private   List<IStyle>    styles;

    /**
     * One entry of a cell's item list, read from JSON the same way; its getters return the raw
     * fields, nulls included.
     */
    public static class ElementItem {
        private String                       id;
        private ElementMediaType             media_type;
        private Integer                      order_index;
        private String                       param_id;
        private String                       media_item_editor_on_click_view_id;
        private String                       space_item_editor_on_click_view_id;
        private String                       activity_sn;
        private List<IStyle>                 styles;
        private String                       ad_item_id;
        private String                       name;

        public String getId() {
            return id;
        }

        public ElementMediaType getMediaType() {
            return media_type;
        }

        public Integer getOrderIndex() {
            return order_index;
        }

        public String getParamId() {
            return param_id;
        }

        public String getActivitySn() {
            return activity_sn;
        }

        public List<IStyle> getStyles() {
            return styles;
        }

        public String getAdItemId() {
            return ad_item_id;
        }

        public String getName() {
            return name;
        }

        public String getMediaItemEditorOnClickViewId() {
            return media_item_editor_on_click_view_id;
        }

        public String getSpaceItemEditorOnClickViewId() {
            return space_item_editor_on_click_view_id;
        }

        /**
         * Gson maps the JSON string "field" to FIELD.
         */
        public enum ElementMediaType {
            @SerializedName("field") FIELD
        }
    }
}
