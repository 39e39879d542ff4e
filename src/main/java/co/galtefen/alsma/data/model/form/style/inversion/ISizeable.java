package co.galtefen.alsma.data.model.form.style.inversion;

/**
 * Style target taking an int size, such as the one TopBarBorderSize supplies.
 */
public interface ISizeable extends IModularStyles {
    void applySize(int val);
}
