/*
 * Only adds the ITextFormDataModel type to a String PrimitiveFormDataModel and inherits its
 * bindable value.
 */
package co.galtefen.alsma.data.model.form.data.model;

import co.galtefen.alsma.data.model.form.data.model.base.ITextFormDataModel;

/**
 * Text value of a form field in one language.
 */
public class TextFormDataModel extends PrimitiveFormDataModel<String> implements ITextFormDataModel {

    public TextFormDataModel() {
    }
}
