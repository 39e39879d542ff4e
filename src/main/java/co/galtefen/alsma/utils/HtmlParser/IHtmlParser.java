/*
 * Contract for converting HTML text into styled text and styled text back into HTML.
 */
package co.galtefen.alsma.utils.HtmlParser;

import android.text.Spanned;

public interface IHtmlParser {
    Spanned parse(String string);
    String toHtml(Spanned string);
}
