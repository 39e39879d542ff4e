package co.galtefen.alsma.data.model.form.style.general;

/**
 * General style with no value, recognized solely by its NAME key.
 */
public class NonClickableStyle implements IGeneralStyle {
    public static final String NAME = "non_clicable";
}
