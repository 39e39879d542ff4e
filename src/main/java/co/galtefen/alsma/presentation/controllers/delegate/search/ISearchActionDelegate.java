/*
 * Callbacks for changes to the search text and for explicit search starts; each returns a boolean.
 */
package co.galtefen.alsma.presentation.controllers.delegate.search;

import co.galtefen.alsma.presentation.controllers.delegate.IDelegate;

public interface ISearchActionDelegate extends IDelegate
{
	boolean onSearchChanges(String text);

	boolean onStartSearchClick(String text);
}
