package co.galtefen.alsma.presentation.model.view.type.table;

import co.galtefen.alsma.data.model.IMosaicableItem;
import co.galtefen.alsma.data.model.MediaType;
import co.galtefen.alsma.data.model.ad.IAdIdea;
import co.galtefen.alsma.data.model.form.style.IStyle;

import java.util.List;

/**
 * Layout element of a table view; grid coordinates come from IMosaicableItem and may be -1 when
 * the source value is absent.
 */
public interface ITableLayoutElement extends IMosaicableItem, IAdIdea {
    String getParamId();
    String getName();
    String getSpObjectType();
    String getAdItemId();
    MediaType getMediaType();
    String getViewTypeSn();
    List<TableLayoutElement.ElementItem> getItems();
    /**
     * Returns -1 when no row height is set, so callers must treat negative values as unset.
     */
    float getRowsHeight();
    @Override
    List<IStyle> getStyles();
    boolean isFlexible();
    AttachType getAttachType();

    /**
     * Elements placed directly above the current element.
     *
     * @return top blocks of the current element, or an empty list if none are set
     */
    List<ITableLayoutElement> getDirectTopElements();
}
