/*
 * Reads the language of a locale and the layout direction of the current configuration, both plain
 * lookups on platform objects.
 */
package co.galtefen.alsma.utils;

import android.content.Context;
import android.view.View;

import java.util.Locale;

/**
 * Locale facts the app compares with the server's languages.
 */
public class LocaleUtils {

    /**
     * The language code the server's languages carry as short code, e.g. "en".
     */
    public static String getLocaleId(Locale locale) {
        // The country is dropped, so en-US and en-GB both give en.
        return locale.getLanguage();
    }

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
