/*
 * Specializes the list explore response for StructuredTableItem elements, reporting the element
 * class and this class at runtime, and adds a setter for the page count.
 */
package co.galtefen.alsma.data.response;

import co.galtefen.alsma.data.model.StructuredTableItem;
import co.galtefen.alsma.data.response.base.BaseExploreResponse;
import co.galtefen.alsma.data.response.base.BaseListExploreResponse;

public class StructuredTableExploreResponse extends BaseListExploreResponse<StructuredTableItem> {
    @Override
    public Class<? extends BaseExploreResponse<StructuredTableItem>> getType() {
        return StructuredTableExploreResponse.class;
    }

    @Override
    public Class<StructuredTableItem> getSubType() {
        return StructuredTableItem.class;
    }

    /**
     * Overwrites the inherited page_count field; no other explore response in these files offers
     * such a setter.
     */
    public void setPageCount(Integer page_count) {
        this.page_count = page_count;
    }
}
