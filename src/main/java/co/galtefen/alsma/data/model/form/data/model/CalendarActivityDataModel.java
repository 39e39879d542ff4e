/*
 * Lets an AlsmaActivity serve as form data by adding the IFormDataModel methods. It reports no
 * language id, returning null, and registers no property-change callbacks of its own.
 */
package co.galtefen.alsma.data.model.form.data.model;

import androidx.databinding.Observable;

import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel;
import co.galtefen.alsma.data.models.view.AlsmaActivity;

public class CalendarActivityDataModel extends AlsmaActivity implements IFormDataModel {

    @Override
    public Long getLanguageId() {
        return null;
    }

    @Override
    public void setLanguageId(Long language_id) {

    }

    @Override
    public void addOnPropertyChangedCallback(final Observable.OnPropertyChangedCallback callback) {

    }

    @Override
    public void removeOnPropertyChangedCallback(final Observable.OnPropertyChangedCallback callback) {

    }
}
