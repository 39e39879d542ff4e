/*
 * Keeps one draft text per box in Preferences, keyed by the box id as a decimal string, behind a
 * lazily created shared instance.
 */
package co.galtefen.alsma.utils;

import android.text.TextUtils;

import co.galtefen.alsma.data.utils.Preferences;

public class DraftMessageStorage {

    private static DraftMessageStorage sInstance;

    public static DraftMessageStorage getInstance() {
        if (sInstance == null) {
            sInstance = new DraftMessageStorage();
        }

        return sInstance;
    }

    private DraftMessageStorage() {

    }

    public void addMessageForId(long boxId, String content) {
        String previous = Preferences.getObject(String.valueOf(boxId), String.class);
        // Overwrites any earlier draft stored for the same box.
        Preferences.saveObject(String.valueOf(boxId), content);
    }

    public String getMessageById(long boxId) {
        String result = Preferences.getObject(String.valueOf(boxId), String.class);

        // A null or empty stored value has its key removed and yields "", so callers never get
        // null and empty drafts do not linger.
        if (TextUtils.isEmpty(result)) {
            Preferences.removeString(String.valueOf(boxId));
            result = "";
        }

        return result;
    }
}
