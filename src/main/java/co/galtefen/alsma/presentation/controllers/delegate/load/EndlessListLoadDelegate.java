/*
 * Pages explore responses from the presenter's data provider into a ListEndlessAdapter, keeping
 * every response received and a flat list of their items. Loads start on attach, at list end and
 * on try-again, and all of them go through loadIfNeed, which allows one request at a time and only
 * while attached. onData stores the response and notifies list-data delegates. In download-all
 * mode it then keeps requesting pages and adds the items only after the last one. Otherwise it
 * places ad ideas, filter headers and the page's items into the adapter. Reloads clear everything,
 * while seamlessReload fetches the last page again and swaps it in place.
 */
package co.galtefen.alsma.presentation.controllers.delegate.load;

import co.galtefen.alsma.data.error.NetworkError;
import co.galtefen.alsma.data.model.IExploreListModel;
import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.model.ad.GridAdIdea;
import co.galtefen.alsma.data.model.ad.GroupAdItem;
import co.galtefen.alsma.data.model.ad.IAdIdea;
import co.galtefen.alsma.data.model.ad.ObjectAdIdea;
import co.galtefen.alsma.data.model.filter.FilterAutocompleteItem;
import co.galtefen.alsma.data.model.form.style.FiltersInListStyle;
import co.galtefen.alsma.data.response.base.IExploreResponse;
import co.galtefen.alsma.presentation.adapter.base3.ListEndlessAdapter;
import co.galtefen.alsma.presentation.adapter.holder.diagram.DiagramsViewModel;
import co.galtefen.alsma.presentation.adapter.holder.new_filter.FilterContainerViewModel;
import co.galtefen.alsma.presentation.adapter.holder.top_filter.TopFilterViewModel;
import co.galtefen.alsma.presentation.controllers.ListPresenter;
import co.galtefen.alsma.presentation.controllers.delegate.BaseDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.IDataDependableDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.IListDataDependableDelegate;
import co.galtefen.alsma.presentation.provider.IExploreDataProvider;
import co.galtefen.alsma.utils.CollectionsUtils;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

//loads list items page by page through the explore data provider
//and controls paging for list/grid screens (load next/error)
public class EndlessListLoadDelegate<D> extends BaseDelegate implements IEndlessListLoadDelegate<D> {

  /**
   * The request in flight; forceReload unsubscribes it so that a new load can start at once.
   */
  private Subscription mSourceSubscription;
  /**
   * Null means nothing has loaded yet, which lets loadIfNeed request a first page. The last
   * element drives paging and the first supplies the filters and the total count.
   */
  private List<IExploreResponse<? extends D>> responses;
  /**
   * True from startLoad or seamlessReload until the success or error callback runs; while set,
   * loadIfNeed and reload(boolean) do nothing.
   */
  private boolean hasRequest = false;
  /**
   * Items of every response in arrival order; seamlessLoadOnData trims its tail by the size of the
   * last page.
   */
  private List<D> mItems = new ArrayList<>();
  private boolean mHasPagination = true;
  /**
   * Handed to the adapter when a response reports page 1.
   */
  private int mViewMoreCount = Integer.MAX_VALUE;

  public EndlessListLoadDelegate (){}
  public EndlessListLoadDelegate(boolean hasPagination) {
    this.mHasPagination = hasPagination;
  }

  public EndlessListLoadDelegate(boolean hasPagination, boolean downloadAll, int viewMoreCount) {
    this.mViewMoreCount = viewMoreCount;
    this.mHasPagination = hasPagination;
    this.mDownloadAll = downloadAll;
  }

  /**
   * When true, onData chains page requests and gives the adapter mItems only once no more pages
   * remain.
   */
  private boolean mDownloadAll;

  @Override public void onPostAttach() {
    super.onPostAttach();
    // responses is still null here, so the first page is requested.
    loadIfNeed(false, false);
  }

  @Override
  public void forceReload(boolean isPullToRefresh) {
    // The pull-to-refresh path shows progress but is skipped while a request runs; the other path
    // cancels the running request first.
    if (isPullToRefresh){
      reload(true);
    } else {
      forceReload();
    }
  }

  public List<FilterAutocompleteItem> getFilters() {
    List<FilterAutocompleteItem> result = Collections.emptyList();
    if (responses != null && !responses.isEmpty()) {
      result = responses.get(0).getFiltersAutocomplete();
    }
    return result;
  }

  public boolean isHasRequest() {
    return hasRequest;
  }

  public boolean isHasPagination() {
    return mHasPagination;
  }

  @Override public void onReachListEnd() {
    loadIfNeed(true, false);
  }

  @Override public boolean hasMore() {
    // With no response yet this reports more, so the first load is not blocked; after that the
    // last response decides.
    return responses == null || responses.isEmpty() || responses.get(responses.size() - 1).hasMore();
  }

  @Override public void onTryAgainClick() {
    loadIfNeed(false, false);
  }

  @Override public int getTotalAmount() {
    return responses != null && !responses.isEmpty() ? responses.get(0).totalCount() : 0;
  }

  @Override
  public boolean isInSearch(){
    return getExploreDataProvider().isInSearch();
  }

  @Override
  public void reload(){
    reload(false);
  }

  private void reload(boolean showProgress){
    // Unlike forceReload(), this leaves a running request alone and returns.
    if(hasRequest || !isAttached()) return;
    responses = null;
    mItems.clear();
    getAdapter().clear();
    loadIfNeed(false, showProgress);
  }

  public void forceReload(){
    if(!isAttached()) return;
    if(hasRequest){
      if(mSourceSubscription != null && !mSourceSubscription.isUnsubscribed()){
        mSourceSubscription.unsubscribe();
        mSourceSubscription = null;
      }
      // Reset by hand because the unsubscribed request will never reach onData or the error
      // handler.
      hasRequest = false;
    }
    responses = null;
    mItems.clear();
    getAdapter().clear();
    loadIfNeed(false, false);
  }

  public List<D> getItems() {
    return mItems;
  }

  private void loadIfNeed(boolean isNeedLoadContinuous, boolean isNeedShowProgress) {
    if (!hasRequest && isAttached()) {
      // After the first page, further pages load only when isNeedLoadContinuous is true, as it is
      // from onReachListEnd.
      if (responses == null || (hasMore() && isNeedLoadContinuous)) {
        startLoad(getNextPage(), isNeedShowProgress);
      }
    }
  }

  @Override public int getCurrentPage() {
    int page = 0;
    if (responses != null && !responses.isEmpty()) {
      page = responses.get(responses.size() - 1).page();
    }
    return page;
  }

  private int getNextPage() {
    int nextPage = 0;
    if (responses != null && !responses.isEmpty()) {
      // Before any response this is 0, the page requested on a fresh load.
      nextPage = responses.get(responses.size() - 1).nextPage();
    }
    return nextPage;
  }

  //on item filter
  void loadForItemIdFilter() {
    // Skips the hasRequest and attach checks and requests page 0 without clearing responses, so
    // the result is appended like any other page.
    startLoad(0, false);
  }

  protected IExploreDataProvider<D> getExploreDataProvider() {
    return getPresenter().getExploreDataProvider();
  }

  private void startLoad(int page, boolean isNeedShowProgress) {
    // Set before subscribing so that calls to loadIfNeed in the meantime are ignored.
    hasRequest = true;
    // Clears the flags left by an earlier failure so the adapter leaves its error and offline
    // states.
    getAdapter().setHasLoadMoreError(false);
    getAdapter().setIsOffline(false);
    // toSingle takes the source's single value, delivered on the main thread; progress is shown
    // and cancelled only when the caller asked for it.
    mSourceSubscription = getSource(page)
        .observeOn(AndroidSchedulers.mainThread())
        .toSingle()
        .doOnSubscribe(() -> {if(isNeedShowProgress){getPresenter().showProgress(); }})
        .doOnUnsubscribe(() -> {if (isNeedShowProgress) {getPresenter().cancelProgress();}})
        .subscribe(this::onData, e -> {
          Timber.e(e, "Error loading data. Page %s", page);
          // Cleared so that a later try-again can start a new request.
          hasRequest = false;
          getDelegates(IDataDependableDelegate.class).forEach(v -> v.onErrorDataLoad(e, 0));

          getAdapter().onNoData();
          // NetworkError marks the list offline; any other error sets the load-more error flag.
          if (e instanceof NetworkError) {
            getAdapter().setIsOffline(true);
          } else {
            getAdapter().setHasLoadMoreError(true);
          }
          getAdapter().onNoData();
        });

    addSubscription(mSourceSubscription);
  }

  protected Observable<? extends IExploreResponse<? extends D>> getSource(int page) {
    // Pages hold 50 items.
    return getExploreDataProvider().getData(50, page);
  }

  public void onData(IExploreResponse<? extends D> data) {

    // Cleared first because onReachListEnd below, and delegates reacting to the load, may start
    // the next request.
    hasRequest = false;
    if (responses == null) {
      responses = new ArrayList<>();
    }
    responses.add(data);
    mItems.addAll(data.getItems());

    // Delegates get 0 for the first response and 2 for every later one.
    getDelegates(IListDataDependableDelegate.class)
        .forEach(v -> v.onSuccessDataLoad(data, responses.size() == 1 ? 0 : 2));

    ListEndlessAdapter adapter = getAdapter();

    // onReachListEnd runs loadIfNeed again with the continuous flag, so pages keep arriving until
    // hasMore is false.
    if (mDownloadAll) {
      if (hasMore()) {
        onReachListEnd();
      } else {
        adapter.addItems(mItems);
      }
    } else {
      if (responses.size() == 1) {
        List<IAdIdea> adIdeas = collectIdeas(data.getAdIdeas(), IAdIdea.Position.INNER_TOP, IAdIdea.Position.DETAILS_TOP)
            .collect(ArrayList::new, List::add);
        // Only the first top idea is kept: with 3 ideas, indices 2 and 1 are removed and index 0
        // remains.
        if (adIdeas.size() > 1){
          for (int i = adIdeas.size()-1; i > 0 ; i--){
            adIdeas.remove(i);
          }
        }

        adapter.addExtraItems(Integer.MAX_VALUE, adIdeas);

        // The filter container is added only when the view type carries a FiltersInListStyle.
        boolean isInsideFilterView = Stream.of(getPresenter().getViewType().getStyles())
            .filter(v -> v instanceof FiltersInListStyle)
            .findFirst().isPresent();

        if (isInsideFilterView) {
          List<FilterAutocompleteItem> autocompleteItems = data.getFiltersAutocomplete();
          if (CollectionsUtils.isNotEmpty(autocompleteItems)) {
            adapter.addExtraItem(Integer.MAX_VALUE, new FilterContainerViewModel(autocompleteItems, new ArrayList<>(), getPresenter().getExploreDataProvider().getFilterItems()));
          }
        }


        //pass the filters from the first response to filter/diagram headers already in the adapter
        if (adapter.getExtrasSize() > 0) {
          for (int i = 0; i < adapter.getExtrasSize(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof TopFilterViewModel) {
              TopFilterViewModel topFilterViewModel = (TopFilterViewModel) item;
              List<FilterAutocompleteItem> autocompleteItems = data.getFiltersAutocomplete();
              if (autocompleteItems != null){
                topFilterViewModel.setFiltersFromExplore(autocompleteItems);
              }
            } else if (item instanceof DiagramsViewModel) {
              List<FilterAutocompleteItem> autocompleteItems = data.getFiltersAutocomplete();
              if (autocompleteItems != null){
                ((DiagramsViewModel) item).setFiltersFromResponse(autocompleteItems);
              }
            }
          }
        }
      }

      // Each page adds, in order: SERP_TOP ideas with groups flattened, MAIN_GRID ideas, the
      // page's items with SERP_INLINE ideas swapped in, then SERP_BOTTOM ideas.
      adapter.addExtraItems(Integer.MAX_VALUE, mergeIdeas(collectIdeas(data.getAdIdeas(), IAdIdea.Position.SERP_TOP)));
      Stream<IAdIdea> inner;

      inner = collectIdeas(data.getAdIdeas(), IAdIdea.Position.SERP_INLINE);
      // Swaps entries in the list returned by data.getItems() before the adapter receives it;
      // mItems was filled earlier in onData.
      insertInlineIdeas(data.getItems(), mergeIdeas(inner));
      adapter.addExtraItems(Integer.MAX_VALUE, collectIdeas(data.getAdIdeas(), IAdIdea.Position.MAIN_GRID).collect(ArrayList::new, List::add));

      if (data.page() == 1) {
        adapter.setViewMoreCount(mViewMoreCount);
      }
      adapter.addItems(data.getItems());

      adapter.addExtraItems(Integer.MAX_VALUE, mergeIdeas(collectIdeas(data.getAdIdeas(), IAdIdea.Position.SERP_BOTTOM)));
      // Once the last page is in, the bottom ideas are taken from the first response.
      if (!hasMore()) {
        adapter.addExtraItems(Integer.MAX_VALUE, collectIdeas(responses.get(0).getAdIdeas(), IAdIdea.Position.INNER_BOTTOM, IAdIdea.Position.DETAILS_BOTTOM).collect(ArrayList::new, List::add));
      }

      // An adapter with no rows is switched to its no-data state.
      if (adapter.getItems() != null && adapter.getItems().size() == 0) {
        adapter.onNoData();
      }
    }
  }

  private List<IAdIdea> mergeIdeas(Stream<IAdIdea> stream) {
    // Flattens one level: a GroupAdItem becomes its children, and any other idea passes through as
    // is.
    return stream.flatMap(it -> {
      if (it instanceof GroupAdItem) {
        return Stream.of(((GroupAdItem) it).getItems());
      } else {
        return Stream.of(it);
      }
    }).collect(ArrayList::new, List::add);
  }

  private List<IAdIdea> collectBottomIdeas() {
    if (responses == null || responses.isEmpty()) return Collections.emptyList();
    return Stream.of(responses)
        .map(v -> v.getAdIdeas())
        .filter(v -> v != null)
        .flatMap(Stream::of)
        .filter(it -> !(it instanceof IAdIdea.UnknownAdIdea) &&
            (it.getPosition() == IAdIdea.Position.DETAILS_BOTTOM
                || it.getPosition() == IAdIdea.Position.INNER_BOTTOM))
        .collect(ArrayList::new, List::add);
  }

  private Stream<IAdIdea> collectIdeas(List<IAdIdea> data, IAdIdea.Position... positions) {
    if(data.isEmpty()) return Stream.empty();

    // Keeps ideas at one of the given positions, dropping UnknownAdIdea and any GridAdIdea that
    // reports itself empty.
    return Stream.of(data)
        .filter(item -> isOneOfPositions(item.getPosition(), positions)
            && !(item instanceof IAdIdea.UnknownAdIdea)
            && (!(item instanceof GridAdIdea) || !((GridAdIdea) item).isEmpty()));
  }

  private boolean isOneOfPositions(IAdIdea.Position origin, IAdIdea.Position... variants) {
    // With no positions given, nothing matches.
    if (variants == null || variants.length == 0) return false;
    for (IAdIdea.Position p: variants) {
      if (p == origin) return true;
    }
    return false;
  }

  private void insertInlineIdeas(List items, List<IAdIdea> ideas) {
    // Each ObjectAdIdea replaces the first item whose id equals its item's id under
    // Objects.equals; ideas without an item or without a match are dropped.
    if (ideas.isEmpty() || items.isEmpty()) return;

    Stream.of(ideas)
        .filter(idea -> idea instanceof ObjectAdIdea)
        .forEach(idea -> {
          IExploreListModel item = ((ObjectAdIdea) idea).getItem();
          if (item == null) return;
          for (int i=0; i<items.size(); i++) {
            Object origin = items.get(i);
            if (origin instanceof IItemIdentificable && Objects.equals(((IItemIdentificable) origin).getItemId(), item.getItemId())) {
              items.set(i, idea);
              break;
            }
          }
        });
  }

  private ListEndlessAdapter<?> getAdapter() {
    // Casts the presenter to ListPresenter and its adapter to ListEndlessAdapter; any other types
    // throw ClassCastException.
    return (ListEndlessAdapter) ((ListPresenter) getPresenter()).getAdapter();
  }

  @Override
  public void seamlessReload(){
    // With nothing loaded yet, a full reload takes the place of a refresh.
    if(CollectionsUtils.isEmpty(responses)) {
      forceReload(false);
      return;
    }

    // Asks for the same page as the last response, not the next one, and shows no progress.
    int page = responses.get(responses.size()-1).page();
    hasRequest = true;


    mSourceSubscription = getSource(page)
            .observeOn(AndroidSchedulers.mainThread())
            .toSingle()
            .subscribe(this::seamlessLoadOnData, e -> {
              Timber.e(e, "Error loading data. Page %s", page);
              // On failure the old page stays in place.
              hasRequest = false;
            });

    addSubscription(mSourceSubscription);
  }

  private void seamlessLoadOnData(IExploreResponse<? extends D> data){
    // The refreshed page takes the old one's place in responses, and the old page's items leave
    // mItems and the adapter before the refreshed ones are added.
    int oldSize = responses.remove(responses.size()-1).getItems().size();
    // Example: with 150 items in mItems and an old page of 50, indices 100 to 149 are cleared, and
    // the adapter's last 50 rows are cleared the same way.
    mItems.subList(mItems.size() - oldSize, mItems.size()).clear();
    List<?> rows = getAdapter().getItems();
    rows.subList(rows.size() - oldSize, rows.size()).clear();
    getAdapter().notifyDataSetChanged();
    // onData appends the refreshed response; when earlier pages exist, responses has more than one
    // element, so first-page extras are not added again.
    onData(data);

    // An empty refreshed page makes every row redraw.
    if(CollectionsUtils.isEmpty(data.getItems())) {
      int count = getAdapter().getItemCount();
      getAdapter().notifyItemRangeChanged(0, count);
    }
  }

  public void onReplaceData(IExploreResponse data){
    // Only responses and mItems are reset here, not the adapter; responses then holds a single
    // element, so onData takes its first-page path.
    responses = null;
    mItems.clear();
    onData(data);
  }

}
