package co.galtefen.alsma.data.model;

/**
 *  Interface for item of tree data structure
 */
public interface ITreeItem {

    /**
     * Identifier within the tree, kept apart from getId.
     */
    public String getTreeItemId();

}
