/*
 * Explore response whose items are keyed by string and handed in through the constructor, since
 * the transient map is never parsed. The list accessor always throws, so callers must use
 * getMapItems; the constructor stores the ads, access, languages and filters through the base
 * setters.
 */
package co.galtefen.alsma.data.response.base;

import co.galtefen.alsma.data.model.ad.IAdIdea;
import co.galtefen.alsma.data.model.filter.FilterAutocompleteItem;
import co.galtefen.alsma.data.response.ExploreAccessItem;

import java.util.List;
import java.util.Map;

public abstract class BaseMapExploreResponse<T> extends BaseExploreResponse<T> {
	private transient Map<String,T> items;

	@Override
	public List<T> getItems() {
		throw new IllegalArgumentException("BaseMapExploreResponse doesn't support getItems as list!");
	}

	public Map<String,T> getMapItems() {
		return items;
	}

	@Override
	public int loadedAmount() {
		return items.size();
	}

	public BaseMapExploreResponse(Map<String,T> items, List<IAdIdea> ads, ExploreAccessItem access, List<Long> languages, List<FilterAutocompleteItem> filters) {
		this.items = items;
		setAdIdeas(ads);
		setAccess(access);
		setLanguages(languages);
		setFilters(filters);
		// One record's fields, never paged; hasMore must not reach the list accessor
		setHasMore(false);
	}
}
