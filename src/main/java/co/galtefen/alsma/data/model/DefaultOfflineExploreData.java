/*
 * Same fields and getters as DefaultExploreData, except that hasMore always returns false, so
 * callers that page on hasMore stop after this page.
 */
package co.galtefen.alsma.data.model;

import co.galtefen.alsma.data.model.ad.IAdIdea;
import co.galtefen.alsma.data.model.filter.FilterAutocompleteItem;
import co.galtefen.alsma.data.response.ExploreAccessItem;
import co.galtefen.alsma.data.response.base.IExploreResponse;

import java.util.Collections;
import java.util.List;

public class DefaultOfflineExploreData<D> implements IExploreResponse<D> {

	private final int mTotalCount;
	private final int mPage;
	private final List<D> mItems;
	private final ExploreAccessItem mAccessItem;
	/**
	 * Stored and reported by totalPageCount, but not used when deciding hasMore.
	 */
	private final Integer mPageCount;

	public DefaultOfflineExploreData(int count, int page, List<D> items, Integer pageCount, ExploreAccessItem accessItem) {
		mTotalCount = count;
		mPage = page;
		mItems = items;
		mAccessItem = accessItem;
		mPageCount = pageCount;
	}

	@Override
	public List<Long> getLanguages() {
		return Collections.emptyList();
	}

	@Override
	public List<FilterAutocompleteItem> getFiltersAutocomplete() {
		return Collections.emptyList();
	}

	@Override
	public List<IAdIdea> getAdIdeas() {
		return Collections.emptyList();
	}

	@Override
	public ExploreAccessItem getExploreAccessItem() {
		return this.mAccessItem;
	}

	@Override
	public List<D> getItems() {
		return this.mItems;
	}

	@Override
	public Integer totalPageCount() {
		return mPageCount;
	}

	@Override
	public int loadedAmount() {
		// Counts only the given items, which must not be null.
		return mItems.size();
	}

	@Override
	public int totalCount() {
		return this.mTotalCount;
	}

	@Override
	public int nextPage() {
		// Still page + 1, even though hasMore reports no further page.
		return this.mPage + 1;
	}

	@Override
	public int page() {
		return this.mPage;
	}

	@Override
	public boolean hasMore() {
		// Fixed false whatever the page counts say.
		return false;
	}

}
