/*
 * Fixes the value type to String, giving a non-generic class for lists of per-language texts.
 */
package co.galtefen.alsma.data.model.form.data.model.multilangual;

public class StringMultilocaleDataContainer extends MultiLocaleDataContainer<String> {

    public StringMultilocaleDataContainer() {
    }

    public StringMultilocaleDataContainer(Long langId, String value) {
        super(langId, value);
    }
}
