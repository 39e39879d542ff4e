/*
 * Supplies grid placement for ad ideas: an optional size and position, each read as -1 when
 * absent, plus proportions that start at -1 and can be set directly.
 */
package co.galtefen.alsma.data.model.ad;

import co.galtefen.alsma.data.model.IMosaicableItem;

public abstract class ViewAdIdea extends BaseAdIdea implements IMosaicableItem {
    /**
     * Boxed so an absent value can be told apart and reported as -1; GridAdIdea.Dimension reads a
     * -1 size as 1 and a -1 position as unset.
     */
    private Integer width;
    private Integer height;
    private Integer top;
    private Integer left;
    private int v_proportion = -1;
    private int h_proportion = -1;

    public ViewAdIdea() {
    }

    @Override
    public int getOccupiedRows() {
        return height == null ? -1 : height;
    }

    @Override
    public int getOccupiedColumns() {
        return width == null ? -1 : width;
    }

    @Override
    public int startRow() {
        return top == null ? -1 : top;
    }

    @Override
    public int startSpan() {
        return left == null ? -1 : left;
    }

    @Override
    public int getVerticalProportion() {
        return v_proportion;
    }

    /**
     * Overwrites any size already present, not only a missing one.
     */
    @Override
    public void setDefaultOccupiedRows(int defaultRows) {
        this.height = defaultRows;
    }

    @Override
    public void setDefaultOccupiedColumns(int defaultColumnsSpan) {
        this.width = defaultColumnsSpan;
    }

    @Override
    public int getHorizontalProportion() {
        return h_proportion;
    }

    @Override
    public void setVerticalProportion(int vSpan) {
        this.v_proportion = vSpan;
    }

    @Override
    public void setHorizontalProportion(int hSpan) {
        this.h_proportion = hSpan;
    }
}
