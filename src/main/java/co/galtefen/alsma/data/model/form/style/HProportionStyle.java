/*
 * Grid-size style whose text value is parsed as an int on each apply call and set as the item's
 * horizontal proportion.
 */
package co.galtefen.alsma.data.model.form.style;

import co.galtefen.alsma.data.model.IMosaicableItem;

public class HProportionStyle implements IGridSizeStyle {

    public static final String NAME = "h_proportion";

    private String value;

    public int getValue() {
        return Integer.parseInt(value);
    }

    @Override
    public void apply(IMosaicableItem item) {
        item.setHorizontalProportion(getValue());
    }
}
