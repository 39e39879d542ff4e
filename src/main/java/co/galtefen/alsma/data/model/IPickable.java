/*
 * Observable, identifiable item with a picked flag; isPicked is bindable for data-binding layouts.
 */
package co.galtefen.alsma.data.model;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;

public interface IPickable extends Observable, IItemIdentificable {

    @Bindable
    boolean isPicked();

    void setPicked(boolean picked);

    void clearPick();

}
