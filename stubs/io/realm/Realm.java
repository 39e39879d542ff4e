// Stands in for Realm Java's io.realm API: an in-memory store, no native library.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * A handle on the in-memory store of one configuration. As in Realm, each thread gets one
 * reference-counted instance per configuration: every getDefaultInstance() needs a close(), and
 * the instance closes with the last one. Managed objects are the stored objects themselves, so
 * field writes made inside a transaction are what later queries read; copyFromRealm gives
 * detached copies. Writes need a transaction, and one thread at a time holds it.
 */
public class Realm implements Closeable {

    static Context sApplicationContext;
    private static RealmConfiguration sDefaultConfiguration;
    private static final ThreadLocal<Map<String, Realm>> sThreadRealms = new ThreadLocal<Map<String, Realm>>() {
        @Override
        protected Map<String, Realm> initialValue() {
            return new HashMap<>();
        }
    };

    final RealmStore mStore;
    private final Map<String, Realm> mThreadRealms;
    private int mReferenceCount;
    private boolean mInTransaction;
    private boolean mClosed;

    private Realm(RealmStore store, Map<String, Realm> threadRealms) {
        mStore = store;
        mThreadRealms = threadRealms;
    }

    /**
     * Runs inside a write transaction.
     */
    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * Also makes a configuration of the app's files directory the default one.
     */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        sApplicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sDefaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        sDefaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = sDefaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        String path = configuration.getPath();
        Map<String, Realm> threadRealms = sThreadRealms.get();
        Realm realm = threadRealms.get(path);
        if (realm == null) {
            realm = new Realm(RealmStore.forPath(path), threadRealms);
            threadRealms.put(path, realm);
        }
        realm.mReferenceCount++;
        return realm;
    }

    public boolean isEmpty() {
        checkIfValid();
        return mStore.isEmpty();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        checkIfValid();
        if (mInTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + mStore.mPath + ". Nested transactions are not allowed.");
        }
        mStore.mWriteLock.lock();
        mInTransaction = true;
        mStore.beginWrite();
    }

    public void commitTransaction() {
        checkIfValid();
        checkInTransaction();
        mInTransaction = false;
        mStore.commitWrite();
    }

    /**
     * Undoes every change made since beginTransaction, field writes to managed objects included.
     */
    public void cancelTransaction() {
        checkIfValid();
        checkInTransaction();
        mInTransaction = false;
        mStore.cancelWrite();
    }

    public boolean isInTransaction() {
        checkIfValid();
        return mInTransaction;
    }

    /**
     * Commits when the transaction returns; cancels it and rethrows when it throws.
     */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
        commitTransaction();
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkWrite();
        return mStore.create(clazz);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkWrite();
        checkNotNull(object);
        return mStore.copyIn(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkWrite();
        checkNotNull(object);
        mStore.checkHasPrimaryKey(object.getClass());
        return mStore.copyIn(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        if (objects == null) {
            return new ArrayList<>();
        }
        checkWrite();
        List<E> managed = new ArrayList<>();
        Map<RealmModel, RealmModel> copied = new IdentityHashMap<>();
        for (E object : objects) {
            checkNotNull(object);
            mStore.checkHasPrimaryKey(object.getClass());
            managed.add(mStore.copyIn(object, true, copied));
        }
        return managed;
    }

    public void insert(RealmModel object) {
        checkWrite();
        checkNotNull(object);
        mStore.copyIn(object, false, new IdentityHashMap<>());
    }

    /**
     * Objects without a primary key are simply added.
     */
    public void insertOrUpdate(RealmModel object) {
        checkWrite();
        checkNotNull(object);
        mStore.copyIn(object, true, new IdentityHashMap<>());
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkWrite();
        Map<RealmModel, RealmModel> copied = new IdentityHashMap<>();
        for (RealmModel object : objects) {
            checkNotNull(object);
            mStore.copyIn(object, true, copied);
        }
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        checkIfValid();
        checkManaged(object);
        return mStore.copyOut(object, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        checkIfValid();
        if (objects == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        List<E> copies = new ArrayList<>();
        Map<RealmModel, RealmModel> copied = new IdentityHashMap<>();
        for (E object : objects) {
            checkManaged(object);
            copies.add(mStore.copyOut(object, copied));
        }
        return copies;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkWrite();
        mStore.delete(mStore.rows(clazz));
    }

    /**
     * The instance closes when every getDefaultInstance() of this thread has been closed; its
     * results then stop delivering changes. Closing more often than opening does nothing.
     */
    @Override
    public void close() {
        if (mClosed) {
            return;
        }
        if (--mReferenceCount > 0) {
            return;
        }
        if (mInTransaction) {
            cancelTransaction();
        }
        mClosed = true;
        mThreadRealms.remove(mStore.mPath);
        mStore.forgetResultsOf(this);
    }

    boolean isClosedInternal() {
        return mClosed;
    }

    /**
     * Checks only that the instance is open; Realm also throws IllegalStateException when an
     * instance is used from a thread other than the one that opened it.
     */
    void checkIfValid() {
        if (mClosed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        if (!mInTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private void checkWrite() {
        checkIfValid();
        checkInTransaction();
    }

    private static void checkNotNull(RealmModel object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
    }

    private static void checkManaged(RealmModel object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        if (RealmStore.ownerOf(object) == null) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }
}
