/*
 * Immutable page of explore results that holds counts, the page number and the items. It reports
 * empty languages, autocomplete filters and ad ideas. hasMore compares the next page number with
 * the total page count.
 */
package co.galtefen.alsma.data.model;

import co.galtefen.alsma.data.model.ad.IAdIdea;
import co.galtefen.alsma.data.model.filter.FilterAutocompleteItem;
import co.galtefen.alsma.data.response.ExploreAccessItem;
import co.galtefen.alsma.data.response.base.IExploreResponse;

import java.util.Collections;
import java.util.List;

public class DefaultExploreData<D> implements IExploreResponse<D> {

	/**
	 * Total number of items across all pages; mPageCount is the number of pages and may be null.
	 */
	private final int mTotalCount;
	private final int mPage;
	private final List<D> mItems;
	private final ExploreAccessItem mAccessItem;
	private final Integer mPageCount;

	public DefaultExploreData(int count, int page, List<D> items, Integer pageCount, ExploreAccessItem accessItem) {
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
	public boolean hasMore() {
		// With page 2 and a page count of 3, the next page is 3 and 3 <= 3, so the result is true;
		// with page 3 it is false. Null or empty items, or a null or zero page count, also give
		// false.
		return mItems != null && !mItems.isEmpty() && mPageCount != null && mPageCount != 0 && nextPage() <= mPageCount;

	}

	@Override
	public Integer totalPageCount() {
		return mPageCount;
	}

	@Override
	public int loadedAmount() {
		// Counts only this page's items, and the items must not be null here.
		return mItems.size();
	}

	@Override
	public int totalCount() {
		return this.mTotalCount;
	}

	@Override
	public int nextPage() {
		return this.mPage + 1;
	}

	@Override
	public int page() {
		return this.mPage;
	}
}
