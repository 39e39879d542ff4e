/*
 * Colors the text of a color element from its value attribute, returning null when that value does
 * not parse as a color.
 */
package co.galtefen.alsma.utils.HtmlParser.span_factory.span_creator;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

import org.jsoup.nodes.Element;

class TextColorSpanCreator implements IElementSpanCreator {
    @Override
    public Object[] createSpanFrom(Element element) {
        String colorString = element.attr("value");
        // A missing leading hash is added, so the value ff0000 is read as #ff0000.
        if(!colorString.startsWith("#")) {
            colorString = "#" + colorString;
        }

        try {
            return new Object[]{new ForegroundColorSpan(Color.parseColor(colorString))};
        } catch (IllegalArgumentException e) {
            return null;
        }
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
