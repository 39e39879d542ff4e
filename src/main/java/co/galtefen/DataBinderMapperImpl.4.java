package co.galtefen;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import co.galtefen.databinding.ItemChatMentionBindingImpl;
import co.galtefen.databinding.ItemChatMessageContextMenuBindingImpl;
import co.galtefen.databinding.ItemComponentBindingImpl;
import co.galtefen.databinding.ItemComponentPaymentSchemeBindingImpl;
import co.galtefen.databinding.ItemDataLanguageBindingImpl;
import co.galtefen.databinding.ItemDiagramItemLayoutBindingImpl;
import co.galtefen.databinding.ItemDiscussionBoardFlatFeedChildBindingImpl;
import co.galtefen.databinding.ItemDiscussionBoardFlatFeedChildVideoBindingImpl;
import co.galtefen.databinding.ItemDiscussionBoardFlatFeedRootBindingImpl;
import co.galtefen.databinding.ItemDiscussionBoardFlatFeedRootVideoBindingImpl;
import co.galtefen.databinding.ItemDiscussionBoardFocusedBindingImpl;
import co.galtefen.databinding.ItemDiscussionBoardFocusedRootBindingImpl;
import co.galtefen.databinding.ItemDiscussionBoardStructuredBindingImpl;
import co.galtefen.databinding.ItemDiscussionBoardStructuredRootBindingImpl;
import co.galtefen.databinding.ItemDiscussionBoardStructuredRootVideoBindingImpl;
import co.galtefen.databinding.ItemDiscussionBoardStructuredVideoBindingImpl;
import co.galtefen.databinding.ItemDropdownMenuBindingImpl;
import co.galtefen.databinding.ItemEmptyStateBindingImpl;
import co.galtefen.databinding.ItemEndlessDefaultMoreBindingImpl;
import co.galtefen.databinding.ItemEndlessFieldErrorMoreBindingImpl;
import co.galtefen.databinding.ItemFileListBindingImpl;
import co.galtefen.databinding.ItemFilterBindingImpl;
import co.galtefen.databinding.ItemFilterContainerBindingImpl;
import co.galtefen.databinding.ItemFilterDateRangeBindingImpl;
import co.galtefen.databinding.ItemFilterListBindingImpl;
import co.galtefen.databinding.ItemFilterMarketplaceBindingImpl;
import co.galtefen.databinding.ItemFiltersFilterBindingImpl;
import co.galtefen.databinding.ItemFiltersListItemBindingImpl;
import co.galtefen.databinding.ItemFocusedChatAttachmentBindingImpl;
import co.galtefen.databinding.ItemGrandSubtotalsBindingImpl;
import co.galtefen.databinding.ItemGroupVideoCallerViewBindingImpl;
import co.galtefen.databinding.ItemHierarchyViewHolderBindingImpl;
import co.galtefen.databinding.ItemIconicSelectionBindingImpl;
import co.galtefen.databinding.ItemImageAdIdeaBindingImpl;
import co.galtefen.databinding.ItemListAgendaCalendarAllBindingImpl;
import co.galtefen.databinding.ItemListAgendaCalendarDayBindingImpl;
import co.galtefen.databinding.ItemListItemBindingImpl;
import co.galtefen.databinding.ItemMediaListBindingImpl;
import co.galtefen.databinding.ItemMediaVideoExoPlayerBindingImpl;
import co.galtefen.databinding.ItemMosaicBannerBindingImpl;
import co.galtefen.databinding.ItemMosaicHorizontalBindingImpl;
import co.galtefen.databinding.ItemMosaicItemBindingImpl;
import co.galtefen.databinding.ItemMosaicLinksItemBindingImpl;
import co.galtefen.databinding.ItemMosaicMenuOverflowItemBindingImpl;
import co.galtefen.databinding.ItemMosaicSimpleItemBindingImpl;
import co.galtefen.databinding.ItemMosaicVerticalBindingImpl;
import co.galtefen.databinding.ItemMultilevelAgendaChildBindingImpl;
import co.galtefen.databinding.ItemOrderBindingImpl;
import co.galtefen.databinding.ItemPageBigComposerAttacmentsBindingImpl;
import co.galtefen.databinding.ItemPageBigComposerBindingImpl;

/**
 * Maps layout ids 101 to 150 to their generated view binding implementations,
 * validating the tag of each before creating it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the binding for one internal layout id in the range 101 to 150. The id selects which
   * tag is expected, and the tag confirms that the view really came from that layout. If they
   * disagree, the method throws rather than attach a binding class to a view of a different
   * layout. Ids that no case handles return null.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case below either returns or throws, so control never falls through into the next
    // case's tag check. A case added here has to keep that shape.
    switch(internalId) {
      // Each id from 101 to 150 maps to exactly one layout and one binding class. Moving a layout
      // to another id means changing the case number, the tag string and the class together.
      case 101: {
        // The string literal sits on the left of equals, so a null tag compares as false instead
        // of raising a NullPointerException. It then reaches the throw with "Received: null". The
        // match is exact and case-sensitive, including the "layout/" prefix and the "_0" suffix.
        if ("layout/item_chat_mention_0".equals(tag)) {
          // A new binding is constructed on every call; nothing is cached or reused here. The
          // component and view are passed on unchanged.
          return new ItemChatMentionBindingImpl(component, view);
        }
        // This is thrown both for a null tag and for a tag belonging to another layout. The
        // message names the layout this id expects and echoes the tag actually found, which is
        // usually enough to spot a view passed under the wrong id.
        throw new IllegalArgumentException("The tag for item_chat_mention is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/item_chat_message_context_menu_0".equals(tag)) {
          return new ItemChatMessageContextMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_message_context_menu is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/item_component_0".equals(tag)) {
          return new ItemComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_component is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/item_component_payment_scheme_0".equals(tag)) {
          return new ItemComponentPaymentSchemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_component_payment_scheme is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/item_data_language_0".equals(tag)) {
          return new ItemDataLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_data_language is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/item_diagram_item_layout_0".equals(tag)) {
          return new ItemDiagramItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_diagram_item_layout is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/item_discussion_board_flat_feed_child_0".equals(tag)) {
          return new ItemDiscussionBoardFlatFeedChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_discussion_board_flat_feed_child is invalid. Received: " + tag);
      }
      case 108: {
        // The "focused" and "focused_root" layouts have separate ids and tags. A root view passed
        // as 111 throws rather than being bound as the non-root layout.
        if ("layout/item_discussion_board_flat_feed_child_video_0".equals(tag)) {
          return new ItemDiscussionBoardFlatFeedChildVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_discussion_board_flat_feed_child_video is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/item_discussion_board_flat_feed_root_0".equals(tag)) {
          return new ItemDiscussionBoardFlatFeedRootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_discussion_board_flat_feed_root is invalid. Received: " + tag);
      }
      // Ids 122 to 126 use the "item_filter" prefix, while 127 and 128 use "item_filters". Since
      // the comparison is exact, the extra "s" decides which case a tag can satisfy.
      case 110: {
        if ("layout/item_discussion_board_flat_feed_root_video_0".equals(tag)) {
          return new ItemDiscussionBoardFlatFeedRootVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_discussion_board_flat_feed_root_video is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/item_discussion_board_focused_0".equals(tag)) {
          return new ItemDiscussionBoardFocusedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_discussion_board_focused is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/item_discussion_board_focused_root_0".equals(tag)) {
          return new ItemDiscussionBoardFocusedRootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_discussion_board_focused_root is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/item_discussion_board_structured_0".equals(tag)) {
          return new ItemDiscussionBoardStructuredBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_discussion_board_structured is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/item_discussion_board_structured_root_0".equals(tag)) {
          return new ItemDiscussionBoardStructuredRootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_discussion_board_structured_root is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/item_discussion_board_structured_root_video_0".equals(tag)) {
          return new ItemDiscussionBoardStructuredRootVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_discussion_board_structured_root_video is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/item_discussion_board_structured_video_0".equals(tag)) {
          return new ItemDiscussionBoardStructuredVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_discussion_board_structured_video is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/item_dropdown_menu_0".equals(tag)) {
          return new ItemDropdownMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dropdown_menu is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/item_empty_state_0".equals(tag)) {
          return new ItemEmptyStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty_state is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/item_endless_default_more_0".equals(tag)) {
          return new ItemEndlessDefaultMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_endless_default_more is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/item_endless_field_error_more_0".equals(tag)) {
          return new ItemEndlessFieldErrorMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_endless_field_error_more is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/item_file_list_0".equals(tag)) {
          return new ItemFileListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_file_list is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/item_filter_0".equals(tag)) {
          return new ItemFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/item_filter_container_0".equals(tag)) {
          return new ItemFilterContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_container is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/item_filter_date_range_0".equals(tag)) {
          return new ItemFilterDateRangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_date_range is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/item_filter_list_0".equals(tag)) {
          return new ItemFilterListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_list is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/item_filter_marketplace_0".equals(tag)) {
          return new ItemFilterMarketplaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_marketplace is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/item_filters_filter_0".equals(tag)) {
          return new ItemFiltersFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filters_filter is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/item_filters_list_item_0".equals(tag)) {
          return new ItemFiltersListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filters_list_item is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/item_focused_chat_attachment_0".equals(tag)) {
          return new ItemFocusedChatAttachmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_focused_chat_attachment is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/item_grand_subtotals_0".equals(tag)) {
          return new ItemGrandSubtotalsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grand_subtotals is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/item_group_video_caller_view_0".equals(tag)) {
          return new ItemGroupVideoCallerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_video_caller_view is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/item_hierarchy_view_holder_0".equals(tag)) {
          return new ItemHierarchyViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hierarchy_view_holder is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/item_iconic_selection_0".equals(tag)) {
          return new ItemIconicSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_iconic_selection is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/item_image_ad_idea_0".equals(tag)) {
          return new ItemImageAdIdeaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image_ad_idea is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/item_list_agenda_calendar_all_0".equals(tag)) {
          return new ItemListAgendaCalendarAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_agenda_calendar_all is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/item_list_agenda_calendar_day_0".equals(tag)) {
          return new ItemListAgendaCalendarDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_agenda_calendar_day is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/item_list_item_0".equals(tag)) {
          return new ItemListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_item is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/item_media_list_0".equals(tag)) {
          return new ItemMediaListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_media_list is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/item_media_video_exo_player_0".equals(tag)) {
          return new ItemMediaVideoExoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_media_video_exo_player is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/item_mosaic_banner_0".equals(tag)) {
          return new ItemMosaicBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mosaic_banner is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/item_mosaic_horizontal_0".equals(tag)) {
          return new ItemMosaicHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mosaic_horizontal is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/item_mosaic_item_0".equals(tag)) {
          return new ItemMosaicItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mosaic_item is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/item_mosaic_links_item_0".equals(tag)) {
          return new ItemMosaicLinksItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mosaic_links_item is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/item_mosaic_menu_overflow_item_0".equals(tag)) {
          return new ItemMosaicMenuOverflowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mosaic_menu_overflow_item is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/item_mosaic_simple_item_0".equals(tag)) {
          return new ItemMosaicSimpleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mosaic_simple_item is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/item_mosaic_vertical_0".equals(tag)) {
          return new ItemMosaicVerticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mosaic_vertical is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/item_multilevel_agenda_child_0".equals(tag)) {
          return new ItemMultilevelAgendaChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multilevel_agenda_child is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/item_order_0".equals(tag)) {
          return new ItemOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/item_page_big_composer_0".equals(tag)) {
          return new ItemPageBigComposerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_page_big_composer is invalid. Received: " + tag);
      }
      // The tag and the binding class here both use the spelling "attacments". Bind succeeds only
      // when the inflated view's tag matches this literal character for character. So renaming the
      // layout without updating this string makes every bind for id 150 throw.
      case 150: {
        if ("layout/item_page_big_composer_attacments_0".equals(tag)) {
          return new ItemPageBigComposerAttacmentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_page_big_composer_attacments is invalid. Received: " + tag);
      }
    }
    // This point is reached only when internalId matches none of the cases, since every case
    // returns or throws first. A null result therefore means the id is not handled here, never
    // that a tag was wrong. For example, id 100 or 151 returns null, while id 101 with the tag
    // "layout/item_component_0" throws.
    return null;
  }

}
