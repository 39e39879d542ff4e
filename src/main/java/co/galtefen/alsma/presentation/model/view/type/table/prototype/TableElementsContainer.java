/*
 * Holds a table's column widths and its child cells, and turns the cells into grid dimensions for
 * layout. The constructor sorts the children rows first and gives each TableLayoutElement the
 * cells directly above it, which also sets its attach type. Dimensions are computed lazily by
 * ensurePositions on the first getOccupiedRows or getOccupiedColumns call and are then cached for
 * good, so getDimensionsArray returns null until one of those calls has run. create hands this
 * container and a FrameLayout to the layout creator.
 */
package co.galtefen.alsma.presentation.model.view.type.table.prototype;

import android.util.SparseArray;
import android.widget.FrameLayout;

import co.galtefen.alsma.data.model.ad.GridAdIdea;
import co.galtefen.alsma.presentation.model.view.type.table.ITableLayoutElement;
import co.galtefen.alsma.presentation.model.view.type.table.TableLayoutElement;
import co.galtefen.alsma.presentation.model.view.type.table.TableParam;
import co.galtefen.alsma.utils.Comparators;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TableElementsContainer {
    /**
     * Keyed by each cell's index in the sorted element list; built by ensurePositions.
     */
    private transient SparseArray<GridAdIdea.Dimension> mDimensionsArray;
    private float[] mColumns;
    private List<? extends ITableLayoutElement> mElements;
    private TableParam mParams;
    /**
     * Set once ensurePositions finishes and never cleared.
     */
    private transient boolean positionsValid = false;
    private ITableContainerLayoutCreator mLayoutCreator;
    private transient int columnsSpan;
    private transient int height;

    public TableElementsContainer(TableParam params, ITableContainerLayoutCreator layoutCreator) {
        mColumns = params.getColumns();
        mElements = TableLayoutElementsHelper.INSTANCE.sortTableLayoutElementsByRowsFirst(params.getChildren());
        // The neighbour search runs over the sorted list. Cells of other ITableLayoutElement types
        // are skipped and get no neighbours set here.
        for (ITableLayoutElement element : mElements) {
            if (element instanceof TableLayoutElement) {
                List<ITableLayoutElement> topElements = TableLayoutElementsHelper.INSTANCE.getDirectTopElements(element, mElements);
                ((TableLayoutElement) element).setDirectTopElements(topElements);
            }
        }
        this.mParams = params;
        this.mLayoutCreator = layoutCreator;
    }

    public int getOccupiedRows() {
        ensurePositions();
        return height;
    }

    public int getOccupiedColumns() {
        ensurePositions();
        return columnsSpan;
    }

    public SparseArray<GridAdIdea.Dimension> getDimensionsArray() {
        return mDimensionsArray;
    }

    public void create(FrameLayout container) {
        mLayoutCreator.create(this, container);
    }

    public TableParam getParams() {
        return mParams;
    }

    public float[] getColumns() {
        return mColumns;
    }

    public List<? extends ITableLayoutElement> getElements() {
        return mElements;
    }

    private void ensurePositions() {
        if (positionsValid) return;

        final float[] colsWidth = getColumns();
        columnsSpan = Integer.MAX_VALUE;

        height = -1;
        // A null column array counts as a single column.
        final int gridAvailableColumns = colsWidth == null ? 1 : colsWidth.length;
        mDimensionsArray = new SparseArray<>();

        final List<? extends ITableLayoutElement> elements = mElements;
        final GridAdIdea.Dimension[] dimensions = new GridAdIdea.Dimension[elements.size()];
        for (int i = 0; i < dimensions.length; i++) {
            ITableLayoutElement element = elements.get(i);
            final GridAdIdea.Dimension dimension = createDimension(element);
            // The cell's index in the sorted elements becomes its SparseArray key below.
            dimension.position = i;
            // convert 1-based positions to 0-based, defaulting to the first row/column
            if (dimension.top != -1) {
                dimension.top--;
            } else {
                dimension.top = 0;
            }

            // Example: left 3 and width 2 in a 3-column table become left 2, and since 2 + 2
            // exceeds 3, the cell is pulled back to left 1 so that it ends at the last column.
            if (dimension.left != -1) {
                dimension.left--;
                if (dimension.left + dimension.width > gridAvailableColumns) {
                    dimension.left = gridAvailableColumns - dimension.width;
                }
            } else {
                dimension.left = 0;
            }
            dimensions[i] = dimension;
        }

        final ArrayList<GridAdIdea.Dimension> blocks = new ArrayList<>(Arrays.asList(dimensions));
        Stream.of(blocks)
            .forEach(d -> mDimensionsArray.put(d.position, d));

        // Height is the lowest edge over all cells. For example, a cell at top 0 with height 2 and
        // one at top 1 with height 3 give 4, and no cells give -1.
        height = Stream.of(blocks).map(dimension -> dimension.top + dimension.height)
            .max(Comparators.intComparator()).orElse(-1);
        positionsValid = true;
    }

    /**
     * True when every entry is null, and also for a zero-length array.
     */
    private boolean isEmpty(Object[] array) {
        boolean empty = true;
        for (Object o : array) {
            empty = empty && o == null;
        }
        return empty;
    }

    /**
     * Returns the first non-null dimension with both top and left set that lies on a row above
     * nextHindex, or on that row at or left of column lastVindex. Returns null if there is none.
     */
    private GridAdIdea.Dimension findFixedBlock(GridAdIdea.Dimension[] mDimensions, int nextHindex, int lastVindex) {
        for (GridAdIdea.Dimension dimension : mDimensions) {
            if (dimension != null && (dimension.top != -1 && dimension.left != -1)) {
                if ((dimension.top < nextHindex) || (dimension.left <= lastVindex && dimension.top == nextHindex)) {
                    return dimension;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first non-null dimension lacking a top or a left whose width and height fit
     * within the given bounds, or null if there is none.
     */
    private GridAdIdea.Dimension findNextBlock(GridAdIdea.Dimension[] mDimensions, int width, int height) {
        for (GridAdIdea.Dimension dimension : mDimensions) {
            if (dimension != null && (dimension.top == -1 || dimension.left == -1) && dimension.width <= width && dimension.height <= height) {
                return dimension;
            }
        }
        return null;
    }

    /**
     * Replaces each -1 from the element with a default: the width spans all columns, the start row
     * and start column are 1, and the height is one row. Example: an element with no size in a
     * 4-column table gets width 4 and height 1.
     */
    private GridAdIdea.Dimension createDimension(ITableLayoutElement element) {
        final int columns = getColumns() == null ? 1 : getColumns().length;
        int columnsPosition = element.getOccupiedColumns() != -1 ? element.getOccupiedColumns() : columns;
        int startRow = element.startRow() != -1 ? element.startRow() : 1;
        int span = element.startSpan() != -1 ? element.startSpan() : 1;
        int height = element.getOccupiedRows() != -1 ? element.getOccupiedRows() : 1;

        return new GridAdIdea.Dimension(columnsPosition, height, startRow, span);
    }
}
