package co.galtefen.alsma.presentation.app_delegates;

/**
 * Base interface for all Delegates that should work inside Application
 */
public interface IAppDelegate {
}
