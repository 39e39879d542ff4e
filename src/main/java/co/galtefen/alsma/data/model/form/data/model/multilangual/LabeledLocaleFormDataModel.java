/*
 * Gathers locale-labeled items into one form data model by being an ArrayList of them, so items
 * are added and read with the usual list calls.
 */
package co.galtefen.alsma.data.model.form.data.model.multilangual;

import androidx.databinding.Observable;

import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel;

import java.util.ArrayList;
import java.util.Collection;

public class LabeledLocaleFormDataModel extends ArrayList<ILocaleLabeledFormDataItem> implements IFormDataModel {

    public LabeledLocaleFormDataModel() {
        super();
    }

    public LabeledLocaleFormDataModel(Collection<? extends ILocaleLabeledFormDataItem> c) {
        super(c);
    }

    /**
     * Registers nothing, so changes to this list fire no binding callbacks.
     */
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {

    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {

    }

    /**
     * No language id is held at the list level: this returns null, and the setter keeps nothing.
     */
    @Override
    public Long getLanguageId() {
        return null;
    }

    @Override
    public void setLanguageId(Long languageId) {

    }


}
