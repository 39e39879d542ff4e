/*
 * Button font style holding one FontStyle.Style constant, which its getter returns unchanged.
 */
package co.galtefen.alsma.data.model.form.style.ad.button;

import co.galtefen.alsma.data.model.form.style.ad.FontStyle;

public class BtnFontStyle implements IAdButtonStyle {
    public static final String NAME = "btn_font_style";

    private FontStyle.Style value;

    public FontStyle.Style getWeight() {
        return value;
    }
}
