/*
 * Fills a given output object from an input; nothing is returned.
 */
package co.galtefen.alsma.presentation.adapter;

public interface ITransformer<InputType, OutputType> {

    void transform(final InputType input, final OutputType output);
}
