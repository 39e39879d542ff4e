/*
 * Substitutes format arguments into a CharSequence much like String.format, but keeps the spans of
 * the template and of Spanned arguments. Each pass finds the next format sequence at or after the
 * current index and replaces it in place. The index then moves past the inserted text, so that
 * text is never scanned again. Any other sequence is rendered by String.format with its flags and
 * width.
 */
package co.galtefen.alsma.data.resources;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Front intended for {@link String#format} able to work with {@link android.text.Spanned Spanned}.
 * See {@link String} for value format syntax description.
 */
public class SpanFormatter {

    /**
     * Group 1 is an explicit argument index such as "2$", a "<" meaning the previous argument, or
     * empty. Group 2 holds flags and width. Group 3 is the conversion, or "t"/"T" plus one more
     * letter for dates.
     */
    public static final Pattern FORMAT_SEQUENCE = Pattern.compile("%([0-9]+\\$|<?)([^a-zA-z%]*)([[a-zA-Z%]&&[^tT]]|[tT][a-zA-Z])");

    private SpanFormatter() {
    }

    public static SpannedString format(CharSequence format, Object... args) {
        return format(Locale.getDefault(), format, args);
    }

    public static SpannedString format(Locale locale, CharSequence format, Object... args) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(format);
        int cursor = 0;

        // i only moves forward, to just past each replacement, so the loop stops when no further
        // match exists.
        for (int i = 0, j; i < ssb.length();) {

            // A new matcher is made on each pass because replace changes the builder's length and
            // content.
            Matcher m = FORMAT_SEQUENCE.matcher(ssb);

            if (!m.find(i)) {
                break;
            }
            i = m.start();
            j = m.end();

            String argIndexGroup = m.group(1);
            String modifierGroup = m.group(2);
            String symbolicGroup = m.group(3);

            CharSequence replacement;
            String symbol = symbolicGroup;
            if (symbol.equals("%")) {
                replacement = "%";
            } else if (symbol.equals("n")) {
                replacement = "\n";
            } else {
                int argIndex;
                if (argIndexGroup.equals("")) {
                    // Only indexless sequences advance the cursor. In "%s %s" the arguments 0 and
                    // 1 are used.
                    argIndex = cursor++;
                } else if (argIndexGroup.equals("<")) {
                    // cursor unchanged
                    argIndex = cursor - 1;
                } else {
                    // The "$" is stripped and the one-based index is made zero-based, so "2$"
                    // reads args[1].
                    argIndex = Integer.parseInt(argIndexGroup.substring(0, argIndexGroup.length() - 1)) - 1;
                }

                // Too few arguments for the indexes used makes this throw
                // ArrayIndexOutOfBoundsException.
                Object arg = args[argIndex];
                if (symbol.equals("s") && arg instanceof Spanned) {
                    // A Spanned argument for %s is inserted as it is, keeping its styling. Other
                    // arguments, and Spanned ones under other conversions, are flattened to plain
                    // text.
                    replacement = (Spanned) arg;
                } else {
                    String modifier = modifierGroup;
                    replacement = String.format(locale, "%" + modifier + symbol, arg);
                }
            }

            ssb.replace(i, j, replacement);
            i += replacement.length();
        }

        return new SpannedString(ssb);
    }

}
