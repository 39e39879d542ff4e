/*
 * Base for form fields that always report themselves as known.
 */
package co.galtefen.alsma.presentation.model.form;

import co.galtefen.alsma.data.model.form.field.IFormField;

public abstract class HolderFormField implements IFormField {


    @Override
    public boolean isUnknown() {
        return false;
    }
}
