/*
 * Lets a presenter ask a delegate to select a list item by its id.
 */
package co.galtefen.alsma.presentation.controllers.delegate.add;

import co.galtefen.alsma.presentation.controllers.delegate.IDelegate;

public interface ISetSelectedItemDelegate extends IDelegate {

    void setSelectedItemById(String id);
}
