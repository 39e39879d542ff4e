package co.galtefen.alsma.data.model;

import java.util.List;

/**
 * IListResult can contain much items than currently loaded,
 * so it provide ability to manage pagination.
 */
public interface IPaginatedData<T> {

    List<T> getItems();

    boolean hasMore();

    int nextPage();

    int loadedAmount();

    int totalCount();

    int page();

    /**
     * Boxed, unlike the int counters, so it may be null.
     */
    Integer totalPageCount();
}
