package co.galtefen.alsma.data.model.form.style.inversion;

/**
 * Style target whose shadow can be removed by a modular style.
 */
public interface INoShadowAppliable extends IModularStyles {
    void removeShadow();
}
