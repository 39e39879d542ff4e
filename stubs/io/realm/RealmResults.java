// Stands in for Realm Java's io.realm API: an in-memory store, no native library.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The live result of a query: every read sees the store as it is now, so deleting or changing a
 * matching object shows at once (iterators walk a snapshot taken when they start). Change
 * listeners are called on the looper thread that added them, after commits that changed the
 * results.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    /**
     * One shared empty change set for every change, where Realm's reports the deleted, inserted
     * and changed indices.
     */
    private static final OrderedCollectionChangeSet CHANGED = new OrderedCollectionChangeSet() {
    };

    final Realm mRealm;
    private final RealmQuery<E> mQuery;
    private final List<String[]> mPaths;
    private final List<RealmQuery.Condition> mConditions;
    private final String[] mSortPath;
    private final Sort mSortOrder;
    private final List<OrderedRealmCollectionChangeListener<RealmResults<E>>> mListeners = new CopyOnWriteArrayList<>();
    private volatile boolean mLoaded;
    Handler mHandler;

    private List<E> mRows;
    private long mRowsVersion;
    private List<E> mDelivered = Collections.emptyList();

    RealmResults(Realm realm, RealmQuery<E> query, String[] sortPath, Sort sortOrder, boolean loaded) {
        mRealm = realm;
        mQuery = query;
        mPaths = query.paths();
        mConditions = query.conditions();
        mSortPath = sortPath;
        mSortOrder = sortOrder;
        mLoaded = loaded;
    }

    /**
     * Matching objects now; an asynchronous query that has not loaded yet has none.
     */
    private synchronized List<E> rows() {
        mRealm.checkIfValid();
        if (!mLoaded) {
            return Collections.emptyList();
        }
        long version = mRealm.mStore.version();
        // A commit from any thread shows on the next read here; in Realm another thread's commit
        // reaches these results only once this thread's Realm advances on its looper.
        if (mRows == null || mRowsVersion != version || mRealm.mStore.isWriting()) {
            mRows = mQuery.evaluate(mPaths, mConditions, mSortPath, mSortOrder);
            mRowsVersion = version;
        }
        return mRows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    /**
     * Needs a write transaction on the calling thread.
     */
    public boolean deleteAllFromRealm() {
        List<E> rows = new ArrayList<>(rows());
        mRealm.mStore.checkInTransaction();
        mRealm.mStore.delete(rows);
        return !rows.isEmpty();
    }

    /**
     * Needs a write transaction on the calling thread.
     */
    public void deleteFromRealm(int location) {
        E row = rows().get(location);
        mRealm.mStore.checkInTransaction();
        mRealm.mStore.delete(Collections.singletonList(row));
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        mRealm.checkIfValid();
        if (mHandler == null) {
            Looper looper = Looper.myLooper();
            if (looper == null) {
                throw new IllegalStateException("You can't register a listener from a non-Looper or IntentService thread.");
            }
            mHandler = new Handler(looper);
        }
        synchronized (this) {
            if (mLoaded && mListeners.isEmpty()) {
                mDelivered = new ArrayList<>(rows());
            }
        }
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
        mRealm.mStore.observe(this);
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        mListeners.remove(listener);
        if (mListeners.isEmpty()) {
            mRealm.mStore.stopObserving(this);
        }
    }

    void removeAllListeners() {
        mListeners.clear();
    }

    /**
     * Posted by findAllSortedAsync: the first delivery has no change set.
     */
    void load() {
        if (mRealm.isClosedInternal()) {
            return;
        }
        synchronized (this) {
            mLoaded = true;
            mDelivered = new ArrayList<>(rows());
        }
        deliver(null);
    }

    /**
     * Called after a commit with the objects it added or changed; posts the listeners when the
     * results now hold other objects, in another order, or changed ones.
     */
    void onCommit(Set<RealmModel> changed) {
        boolean differs;
        synchronized (this) {
            if (!mLoaded || mRealm.isClosedInternal()) {
                return;
            }
            List<E> now = new ArrayList<>(rows());
            differs = now.size() != mDelivered.size();
            for (int i = 0; i < now.size() && !differs; i++) {
                differs = now.get(i) != mDelivered.get(i) || changed.contains(now.get(i));
            }
            mDelivered = now;
        }
        if (differs) {
            mHandler.post(() -> deliver(CHANGED));
        }
    }

    private void deliver(OrderedCollectionChangeSet changeSet) {
        if (mRealm.isClosedInternal()) {
            return;
        }
        for (OrderedRealmCollectionChangeListener<RealmResults<E>> listener : mListeners) {
            if (mListeners.contains(listener)) {
                listener.onChange(this, changeSet);
            }
        }
    }
}
