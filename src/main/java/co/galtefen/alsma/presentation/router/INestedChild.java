package co.galtefen.alsma.presentation.router;

import co.galtefen.alsma.data.model.message.IMessage;
import co.galtefen.alsma.presentation.controllers.delegate.IDelegate;

import com.annimon.stream.Optional;

import rx.Single;

/**
 * A view part hosted inside a parent. The parent drives reloads, saves and message handling
 * through this contract.
 */
public interface INestedChild {
    /**
     * @param newItemId the new item id
     */
    void itemIdChanged(String newItemId);

    /**
     * Returns true when the shown data belongs to itemId in the given language, so that only
     * matching children reload.
     */
    boolean checkIfNeedsUpdate(String itemId, String language);

    /**
     * Reloads data.
     */
    void reloadData();

    void notifyDataSetChanged();

    /**
     * @return RxJava Single to notify if save operation was success or not
     */
    Single<Boolean> getSaveAction();

    /**
     * @return True if there's no data
     */
    boolean isEmpty();

    /**
     * @param languageId language id of the content to load
     */
    void setLanguageId(Long languageId);

    /**
     * Wires the child back to its parent, so it can disconnect itself later.
     */
    void setParent(INestedParent parent);

    /**
     * Handles a received message
     * @param message the received message
     * @return true if message was recognized
     */
    boolean handleMessage(IMessage message);

    <T extends IDelegate> Optional<T> getDelegate(Class<T> delegateClass);
}
