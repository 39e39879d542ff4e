/*
 * Adds lookups, possibly empty, of a child subtree or its data by level and source node id.
 */
package co.galtefen.alsma.utils;

import com.annimon.stream.Optional;

public interface ISearchableByLevelTree<T> extends ITree<T> {

    Optional<? extends ISearchableByLevelTree<T>> findChildTreeAtLevel(int level, String sourceNodeId);

    Optional<T> findChildAtLevel(int level, String sourceNodeId);
}
