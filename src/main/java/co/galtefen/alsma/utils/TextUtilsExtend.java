/*
 * String helpers that capitalise a first letter, collapse runs of newlines, build initials from
 * words, and check an email format.
 */
package co.galtefen.alsma.utils;

import android.text.TextUtils;

public class TextUtilsExtend {
    /**
     * The domain part allows only lowercase letters and hyphens, so an address whose domain contains
     * uppercase letters or digits is rejected.
     */
    public static String emailPattern = "[a-zA-Z0-9._-]+@[a-z-]+(\\.+[a-z-]+)+";

    public static String firstCharToUp(String value) {
        if(!TextUtils.isEmpty(value))
            return Character.toUpperCase(value.charAt(0)) + value.substring(1);
        return value;
    }

    public static String formatSpaces(String text) {
	    if(text == null) return "";
	    // Runs of newlines collapse to one, then a trailing newline is dropped: "a\n\n\nb\n\n"
	    // becomes "a\nb\n", then "a\nb". Null gives "".
	    text = text.replaceAll("\n+", "\n");
        if (text.endsWith("\n"))
            text = text.substring(0,text.length()-1);
        return text;
    }

    public static String convertToFirstChars(String str, String separator, int maxChars) {
    	String initials = "";
		if (str != null && !str.isEmpty()) {
			// The separator is a regular expression, as String.split requires.
			String[] strings = str.split(separator);
			// The count is capped at the number of parts. For "john ronald smith" with " " and 2,
			// this gives "J R ", trimmed to "J R". Empty parts add nothing but still use up one of
			// the count.
			maxChars = (maxChars >= strings.length) ? strings.length : maxChars;

			for (int i = 0; i < maxChars; i++) {
				if (!strings[i].isEmpty()) {
					initials += strings[i].substring(0, 1).toUpperCase() + " ";
				}
			}
		}
		return initials.trim();
	}

    public static boolean isEmailValid(String email){
        // matches needs the whole string to fit the pattern, and a null email throws.
        return email.matches(emailPattern);
    }
}
