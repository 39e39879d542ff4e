// Stands in for Realm Java's io.realm API: an in-memory store, no native library.
package io.realm.exceptions;

/**
 * Thrown when a Realm operation cannot be done, e.g. a second object with the same primary key.
 */
public class RealmException extends RuntimeException {

    public RealmException(String detailMessage) {
        super(detailMessage);
    }

    public RealmException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}
