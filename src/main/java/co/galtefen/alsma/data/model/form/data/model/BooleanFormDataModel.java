/*
 * Form data model whose value is a Boolean; all its behaviour comes from PrimitiveFormDataModel.
 */
package co.galtefen.alsma.data.model.form.data.model;

public class BooleanFormDataModel extends PrimitiveFormDataModel<Boolean> {



}
