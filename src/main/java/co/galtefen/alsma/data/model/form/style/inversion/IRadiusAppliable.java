package co.galtefen.alsma.data.model.form.style.inversion;

/**
 * Style target that accepts a corner radius given as a float.
 */
public interface IRadiusAppliable extends IModularStyles {
    void applyCornerRadius(float radius);
}
