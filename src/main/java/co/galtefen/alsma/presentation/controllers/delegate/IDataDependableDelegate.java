/*
 * Callback for delegates that are told a page of data failed to load.
 */
package co.galtefen.alsma.presentation.controllers.delegate;

public interface IDataDependableDelegate extends IDelegate {
    void onErrorDataLoad(final Throwable t, final int page);
}
