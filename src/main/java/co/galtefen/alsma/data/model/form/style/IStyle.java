/*
 * Empty base interface that style classes here implement, either directly or through IAdStyle or
 * IGridSizeStyle.
 */
package co.galtefen.alsma.data.model.form.style;

public interface IStyle {
}
