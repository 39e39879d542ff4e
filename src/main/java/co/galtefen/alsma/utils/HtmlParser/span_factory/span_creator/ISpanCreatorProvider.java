/*
 * Looks up the span creator for a node, returning null when none applies.
 */
package co.galtefen.alsma.utils.HtmlParser.span_factory.span_creator;

import javax.annotation.Nullable;

public interface ISpanCreatorProvider<T> {
    @Nullable
    ISpanCreator<T> provideSpanCreatorFor(T element);
}
