/*
 * Requires implementers to supply one String through getSearchable, with no further contract.
 */
package co.galtefen.alsma.presentation.router;

public interface TypedFilter {
    String getSearchable();
}
