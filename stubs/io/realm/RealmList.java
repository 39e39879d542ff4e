// Stands in for Realm Java's io.realm API: an in-memory store, no native library.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * A list field of a model. Made with {@code new} it is a plain unmanaged list; the lists of
 * stored objects are managed: changing them needs a write transaction, and an unmanaged object
 * added to one is copied into the Realm first (updating the stored one with the same primary
 * key, if the class has one).
 */
public class RealmList<E extends RealmModel> extends AbstractList<E> {

    final List<E> mItems = new ArrayList<>();
    private final RealmStore mStore;

    public RealmList() {
        mStore = null;
    }

    RealmList(RealmStore store) {
        mStore = store;
    }

    @Override
    public E get(int location) {
        // No open or thread check here; a managed RealmList in Realm throws IllegalStateException
        // once its Realm is closed.
        return mItems.get(location);
    }

    @Override
    public int size() {
        return mItems.size();
    }

    @Override
    public void add(int location, E object) {
        mItems.add(location, managed(object));
        modCount++;
    }

    @Override
    public E set(int location, E object) {
        return mItems.set(location, managed(object));
    }

    @Override
    public E remove(int location) {
        if (mStore != null) {
            mStore.checkInTransaction();
        }
        modCount++;
        return mItems.remove(location);
    }

    private E managed(E object) {
        if (mStore == null) {
            return object;
        }
        mStore.checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("RealmList does not accept null values");
        }
        return mStore.copyIn(object, RealmStore.primaryKey(object.getClass()) != null, new IdentityHashMap<>());
    }
}
