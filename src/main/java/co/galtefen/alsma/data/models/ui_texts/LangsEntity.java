/*
 * Realm-stored language record keyed by id, with a short code and a data-language flag. The copy
 * constructor makes a detached copy that also carries a mixed-language flag and a cached Locale.
 * Being transient, those two fields stay in memory and Realm does not persist them.
 */
package co.galtefen.alsma.data.models.ui_texts;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Locale;

public class LangsEntity extends RealmObject {

    @PrimaryKey
    private long id;
    private String short_code;

    private boolean isDataLanguage;
    private transient boolean mIsMixedLanguage;
    private transient Locale __locale;

    public LangsEntity() {

    }

    /**
     * Copies id, code and data flag from src. The locale comes through src.getLocale(), so src
     * builds and caches its own Locale first if it had none.
     */
    public LangsEntity(LangsEntity src, boolean isMixedLanguage) {
        mIsMixedLanguage = isMixedLanguage;
        id = src.getId();
        short_code = src.getShortCode();
        __locale = src.getLocale();
        isDataLanguage = src.isDataLanguage();
    }

    public long getId() {
        return id;
    }

    public String getShortCode() {
        return short_code;
    }

    public boolean isDataLanguage() {
        return isDataLanguage;
    }

    public void setDataLanguage(boolean dataLanguage) {
        isDataLanguage = dataLanguage;
    }

    /**
     * Builds the Locale from short_code on the first call and reuses it after that. A null
     * short_code makes the Locale constructor throw.
     */
    public Locale getLocale() {
        if (__locale == null) {
            __locale = new Locale(short_code);
        }

        return __locale;
    }

    public boolean isMixedLanguage() {
        return mIsMixedLanguage;
    }
}
