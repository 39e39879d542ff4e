/*
 * Specializes the list explore response for StructuredTreeItem elements. The overrides return the
 * element class and this concrete class, so both types stay available at runtime despite erasure.
 */
package co.galtefen.alsma.data.response;

import co.galtefen.alsma.data.model.StructuredTreeItem;
import co.galtefen.alsma.data.response.base.BaseExploreResponse;
import co.galtefen.alsma.data.response.base.BaseListExploreResponse;

public class StructuredTreeExploreResponse extends BaseListExploreResponse<StructuredTreeItem> {


    @Override
    public Class<StructuredTreeItem> getSubType() {
        return StructuredTreeItem.class;
    }


    @Override
    public Class<? extends BaseExploreResponse<StructuredTreeItem>> getType() {
        return StructuredTreeExploreResponse.class;
    }


}
