package co.galtefen.alsma.presentation.router;

/**
 * Owner of nested children.
 */
public interface INestedParent {
    /**
     * Disconnects child from this parent.
     */
    void disconnect(INestedChild child);
}
