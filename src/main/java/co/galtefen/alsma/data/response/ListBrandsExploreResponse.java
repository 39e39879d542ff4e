/*
 * List explore reply of brand items; the type methods hand the reply and item classes to generic
 * explore code that needs them.
 */
package co.galtefen.alsma.data.response;

import co.galtefen.alsma.data.model.BrandItem;
import co.galtefen.alsma.data.response.base.BaseExploreResponse;
import co.galtefen.alsma.data.response.base.BaseListExploreResponse;

public class ListBrandsExploreResponse extends BaseListExploreResponse<BrandItem> {
    @Override
    public Class<BrandItem> getSubType() {
        return BrandItem.class;
    }

    @Override
    public Class<? extends BaseExploreResponse<BrandItem>> getType() {
        return ListBrandsExploreResponse.class;
    }
}
