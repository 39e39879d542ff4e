package co.galtefen.alsma.presentation.app_delegates;

import java.util.List;

/**
 * Some Delegates should be removed from delegates list after work is done
 */
public interface IDisposableDelegate extends IAppDelegate {
    /**
     * An implementation may remove itself from the given list, so callers must not be iterating
     * that list at the same time.
     */
    void dispose(List<IAppDelegate> delegates);
}
