package co.galtefen;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.galtefen.databinding.ActionSheetMultipleSelectBindingImpl;
import co.galtefen.databinding.ActionSheetSaveCancelViewTypeBindingImpl;
import co.galtefen.databinding.ActionSheetSingleSelectBindingImpl;
import co.galtefen.databinding.ActivityForgotPasswordBindingImpl;
import co.galtefen.databinding.ActivityMediaBindingImpl;
import co.galtefen.databinding.ActivityNewQrScannerBindingImpl;
import co.galtefen.databinding.ActivityQrScannerBindingImpl;
import co.galtefen.databinding.AutocompleteListItemBindingImpl;
import co.galtefen.databinding.CallFragmentNewBindingImpl;
import co.galtefen.databinding.ChatBlockContactsBindingImpl;
import co.galtefen.databinding.ChatBottomLiftViewBindingImpl;
import co.galtefen.databinding.ChatGroupsLayoutBindingImpl;
import co.galtefen.databinding.ChatGroupsNewRequestsLayoutBindingImpl;
import co.galtefen.databinding.ChatLayoutBindingImpl;
import co.galtefen.databinding.ChatToolbarBindingImpl;
import co.galtefen.databinding.ChatToolbarTitleViewLayoutBindingImpl;
import co.galtefen.databinding.ChatTopLiftViewBindingImpl;
import co.galtefen.databinding.ChatUserNewRequestLayoutBindingImpl;
import co.galtefen.databinding.CountdownViewLayoutManagerBindingImpl;
import co.galtefen.databinding.DayAgendaFragmentLayoutStandaloneBindingImpl;
import co.galtefen.databinding.DialogAutocompleteFiltersBindingImpl;
import co.galtefen.databinding.DialogChatLiftTutorialBindingImpl;
import co.galtefen.databinding.DialogChatMentionBindingImpl;
import co.galtefen.databinding.DialogCheckoutBindingImpl;
import co.galtefen.databinding.DialogDeleteMessageAlertBindingImpl;
import co.galtefen.databinding.DialogFragmentMeridianPushBindingImpl;
import co.galtefen.databinding.DialogSelectCalendarActivityBindingImpl;
import co.galtefen.databinding.DialogSelectDataLanguageBindingImpl;
import co.galtefen.databinding.DialogToolbarOverflowBindingImpl;
import co.galtefen.databinding.DlgIncomeCallBindingImpl;
import co.galtefen.databinding.FormGroupItemBindingImpl;
import co.galtefen.databinding.FormItemGroupItemBindingImpl;
import co.galtefen.databinding.FormViewCalendarActivityButtonBindingImpl;
import co.galtefen.databinding.FormViewChatActivityBindingImpl;
import co.galtefen.databinding.FormViewHtmlContentBindingImpl;
import co.galtefen.databinding.FormViewListItemBindingImpl;
import co.galtefen.databinding.FormViewListItemEditableBindingImpl;
import co.galtefen.databinding.FormViewListTypeBindingImpl;
import co.galtefen.databinding.FormViewPersonHeaderBindingImpl;
import co.galtefen.databinding.FormViewRadioControlBindingImpl;
import co.galtefen.databinding.FormViewRatingEditBindingImpl;
import co.galtefen.databinding.FormViewRatingsDisplayBindingImpl;
import co.galtefen.databinding.FormViewStaticTextBindingImpl;
import co.galtefen.databinding.FormViewTextBindingImpl;
import co.galtefen.databinding.FormViewTimeframeBindingImpl;
import co.galtefen.databinding.FormViewToggleBindingImpl;
import co.galtefen.databinding.FragmentBigComposerBindingImpl;
import co.galtefen.databinding.FragmentBigComposerSearchEmojiBindingImpl;
import co.galtefen.databinding.FragmentCallAudioGroupBindingImpl;
import co.galtefen.databinding.FragmentCallBindingImpl;

/**
 * Maps a layout id local to this mapper onto the binding class for that layout, and checks the
 * root view's tag before it builds anything. Each case number is tied to exactly one tag string
 * and one binding class. If the string and class in a case drift apart, that case will build a
 * binding for the wrong layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the binding for layout ids 1 through 50 after checking the view's tag;
   * returns null for any other id.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Every case either returns or throws, so no case falls through into the next one. The only
    // way past the switch is an id that has no case here.
    switch(localizedLayoutId) {
      case  1: {
        // The string literal is the receiver of equals, so a null tag just fails the check and
        // reaches the throw below, with "null" in the message. It never raises a
        // NullPointerException on this line. The match is exact and case-sensitive, so the same
        // layout name with any other prefix or suffix is rejected.
        if ("layout/action_sheet_multiple_select_0".equals(tag)) {
          return new ActionSheetMultipleSelectBindingImpl(component, view);
        }
        // A known id with a tag that doesn't match is treated as a caller error. It never falls
        // back to returning null, because null is kept for ids this method doesn't handle at all.
        // The message carries the received tag so the mismatch can be traced.
        throw new IllegalArgumentException("The tag for action_sheet_multiple_select is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/action_sheet_save_cancel_view_type_0".equals(tag)) {
          return new ActionSheetSaveCancelViewTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for action_sheet_save_cancel_view_type is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/action_sheet_single_select_0".equals(tag)) {
          return new ActionSheetSingleSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for action_sheet_single_select is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_forgot_password_0".equals(tag)) {
          return new ActivityForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_media_0".equals(tag)) {
          return new ActivityMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_media is invalid. Received: " + tag);
      }
      case  6: {
        // This tag and the one in case 7 differ only by "new_". Because equals compares the whole
        // string, each is accepted only under its own id.
        if ("layout/activity_new_qr_scanner_0".equals(tag)) {
          return new ActivityNewQrScannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_qr_scanner is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_qr_scanner_0".equals(tag)) {
          return new ActivityQrScannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qr_scanner is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/autocomplete_list_item_0".equals(tag)) {
          return new AutocompleteListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for autocomplete_list_item is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/call_fragment_new_0".equals(tag)) {
          return new CallFragmentNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for call_fragment_new is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/chat_block_contacts_0".equals(tag)) {
          return new ChatBlockContactsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_block_contacts is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/chat_bottom_lift_view_0".equals(tag)) {
          return new ChatBottomLiftViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_bottom_lift_view is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/chat_groups_layout_0".equals(tag)) {
          return new ChatGroupsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_groups_layout is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/chat_groups_new_requests_layout_0".equals(tag)) {
          return new ChatGroupsNewRequestsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_groups_new_requests_layout is invalid. Received: " + tag);
      }
      case  14: {
        // For example, id 14 with tag "layout/chat_layout_0" builds ChatLayoutBindingImpl. Id 15
        // with that same tag throws, because case 15 accepts only "layout/chat_toolbar_0".
        if ("layout/chat_layout_0".equals(tag)) {
          return new ChatLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_layout is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/chat_toolbar_0".equals(tag)) {
          return new ChatToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_toolbar is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/chat_toolbar_title_view_layout_0".equals(tag)) {
          return new ChatToolbarTitleViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_toolbar_title_view_layout is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/chat_top_lift_view_0".equals(tag)) {
          return new ChatTopLiftViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_top_lift_view is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/chat_user_new_request_layout_0".equals(tag)) {
          return new ChatUserNewRequestLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_user_new_request_layout is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/countdown_view_layout_manager_0".equals(tag)) {
          return new CountdownViewLayoutManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for countdown_view_layout_manager is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/day_agenda_fragment_layout_standalone_0".equals(tag)) {
          return new DayAgendaFragmentLayoutStandaloneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for day_agenda_fragment_layout_standalone is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/dialog_autocomplete_filters_0".equals(tag)) {
          return new DialogAutocompleteFiltersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_autocomplete_filters is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/dialog_chat_lift_tutorial_0".equals(tag)) {
          return new DialogChatLiftTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_chat_lift_tutorial is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/dialog_chat_mention_0".equals(tag)) {
          return new DialogChatMentionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_chat_mention is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/dialog_checkout_0".equals(tag)) {
          return new DialogCheckoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_checkout is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/dialog_delete_message_alert_0".equals(tag)) {
          return new DialogDeleteMessageAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_message_alert is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/dialog_fragment_meridian_push_0".equals(tag)) {
          return new DialogFragmentMeridianPushBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_meridian_push is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/dialog_select_calendar_activity_0".equals(tag)) {
          return new DialogSelectCalendarActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_calendar_activity is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/dialog_select_data_language_0".equals(tag)) {
          return new DialogSelectDataLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_data_language is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/dialog_toolbar_overflow_0".equals(tag)) {
          return new DialogToolbarOverflowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_toolbar_overflow is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/dlg_income_call_0".equals(tag)) {
          return new DlgIncomeCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_income_call is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/form_group_item_0".equals(tag)) {
          return new FormGroupItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_group_item is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/form_item_group_item_0".equals(tag)) {
          return new FormItemGroupItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_item_group_item is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/form_view_calendar_activity_button_0".equals(tag)) {
          return new FormViewCalendarActivityButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_view_calendar_activity_button is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/form_view_chat_activity_0".equals(tag)) {
          return new FormViewChatActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_view_chat_activity is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/form_view_html_content_0".equals(tag)) {
          return new FormViewHtmlContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_view_html_content is invalid. Received: " + tag);
      }
      case  36: {
        // "layout/form_view_list_item_0" is not a prefix of the editable variant in case 37, since
        // the "_0" ends each string. An exact equals therefore keeps the two item layouts from
        // being confused in either direction.
        if ("layout/form_view_list_item_0".equals(tag)) {
          return new FormViewListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_view_list_item is invalid. Received: " + tag);
      }
      case  37: {
        // This case accepts only the editable layout's tag. A view inflated from the plain list
        // item layout but looked up under id 37 throws here instead of getting the editable
        // binding.
        if ("layout/form_view_list_item_editable_0".equals(tag)) {
          return new FormViewListItemEditableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_view_list_item_editable is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/form_view_list_type_0".equals(tag)) {
          return new FormViewListTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_view_list_type is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/form_view_person_header_0".equals(tag)) {
          return new FormViewPersonHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_view_person_header is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/form_view_radio_control_0".equals(tag)) {
          return new FormViewRadioControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_view_radio_control is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/form_view_rating_edit_0".equals(tag)) {
          return new FormViewRatingEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_view_rating_edit is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/form_view_ratings_display_0".equals(tag)) {
          return new FormViewRatingsDisplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_view_ratings_display is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/form_view_static_text_0".equals(tag)) {
          return new FormViewStaticTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_view_static_text is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/form_view_text_0".equals(tag)) {
          return new FormViewTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_view_text is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/form_view_timeframe_0".equals(tag)) {
          return new FormViewTimeframeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_view_timeframe is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/form_view_toggle_0".equals(tag)) {
          return new FormViewToggleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_view_toggle is invalid. Received: " + tag);
      }
      case  47: {
        // The search emoji layout in case 48 shares this name as its start. As in the other
        // similar pairs, only the whole tag decides which binding is built.
        if ("layout/fragment_big_composer_0".equals(tag)) {
          return new FragmentBigComposerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_big_composer is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/fragment_big_composer_search_emoji_0".equals(tag)) {
          return new FragmentBigComposerSearchEmojiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_big_composer_search_emoji is invalid. Received: " + tag);
      }
      case  49: {
        // Case 50's layout name extends this one. A fragment_call tag presented under id 50, or
        // the reverse, throws rather than producing the other call binding.
        if ("layout/fragment_call_0".equals(tag)) {
          return new FragmentCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call is invalid. Received: " + tag);
      }
      // This is the highest id handled in this method. Any id of 51 or more skips every case and
      // reaches the null return below.
      case  50: {
        if ("layout/fragment_call_audio_group_0".equals(tag)) {
          return new FragmentCallAudioGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_audio_group is invalid. Received: " + tag);
      }
    }
    // This is reached only for ids below 1 or above 50, including zero and negative values.
    // Callers must check for null here rather than expect an exception, since exceptions come only
    // from a known id paired with a wrong tag.
    return null;
  }

}
