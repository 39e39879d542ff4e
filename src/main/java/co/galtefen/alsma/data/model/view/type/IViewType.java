/*
 * Contract for a view type. It states which explore response class the type loads and how it
 * builds its fragment, and gives read access to its ids, names, filters, form fields, display
 * settings and styles. It extends IAuthenticable and IContextItem.
 */
package co.galtefen.alsma.data.model.view.type;

import androidx.fragment.app.Fragment;

import co.galtefen.alsma.data.model.DisplayType;
import co.galtefen.alsma.data.model.IAuthenticable;
import co.galtefen.alsma.data.model.IContextItem;
import co.galtefen.alsma.data.model.MosaicViewColumn;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.filter.FilterItem;
import co.galtefen.alsma.data.model.form.field.FormFieldModel;
import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.response.base.BaseExploreResponse;

import java.util.List;

import rx.SingleSubscriber;

public interface IViewType<T extends BaseExploreResponse<?>> extends IAuthenticable, IContextItem {

  DisplayType getDefaultDisplayType();

  /**
   * Returns the class of T so it is available at runtime, where the generic type is erased.
   */
  Class<T> provideExploreResponseClass();

  /**
   * Builds the screen fragment from Parameters; the subscriber is typed to receive a Boolean.
   */
  Fragment provideView(Parameters parameters, SingleSubscriber<Boolean> subscriber);

  String getViewSymbolicName();

  String getSelectorId();

  String getId();

  String getViewId();

  String getViewNameTrId();

  String getViewTypeSymbolicName();

  String getSelectorName();

  List<FilterItem> getFilters();

  String getIconicSelectorId();

  String getIconicSelectorName();

  List<FormFieldModel> getFields();

  String getNewableViewId();

  String getViewName();

  String getName();

  boolean isModalGallery();

  boolean isIndependentNewable();


  boolean isEditable();

  boolean isMultiSelectable();

  boolean isSearchAuth();


  boolean hasPagination();

  /**
   * Returns only the raw need-auth flag; BaseViewType's needAuth also counts a NeedAuth style.
   */
  boolean realNeedAuth();

  String getEditorViewId();

  boolean isMappable();

  boolean isMosaicable();

  List<MosaicViewColumn> getMosaicViewsColumns();

  float getTopMargin();

  float getInnerMargin();

  DisplayType getSearchDisplayType();

  DisplayType getDisplayType();

  Integer getItemsPerPage();

  boolean isScrollable();

  boolean isListable();

  List<IStyle> getStyles();


  boolean isMultiLingual(ViewState viewState);

  boolean canContainEdit();
}
