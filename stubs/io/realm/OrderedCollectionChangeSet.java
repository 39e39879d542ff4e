// Stands in for Realm Java's io.realm API: an in-memory store, no native library.
package io.realm;

/**
 * Passed to an {@link OrderedRealmCollectionChangeListener} when a commit changed the collection;
 * null on the first delivery of an asynchronous query. The app reads nothing from it.
 */
public interface OrderedCollectionChangeSet {
}
