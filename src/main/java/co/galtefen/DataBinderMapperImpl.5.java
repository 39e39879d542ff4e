package co.galtefen;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import co.galtefen.databinding.ItemPageBigComposerSmilesBindingImpl;
import co.galtefen.databinding.ItemPaymentBindingImpl;
import co.galtefen.databinding.ItemPaymentMethodBindingImpl;
import co.galtefen.databinding.ItemPaymentMethodLineBindingImpl;
import co.galtefen.databinding.ItemPlaceOrderButtonBindingImpl;
import co.galtefen.databinding.ItemRadioBrickBindingImpl;
import co.galtefen.databinding.ItemSheetContentRadioOptionBindingImpl;
import co.galtefen.databinding.ItemSheetContentRoadmapBindingImpl;
import co.galtefen.databinding.ItemSheetContentShipmentStatusBindingImpl;
import co.galtefen.databinding.ItemSheetFeesBindingImpl;
import co.galtefen.databinding.ItemSheetSelectMoveToShippingBindingImpl;
import co.galtefen.databinding.ItemSideMenuBindingImpl;
import co.galtefen.databinding.ItemSideMenuTitleBindingImpl;
import co.galtefen.databinding.ItemSpeakerBindingImpl;
import co.galtefen.databinding.ItemStructuredListBindingImpl;
import co.galtefen.databinding.ItemStructuredTreeViewHolderBindingImpl;
import co.galtefen.databinding.ItemSubcomponentBindingImpl;
import co.galtefen.databinding.ItemTableContainerBindingImpl;
import co.galtefen.databinding.ItemTimeScaleFilterItemLayoutBindingImpl;
import co.galtefen.databinding.ItemTimeScaleFilterLayoutBindingImpl;
import co.galtefen.databinding.ItemToolbarMenuOverflowBindingImpl;
import co.galtefen.databinding.ItemTopFilterBarBindingImpl;
import co.galtefen.databinding.ItemTopFilterItemBindingImpl;
import co.galtefen.databinding.ItemTopFilterOverflowTextOnlyBindingImpl;
import co.galtefen.databinding.ItemTopMenuBindingImpl;
import co.galtefen.databinding.ItemTwoLevelsAgendaChildBindingImpl;
import co.galtefen.databinding.LayoutActivityButtonFormViewBindingImpl;
import co.galtefen.databinding.LayoutBottomMenuLayoutManagerBindingImpl;
import co.galtefen.databinding.LayoutEmptyMessageLayoutMessageBindingImpl;
import co.galtefen.databinding.LayoutFileFormViewBindingImpl;
import co.galtefen.databinding.LayoutFiltersLayoutManagerBindingImpl;
import co.galtefen.databinding.LayoutFormToolabrViewBindingImpl;
import co.galtefen.databinding.LayoutImageToolbarViewBindingImpl;
import co.galtefen.databinding.LayoutListLayoutManagerBindingImpl;
import co.galtefen.databinding.LayoutMapLayoutManagerBindingImpl;
import co.galtefen.databinding.LayoutMeridianMapLayoutManagerBindingImpl;
import co.galtefen.databinding.LayoutNoEventsBindingImpl;
import co.galtefen.databinding.LayoutNoEventsSmallBindingImpl;
import co.galtefen.databinding.LayoutQrCodeButtonFormViewBindingImpl;
import co.galtefen.databinding.LayoutRolloutFormViewBindingImpl;
import co.galtefen.databinding.LayoutSearchViewLayoutManagerBindingImpl;
import co.galtefen.databinding.LayoutStatusBarBindingImpl;
import co.galtefen.databinding.LayoutTextToolbarViewBindingImpl;
import co.galtefen.databinding.LayoutTitleToolbarViewBindingImpl;
import co.galtefen.databinding.LayoutToolbarLanguageViewBindingImpl;
import co.galtefen.databinding.LayoutToolbarLayoutManagerBindingImpl;
import co.galtefen.databinding.LayoutTopMenuLayoutManagerBindingImpl;
import co.galtefen.databinding.LayoutWebViewManagerBindingImpl;
import co.galtefen.databinding.LayoutZoomableLayoutManagerBindingImpl;
import co.galtefen.databinding.LocationFormViewBindingImpl;

/**
 * Maps a numeric layout id and the tag on a view's root to the binding class for that layout. Each
 * id stands for exactly one layout, and the tag is checked so a view is only bound with the
 * binding built for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Handles only ids 151 to 200. The id picks the case, and the tag must then match that case's
     * layout string exactly, or the call throws. An id outside 151 to 200 returns null without
     * looking at the tag, so callers must treat null as "not handled here", not as an error. Every
     * call constructs a new binding instance on the given view. Nothing is cached or reused
     * between calls.
     */
    private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
            int internalId, Object tag) {
        // Case labels must stay unique, since Java rejects a switch with duplicate labels. Each
        // label must stay paired with the one tag string and binding class inside it. Moving a
        // label without its body would bind a view to the wrong class, or throw for a tag that was
        // correct.
        switch(internalId) {
                // The string literal is the receiver of equals, so a null tag just fails the
                // comparison and reaches the throw below instead of raising a
                // NullPointerException. The match is exact and case-sensitive, including the
                // "layout/" prefix and the "_0" suffix.
                case  151: {
                    // Checking the tag before the constructor means a view inflated from some
                    // other layout is never handed to this binding. The mismatch surfaces here as
                    // an exception rather than later as missing or wrongly typed child views.
                    if ("layout/item_page_big_composer_smiles_0".equals(tag)) {
                        return new ItemPageBigComposerSmilesBindingImpl(component, view);
                    }
                    // The received tag is appended to the message so a mismatch can be traced to
                    // the layout that was actually inflated. A null tag shows up as "Received:
                    // null".
                    throw new IllegalArgumentException("The tag for item_page_big_composer_smiles is invalid. Received: " + tag);
                }
                // For example, id 152 with tag "layout/item_payment_0" returns an
                // ItemPaymentBindingImpl. Id 152 with tag "layout/item_payment_method_0" throws,
                // even though that tag is valid for id 153. Tags are never searched across cases.
                case  152: {
                    if ("layout/item_payment_0".equals(tag)) {
                        return new ItemPaymentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_payment is invalid. Received: " + tag);
                }
                // "layout/item_payment_method_line_0" begins with the same text as this case's
                // tag, but equals needs the whole string to match, so it does not pass here. It is
                // accepted only under id 154.
                case  153: {
                    if ("layout/item_payment_method_0".equals(tag)) {
                        return new ItemPaymentMethodBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_payment_method is invalid. Received: " + tag);
                }
                case  154: {
                    if ("layout/item_payment_method_line_0".equals(tag)) {
                        return new ItemPaymentMethodLineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_payment_method_line is invalid. Received: " + tag);
                }
                case  155: {
                    if ("layout/item_place_order_button_0".equals(tag)) {
                        return new ItemPlaceOrderButtonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_place_order_button is invalid. Received: " + tag);
                }
                case  156: {
                    if ("layout/item_radio_brick_0".equals(tag)) {
                        return new ItemRadioBrickBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_radio_brick is invalid. Received: " + tag);
                }
                case  157: {
                    if ("layout/item_sheet_content_radio_option_0".equals(tag)) {
                        return new ItemSheetContentRadioOptionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sheet_content_radio_option is invalid. Received: " + tag);
                }
                case  158: {
                    if ("layout/item_sheet_content_roadmap_0".equals(tag)) {
                        return new ItemSheetContentRoadmapBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sheet_content_roadmap is invalid. Received: " + tag);
                }
                case  159: {
                    if ("layout/item_sheet_content_shipment_status_0".equals(tag)) {
                        return new ItemSheetContentShipmentStatusBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sheet_content_shipment_status is invalid. Received: " + tag);
                }
                case  160: {
                    if ("layout/item_sheet_fees_0".equals(tag)) {
                        return new ItemSheetFeesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sheet_fees is invalid. Received: " + tag);
                }
                case  161: {
                    if ("layout/item_sheet_select_move_to_shipping_0".equals(tag)) {
                        return new ItemSheetSelectMoveToShippingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sheet_select_move_to_shipping is invalid. Received: " + tag);
                }
                case  162: {
                    if ("layout/item_side_menu_0".equals(tag)) {
                        return new ItemSideMenuBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_side_menu is invalid. Received: " + tag);
                }
                case  163: {
                    if ("layout/item_side_menu_title_0".equals(tag)) {
                        return new ItemSideMenuTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_side_menu_title is invalid. Received: " + tag);
                }
                case  164: {
                    if ("layout/item_speaker_0".equals(tag)) {
                        return new ItemSpeakerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_speaker is invalid. Received: " + tag);
                }
                case  165: {
                    if ("layout/item_structured_list_0".equals(tag)) {
                        return new ItemStructuredListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_structured_list is invalid. Received: " + tag);
                }
                case  166: {
                    if ("layout/item_structured_tree_view_holder_0".equals(tag)) {
                        return new ItemStructuredTreeViewHolderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_structured_tree_view_holder is invalid. Received: " + tag);
                }
                case  167: {
                    if ("layout/item_subcomponent_0".equals(tag)) {
                        return new ItemSubcomponentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_subcomponent is invalid. Received: " + tag);
                }
                case  168: {
                    if ("layout/item_table_container_0".equals(tag)) {
                        return new ItemTableContainerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_table_container is invalid. Received: " + tag);
                }
                case  169: {
                    if ("layout/item_time_scale_filter_item_layout_0".equals(tag)) {
                        return new ItemTimeScaleFilterItemLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_time_scale_filter_item_layout is invalid. Received: " + tag);
                }
                case  170: {
                    if ("layout/item_time_scale_filter_layout_0".equals(tag)) {
                        return new ItemTimeScaleFilterLayoutBindingImpl(component, view);
                    }
                    // The tag string and the binding class name use this spelling as they stand.
                    // Renaming one without the other makes every view with this id throw here.
                    throw new IllegalArgumentException("The tag for item_time_scale_filter_layout is invalid. Received: " + tag);
                }
                case  171: {
                    if ("layout/item_toolbar_menu_overflow_0".equals(tag)) {
                        return new ItemToolbarMenuOverflowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_toolbar_menu_overflow is invalid. Received: " + tag);
                }
                case  172: {
                    if ("layout/item_top_filter_bar_0".equals(tag)) {
                        return new ItemTopFilterBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_top_filter_bar is invalid. Received: " + tag);
                }
                case  173: {
                    if ("layout/item_top_filter_item_0".equals(tag)) {
                        return new ItemTopFilterItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_top_filter_item is invalid. Received: " + tag);
                }
                case  174: {
                    if ("layout/item_top_filter_overflow_text_only_0".equals(tag)) {
                        return new ItemTopFilterOverflowTextOnlyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_top_filter_overflow_text_only is invalid. Received: " + tag);
                }
                case  175: {
                    if ("layout/item_top_menu_0".equals(tag)) {
                        return new ItemTopMenuBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_top_menu is invalid. Received: " + tag);
                }
                case  176: {
                    if ("layout/item_two_levels_agenda_child_0".equals(tag)) {
                        return new ItemTwoLevelsAgendaChildBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_two_levels_agenda_child is invalid. Received: " + tag);
                }
                // The ids here rise in alphabetical order of the layout names, from
                // item_page_big_composer_smiles at 151 through location_form_view at 200. Entries
                // with the "layout_" prefix run from 177 to 199.
                case  177: {
                    if ("layout/layout_activity_button_form_view_0".equals(tag)) {
                        return new LayoutActivityButtonFormViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_activity_button_form_view is invalid. Received: " + tag);
                }
                case  178: {
                    if ("layout/layout_bottom_menu_layout_manager_0".equals(tag)) {
                        return new LayoutBottomMenuLayoutManagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_bottom_menu_layout_manager is invalid. Received: " + tag);
                }
                case  179: {
                    if ("layout/layout_empty_message_layout_message_0".equals(tag)) {
                        return new LayoutEmptyMessageLayoutMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_empty_message_layout_message is invalid. Received: " + tag);
                }
                case  180: {
                    if ("layout/layout_file_form_view_0".equals(tag)) {
                        return new LayoutFileFormViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_file_form_view is invalid. Received: " + tag);
                }
                case  181: {
                    if ("layout/layout_filters_layout_manager_0".equals(tag)) {
                        return new LayoutFiltersLayoutManagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_filters_layout_manager is invalid. Received: " + tag);
                }
                case  182: {
                    if ("layout/layout_form_toolabr_view_0".equals(tag)) {
                        return new LayoutFormToolabrViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_form_toolabr_view is invalid. Received: " + tag);
                }
                case  183: {
                    if ("layout/layout_image_toolbar_view_0".equals(tag)) {
                        return new LayoutImageToolbarViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_image_toolbar_view is invalid. Received: " + tag);
                }
                case  184: {
                    if ("layout/layout_list_layout_manager_0".equals(tag)) {
                        return new LayoutListLayoutManagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_list_layout_manager is invalid. Received: " + tag);
                }
                case  185: {
                    if ("layout/layout_map_layout_manager_0".equals(tag)) {
                        return new LayoutMapLayoutManagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_map_layout_manager is invalid. Received: " + tag);
                }
                case  186: {
                    if ("layout/layout_meridian_map_layout_manager_0".equals(tag)) {
                        return new LayoutMeridianMapLayoutManagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_meridian_map_layout_manager is invalid. Received: " + tag);
                }
                case  187: {
                    if ("layout/layout_no_events_0".equals(tag)) {
                        return new LayoutNoEventsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_no_events is invalid. Received: " + tag);
                }
                case  188: {
                    if ("layout/layout_no_events_small_0".equals(tag)) {
                        return new LayoutNoEventsSmallBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_no_events_small is invalid. Received: " + tag);
                }
                case  189: {
                    if ("layout/layout_qr_code_button_form_view_0".equals(tag)) {
                        return new LayoutQrCodeButtonFormViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_qr_code_button_form_view is invalid. Received: " + tag);
                }
                case  190: {
                    if ("layout/layout_rollout_form_view_0".equals(tag)) {
                        return new LayoutRolloutFormViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_rollout_form_view is invalid. Received: " + tag);
                }
                case  191: {
                    if ("layout/layout_search_view_layout_manager_0".equals(tag)) {
                        return new LayoutSearchViewLayoutManagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_search_view_layout_manager is invalid. Received: " + tag);
                }
                case  192: {
                    if ("layout/layout_status_bar_0".equals(tag)) {
                        return new LayoutStatusBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_status_bar is invalid. Received: " + tag);
                }
                case  193: {
                    if ("layout/layout_text_toolbar_view_0".equals(tag)) {
                        return new LayoutTextToolbarViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_text_toolbar_view is invalid. Received: " + tag);
                }
                case  194: {
                    if ("layout/layout_title_toolbar_view_0".equals(tag)) {
                        return new LayoutTitleToolbarViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_title_toolbar_view is invalid. Received: " + tag);
                }
                case  195: {
                    if ("layout/layout_toolbar_language_view_0".equals(tag)) {
                        return new LayoutToolbarLanguageViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_toolbar_language_view is invalid. Received: " + tag);
                }
                case  196: {
                    if ("layout/layout_toolbar_layout_manager_0".equals(tag)) {
                        return new LayoutToolbarLayoutManagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_toolbar_layout_manager is invalid. Received: " + tag);
                }
                case  197: {
                    if ("layout/layout_top_menu_layout_manager_0".equals(tag)) {
                        return new LayoutTopMenuLayoutManagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_top_menu_layout_manager is invalid. Received: " + tag);
                }
                case  198: {
                    if ("layout/layout_web_view_manager_0".equals(tag)) {
                        return new LayoutWebViewManagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_web_view_manager is invalid. Received: " + tag);
                }
                case  199: {
                    if ("layout/layout_zoomable_layout_manager_0".equals(tag)) {
                        return new LayoutZoomableLayoutManagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_zoomable_layout_manager is invalid. Received: " + tag);
                }
                // 200 is the highest id this method handles. Any larger id, like any id below 151,
                // falls through the switch and reaches the null return.
                case  200: {
                    if ("layout/location_form_view_0".equals(tag)) {
                        return new LocationFormViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for location_form_view is invalid. Received: " + tag);
                }
        }
        // Reached only when no case matched the id, because every case either returns a binding or
        // throws. A null here therefore always means the id was out of range, never that the tag
        // was wrong.
        return null;
    }

}
