/*
 * Contract for a creator that returns spans for a node, or null for none, and says whether breaks
 * surround it.
 */
package co.galtefen.alsma.utils.HtmlParser.span_factory.span_creator;

public interface ISpanCreator<T> {
    Object[] createSpanFrom(T element);
    boolean shouldBreakStart();
    boolean shouldBreakEnd();
}
