package co.galtefen.alsma.data.model.form.style.general;

/**
 * General style with no value, keyed by two names, NAME and ALIAS.
 */
public class WithoutContext implements IGeneralStyle {
    public static final String NAME = "without_context";
    public static final String ALIAS = "do_not_pass_context";
}
