/*
 * Explore reply whose form data models are keyed by string id, built through its constructor
 * rather than read straight from JSON. The two type methods let generic explore code learn the
 * reply and item classes.
 */
package co.galtefen.alsma.data.response;

import co.galtefen.alsma.data.model.ad.IAdIdea;
import co.galtefen.alsma.data.model.filter.FilterAutocompleteItem;
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel;
import co.galtefen.alsma.data.response.base.BaseExploreResponse;
import co.galtefen.alsma.data.response.base.BaseMapExploreResponse;

import java.util.List;
import java.util.Map;

public class FormViewExploreResponse extends BaseMapExploreResponse<IFormDataModel> {

    /**
     * Passes the model map, ad data, access rules, ordered ids and filter suggestions unchanged to
     * the map-based base class.
     */
    public FormViewExploreResponse(Map<String, IFormDataModel> items, List<IAdIdea> adIdeaData, ExploreAccessItem exploreAccessItem, List<Long> sortedIds, List<FilterAutocompleteItem> filterItem) {
        super(items, adIdeaData, exploreAccessItem, sortedIds, filterItem);
    }

    @Override
    public Class<IFormDataModel> getSubType() {
        return IFormDataModel.class;
    }

    @Override
    public Class<? extends BaseExploreResponse<IFormDataModel>> getType() {
        return FormViewExploreResponse.class;
    }

}
