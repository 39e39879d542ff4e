/*
 * Specializes the generic list explore response for AutocompleteListItem elements. The two
 * overrides return the element class and this concrete class as Class objects, which generic
 * erasure would otherwise hide at runtime.
 */
package co.galtefen.alsma.data.response;

import co.galtefen.alsma.data.model.AutocompleteListItem;
import co.galtefen.alsma.data.response.base.BaseExploreResponse;
import co.galtefen.alsma.data.response.base.BaseListExploreResponse;

public class ListExploreResponse extends BaseListExploreResponse<AutocompleteListItem> {

    @Override
    public Class<AutocompleteListItem> getSubType() {
        return AutocompleteListItem.class;
    }


    @Override
    public Class<? extends BaseExploreResponse<AutocompleteListItem>> getType() {
        return ListExploreResponse.class;
    }


}
