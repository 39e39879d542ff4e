/*
 * Base for handlers that put the status bar height on a view's top or bottom side, chosen by TOP
 * or BOTTOM.
 */
package co.galtefen.alsma.presentation.fragment.base.appearance.navigation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class FieldSetHandler implements StatusBarHeightHandler {
    public static final int TOP = 0;
    public static final int BOTTOM = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface FieldType {
    }
}
