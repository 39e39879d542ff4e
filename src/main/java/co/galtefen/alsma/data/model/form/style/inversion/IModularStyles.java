package co.galtefen.alsma.data.model.form.style.inversion;

/**
 * Empty base type that bounds the targets IStyleApplyHelper can apply styles to.
 */
public interface IModularStyles {
}
