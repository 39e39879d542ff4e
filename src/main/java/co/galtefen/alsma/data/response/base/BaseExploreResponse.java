/*
 * Abstract base for paged explore responses read from JSON, holding the paging fields, access
 * item, language ids, ad ideas and filter suggestions. Subclasses supply the items, and hasMore,
 * page and nextPage derive paging state from page, page_count and those items. The parsed page and
 * any explicit hasMore are cached in transient fields, which Gson skips.
 */
package co.galtefen.alsma.data.response.base;

import co.galtefen.alsma.data.model.ad.IAdIdea;
import co.galtefen.alsma.data.model.filter.FilterAutocompleteItem;
import co.galtefen.alsma.data.response.ExploreAccessItem;

import com.google.gson.JsonPrimitive;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public abstract class BaseExploreResponse<T> implements IExploreResponse<T>, IAppSettingsResponse {
	private String id;
	protected Integer page_count;
	private int row_count;
	/**
	 * Kept as a raw JSON primitive so a number or a numeric string can both be read; page()
	 * converts it once.
	 */
	private JsonPrimitive page;

	public ExploreAccessItem access;

	private List<Long> languages;
	private Long current_lang_id;
	private List<IAdIdea> ad_ideas;
	private List<FilterAutocompleteItem> filters;

    /**
     * Null means not yet computed or not set.
     */
    private transient Integer __page;
    private transient Boolean __hasMore;

	@Override
	public String getNewCurrentView() {
		return null;
	}


	@Override
	public ExploreAccessItem getExploreAccessItem() {
		return access;
	}

	@Override
	public List<IAdIdea> getAdIdeas() {
		return ad_ideas == null ? Collections.emptyList() : ad_ideas;
	}

	/**
	 * Once set, hasMore returns this value and skips the page count and item checks.
	 */
	public void setHasMore(boolean value) {
		__hasMore = value;
	}

	@Override
	public List<FilterAutocompleteItem> getFiltersAutocomplete() {
		return filters;
	}


	/**
	 * Set adIdeas
	 *
	 * @param adIdeas ad ideas
	 */
	protected void setAdIdeas(List<IAdIdea> adIdeas) {
		this.ad_ideas = adIdeas;
	}

	protected void setAccess(ExploreAccessItem access) {
		this.access = access;
	}

	protected void setFilters(List<FilterAutocompleteItem> filters) {
		this.filters = filters;
	}



	@Override
	public boolean hasMore() {
        if(__hasMore != null)
            return __hasMore;
        // Example: page 4 of page_count 5 gives nextPage 5, not above 5, so more; page 5 gives 6 >
        // 5, so false. Without a count, paging goes on only while items came back.
        if(hasPageCount() && nextPage() > page_count)
            return false; //there is number of available pages, so we take it if exists
        else return hasPageCount() || hasItems(); //there is no number of pages, and if we have items - try to load more;
	}

    private boolean hasPageCount() {
        // Zero counts as missing, so a page_count of 0 never stops paging by itself.
        return page_count != null && page_count != 0;
    }

    private boolean hasItems() {
        return getItems() != null && !getItems().isEmpty();
    }

	@Override
	public Integer totalPageCount() {
		return page_count;
	}

	@Override
	public int totalCount() {
		return row_count;
	}

	@Override
	public int nextPage() {
		return page()+1;
	}

	@Override
	public int page() {
        // Parsed on the first call only; a missing page, or one getAsInt rejects, is logged and
        // stored as 0, so later calls return 0 without retrying.
        if(__page == null) {
            try {
                if (page != null)
                    __page = page.getAsInt();
            } catch (Exception e) {
                Timber.e(e, "Error parsing page");
            }

            if(__page == null) //on errors set zero
                __page = 0;
        }

		return __page;
	}

	@Override
	public List<Long> getLanguages() {
		return languages == null ? Collections.emptyList() : languages;
	}

	public void setLanguages(List<Long> languages) {
		this.languages = languages;
	}

	@Override
	public Long getCurrentLanguageId() {
		return current_lang_id;
	}

	public String getId() {
		return id;
	}

    public abstract Class<T> getSubType();

    public abstract Class<? extends BaseExploreResponse<T>> getType();
}
