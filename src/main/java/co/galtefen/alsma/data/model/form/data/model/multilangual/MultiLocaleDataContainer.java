/*
 * Pairs one value with a language id. The id is a boxed Long that may be null, and a container
 * with a null id never matches in LabeledLocaledItem.setCurrentLocale.
 */
package co.galtefen.alsma.data.model.form.data.model.multilangual;

public class MultiLocaleDataContainer<T> {
    private Long lang_id;
    private T value;

    public MultiLocaleDataContainer() {
    }

    public MultiLocaleDataContainer(Long lang_id, T value) {
        this.lang_id = lang_id;
        this.value = value;
    }

    public void setLangId(Long lang_id) {
        this.lang_id = lang_id;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public Long getLangId() {
        return lang_id;
    }

    public T getValue() {
        return value;
    }
}
