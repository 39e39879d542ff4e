package co.galtefen.alsma.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A tree structure whose nodes can be collapsed.
 *
 * @param <T> Type of wrapping data element
 */
public class CollapsingTree<T> {

    /**
     * Only getTreeSizeIgnoreCollapsed reads this flag. A collapsed node still counts itself; only
     * its subtree is skipped.
     */
    private boolean isCollapsed = false;

    /**
     * Data that wrapped by tree node.
     */
    private T data = null;

    /**
     * List of node children.
     */
    private List<CollapsingTree<T>> children = new ArrayList<>();

    /**
     * Parent of this node.
     */
    private CollapsingTree parent = null;

    /**
     * Main constructor. Wraps passed data.
     *
     * @param data any object for node wrapping.
     */
    public CollapsingTree(T data) {
        this.data = data;
    }

    /**
     * Add a child of current node. Set this node as a parent for passed node.
     *
     * @param child to add.
     */
    public void addChild(CollapsingTree<T> child) {
        // Any earlier parent link on the child is replaced by this node.
        child.setParent(this);
        this.children.add(child);
    }

    /**
     * Create and add a new child of current node. Set this node as a parent for newly created node.
     *
     * @param data data that will be assigned to child node
     */
    public void addChild(T data) {
        CollapsingTree<T> childNode = new CollapsingTree<T>(data);
        childNode.setParent(this);
        this.children.add(childNode);
    }

    /**
     * Adds whole list of children
     *
     * @param children to append
     */
    public void addChildren(List<CollapsingTree<T>> children) {
        for (CollapsingTree<T> t : children) {
            t.setParent(this);
        }
        this.children.addAll(children);
    }

    /**
     * Returns a list of children for current node.
     *
     * @return list of children
     */
    public List<CollapsingTree<T>> getChildren() {
        return this.children;
    }

    /**
     * Returns data that current node wraps.
     *
     * @return data
     */
    public T getData() {
        return this.data;
    }

    /**
     * Assigns data to the node
     * @param data new data to assign
     */
    public void setData(T data) {
        this.data = data;
    }

    /**
     * Set parent node. Private, it's intended to use only for {@link #addChild(CollapsingTree) addChild} method.
     * @param parent node
     */
    private void setParent(CollapsingTree parent) {
        this.parent = parent;
    }

    /**
     * @return parent of current node, if exists. null, if it's a root.
     */
    public CollapsingTree getParent() {
        return this.parent;
    }

    /**
     * @return current node children amount.
     */
    public int childrenAmount() {
        return children.size();
    }

    /**
     * @return node tree children amount.
     */
    public int treeSize() {
        // Counts every descendant but not this node. For a root with two children, one of which
        // has three children, the result is 2 + 3 = 5.
        int size = 0;
        for(CollapsingTree<T> tree : children) {
            size += tree.treeSize() + 1;
        }
        return size;
    }

    /**
     * Checks if current node is empty.
     * @return true, if current node has no children.
     */
    public boolean isEmpty() {
        return childrenAmount() == 0;
    }

    /**
     * Flag that determines if current root is collapsed. If parent is collapsed, it means all sub trees are collapsed as well.
     * @return true if root us collapsed, false otherwise
     */
    public boolean isCollapsed() {
        return isCollapsed;
    }

    /**
     * Set the collapse state of current root
     * @param collapsed new collapse state
     */
    public void setCollapsed(boolean collapsed) {
        isCollapsed = collapsed;
    }

    /**
     * Returns tree size ignoring sub trees of collapsed children.
     * Every child itself is counted by 1, collapsed or not.
     * @return int - tree size with collapsed instances
     */
    public int getTreeSizeIgnoreCollapsed() {
        int size = 0;
        for(CollapsingTree<T> tree : children) {
            // A collapsed child is counted once below, and its descendants are skipped whatever
            // their own flags are.
            if (!tree.isCollapsed()){
                size += tree.getTreeSizeIgnoreCollapsed();
            }
            size++;
        }
        return size;
    }
}
