/*
 * Passes parent Parameters and the view type to a view that loads its content.
 */
package co.galtefen.alsma.presentation.fragment.universal.form;

import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;

public interface ILoadableView {
    void setParentParameters(Parameters parent, IViewType type);
}
