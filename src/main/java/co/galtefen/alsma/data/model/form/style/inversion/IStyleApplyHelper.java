package co.galtefen.alsma.data.model.form.style.inversion;

/**
 * Pairs applying a style to a target with a type check on the target.
 */
public interface IStyleApplyHelper<T extends IModularStyles> {
    void applyStyle(T t);
    boolean isSupported(Object object);
}
