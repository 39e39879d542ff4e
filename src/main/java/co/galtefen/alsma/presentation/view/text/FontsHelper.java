/*
 * Loads Typefaces from assets named "fonts/<family>-<weightName>[-italic].ttf" and caches them in
 * one static table shared by every caller. getTypeFace uses the family set by
 * updateCurrentFontName, which defaults to Roboto. getDefaultTypeFace always uses Roboto.
 * getSpecificTypeFace reads the family from its argument. All of them resolve through
 * provideFontWeight, which checks the cache first and otherwise calls searchForWeight. When a
 * weight file is missing, the search steps toward weight 400.
 */
package co.galtefen.alsma.presentation.view.text;

import android.content.Context;
import android.graphics.Typeface;

import co.galtefen.alsma.data.model.form.style.ad.FontWeight;

import java.util.Hashtable;

import timber.log.Timber;

public class FontsHelper {

    /**
     * Cache keyed by asset file name, and in getSpecificTypeFace also by the raw input string.
     */
    private static Hashtable<String, Typeface> sTypeFaces = new Hashtable<>(4);
    private static final String DEFAULT_FONT_NAME = "Roboto";
    private static String sCurrentFontNameBase = DEFAULT_FONT_NAME;

    public static Typeface getTypeFace(Context context, String fontWeightStr) {
        String fontName = sCurrentFontNameBase + "-" + fontWeightStr;
        Typeface font = sTypeFaces.get(fontName);
        if (font == null) {
            // Example: "bold-italic" sets italic and leaves "bold". The uppercased remainder must
            // equal an enum constant name, or valueOf throws IllegalArgumentException.
            boolean isItalic = fontWeightStr.contains("-italic");
            fontWeightStr = fontWeightStr.replace("-italic", "");
            FontWeight.Weight fontWeightEnum = FontWeight.Weight.valueOf(fontWeightStr.toUpperCase());
            font = provideFontWeight(context, fontWeightEnum, isItalic);
        }
        return font;
    }

    public static Typeface getDefaultTypeFace(Context context, String fontWeightStr) {
        String fontName = DEFAULT_FONT_NAME + "-" + fontWeightStr;
        Typeface font = sTypeFaces.get(fontName);
        if (font == null) {
            boolean isItalic = fontWeightStr.contains("-italic");
            fontWeightStr = fontWeightStr.replace("-italic", "");
            FontWeight.Weight fontWeightEnum = FontWeight.Weight.valueOf(fontWeightStr.toUpperCase());
            font = provideFontWeight(context, fontWeightEnum, isItalic, DEFAULT_FONT_NAME);
        }
        return font;
    }

    public static Typeface getSpecificTypeFace(Context context, String fontWeightStr) {
        Typeface font = sTypeFaces.get(fontWeightStr);
        // Input like "Roboto-bold-italic" gives family "Roboto" and weight "bold", and
        // "Roboto-semi-bold" weight "semi-bold" (SEMI_BOLD); without '-' the whole string is both
        // family and weight.
        String fontName = fontWeightStr.contains("-") ? fontWeightStr.split("-")[0] : fontWeightStr;
        if (font == null) {
            boolean isItalic = fontWeightStr.contains("-italic");
            String weightStr = fontWeightStr.replace("-italic", "");
            weightStr = weightStr.replace(fontName + "-", "");
            font = provideFontWeight(context, FontWeight.Weight.valueOf(weightStr.toUpperCase().replace('-', '_')), isItalic, fontName);
            // Cached under the full input string, so later lookups skip parsing; a family with no
            // file is not cached and gives null.
            if (font != null)
                sTypeFaces.put(fontWeightStr, font);
        }
        return font;
    }


    public static void updateCurrentFontName(String newFontNameFamily) {
        // Null restores Roboto. Only later lookups are affected, and cached faces of other
        // families stay in the table.
        sCurrentFontNameBase = newFontNameFamily == null ? DEFAULT_FONT_NAME : newFontNameFamily;
    }

    public static Typeface provideFontWeight(Context context, FontWeight.Weight fontWeight, boolean isItalic) {
        return provideFontWeight(context, fontWeight, isItalic, sCurrentFontNameBase);
    }

    public static Typeface provideFontWeight(Context context, FontWeight.Weight fontWeight, boolean isItalic, String fontFamily) {
        final String internalFontName = getFileName(fontWeight, isItalic, fontFamily);
        Typeface fontWeightTypeFace = sTypeFaces.get(internalFontName);
        if (fontWeightTypeFace == null)
            fontWeightTypeFace = searchForWeight(context, fontWeight, isItalic, fontFamily);
        // A fallback face is cached under the requested file name, so later requests for that
        // weight skip the asset search.
        if (fontWeightTypeFace != null)
            sTypeFaces.put(internalFontName, fontWeightTypeFace);
        return fontWeightTypeFace;
    }

    public static FontWeight.Weight resolveFontWeightFromNumber(int weightNumber) {
        // Numbers outside THIN..BLACK, and in-range numbers matching no constant exactly, give
        // null.
        if (weightNumber < FontWeight.Weight.THIN.weight || weightNumber > FontWeight.Weight.BLACK.weight)
            return null;

        for (FontWeight.Weight weight : FontWeight.Weight.values()) {
            if (weight.weight == weightNumber)
                return weight;
        }
        return null;
    }



    /**
     * @param context   - app context
     * @param fontWeight - weight we are looking for
     * @param isItalic   - should it be italic
     * @return - Typeface from fonts folder; if the weight is missing, weights closer to 400 are tried
     */
    private static Typeface searchForWeight(Context context, FontWeight.Weight fontWeight, boolean isItalic, String fontFamily) {
        // Steps one hundred toward 400 on each miss; at 400 the step is 0, so a missing regular
        // file ends the search with null.
        int incWeight = fontWeight.weight > 400
                ? -100
                : fontWeight.weight < 400
                ? 100
                : 0;
        // The index expression maps weight w to values()[w/100 - 1]. It relies on the constants
        // being declared in ascending steps of 100 from 100. Example: a missing 700 file retries
        // values()[5], the weight-600 slot.
        Typeface typeface = null;

        String fileName = getFileName(fontWeight, isItalic, fontFamily);
        // createFromAsset throws for a missing file; the exception is logged and the face stays
        // null so the fallback runs.
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fileName + ".ttf");
        } catch (Exception e) {
            Timber.e(e);
        }
        if (typeface == null && incWeight != 0)
            typeface = searchForWeight(context,
                    FontWeight.Weight.values()[((incWeight + fontWeight.weight) / 100) - 1], isItalic, fontFamily);
        return typeface;
    }


    private static String getFileName(FontWeight.Weight fontWeight, boolean isItalic, String fontFamily) {
        // Example: family "Roboto" with italic gives "Roboto-<weightName>-italic", used both as
        // the asset path stem and as the cache key.
        String fileName = fontFamily + "-" + fontWeight.weightName;
        if (isItalic)
            fileName += "-italic";
        return fileName;
    }

}
