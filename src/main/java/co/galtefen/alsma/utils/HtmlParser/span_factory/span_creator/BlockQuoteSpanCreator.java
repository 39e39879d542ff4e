/*
 * Styles a blockquote as italic text with a quote stripe 3 dp wide and a 15 dp gap, converted to
 * pixels through the application context. Both break flags are true, so the quote is preceded by a
 * blank line and followed by a newline that its spans do not cover.
 */
package co.galtefen.alsma.utils.HtmlParser.span_factory.span_creator;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.StyleSpan;

import co.galtefen.alsma.core.AbsContext;
import co.galtefen.alsma.presentation.view.spans.margin_spans.CustomQuoteSpan;
import co.galtefen.alsma.utils.DeviceUtils;

import org.jsoup.nodes.Element;

class BlockQuoteSpanCreator implements IElementSpanCreator {
    @Override
    public Object[] createSpanFrom(Element element) {
        Context context = AbsContext.getInstance().getContext();

        int stripeWidth = DeviceUtils.convertDpToPixel(3, context);
        int gapWidth = DeviceUtils.convertDpToPixel(15, context);

        return new Object[]{new CustomQuoteSpan(gapWidth,stripeWidth), new StyleSpan(Typeface.ITALIC)};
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
