/*
 * Grid-size style that parses its text value as an int and sets it on an IMosaicableItem as the
 * default number of occupied rows.
 */
package co.galtefen.alsma.data.model.form.style;

import co.galtefen.alsma.data.model.IMosaicableItem;

public class DefaultRowCountStyle implements IGridSizeStyle {

    public static final String NAME = "grid_view_tile_default_height";

    private String value;

    public int getValue() {
        return Integer.parseInt(value);
    }

    @Override
    public void apply(IMosaicableItem item) {
        item.setDefaultOccupiedRows(getValue());
    }
}
