/*
 * Base for inline creators that only supply spans; both break flags are false.
 */
package co.galtefen.alsma.utils.HtmlParser.span_factory.span_creator;

abstract class SimpleElementSpanCreator implements IElementSpanCreator {
    @Override
    public boolean shouldBreakStart() {
        return false;
    }

    @Override
    public boolean shouldBreakEnd() {
        return false;
    }
}
