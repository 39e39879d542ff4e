/*
 * Gives a form field one bindable value of any type.
 */
package co.galtefen.alsma.data.model.form.data.model;

import androidx.databinding.Bindable;

import co.galtefen.BR;
import co.galtefen.alsma.data.model.form.data.model.base.BaseFormDataModel;

/**
 * Form data model holding a single value of type T.
 */
public class PrimitiveFormDataModel<T> extends BaseFormDataModel {

    private T value;

    @Bindable
    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
        // Notifying BR.value after storing lets views bound to getValue redraw with the new value;
        // without it they stay stale.
        notifyPropertyChanged(BR.value);
    }
}
