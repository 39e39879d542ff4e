/*
 * Holds one set of display preferences (color strings, image file names, fonts, language ids and
 * feature flags) as a Realm object, and turns a few of them into ready-to-use values when read.
 * The data arrives in an InstancePreferencesUpdateModel. toInstancePreferences builds a new,
 * unmanaged object from a model. update merges a model into an existing object, where a null field
 * usually means "keep the stored value". Most getters return the stored string unchanged, while
 * the color, image, font and flag getters parse, map or supply defaults. The two paths differ:
 * update never touches font or the bottom_menu_* fields, and it clears three fields that the model
 * leaves null.
 */
package co.galtefen.alsma.data.response;

import android.graphics.Color;
import android.text.TextUtils;

import co.galtefen.alsma.presentation.media.ImageData;

import io.realm.RealmObject;

/**
 * Extends RealmObject so Realm can persist it. The snake_case field names are assigned one by one
 * in update and toInstancePreferences, so renaming or adding a field means changing the model,
 * both copy methods and the getter together.
 */
public class InstancePreferences extends RealmObject {
    /**
     * Most String fields below hold color or size values exactly as given. Only getMainAppBgColor
     * and getSideMenuColor parse a color here, so the other values reach callers unchecked.
     */
    private String title;
    private String logo;
    private String header_background_color;
    private String header_text_color;
    private String header_line_color;
    private String tabs_line_color;
    private String tabs_text_color;
    private String breadcrumbs_text_color;
    private String search_background_color;
    /**
     * Boxed flags that isLoginFeature and isSignupFeature unbox to boolean. Those getters would
     * throw NullPointerException if either field were null, which is why the constructor and both
     * copy paths always leave a value here.
     */
    private Boolean login_feature;
    private Boolean signup_feature;
    /**
     * A primitive long, so it reads 0 until a model supplies a value, while the two Long ids next
     * to it can stay null.
     */
    private long current_lang_id;
    private Long default_ui_language_id;
    private Long default_data_language_id;
    /**
     * Read through getMeridianAppKey, whose name differs from this field's name.
     */
    private String meridian_map_app_id;
    private String google_analytics_id;
    private String mobile_app_main_color;
    private String side_menu_items_actions_text_color;
    private String side_menu_language_icon_tint_color;
    private String side_menu_language_name_text_color;
    private String side_menu_language_local_name_text_color;
    private String side_menu_items_text_color;
    private String side_menu_items_icon_tint_color;
    private String side_menu_logged_label_text_color;
    private String mobile_toolbar_content_disabled_color;
    private String side_menu_hamburger_icon_normal_color;
    private String main_background_color;
    private String menu_text_color;
    private String mobile_toolbar_content_color;
    private String side_menu_divider_color;
    private String mobile_app_main_bg_color;
    /**
     * These three names are not returned raw: getTitleLogo, getSplashImage and getSideMenuImage
     * wrap them in ImageData or return null.
     */
    private String mobile_title_logo_file_name;
    private String mobile_splash_image_file_name;
    private String mobile_menu_image_file_name;
    private String side_menu_bg_color;
    /**
     * Raw font value, which getFont maps to a family name. update never changes it, so it keeps
     * the value set when the object was built.
     */
    private String font;
    private String bottom_bar_active_menu_item_line_color;
    private String line1_height;
    private String line2_height;
    private String side_menu_arrow_color;
    private String modal_window_button_color;
    private String modal_window_button_text_color;
    private String mobile_navigation_bar_color;
    private String mobile_navigation_bar_text_color;
    private String mobile_navigation_bar_border_color;
    private String mobile_navigation_bar_language_color;
    private String mobile_navigation_bar_language_text_color;
    /**
     * Nullable flags whose getters read null as false.
     */
    private Boolean no_data_lang_switch;
    private Boolean streams_hide_all_streams;

    /**
     * toInstancePreferences is the only method that writes the seven bottom_menu_* fields, and
     * only when the model's value is non-null. update leaves them unchanged.
     */
    private String bottom_menu_bg_color;
    private String bottom_menu_font_normal_color;
    private String bottom_menu_font_active_color;
    private String bottom_menu_font_weight;
    private String bottom_menu_font_size;
    private String bottom_menu_font_type;
    private String bottom_menu_active_font_weight;

    /**
     * Sets both feature flags to true. A new object, including the one toInstancePreferences
     * starts from, therefore allows login and sign-up until a model says otherwise, and the
     * unboxing getters always find a value.
     */
    public InstancePreferences() {
        login_feature = true;
        signup_feature = true;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getHeaderBackgroundColor() {
        return header_background_color;
    }

    public String getHeaderTextColor() {
        return header_text_color;
    }

    public String getHeaderLineColor() {
        return header_line_color;
    }

    public String getTabsLineColor() {
        return tabs_line_color;
    }

    public String getTabsTextColor() {
        return tabs_text_color;
    }

    public String getBreadcrumbsTextColor() {
        return breadcrumbs_text_color;
    }

    public String getSearchBackgroundColor() {
        return search_background_color;
    }

    /**
     * Unboxes login_feature. This relies on the field never being null, which the constructor,
     * update and toInstancePreferences all keep.
     */
    public boolean isLoginFeature() {
        return login_feature;
    }

    public boolean isSignupFeature() {
        return signup_feature;
    }

    /**
     * Returns 0 when no model ever supplied a language id, since the field is primitive.
     */
    public long getCurrentLangId() {
        return current_lang_id;
    }

    public Long getDefaultUiLanguageId() {
        return default_ui_language_id;
    }

    public Long getDefaultDataLanguageId() {
        return default_data_language_id;
    }

    public String getGoogleAnalyticsId() {
        return google_analytics_id;
    }

    public String getSideMenuDividerColor() {
        return side_menu_divider_color;
    }

    public String getSideMenuArrowColor() {
        return side_menu_arrow_color;
    }

    public String getMobileNavigationBarColor() {
        return mobile_navigation_bar_color;
    }

    public String getMobileNavigationBarTextColor() {
        return mobile_navigation_bar_text_color;
    }

    public String getMobileNavigationBarBorderColor() {
        return mobile_navigation_bar_border_color;
    }

    /**
     * Like the other bottom_menu getters, returns null unless toInstancePreferences received a
     * non-null value; update never refreshes it.
     */
    public String getBottomMenuBgColor() {
        return bottom_menu_bg_color;
    }

    public String getBottomMenuFontNormalColor() {
        return bottom_menu_font_normal_color;
    }

    public String getBottomMenuFontActiveColor() {
        return bottom_menu_font_active_color;
    }

    /**
     * Weight and size stay strings here; no number or unit is parsed before they reach the caller.
     */
    public String getBottomMenuFontWeight() {
        return bottom_menu_font_weight;
    }

    public String getBottomMenuFontSize() {
        return bottom_menu_font_size;
    }

    /**
     * Maps the stored bottom menu font type case-insensitively. Null or "roboto" in any case gives
     * "Roboto", "open_sans" in any case gives "OpenSans", and anything else gives null. For
     * example, "Open_Sans" lowercases to "open_sans" and yields "OpenSans", while "lato" yields
     * null.
     */
    public String getBottomMenuFontType() {
        return bottom_menu_font_type == null || bottom_menu_font_type.toLowerCase().equals("roboto") ? "Roboto" : bottom_menu_font_type.toLowerCase().equals("open_sans") ? "OpenSans" : null;
    }

    public String getBottomMenuActiveFontWeight() {
        return bottom_menu_active_font_weight;
    }

    public String getMobileNavigationBarLanguageColor() {
        return mobile_navigation_bar_language_color;
    }

    public String getMobileNavigationBarLanguageTextColor() {
        return mobile_navigation_bar_language_text_color;
    }

    public String getModalWindowButtonColor() {
        return modal_window_button_color;
    }

    public String getModalWindowButtonTextColor() {
        return modal_window_button_text_color;
    }

    /**
     * Returns meridian_map_app_id; the getter name and the field name differ.
     */
    public String getMeridianAppKey() {
        return meridian_map_app_id;
    }

    public String getMobileAppMainColor() {
        return mobile_app_main_color;
    }

    /**
     * Parses the main background color into an ARGB int, using "#eeeeee" only when the field is
     * null. An empty or unreadable string is passed on as it is, and Color.parseColor then throws
     * IllegalArgumentException. Example: "#ff0000" gives 0xFFFF0000, and null gives 0xFFEEEEEE.
     */
    public int getMainAppBgColor() {
        return Color.parseColor(mobile_app_main_bg_color == null ? "#eeeeee" : mobile_app_main_bg_color);
    }

    public String getSideMenuItemsActionsTextColor() {
        return side_menu_items_actions_text_color;
    }

    public String getSideMenuItemsIconTintColor() {
        return side_menu_items_icon_tint_color;
    }

    public String getSideMenuItemsTextColor() {
        return side_menu_items_text_color;
    }

    public String getSideMenuLanguageIconTintColor() {
        return side_menu_language_icon_tint_color;
    }

    public String getSideMenuLanguageLocalNameTextColor() {
        return side_menu_language_local_name_text_color;
    }

    public String getSideMenuLanguageNameTextColor() {
        return side_menu_language_name_text_color;
    }

    public String getSideMenuLoggedLabelTextColor() {
        return side_menu_logged_label_text_color;
    }

    public String getMobileToolbarContentDisabledColor() {
        return mobile_toolbar_content_disabled_color;
    }

    public String getSideMenuHamburgerNormalColor() {
        return side_menu_hamburger_icon_normal_color;
    }

    /**
     * Never returns null despite the Boolean type, because a null field reads as false.
     */
    public Boolean isNoDataLanguageSwitch() {
        return no_data_lang_switch == null ? false : no_data_lang_switch;
    }

    public String getMobileToolbarContentColor() {
        return mobile_toolbar_content_color;
    }

    public String getMainBackgroundColor() {
        return main_background_color;
    }

    public String getMenuTextColor() {
        return menu_text_color;
    }

    /**
     * Returns bottom_bar_active_menu_item_line_color under a shorter name.
     */
    public String getBottomBarActiveColor() {
        return bottom_bar_active_menu_item_line_color;
    }

    /**
     * Returns null when the name is null or empty, so a model that cleared the name through update
     * makes this null. Otherwise it wraps the relative name with ImageData.ofRelativeUrl.
     */
    public ImageData getTitleLogo() {
        return TextUtils.isEmpty(mobile_title_logo_file_name) ? null : ImageData.ofRelativeUrl(mobile_title_logo_file_name, true);
    }

    /**
     * Checks only for null, unlike getTitleLogo and getSideMenuImage, so an empty name still goes
     * to ImageData.ofRelativeUrl. update also keeps the old splash name when the model's name is
     * null.
     */
    public ImageData getSplashImage() {
        return mobile_splash_image_file_name == null ? null : ImageData.ofRelativeUrl(mobile_splash_image_file_name, true);
    }

    /**
     * Follows the same rule as getTitleLogo: a null or empty name gives null. update assigns this
     * name without a null check, so a model without it removes the image.
     */
    public ImageData getSideMenuImage() {
        return TextUtils.isEmpty(mobile_menu_image_file_name) ? null : ImageData.ofRelativeUrl(mobile_menu_image_file_name, true);
    }

    /**
     * Returns a boxed ARGB int, or null for a null or empty string so callers can fall back to
     * their own color. A non-empty string that Color.parseColor cannot read makes it throw
     * IllegalArgumentException.
     */
    public Integer getSideMenuColor() {
        return TextUtils.isEmpty(side_menu_bg_color) ? null : Color.parseColor(side_menu_bg_color);
    }

    /**
     * Returns the height as the stored string, with no unit or number check; getSecondLineHeight
     * does the same for the second line.
     */
    public String getFirstLineHeight() {
        return line1_height;
    }

    /**
     * Null or "roboto" in any case gives "Roboto". "open_sans" gives "OpenSans" only in exactly
     * that lower case, unlike getBottomMenuFontType, so "Open_Sans" gives null here. Any other
     * value also gives null.
     */
    public String getFont() {
        return font == null || font.toLowerCase().equals("roboto") ? "Roboto" : font != null && font.equals("open_sans") ? "OpenSans" : null;
    }

    /**
     * A null field reads as false, so only an explicit true from a model turns this on.
     */
    public boolean isHideAllStreamsButton() {
        return streams_hide_all_streams == null ? false : streams_hide_all_streams;
    }

    public String getSecondLineHeight() {
        return line2_height;
    }

    /**
     * Merges a model into this object. Most fields follow "null keeps the stored value", so a
     * partial model changes only what it carries. model must not be null, because the first line
     * dereferences it. If this object is managed by Realm, the call has to run inside a write
     * transaction, since Realm rejects changes to managed objects outside one.
     */
    public void update(InstancePreferencesUpdateModel model) {
        if (model.title != null) this.title = model.title;
        if (model.logo != null) this.logo = model.logo;
        if (model.header_background_color != null) this.header_background_color = model.header_background_color;
        if (model.header_text_color != null) this.header_text_color = model.header_text_color;
        if (model.header_line_color != null) this.header_line_color = model.header_line_color;
        if (model.tabs_line_color != null) this.tabs_line_color = model.tabs_line_color;
        if (model.tabs_text_color != null) this.tabs_text_color = model.tabs_text_color;
        if (model.breadcrumbs_text_color != null) this.breadcrumbs_text_color = model.breadcrumbs_text_color;
        if (model.search_background_color != null) this.search_background_color = model.search_background_color;
        if (model.login_feature != null) this.login_feature = model.login_feature;
        if (model.signup_feature != null) this.signup_feature = model.signup_feature;
        // The null check also keeps the unboxing of the Long into the primitive field from
        // throwing NullPointerException.
        if (model.current_lang_id != null) this.current_lang_id = model.current_lang_id;
        if (model.default_ui_language_id != null) this.default_ui_language_id = model.default_ui_language_id;
        if (model.default_data_language_id != null) this.default_data_language_id = model.default_data_language_id;
        if (model.meridian_map_app_id != null) this.meridian_map_app_id = model.meridian_map_app_id;
        if (model.google_analytics_id != null) this.google_analytics_id = model.google_analytics_id;
        if (model.mobile_app_main_color != null) this.mobile_app_main_color = model.mobile_app_main_color;
        if (model.side_menu_items_actions_text_color != null) this.side_menu_items_actions_text_color = model.side_menu_items_actions_text_color;
        if (model.side_menu_items_icon_tint_color != null) this.side_menu_items_icon_tint_color = model.side_menu_items_icon_tint_color;
        if (model.side_menu_items_text_color != null) this.side_menu_items_text_color = model.side_menu_items_text_color;
        if (model.side_menu_language_icon_tint_color != null) this.side_menu_language_icon_tint_color = model.side_menu_language_icon_tint_color;
        if (model.side_menu_language_local_name_text_color != null) this.side_menu_language_local_name_text_color = model.side_menu_language_local_name_text_color;
        if (model.side_menu_language_name_text_color != null) this.side_menu_language_name_text_color = model.side_menu_language_name_text_color;
        if (model.side_menu_logged_label_text_color != null) this.side_menu_logged_label_text_color = model.side_menu_logged_label_text_color;
        if (model.mobile_toolbar_content_disabled_color != null) this.mobile_toolbar_content_disabled_color = model.mobile_toolbar_content_disabled_color;
        if (model.mobile_toolbar_content_color != null) this.mobile_toolbar_content_color = model.mobile_toolbar_content_color;
        if (model.main_background_color != null) this.main_background_color = model.main_background_color;
        if (model.menu_text_color != null) this.menu_text_color = model.menu_text_color;
        if (model.side_menu_divider_color != null) this.side_menu_divider_color = model.side_menu_divider_color;
        if (model.mobile_splash_image_file_name != null) this.mobile_splash_image_file_name = model.mobile_splash_image_file_name;
        // These three lines have no null check. A null in the model clears the title logo name,
        // the side menu image name and the side menu background color, and their getters then
        // return null. The splash image line above keeps its old value instead.
        this.mobile_title_logo_file_name = model.mobile_title_logo_file_name;
        this.mobile_menu_image_file_name = model.mobile_menu_image_file_name;
        this.side_menu_bg_color = model.side_menu_bg_color;
        if (model.side_menu_hamburger_icon_normal_color != null) this.side_menu_hamburger_icon_normal_color = model.side_menu_hamburger_icon_normal_color;
        if (model.bottom_bar_active_menu_item_line_color != null) this.bottom_bar_active_menu_item_line_color = model.bottom_bar_active_menu_item_line_color;
        if (model.line1_height != null) this.line1_height = model.line1_height;
        if (model.line2_height != null) this.line2_height = model.line2_height;
        if (model.side_menu_arrow_color != null) this.side_menu_arrow_color = model.side_menu_arrow_color;
        if (model.modal_window_button_color != null) this.modal_window_button_color = model.modal_window_button_color;
        if (model.modal_window_button_text_color != null) this.modal_window_button_text_color = model.modal_window_button_text_color;
        if (model.mobile_navigation_bar_color != null) this.mobile_navigation_bar_color = model.mobile_navigation_bar_color;
        if (model.mobile_navigation_bar_text_color != null) this.mobile_navigation_bar_text_color = model.mobile_navigation_bar_text_color;
        if (model.mobile_navigation_bar_border_color != null) this.mobile_navigation_bar_border_color = model.mobile_navigation_bar_border_color;

        if (model.mobile_navigation_bar_language_color != null) this.mobile_navigation_bar_language_color = model.mobile_navigation_bar_language_color;
        if (model.mobile_navigation_bar_language_text_color != null) this.mobile_navigation_bar_language_text_color = model.mobile_navigation_bar_language_text_color;
        if (model.no_data_lang_switch != null) this.no_data_lang_switch = model.no_data_lang_switch;
        if (model.mobile_app_main_bg_color != null) this.mobile_app_main_bg_color = model.mobile_app_main_bg_color;
        // This is the last field merged. font and the seven bottom_menu_* fields are never
        // assigned here, so they keep the values the object was created with.
        if (model.streams_hide_all_streams != null) this.streams_hide_all_streams = model.streams_hide_all_streams;
    }

    /**
     * Carries one preferences payload before it becomes an InstancePreferences. Each field matches
     * an outer field by name, and boxed types let null mean "not supplied". It has no Realm base
     * class, so it is a plain object.
     */
    public static class InstancePreferencesUpdateModel {
        private String title;
        private String logo;
        private String header_background_color;
        private String header_text_color;
        private String header_line_color;
        private String tabs_line_color;
        private String tabs_text_color;
        private String breadcrumbs_text_color;
        private String search_background_color;
        private Boolean login_feature;
        private Boolean signup_feature;
        /**
         * Boxed here, unlike the outer primitive field, so a missing id can be told apart from 0.
         */
        private Long current_lang_id;
        private Long default_ui_language_id;
        private Long default_data_language_id;
        private String meridian_map_app_id;
        private String google_analytics_id;
        private String mobile_app_main_color;
        private String side_menu_items_actions_text_color;
        private String side_menu_language_icon_tint_color;
        private String side_menu_language_name_text_color;
        private String side_menu_language_local_name_text_color;
        private String side_menu_items_text_color;
        private String side_menu_items_icon_tint_color;
        private String side_menu_logged_label_text_color;
        private String mobile_toolbar_content_disabled_color;
        private String side_menu_hamburger_icon_normal_color;
        private String main_background_color;
        private String menu_text_color;
        private String mobile_toolbar_content_color;
        private String side_menu_divider_color;
        private String mobile_app_main_bg_color;
        private String mobile_title_logo_file_name;
        private String mobile_splash_image_file_name;
        private String mobile_menu_image_file_name;
        private String side_menu_bg_color;
        private String font;
        private String bottom_bar_active_menu_item_line_color;
        private String line1_height;
        private String line2_height;
        private String side_menu_arrow_color;
        private String modal_window_button_color;
        private String modal_window_button_text_color;
        private String mobile_navigation_bar_color;
        private String mobile_navigation_bar_text_color;
        private String mobile_navigation_bar_border_color;
        private String mobile_navigation_bar_language_color;
        private String mobile_navigation_bar_language_text_color;
        private Boolean no_data_lang_switch;
        private Boolean streams_hide_all_streams;

        /**
         * No constructor parameter sets these seven fields, so a constructor-built model leaves
         * them null, and toInstancePreferences then leaves the matching outer fields null too.
         */
        private String bottom_menu_bg_color;
        private String bottom_menu_font_normal_color;
        private String bottom_menu_font_active_color;
        private String bottom_menu_font_weight;
        private String bottom_menu_font_size;
        private String bottom_menu_font_type;
        private String bottom_menu_active_font_weight;

        /**
         * Parameter order does not follow field order: for example, icon tint color comes before
         * items text color, and the splash image name before the title logo name. Most parameters
         * are Strings, so swapped arguments compile without error, and callers must match this
         * exact list. Every value is stored as given, null included.
         */
        public InstancePreferencesUpdateModel(String title, String logo, String header_background_color, String header_text_color,
                                              String header_line_color, String tabs_line_color, String tabs_text_color,
                                              String breadcrumbs_text_color, String search_background_color, Boolean login_feature,
                                              Boolean signup_feature, Long current_lang_id, Long default_ui_language_id,
                                              Long default_data_language_id, String meridian_map_app_id,
                                              String google_analytics_id, String mobile_app_main_color, String side_menu_items_actions_text_color,
                                              String side_menu_items_icon_tint_color, String side_menu_items_text_color,
                                              String side_menu_language_icon_tint_color, String side_menu_language_local_name_text_color,
                                              String side_menu_language_name_text_color, String side_menu_logged_label_text_color,
                                              String side_menu_hamburger_icon_normal_color, String mobile_toolbar_content_disabled_color,
                                              String mobile_toolbar_content_color, String main_background_color,
                                              String menu_text_color, String side_menu_divider_color,
                                              String mobile_splash_image_file_name, String mobile_title_logo_file_name,
                                              String mobile_menu_image_file_name, String side_menu_bg_color,
                                              String bottom_bar_active_menu_item_line_color,
                                              String modal_window_button_color, String modal_window_button_text_color,
                                              String mobile_navigation_bar_color,
                                              String mobile_navigation_bar_text_color, String mobile_navigation_bar_border_color,
                                              String mobile_navigation_bar_language_color,
                                              String mobile_navigation_bar_language_text_color,
                                              Boolean streams_hide_all_streams, String font, String mobile_app_main_bg_color,
                                              String line1_height, String line2_height, String side_menu_arrow_color,
                                              Boolean no_data_lang_switch) {
            this.title = title;
            this.logo = logo;
            this.header_background_color = header_background_color;
            this.header_text_color = header_text_color;
            this.header_line_color = header_line_color;
            this.tabs_line_color = tabs_line_color;
            this.tabs_text_color = tabs_text_color;
            this.breadcrumbs_text_color = breadcrumbs_text_color;
            this.search_background_color = search_background_color;
            this.login_feature = login_feature;
            this.signup_feature = signup_feature;
            this.current_lang_id = current_lang_id;
            this.default_ui_language_id = default_ui_language_id;
            this.default_data_language_id = default_data_language_id;
            this.meridian_map_app_id = meridian_map_app_id;
            this.google_analytics_id = google_analytics_id;
            this.mobile_app_main_color = mobile_app_main_color;
            this.side_menu_items_actions_text_color = side_menu_items_actions_text_color;
            this.side_menu_items_icon_tint_color = side_menu_items_icon_tint_color;
            this.side_menu_items_text_color = side_menu_items_text_color;
            this.side_menu_language_icon_tint_color = side_menu_language_icon_tint_color;
            this.side_menu_language_local_name_text_color = side_menu_language_local_name_text_color;
            this.side_menu_language_name_text_color = side_menu_language_name_text_color;
            this.side_menu_logged_label_text_color = side_menu_logged_label_text_color;
            this.side_menu_hamburger_icon_normal_color = side_menu_hamburger_icon_normal_color;
            this.mobile_toolbar_content_disabled_color = mobile_toolbar_content_disabled_color;
            this.mobile_toolbar_content_color = mobile_toolbar_content_color;
            this.main_background_color = main_background_color;
            this.menu_text_color = menu_text_color;
            this.side_menu_divider_color = side_menu_divider_color;
            this.mobile_splash_image_file_name = mobile_splash_image_file_name;
            this.mobile_title_logo_file_name = mobile_title_logo_file_name;
            this.mobile_menu_image_file_name = mobile_menu_image_file_name;
            this.side_menu_bg_color = side_menu_bg_color;
            this.bottom_bar_active_menu_item_line_color = bottom_bar_active_menu_item_line_color;
            this.modal_window_button_color = modal_window_button_color;
            this.modal_window_button_text_color = modal_window_button_text_color;
            this.mobile_navigation_bar_color = mobile_navigation_bar_color;
            this.mobile_navigation_bar_text_color = mobile_navigation_bar_text_color;
            this.mobile_navigation_bar_border_color = mobile_navigation_bar_border_color;
            this.mobile_navigation_bar_language_color = mobile_navigation_bar_language_color;
            this.mobile_navigation_bar_language_text_color = mobile_navigation_bar_language_text_color;
            this.streams_hide_all_streams = streams_hide_all_streams;
            this.font = font;
            this.mobile_app_main_bg_color = mobile_app_main_bg_color;
            this.line1_height = line1_height;
            this.line2_height = line2_height;
            this.side_menu_arrow_color = side_menu_arrow_color;
            this.no_data_lang_switch = no_data_lang_switch;
        }

        /**
         * The model getters return raw values, null included, with none of the defaults or mapping
         * that the outer class applies.
         */
        public String getTitle() {
            return title;
        }

        public String getLogo() {
            return logo;
        }

        public String getHeaderBackgroundColor() {
            return header_background_color;
        }

        public String getHeaderTextColor() {
            return header_text_color;
        }

        public String getHeaderLineColor() {
            return header_line_color;
        }

        public String getTabsLineColor() {
            return tabs_line_color;
        }

        public String getTabsTextColor() {
            return tabs_text_color;
        }

        public String getBreadcrumbsTextColor() {
            return breadcrumbs_text_color;
        }

        public String getSearchBackgroundColor() {
            return search_background_color;
        }

        /**
         * Returns the raw Boolean, which can be null, unlike the outer isLoginFeature, which
         * returns a primitive.
         */
        public Boolean isLoginFeature() {
            return login_feature;
        }

        public Boolean isSignupFeature() {
            return signup_feature;
        }

        /**
         * Builds a fresh InstancePreferences that stays unmanaged, outside any Realm, until a
         * caller copies it in. Unlike update, this method also considers font and the
         * bottom_menu_* fields. Since there is no old value to keep, a null simply leaves the new
         * object's starting value.
         */
        public InstancePreferences toInstancePreferences() {
            InstancePreferences instancePreferences = new InstancePreferences();

            instancePreferences.mobile_app_main_color = this.mobile_app_main_color;
            instancePreferences.side_menu_items_actions_text_color = this.side_menu_items_actions_text_color;
            instancePreferences.side_menu_items_icon_tint_color = this.side_menu_items_icon_tint_color;
            instancePreferences.side_menu_items_text_color = this.side_menu_items_text_color;
            instancePreferences.side_menu_language_icon_tint_color = this.side_menu_language_icon_tint_color;
            instancePreferences.side_menu_language_local_name_text_color = this.side_menu_language_local_name_text_color;
            instancePreferences.side_menu_language_name_text_color = this.side_menu_language_name_text_color;
            instancePreferences.side_menu_logged_label_text_color = this.side_menu_logged_label_text_color;
            instancePreferences.side_menu_arrow_color = this.side_menu_arrow_color;
            instancePreferences.mobile_toolbar_content_disabled_color = this.mobile_toolbar_content_disabled_color;
            instancePreferences.mobile_toolbar_content_color = this.mobile_toolbar_content_color;
            instancePreferences.main_background_color = this.main_background_color;
            instancePreferences.menu_text_color = this.menu_text_color;
            instancePreferences.side_menu_divider_color = this.side_menu_divider_color;
            instancePreferences.title = this.title;
            instancePreferences.logo = this.logo;
            instancePreferences.header_background_color = this.header_background_color;
            instancePreferences.header_text_color = this.header_text_color;
            instancePreferences.header_line_color = this.header_line_color;
            instancePreferences.tabs_line_color = this.tabs_line_color;
            instancePreferences.tabs_text_color = this.tabs_text_color;
            instancePreferences.breadcrumbs_text_color = this.breadcrumbs_text_color;
            instancePreferences.search_background_color = this.search_background_color;
            // Null flags become true, matching the constructor, so the outer unboxing getters
            // always find a value.
            instancePreferences.login_feature = this.login_feature != null ? this.login_feature : true;
            instancePreferences.signup_feature = this.signup_feature != null ? this.signup_feature : true;
            // Skipping null keeps current_lang_id at 0 and avoids the NullPointerException that
            // unboxing a null Long into the primitive field would throw. The two Long ids beside
            // it simply stay null when skipped.
            if (this.current_lang_id != null) instancePreferences.current_lang_id = this.current_lang_id;
            if (this.default_ui_language_id != null) instancePreferences.default_ui_language_id = this.default_ui_language_id;
            if (this.default_data_language_id != null) instancePreferences.default_data_language_id = this.default_data_language_id;
            instancePreferences.meridian_map_app_id = this.meridian_map_app_id;
            instancePreferences.google_analytics_id = this.google_analytics_id;
            // Image names and the side menu color are copied as they are, so an empty string
            // passes through. The getters then apply their own rules: null for the title logo,
            // menu image and side menu color, but not for the splash image.
            instancePreferences.mobile_title_logo_file_name = this.mobile_title_logo_file_name;
            instancePreferences.mobile_splash_image_file_name = this.mobile_splash_image_file_name;
            instancePreferences.side_menu_bg_color = this.side_menu_bg_color;
            instancePreferences.mobile_menu_image_file_name = this.mobile_menu_image_file_name;
            instancePreferences.bottom_bar_active_menu_item_line_color = this.bottom_bar_active_menu_item_line_color;
            instancePreferences.line1_height = this.line1_height;
            instancePreferences.line2_height = this.line2_height;
            instancePreferences.side_menu_hamburger_icon_normal_color = this.side_menu_hamburger_icon_normal_color;

            // Each check below skips a null, which leaves that field of the new object null, just
            // as it started.
            if (this.font != null) {
                instancePreferences.font = this.font;
            }
            if (this.modal_window_button_color != null) {
                instancePreferences.modal_window_button_color = this.modal_window_button_color;
            }
            if (this.modal_window_button_text_color != null) {
                instancePreferences.modal_window_button_text_color = this.modal_window_button_text_color;
            }
            if (this.mobile_navigation_bar_color != null) {
                instancePreferences.mobile_navigation_bar_color = this.mobile_navigation_bar_color;
            }
            if (this.mobile_navigation_bar_text_color != null) {
                instancePreferences.mobile_navigation_bar_text_color = this.mobile_navigation_bar_text_color;
            }
            if (this.mobile_navigation_bar_border_color != null) {
                instancePreferences.mobile_navigation_bar_border_color = this.mobile_navigation_bar_border_color;
            }

            if (this.mobile_navigation_bar_language_color != null) {
                instancePreferences.mobile_navigation_bar_language_color = this.mobile_navigation_bar_language_color;
            }
            if (this.mobile_navigation_bar_language_text_color != null) {
                instancePreferences.mobile_navigation_bar_language_text_color = this.mobile_navigation_bar_language_text_color;
            }
            if (this.no_data_lang_switch != null) {
                instancePreferences.no_data_lang_switch = this.no_data_lang_switch;
            }
            if (this.mobile_app_main_bg_color != null) {
                instancePreferences.mobile_app_main_bg_color = this.mobile_app_main_bg_color;
            }
            if (this.streams_hide_all_streams != null) {
                instancePreferences.streams_hide_all_streams = this.streams_hide_all_streams;
            }

            // bottom_menu_* values reach the outer object only through these checks; with a
            // constructor-built model they are null and skipped.
            if (this.bottom_menu_bg_color != null) {
                instancePreferences.bottom_menu_bg_color = this.bottom_menu_bg_color;
            }
            if (this.bottom_menu_font_normal_color != null) {
                instancePreferences.bottom_menu_font_normal_color = this.bottom_menu_font_normal_color;
            }
            if (this.bottom_menu_font_active_color != null) {
                instancePreferences.bottom_menu_font_active_color = this.bottom_menu_font_active_color;
            }
            if (this.bottom_menu_font_weight != null) {
                instancePreferences.bottom_menu_font_weight = this.bottom_menu_font_weight;
            }
            if (this.bottom_menu_font_size != null) {
                instancePreferences.bottom_menu_font_size = this.bottom_menu_font_size;
            }
            if (this.bottom_menu_font_type != null) {
                instancePreferences.bottom_menu_font_type = this.bottom_menu_font_type;
            }
            if (this.bottom_menu_active_font_weight != null) {
                instancePreferences.bottom_menu_active_font_weight = this.bottom_menu_active_font_weight;
            }

            // The returned object always has both feature flags set, has current_lang_id at 0 when
            // the model had none, and holds null for every other absent value.
            return instancePreferences;
        }
    }
}
