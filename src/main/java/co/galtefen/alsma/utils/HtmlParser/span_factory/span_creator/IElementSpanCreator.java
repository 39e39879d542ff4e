/*
 * Narrows the span creator contract to Jsoup elements.
 */
package co.galtefen.alsma.utils.HtmlParser.span_factory.span_creator;

import org.jsoup.nodes.Element;

public interface IElementSpanCreator extends ISpanCreator<Element> {
}
