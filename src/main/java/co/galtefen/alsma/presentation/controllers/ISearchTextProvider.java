/*
 * Supplies the current search text through a single getter.
 */
package co.galtefen.alsma.presentation.controllers;

public interface ISearchTextProvider {

    String getSearchText();
}
