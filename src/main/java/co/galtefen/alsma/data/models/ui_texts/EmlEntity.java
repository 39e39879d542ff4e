/*
 * Realm-stored record pairing a numeric id with a symbolic name and a tr_id; it offers only
 * getters, so values come from the database.
 */
package co.galtefen.alsma.data.models.ui_texts;

import io.realm.RealmObject;

public class EmlEntity extends RealmObject {

    private long id;
    private long tr_id;
    private String symbolic_name;

    public long getId() {
        return id;
    }

    public String getSymbolic_name() {
        return symbolic_name;
    }

    public long getTr_id() {
        return tr_id;
    }
}
