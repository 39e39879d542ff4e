/*
 * Hooks a stream data provider calls around loads and when not-auth streams exist.
 */
package co.galtefen.alsma.presentation.adapter.streams.data;

public interface IStreamDataProviderCallbacks {
    void onStartDataLoad();
    void onDataLoaded();
    void onNewContacts();
}
