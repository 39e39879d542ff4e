// Stands in for Realm Java's io.realm API: an in-memory store, no native library.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The field whose value identifies an object: copyToRealmOrUpdate and insertOrUpdate replace the
 * stored object with the same value, copyToRealm and insert refuse a second one.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
