/*
 * Contract for delegates that supply the model a presenter's toolbar is drawn from.
 */
package co.galtefen.alsma.presentation.controllers.delegate.toolbar;

import co.galtefen.alsma.presentation.controllers.delegate.IDelegate;
import co.galtefen.alsma.presentation.fragment.toolbar.model.IToolbarModel;

public interface IToolbarDelegate extends IDelegate{

    IToolbarModel getToolbarModel();

}
