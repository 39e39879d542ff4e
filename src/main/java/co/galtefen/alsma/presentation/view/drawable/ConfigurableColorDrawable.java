/*
 * Lets a drawable accept its background colours as a ColorStateList.
 */
package co.galtefen.alsma.presentation.view.drawable;

import android.content.res.ColorStateList;

public interface ConfigurableColorDrawable {
    void setBackgroundColorRes(ColorStateList colorStateList);
}
