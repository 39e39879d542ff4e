package co.galtefen;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Ties layout tag keys to the generated layout resource ids. The table below is the only part of
 * this mapper shown, and it only maps names to ids. Every key ends in "_0" and starts with
 * "layout/", so a lookup string must have exactly that shape.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout tag keys to their layout resource ids.
  private static class InnerLayoutIdLookup {
    /**
     * The 222 passed here matches the 222 put calls below. It only hints the starting table size:
     * adding more entries still works and the map grows on its own. Any lookup must use the full
     * key text exactly. A key that is absent makes get return null rather than an id, so a caller
     * has to check for null before unboxing to an int.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(222);

    static {
      // This block runs once, when the nested class is first used, not when the outer class loads.
      // The JVM finishes class initialization before another thread can read sKeys through this
      // class, so every reader sees the filled map. Entries are in alphabetical order only for
      // reading; a HashMap ignores insertion order. Each key here is distinct. A second put with
      // the same key would replace the first id without any error, so a new layout needs a key
      // that differs from every line here. Each id is an int constant that is boxed to Integer on
      // insert.
      sKeys.put("layout/action_sheet_multiple_select_0", co.galtefen.R.layout.action_sheet_multiple_select);
      sKeys.put("layout/action_sheet_save_cancel_view_type_0", co.galtefen.R.layout.action_sheet_save_cancel_view_type);
      sKeys.put("layout/action_sheet_single_select_0", co.galtefen.R.layout.action_sheet_single_select);
      sKeys.put("layout/activity_forgot_password_0", co.galtefen.R.layout.activity_forgot_password);
      sKeys.put("layout/activity_media_0", co.galtefen.R.layout.activity_media);
      sKeys.put("layout/activity_new_qr_scanner_0", co.galtefen.R.layout.activity_new_qr_scanner);
      sKeys.put("layout/activity_qr_scanner_0", co.galtefen.R.layout.activity_qr_scanner);
      sKeys.put("layout/autocomplete_list_item_0", co.galtefen.R.layout.autocomplete_list_item);
      sKeys.put("layout/call_fragment_new_0", co.galtefen.R.layout.call_fragment_new);
      sKeys.put("layout/chat_block_contacts_0", co.galtefen.R.layout.chat_block_contacts);
      sKeys.put("layout/chat_bottom_lift_view_0", co.galtefen.R.layout.chat_bottom_lift_view);
      sKeys.put("layout/chat_groups_layout_0", co.galtefen.R.layout.chat_groups_layout);
      sKeys.put("layout/chat_groups_new_requests_layout_0", co.galtefen.R.layout.chat_groups_new_requests_layout);
      sKeys.put("layout/chat_layout_0", co.galtefen.R.layout.chat_layout);
      sKeys.put("layout/chat_toolbar_0", co.galtefen.R.layout.chat_toolbar);
      sKeys.put("layout/chat_toolbar_title_view_layout_0", co.galtefen.R.layout.chat_toolbar_title_view_layout);
      sKeys.put("layout/chat_top_lift_view_0", co.galtefen.R.layout.chat_top_lift_view);
      sKeys.put("layout/chat_user_new_request_layout_0", co.galtefen.R.layout.chat_user_new_request_layout);
      sKeys.put("layout/countdown_view_layout_manager_0", co.galtefen.R.layout.countdown_view_layout_manager);
      sKeys.put("layout/day_agenda_fragment_layout_standalone_0", co.galtefen.R.layout.day_agenda_fragment_layout_standalone);
      sKeys.put("layout/dialog_autocomplete_filters_0", co.galtefen.R.layout.dialog_autocomplete_filters);
      sKeys.put("layout/dialog_chat_lift_tutorial_0", co.galtefen.R.layout.dialog_chat_lift_tutorial);
      sKeys.put("layout/dialog_chat_mention_0", co.galtefen.R.layout.dialog_chat_mention);
      sKeys.put("layout/dialog_checkout_0", co.galtefen.R.layout.dialog_checkout);
      sKeys.put("layout/dialog_delete_message_alert_0", co.galtefen.R.layout.dialog_delete_message_alert);
      sKeys.put("layout/dialog_fragment_meridian_push_0", co.galtefen.R.layout.dialog_fragment_meridian_push);
      sKeys.put("layout/dialog_select_calendar_activity_0", co.galtefen.R.layout.dialog_select_calendar_activity);
      sKeys.put("layout/dialog_select_data_language_0", co.galtefen.R.layout.dialog_select_data_language);
      sKeys.put("layout/dialog_toolbar_overflow_0", co.galtefen.R.layout.dialog_toolbar_overflow);
      sKeys.put("layout/dlg_income_call_0", co.galtefen.R.layout.dlg_income_call);
      sKeys.put("layout/form_group_item_0", co.galtefen.R.layout.form_group_item);
      sKeys.put("layout/form_item_group_item_0", co.galtefen.R.layout.form_item_group_item);
      sKeys.put("layout/form_view_calendar_activity_button_0", co.galtefen.R.layout.form_view_calendar_activity_button);
      sKeys.put("layout/form_view_chat_activity_0", co.galtefen.R.layout.form_view_chat_activity);
      sKeys.put("layout/form_view_html_content_0", co.galtefen.R.layout.form_view_html_content);
      sKeys.put("layout/form_view_list_item_0", co.galtefen.R.layout.form_view_list_item);
      sKeys.put("layout/form_view_list_item_editable_0", co.galtefen.R.layout.form_view_list_item_editable);
      sKeys.put("layout/form_view_list_type_0", co.galtefen.R.layout.form_view_list_type);
      sKeys.put("layout/form_view_person_header_0", co.galtefen.R.layout.form_view_person_header);
      sKeys.put("layout/form_view_radio_control_0", co.galtefen.R.layout.form_view_radio_control);
      sKeys.put("layout/form_view_rating_edit_0", co.galtefen.R.layout.form_view_rating_edit);
      sKeys.put("layout/form_view_ratings_display_0", co.galtefen.R.layout.form_view_ratings_display);
      sKeys.put("layout/form_view_static_text_0", co.galtefen.R.layout.form_view_static_text);
      sKeys.put("layout/form_view_text_0", co.galtefen.R.layout.form_view_text);
      sKeys.put("layout/form_view_timeframe_0", co.galtefen.R.layout.form_view_timeframe);
      sKeys.put("layout/form_view_toggle_0", co.galtefen.R.layout.form_view_toggle);
      sKeys.put("layout/fragment_big_composer_0", co.galtefen.R.layout.fragment_big_composer);
      sKeys.put("layout/fragment_big_composer_search_emoji_0", co.galtefen.R.layout.fragment_big_composer_search_emoji);
      sKeys.put("layout/fragment_call_0", co.galtefen.R.layout.fragment_call);
      sKeys.put("layout/fragment_call_audio_group_0", co.galtefen.R.layout.fragment_call_audio_group);
      sKeys.put("layout/fragment_call_audio_private_0", co.galtefen.R.layout.fragment_call_audio_private);
      sKeys.put("layout/fragment_call_video_group_0", co.galtefen.R.layout.fragment_call_video_group);
      sKeys.put("layout/fragment_call_video_private_0", co.galtefen.R.layout.fragment_call_video_private);
      sKeys.put("layout/fragment_confirm_sign_up_0", co.galtefen.R.layout.fragment_confirm_sign_up);
      sKeys.put("layout/fragment_container_chat_0", co.galtefen.R.layout.fragment_container_chat);
      sKeys.put("layout/fragment_login_0", co.galtefen.R.layout.fragment_login);
      sKeys.put("layout/fragment_meridian_map_container_0", co.galtefen.R.layout.fragment_meridian_map_container);
      sKeys.put("layout/fragment_password_0", co.galtefen.R.layout.fragment_password);
      sKeys.put("layout/fragment_shopping_cart_0", co.galtefen.R.layout.fragment_shopping_cart);
      sKeys.put("layout/fragment_signup_0", co.galtefen.R.layout.fragment_signup);
      sKeys.put("layout/fragment_table_form_0", co.galtefen.R.layout.fragment_table_form);
      sKeys.put("layout/fragment_terms_and_conds_0", co.galtefen.R.layout.fragment_terms_and_conds);
      sKeys.put("layout/fragment_terms_close_0", co.galtefen.R.layout.fragment_terms_close);
      sKeys.put("layout/fragment_terms_open_0", co.galtefen.R.layout.fragment_terms_open);
      sKeys.put("layout/fragment_terms_open_pass_0", co.galtefen.R.layout.fragment_terms_open_pass);
      sKeys.put("layout/fragment_top_menu_0", co.galtefen.R.layout.fragment_top_menu);
      sKeys.put("layout/fragment_wallet_0", co.galtefen.R.layout.fragment_wallet);
      sKeys.put("layout/fragment_years_0", co.galtefen.R.layout.fragment_years);
      sKeys.put("layout/grand_total_bar_0", co.galtefen.R.layout.grand_total_bar);
      sKeys.put("layout/group_action_button_0", co.galtefen.R.layout.group_action_button);
      sKeys.put("layout/group_text_field_0", co.galtefen.R.layout.group_text_field);
      sKeys.put("layout/item_actions_sheet_multiple_select_0", co.galtefen.R.layout.item_actions_sheet_multiple_select);
      sKeys.put("layout/item_actions_sheet_single_select_0", co.galtefen.R.layout.item_actions_sheet_single_select);
      sKeys.put("layout/item_ad_html_content_0", co.galtefen.R.layout.item_ad_html_content);
      sKeys.put("layout/item_ad_space_discussion_board_widget_0", co.galtefen.R.layout.item_ad_space_discussion_board_widget);
      sKeys.put("layout/item_ad_structured_list_0", co.galtefen.R.layout.item_ad_structured_list);
      sKeys.put("layout/item_ad_structured_table_0", co.galtefen.R.layout.item_ad_structured_table);
      sKeys.put("layout/item_add_components_button_0", co.galtefen.R.layout.item_add_components_button);
      sKeys.put("layout/item_agenda_event_details_0", co.galtefen.R.layout.item_agenda_event_details);
      sKeys.put("layout/item_agenda_going_action_0", co.galtefen.R.layout.item_agenda_going_action);
      sKeys.put("layout/item_agenda_root_0", co.galtefen.R.layout.item_agenda_root);
      sKeys.put("layout/item_agenda_scrolling_container_0", co.galtefen.R.layout.item_agenda_scrolling_container);
      sKeys.put("layout/item_agenda_thread_description_0", co.galtefen.R.layout.item_agenda_thread_description);
      sKeys.put("layout/item_agenda_thread_tab_0", co.galtefen.R.layout.item_agenda_thread_tab);
      sKeys.put("layout/item_big_composer_color_picker_0", co.galtefen.R.layout.item_big_composer_color_picker);
      sKeys.put("layout/item_big_composer_emoji_0", co.galtefen.R.layout.item_big_composer_emoji);
      sKeys.put("layout/item_big_composer_emoji_group_title_0", co.galtefen.R.layout.item_big_composer_emoji_group_title);
      sKeys.put("layout/item_big_composer_text_styles_0", co.galtefen.R.layout.item_big_composer_text_styles);
      sKeys.put("layout/item_bottom_menu_0", co.galtefen.R.layout.item_bottom_menu);
      sKeys.put("layout/item_brand_list_0", co.galtefen.R.layout.item_brand_list);
      sKeys.put("layout/item_calendar_action_overflow_item_0", co.galtefen.R.layout.item_calendar_action_overflow_item);
      sKeys.put("layout/item_call_participant_0", co.galtefen.R.layout.item_call_participant);
      sKeys.put("layout/item_carousel_0", co.galtefen.R.layout.item_carousel);
      sKeys.put("layout/item_carousel_default_indicator_0", co.galtefen.R.layout.item_carousel_default_indicator);
      sKeys.put("layout/item_carousel_dots_indicator_0", co.galtefen.R.layout.item_carousel_dots_indicator);
      sKeys.put("layout/item_carousel_image_item_0", co.galtefen.R.layout.item_carousel_image_item);
      sKeys.put("layout/item_carousel_text_item_0", co.galtefen.R.layout.item_carousel_text_item);
      sKeys.put("layout/item_chat_attachment_0", co.galtefen.R.layout.item_chat_attachment);
      sKeys.put("layout/item_chat_filter_network_all_0", co.galtefen.R.layout.item_chat_filter_network_all);
      sKeys.put("layout/item_chat_filter_network_specific_0", co.galtefen.R.layout.item_chat_filter_network_specific);
      sKeys.put("layout/item_chat_mention_0", co.galtefen.R.layout.item_chat_mention);
      sKeys.put("layout/item_chat_message_context_menu_0", co.galtefen.R.layout.item_chat_message_context_menu);
      sKeys.put("layout/item_component_0", co.galtefen.R.layout.item_component);
      sKeys.put("layout/item_component_payment_scheme_0", co.galtefen.R.layout.item_component_payment_scheme);
      sKeys.put("layout/item_data_language_0", co.galtefen.R.layout.item_data_language);
      sKeys.put("layout/item_diagram_item_layout_0", co.galtefen.R.layout.item_diagram_item_layout);
      sKeys.put("layout/item_discussion_board_flat_feed_child_0", co.galtefen.R.layout.item_discussion_board_flat_feed_child);
      sKeys.put("layout/item_discussion_board_flat_feed_child_video_0", co.galtefen.R.layout.item_discussion_board_flat_feed_child_video);
      sKeys.put("layout/item_discussion_board_flat_feed_root_0", co.galtefen.R.layout.item_discussion_board_flat_feed_root);
      sKeys.put("layout/item_discussion_board_flat_feed_root_video_0", co.galtefen.R.layout.item_discussion_board_flat_feed_root_video);
      sKeys.put("layout/item_discussion_board_focused_0", co.galtefen.R.layout.item_discussion_board_focused);
      sKeys.put("layout/item_discussion_board_focused_root_0", co.galtefen.R.layout.item_discussion_board_focused_root);
      sKeys.put("layout/item_discussion_board_structured_0", co.galtefen.R.layout.item_discussion_board_structured);
      sKeys.put("layout/item_discussion_board_structured_root_0", co.galtefen.R.layout.item_discussion_board_structured_root);
      sKeys.put("layout/item_discussion_board_structured_root_video_0", co.galtefen.R.layout.item_discussion_board_structured_root_video);
      sKeys.put("layout/item_discussion_board_structured_video_0", co.galtefen.R.layout.item_discussion_board_structured_video);
      sKeys.put("layout/item_dropdown_menu_0", co.galtefen.R.layout.item_dropdown_menu);
      sKeys.put("layout/item_empty_state_0", co.galtefen.R.layout.item_empty_state);
      sKeys.put("layout/item_endless_default_more_0", co.galtefen.R.layout.item_endless_default_more);
      sKeys.put("layout/item_endless_field_error_more_0", co.galtefen.R.layout.item_endless_field_error_more);
      sKeys.put("layout/item_file_list_0", co.galtefen.R.layout.item_file_list);
      sKeys.put("layout/item_filter_0", co.galtefen.R.layout.item_filter);
      sKeys.put("layout/item_filter_container_0", co.galtefen.R.layout.item_filter_container);
      sKeys.put("layout/item_filter_date_range_0", co.galtefen.R.layout.item_filter_date_range);
      sKeys.put("layout/item_filter_list_0", co.galtefen.R.layout.item_filter_list);
      sKeys.put("layout/item_filter_marketplace_0", co.galtefen.R.layout.item_filter_marketplace);
      sKeys.put("layout/item_filters_filter_0", co.galtefen.R.layout.item_filters_filter);
      sKeys.put("layout/item_filters_list_item_0", co.galtefen.R.layout.item_filters_list_item);
      sKeys.put("layout/item_focused_chat_attachment_0", co.galtefen.R.layout.item_focused_chat_attachment);
      sKeys.put("layout/item_grand_subtotals_0", co.galtefen.R.layout.item_grand_subtotals);
      sKeys.put("layout/item_group_video_caller_view_0", co.galtefen.R.layout.item_group_video_caller_view);
      sKeys.put("layout/item_hierarchy_view_holder_0", co.galtefen.R.layout.item_hierarchy_view_holder);
      sKeys.put("layout/item_iconic_selection_0", co.galtefen.R.layout.item_iconic_selection);
      sKeys.put("layout/item_image_ad_idea_0", co.galtefen.R.layout.item_image_ad_idea);
      sKeys.put("layout/item_list_agenda_calendar_all_0", co.galtefen.R.layout.item_list_agenda_calendar_all);
      sKeys.put("layout/item_list_agenda_calendar_day_0", co.galtefen.R.layout.item_list_agenda_calendar_day);
      sKeys.put("layout/item_list_item_0", co.galtefen.R.layout.item_list_item);
      sKeys.put("layout/item_media_list_0", co.galtefen.R.layout.item_media_list);
      sKeys.put("layout/item_media_video_exo_player_0", co.galtefen.R.layout.item_media_video_exo_player);
      sKeys.put("layout/item_mosaic_banner_0", co.galtefen.R.layout.item_mosaic_banner);
      sKeys.put("layout/item_mosaic_horizontal_0", co.galtefen.R.layout.item_mosaic_horizontal);
      sKeys.put("layout/item_mosaic_item_0", co.galtefen.R.layout.item_mosaic_item);
      sKeys.put("layout/item_mosaic_links_item_0", co.galtefen.R.layout.item_mosaic_links_item);
      sKeys.put("layout/item_mosaic_menu_overflow_item_0", co.galtefen.R.layout.item_mosaic_menu_overflow_item);
      sKeys.put("layout/item_mosaic_simple_item_0", co.galtefen.R.layout.item_mosaic_simple_item);
      sKeys.put("layout/item_mosaic_vertical_0", co.galtefen.R.layout.item_mosaic_vertical);
      sKeys.put("layout/item_multilevel_agenda_child_0", co.galtefen.R.layout.item_multilevel_agenda_child);
      sKeys.put("layout/item_order_0", co.galtefen.R.layout.item_order);
      sKeys.put("layout/item_page_big_composer_0", co.galtefen.R.layout.item_page_big_composer);
      sKeys.put("layout/item_page_big_composer_attacments_0", co.galtefen.R.layout.item_page_big_composer_attacments);
      sKeys.put("layout/item_page_big_composer_smiles_0", co.galtefen.R.layout.item_page_big_composer_smiles);
      sKeys.put("layout/item_payment_0", co.galtefen.R.layout.item_payment);
      sKeys.put("layout/item_payment_method_0", co.galtefen.R.layout.item_payment_method);
      sKeys.put("layout/item_payment_method_line_0", co.galtefen.R.layout.item_payment_method_line);
      sKeys.put("layout/item_place_order_button_0", co.galtefen.R.layout.item_place_order_button);
      sKeys.put("layout/item_radio_brick_0", co.galtefen.R.layout.item_radio_brick);
      sKeys.put("layout/item_sheet_content_radio_option_0", co.galtefen.R.layout.item_sheet_content_radio_option);
      sKeys.put("layout/item_sheet_content_roadmap_0", co.galtefen.R.layout.item_sheet_content_roadmap);
      sKeys.put("layout/item_sheet_content_shipment_status_0", co.galtefen.R.layout.item_sheet_content_shipment_status);
      sKeys.put("layout/item_sheet_fees_0", co.galtefen.R.layout.item_sheet_fees);
      sKeys.put("layout/item_sheet_select_move_to_shipping_0", co.galtefen.R.layout.item_sheet_select_move_to_shipping);
      sKeys.put("layout/item_side_menu_0", co.galtefen.R.layout.item_side_menu);
      sKeys.put("layout/item_side_menu_title_0", co.galtefen.R.layout.item_side_menu_title);
      sKeys.put("layout/item_speaker_0", co.galtefen.R.layout.item_speaker);
      sKeys.put("layout/item_structured_list_0", co.galtefen.R.layout.item_structured_list);
      sKeys.put("layout/item_structured_tree_view_holder_0", co.galtefen.R.layout.item_structured_tree_view_holder);
      sKeys.put("layout/item_subcomponent_0", co.galtefen.R.layout.item_subcomponent);
      sKeys.put("layout/item_table_container_0", co.galtefen.R.layout.item_table_container);
      sKeys.put("layout/item_time_scale_filter_item_layout_0", co.galtefen.R.layout.item_time_scale_filter_item_layout);
      sKeys.put("layout/item_time_scale_filter_layout_0", co.galtefen.R.layout.item_time_scale_filter_layout);
      sKeys.put("layout/item_toolbar_menu_overflow_0", co.galtefen.R.layout.item_toolbar_menu_overflow);
      sKeys.put("layout/item_top_filter_bar_0", co.galtefen.R.layout.item_top_filter_bar);
      sKeys.put("layout/item_top_filter_item_0", co.galtefen.R.layout.item_top_filter_item);
      sKeys.put("layout/item_top_filter_overflow_text_only_0", co.galtefen.R.layout.item_top_filter_overflow_text_only);
      sKeys.put("layout/item_top_menu_0", co.galtefen.R.layout.item_top_menu);
      sKeys.put("layout/item_two_levels_agenda_child_0", co.galtefen.R.layout.item_two_levels_agenda_child);
      sKeys.put("layout/layout_activity_button_form_view_0", co.galtefen.R.layout.layout_activity_button_form_view);
      sKeys.put("layout/layout_bottom_menu_layout_manager_0", co.galtefen.R.layout.layout_bottom_menu_layout_manager);
      sKeys.put("layout/layout_empty_message_layout_message_0", co.galtefen.R.layout.layout_empty_message_layout_message);
      sKeys.put("layout/layout_file_form_view_0", co.galtefen.R.layout.layout_file_form_view);
      sKeys.put("layout/layout_filters_layout_manager_0", co.galtefen.R.layout.layout_filters_layout_manager);
      sKeys.put("layout/layout_form_toolabr_view_0", co.galtefen.R.layout.layout_form_toolabr_view);
      sKeys.put("layout/layout_image_toolbar_view_0", co.galtefen.R.layout.layout_image_toolbar_view);
      sKeys.put("layout/layout_list_layout_manager_0", co.galtefen.R.layout.layout_list_layout_manager);
      sKeys.put("layout/layout_map_layout_manager_0", co.galtefen.R.layout.layout_map_layout_manager);
      sKeys.put("layout/layout_meridian_map_layout_manager_0", co.galtefen.R.layout.layout_meridian_map_layout_manager);
      sKeys.put("layout/layout_no_events_0", co.galtefen.R.layout.layout_no_events);
      sKeys.put("layout/layout_no_events_small_0", co.galtefen.R.layout.layout_no_events_small);
      sKeys.put("layout/layout_qr_code_button_form_view_0", co.galtefen.R.layout.layout_qr_code_button_form_view);
      sKeys.put("layout/layout_rollout_form_view_0", co.galtefen.R.layout.layout_rollout_form_view);
      sKeys.put("layout/layout_search_view_layout_manager_0", co.galtefen.R.layout.layout_search_view_layout_manager);
      sKeys.put("layout/layout_status_bar_0", co.galtefen.R.layout.layout_status_bar);
      sKeys.put("layout/layout_text_toolbar_view_0", co.galtefen.R.layout.layout_text_toolbar_view);
      sKeys.put("layout/layout_title_toolbar_view_0", co.galtefen.R.layout.layout_title_toolbar_view);
      sKeys.put("layout/layout_toolbar_language_view_0", co.galtefen.R.layout.layout_toolbar_language_view);
      sKeys.put("layout/layout_toolbar_layout_manager_0", co.galtefen.R.layout.layout_toolbar_layout_manager);
      sKeys.put("layout/layout_top_menu_layout_manager_0", co.galtefen.R.layout.layout_top_menu_layout_manager);
      sKeys.put("layout/layout_web_view_manager_0", co.galtefen.R.layout.layout_web_view_manager);
      sKeys.put("layout/layout_zoomable_layout_manager_0", co.galtefen.R.layout.layout_zoomable_layout_manager);
      sKeys.put("layout/location_form_view_0", co.galtefen.R.layout.location_form_view);
      sKeys.put("layout/mixed_type_item_0", co.galtefen.R.layout.mixed_type_item);
      sKeys.put("layout/month_fragment_layout_0", co.galtefen.R.layout.month_fragment_layout);
      sKeys.put("layout/order_item_shipping_group_0", co.galtefen.R.layout.order_item_shipping_group);
      sKeys.put("layout/picker_form_view_text_0", co.galtefen.R.layout.picker_form_view_text);
      sKeys.put("layout/search_bar_layout_0", co.galtefen.R.layout.search_bar_layout);
      sKeys.put("layout/sheet_cancel_apply_buttons_0", co.galtefen.R.layout.sheet_cancel_apply_buttons);
      sKeys.put("layout/sheet_container_marketplace_0", co.galtefen.R.layout.sheet_container_marketplace);
      sKeys.put("layout/sheet_content_link_0", co.galtefen.R.layout.sheet_content_link);
      sKeys.put("layout/sheet_content_payment_scheme_0", co.galtefen.R.layout.sheet_content_payment_scheme);
      sKeys.put("layout/sheet_content_shipment_0", co.galtefen.R.layout.sheet_content_shipment);
      sKeys.put("layout/sheet_edit_quantity_0", co.galtefen.R.layout.sheet_edit_quantity);
      sKeys.put("layout/sheet_filters_0", co.galtefen.R.layout.sheet_filters);
      sKeys.put("layout/sheet_options_0", co.galtefen.R.layout.sheet_options);
      sKeys.put("layout/sheet_product_item_filter_0", co.galtefen.R.layout.sheet_product_item_filter);
      sKeys.put("layout/sheet_select_layout_0", co.galtefen.R.layout.sheet_select_layout);
      sKeys.put("layout/side_menu_0", co.galtefen.R.layout.side_menu);
      sKeys.put("layout/stream_search_bar_layout_0", co.galtefen.R.layout.stream_search_bar_layout);
      sKeys.put("layout/streams_tab_0", co.galtefen.R.layout.streams_tab);
      sKeys.put("layout/stub_form_left_label_0", co.galtefen.R.layout.stub_form_left_label);
      sKeys.put("layout/stub_form_title_0", co.galtefen.R.layout.stub_form_title);
      sKeys.put("layout/text_type_item_0", co.galtefen.R.layout.text_type_item);
      // This is the last of the 222 entries. Adding or removing a line changes the count given as
      // the capacity above, but not whether lookups work.
      sKeys.put("layout/view_more_list_item_0", co.galtefen.R.layout.view_more_list_item);
    }
  }

}
