/*
 * Button text decoration that reuses the TextDecoration.Decoration enum, so the same "underline"
 * and "none" names apply.
 */
package co.galtefen.alsma.data.model.form.style.ad.button;

import co.galtefen.alsma.data.model.form.style.ad.TextDecoration;

public class BtnFontDecoration implements IAdButtonStyle {
    public static final String NAME = "btn_font_decoration";

    private TextDecoration.Decoration value;

    public TextDecoration.Decoration getValue() {
        return value;
    }
}
