/*
 * Empty sub-interface of IAdStyle with no members of its own.
 */
package co.galtefen.alsma.data.model.form.style.ad;

public interface ITopBarStyle extends IAdStyle {
}
