package co.galtefen;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import co.galtefen.databinding.MixedTypeItemBindingImpl;
import co.galtefen.databinding.MonthFragmentLayoutBindingImpl;
import co.galtefen.databinding.OrderItemShippingGroupBindingImpl;
import co.galtefen.databinding.PickerFormViewTextBindingImpl;
import co.galtefen.databinding.SearchBarLayoutBindingImpl;
import co.galtefen.databinding.SheetCancelApplyButtonsBindingImpl;
import co.galtefen.databinding.SheetContainerMarketplaceBindingImpl;
import co.galtefen.databinding.SheetContentLinkBindingImpl;
import co.galtefen.databinding.SheetContentPaymentSchemeBindingImpl;
import co.galtefen.databinding.SheetContentShipmentBindingImpl;
import co.galtefen.databinding.SheetEditQuantityBindingImpl;
import co.galtefen.databinding.SheetFiltersBindingImpl;
import co.galtefen.databinding.SheetOptionsBindingImpl;
import co.galtefen.databinding.SheetProductItemFilterBindingImpl;
import co.galtefen.databinding.SheetSelectLayoutBindingImpl;
import co.galtefen.databinding.SideMenuBindingImpl;
import co.galtefen.databinding.StreamSearchBarLayoutBindingImpl;
import co.galtefen.databinding.StreamsTabBindingImpl;
import co.galtefen.databinding.StubFormLeftLabelBindingImpl;
import co.galtefen.databinding.StubFormTitleBindingImpl;
import co.galtefen.databinding.TextTypeItemBindingImpl;
import co.galtefen.databinding.ViewMoreListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The capacity matches the highest internal id, 222. Keys are layout ids and values are internal
   * ids.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(222);

  private static class InnerLayoutIdLookup {
    /**
     * Maps a tag string to its layout id and is read only by getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(222);
  }

  /**
   * Builds the binding for internal ids 201 to 222. Any other id returns null. For each id, the
   * view tag must equal exactly "layout/<name>_0"; any other tag throws IllegalArgumentException
   * rather than building a binding for the wrong layout.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
        View view, int internalId, Object tag) {
    switch(internalId) {
      case  201: {
        if ("layout/mixed_type_item_0".equals(tag)) {
          return new MixedTypeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mixed_type_item is invalid. Received: " + tag);
      }
      case  202: {
        if ("layout/month_fragment_layout_0".equals(tag)) {
          return new MonthFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for month_fragment_layout is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/order_item_shipping_group_0".equals(tag)) {
          return new OrderItemShippingGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_item_shipping_group is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/picker_form_view_text_0".equals(tag)) {
          return new PickerFormViewTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for picker_form_view_text is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/search_bar_layout_0".equals(tag)) {
          // This binding's constructor takes an array of root views, so the single view is
          // wrapped. The View[] overload of getDataBinder handles the same layout.
          return new SearchBarLayoutBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for search_bar_layout is invalid. Received: " + tag);
      }
      case  206: {
        if ("layout/sheet_cancel_apply_buttons_0".equals(tag)) {
          return new SheetCancelApplyButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_cancel_apply_buttons is invalid. Received: " + tag);
      }
      case  207: {
        if ("layout/sheet_container_marketplace_0".equals(tag)) {
          return new SheetContainerMarketplaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_container_marketplace is invalid. Received: " + tag);
      }
      case  208: {
        if ("layout/sheet_content_link_0".equals(tag)) {
          return new SheetContentLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_content_link is invalid. Received: " + tag);
      }
      case  209: {
        if ("layout/sheet_content_payment_scheme_0".equals(tag)) {
          return new SheetContentPaymentSchemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_content_payment_scheme is invalid. Received: " + tag);
      }
      case  210: {
        if ("layout/sheet_content_shipment_0".equals(tag)) {
          return new SheetContentShipmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_content_shipment is invalid. Received: " + tag);
      }
      case  211: {
        if ("layout/sheet_edit_quantity_0".equals(tag)) {
          return new SheetEditQuantityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_edit_quantity is invalid. Received: " + tag);
      }
      case  212: {
        if ("layout/sheet_filters_0".equals(tag)) {
          return new SheetFiltersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_filters is invalid. Received: " + tag);
      }
      case  213: {
        if ("layout/sheet_options_0".equals(tag)) {
          return new SheetOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_options is invalid. Received: " + tag);
      }
      case  214: {
        if ("layout/sheet_product_item_filter_0".equals(tag)) {
          return new SheetProductItemFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_product_item_filter is invalid. Received: " + tag);
      }
      case  215: {
        if ("layout/sheet_select_layout_0".equals(tag)) {
          return new SheetSelectLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_select_layout is invalid. Received: " + tag);
      }
      case  216: {
        if ("layout/side_menu_0".equals(tag)) {
          return new SideMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for side_menu is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/stream_search_bar_layout_0".equals(tag)) {
          // As with search_bar_layout, this constructor takes an array of root views.
          return new StreamSearchBarLayoutBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for stream_search_bar_layout is invalid. Received: " + tag);
      }
      case  218: {
        if ("layout/streams_tab_0".equals(tag)) {
          return new StreamsTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for streams_tab is invalid. Received: " + tag);
      }
      case  219: {
        if ("layout/stub_form_left_label_0".equals(tag)) {
          return new StubFormLeftLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stub_form_left_label is invalid. Received: " + tag);
      }
      case  220: {
        if ("layout/stub_form_title_0".equals(tag)) {
          return new StubFormTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stub_form_title is invalid. Received: " + tag);
      }
      case  221: {
        if ("layout/text_type_item_0".equals(tag)) {
          return new TextTypeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for text_type_item is invalid. Received: " + tag);
      }
      case  222: {
        if ("layout/view_more_list_item_0".equals(tag)) {
          return new ViewMoreListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_more_list_item is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a layout id with no entry, so 0 means "not handled here"
    // and every internal id starts at 1.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      Object tag = view.getTag();
      // A null tag throws here, while a non-null tag that doesn't match throws
      // IllegalArgumentException in the helper.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // each helper handles a block of 50 internal ids
      switch((internalId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, internalId, tag);
        }
        case 4: {
          return internalGetViewDataBinding4(component, view, internalId, tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is checked; the other views are passed to the constructor
      // unchecked.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(internalId) {
        case  205: {
          if ("layout/search_bar_layout_0".equals(tag)) {
            return new SearchBarLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for search_bar_layout is invalid. Received: " + tag);
        }
        case  217: {
          if ("layout/stream_search_bar_layout_0".equals(tag)) {
            return new StreamSearchBarLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for stream_search_bar_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag yields 0, the same "not found" value that getDataBinder treats as
    // unhandled.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call. It holds only the base adapters mapper from the data
    // binding library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
