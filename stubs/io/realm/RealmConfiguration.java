// Stands in for Realm Java's io.realm API: an in-memory store, no native library.
package io.realm;

import java.io.File;

/**
 * Names a Realm: its file "default.realm" in the app's files directory. Objects stay in memory,
 * one store per path, for the life of the process; nothing is written to the file, so no
 * migration is ever needed.
 */
public class RealmConfiguration {

    private static final String DEFAULT_NAME = "default.realm";

    private final File mDirectory;
    private final String mName;
    /**
     * This and the flag below are only stored here, while Realm reads them to judge whether a
     * migration is due.
     */
    private final long mSchemaVersion;
    private final boolean mDeleteRealmIfMigrationNeeded;

    private RealmConfiguration(Builder builder) {
        mDirectory = builder.mDirectory;
        mName = builder.mName;
        mSchemaVersion = builder.mSchemaVersion;
        mDeleteRealmIfMigrationNeeded = builder.mDeleteRealmIfMigrationNeeded;
    }

    String getPath() {
        return new File(mDirectory, mName).getAbsolutePath();
    }

    public static class Builder {

        private final File mDirectory;
        private final String mName = DEFAULT_NAME;
        private long mSchemaVersion;
        private boolean mDeleteRealmIfMigrationNeeded;

        public Builder() {
            if (Realm.sApplicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            mDirectory = Realm.sApplicationContext.getFilesDir();
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            mSchemaVersion = schemaVersion;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            mDeleteRealmIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
