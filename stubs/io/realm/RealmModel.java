// Stands in for Realm Java's io.realm API: an in-memory store, no native library.
package io.realm;

/**
 * Marks a class whose objects can be stored in a Realm.
 */
public interface RealmModel {
}
