/*
 * Button font weight holding one FontWeight.Weight constant, which its getter returns unchanged,
 * or null if it is absent.
 */
package co.galtefen.alsma.data.model.form.style.ad.button;

import co.galtefen.alsma.data.model.form.style.ad.FontWeight;

public class BtnFontWeight implements IAdButtonStyle {
    public static final String NAME = "btn_font_weight";

    private FontWeight.Weight value;

    public FontWeight.Weight getWeight() {
        return value;
    }
}
