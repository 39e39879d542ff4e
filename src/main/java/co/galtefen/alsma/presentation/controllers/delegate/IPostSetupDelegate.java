package co.galtefen.alsma.presentation.controllers.delegate;

/**
 * Interface for delegates that should be
 * notified when initial setup for presenter is done
 */

public interface IPostSetupDelegate {

    /**
     * Called once the presenter has finished its initial setup.
     */
    void onSetupComplete();

}
