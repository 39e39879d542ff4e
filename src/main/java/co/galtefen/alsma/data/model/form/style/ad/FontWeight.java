/*
 * Font weight style that turns a text weight into a Weight constant and hands it to an
 * IFontWeightStyleable. applyStyle calls getWeight each time, so the stored text is parsed anew on
 * every apply. isSupported tests for IFontWeightStyleable. An instance can be built empty or from
 * a string, and it carries the InheritableByChild marker.
 */
package co.galtefen.alsma.data.model.form.style.ad;

import co.galtefen.alsma.data.model.form.style.InheritableByChild;
import co.galtefen.alsma.data.model.form.style.inversion.IFontWeightStyleable;
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper;

public class FontWeight implements IAdStyle, InheritableByChild, IStyleApplyHelper<IFontWeightStyleable> {

    public final static String NAME = "font_weight";

    private String value;

    public FontWeight(){

    }

    /**
     * Stores the text as given; it is checked only when getWeight runs.
     */
    public FontWeight(String value){
        this.value = value;
    }

    @Override
    public void applyStyle(IFontWeightStyleable styleable) {
        styleable.applyFontWeight(getWeight());
    }

    /**
     * "bold" in any case maps to BOLD and "normal" in any case maps to REGULAR; otherwise the value
     * must be a numeric weight. For example
     * "600" gives index 600/100-1 = 5, which is SEMI_BOLD.
     */
    public Weight getWeight() {
        Weight weight = Weight.REGULAR;
        // A null value throws NullPointerException here; the keyword match ignores case, so "BOLD"
        // also returns BOLD.
        if (value.toLowerCase().equals("bold")) {
            return Weight.BOLD;
        }
        if (value.toLowerCase().equals("normal")) {
            return Weight.REGULAR;
        }
        // Any other text must be an integer, or NumberFormatException is thrown.
        int num = Integer.parseInt(value);
        // Integer division drops the remainder, so "650" also gives index 5, SEMI_BOLD. Values
        // below 100 or of 1000 and above fall outside 0..8 and throw
        // ArrayIndexOutOfBoundsException.
        weight = Weight.values()[num / 100 - 1];
        return weight;
    }

    @Override
    public boolean isSupported(Object item) {
        return item instanceof IFontWeightStyleable;
    }

    /**
     * Constants are kept in ascending weight order because getWeight indexes values() by
     * weight/100-1, and reordering or inserting one would shift that mapping.
     */
    public enum Weight {

        THIN("thin", 100),
        EXTRA_LIGHT("extra-light", 200),
        LIGHT("light", 300),
        REGULAR("regular", 400),
        MEDIUM("medium", 500),
        SEMI_BOLD("semi-bold", 600),
        BOLD("bold", 700),
        EXTRA_BOLD("extra-bold", 800),
        BLACK("black", 900);

        public final String weightName;
        public final int weight;

        Weight(String weightName, int weight) {
            this.weightName = weightName;
            this.weight = weight;
        }
    }
}
