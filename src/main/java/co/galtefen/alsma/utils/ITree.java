package co.galtefen.alsma.utils;

import java.util.List;

public interface ITree<T> {

    /**
     * Add a child of current node. Set this node as a parent for passed node.
     *
     * @param child to add.
     */
    int addChild(T child);

    /**
     * Returns data that current node wraps.
     *
     * @return data
     */
    T getData();

    /**
     * Set new data for current node
     *
     * @param data new instance to wrap
     */
    void update(T data);

    /**
     * Adds whole list of children
     *
     * @param children to append
     */
    void addAll(List<T> children);

    /**
     * @return node tree children amount.
     */
    int treeSize();

    /**
     * @return parent of current node, if exists. null, if it's a root.
     */
    ITree<T> getParent();

    /**
     * Removes the tree node
     * for example
     * <pre>
     * |
     * --- 0, as a PARENT
     *  |
     *  --- 1, CURRENT NODE
     *   |
     *   --- 2, CHILD, next level
     * </pre>
     * @param childNode - the node for deletion
     */
    void removeChild(ITree<T> childNode);

    /**
     * Removes the tree node
     * @see #removeChild(ITree)
     * @param data the node data
     */
    void removeChild(T data);

    /**
     * Returns a flattened list of children
     * @return children list
     */
    List<T> flatten();
}
