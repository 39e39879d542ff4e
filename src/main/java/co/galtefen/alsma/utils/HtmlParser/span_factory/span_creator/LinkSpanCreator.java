/*
 * Turns an anchor into a URL span for its href; jsoup returns an empty string for a missing
 * attribute, so the URL is then empty.
 */
package co.galtefen.alsma.utils.HtmlParser.span_factory.span_creator;

import android.text.style.URLSpan;

import org.jsoup.nodes.Element;

class LinkSpanCreator implements IElementSpanCreator {
    @Override
    public Object[] createSpanFrom(Element element) {
        return new Object[]{new URLSpan(element.attr("href"))};
    }

    @Override
    public boolean shouldBreakStart() {
        return false;
    }

    @Override
    public boolean shouldBreakEnd() {
        return false;
    }
}
