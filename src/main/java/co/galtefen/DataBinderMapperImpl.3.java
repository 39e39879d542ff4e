package co.galtefen;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import co.galtefen.databinding.FragmentCallAudioPrivateBindingImpl;
import co.galtefen.databinding.FragmentCallVideoGroupBindingImpl;
import co.galtefen.databinding.FragmentCallVideoPrivateBindingImpl;
import co.galtefen.databinding.FragmentConfirmSignUpBindingImpl;
import co.galtefen.databinding.FragmentContainerChatBindingImpl;
import co.galtefen.databinding.FragmentLoginBindingImpl;
import co.galtefen.databinding.FragmentMeridianMapContainerBindingImpl;
import co.galtefen.databinding.FragmentPasswordBindingImpl;
import co.galtefen.databinding.FragmentShoppingCartBindingImpl;
import co.galtefen.databinding.FragmentSignupBindingImpl;
import co.galtefen.databinding.FragmentTableFormBindingImpl;
import co.galtefen.databinding.FragmentTermsAndCondsBindingImpl;
import co.galtefen.databinding.FragmentTermsCloseBindingImpl;
import co.galtefen.databinding.FragmentTermsOpenBindingImpl;
import co.galtefen.databinding.FragmentTermsOpenPassBindingImpl;
import co.galtefen.databinding.FragmentTopMenuBindingImpl;
import co.galtefen.databinding.FragmentWalletBindingImpl;
import co.galtefen.databinding.FragmentYearsBindingImpl;
import co.galtefen.databinding.GrandTotalBarBindingImpl;
import co.galtefen.databinding.GroupActionButtonBindingImpl;
import co.galtefen.databinding.GroupTextFieldBindingImpl;
import co.galtefen.databinding.ItemActionsSheetMultipleSelectBindingImpl;
import co.galtefen.databinding.ItemActionsSheetSingleSelectBindingImpl;
import co.galtefen.databinding.ItemAdHtmlContentBindingImpl;
import co.galtefen.databinding.ItemAdSpaceDiscussionBoardWidgetBindingImpl;
import co.galtefen.databinding.ItemAdStructuredListBindingImpl;
import co.galtefen.databinding.ItemAdStructuredTableBindingImpl;
import co.galtefen.databinding.ItemAddComponentsButtonBindingImpl;
import co.galtefen.databinding.ItemAgendaEventDetailsBindingImpl;
import co.galtefen.databinding.ItemAgendaGoingActionBindingImpl;
import co.galtefen.databinding.ItemAgendaRootBindingImpl;
import co.galtefen.databinding.ItemAgendaScrollingContainerBindingImpl;
import co.galtefen.databinding.ItemAgendaThreadDescriptionBindingImpl;
import co.galtefen.databinding.ItemAgendaThreadTabBindingImpl;
import co.galtefen.databinding.ItemBigComposerColorPickerBindingImpl;
import co.galtefen.databinding.ItemBigComposerEmojiBindingImpl;
import co.galtefen.databinding.ItemBigComposerEmojiGroupTitleBindingImpl;
import co.galtefen.databinding.ItemBigComposerTextStylesBindingImpl;
import co.galtefen.databinding.ItemBottomMenuBindingImpl;
import co.galtefen.databinding.ItemBrandListBindingImpl;
import co.galtefen.databinding.ItemCalendarActionOverflowItemBindingImpl;
import co.galtefen.databinding.ItemCallParticipantBindingImpl;
import co.galtefen.databinding.ItemCarouselBindingImpl;
import co.galtefen.databinding.ItemCarouselDefaultIndicatorBindingImpl;
import co.galtefen.databinding.ItemCarouselDotsIndicatorBindingImpl;
import co.galtefen.databinding.ItemCarouselImageItemBindingImpl;
import co.galtefen.databinding.ItemCarouselTextItemBindingImpl;
import co.galtefen.databinding.ItemChatAttachmentBindingImpl;
import co.galtefen.databinding.ItemChatFilterNetworkAllBindingImpl;
import co.galtefen.databinding.ItemChatFilterNetworkSpecificBindingImpl;

/**
 * Generated data binder mapper. The view binding factory below covers layout ids 51 to 100:
 * it checks the layout tag and returns the matching binding implementation, or null for any
 * other id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Returns null for any internalId that has no case below, so a null result means the id is
   * outside this range, not that binding failed. Callers must check for null before using the
   * result. The tag is taken as an Object so a view's tag can be passed straight in. Only a String
   * equal to the expected literal ever matches.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case ties one id to one tag string and one BindingImpl class, and the three must change
    // together. For example, 56 must keep pairing "layout/fragment_login_0" with
    // FragmentLoginBindingImpl. If only one of them changed, a login view would either throw or
    // get another layout's binding.
    switch(internalId) {
      // Every case body is braced and ends in either a return or a throw, so no case can fall
      // through into the next. A new case must keep that shape, or a match on one id would run the
      // next id's tag check.
      case 51: {
        // The literal is the receiver of equals, so a null or non-String tag never causes a
        // NullPointerException here. It simply fails the match and reaches the throw below, which
        // reports it as "Received: null" or by its toString.
        if ("layout/fragment_call_audio_private_0".equals(tag)) {
          // A new binding object is built on every call for the given view. Nothing is cached or
          // reused between calls, even for the same view and tag.
          return new FragmentCallAudioPrivateBindingImpl(component, view);
        }
        // A known id with a mismatched tag throws rather than returning null. A null here would
        // look the same as an unknown id, and the caller would carry on with no binding for a
        // layout that does have one.
        throw new IllegalArgumentException("The tag for fragment_call_audio_private is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/fragment_call_video_group_0".equals(tag)) {
          return new FragmentCallVideoGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_video_group is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/fragment_call_video_private_0".equals(tag)) {
          return new FragmentCallVideoPrivateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_video_private is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/fragment_confirm_sign_up_0".equals(tag)) {
          return new FragmentConfirmSignUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_confirm_sign_up is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/fragment_container_chat_0".equals(tag)) {
          return new FragmentContainerChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_container_chat is invalid. Received: " + tag);
      }
      case 56: {
        // Every tag string in this switch ends in "_0", and equals requires an exact match. A view
        // carrying the same layout name with any other suffix is therefore rejected and throws,
        // rather than matching a nearby case.
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/fragment_meridian_map_container_0".equals(tag)) {
          return new FragmentMeridianMapContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meridian_map_container is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/fragment_password_0".equals(tag)) {
          return new FragmentPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_password is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/fragment_shopping_cart_0".equals(tag)) {
          return new FragmentShoppingCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shopping_cart is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/fragment_signup_0".equals(tag)) {
          return new FragmentSignupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/fragment_table_form_0".equals(tag)) {
          return new FragmentTableFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_table_form is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/fragment_terms_and_conds_0".equals(tag)) {
          return new FragmentTermsAndCondsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_terms_and_conds is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/fragment_terms_close_0".equals(tag)) {
          return new FragmentTermsCloseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_terms_close is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/fragment_terms_open_0".equals(tag)) {
          return new FragmentTermsOpenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_terms_open is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/fragment_terms_open_pass_0".equals(tag)) {
          return new FragmentTermsOpenPassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_terms_open_pass is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/fragment_top_menu_0".equals(tag)) {
          return new FragmentTopMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top_menu is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/fragment_wallet_0".equals(tag)) {
          return new FragmentWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/fragment_years_0".equals(tag)) {
          return new FragmentYearsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_years is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/grand_total_bar_0".equals(tag)) {
          return new GrandTotalBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for grand_total_bar is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/group_action_button_0".equals(tag)) {
          return new GroupActionButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for group_action_button is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/group_text_field_0".equals(tag)) {
          return new GroupTextFieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for group_text_field is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/item_actions_sheet_multiple_select_0".equals(tag)) {
          return new ItemActionsSheetMultipleSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_actions_sheet_multiple_select is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/item_actions_sheet_single_select_0".equals(tag)) {
          return new ItemActionsSheetSingleSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_actions_sheet_single_select is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/item_ad_html_content_0".equals(tag)) {
          return new ItemAdHtmlContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ad_html_content is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/item_ad_space_discussion_board_widget_0".equals(tag)) {
          return new ItemAdSpaceDiscussionBoardWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ad_space_discussion_board_widget is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/item_ad_structured_list_0".equals(tag)) {
          return new ItemAdStructuredListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ad_structured_list is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/item_ad_structured_table_0".equals(tag)) {
          return new ItemAdStructuredTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ad_structured_table is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/item_add_components_button_0".equals(tag)) {
          return new ItemAddComponentsButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_components_button is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/item_agenda_event_details_0".equals(tag)) {
          return new ItemAgendaEventDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_agenda_event_details is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/item_agenda_going_action_0".equals(tag)) {
          return new ItemAgendaGoingActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_agenda_going_action is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/item_agenda_root_0".equals(tag)) {
          return new ItemAgendaRootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_agenda_root is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/item_agenda_scrolling_container_0".equals(tag)) {
          return new ItemAgendaScrollingContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_agenda_scrolling_container is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/item_agenda_thread_description_0".equals(tag)) {
          return new ItemAgendaThreadDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_agenda_thread_description is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/item_agenda_thread_tab_0".equals(tag)) {
          return new ItemAgendaThreadTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_agenda_thread_tab is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/item_big_composer_color_picker_0".equals(tag)) {
          return new ItemBigComposerColorPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_big_composer_color_picker is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/item_big_composer_emoji_0".equals(tag)) {
          return new ItemBigComposerEmojiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_big_composer_emoji is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/item_big_composer_emoji_group_title_0".equals(tag)) {
          return new ItemBigComposerEmojiGroupTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_big_composer_emoji_group_title is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/item_big_composer_text_styles_0".equals(tag)) {
          return new ItemBigComposerTextStylesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_big_composer_text_styles is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/item_bottom_menu_0".equals(tag)) {
          return new ItemBottomMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bottom_menu is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/item_brand_list_0".equals(tag)) {
          return new ItemBrandListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_brand_list is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/item_calendar_action_overflow_item_0".equals(tag)) {
          return new ItemCalendarActionOverflowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_calendar_action_overflow_item is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/item_call_participant_0".equals(tag)) {
          return new ItemCallParticipantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_call_participant is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/item_carousel_0".equals(tag)) {
          return new ItemCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_carousel is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/item_carousel_default_indicator_0".equals(tag)) {
          return new ItemCarouselDefaultIndicatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_carousel_default_indicator is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/item_carousel_dots_indicator_0".equals(tag)) {
          return new ItemCarouselDotsIndicatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_carousel_dots_indicator is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/item_carousel_image_item_0".equals(tag)) {
          return new ItemCarouselImageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_carousel_image_item is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/item_carousel_text_item_0".equals(tag)) {
          return new ItemCarouselTextItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_carousel_text_item is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/item_chat_attachment_0".equals(tag)) {
          return new ItemChatAttachmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_attachment is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/item_chat_filter_network_all_0".equals(tag)) {
          return new ItemChatFilterNetworkAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_filter_network_all is invalid. Received: " + tag);
      }
      case 100: {
        // This is the highest id handled here. Adding a case after it moves the upper bound beyond
        // the 100 stated in the class comment, so the two should be kept in step.
        if ("layout/item_chat_filter_network_specific_0".equals(tag)) {
          return new ItemChatFilterNetworkSpecificBindingImpl(component, view);
        }
        // The message names the layout without the "layout/" prefix or the "_0" suffix. Only the
        // Received part shows the actual tag string that failed the check.
        throw new IllegalArgumentException("The tag for item_chat_filter_network_specific is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches none of the cases 51 to 100. Every listed case either
    // returns a binding or throws, so a listed id never falls out of the switch to reach this
    // line.
    return null;
  }

}
