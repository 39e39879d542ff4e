/*
 * Form model whose content can be read back as a single string value.
 */
package co.galtefen.alsma.data.model.form.data.model.base;

public interface  ITextFormDataModel extends IFormDataModel {
    String getValue();
}
