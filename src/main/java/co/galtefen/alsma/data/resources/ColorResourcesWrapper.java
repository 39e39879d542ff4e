/*
 * Builds a color table from InstancePreferences, keyed by CR enum names, with values parsed from
 * color strings by Color.parseColor. Primary dark and accent are not read from the preferences;
 * they are derived from the main color through ColorUtils. A null preferences object leaves the
 * table empty, and any preference left null stores null, so getColorInt returns null for those
 * keys. Supplied to ColorResourcesImpl.update, that null makes the caller fall back to its
 * resource color.
 */
package co.galtefen.alsma.data.resources;

import android.graphics.Color;

import co.galtefen.alsma.data.response.InstancePreferences;
import co.galtefen.alsma.presentation.resources.CR;
import co.galtefen.alsma.utils.ColorUtils;

import java.util.HashMap;

public class ColorResourcesWrapper implements IColorResources {


    private HashMap<String, Integer> mColors = new HashMap<>();

    public ColorResourcesWrapper(InstancePreferences preferences) {
        if (preferences == null) {
            return;
        }
        // The main color is parsed with no null check, unlike the other entries. Color.parseColor
        // throws IllegalArgumentException for a string it cannot parse, so the constructor fails
        // then.
        int mainColor = Color.parseColor(preferences.getMobileAppMainColor());
        mColors.put(CR.colorPrimary.name(), mainColor);
        // Both shades are computed from the main color, so they change whenever it does.
        mColors.put(CR.colorPrimaryDark.name(), darken(mainColor));
        mColors.put(CR.accent.name(), lighten(mainColor));
        mColors.put(CR.toolbar_content_color.name(), color(preferences.getMobileToolbarContentColor()));
        mColors.put(CR.toolbar_content_disabled_color.name(), color(preferences.getMobileToolbarContentDisabledColor()));
        mColors.put(CR.side_menu_divider_color.name(), color(preferences.getSideMenuDividerColor()));
        mColors.put(CR.side_menu_items_text_color.name(), color(preferences.getSideMenuItemsTextColor()));
        mColors.put(CR.side_menu_items_icon_tint_color.name(), color(preferences.getSideMenuItemsIconTintColor()));
        mColors.put(CR.side_menu_items_actions_text_color.name(), color(preferences.getSideMenuItemsActionsTextColor()));
        mColors.put(CR.side_menu_logged_label_text_color.name(), color(preferences.getSideMenuLoggedLabelTextColor()));
        mColors.put(CR.side_menu_language_name_text_color.name(), color(preferences.getSideMenuLanguageNameTextColor()));
        mColors.put(CR.side_menu_language_local_name_text_color.name(), color(preferences.getSideMenuLanguageLocalNameTextColor()));
        mColors.put(CR.side_menu_language_icon_tint_color.name(), color(preferences.getSideMenuLanguageIconTintColor()));
        mColors.put(CR.side_menu_arrow_color.name(), color(preferences.getSideMenuArrowColor()));
        mColors.put(CR.modal_window_button_color.name(), color(preferences.getModalWindowButtonColor()));
        mColors.put(CR.modal_window_button_text_color.name(), color(preferences.getModalWindowButtonTextColor()));
        mColors.put(CR.mobile_navigation_bar_color.name(), color(preferences.getMobileNavigationBarColor()));
        mColors.put(CR.mobile_navigation_bar_text_color.name(), color(preferences.getMobileNavigationBarTextColor()));
        mColors.put(CR.mobile_navigation_bar_border_color.name(), color(preferences.getMobileNavigationBarBorderColor()));
        mColors.put(CR.mobile_navigation_bar_language_color.name(), color(preferences.getMobileNavigationBarLanguageColor()));
        mColors.put(CR.mobile_navigation_bar_language_text_color.name(), color(preferences.getMobileNavigationBarLanguageTextColor()));
    }

    private Integer color(String hexColor) {
        // A null string becomes a null entry instead of an exception, so unset preferences defer
        // to other color sources.
        return hexColor == null ? null : Color.parseColor(hexColor);
    }

    @Override
    public Integer getColorInt(CR color) {
        // A key that is absent or mapped to null both yield null here.
        return mColors.get(color.name());
    }

    private int darken(int mainColor) {
        return ColorUtils.darken(mainColor);
    }

    private int lighten(int mainColor) {
        return ColorUtils.lighten(mainColor);
    }

    private int crimp(int i) {
        return Math.min(Math.max(i, 0), 255);
    }

    @Override
    public void update(IColorResources colorResources) {
    }

}
