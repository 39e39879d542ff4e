package co.galtefen.alsma.data.model.form.style.inversion;

/**
 * Style target that accepts an integer color, as the top-bar color styles supply.
 */
public interface IColorable extends IModularStyles {
    void setColor(int color);
}
