/*
 * Joins the delegate, endless-adapter callback and list-load contracts, and adds a query for the
 * current page.
 */
package co.galtefen.alsma.presentation.controllers.delegate.load;

import co.galtefen.alsma.presentation.adapter.base3.ListEndlessAdapter;
import co.galtefen.alsma.presentation.controllers.delegate.IDelegate;

public interface IEndlessListLoadDelegate<D> extends IDelegate, ListEndlessAdapter.ListEndlessCallback, IListLoadDelegate<D> {

  int getCurrentPage();
}
