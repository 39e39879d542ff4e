/*
 * State contract for the more row: progress while loading, error after a failure, plus a try-again
 * callback.
 */
package co.galtefen.alsma.presentation.fragment.list.adapter.endless;

public interface IMoreViewHolder {
    void showProgress();
    void showError();

    interface IMoreViewHolderEventListener {
        void onTryAgainClick();
    }
}
