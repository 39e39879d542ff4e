/*
 * Loads tree items in pages of 150 through the parent's flow, telling the provider the tree id of
 * the last loaded item before each request. Paging stops once a response comes back empty, and
 * hasMore is false whenever pagination is off or the provider is an OfflineExploreDataProvider.
 */
package co.galtefen.alsma.presentation.controllers.delegate.load;

import co.galtefen.alsma.data.model.ITreeItem;
import co.galtefen.alsma.data.response.base.IExploreResponse;
import co.galtefen.alsma.presentation.provider.OfflineExploreDataProvider;

import java.util.List;

import rx.Observable;

public class TreeListLoadDelegate<D> extends EndlessListLoadDelegate<D> {

  private boolean hasMore = true;
  private int limit = 150;

  public TreeListLoadDelegate(boolean hasPagination, boolean isSmoothDownload, int viewMoreCount) {
    super(hasPagination, isSmoothDownload, viewMoreCount);
  }

  @Override protected Observable<? extends IExploreResponse<? extends D>> getSource(int page) {
    List<D> items = getItems();
    Object lastItem = null;

    if(items != null && !items.isEmpty()) {
      lastItem = items.get(items.size() - 1);
    }
    // Null is passed when nothing has loaded yet or the last item is not an ITreeItem.
    getExploreDataProvider().setLastItem(lastItem instanceof ITreeItem ? ((ITreeItem)lastItem).getTreeItemId() : null);
    return getExploreDataProvider().getData(limit, page);
  }

  @Override public boolean hasMore() {
    return isHasPagination() && hasMore && !(getExploreDataProvider() instanceof OfflineExploreDataProvider);
  }

  @Override public void onData(IExploreResponse<? extends D> data) {
    // Set before super.onData because that method reads hasMore() to decide on chaining and on the
    // bottom ideas.
    hasMore = !data.getItems().isEmpty();

    super.onData(data);
  }
}
