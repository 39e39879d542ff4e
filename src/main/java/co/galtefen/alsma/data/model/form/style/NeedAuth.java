/*
 * Style with no value under key NAME that also carries the InheritableByChild marker.
 */
package co.galtefen.alsma.data.model.form.style;

public class NeedAuth implements IStyle, InheritableByChild {

    public static final String NAME = "need_auth";

}
