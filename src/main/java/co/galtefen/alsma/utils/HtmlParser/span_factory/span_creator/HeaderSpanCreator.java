/*
 * Makes h1 to h6 bold and scales them by a per-level relative size, adding no line breaks.
 */
package co.galtefen.alsma.utils.HtmlParser.span_factory.span_creator;

import android.graphics.Typeface;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import org.jsoup.nodes.Element;

class HeaderSpanCreator implements IElementSpanCreator {
    @Override
    public Object[] createSpanFrom(Element element) {
        // The digit after h picks the entry, counting from zero: h3 selects index 2 of
        // HeadingSizes.values().
        HeadingSizes size = HeadingSizes.values()[Integer.parseInt(element.tagName().substring(1)) - 1];
        return new Object[]{new RelativeSizeSpan(size.getFontSize()), new StyleSpan(Typeface.BOLD)};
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
