/*
 * Returns one page of items with paging totals; the pager adapter asks for page 0 first, then the
 * next page.
 */
package co.galtefen.alsma.presentation.fragment.list.adapter.data;

import co.galtefen.alsma.data.response.base.IExploreResponse;

import rx.Observable;

public interface IDataEndlessAdapterDataProvider<D> {
    Observable<? extends IExploreResponse<? extends D>> getData(Integer limit, int page);
}
