/*
 * Models a grid of ad ideas and lays its children out on columns for mosaic views. getChildren
 * runs once: it copies the grid's child-inheritable styles onto each BaseAdIdea child and drops
 * UnknownAdIdea entries. Column widths come from the stored columns, or from an even split when a
 * GridColumnsStyle gives a count. ensurePositions turns each visible child into a Dimension, fits
 * it into the column count, records the grid height and caches the result. Style lookups are
 * cached in boxed Boolean fields, where null means not yet computed.
 */
package co.galtefen.alsma.data.model.ad;

import android.util.SparseArray;

import co.galtefen.alsma.data.model.IMosaicableItem;
import co.galtefen.alsma.data.model.form.style.EnableZoomStyle;
import co.galtefen.alsma.data.model.form.style.HideThisItemStyle;
import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.model.form.style.InheritableByChild;
import co.galtefen.alsma.data.model.form.style.PivotalPointStyle;
import co.galtefen.alsma.data.model.form.style.ad.GridColumnsStyle;
import co.galtefen.alsma.presentation.model.view.type.table.ITableLayoutElement;
import co.galtefen.alsma.presentation.model.view.type.table.TableParam;
import co.galtefen.alsma.utils.Comparators;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GridAdIdea extends ViewAdIdea implements IMosaicableItem {
    public static final String NAME = "grid_item";
    /**
     * Marks that no column count came from a GridColumnsStyle; it is also the starting value of
     * columnsWidth.
     */
    private static final int NO_COL_COUNT_FROM_STYLE = -1;

    private List<IAdIdea> children;

    private float[] columns;
    private float columnsWidth;
    /**
     * Set once height, columnsSpan and mDimensionsArray have been computed; nothing in this class
     * clears it, so the layout is computed once.
     */
    private transient boolean positionsValid = false;
    /**
     * Set after the one-time style copying and filtering in getChildren, so a second call does not
     * append the inherited styles again.
     */
    private transient boolean filteredChildren = false;
    private int mColCountFromStyle = NO_COL_COUNT_FROM_STYLE;
    /**
     * Column widths resolved by getColumns; null means they have not been resolved yet.
     */
    private float[] _columns;
    private Boolean mIsColCountStyle = null;
    private Boolean mIsZoomable = null;
    private Boolean mHasPivotalPointStyle = null;
    /**
     * Filled only by hasPivotalPointStyle, so it stays null until that method has run and found a
     * child carrying PivotalPointStyle.
     */
    private IAdIdea mPivotalAdIdea = null;
    private transient int height;

    private transient int columnsSpan;
    /**
     * Keyed by each child's index among the visible (not hidden) children, not by its index in
     * getChildren.
     */
    private transient SparseArray<Dimension> mDimensionsArray;

    {
        // The instance initializer runs before either constructor body, so columnsWidth starts at
        // -1 until a style supplies a count.
        columnsWidth = NO_COL_COUNT_FROM_STYLE;
    }

    /**
     * Copies the table's children into a new list owned by this grid.
     */
    public GridAdIdea(TableParam params) {
        List<ITableLayoutElement> children = params.getChildren();
        this.children = new ArrayList<>();
        this.children.addAll(children);
        this.columns = params.getColumns();
    }

    public GridAdIdea() {}

    public List<IAdIdea> getChildren(){
        // With no children the grid settles on an immutable empty list; otherwise every BaseAdIdea
        // child gets the grid's inheritable styles and the list is rebuilt without UnknownAdIdea
        // entries.
        if (!filteredChildren) {
            if (children == null) {
                children = Collections.emptyList();
            } else {
                List<IStyle> all = provideStylesForChildren();
                // Styles are appended before filtering, but UnknownAdIdea is not a BaseAdIdea
                // here, so it never receives them.
                Stream.of(children).filter(i -> i instanceof BaseAdIdea)
                        .map(e -> ((BaseAdIdea) e))
                        .forEach(b -> b.getStyles().addAll(all));
                children = Stream.of(children)
                        .filter(e -> !(e instanceof IAdIdea.UnknownAdIdea))
                        .collect(ArrayList::new, List::add);
            }
            filteredChildren = true;
        }
        return children;
    }

    /**
     * Only styles marked InheritableByChild pass down to children.
     */
    private List<IStyle> provideStylesForChildren() {
        return Stream.of(getStyles())
                .filter(i -> i instanceof InheritableByChild)
                .collect(ArrayList::new, List::add);
    }

    /**
     * Falls back to the stored columns, but when a GridColumnsStyle gives a count the widths
     * become an even percentage split: a count of 4 gives {25, 25, 25, 25}. The result is cached
     * in _columns, so later calls skip the style scan.
     */
    public float[] getColumns(){
        if (_columns == null) {
            _columns = columns;
            if (mColCountFromStyle == NO_COL_COUNT_FROM_STYLE) {
                getColCountFromStyle();
            }

            if (mColCountFromStyle != NO_COL_COUNT_FROM_STYLE) {
                _columns = new float[mColCountFromStyle];
                float a = 100f / mColCountFromStyle;
                for (int c = 0; c < _columns.length; c++) {
                    _columns[c] = a;
                }
            }
        }
        return _columns;
    }


    /**
     * Takes the count from the first GridColumnsStyle found; without one, mColCountFromStyle keeps
     * its current value.
     */
    private void getColCountFromStyle() {
        for (IStyle style : getStyles()) {
            if (style instanceof GridColumnsStyle) {
                this.mColCountFromStyle = ((GridColumnsStyle) style).getColCount();
                break;
            }
        }
    }

    /**
     * Rescans the styles on every call; a count of 3 gives 100 / 3 ≈ 33.33, otherwise the previous
     * columnsWidth is returned, initially -1.
     */
    public float getColumnsWidth() {
        getColCountFromStyle();
        if (mColCountFromStyle != NO_COL_COUNT_FROM_STYLE) {
            columnsWidth = 100f / mColCountFromStyle;
        }
        return columnsWidth;
    }

    public IAdIdea getPivotalAdIdea() {
        return mPivotalAdIdea;
    }

    public boolean isZoomable() {
        if (mIsZoomable == null) {
            mIsZoomable = false;
            for (IStyle style : getStyles()) {
                if (style instanceof EnableZoomStyle) {
                    mIsZoomable = true;
                    break;
                }
            }
        }

        return mIsZoomable;
    }

    public boolean isColCountStyle() {
        if (mIsColCountStyle == null) {
            mIsColCountStyle = false;
            for (IStyle style : getStyles()) {
                if (style instanceof GridColumnsStyle) {
                    mIsColCountStyle = true;
                    break;
                }
            }
        }

        return mIsColCountStyle;
    }

    /**
     * Scans children in order and stops at the first BaseAdIdea with a PivotalPointStyle; the
     * labeled break leaves both loops at once.
     */
    public boolean hasPivotalPointStyle() {
        if (mHasPivotalPointStyle == null) {
            mHasPivotalPointStyle = false;
            List<IAdIdea> children = getChildren();
            out:
            for (IAdIdea idea : children) {
                if (idea instanceof BaseAdIdea) {
                    for (IStyle style : ((BaseAdIdea) idea).getStyles()) {
                        if (style instanceof PivotalPointStyle) {
                            mPivotalAdIdea = idea;
                            mHasPivotalPointStyle = true;
                            break out;
                        }
                    }
                }
            }
        }

        return mHasPivotalPointStyle;
    }

    /**
     * Both occupancy getters compute the layout on first use.
     */
    @Override
    public int getOccupiedRows() {
        ensurePositions();
        return height;
    }

    @Override
    public int getOccupiedColumns() {
        ensurePositions();
        return columnsSpan;
    }

    /**
     * Counts children after UnknownAdIdea entries are dropped, so children hidden by
     * HideThisItemStyle still count here.
     */
    public boolean isEmpty() {
        return getChildren().isEmpty();
    }

    /**
     * Null until getOccupiedRows or getOccupiedColumns has triggered ensurePositions.
     */
    public SparseArray<Dimension> getDimensionsArray() {
        return mDimensionsArray;
    }

    /**
     * Вычисляет позиции и размеры видимых ячеек с учётом заранее заданных позиций и высоту сетки.
     */
    private void ensurePositions() {
        if (positionsValid) return;

        final float[] columns = getColumns();

        // getOccupiedColumns reports this value once layout has run.
        columnsSpan = Integer.MAX_VALUE;
        height = -1;

        // A null column array is treated as a single column.
        final int columnsLength = columns == null ? 1 : columns.length;

        mDimensionsArray = new SparseArray<>();

        // Children carrying HideThisItemStyle are left out of the layout entirely.
        List<IAdIdea> list = Stream.of(getChildren())
                .filterNot(idea -> Stream.of(idea.getStyles()).anyMatch(style -> style instanceof HideThisItemStyle))
                .collect(ArrayList::new, ArrayList::add);

        final Dimension[] dims = new Dimension[list.size()];

        for (int num = 0; num < dims.length; num++) {
            Dimension dimension = createDimension(list.get(num));
            dimension.position = num;
            // Positions arrive 1-based from startRow and startSpan and become 0-based; an unset
            // row (-1) becomes row 0.
            if (dimension.top != -1) dimension.top -= 1; else dimension.top = 0;
            if (dimension.left != -1) {
                dimension.left -= 1;
                // Shifts the item left so it ends at the last column: with 3 columns, left 3 and
                // width 2, left becomes 2, then 3 - 2 = 1, so it spans columns 1 and 2.
                if (dimension.left + dimension.width > columnsLength) {
                    dimension.left = columnsLength - dimension.width;
                }
            } else dimension.left = 0;
            dims[num] = dimension;
        }

        final ArrayList<Dimension> dimensions = new ArrayList<>(Arrays.asList(dims));

        final int[] fields = new int[columnsLength];
        Stream.of(dimensions).forEach(dimension -> mDimensionsArray.put(dimension.position, dimension));
        // Grid height is the lowest bottom edge: items at top 0 with height 2 and at top 1 with
        // height 3 give max(2, 4) = 4; with no visible children it is -1.
        height = Stream.of(dimensions)
                .map(dimension -> dimension.top + dimension.height)
                .max(Comparators.intComparator())
                .orElse(-1);

        positionsValid = true;
    }

    /**
     * True for an empty array or one holding only nulls.
     */
    private boolean isEmpty(Object[] objects) {
        for (Object o : objects) if (o != null) return false;
        return true;
    }

    // Find fixed blocks.
    private Dimension findFixedBlock(Dimension[] dims, int top, int left) {
        // Returns the first placed block (both coordinates set) that lies on an earlier row, or on
        // the same row at or left of the given column; null entries are skipped.
        for (Dimension dim : dims) {
            if (dim == null) continue;
            if (dim.top == -1 || dim.left == -1) continue;
            if (dim.top < top || dim.top == top && dim.left <= left) return dim;
        }

        return null;
    }

    /**
     * Returns the first unplaced block whose width fits in the given number of columns and whose
     * height fits in the given number of rows.
     */
    private Dimension findNextBlock(Dimension[] dims, int left, int space) {
        for (Dimension dim : dims) {
            if (dim == null) continue;
            if (dim.top != -1 && dim.left != -1) continue;
            if (dim.width > left) continue;
            if (dim.height > space) continue;
            return dim;
        }

        return null;
    }

    /**
     * Items that are not IMosaicableItem become a 1x1 block with no fixed position.
     */
    private Dimension createDimension(IAdIdea idea) {
        Dimension dimension;
        if (idea instanceof IMosaicableItem) {
            IMosaicableItem mosaicableIdea = ((IMosaicableItem) idea);
            dimension = new Dimension(
                    mosaicableIdea.getOccupiedColumns(),
                    mosaicableIdea.getOccupiedRows(),
                    mosaicableIdea.startRow(),
                    mosaicableIdea.startSpan()
            );
        } else {
            dimension = new Dimension(1, 1);
        }
        return dimension;
    }

    /**
     * Size of an item in columns and rows plus its position; top and left use -1 for unset, while
     * a -1 width or height is read as 1.
     */
    public static class Dimension {
        public final int height;
        public final int width;
        public int top;
        public int left;
        public int position;

        public Dimension(int width, int height) {
            this(width, height, -1, -1);
        }

        public Dimension(int width, int height, int top, int left) {
            this.height = height == -1 ? 1 : height;
            this.width = width == -1 ? 1 : width;
            this.top = top;
            this.left = left;
        }
    }
}
