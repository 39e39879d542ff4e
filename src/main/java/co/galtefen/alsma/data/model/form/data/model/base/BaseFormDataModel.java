/*
 * Observable base form model that stores a nullable language id, so subclasses get data binding
 * support and a language id.
 */
package co.galtefen.alsma.data.model.form.data.model.base;

import androidx.databinding.BaseObservable;

public class BaseFormDataModel extends BaseObservable implements IFormDataModel {

    private Long lang_id;

    @Override
    public Long getLanguageId() {
        return lang_id;
    }

    @Override
    public void setLanguageId(Long lang_id) {
        this.lang_id = lang_id;
    }
}
