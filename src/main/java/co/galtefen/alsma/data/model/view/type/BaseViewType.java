/*
 * Abstract base for view types described by configuration. Its fields hold the view's ids, names,
 * filters, form fields, display settings and styles, and its getters expose them through
 * IViewType. Subclasses pick the explore response type T and supply what this class leaves
 * abstract: provideView, provideExploreResponseClass, isMultiLingual and canContainEdit. Two
 * checks look into the style list. needAuth is true when need_auth is set or a NeedAuth style is
 * present, and isWithoutContext looks for a WithoutContext style. The filter list is mutable, and
 * replaceAddedFilters swaps a screen's extra filters in and out of it.
 */
package co.galtefen.alsma.data.model.view.type;

import co.galtefen.alsma.data.model.DisplayType;
import co.galtefen.alsma.data.model.MosaicViewColumn;
import co.galtefen.alsma.data.model.filter.FilterItem;
import co.galtefen.alsma.data.model.form.field.FormFieldModel;
import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.model.form.style.NeedAuth;
import co.galtefen.alsma.data.model.form.style.general.WithoutContext;
import co.galtefen.alsma.data.response.base.BaseExploreResponse;

import com.annimon.stream.Stream;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseViewType<T extends BaseExploreResponse<?>> implements IViewType<T> {

  protected String id;
  protected String view_id;
  protected String view_symbolic_name;
  protected String view_name_tr_id;
  protected String view_type_sn;
  protected String selector_id;
  protected String selector_name;
  /**
   * Starts as an empty mutable list, so getFilters and replaceAddedFilters have a list to change
   * even when no filters are set.
   */
  protected List<FilterItem> filters = new ArrayList<>();
  /**
   * The extra filters the last replaceAddedFilters call put on the filter list.
   */
  private transient List<FilterItem> mAddedFilters;
  protected String iconic_selector_id;
  protected String iconic_selector_name;
  protected List<FormFieldModel> fields;
  protected String newable_view_id;
  protected String view_name;
  protected String name;
  protected boolean search_auth;

  protected boolean independent_newable;
  protected boolean editable;
  protected boolean multi_selectable;
  protected boolean without_pagination;
  protected boolean need_auth;
  protected boolean mappable;
  protected boolean mosaicable;

  /**
   * Boxed, so null means no page size was given, which is distinct from 0.
   */
  protected Integer items_per_page;

  protected JsonElement context;

  protected List<MosaicViewColumn> mosaic_views_columns;
  protected float top_margin;
  protected float inner_margin;

  protected DisplayType search_display_type;
  protected DisplayType display_type;

  protected boolean scrollable;
  protected boolean listable;

  protected String editor_view_id;

  protected List<IStyle> styles;

  protected DisplayType default_display_type;

  protected String slogan;
  protected String description;

  /**
   * Boxed, so an unset value can be told apart from false. isDefaultEditable reads null as false.
   */
  protected Boolean default_editable;

  /**
   * Only subclasses can change mosaicable after construction.
   */
  protected void setMosaicable(boolean mosaicable) {
    this.mosaicable = mosaicable;
  }

  @Override
  public String getViewSymbolicName() {
    return view_symbolic_name;
  }

  @Override
  public String getSelectorId() {
    return selector_id;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getViewId() {
    return view_id;
  }

  @Override
  public String getViewNameTrId() {
    return view_name_tr_id;
  }

  @Override
  public String getViewTypeSymbolicName() {
    return view_type_sn;
  }

  @Override
  public String getSelectorName() {
    return selector_name;
  }

  @Override
  public List<FilterItem> getFilters() {
    return filters;
  }

  /**
   * Puts a screen's extra filters on this view type's filter list in place of those the previous
   * call put there. The instance is cached and shared by the screens built from it, so the extra
   * filters would otherwise pile up across them.
   */
  protected void replaceAddedFilters(List<FilterItem> added) {
    // The first call has nothing to undo. removeAll drops every element equal to any earlier added
    // filter, so an original filter equal to one of them is removed as well.
    if (mAddedFilters != null) {
      getFilters().removeAll(mAddedFilters);
    }
    // Copied, so later changes to the caller's list do not alter what the next call removes.
    // Example: filters start as [S]; adding [A, B] gives [S, A, B]; a second call with [C] removes
    // A and B and gives [S, C].
    mAddedFilters = new ArrayList<>(added);
    getFilters().addAll(added);
  }

  @Override
  public String getIconicSelectorId() {
    return iconic_selector_id;
  }

  @Override
  public String getIconicSelectorName() {
    return iconic_selector_name;
  }

  @Override
  public List<FormFieldModel> getFields() {
    // Never returns null. With no fields it returns an immutable empty list, so adding to that
    // list throws UnsupportedOperationException.
    return fields == null ? Collections.emptyList() : fields;
  }

  @Override
  public String getNewableViewId() {
    return newable_view_id;
  }

  @Override
  public String getViewName() {
    return view_name;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public boolean isIndependentNewable() {
    return independent_newable;
  }

  @Override
  public boolean isEditable() {
    return editable;
  }

  @Override
  public boolean isMultiSelectable() {
    return multi_selectable;
  }

  @Override
  public boolean isSearchAuth() {
    return search_auth;
  }

  @Override
  public boolean hasPagination() {
    // Inverted flag: without_pagination is false by default, which means pagination is on.
    return !without_pagination;
  }

  @Override
  public boolean needAuth() {
    // Uses getStyles instead of the field, so a null style list counts as empty. The check stops
    // early when need_auth is already true.
    return realNeedAuth() || Stream.of(getStyles()).filter(s -> s instanceof NeedAuth).findFirst().isPresent();
  }

  @Override
  public boolean realNeedAuth() {
    return need_auth;
  }

  @Override
  public String getEditorViewId() {
    return editor_view_id;
  }

  @Override
  public boolean isMappable() {
    return mappable;
  }

  @Override
  public boolean isMosaicable() {
    return mosaicable;
  }

  @Override
  public List<MosaicViewColumn> getMosaicViewsColumns() {
    return mosaic_views_columns;
  }

  @Override
  public float getTopMargin() {
    return top_margin;
  }

  @Override
  public float getInnerMargin() {
    return inner_margin;
  }

  @Override
  public DisplayType getSearchDisplayType() {
    return search_display_type;
  }

  @Override
  public DisplayType getDisplayType() {
    return display_type;
  }

  @Override
  public JsonElement getContext() {
    return context;
  }

  @Override
  public boolean isWithoutContext() {
    // Reads the field directly and guards against null, so unlike needAuth it does not create the
    // style list.
    return styles != null && Stream.of(styles).filter(s -> s instanceof WithoutContext).findFirst().isPresent();
  }

  @Override
  public Integer getItemsPerPage() {
    return items_per_page;
  }

  @Override
  public boolean isScrollable() {
    return scrollable;
  }

  @Override
  public boolean isListable() {
    return listable;
  }

  @Override
  public DisplayType getDefaultDisplayType() {
    return default_display_type;
  }

  @Override
  public List<IStyle> getStyles() {
    // Creates and stores the list on first use, so callers can add styles and the method never
    // returns null.
    if (styles == null) {
      styles = new ArrayList<>();
    }
    return styles;
  }

  @Override
  public boolean isModalGallery() {
    // Defaults to false; subclasses may override it.
    return false;
  }

  public String getSlogan() {
    return slogan;
  }

  public String getDescription() {
    return description;
  }

  public boolean isDefaultEditable() {
    return default_editable == null ? false : default_editable;
  }
}
