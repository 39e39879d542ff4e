/*
 * Fixes the span factory's input to a parsed Jsoup document.
 */
package co.galtefen.alsma.utils.HtmlParser.span_factory;

import org.jsoup.nodes.Document;

public interface IDocumentSpannedFactory extends ISpannedFactory<Document> {
}
