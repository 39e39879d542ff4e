/*
 * Turns expand and collapse taps on structured tree rows into row insertions or removals, then
 * recomputes the icon type and connector line type for the rows around the change. A tap reaches
 * onToggleCollapseClick from the view holder and is handled by toggleCollapsingItem. That method
 * flips the node's collapsed flag, notifies RecyclerView and calls invalidateListPositions over a
 * widened window. invalidateListPositions walks that window top to bottom, so each row's
 * typeInList can use its neighbours. It then calls handleLines, which derives the lineType from
 * the previous row's lineType, already computed one step earlier, so this order must be kept.
 */
package co.galtefen.alsma.presentation.adapter.tree;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.data.model.StructuredTreeItem;
import co.galtefen.alsma.presentation.adapter.base3.ListEndlessAdapter;
import co.galtefen.alsma.presentation.adapter.holder.base.IViewHolderFactory;
import co.galtefen.alsma.utils.CollapsingTree;

/**
 * If items' type in list are changed them the following methods should be added or changed:
 * {@link StructuredTreeViewHolder#provideItemImageResource(android.widget.ImageView, StructuredTreeItem)}
 * {@link StructuredTreeAdapter#handleLines(CollapsingTree, CollapsingTree, CollapsingTree)}
 * {@link StructuredTreeAdapter#invalidateListPositions(int, int)}
 */
public class StructuredTreeAdapter extends TreeAdapter implements StructuredTreeViewHolder.ToggleCollapseClickListener {

    public StructuredTreeAdapter(@NonNull ListEndlessCallback listEndlessCallback, @NonNull IViewHolderFactory viewHolderFactory) {
        super(listEndlessCallback, viewHolderFactory);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup viewGroup, int type) {
        // The holder comes from the factory directly, not from TreeAdapter's version, and the cast
        // requires the factory to return a StructuredTreeViewHolder for every data type.
        StructuredTreeViewHolder holder = (StructuredTreeViewHolder) mViewHolderFactory.provideViewHolder(viewGroup, type);
        // Registers this adapter so toggle taps in the row reach toggleCollapsingItem.
        holder.setCollapseClickListener(this);

        return holder;
    }

    @Override
    public void onToggleCollapseClick(StructuredTreeViewHolder viewHolder) {
        toggleCollapsingItem(viewHolder.getAdapterPosition());
    }

    @Override
    protected void toggleCollapsingItem(int position) {
        // Maps the flat visible row index to its tree node; an index outside the visible rows
        // makes getItemTree throw.
        CollapsingTree<StructuredTreeItem> node = getItemTree(position);

        // Only items flagged as having children react; taps on other rows change nothing.
        if (node.getData().isWithChildren()) {
            // From here on, position is the first row under the node, where its descendants appear
            // or disappear.
            position++;

            if (node.isCollapsed()) {
                // Show items:
                int size = node.getTreeSizeIgnoreCollapsed();
                node.setCollapsed(false);
                notifyItemRangeInserted(position, size);
                // Refreshes from three rows above the first child, which is two above the node,
                // across size + 6 rows, so the neighbours whose lines depend on this node are also
                // refreshed; for a node at row 5 with 4 descendants, this covers rows 3 to 12,
                // clipped to the loaded rows.
                invalidateListPositions(position - 3, size + 6);
            } else {
                // Hide items:
                int size = node.getTreeSizeIgnoreCollapsed();
                node.setCollapsed(true);
                // After the removal, the rows that followed the subtree now start at position, so
                // the same window covers the node and its new neighbours below.
                notifyItemRangeRemoved(position, size);
                invalidateListPositions(position - 3, size + 6);
            }
        }
    }

    @Override
    protected void invalidateListPositions(int position, int count) {
        // A window starting above the first row, such as position 1 - 3, is clamped to row 0.
        int startPosition = position;
        // Uses the capped visible row count from getLoadedAmount, so rows beyond the cap are never
        // typed.
        int loadedCount = getLoadedAmount();
        if (startPosition < 0) {
            startPosition = 0;
        }
        // Seeds the previous row from just before the window so that the first row's up line is
        // judged correctly.
        CollapsingTree<StructuredTreeItem> prevNode = startPosition - 1 < 0 ? null : getItemTree(startPosition - 1);
        for (int i = 0; i < count; i++) {
            // Stops at the last loaded row instead of letting getItemTree throw when the window
            // runs past the end.
            if (startPosition + i >= loadedCount) {
                break;
            }

            CollapsingTree<StructuredTreeItem> node = getItemTree(startPosition + i);
            CollapsingTree<StructuredTreeItem> nextNode = startPosition + i + 1 < loadedCount ? getItemTree(startPosition + i + 1) : null;
            // A row below the top level has a line up when the row above is at its own level or is
            // an item with children that it hangs from.
            boolean hasUpLine = node.getData().getLevel() != 1 && prevNode != null && (prevNode.getData().getLevel() == node.getData().getLevel() || prevNode.getData().isWithChildren());
            // A line down exists only when the next row is a sibling at the same level.
            boolean hasDownLine = node.getData().getLevel() != 1 && nextNode != null && nextNode.getData().getLevel() == node.getData().getLevel();
            int typeInList = 0;
            if (node.getData().isWithChildren()) {
                if (node.isCollapsed()) {
                    // Collapsed parents take 8 with both lines, 9 with only up, 7 with only down
                    // and 6 with neither.
                    typeInList =
                            hasDownLine && hasUpLine
                                    ? 8
                                    : (!hasDownLine && hasUpLine)
                                    ? 9
                                    : (hasDownLine && !hasUpLine)
                                    ? 7
                                    : 6;
                } else {
                    // Tests the children actually loaded, since an item flagged as having children
                    // may have none attached yet.
                    boolean hasChildren = !node.getChildren().isEmpty();
                    typeInList = hasUpLine && hasChildren //expandable item has a line up and children
                            ? 4
                            : !hasUpLine && hasChildren //expandable item has no line up and has children
                            ? 10
                            : hasUpLine && !hasChildren //expandable item has a line up and no children
                            ? 5
                            : 11; // expandable item has no line up and no children
                }
            } else {
                // Plain items take 2 with both lines, 3 with only up, 1 with only down and 0 with
                // neither; for example, a level 2 item between two level 2 siblings gets 2.
                typeInList = hasDownLine && hasUpLine
                        ? 2
                        : (!hasDownLine && hasUpLine)
                        ? 3
                        : (hasDownLine && !hasUpLine)
                        ? 1
                        : 0;
            }
            // Stored on the item, where the view holder's itemImageResource binding adapter reads
            // it during binding.
            node.getData().setTypeInList(typeInList);
            // Must run after prevNode's lineType was set in the previous iteration, because
            // handleLines reads it.
            handleLines(node, prevNode, nextNode);
            prevNode = node;
        }
    }

    /**
     * Chooses lineType in three branches: expanded parents, collapsed parents, and items without
     * the children flag. Each branch depends on whether there are rows before and after, and on
     * how this row's level compares to theirs.
     */
    private void handleLines(CollapsingTree<StructuredTreeItem> node,
                             CollapsingTree<StructuredTreeItem> prevNode,
                             CollapsingTree<StructuredTreeItem> nextNode) {
        int result = 0;
        if (node.getData().isWithChildren() && !node.isCollapsed()) {
            // As the first row, an expanded parent gets 4 only when the next row is at a different
            // level, and 0 otherwise.
            if (prevNode == null) {
                if (nextNode == null) {
                    result = 0;
                } else {
                    if (getLevel(node) == getLevel(nextNode)) {
                        result = 0;
                    } else {
                        result = 4;
                    }
                }
            } else { // prevNode != null
                // An expanded parent deeper than the previous row gets 6. At the same level it
                // gets 4 if the previous row had 4, 5 or 6, 0 if it had 0, and 6 otherwise. A
                // shallower one gets 4.
                result =
                        getLevel(node) > getLevel(prevNode)
                                ? 6
                                : getLevel(node) == getLevel(prevNode)
                                ? (prevNode.getData().getLineType() == 4
                                || prevNode.getData().getLineType() == 5
                                || prevNode.getData().getLineType() == 6)
                                ? 4
                                : prevNode.getData().getLineType() == 0
                                ? 0
                                : 6
                                : 4;

                // A 6 becomes 2 when a same-level sibling follows; for example, a level 2 parent
                // after a level 1 row gets 6, then 2 if the next row is also level 2.
                if (nextNode != null && getLevel(node) == getLevel(nextNode) && result == 6) {
                    result = 2;
                }
            }
        } else if (node.getData().isWithChildren() && node.isCollapsed()) {
            // A collapsed parent in the first row gets 0 whatever follows it.
            if (prevNode == null) {
                if (nextNode == null) {
                    result = 0;
                } else {
                    if (getLevel(node) == getLevel(nextNode)) {
                        result = 0;
                    } else {
                        result = 0;
                    }
                }
            } else { // prevNode != null
                // A collapsed parent deeper than the previous row gets 3. At the same level it
                // gets 2 if the previous row had 1 or 2, 4 if it had 4, 5 or 6, and 0 otherwise. A
                // shallower one gets 4.
                result =
                        getLevel(node) > getLevel(prevNode)
                                ? 3
                                : getLevel(node) == getLevel(prevNode)
                                ? (prevNode.getData().getLineType() == 2
                                || prevNode.getData().getLineType() == 1)
                                ? 2
                                : (prevNode.getData().getLineType() == 4
                                || prevNode.getData().getLineType() == 5
                                || prevNode.getData().getLineType() == 6)
                                ? 4
                                : 0
                                : 4;

                // Applies only below the top level when a same-level sibling follows. A previous
                // row with 2, or with 1 at the same level, gives 2; otherwise a 3 becomes 6 and
                // any other value stays.
                if (nextNode != null
                        && getLevel(node) == getLevel(nextNode)
                        && node.getData().getLevel() > 1) {
                    result = prevNode.getData().getLineType() == 2
                            || (prevNode.getData().getLineType() == 1
                            && getLevel(node) == getLevel(prevNode))
                            ? 2
                            : result == 3
                            ? 6
                            : result;
                }
            }
        } else {
            // A plain item in the first row gets 1 only when it is below level 1 and a next row
            // exists.
            if (prevNode == null) {
                if (nextNode == null) {
                    result = 0;
                } else {
                    if (getLevel(node) == 1) {
                        result = 0;
                    } else {
                        result = 1;
                    }
                }
            } else { // prevNode != null
                // A plain item deeper than the previous row gets 1, one at the same level copies
                // the previous row's lineType, and a shallower one gets 0; for example, three
                // level 2 items under a level 1 parent all get 1.
                result =
                        getLevel(node) > getLevel(prevNode)
                                ? 1
                                : getLevel(node) == getLevel(prevNode)
                                ? prevNode.getData().getLineType()
                                : 0;
            }
        }
        // Stored so the row binding can use it and the next row's handleLines can read it.
        node.getData().setLineType(result);
    }

    private int getLevel(CollapsingTree<StructuredTreeItem> node) {
        return node.getData().getLevel();
    }

    @Override
    @NonNull
    protected CollapsingTree<StructuredTreeItem> getItemTree(int position) {
        // An unchecked cast that holds only if every node added through addItems carries a
        // StructuredTreeItem.
        return (CollapsingTree<StructuredTreeItem>) super.getItemTree(position);
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindDataViewHolder(holder, position);
    }
}
