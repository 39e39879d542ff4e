/*
 * Connects this presenter as a nested child of its parent router and answers the parent's requests
 * by forwarding them to the presenter or its other delegates. Connection is requested through the
 * parent router on view attach. setParent stores the parent, and on detach the stored parent, if
 * any, is told to disconnect and the reference is dropped. Save, emptiness and update checks come
 * from apply delegates, with fixed defaults when none is present.
 */
package co.galtefen.alsma.presentation.controllers.delegate.nested;

import co.galtefen.alsma.data.model.message.IMessage;
import co.galtefen.alsma.presentation.controllers.BasePresenter;
import co.galtefen.alsma.presentation.controllers.ContentPresenter;
import co.galtefen.alsma.presentation.controllers.ListPresenter;
import co.galtefen.alsma.presentation.controllers.delegate.BaseDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.IDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.apply.IApplyDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.apply.NestedViewListAddApplyDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.message.IMessageHandleDelegate;
import co.galtefen.alsma.presentation.router.INestedChild;
import co.galtefen.alsma.presentation.router.INestedParent;

import com.annimon.stream.Optional;

import rx.Single;

public class NestedConnectionDelegate extends BaseDelegate implements INestedChild {

  private INestedParent mNestedParent;

  @Override
  public void onViewAttached() {
    super.onViewAttached();
    getPresenter().getParentRouter().connectChildren(this);
  }

  @Override
  public void onViewDetached() {
    super.onViewDetached();
    if (mNestedParent != null) {
      mNestedParent.disconnect(this);
      mNestedParent = null;
    }
  }

  @Override
  public void setParent(INestedParent parent) {
    mNestedParent = parent;
  }

  @Override
  public Single<Boolean> getSaveAction() {
    // Without an apply delegate there is nothing to save, so the action succeeds at once with
    // true.
    return getSingleDelegate(IApplyDelegate.class).map(IApplyDelegate::getApplyAction).orElse(Single.just(true));
  }

  @Override
  public boolean checkIfNeedsUpdate(String oldLinkId, String newLinkId) {
    return getSingleDelegate(NestedViewListAddApplyDelegate.class)
        .map(delegate -> delegate.checkIfNeedUpdate(oldLinkId, newLinkId)).orElse(false);
  }

  @Override
  public void reloadData() {
    BasePresenter presenter = getPresenter();
    if (presenter instanceof ListPresenter) {
      ((ListPresenter)presenter).forceReload(false);
    }
  }

  @Override
  public boolean handleMessage(IMessage message) {
    // anyMatch stops at the first handler that claims the message, so later handlers never see it.
    return getDelegates(IMessageHandleDelegate.class)
        .anyMatch(delegate -> delegate.handleMessage(message));
  }

  @Override
  public void notifyDataSetChanged() {
    BasePresenter presenter = getPresenter();
    if (presenter instanceof ContentPresenter) {
      presenter.onDataChanged();
    }
  }

  @Override
  public void itemIdChanged(String newItemId) {
    // The new item id goes to both the data provider and the data adapter so the two stay in step.
    getPresenter().getExploreDataProvider().setItemId(newItemId);
    getPresenter().getDataAdapter().setItemId(newItemId);
  }

  @Override
  public void setLanguageId(Long languageId) {
    getPresenter().getExploreDataProvider().setLanguageId(languageId);
    getPresenter().onDataChanged();
  }

  @Override
  public boolean isEmpty() {
    // With no apply delegate, the child counts as empty.
    return getSingleDelegate(IApplyDelegate.class).map(IApplyDelegate::isEmpty).orElse(true);
  }

  @Override
  public <T extends IDelegate> Optional<T> getDelegate(Class<T> delegateClass) {
    return getSingleDelegate(delegateClass);
  }
}
