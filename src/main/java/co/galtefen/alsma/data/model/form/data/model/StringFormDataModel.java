/*
 * Form data model whose value is a String.
 */
package co.galtefen.alsma.data.model.form.data.model;

public class StringFormDataModel extends PrimitiveFormDataModel<String> {

    public StringFormDataModel() {

    }
}
