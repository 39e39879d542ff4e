/*
 * Style that writes its own size setting onto a given IMosaicableItem.
 */
package co.galtefen.alsma.data.model.form.style;

import co.galtefen.alsma.data.model.IMosaicableItem;

public interface IGridSizeStyle extends IStyle {

    void apply(IMosaicableItem item);
}
