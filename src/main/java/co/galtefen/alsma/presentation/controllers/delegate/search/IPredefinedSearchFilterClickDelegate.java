/*
 * Receives taps on predefined search filter options, given by their position in the list.
 */
package co.galtefen.alsma.presentation.controllers.delegate.search;

import co.galtefen.alsma.presentation.controllers.delegate.IDelegate;

public interface IPredefinedSearchFilterClickDelegate extends IDelegate
{
	void onItemClick(int position);
}
