/*
 * Single hook for asking for the next portion of data.
 */
package co.galtefen.alsma.presentation.adapter;

public interface ILoadMore {

    void loadMore();
}
