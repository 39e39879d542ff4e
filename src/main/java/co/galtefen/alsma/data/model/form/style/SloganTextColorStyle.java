/*
 * Keeps a slogan color string and offers it either raw or converted into an Integer color through
 * SynergyColorParser on each call.
 */
package co.galtefen.alsma.data.model.form.style;

public class SloganTextColorStyle implements IStyle {

    public final static String NAME = "slogan_color";

    private String value;

    public String getRawValue() {
        return value;
    }

    public Integer getColorValue(){
        return SynergyColorParser.INSTANCE.parseColor(value);
    }

}
