/*
 * Contract for a delegate that loads a list: plain, seamless and forced reloads, and access to the
 * loaded items.
 */
package co.galtefen.alsma.presentation.controllers.delegate.load;

import co.galtefen.alsma.presentation.controllers.delegate.IDelegate;

import java.util.List;

public interface IListLoadDelegate<D> extends IDelegate {
  void reload();
  void seamlessReload();
  List<D> getItems();

  void forceReload(boolean isPullToRefresh);
}
