/*
 * A form value that is itself a list of labeled items, so items are added and read through the
 * ArrayList methods. It reports no language id, returning null. Property-change callbacks are
 * handed to a separate BaseObservable held in a field.
 */
package co.galtefen.alsma.data.model.form.data.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;

import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.base.ILabeledFormDataModelItem;

import java.util.ArrayList;
import java.util.Collection;

public class LabeledFormDataModel
        extends ArrayList<ILabeledFormDataModelItem>
        implements IFormDataModel {

    /**
     * Marked transient, so it is left out of Java serialization, and Gson skips transient fields
     * by default.
     */
    private transient BaseObservable __observable = new BaseObservable();


    public LabeledFormDataModel() { }

    public LabeledFormDataModel(Collection<? extends ILabeledFormDataModelItem> c) {
        // Copies the items of the given collection into this list.
        super(c);
    }


    @Override
    public Long getLanguageId() {
        return null;
    }

    @Override
    public void setLanguageId(Long language_id) {

    }

    @Override
    public void addOnPropertyChangedCallback(final Observable.OnPropertyChangedCallback callback) {
        __observable.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(final Observable.OnPropertyChangedCallback callback) {
        __observable.removeOnPropertyChangedCallback(callback);
    }
}
