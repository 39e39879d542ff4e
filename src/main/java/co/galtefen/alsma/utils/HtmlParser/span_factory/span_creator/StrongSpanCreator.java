/*
 * Returns a single bold style span for b and strong elements, with no line breaks around it, so
 * the text stays inline.
 */
package co.galtefen.alsma.utils.HtmlParser.span_factory.span_creator;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

import org.jsoup.nodes.Element;

class StrongSpanCreator implements IElementSpanCreator {
    @Override
    public Object[] createSpanFrom(Element element) {
        return new Object[]{new StyleSpan(Typeface.BOLD)};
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
