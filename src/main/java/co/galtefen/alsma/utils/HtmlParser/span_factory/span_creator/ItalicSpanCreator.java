/*
 * Returns a single italic style span for em and i elements, with no line breaks, so the styling
 * stays inline with the surrounding text.
 */
package co.galtefen.alsma.utils.HtmlParser.span_factory.span_creator;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

import org.jsoup.nodes.Element;

class ItalicSpanCreator implements IElementSpanCreator {
    @Override
    public Object[] createSpanFrom(Element element) {
        return new Object[]{new StyleSpan(Typeface.ITALIC)};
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
