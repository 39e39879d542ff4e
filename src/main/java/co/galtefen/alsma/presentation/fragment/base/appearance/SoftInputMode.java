/*
 * Marks int arguments as soft input modes; kept only in source.
 */
package co.galtefen.alsma.presentation.fragment.base.appearance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SoftInputMode {
}
