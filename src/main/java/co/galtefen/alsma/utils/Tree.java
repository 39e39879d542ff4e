/*
 * Generic tree in which each node holds its data, a list of children, and a link back to its
 * parent. Every add method points the child's parent at this node before storing it. A child's old
 * parent's list is left unchanged.
 */
package co.galtefen.alsma.utils;

import java.util.ArrayList;
import java.util.List;

public class Tree<T> {

    private T data          = null;

    private List<Tree<T>> children  = new ArrayList<>();

    /**
     * Null for a root node. Set only through setParent.
     */
    private Tree          parent    = null;

    public Tree(T data) {
        this.data = data;
    }

    public void  addChild(Tree<T> child) {
        child.setParent(this);
        this.children.add(child);
    }

    public void  addChild(T data) {
        Tree<T> newChild = new Tree<>(data);
        newChild.setParent(this);
        children.add(newChild);
    }

    public void  addChildren(List<Tree<T>> children) {
        for(Tree<T> t : children) {
            t.setParent(this);
        }
        this.children.addAll(children);
    }

    public List<Tree<T>> getChildren() {
        // Returns the live list itself. Children added through it don't get their parent set.
        return children;
    }

    public T getData() {
        return data;
    }

    public void  setData(T data) {
        this.data = data;
    }

    protected void  setParent(Tree parent) {
        this.parent = parent;
    }

    public Tree getParent() {
        return parent;
    }

    public int childrenAmount() {
        return  children.size();
    }

    /**
     * Returns the number of all descendants of this node.
     */
    public int  treeSize() {
        int size = 0;

        for (Tree<T> child : children) {
            // Each child adds itself plus its own descendants, and this node is not counted. A
            // leaf gives 0, and a root with two leaf children gives 2.
            size += child.treeSize() + 1;
        }
        return size;
    }

    /**
     * Means no children. A node with data but no children still counts as empty.
     */
    public boolean  isEmpty() {
        return childrenAmount() == 0;
    }

    public boolean  hasParent() {
        return parent != null;
    }

    /**
     * Pre-order: this node's data comes before its children's data, left to right. Null data is
     * skipped, but its children are still visited.
     */
    public List<T>  flatten() {
        List<T> data = new ArrayList<>();
        if (this.data != null)
            data. add(this.data);

        for (Tree<T> child : children) {
            data.addAll(child.flatten());
        }

        return data;
    }

}
