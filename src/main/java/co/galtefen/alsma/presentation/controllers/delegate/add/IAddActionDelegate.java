/*
 * Actions a presenter triggers on its add delegate: the add click and changing which view type it
 * opens.
 */
package co.galtefen.alsma.presentation.controllers.delegate.add;

import co.galtefen.alsma.presentation.controllers.delegate.IDelegate;

public interface IAddActionDelegate extends IDelegate {

    void onAddClick();

    void setNewableId(String id);
}
