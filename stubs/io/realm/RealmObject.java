// Stands in for Realm Java's io.realm API: an in-memory store, no native library.
package io.realm;

import java.util.Collections;

/**
 * Base class of the stored models. An object is managed once a query returned it (the store
 * keeps the object itself); new and copied-out objects are unmanaged.
 */
public abstract class RealmObject implements RealmModel {

    /**
     * Set when the managed object is deleted; not a stored field.
     */
    transient boolean mRemovedFromRealm;

    /**
     * False once the object was deleted from its Realm; an unmanaged object is always valid.
     */
    public final boolean isValid() {
        // A closed Realm does not count here; in Realm a managed object is also invalid once its
        // Realm is closed.
        return !mRemovedFromRealm;
    }

    /**
     * Needs a write transaction on the calling thread.
     */
    public final void deleteFromRealm() {
        RealmStore store = RealmStore.ownerOf(this);
        if (store == null) {
            throw new IllegalStateException(mRemovedFromRealm
                    ? "Object is no longer valid to operate on. Was it deleted by another thread?"
                    : "Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        store.delete(Collections.singletonList(this));
    }
}
