/*
 * Converts HTML text into styled text by parsing it with Jsoup and handing the tree to a document
 * span factory; the reverse direction, styled text back to HTML, is delegated entirely to an HTML
 * factory.
 */
package co.galtefen.alsma.utils.HtmlParser;

import android.text.Spanned;

import co.galtefen.alsma.presentation.fragment.composer.html_factory.ISpannedHtmlFactory;
import co.galtefen.alsma.presentation.fragment.composer.html_factory.SpannedHtmlFactory;
import co.galtefen.alsma.utils.HtmlParser.span_factory.DocumentSpannedFactory;
import co.galtefen.alsma.utils.HtmlParser.span_factory.IDocumentSpannedFactory;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class HtmlParser implements IHtmlParser {
    private IDocumentSpannedFactory mSpannedFactory = new DocumentSpannedFactory();
    private ISpannedHtmlFactory mHtmlFactory = new SpannedHtmlFactory();

    @Override
    public Spanned parse(String htmlSourse) {
        if (htmlSourse == null) {
            return null;
        }

        // Each raw newline becomes a br tag first, because the span factory collapses whitespace
        // outside pre; "a\nb" thus parses as a, br, b and keeps its line break.
        Document doc = Jsoup.parse(htmlSourse.replace("\n","<br>"));
        return mSpannedFactory.getSpannedFrom(doc);
    }

    @Override
    public String toHtml(Spanned string) {
        return mHtmlFactory.getHtmlFrom(string);
    }

}
