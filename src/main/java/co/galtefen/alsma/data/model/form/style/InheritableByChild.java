/*
 * Empty marker interface, implemented by styles such as NeedAuth, RoundCorners and FontWeight.
 */
package co.galtefen.alsma.data.model.form.style;

public interface InheritableByChild {
}
