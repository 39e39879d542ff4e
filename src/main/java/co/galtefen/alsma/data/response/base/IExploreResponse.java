/*
 * Paginated data extended with the access item, language ids, ad ideas and autocomplete filters
 * that an explore response carries.
 */
package co.galtefen.alsma.data.response.base;

import co.galtefen.alsma.data.model.IPaginatedData;
import co.galtefen.alsma.data.model.ad.IAdIdea;
import co.galtefen.alsma.data.model.filter.FilterAutocompleteItem;
import co.galtefen.alsma.data.response.ExploreAccessItem;

import java.util.List;

public interface IExploreResponse<T> extends IPaginatedData<T> {
	ExploreAccessItem getExploreAccessItem();
	List<Long> getLanguages();
	List<IAdIdea> getAdIdeas();
	List<FilterAutocompleteItem> getFiltersAutocomplete();
}
