/*
 * Holds instance preferences in two forms: stored defaults, which are the first
 * InstancePreferences row in the default Realm, and a current copy held by a singleton and built
 * from those defaults plus an update model. Readers get detached copies. initialize must run
 * before the current-copy methods, because getInstance only returns the static field set there.
 */
package co.galtefen.alsma.data;

import co.galtefen.alsma.data.response.InstancePreferences;

import io.realm.Realm;

public class InstanceManager {

    private static InstanceManager sInstance;

    private InstancePreferences mCurrentInstancePreferences;

    public static void initialize() {
        sInstance = new InstanceManager();
    }

    private static InstanceManager getInstance() {
        return sInstance;
    }

    private InstanceManager() {
    }

    /**
     * Returns a detached copy, or null when no row is stored.
     */
    public static InstancePreferences getDefaultPreferences() {
        InstancePreferences preferences = Realm.getDefaultInstance().where(InstancePreferences.class).findFirst();
        return preferences == null ? null : Realm.getDefaultInstance().copyFromRealm(preferences);
    }

    /**
     * With no current copy, each call returns a fresh copy of the stored defaults.
     */
    public static InstancePreferences getCurrentInstancePreferences() {
        InstancePreferences currentInstancePreferences = getInstance().mCurrentInstancePreferences;
        return currentInstancePreferences == null ? getDefaultPreferences() : currentInstancePreferences;
    }

    /**
     * With no stored row, nothing changes. A null model clears the current copy. Otherwise the
     * model is applied to a detached copy, so the stored row is not changed.
     */
    public static void updateCurrentInstance(InstancePreferences.InstancePreferencesUpdateModel model) {
        InstancePreferences preferences = Realm.getDefaultInstance().where(InstancePreferences.class).findFirst();
        if (preferences != null) {
            if (model != null) {
                InstancePreferences preferencesCopy = Realm.getDefaultInstance().copyFromRealm(preferences);
                preferencesCopy.update(model);
                getInstance().mCurrentInstancePreferences = preferencesCopy;
            } else {
                getInstance().mCurrentInstancePreferences = null;
            }
        }
    }

    public static void setDefaultInstancePreferences(InstancePreferences instancePreferences) {
        AlsmSDK.getInstance().getDatabase().saveInstancePreferences().call(instancePreferences);
    }
}
