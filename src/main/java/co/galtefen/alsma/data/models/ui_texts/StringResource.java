/*
 * Realm-stored localized text entry keyed by a string primaryId. It holds a numeric id, symbolic
 * name, language, text and type, and isValidResource says whether the fields needed to use it are
 * present.
 */
package co.galtefen.alsma.data.models.ui_texts;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class StringResource extends RealmObject {

    @PrimaryKey
    private String primaryId;
    private Long id;
    private String symbolic_name;
    private Long language_id;
    private String text;
    private String type;

    /**
     * Constant names match the field names one to one, so name() yields each field's exact name.
     */
    public enum ItemRow {
        primaryId, id, symbolic_name, language_id, text, type
    }

    public StringResource() {
    }

    /**
     * Unboxes the Long id, so this throws NullPointerException when id is null; check
     * isValidResource first.
     */
    public long getId() {
        return id;
    }

    public String getSymbolicName() {
        return symbolic_name;
    }

    public Long getLanguageId() {
        return language_id;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public void setPrimaryId(String primaryId) {
        this.primaryId = primaryId;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Checks that the required fields are not null
     */
    public boolean isValidResource() {
        // symbolic_name and type are not checked and may still be null in a resource that passes.
        return id != null &&
                language_id != null &&
                text != null;
    }
}
