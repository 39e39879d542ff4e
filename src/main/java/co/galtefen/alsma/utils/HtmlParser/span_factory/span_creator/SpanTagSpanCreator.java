/*
 * Turns the inline style attribute of a span element into spans for the color, text-decoration and
 * font-size declarations it understands and ignores all others. When no declaration yields a span
 * it returns null, so the element's text stays unstyled.
 */
package co.galtefen.alsma.utils.HtmlParser.span_factory.span_creator;

import android.graphics.Color;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.jsoup.nodes.Element;

class SpanTagSpanCreator implements IElementSpanCreator {
    @Override
    public Object[] createSpanFrom(Element element) {
        return provideByStyle(element.attr("style"));
    }

    @Nullable
    private Object[] provideByStyle(String style) {
        // Declarations are split on semicolons and each is converted on its own:
        // "color:#ff0000;text-decoration:underline" yields one color span and one underline span.
        String[] params = style.split(";");
        List<Object> spans = new ArrayList<>();
        for (String s : params) {
            Object span = provideForStyleString(s);
            if (span != null) {
                spans.add(span);
            }
        }
        if (spans.isEmpty()) {
            return null;
        }
        Object[] spansArray = new Object[spans.size()];
        spans.toArray(spansArray);
        return spansArray;
    }

    private Object provideForStyleString(String styleString) {
        // Only the text between the first and second colon is used as the value, and the name is
        // compared untrimmed and case-sensitively.
        String[] words = styleString.split(":");
        if(words.length < 2) {
            return null;
        }
        String parameterName = words[0];
        String parameterValue = words[1].replaceAll(";", "").trim();

        if (parameterName.equals("color")) {
            try {
                return new ForegroundColorSpan(Color.parseColor(parameterValue));
            } catch (IllegalArgumentException e) {
                return null;
            }
        } else if (parameterName.equals("text-decoration")) {
            switch (parameterValue) {
                case "line-through":
                    return new StrikethroughSpan();
                case "underline":
                    return new UnderlineSpan();
            }
        } else if (parameterName.equals("font-size")) {
            // The px unit is stripped and the rest must be a whole number, read as dip: "14px"
            // gives 14, while "1.5em" fails to parse and yields no span.
            parameterValue = parameterValue.replaceAll("px", "");
            try {
                return new AbsoluteSizeSpan(Integer.parseInt(parameterValue), true);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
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
