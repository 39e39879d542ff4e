/*
 * Declares an observable form item that pairs an editable value with labels in several languages.
 * setCurrentLocale picks which language getLabel and setLabel read and write, and the Bindable
 * getters let data-binding layouts follow changes.
 */
package co.galtefen.alsma.data.model.form.data.model.multilangual;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;

import java.util.List;

public interface ILocaleLabeledFormDataItem extends Observable {

    @Bindable
    String getLabel();

    void setCurrentLocale(long currentLangID, long hintLangID);

    int getTempId();
    void setTempId(int tempId);

    void setId(String id);
    void setValue(String data);

    String getId();

    @Bindable
    String getValue();

    List<MultiLocaleDataContainer<String>> getLabels();

    void setLabels(List<MultiLocaleDataContainer<String>> labels);
    @Bindable
    boolean isNoLabel();
    void setNoLabel(boolean isNoLabel);

    void setLabel(String label);
}
