package co.galtefen.alsma.presentation.adapter;

/**
 * @param <T> type of the loaded data
 */
public interface ILoadDelegateCallback<T> {
    /**
     * isFirstLoad is true when the delivered data is page 1.
     */
    void onData(T seed, boolean isFirstLoad);
    void onError(Throwable error);
}
