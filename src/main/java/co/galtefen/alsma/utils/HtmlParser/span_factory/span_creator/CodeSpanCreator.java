/*
 * Gives pre and tt content a code style, a monospace typeface, a line height value of 24 and a 16
 * dp margin, all over the element's text. Because both break flags are true, even inline tt text
 * is set off by a blank line before it and a newline after it.
 */
package co.galtefen.alsma.utils.HtmlParser.span_factory.span_creator;

import android.text.style.TypefaceSpan;

import co.galtefen.alsma.core.AbsContext;
import co.galtefen.alsma.presentation.view.spans.line_spans.CodeStyleSpan;
import co.galtefen.alsma.presentation.view.spans.line_spans.CustomLineHeightSpan;
import co.galtefen.alsma.presentation.view.spans.margin_spans.MarginSpan;
import co.galtefen.alsma.utils.DeviceUtils;

import org.jsoup.nodes.Element;

class CodeSpanCreator implements IElementSpanCreator {
    @Override
    public Object[] createSpanFrom(Element element) {
        return  new Object[]{new CodeStyleSpan(AbsContext.getInstance().getContext()), new TypefaceSpan("monospace"),
                new CustomLineHeightSpan(24),
                new MarginSpan(DeviceUtils.convertDpToPixel(16, AbsContext.getInstance().getContext()))};
    }

    @Override
    public boolean shouldBreakStart() {
        return true;
    }

    @Override
    public boolean shouldBreakEnd() {
        return true;
    }
}
