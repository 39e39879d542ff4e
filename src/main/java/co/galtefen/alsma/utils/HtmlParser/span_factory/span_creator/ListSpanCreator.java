/*
 * Picks the marker spans for a list item: a checkbox for task items that hold an input, a number
 * for items in an ol, and a bullet otherwise, each paired with a line height span. The nesting
 * level passed to every marker is counted from the chain of enclosing lists.
 */
package co.galtefen.alsma.utils.HtmlParser.span_factory.span_creator;

import android.content.Context;
import android.graphics.Color;

import co.galtefen.alsma.core.AbsContext;
import co.galtefen.alsma.presentation.view.spans.bullet_spans.CheckboxSpan;
import co.galtefen.alsma.presentation.view.spans.bullet_spans.CustomBulletSpan;
import co.galtefen.alsma.presentation.view.spans.bullet_spans.NumberBulletSpan;
import co.galtefen.alsma.presentation.view.spans.line_spans.CustomLineHeightSpan;
import co.galtefen.alsma.utils.DeviceUtils;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

class ListSpanCreator implements IElementSpanCreator {
    @Override
    public Object[] createSpanFrom(Element element) {
        boolean isChecked = false;
        String type = null;
        boolean isTask = false;
        // Only direct child elements are checked; the first input found marks the item as a task
        // and supplies its type and checked state.
        for (Node child : element.childNodes()) {
            if (child instanceof Element) {
                if(((Element) child).tagName().trim().equals("input")) {
                    type = child.attr("type");
                    isChecked = child.hasAttr("checked");
                    isTask = true;
                    break;
                }
            }
        }

        // Counting starts at the list's parent and adds one for each further ul, ol or li above
        // it: a top-level item gets level 1, and an item in a list inside another item gets 3,
        // since both the outer li and the outer ul count.
        Element parent = element.parent().parent();
        int level = 1;
        while(parent != null && (parent.tagName().equals("ul") || parent.tagName().equals("ol") || parent.tagName().equals("li"))) {
            parent = parent.parent();
            level++;
        }

        if(!isTask) {
            if (element.parent().tagName().equals("ol")) {
                // The number is this item's position among its li siblings, with other elements
                // skipped: the third li of an ol gets "3".
                Element item = element.firstElementSibling();
                int numbering = item == null ? 1 : 0;
                while (item != null) {
                    if("li".equals(item.tagName())) {
                        numbering++;
                        if(item == element) {
                            break;
                        }
                    }
                    item = item.nextElementSibling();
                }



                return new Object[] {new NumberBulletSpan(level, String.valueOf(numbering)), new CustomLineHeightSpan(16)};
            }else {
                Context context = AbsContext.getInstance().getContext();
                int bulletRadius = DeviceUtils.convertDpToPixel(26, context);
                int stripeW = DeviceUtils.convertDpToPixel(2, context);
                int gap = DeviceUtils.convertDpToPixel(5, context);

                return new Object[] {new CustomBulletSpan(level, bulletRadius, Color.BLACK, stripeW, gap), new CustomLineHeightSpan(16)};
            }
        } else if (type.equals("checkbox")) {
            return new Object[] {new CheckboxSpan(level, isChecked), new CustomLineHeightSpan(24)};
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
