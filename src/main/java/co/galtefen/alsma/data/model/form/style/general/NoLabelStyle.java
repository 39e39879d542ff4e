package co.galtefen.alsma.data.model.form.style.general;

/**
 * General style with neither fields nor a NAME constant, so it acts as a type marker.
 */
public class NoLabelStyle implements IGeneralStyle {
}
