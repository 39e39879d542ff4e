/*
 * Grid-size style that parses its text value as an int and sets it on an IMosaicableItem as the
 * default number of occupied columns.
 */
package co.galtefen.alsma.data.model.form.style;

import co.galtefen.alsma.data.model.IMosaicableItem;

public class DefaultColumnCountStyle implements IGridSizeStyle {

    public static final String NAME = "grid_view_tile_default_width";

    private String value;

    public int getValue() {
        return Integer.parseInt(value);
    }

    @Override
    public void apply(IMosaicableItem item) {
        item.setDefaultOccupiedColumns(getValue());
    }
}
