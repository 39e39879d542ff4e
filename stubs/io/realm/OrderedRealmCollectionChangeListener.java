// Stands in for Realm Java's io.realm API: an in-memory store, no native library.
package io.realm;

/**
 * Called on the listener's looper thread once an asynchronous query has loaded and after each
 * commit that changed the collection.
 */
public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
