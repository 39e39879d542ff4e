package co.galtefen.alsma.data.model.form.style.general;

/**
 * General style with no value, identified only by its NAME constant.
 */
public class LeftLabelStyle implements IGeneralStyle {
    public static final String NAME = "left_label";
}
