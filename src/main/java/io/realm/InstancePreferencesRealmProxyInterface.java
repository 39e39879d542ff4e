/*
 * Declares the accessor contract for one stored preferences record: each field has a getter and a
 * matching setter, named with the Realm-style realmGet$ and realmSet$ prefixes so a model class
 * and its Realm proxy can route every read and write through the same methods. A caller reads a
 * value through a getter and replaces it through the setter with the same suffix. No method here
 * has a body, so storage, null handling and any rules about when writes are allowed rest with the
 * implementing class. Most fields are strings; a few are nullable Boolean or Long wrappers, and
 * one language id is a primitive long.
 */
package io.realm;

/**
 * Each field appears twice, once as realmGet$name and once as realmSet$name taking the same type.
 * Adding or renaming a field therefore means changing both methods with an identical suffix and
 * type.
 */
public interface InstancePreferencesRealmProxyInterface {
    /**
     * The colour, font and size accessors all use plain String, so this interface imposes no
     * format on the text. Parsing a value into a colour or a number is left to whoever reads it.
     */
    public String realmGet$title();
    public String realmGet$logo();
    public String realmGet$font();
    public String realmGet$header_background_color();
    public String realmGet$header_text_color();
    public String realmGet$header_line_color();
    public String realmGet$tabs_text_color();
    public String realmGet$tabs_line_color();
    public String realmGet$search_background_color();
    public String realmGet$main_background_color();
    public String realmGet$menu_text_color();
    public String realmGet$bottom_menu_bg_color();
    public String realmGet$bottom_menu_font_normal_color();
    public String realmGet$bottom_menu_font_active_color();
    public String realmGet$bottom_menu_font_type();
    public String realmGet$bottom_menu_active_font_weight();
    public String realmGet$bottom_menu_font_size();
    public String realmGet$bottom_menu_font_weight();
    public String realmGet$bottom_bar_active_menu_item_line_color();
    /**
     * Both line heights are typed as String rather than a number, so a caller that needs a numeric
     * height must convert the text itself and deal with text that does not parse.
     */
    public String realmGet$line1_height();
    public String realmGet$line2_height();
    public String realmGet$breadcrumbs_text_color();
    public String realmGet$side_menu_bg_color();
    public String realmGet$side_menu_divider_color();
    public String realmGet$side_menu_logged_label_text_color();
    public String realmGet$side_menu_items_text_color();
    public String realmGet$side_menu_items_actions_text_color();
    public String realmGet$side_menu_items_icon_tint_color();
    public String realmGet$side_menu_arrow_color();
    public String realmGet$side_menu_language_icon_tint_color();
    public String realmGet$side_menu_language_name_text_color();
    public String realmGet$side_menu_language_local_name_text_color();
    public String realmGet$side_menu_hamburger_icon_normal_color();
    /**
     * This flag and the other feature flags use the Boolean wrapper, so the type admits null
     * alongside true and false. Unboxing a null result straight into a boolean throws
     * NullPointerException.
     */
    public Boolean realmGet$login_feature();
    public Boolean realmGet$signup_feature();
    public String realmGet$modal_window_button_color();
    public String realmGet$modal_window_button_text_color();
    public Boolean realmGet$streams_hide_all_streams();
    public Boolean realmGet$no_data_lang_switch();
    public String realmGet$google_analytics_id();
    public String realmGet$mobile_splash_image_file_name();
    public String realmGet$mobile_title_logo_file_name();
    public String realmGet$mobile_menu_image_file_name();
    public String realmGet$mobile_navigation_bar_color();
    public String realmGet$mobile_navigation_bar_text_color();
    public String realmGet$mobile_navigation_bar_language_color();
    public String realmGet$mobile_navigation_bar_language_text_color();
    public String realmGet$mobile_navigation_bar_border_color();
    public String realmGet$mobile_toolbar_content_color();
    public String realmGet$mobile_toolbar_content_disabled_color();
    public String realmGet$mobile_app_main_color();
    public String realmGet$mobile_app_main_bg_color();
    /**
     * This getter returns a primitive long, so it cannot yield null. The two default language ids
     * that follow are Long wrappers and can be null, so they need a null check before any
     * arithmetic or unboxing.
     */
    public long realmGet$current_lang_id();
    public Long realmGet$default_ui_language_id();
    public Long realmGet$default_data_language_id();
    public String realmGet$meridian_map_app_id();
    /**
     * The setters follow the same field order as the getters, and each one takes exactly the type
     * its getter returns.
     */
    public void realmSet$title(String value);
    public void realmSet$logo(String value);
    public void realmSet$font(String value);
    public void realmSet$header_background_color(String value);
    public void realmSet$header_text_color(String value);
    public void realmSet$header_line_color(String value);
    public void realmSet$tabs_text_color(String value);
    public void realmSet$tabs_line_color(String value);
    public void realmSet$search_background_color(String value);
    public void realmSet$main_background_color(String value);
    public void realmSet$menu_text_color(String value);
    public void realmSet$bottom_menu_bg_color(String value);
    public void realmSet$bottom_menu_font_normal_color(String value);
    public void realmSet$bottom_menu_font_active_color(String value);
    public void realmSet$bottom_menu_font_type(String value);
    public void realmSet$bottom_menu_active_font_weight(String value);
    public void realmSet$bottom_menu_font_size(String value);
    public void realmSet$bottom_menu_font_weight(String value);
    public void realmSet$bottom_bar_active_menu_item_line_color(String value);
    public void realmSet$line1_height(String value);
    public void realmSet$line2_height(String value);
    public void realmSet$breadcrumbs_text_color(String value);
    public void realmSet$side_menu_bg_color(String value);
    public void realmSet$side_menu_divider_color(String value);
    public void realmSet$side_menu_logged_label_text_color(String value);
    public void realmSet$side_menu_items_text_color(String value);
    public void realmSet$side_menu_items_actions_text_color(String value);
    public void realmSet$side_menu_items_icon_tint_color(String value);
    public void realmSet$side_menu_arrow_color(String value);
    public void realmSet$side_menu_language_icon_tint_color(String value);
    public void realmSet$side_menu_language_name_text_color(String value);
    public void realmSet$side_menu_language_local_name_text_color(String value);
    public void realmSet$side_menu_hamburger_icon_normal_color(String value);
    /**
     * Because these parameters are Boolean rather than boolean, passing null compiles and reaches
     * the implementation.
     */
    public void realmSet$login_feature(Boolean value);
    public void realmSet$signup_feature(Boolean value);
    public void realmSet$modal_window_button_color(String value);
    public void realmSet$modal_window_button_text_color(String value);
    public void realmSet$streams_hide_all_streams(Boolean value);
    public void realmSet$no_data_lang_switch(Boolean value);
    public void realmSet$google_analytics_id(String value);
    public void realmSet$mobile_splash_image_file_name(String value);
    public void realmSet$mobile_title_logo_file_name(String value);
    public void realmSet$mobile_menu_image_file_name(String value);
    public void realmSet$mobile_navigation_bar_color(String value);
    public void realmSet$mobile_navigation_bar_text_color(String value);
    public void realmSet$mobile_navigation_bar_language_color(String value);
    public void realmSet$mobile_navigation_bar_language_text_color(String value);
    public void realmSet$mobile_navigation_bar_border_color(String value);
    public void realmSet$mobile_toolbar_content_color(String value);
    public void realmSet$mobile_toolbar_content_disabled_color(String value);
    public void realmSet$mobile_app_main_color(String value);
    public void realmSet$mobile_app_main_bg_color(String value);
    /**
     * This setter takes a primitive long, so a caller holding a null Long fails with
     * NullPointerException while unboxing, before the call is made. The next two setters take Long
     * and so accept null.
     */
    public void realmSet$current_lang_id(long value);
    public void realmSet$default_ui_language_id(Long value);
    public void realmSet$default_data_language_id(Long value);
    /**
     * This field is last in both the getter and the setter lists. Adding a new field in matching
     * positions in both halves keeps the two lists aligned.
     */
    public void realmSet$meridian_map_app_id(String value);
}
