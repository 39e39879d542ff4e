/*
 * List explore reply of iconic selection items; the two type methods expose the reply and item
 * classes, so generic explore code can handle it.
 */
package co.galtefen.alsma.data.response;

import co.galtefen.alsma.data.model.IconicSelectionItem;
import co.galtefen.alsma.data.response.base.BaseExploreResponse;
import co.galtefen.alsma.data.response.base.BaseListExploreResponse;

public class IconicSelectionExploreResponse extends BaseListExploreResponse<IconicSelectionItem> {
    @Override
    public Class<IconicSelectionItem> getSubType() {
        return IconicSelectionItem.class;
    }

    @Override
    public Class<? extends BaseExploreResponse<IconicSelectionItem>> getType() {
        return IconicSelectionExploreResponse.class;
    }
}
