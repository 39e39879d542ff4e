// Stands in for Realm Java's io.realm API: an in-memory store, no native library.
package io.realm.internal;

/**
 * Implemented by generated proxy subclasses of managed objects. The in-memory store keeps the
 * model objects themselves, so no object is ever a proxy.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
