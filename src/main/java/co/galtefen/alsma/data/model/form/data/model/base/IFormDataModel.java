/*
 * Contract for observable form values that carry an optional language id.
 */
package co.galtefen.alsma.data.model.form.data.model.base;

import androidx.databinding.Observable;

public interface IFormDataModel  extends Observable {
    Long getLanguageId();

    void setLanguageId(Long lang_id);
}
