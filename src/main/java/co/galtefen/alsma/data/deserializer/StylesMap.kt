/*
 * Maps style names, as text keys, to the Kotlin style classes that implement IStyle, so
 * deserializing code can turn a name it reads into the class to build. All the data sits in one
 * read-only map held by a singleton object, and nothing in the file reads from or writes to any
 * other state. A lookup is an exact, case-sensitive string match, so "auto-dropdown" with its
 * hyphen is a different key from any underscore spelling. A name that has no entry gives null from
 * the map, and whoever does the lookup must handle that case.
 */
package co.galtefen.alsma.data.deserializer

import co.galtefen.alsma.data.model.form.style.AllDataTotalStyle
import co.galtefen.alsma.data.model.form.style.BadgeStyle
import co.galtefen.alsma.data.model.form.style.BigQrButtonStyle
import co.galtefen.alsma.data.model.form.style.CacheStyle
import co.galtefen.alsma.data.model.form.style.ChartColorRangeStyle
import co.galtefen.alsma.data.model.form.style.ChartTypeStyle
import co.galtefen.alsma.data.model.form.style.ChildMenuInListStyle
import co.galtefen.alsma.data.model.form.style.ClickToSelectStyle
import co.galtefen.alsma.data.model.form.style.CloseAfterSubmitStyle
import co.galtefen.alsma.data.model.form.style.ContainerMarginStyle
import co.galtefen.alsma.data.model.form.style.ContainerPaddingStyle
import co.galtefen.alsma.data.model.form.style.ContentCroppingBottomFadeStyle
import co.galtefen.alsma.data.model.form.style.ContentMarginStyle
import co.galtefen.alsma.data.model.form.style.ContentPaddingStyle
import co.galtefen.alsma.data.model.form.style.CountdownTimerStyle
import co.galtefen.alsma.data.model.form.style.CountdownTimerTextStyle
import co.galtefen.alsma.data.model.form.style.DataFormatStyle
import co.galtefen.alsma.data.model.form.style.DataValueColor
import co.galtefen.alsma.data.model.form.style.DataValueOrderStyle
import co.galtefen.alsma.data.model.form.style.DefaultColumnCountStyle
import co.galtefen.alsma.data.model.form.style.DefaultPresetStyle
import co.galtefen.alsma.data.model.form.style.DefaultRowCountStyle
import co.galtefen.alsma.data.model.form.style.DiagramDataSourceStyle
import co.galtefen.alsma.data.model.form.style.DirectlyDownload
import co.galtefen.alsma.data.model.form.style.EnableZoomStyle
import co.galtefen.alsma.data.model.form.style.ExploreDataToText
import co.galtefen.alsma.data.model.form.style.FilterSourceStyle
import co.galtefen.alsma.data.model.form.style.GridItemMargin
import co.galtefen.alsma.data.model.form.style.GroupFieldsToScreen
import co.galtefen.alsma.data.model.form.style.HProportionStyle
import co.galtefen.alsma.data.model.form.style.HideSearchStyle
import co.galtefen.alsma.data.model.form.style.HideThisItemStyle
import co.galtefen.alsma.data.model.form.style.HideTitle
import co.galtefen.alsma.data.model.form.style.IStyle
import co.galtefen.alsma.data.model.form.style.IconWithoutTitle
import co.galtefen.alsma.data.model.form.style.ImageQualityStyle
import co.galtefen.alsma.data.model.form.style.LabelIsInvisibleStyle
import co.galtefen.alsma.data.model.form.style.LabelMarginStyle
import co.galtefen.alsma.data.model.form.style.LabelPaddingStyle
import co.galtefen.alsma.data.model.form.style.LeaveNetworkStyle
import co.galtefen.alsma.data.model.form.style.ListItemOpenStyle
import co.galtefen.alsma.data.model.form.style.MaxLinesStyle
import co.galtefen.alsma.data.model.form.style.ModalGalleryStyle
import co.galtefen.alsma.data.model.form.style.NavigationStyle
import co.galtefen.alsma.data.model.form.style.NeedAuth
import co.galtefen.alsma.data.model.form.style.NetParamMonospaceFontStyle
import co.galtefen.alsma.data.model.form.style.OnClickLinkStyle
import co.galtefen.alsma.data.model.form.style.PersonToContext
import co.galtefen.alsma.data.model.form.style.PivotalPointStyle
import co.galtefen.alsma.data.model.form.style.PopupWarning
import co.galtefen.alsma.data.model.form.style.PrefixStyle
import co.galtefen.alsma.data.model.form.style.PreloadDataStyle
import co.galtefen.alsma.data.model.form.style.QRButtonStyle
import co.galtefen.alsma.data.model.form.style.RefreshStyle
import co.galtefen.alsma.data.model.form.style.ReloadStyle
import co.galtefen.alsma.data.model.form.style.SloganTextColorStyle
import co.galtefen.alsma.data.model.form.style.SocialNetworkStyle
import co.galtefen.alsma.data.model.form.style.StickyMenuStyle
import co.galtefen.alsma.data.model.form.style.TimeFormatStyle
import co.galtefen.alsma.data.model.form.style.TitleStyle
import co.galtefen.alsma.data.model.form.style.ToSideMenu
import co.galtefen.alsma.data.model.form.style.TopFilter
import co.galtefen.alsma.data.model.form.style.UnreadColorStyle
import co.galtefen.alsma.data.model.form.style.VProportionStyle
import co.galtefen.alsma.data.model.form.style.WithQrSearchStyle
import co.galtefen.alsma.data.model.form.style.action.button.ActionButtonBgColor
import co.galtefen.alsma.data.model.form.style.action.button.ActionButtonBorderColor
import co.galtefen.alsma.data.model.form.style.action.button.ActionButtonBrick
import co.galtefen.alsma.data.model.form.style.action.button.ActionButtonFontColor
import co.galtefen.alsma.data.model.form.style.action.button.ActionButtonOnlyDotStyle
import co.galtefen.alsma.data.model.form.style.action.button.ActionButtonRoundCornerStyle
import co.galtefen.alsma.data.model.form.style.action.button.ActionButtonSelectedBgColor
import co.galtefen.alsma.data.model.form.style.action.button.ActionButtonWidth
import co.galtefen.alsma.data.model.form.style.ad.AdTitleColor
import co.galtefen.alsma.data.model.form.style.ad.BackgroundColor
import co.galtefen.alsma.data.model.form.style.ad.BackgroundRepeat
import co.galtefen.alsma.data.model.form.style.ad.BackgroundSize
import co.galtefen.alsma.data.model.form.style.ad.BorderColor
import co.galtefen.alsma.data.model.form.style.ad.BorderSize
import co.galtefen.alsma.data.model.form.style.ad.FillBg
import co.galtefen.alsma.data.model.form.style.ad.FontStyle
import co.galtefen.alsma.data.model.form.style.ad.FontWeight
import co.galtefen.alsma.data.model.form.style.ad.FullWidthStyle
import co.galtefen.alsma.data.model.form.style.ad.GridColumnsStyle
import co.galtefen.alsma.data.model.form.style.ad.HeaderTopStyle
import co.galtefen.alsma.data.model.form.style.ad.ItemsPerSpace
import co.galtefen.alsma.data.model.form.style.ad.LineColor
import co.galtefen.alsma.data.model.form.style.ad.LineSize
import co.galtefen.alsma.data.model.form.style.ad.ListBackgroundColor
import co.galtefen.alsma.data.model.form.style.ad.ListSeparatorColor
import co.galtefen.alsma.data.model.form.style.ad.NoShadowStyle
import co.galtefen.alsma.data.model.form.style.ad.NoSpace
import co.galtefen.alsma.data.model.form.style.ad.RoundCorners
import co.galtefen.alsma.data.model.form.style.ad.Sandwich
import co.galtefen.alsma.data.model.form.style.ad.SpaceNormalBGColor
import co.galtefen.alsma.data.model.form.style.ad.TextAlign
import co.galtefen.alsma.data.model.form.style.ad.TextDecoration
import co.galtefen.alsma.data.model.form.style.ad.TitleFontSize
import co.galtefen.alsma.data.model.form.style.ad.ZIndexStyle
import co.galtefen.alsma.data.model.form.style.ad.bottom_bar.BottomBarHeightStyle
import co.galtefen.alsma.data.model.form.style.ad.button.BtnBgColor
import co.galtefen.alsma.data.model.form.style.ad.button.BtnBorderColor
import co.galtefen.alsma.data.model.form.style.ad.button.BtnBorderSize
import co.galtefen.alsma.data.model.form.style.ad.button.BtnFontDecoration
import co.galtefen.alsma.data.model.form.style.ad.button.BtnFontSize
import co.galtefen.alsma.data.model.form.style.ad.button.BtnFontStyle
import co.galtefen.alsma.data.model.form.style.ad.button.BtnFontWeight
import co.galtefen.alsma.data.model.form.style.ad.button.BtnTextColor
import co.galtefen.alsma.data.model.form.style.ad.carousel.ActiveNavigationColor
import co.galtefen.alsma.data.model.form.style.ad.carousel.IndicatorBackgroundColor
import co.galtefen.alsma.data.model.form.style.ad.carousel.IndicatorDividerColor
import co.galtefen.alsma.data.model.form.style.ad.carousel.NavigationColor
import co.galtefen.alsma.data.model.form.style.ad.carousel.NavigationDotsStyle
import co.galtefen.alsma.data.model.form.style.ad.carousel.NoBarStyle
import co.galtefen.alsma.data.model.form.style.ad.top_bar.BgColor
import co.galtefen.alsma.data.model.form.style.ad.top_bar.NoTopBarAndTitle
import co.galtefen.alsma.data.model.form.style.ad.top_bar.NoTopBarStyle
import co.galtefen.alsma.data.model.form.style.ad.top_bar.TopBarBorderColor
import co.galtefen.alsma.data.model.form.style.ad.top_bar.TopBarBorderSize
import co.galtefen.alsma.data.model.form.style.elements.HideElement
import co.galtefen.alsma.data.model.form.style.general.BorderDecoration
import co.galtefen.alsma.data.model.form.style.general.ContainerBorderStyle
import co.galtefen.alsma.data.model.form.style.general.ContentBorderStyle
import co.galtefen.alsma.data.model.form.style.general.FieldPositionStyle
import co.galtefen.alsma.data.model.form.style.general.ForcedEditableStyle
import co.galtefen.alsma.data.model.form.style.general.GrayedStyle
import co.galtefen.alsma.data.model.form.style.general.HAlignStyle
import co.galtefen.alsma.data.model.form.style.general.LabelBorderStyle
import co.galtefen.alsma.data.model.form.style.general.LeftLabelStyle
import co.galtefen.alsma.data.model.form.style.general.NoLabelStyle
import co.galtefen.alsma.data.model.form.style.general.NonClickableStyle
import co.galtefen.alsma.data.model.form.style.general.ShowTitleStyle
import co.galtefen.alsma.data.model.form.style.general.SurveyStyle
import co.galtefen.alsma.data.model.form.style.general.VAlignStyle
import co.galtefen.alsma.data.model.form.style.general.WithoutContext
import co.galtefen.alsma.data.model.form.style.image.BackgroundImageStyle
import co.galtefen.alsma.data.model.form.style.image.ImageFillStyle
import co.galtefen.alsma.data.model.form.style.image.ImageFitStyle
import co.galtefen.alsma.data.model.form.style.image.ImgContainStyle
import co.galtefen.alsma.data.model.form.style.image.PicUploadIconStyle
import co.galtefen.alsma.data.model.form.style.image.PicUploadTextMaxSizeStyle
import co.galtefen.alsma.data.model.form.style.image.PicUploadTextStyle
import co.galtefen.alsma.data.model.form.style.image.PicUploadTextSupportedExtensionsStyle
import co.galtefen.alsma.data.model.form.style.image.UploadPicStyle
import co.galtefen.alsma.data.model.form.style.list.HorizontalListStyle
import co.galtefen.alsma.data.model.form.style.list.HorizontallyDullScroll
import co.galtefen.alsma.data.model.form.style.radio.AutoDropdown
import co.galtefen.alsma.data.model.form.style.radio.RadioButtonHeightStyle
import co.galtefen.alsma.data.model.form.style.radio.RadioButtonsActiveColorStyle
import co.galtefen.alsma.data.model.form.style.radio.RadioButtonsActiveFillStyle
import co.galtefen.alsma.data.model.form.style.radio.RadioButtonsBrickStyle
import co.galtefen.alsma.data.model.form.style.radio.RadioButtonsDisabledFadeStyle
import co.galtefen.alsma.data.model.form.style.radio.RadioButtonsFillStyle
import co.galtefen.alsma.data.model.form.style.ratings.OnlyLink
import co.galtefen.alsma.data.model.form.style.sideMenu.SideMenuArrowColorStyle
import co.galtefen.alsma.data.model.form.style.sideMenu.SideMenuDivider
import co.galtefen.alsma.data.model.form.style.sideMenu.SideMenuSeparatorColorStyle
import co.galtefen.alsma.data.model.form.style.stream.StreamIdStyle
import co.galtefen.alsma.data.model.form.style.stream.StreamTypeStyle
import co.galtefen.alsma.data.model.form.style.stream.StreamWidgetBgColor
import co.galtefen.alsma.data.model.form.style.stream.StreamWidgetBubbleColor
import co.galtefen.alsma.data.model.form.style.text.CaseStyle
import co.galtefen.alsma.data.model.form.style.text.FontSize
import co.galtefen.alsma.data.model.form.style.text.FormTitleStyle
import co.galtefen.alsma.data.model.form.style.text.HintResourceStyle
import co.galtefen.alsma.data.model.form.style.text.RichTextStyle
import co.galtefen.alsma.data.model.form.style.text.TextColorStyle
import co.galtefen.alsma.data.model.form.style.text.TextSizeStyle
import co.galtefen.alsma.data.model.form.style.wow.StringToQrStyle

/**
 * Holds no mutable state, only the one map below. As a Kotlin object it is created once, on first
 * access, and JVM class initialization makes that creation happen only once even when several
 * threads reach it at the same time.
 */
object StylesMap {
    /**
     * Built with mapOf, which gives a read-only map that keeps insertion order. When a key
     * repeats, the later pair wins: "top_bar_border_color" first maps to LineColor and later to
     * TopBarBorderColor, so lookups return TopBarBorderColor, and "top_bar_border_size" likewise
     * returns TopBarBorderSize. Several keys can share one class, such as "color" and "text_color"
     * both mapping to TextColorStyle, so the reverse lookup is not unique. The NoTopBarAndTitle
     * entry takes its key from that class's NAME constant, so editing that constant changes this
     * key too. The values are Class objects, not instances.
     */
    val styles: Map<String, Class<out IStyle>> = mapOf(
        "font_size"                                 to FontSize::class.java,
        "link_only"                                 to OnlyLink::class.java,
        "no_label"                                  to NoLabelStyle::class.java,
        "survey"                                    to SurveyStyle::class.java,
        "forced_editable"                           to ForcedEditableStyle::class.java,
        "show_title"                                to ShowTitleStyle::class.java,
        "form_bg_picture"                           to BackgroundImageStyle::class.java,
        "color"                                     to TextColorStyle::class.java,
        "form_title"                                to FormTitleStyle::class.java,
        "field_position"                            to FieldPositionStyle::class.java,
        "pic_upload"                                to UploadPicStyle::class.java,
        "grayed"                                    to GrayedStyle::class.java,
        "pic_upload_text"                           to PicUploadTextStyle::class.java,
        "pic_upload_supported_extension_text"       to PicUploadTextSupportedExtensionsStyle::class.java,
        "pic_upload_max_size_text"                  to PicUploadTextMaxSizeStyle::class.java,
        "pic_upload_icon"                           to PicUploadIconStyle::class.java,
        "bg_color"                                  to BackgroundColor::class.java,
        "bg_repeat"                                 to BackgroundRepeat::class.java,
        "bg_size"                                   to BackgroundSize::class.java,
        "border_color"                              to BorderColor::class.java,
        "border_size"                               to BorderSize::class.java,
        "line_color"                                to LineColor::class.java,
        "top_bar_border_color"                      to LineColor::class.java,
        "line_size"                                 to LineSize::class.java,
        "top_bar_border_size"                       to LineSize::class.java,
        "without_context"                           to WithoutContext::class.java,
        "do_not_pass_context"                       to WithoutContext::class.java,
        "need_auth"                                 to NeedAuth::class.java,
        "title"                                     to TitleStyle::class.java,
        "countdown"                                 to CountdownTimerStyle::class.java,
        "countdown_text"                            to CountdownTimerTextStyle::class.java,
        "slogan_color"                              to SloganTextColorStyle::class.java,
        "leave_network"                             to LeaveNetworkStyle::class.java,
        "hide_search"                               to HideSearchStyle::class.java,
        "sticky_menu_item"                          to StickyMenuStyle::class.java,
        "top_bar_border_color"                      to TopBarBorderColor::class.java,
        "top_bar_border_size"                       to TopBarBorderSize::class.java,
        "font_weight"                               to FontWeight::class.java,
        "font_style"                                to FontStyle::class.java,
        "text_decoration"                           to TextDecoration::class.java,
        "top_bar_bg_color"                          to BgColor::class.java,
        "no_space_bg"                               to NoSpace::class.java,
        "btn_bg_color"                              to BtnBgColor::class.java,
        "btn_border_color"                          to BtnBorderColor::class.java,
        "btn_border_size"                           to BtnBorderSize::class.java,
        "btn_text_color"                            to BtnTextColor::class.java,
        "btn_font_size"                             to BtnFontSize::class.java,
        "btn_font_style"                            to BtnFontStyle::class.java,
        "btn_font_weight"                           to BtnFontWeight::class.java,
        "btn_font_decoration"                       to BtnFontDecoration::class.java,
        "list_bg_color"                             to ListBackgroundColor::class.java,
        "list_separator_color"                      to ListSeparatorColor::class.java,
        "title_font_size"                           to TitleFontSize::class.java,
        "title_color"                               to AdTitleColor::class.java,
        "text_align"                                to TextAlign::class.java,
        "sandwich"                                  to Sandwich::class.java,
        "space_round_corners"                       to RoundCorners::class.java,
        "navigation_dots"                           to NavigationDotsStyle::class.java,
        "no_bar"                                    to NoBarStyle::class.java,
        "active_navigation_color"                   to ActiveNavigationColor::class.java,
        "bar_color"                                 to IndicatorBackgroundColor::class.java,
        "bar_border_color"                          to IndicatorDividerColor::class.java,
        "navigation_color"                          to NavigationColor::class.java,
        "no_shadow"                                 to NoShadowStyle::class.java,
        "full_width"                                to FullWidthStyle::class.java,
        "header_top"                                to HeaderTopStyle::class.java,
        "items_per_space"                           to ItemsPerSpace::class.java,
        "fill_bg"                                   to FillBg::class.java,
        "to_sidemenu"                               to ToSideMenu::class.java,
        "images_thumbnail_hd"                       to ImageQualityStyle::class.java,
        "person_to_context"                         to PersonToContext::class.java,
        "social_network"                            to SocialNetworkStyle::class.java,
        "close_after_submit"                        to CloseAfterSubmitStyle::class.java,
        "popup_warning"                             to PopupWarning::class.java,
        "badge"                                     to BadgeStyle::class.java,
        "refresh"                                   to RefreshStyle::class.java,
        "list_item_open"                            to ListItemOpenStyle::class.java,
        "unread_color"                              to UnreadColorStyle::class.java,
        "stream_id"                                 to StreamIdStyle::class.java,
        "stream_widget_streamtype"                  to StreamTypeStyle::class.java,
        "stream_widget_bgcolor"                     to StreamWidgetBgColor::class.java,
        "stream_widget_bubblecolor"                 to StreamWidgetBubbleColor::class.java,
        "no_top_bar"                                to NoTopBarStyle::class.java,
        "non_clicable"                              to NonClickableStyle::class.java,
        "grid_view_tile_default_width"              to DefaultColumnCountStyle::class.java,
        "grid_view_tile_default_height"             to DefaultRowCountStyle::class.java,
        "h_proportion"                              to HProportionStyle::class.java,
        "v_proportion"                              to VProportionStyle::class.java,
        "click_to_select"                           to ClickToSelectStyle::class.java,
        "left_label"                                to LeftLabelStyle::class.java,
        "hint_text"                                 to HintResourceStyle::class.java,
        NoTopBarAndTitle.NAME                       to NoTopBarAndTitle::class.java,
        "navigation"                                to NavigationStyle::class.java,
        "cache_data"                                to CacheStyle::class.java,
        "search_with_qr"                            to WithQrSearchStyle::class.java,
        "string_to_qrcode"                          to StringToQrStyle::class.java,
        "bottom_bar_height"                         to BottomBarHeightStyle::class.java,
        "directly_download"                         to DirectlyDownload::class.java,
        "z_index"                                   to ZIndexStyle::class.java,
        "space_normal_bg_color"                     to SpaceNormalBGColor::class.java,
        "grid_columns"                              to GridColumnsStyle::class.java,
        "enable_zoom"                               to EnableZoomStyle::class.java,
        "pivotal_point"                             to PivotalPointStyle::class.java,
        "rich_text"                                 to RichTextStyle::class.java,
        "hide_this_item"                            to HideThisItemStyle::class.java,
        "big_qr_code_button"                        to BigQrButtonStyle::class.java,
        "data_source"                               to DiagramDataSourceStyle::class.java,
        "data_value_color"                          to DataValueColor::class.java,
        "chart_type"                                to ChartTypeStyle::class.java,
        "filter_source"                             to FilterSourceStyle::class.java,
        "auto-dropdown"                             to AutoDropdown::class.java,
        "label_is_invisible"                        to LabelIsInvisibleStyle::class.java,
        "group_fields_to_screen"                    to GroupFieldsToScreen::class.java,
        "radiobuttons_fill"                         to RadioButtonsFillStyle::class.java,
        "radiobuttons_active_fill"                  to RadioButtonsActiveFillStyle::class.java,
        "radiobuttons_disabled_fade"                to RadioButtonsDisabledFadeStyle::class.java,
        "radiobuttons_active_color"                 to RadioButtonsActiveColorStyle::class.java,
        "radiobuttons_brick"                        to RadioButtonsBrickStyle::class.java,
        "radiobuttons_height"                       to RadioButtonHeightStyle::class.java,
        "actionbuttons_brick"                       to ActionButtonBrick::class.java,
        "actionbuttons_backgroundcolor"             to ActionButtonBgColor::class.java,
        "actionbuttons_fontcolor"                   to ActionButtonFontColor::class.java,
        "actionbuttons_bordercolor"                 to ActionButtonBorderColor::class.java,
        "actionbuttons_selectedcolor"               to ActionButtonSelectedBgColor::class.java,
        "actionbutton_width"                        to ActionButtonWidth::class.java,
        "icon_without_title"                        to IconWithoutTitle::class.java,
        "data_format"                               to DataFormatStyle::class.java,
        "net_param_monospace_font"                  to NetParamMonospaceFontStyle::class.java,
        "default_preset"                            to DefaultPresetStyle::class.java,
        "data_value_order"                          to DataValueOrderStyle::class.java,
        "time_format"                               to TimeFormatStyle::class.java,
        "all_data_total"                            to AllDataTotalStyle::class.java,
        "chart_color_range"                         to ChartColorRangeStyle::class.java,
        "reload"                                    to ReloadStyle::class.java,
        "hide_title"                                to HideTitle::class.java,
        "modal_gallery"                             to ModalGalleryStyle::class.java,
        "filters_top"                               to TopFilter::class.java,
        "qr_button"                                 to QRButtonStyle::class.java,
        "actionbuttons_only_dot"                    to ActionButtonOnlyDotStyle::class.java,
        "h_align"                                   to HAlignStyle::class.java,
        "v_align"                                   to VAlignStyle::class.java,
        "container_padding"                         to ContainerPaddingStyle::class.java,
        "content_padding"                           to ContentPaddingStyle::class.java,
        "label_padding"                             to LabelPaddingStyle::class.java,
        "container_margin"                          to ContainerMarginStyle::class.java,
        "content_margin"                            to ContentMarginStyle::class.java,
        "label_margin"                              to LabelMarginStyle::class.java,
        "grid_item_margin"                          to GridItemMargin::class.java,
        "text_size"                                 to TextSizeStyle::class.java,
        "explore_data_to_text"                      to ExploreDataToText::class.java,
        "img_contain"                               to ImgContainStyle::class.java,
        "text_color"                                to TextColorStyle::class.java,
        "font_case"                                 to CaseStyle::class.java,
        "br_border"                                 to BorderDecoration::class.java,
        "side_menu_separator_color"                 to SideMenuSeparatorColorStyle::class.java,
        "parent_menu_item_arrow_color"              to SideMenuArrowColorStyle::class.java,
        "horizontally"                              to HorizontalListStyle::class.java,
        "horizontally_dullscroll"                   to HorizontallyDullScroll::class.java,
        "preload"                                   to PreloadDataStyle::class.java,
        "onclick_link"                              to OnClickLinkStyle::class.java,
        "contentcropping_bottom_fade"               to ContentCroppingBottomFadeStyle::class.java,
        "img_aspect_fit"                            to ImageFitStyle::class.java,
        "img_aspect_fill"                           to ImageFillStyle::class.java,
        "child_menu_inlist"                         to ChildMenuInListStyle::class.java,
        "label_border"                              to LabelBorderStyle::class.java,
        "container_border"                          to ContainerBorderStyle::class.java,
        "content_border"                            to ContentBorderStyle::class.java,
        "side_menu_divider"                         to SideMenuDivider::class.java,
        "content_prefix"                            to PrefixStyle.ContentPrefixStyle::class.java,
        "label_prefix"                              to PrefixStyle.LabelPrefixStyle::class.java,
        "line_clamp"                                to MaxLinesStyle::class.java,
        "actionbutton_round_corner"                 to ActionButtonRoundCornerStyle::class.java,
        "hide_element"                              to HideElement::class.java,
    )
}
