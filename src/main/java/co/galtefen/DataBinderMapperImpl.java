/*
 * Resolves Android layout resources to data binding classes for the 222 binding layouts listed
 * here. getDataBinder turns an R.layout id into a dense internal id through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view carries a tag, and passes the id to one of
 * five helper methods, each covering a block of fifty ids. The helper compares the tag with the
 * exact string expected for that layout and constructs the matching binding class. getLayoutId
 * runs the reverse path, from a tag string to an R.layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns a binding property id into its name through InnerBrLookup. All tables
 * are static, filled once by static initializers and only read afterwards.
 */
package co.galtefen;

import android.util.SparseArray;
import android.util.SparseIntArray;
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
import co.galtefen.databinding.FragmentCallAudioPrivateBindingImpl;
import co.galtefen.databinding.FragmentCallBindingImpl;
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

/**
 * Data binding mapper. Holds the integer constants that identify each layout resource,
 * plus the lookup table that maps layout IDs to those constants.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats any value not above 0 as an unknown layout; no constant is 0, so 0 can
   * never name a real layout. The ids follow the layout names in character order. A layout added
   * between two existing names therefore shifts every later number, and the literal case labels in
   * the helper methods below must shift with them.
   */
  private static final int LAYOUT_ACTIONSHEETMULTIPLESELECT = 1;

  /**
   * The helpers' case labels are plain numbers, not these constants, so changing a value here
   * without editing the matching case label sends the layout to a case that builds a different
   * binding class or to no case at all.
   */
  private static final int LAYOUT_ACTIONSHEETSAVECANCELVIEWTYPE = 2;

  private static final int LAYOUT_ACTIONSHEETSINGLESELECT = 3;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 4;

  private static final int LAYOUT_ACTIVITYMEDIA = 5;

  private static final int LAYOUT_ACTIVITYNEWQRSCANNER = 6;

  private static final int LAYOUT_ACTIVITYQRSCANNER = 7;

  /**
   * autocomplete_list_item sorts after every activity_ and action_ name because its first letter
   * after 'a' is 'u', and numbering goes purely by spelling.
   */
  private static final int LAYOUT_AUTOCOMPLETELISTITEM = 8;

  /**
   * call_fragment_new sorts under 'c' ahead of every chat_ name ('a' then 'l' beats 'h'), so it
   * gets 9 although other call layouts are numbered in the fragment_ range from 49 to 53.
   */
  private static final int LAYOUT_CALLFRAGMENTNEW = 9;

  private static final int LAYOUT_CHATBLOCKCONTACTS = 10;

  private static final int LAYOUT_CHATBOTTOMLIFTVIEW = 11;

  private static final int LAYOUT_CHATGROUPSLAYOUT = 12;

  private static final int LAYOUT_CHATGROUPSNEWREQUESTSLAYOUT = 13;

  private static final int LAYOUT_CHATLAYOUT = 14;

  private static final int LAYOUT_CHATTOOLBAR = 15;

  /**
   * chat_toolbar_title_view_layout comes right after chat_toolbar, because a name that is a prefix
   * of a longer name sorts first.
   */
  private static final int LAYOUT_CHATTOOLBARTITLEVIEWLAYOUT = 16;

  private static final int LAYOUT_CHATTOPLIFTVIEW = 17;

  private static final int LAYOUT_CHATUSERNEWREQUESTLAYOUT = 18;

  private static final int LAYOUT_COUNTDOWNVIEWLAYOUTMANAGER = 19;

  private static final int LAYOUT_DAYAGENDAFRAGMENTLAYOUTSTANDALONE = 20;

  private static final int LAYOUT_DIALOGAUTOCOMPLETEFILTERS = 21;

  private static final int LAYOUT_DIALOGCHATLIFTTUTORIAL = 22;

  private static final int LAYOUT_DIALOGCHATMENTION = 23;

  private static final int LAYOUT_DIALOGCHECKOUT = 24;

  private static final int LAYOUT_DIALOGDELETEMESSAGEALERT = 25;

  private static final int LAYOUT_DIALOGFRAGMENTMERIDIANPUSH = 26;

  private static final int LAYOUT_DIALOGSELECTCALENDARACTIVITY = 27;

  private static final int LAYOUT_DIALOGSELECTDATALANGUAGE = 28;

  private static final int LAYOUT_DIALOGTOOLBAROVERFLOW = 29;

  /**
   * dlg_income_call sorts after every dialog_ name because 'l' follows 'i' in the second letter;
   * placement depends only on spelling, not on what the layout is for.
   */
  private static final int LAYOUT_DLGINCOMECALL = 30;

  private static final int LAYOUT_FORMGROUPITEM = 31;

  /**
   * form_item_group_item sits between form_group_item and the form_view_ names because "g" < "i" <
   * "v" at the sixth character.
   */
  private static final int LAYOUT_FORMITEMGROUPITEM = 32;

  private static final int LAYOUT_FORMVIEWCALENDARACTIVITYBUTTON = 33;

  private static final int LAYOUT_FORMVIEWCHATACTIVITY = 34;

  private static final int LAYOUT_FORMVIEWHTMLCONTENT = 35;

  private static final int LAYOUT_FORMVIEWLISTITEM = 36;

  private static final int LAYOUT_FORMVIEWLISTITEMEDITABLE = 37;

  private static final int LAYOUT_FORMVIEWLISTTYPE = 38;

  private static final int LAYOUT_FORMVIEWPERSONHEADER = 39;

  private static final int LAYOUT_FORMVIEWRADIOCONTROL = 40;

  private static final int LAYOUT_FORMVIEWRATINGEDIT = 41;

  /**
   * form_view_ratings_display follows form_view_rating_edit since, after the shared "rating", '_'
   * (95) sorts before 's' (115).
   */
  private static final int LAYOUT_FORMVIEWRATINGSDISPLAY = 42;

  private static final int LAYOUT_FORMVIEWSTATICTEXT = 43;

  private static final int LAYOUT_FORMVIEWTEXT = 44;

  private static final int LAYOUT_FORMVIEWTIMEFRAME = 45;

  private static final int LAYOUT_FORMVIEWTOGGLE = 46;

  private static final int LAYOUT_FRAGMENTBIGCOMPOSER = 47;

  private static final int LAYOUT_FRAGMENTBIGCOMPOSERSEARCHEMOJI = 48;

  /**
   * fragment_call precedes fragment_call_audio_group because the shorter name that is a prefix of
   * the longer one sorts first; (49 - 1) / 50 = 0 puts it in the first helper.
   */
  private static final int LAYOUT_FRAGMENTCALL = 49;

  /**
   * Last id of the first block: (50 - 1) / 50 = 0, so getDataBinder sends it to
   * internalGetViewDataBinding0. Without the subtraction of one, 50 / 50 = 1 would route it to the
   * second helper, which has no case 50 and would return null.
   */
  private static final int LAYOUT_FRAGMENTCALLAUDIOGROUP = 50;

  /**
   * First id of the second block: (51 - 1) / 50 = 1, selecting internalGetViewDataBinding1, even
   * though its near relative fragment_call_audio_group at 50 is handled by the first helper.
   */
  private static final int LAYOUT_FRAGMENTCALLAUDIOPRIVATE = 51;

  private static final int LAYOUT_FRAGMENTCALLVIDEOGROUP = 52;

  private static final int LAYOUT_FRAGMENTCALLVIDEOPRIVATE = 53;

  private static final int LAYOUT_FRAGMENTCONFIRMSIGNUP = 54;

  /**
   * fragment_container_chat follows fragment_confirm_sign_up because "conf" and "cont" differ at
   * 'f' (102) versus 't' (116).
   */
  private static final int LAYOUT_FRAGMENTCONTAINERCHAT = 55;

  private static final int LAYOUT_FRAGMENTLOGIN = 56;

  private static final int LAYOUT_FRAGMENTMERIDIANMAPCONTAINER = 57;

  private static final int LAYOUT_FRAGMENTPASSWORD = 58;

  private static final int LAYOUT_FRAGMENTSHOPPINGCART = 59;

  private static final int LAYOUT_FRAGMENTSIGNUP = 60;

  private static final int LAYOUT_FRAGMENTTABLEFORM = 61;

  private static final int LAYOUT_FRAGMENTTERMSANDCONDS = 62;

  private static final int LAYOUT_FRAGMENTTERMSCLOSE = 63;

  private static final int LAYOUT_FRAGMENTTERMSOPEN = 64;

  private static final int LAYOUT_FRAGMENTTERMSOPENPASS = 65;

  private static final int LAYOUT_FRAGMENTTOPMENU = 66;

  private static final int LAYOUT_FRAGMENTWALLET = 67;

  private static final int LAYOUT_FRAGMENTYEARS = 68;

  private static final int LAYOUT_GRANDTOTALBAR = 69;

  private static final int LAYOUT_GROUPACTIONBUTTON = 70;

  private static final int LAYOUT_GROUPTEXTFIELD = 71;

  private static final int LAYOUT_ITEMACTIONSSHEETMULTIPLESELECT = 72;

  private static final int LAYOUT_ITEMACTIONSSHEETSINGLESELECT = 73;

  private static final int LAYOUT_ITEMADHTMLCONTENT = 74;

  private static final int LAYOUT_ITEMADSPACEDISCUSSIONBOARDWIDGET = 75;

  private static final int LAYOUT_ITEMADSTRUCTUREDLIST = 76;

  /**
   * item_ad_structured_table precedes item_add_components_button because the character after
   * "item_ad" decides, and '_' (95) sorts before 'd' (100).
   */
  private static final int LAYOUT_ITEMADSTRUCTUREDTABLE = 77;

  private static final int LAYOUT_ITEMADDCOMPONENTSBUTTON = 78;

  private static final int LAYOUT_ITEMAGENDAEVENTDETAILS = 79;

  private static final int LAYOUT_ITEMAGENDAGOINGACTION = 80;

  private static final int LAYOUT_ITEMAGENDAROOT = 81;

  private static final int LAYOUT_ITEMAGENDASCROLLINGCONTAINER = 82;

  private static final int LAYOUT_ITEMAGENDATHREADDESCRIPTION = 83;

  private static final int LAYOUT_ITEMAGENDATHREADTAB = 84;

  private static final int LAYOUT_ITEMBIGCOMPOSERCOLORPICKER = 85;

  private static final int LAYOUT_ITEMBIGCOMPOSEREMOJI = 86;

  private static final int LAYOUT_ITEMBIGCOMPOSEREMOJIGROUPTITLE = 87;

  private static final int LAYOUT_ITEMBIGCOMPOSERTEXTSTYLES = 88;

  private static final int LAYOUT_ITEMBOTTOMMENU = 89;

  private static final int LAYOUT_ITEMBRANDLIST = 90;

  private static final int LAYOUT_ITEMCALENDARACTIONOVERFLOWITEM = 91;

  private static final int LAYOUT_ITEMCALLPARTICIPANT = 92;

  private static final int LAYOUT_ITEMCAROUSEL = 93;

  private static final int LAYOUT_ITEMCAROUSELDEFAULTINDICATOR = 94;

  private static final int LAYOUT_ITEMCAROUSELDOTSINDICATOR = 95;

  private static final int LAYOUT_ITEMCAROUSELIMAGEITEM = 96;

  private static final int LAYOUT_ITEMCAROUSELTEXTITEM = 97;

  private static final int LAYOUT_ITEMCHATATTACHMENT = 98;

  private static final int LAYOUT_ITEMCHATFILTERNETWORKALL = 99;

  /**
   * Last id handled by internalGetViewDataBinding1: (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMCHATFILTERNETWORKSPECIFIC = 100;

  /**
   * (101 - 1) / 50 = 2, so ids from here through 150 go to internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMCHATMENTION = 101;

  /**
   * item_chat_message_context_menu follows item_chat_mention because "men" then 'n' (110) comes
   * before 's' (115).
   */
  private static final int LAYOUT_ITEMCHATMESSAGECONTEXTMENU = 102;

  private static final int LAYOUT_ITEMCOMPONENT = 103;

  private static final int LAYOUT_ITEMCOMPONENTPAYMENTSCHEME = 104;

  private static final int LAYOUT_ITEMDATALANGUAGE = 105;

  private static final int LAYOUT_ITEMDIAGRAMITEMLAYOUT = 106;

  private static final int LAYOUT_ITEMDISCUSSIONBOARDFLATFEEDCHILD = 107;

  private static final int LAYOUT_ITEMDISCUSSIONBOARDFLATFEEDCHILDVIDEO = 108;

  private static final int LAYOUT_ITEMDISCUSSIONBOARDFLATFEEDROOT = 109;

  private static final int LAYOUT_ITEMDISCUSSIONBOARDFLATFEEDROOTVIDEO = 110;

  private static final int LAYOUT_ITEMDISCUSSIONBOARDFOCUSED = 111;

  private static final int LAYOUT_ITEMDISCUSSIONBOARDFOCUSEDROOT = 112;

  private static final int LAYOUT_ITEMDISCUSSIONBOARDSTRUCTURED = 113;

  private static final int LAYOUT_ITEMDISCUSSIONBOARDSTRUCTUREDROOT = 114;

  private static final int LAYOUT_ITEMDISCUSSIONBOARDSTRUCTUREDROOTVIDEO = 115;

  private static final int LAYOUT_ITEMDISCUSSIONBOARDSTRUCTUREDVIDEO = 116;

  private static final int LAYOUT_ITEMDROPDOWNMENU = 117;

  private static final int LAYOUT_ITEMEMPTYSTATE = 118;

  private static final int LAYOUT_ITEMENDLESSDEFAULTMORE = 119;

  private static final int LAYOUT_ITEMENDLESSFIELDERRORMORE = 120;

  private static final int LAYOUT_ITEMFILELIST = 121;

  /**
   * item_filter and its item_filter_ variants at 123 to 126 come before item_filters_filter at
   * 127, because '_' (95) sorts before 's' (115).
   */
  private static final int LAYOUT_ITEMFILTER = 122;

  private static final int LAYOUT_ITEMFILTERCONTAINER = 123;

  private static final int LAYOUT_ITEMFILTERDATERANGE = 124;

  private static final int LAYOUT_ITEMFILTERLIST = 125;

  private static final int LAYOUT_ITEMFILTERMARKETPLACE = 126;

  private static final int LAYOUT_ITEMFILTERSFILTER = 127;

  private static final int LAYOUT_ITEMFILTERSLISTITEM = 128;

  /**
   * item_focused_chat_attachment lands after the item_filter and item_filters names because "fo"
   * sorts after "fi", far from item_chat_attachment at 98.
   */
  private static final int LAYOUT_ITEMFOCUSEDCHATATTACHMENT = 129;

  private static final int LAYOUT_ITEMGRANDSUBTOTALS = 130;

  private static final int LAYOUT_ITEMGROUPVIDEOCALLERVIEW = 131;

  private static final int LAYOUT_ITEMHIERARCHYVIEWHOLDER = 132;

  private static final int LAYOUT_ITEMICONICSELECTION = 133;

  private static final int LAYOUT_ITEMIMAGEADIDEA = 134;

  private static final int LAYOUT_ITEMLISTAGENDACALENDARALL = 135;

  private static final int LAYOUT_ITEMLISTAGENDACALENDARDAY = 136;

  private static final int LAYOUT_ITEMLISTITEM = 137;

  private static final int LAYOUT_ITEMMEDIALIST = 138;

  private static final int LAYOUT_ITEMMEDIAVIDEOEXOPLAYER = 139;

  private static final int LAYOUT_ITEMMOSAICBANNER = 140;

  private static final int LAYOUT_ITEMMOSAICHORIZONTAL = 141;

  private static final int LAYOUT_ITEMMOSAICITEM = 142;

  private static final int LAYOUT_ITEMMOSAICLINKSITEM = 143;

  private static final int LAYOUT_ITEMMOSAICMENUOVERFLOWITEM = 144;

  private static final int LAYOUT_ITEMMOSAICSIMPLEITEM = 145;

  private static final int LAYOUT_ITEMMOSAICVERTICAL = 146;

  private static final int LAYOUT_ITEMMULTILEVELAGENDACHILD = 147;

  private static final int LAYOUT_ITEMORDER = 148;

  private static final int LAYOUT_ITEMPAGEBIGCOMPOSER = 149;

  /**
   * (150 - 1) / 50 = 2, the last id routed to internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMPAGEBIGCOMPOSERATTACMENTS = 150;

  /**
   * item_page_big_composer_smiles is split from its siblings at 149 and 150: (151 - 1) / 50 = 3,
   * so its case lives in internalGetViewDataBinding3. Block membership depends only on the number,
   * never on which layouts are related.
   */
  private static final int LAYOUT_ITEMPAGEBIGCOMPOSERSMILES = 151;

  private static final int LAYOUT_ITEMPAYMENT = 152;

  private static final int LAYOUT_ITEMPAYMENTMETHOD = 153;

  private static final int LAYOUT_ITEMPAYMENTMETHODLINE = 154;

  private static final int LAYOUT_ITEMPLACEORDERBUTTON = 155;

  private static final int LAYOUT_ITEMRADIOBRICK = 156;

  private static final int LAYOUT_ITEMSHEETCONTENTRADIOOPTION = 157;

  private static final int LAYOUT_ITEMSHEETCONTENTROADMAP = 158;

  private static final int LAYOUT_ITEMSHEETCONTENTSHIPMENTSTATUS = 159;

  private static final int LAYOUT_ITEMSHEETFEES = 160;

  private static final int LAYOUT_ITEMSHEETSELECTMOVETOSHIPPING = 161;

  private static final int LAYOUT_ITEMSIDEMENU = 162;

  private static final int LAYOUT_ITEMSIDEMENUTITLE = 163;

  private static final int LAYOUT_ITEMSPEAKER = 164;

  private static final int LAYOUT_ITEMSTRUCTUREDLIST = 165;

  private static final int LAYOUT_ITEMSTRUCTUREDTREEVIEWHOLDER = 166;

  private static final int LAYOUT_ITEMSUBCOMPONENT = 167;

  private static final int LAYOUT_ITEMTABLECONTAINER = 168;

  private static final int LAYOUT_ITEMTIMESCALEFILTERITEMLAYOUT = 169;

  private static final int LAYOUT_ITEMTIMESCALEFILTERLAYOUT = 170;

  private static final int LAYOUT_ITEMTOOLBARMENUOVERFLOW = 171;

  private static final int LAYOUT_ITEMTOPFILTERBAR = 172;

  private static final int LAYOUT_ITEMTOPFILTERITEM = 173;

  private static final int LAYOUT_ITEMTOPFILTEROVERFLOWTEXTONLY = 174;

  private static final int LAYOUT_ITEMTOPMENU = 175;

  private static final int LAYOUT_ITEMTWOLEVELSAGENDACHILD = 176;

  private static final int LAYOUT_LAYOUTACTIVITYBUTTONFORMVIEW = 177;

  private static final int LAYOUT_LAYOUTBOTTOMMENULAYOUTMANAGER = 178;

  private static final int LAYOUT_LAYOUTEMPTYMESSAGELAYOUTMESSAGE = 179;

  private static final int LAYOUT_LAYOUTFILEFORMVIEW = 180;

  private static final int LAYOUT_LAYOUTFILTERSLAYOUTMANAGER = 181;

  private static final int LAYOUT_LAYOUTFORMTOOLABRVIEW = 182;

  private static final int LAYOUT_LAYOUTIMAGETOOLBARVIEW = 183;

  private static final int LAYOUT_LAYOUTLISTLAYOUTMANAGER = 184;

  private static final int LAYOUT_LAYOUTMAPLAYOUTMANAGER = 185;

  private static final int LAYOUT_LAYOUTMERIDIANMAPLAYOUTMANAGER = 186;

  private static final int LAYOUT_LAYOUTNOEVENTS = 187;

  private static final int LAYOUT_LAYOUTNOEVENTSSMALL = 188;

  private static final int LAYOUT_LAYOUTQRCODEBUTTONFORMVIEW = 189;

  private static final int LAYOUT_LAYOUTROLLOUTFORMVIEW = 190;

  private static final int LAYOUT_LAYOUTSEARCHVIEWLAYOUTMANAGER = 191;

  private static final int LAYOUT_LAYOUTSTATUSBAR = 192;

  private static final int LAYOUT_LAYOUTTEXTTOOLBARVIEW = 193;

  private static final int LAYOUT_LAYOUTTITLETOOLBARVIEW = 194;

  /**
   * layout_toolbar_language_view precedes layout_toolbar_layout_manager because "lan" and "lay"
   * differ at 'n' (110) versus 'y' (121).
   */
  private static final int LAYOUT_LAYOUTTOOLBARLANGUAGEVIEW = 195;

  private static final int LAYOUT_LAYOUTTOOLBARLAYOUTMANAGER = 196;

  private static final int LAYOUT_LAYOUTTOPMENULAYOUTMANAGER = 197;

  private static final int LAYOUT_LAYOUTWEBVIEWMANAGER = 198;

  private static final int LAYOUT_LAYOUTZOOMABLELAYOUTMANAGER = 199;

  /**
   * (200 - 1) / 50 = 3, the last id routed to internalGetViewDataBinding3.
   */
  private static final int LAYOUT_LOCATIONFORMVIEW = 200;

  /**
   * (201 - 1) / 50 = 4; the fifth block only runs to 222, so internalGetViewDataBinding4 covers 22
   * ids rather than 50.
   */
  private static final int LAYOUT_MIXEDTYPEITEM = 201;

  private static final int LAYOUT_MONTHFRAGMENTLAYOUT = 202;

  private static final int LAYOUT_ORDERITEMSHIPPINGGROUP = 203;

  private static final int LAYOUT_PICKERFORMVIEWTEXT = 204;

  /**
   * One of two layouts whose binding class is built from an array of views. The single-view
   * getDataBinder path wraps the view in a one-element array for it, and the View[] overload
   * handles this id directly.
   */
  private static final int LAYOUT_SEARCHBARLAYOUT = 205;

  private static final int LAYOUT_SHEETCANCELAPPLYBUTTONS = 206;

  private static final int LAYOUT_SHEETCONTAINERMARKETPLACE = 207;

  private static final int LAYOUT_SHEETCONTENTLINK = 208;

  private static final int LAYOUT_SHEETCONTENTPAYMENTSCHEME = 209;

  private static final int LAYOUT_SHEETCONTENTSHIPMENT = 210;

  private static final int LAYOUT_SHEETEDITQUANTITY = 211;

  private static final int LAYOUT_SHEETFILTERS = 212;

  private static final int LAYOUT_SHEETOPTIONS = 213;

  private static final int LAYOUT_SHEETPRODUCTITEMFILTER = 214;

  private static final int LAYOUT_SHEETSELECTLAYOUT = 215;

  private static final int LAYOUT_SIDEMENU = 216;

  /**
   * The second layout built from a view array; like 205 it is served by both getDataBinder
   * overloads, and it must stay in the array overload's switch for that path to work.
   */
  private static final int LAYOUT_STREAMSEARCHBARLAYOUT = 217;

  /**
   * streams_tab follows stream_search_bar_layout because, after "stream", '_' (95) sorts before
   * 's' (115).
   */
  private static final int LAYOUT_STREAMSTAB = 218;

  private static final int LAYOUT_STUBFORMLEFTLABEL = 219;

  private static final int LAYOUT_STUBFORMTITLE = 220;

  private static final int LAYOUT_TEXTTYPEITEM = 221;

  /**
   * Highest id. 222 equals the number of layouts and the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. A layout appended after this would
   * get 223, which (223 - 1) / 50 = 4 still routes to internalGetViewDataBinding4, so it would
   * only need a new case there.
   */
  private static final int LAYOUT_VIEWMORELISTITEM = 222;

  /**
   * Keyed by R.layout resource ids, which are large and not contiguous, and valued with the dense
   * ids 1 to 222 above. SparseIntArray keeps int keys unboxed in a sorted array and finds them by
   * binary search. A key that was never put reads back as 0, which getDataBinder treats as a
   * layout that has no binding.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(222);

  static {
    // One entry per layout: the R.layout id of each binding layout to its constant above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.action_sheet_multiple_select, LAYOUT_ACTIONSHEETMULTIPLESELECT);
    // The order of these put calls does not affect lookups, because SparseIntArray keeps its keys
    // sorted itself. Each R.layout id must appear once: a second put with the same key would
    // overwrite the first and leave one layout unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.action_sheet_save_cancel_view_type, LAYOUT_ACTIONSHEETSAVECANCELVIEWTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.action_sheet_single_select, LAYOUT_ACTIONSHEETSINGLESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.activity_media, LAYOUT_ACTIVITYMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.activity_new_qr_scanner, LAYOUT_ACTIVITYNEWQRSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.activity_qr_scanner, LAYOUT_ACTIVITYQRSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.autocomplete_list_item, LAYOUT_AUTOCOMPLETELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.call_fragment_new, LAYOUT_CALLFRAGMENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.chat_block_contacts, LAYOUT_CHATBLOCKCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.chat_bottom_lift_view, LAYOUT_CHATBOTTOMLIFTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.chat_groups_layout, LAYOUT_CHATGROUPSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.chat_groups_new_requests_layout, LAYOUT_CHATGROUPSNEWREQUESTSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.chat_layout, LAYOUT_CHATLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.chat_toolbar, LAYOUT_CHATTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.chat_toolbar_title_view_layout, LAYOUT_CHATTOOLBARTITLEVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.chat_top_lift_view, LAYOUT_CHATTOPLIFTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.chat_user_new_request_layout, LAYOUT_CHATUSERNEWREQUESTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.countdown_view_layout_manager, LAYOUT_COUNTDOWNVIEWLAYOUTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.day_agenda_fragment_layout_standalone, LAYOUT_DAYAGENDAFRAGMENTLAYOUTSTANDALONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.dialog_autocomplete_filters, LAYOUT_DIALOGAUTOCOMPLETEFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.dialog_chat_lift_tutorial, LAYOUT_DIALOGCHATLIFTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.dialog_chat_mention, LAYOUT_DIALOGCHATMENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.dialog_checkout, LAYOUT_DIALOGCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.dialog_delete_message_alert, LAYOUT_DIALOGDELETEMESSAGEALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.dialog_fragment_meridian_push, LAYOUT_DIALOGFRAGMENTMERIDIANPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.dialog_select_calendar_activity, LAYOUT_DIALOGSELECTCALENDARACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.dialog_select_data_language, LAYOUT_DIALOGSELECTDATALANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.dialog_toolbar_overflow, LAYOUT_DIALOGTOOLBAROVERFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.dlg_income_call, LAYOUT_DLGINCOMECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.form_group_item, LAYOUT_FORMGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.form_item_group_item, LAYOUT_FORMITEMGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.form_view_calendar_activity_button, LAYOUT_FORMVIEWCALENDARACTIVITYBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.form_view_chat_activity, LAYOUT_FORMVIEWCHATACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.form_view_html_content, LAYOUT_FORMVIEWHTMLCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.form_view_list_item, LAYOUT_FORMVIEWLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.form_view_list_item_editable, LAYOUT_FORMVIEWLISTITEMEDITABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.form_view_list_type, LAYOUT_FORMVIEWLISTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.form_view_person_header, LAYOUT_FORMVIEWPERSONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.form_view_radio_control, LAYOUT_FORMVIEWRADIOCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.form_view_rating_edit, LAYOUT_FORMVIEWRATINGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.form_view_ratings_display, LAYOUT_FORMVIEWRATINGSDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.form_view_static_text, LAYOUT_FORMVIEWSTATICTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.form_view_text, LAYOUT_FORMVIEWTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.form_view_timeframe, LAYOUT_FORMVIEWTIMEFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.form_view_toggle, LAYOUT_FORMVIEWTOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.fragment_big_composer, LAYOUT_FRAGMENTBIGCOMPOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.fragment_big_composer_search_emoji, LAYOUT_FRAGMENTBIGCOMPOSERSEARCHEMOJI);
    // fragment_call and the four fragment_call_ layouts after it straddle the first block
    // boundary, since their constants run from 49 to 53.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.fragment_call, LAYOUT_FRAGMENTCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.fragment_call_audio_group, LAYOUT_FRAGMENTCALLAUDIOGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.fragment_call_audio_private, LAYOUT_FRAGMENTCALLAUDIOPRIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.fragment_call_video_group, LAYOUT_FRAGMENTCALLVIDEOGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.fragment_call_video_private, LAYOUT_FRAGMENTCALLVIDEOPRIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.fragment_confirm_sign_up, LAYOUT_FRAGMENTCONFIRMSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.fragment_container_chat, LAYOUT_FRAGMENTCONTAINERCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.fragment_meridian_map_container, LAYOUT_FRAGMENTMERIDIANMAPCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.fragment_password, LAYOUT_FRAGMENTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.fragment_shopping_cart, LAYOUT_FRAGMENTSHOPPINGCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.fragment_signup, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.fragment_table_form, LAYOUT_FRAGMENTTABLEFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.fragment_terms_and_conds, LAYOUT_FRAGMENTTERMSANDCONDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.fragment_terms_close, LAYOUT_FRAGMENTTERMSCLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.fragment_terms_open, LAYOUT_FRAGMENTTERMSOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.fragment_terms_open_pass, LAYOUT_FRAGMENTTERMSOPENPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.fragment_top_menu, LAYOUT_FRAGMENTTOPMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.fragment_wallet, LAYOUT_FRAGMENTWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.fragment_years, LAYOUT_FRAGMENTYEARS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.grand_total_bar, LAYOUT_GRANDTOTALBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.group_action_button, LAYOUT_GROUPACTIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.group_text_field, LAYOUT_GROUPTEXTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_actions_sheet_multiple_select, LAYOUT_ITEMACTIONSSHEETMULTIPLESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_actions_sheet_single_select, LAYOUT_ITEMACTIONSSHEETSINGLESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_ad_html_content, LAYOUT_ITEMADHTMLCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_ad_space_discussion_board_widget, LAYOUT_ITEMADSPACEDISCUSSIONBOARDWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_ad_structured_list, LAYOUT_ITEMADSTRUCTUREDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_ad_structured_table, LAYOUT_ITEMADSTRUCTUREDTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_add_components_button, LAYOUT_ITEMADDCOMPONENTSBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_agenda_event_details, LAYOUT_ITEMAGENDAEVENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_agenda_going_action, LAYOUT_ITEMAGENDAGOINGACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_agenda_root, LAYOUT_ITEMAGENDAROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_agenda_scrolling_container, LAYOUT_ITEMAGENDASCROLLINGCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_agenda_thread_description, LAYOUT_ITEMAGENDATHREADDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_agenda_thread_tab, LAYOUT_ITEMAGENDATHREADTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_big_composer_color_picker, LAYOUT_ITEMBIGCOMPOSERCOLORPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_big_composer_emoji, LAYOUT_ITEMBIGCOMPOSEREMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_big_composer_emoji_group_title, LAYOUT_ITEMBIGCOMPOSEREMOJIGROUPTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_big_composer_text_styles, LAYOUT_ITEMBIGCOMPOSERTEXTSTYLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_bottom_menu, LAYOUT_ITEMBOTTOMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_brand_list, LAYOUT_ITEMBRANDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_calendar_action_overflow_item, LAYOUT_ITEMCALENDARACTIONOVERFLOWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_call_participant, LAYOUT_ITEMCALLPARTICIPANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_carousel, LAYOUT_ITEMCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_carousel_default_indicator, LAYOUT_ITEMCAROUSELDEFAULTINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_carousel_dots_indicator, LAYOUT_ITEMCAROUSELDOTSINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_carousel_image_item, LAYOUT_ITEMCAROUSELIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_carousel_text_item, LAYOUT_ITEMCAROUSELTEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_chat_attachment, LAYOUT_ITEMCHATATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_chat_filter_network_all, LAYOUT_ITEMCHATFILTERNETWORKALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_chat_filter_network_specific, LAYOUT_ITEMCHATFILTERNETWORKSPECIFIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_chat_mention, LAYOUT_ITEMCHATMENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_chat_message_context_menu, LAYOUT_ITEMCHATMESSAGECONTEXTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_component, LAYOUT_ITEMCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_component_payment_scheme, LAYOUT_ITEMCOMPONENTPAYMENTSCHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_data_language, LAYOUT_ITEMDATALANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_diagram_item_layout, LAYOUT_ITEMDIAGRAMITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_discussion_board_flat_feed_child, LAYOUT_ITEMDISCUSSIONBOARDFLATFEEDCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_discussion_board_flat_feed_child_video, LAYOUT_ITEMDISCUSSIONBOARDFLATFEEDCHILDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_discussion_board_flat_feed_root, LAYOUT_ITEMDISCUSSIONBOARDFLATFEEDROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_discussion_board_flat_feed_root_video, LAYOUT_ITEMDISCUSSIONBOARDFLATFEEDROOTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_discussion_board_focused, LAYOUT_ITEMDISCUSSIONBOARDFOCUSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_discussion_board_focused_root, LAYOUT_ITEMDISCUSSIONBOARDFOCUSEDROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_discussion_board_structured, LAYOUT_ITEMDISCUSSIONBOARDSTRUCTURED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_discussion_board_structured_root, LAYOUT_ITEMDISCUSSIONBOARDSTRUCTUREDROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_discussion_board_structured_root_video, LAYOUT_ITEMDISCUSSIONBOARDSTRUCTUREDROOTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_discussion_board_structured_video, LAYOUT_ITEMDISCUSSIONBOARDSTRUCTUREDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_dropdown_menu, LAYOUT_ITEMDROPDOWNMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_empty_state, LAYOUT_ITEMEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_endless_default_more, LAYOUT_ITEMENDLESSDEFAULTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_endless_field_error_more, LAYOUT_ITEMENDLESSFIELDERRORMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_file_list, LAYOUT_ITEMFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_filter, LAYOUT_ITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_filter_container, LAYOUT_ITEMFILTERCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_filter_date_range, LAYOUT_ITEMFILTERDATERANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_filter_list, LAYOUT_ITEMFILTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_filter_marketplace, LAYOUT_ITEMFILTERMARKETPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_filters_filter, LAYOUT_ITEMFILTERSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_filters_list_item, LAYOUT_ITEMFILTERSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_focused_chat_attachment, LAYOUT_ITEMFOCUSEDCHATATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_grand_subtotals, LAYOUT_ITEMGRANDSUBTOTALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_group_video_caller_view, LAYOUT_ITEMGROUPVIDEOCALLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_hierarchy_view_holder, LAYOUT_ITEMHIERARCHYVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_iconic_selection, LAYOUT_ITEMICONICSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_image_ad_idea, LAYOUT_ITEMIMAGEADIDEA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_list_agenda_calendar_all, LAYOUT_ITEMLISTAGENDACALENDARALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_list_agenda_calendar_day, LAYOUT_ITEMLISTAGENDACALENDARDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_list_item, LAYOUT_ITEMLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_media_list, LAYOUT_ITEMMEDIALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_media_video_exo_player, LAYOUT_ITEMMEDIAVIDEOEXOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_mosaic_banner, LAYOUT_ITEMMOSAICBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_mosaic_horizontal, LAYOUT_ITEMMOSAICHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_mosaic_item, LAYOUT_ITEMMOSAICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_mosaic_links_item, LAYOUT_ITEMMOSAICLINKSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_mosaic_menu_overflow_item, LAYOUT_ITEMMOSAICMENUOVERFLOWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_mosaic_simple_item, LAYOUT_ITEMMOSAICSIMPLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_mosaic_vertical, LAYOUT_ITEMMOSAICVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_multilevel_agenda_child, LAYOUT_ITEMMULTILEVELAGENDACHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_page_big_composer, LAYOUT_ITEMPAGEBIGCOMPOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_page_big_composer_attacments, LAYOUT_ITEMPAGEBIGCOMPOSERATTACMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_page_big_composer_smiles, LAYOUT_ITEMPAGEBIGCOMPOSERSMILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_payment, LAYOUT_ITEMPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_payment_method, LAYOUT_ITEMPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_payment_method_line, LAYOUT_ITEMPAYMENTMETHODLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_place_order_button, LAYOUT_ITEMPLACEORDERBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_radio_brick, LAYOUT_ITEMRADIOBRICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_sheet_content_radio_option, LAYOUT_ITEMSHEETCONTENTRADIOOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_sheet_content_roadmap, LAYOUT_ITEMSHEETCONTENTROADMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_sheet_content_shipment_status, LAYOUT_ITEMSHEETCONTENTSHIPMENTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_sheet_fees, LAYOUT_ITEMSHEETFEES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_sheet_select_move_to_shipping, LAYOUT_ITEMSHEETSELECTMOVETOSHIPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_side_menu, LAYOUT_ITEMSIDEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_side_menu_title, LAYOUT_ITEMSIDEMENUTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_speaker, LAYOUT_ITEMSPEAKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_structured_list, LAYOUT_ITEMSTRUCTUREDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_structured_tree_view_holder, LAYOUT_ITEMSTRUCTUREDTREEVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_subcomponent, LAYOUT_ITEMSUBCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_table_container, LAYOUT_ITEMTABLECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_time_scale_filter_item_layout, LAYOUT_ITEMTIMESCALEFILTERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_time_scale_filter_layout, LAYOUT_ITEMTIMESCALEFILTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_toolbar_menu_overflow, LAYOUT_ITEMTOOLBARMENUOVERFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_top_filter_bar, LAYOUT_ITEMTOPFILTERBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_top_filter_item, LAYOUT_ITEMTOPFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_top_filter_overflow_text_only, LAYOUT_ITEMTOPFILTEROVERFLOWTEXTONLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_top_menu, LAYOUT_ITEMTOPMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.item_two_levels_agenda_child, LAYOUT_ITEMTWOLEVELSAGENDACHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.layout_activity_button_form_view, LAYOUT_LAYOUTACTIVITYBUTTONFORMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.layout_bottom_menu_layout_manager, LAYOUT_LAYOUTBOTTOMMENULAYOUTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.layout_empty_message_layout_message, LAYOUT_LAYOUTEMPTYMESSAGELAYOUTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.layout_file_form_view, LAYOUT_LAYOUTFILEFORMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.layout_filters_layout_manager, LAYOUT_LAYOUTFILTERSLAYOUTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.layout_form_toolabr_view, LAYOUT_LAYOUTFORMTOOLABRVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.layout_image_toolbar_view, LAYOUT_LAYOUTIMAGETOOLBARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.layout_list_layout_manager, LAYOUT_LAYOUTLISTLAYOUTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.layout_map_layout_manager, LAYOUT_LAYOUTMAPLAYOUTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.layout_meridian_map_layout_manager, LAYOUT_LAYOUTMERIDIANMAPLAYOUTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.layout_no_events, LAYOUT_LAYOUTNOEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.layout_no_events_small, LAYOUT_LAYOUTNOEVENTSSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.layout_qr_code_button_form_view, LAYOUT_LAYOUTQRCODEBUTTONFORMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.layout_rollout_form_view, LAYOUT_LAYOUTROLLOUTFORMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.layout_search_view_layout_manager, LAYOUT_LAYOUTSEARCHVIEWLAYOUTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.layout_status_bar, LAYOUT_LAYOUTSTATUSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.layout_text_toolbar_view, LAYOUT_LAYOUTTEXTTOOLBARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.layout_title_toolbar_view, LAYOUT_LAYOUTTITLETOOLBARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.layout_toolbar_language_view, LAYOUT_LAYOUTTOOLBARLANGUAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.layout_toolbar_layout_manager, LAYOUT_LAYOUTTOOLBARLAYOUTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.layout_top_menu_layout_manager, LAYOUT_LAYOUTTOPMENULAYOUTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.layout_web_view_manager, LAYOUT_LAYOUTWEBVIEWMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.layout_zoomable_layout_manager, LAYOUT_LAYOUTZOOMABLELAYOUTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.location_form_view, LAYOUT_LOCATIONFORMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.mixed_type_item, LAYOUT_MIXEDTYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.month_fragment_layout, LAYOUT_MONTHFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.order_item_shipping_group, LAYOUT_ORDERITEMSHIPPINGGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.picker_form_view_text, LAYOUT_PICKERFORMVIEWTEXT);
    // search_bar_layout is registered here like any single-view layout; the array handling for it
    // happens only in the helper case and in the View[] overload.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.search_bar_layout, LAYOUT_SEARCHBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.sheet_cancel_apply_buttons, LAYOUT_SHEETCANCELAPPLYBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.sheet_container_marketplace, LAYOUT_SHEETCONTAINERMARKETPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.sheet_content_link, LAYOUT_SHEETCONTENTLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.sheet_content_payment_scheme, LAYOUT_SHEETCONTENTPAYMENTSCHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.sheet_content_shipment, LAYOUT_SHEETCONTENTSHIPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.sheet_edit_quantity, LAYOUT_SHEETEDITQUANTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.sheet_filters, LAYOUT_SHEETFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.sheet_options, LAYOUT_SHEETOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.sheet_product_item_filter, LAYOUT_SHEETPRODUCTITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.sheet_select_layout, LAYOUT_SHEETSELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.side_menu, LAYOUT_SIDEMENU);
    // stream_search_bar_layout maps to 217, one of the two ids the View[] overload of
    // getDataBinder recognises.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.stream_search_bar_layout, LAYOUT_STREAMSEARCHBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.streams_tab, LAYOUT_STREAMSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.stub_form_left_label, LAYOUT_STUBFORMLEFTLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.stub_form_title, LAYOUT_STUBFORMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.text_type_item, LAYOUT_TEXTTYPEITEM);
    // Each layout needs matching entries in four places: a constant, this table, a case in the
    // helper for its block, and InnerLayoutIdLookup. Leaving this entry out makes getDataBinder
    // return null for the layout without reading its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.galtefen.R.layout.view_more_list_item, LAYOUT_VIEWMORELISTITEM);
  }

  /**
   * Builds the binding for layout ids 1 through 50 after checking the view's tag;
   * returns null for any other id.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // localizedLayoutId carries the same internal id the other helpers call internalId.
    // getDataBinder only calls this helper when (id - 1) / 50 is 0, so ids 1 to 50 arrive here,
    // and each of them has a case below.
    switch(localizedLayoutId) {
      case  1: {
        // The string literal is the receiver of equals, so a tag that is not a String simply
        // compares false and falls through to the exception instead of throwing a
        // ClassCastException. The expected form is "layout/" plus the layout file name plus "_0".
        if ("layout/action_sheet_multiple_select_0".equals(tag)) {
          // The binding is constructed on the already-inflated view; the component argument is
          // passed through unchanged from the getDataBinder call.
          return new ActionSheetMultipleSelectBindingImpl(component, view);
        }
        // A view whose tag names another layout is a hard error rather than a null result, so a
        // caller testing for null never receives a binding of the wrong class. The received tag is
        // put in the message to show what the view carried.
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
        // Each case compares against its own full string, so a view tagged for dialog_chat_mention
        // reaching case 22 fails here even though both names start with "dialog_chat_".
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
        if ("layout/form_view_list_item_0".equals(tag)) {
          return new FormViewListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_view_list_item is invalid. Received: " + tag);
      }
      case  37: {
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
      // equals demands the whole string, so a view tagged "layout/fragment_call_audio_group_0" is
      // rejected by this case even though its layout name starts with fragment_call.
      case  49: {
        if ("layout/fragment_call_0".equals(tag)) {
          return new FragmentCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call is invalid. Received: " + tag);
      }
      // Last case of this helper; case 51 and above live in internalGetViewDataBinding1, so this
      // one stays here even if related call layouts are edited together.
      case  50: {
        if ("layout/fragment_call_audio_group_0".equals(tag)) {
          return new FragmentCallAudioGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_audio_group is invalid. Received: " + tag);
      }
    }
    // Every id from 1 to 50 has a case above and each case either returns or throws, so
    // getDataBinder's routing never reaches this line; only an id outside the block would.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 100, the block chosen when (internalId - 1) / 50 is
   * 1. Each case checks the tag string for its layout, returns a new binding on a match and throws
   * IllegalArgumentException otherwise.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // The label 51 equals LAYOUT_FRAGMENTCALLAUDIOPRIVATE; the labels repeat the constants'
      // values as literals, so they must be renumbered by hand if a constant changes.
      case 51: {
        // This string must equal the key InnerLayoutIdLookup stores for
        // fragment_call_audio_private, because getLayoutId maps that same tag back to the R.layout
        // id; if the two differ, one direction of the lookup fails.
        if ("layout/fragment_call_audio_private_0".equals(tag)) {
          return new FragmentCallAudioPrivateBindingImpl(component, view);
        }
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
      // fragment_signup and fragment_confirm_sign_up at 54 are separate layouts with separate
      // tags; neither case accepts the other's string.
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
      // item_actions_sheet_multiple_select at 72 and action_sheet_multiple_select at 1 have
      // different tag strings, differing by the "item_" prefix and the "s" in "actions".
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
      // item_carousel is checked against "layout/item_carousel_0" only, so views of the four
      // item_carousel_ layouts at 94 to 97 fail this case despite sharing the prefix.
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
      // Upper edge of this helper: (100 - 1) / 50 = 1, and id 101 goes to the next helper.
      case 100: {
        if ("layout/item_chat_filter_network_specific_0".equals(tag)) {
          return new ItemChatFilterNetworkSpecificBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_filter_network_specific is invalid. Received: " + tag);
      }
    }
    // With cases 51 to 100 all present and each returning or throwing, this null is only reached
    // for an id outside the block.
    return null;
  }

  /**
   * Builds the binding for internal ids 101 to 150, selected when (internalId - 1) / 50 is 2,
   * using the same tag check and exception on mismatch as the other helpers.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // 101 is item_chat_mention; its neighbour item_chat_filter_network_specific at 100 sits in
      // the previous helper because 100 still gives (100 - 1) / 50 = 1.
      case 101: {
        if ("layout/item_chat_mention_0".equals(tag)) {
          return new ItemChatMentionBindingImpl(component, view);
        }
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
      // item_filter accepts only "layout/item_filter_0"; the item_filter_ and item_filters_
      // layouts from 123 to 128 each have their own case and tag.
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
      // item_list_item and form_view_list_item at 36 are different layouts with different tags and
      // binding classes.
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
      // item_page_big_composer_attacments closes this block at 150; the sibling for smiles is case
      // 151 in internalGetViewDataBinding3.
      case 150: {
        if ("layout/item_page_big_composer_attacments_0".equals(tag)) {
          return new ItemPageBigComposerAttacmentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_page_big_composer_attacments is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 101 to 150, which getDataBinder's block formula does not send
    // here.
    return null;
  }

    /**
     * Builds the binding for internal ids 151 to 200, selected when (internalId - 1) / 50 is 3;
     * each case returns a new binding for a matching tag and throws IllegalArgumentException
     * otherwise.
     */
    private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
            int internalId, Object tag) {
        switch(internalId) {
                case  151: {
                    // (151 - 1) / 50 = 3 places item_page_big_composer_smiles here, away from the
                    // two item_page_big_composer layouts handled by internalGetViewDataBinding2.
                    if ("layout/item_page_big_composer_smiles_0".equals(tag)) {
                        return new ItemPageBigComposerSmilesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_page_big_composer_smiles is invalid. Received: " + tag);
                }
                case  152: {
                    if ("layout/item_payment_0".equals(tag)) {
                        return new ItemPaymentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_payment is invalid. Received: " + tag);
                }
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
                    // item_time_scale_filter_item_layout at 169 precedes
                    // item_time_scale_filter_layout at 170 because 'i' sorts before 'l'; the tags
                    // differ only in that "item_" part.
                    if ("layout/item_time_scale_filter_item_layout_0".equals(tag)) {
                        return new ItemTimeScaleFilterItemLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_time_scale_filter_item_layout is invalid. Received: " + tag);
                }
                case  170: {
                    if ("layout/item_time_scale_filter_layout_0".equals(tag)) {
                        return new ItemTimeScaleFilterLayoutBindingImpl(component, view);
                    }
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
                    // The tag keeps the spelling layout_form_toolabr_view exactly as the layout
                    // name has it; a tag spelled any other way fails this check.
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
                // Last case of the fourth block: (200 - 1) / 50 = 3; location_form_view is the
                // only non-"layout_" name among the final cases here.
                case  200: {
                    if ("layout/location_form_view_0".equals(tag)) {
                        return new LocationFormViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for location_form_view is invalid. Received: " + tag);
                }
        }
        // With every id from 151 to 200 covered and each case returning or throwing, this null
        // only returns for an id outside the block.
        return null;
    }

  /**
   * Builds the binding for internal ids 201 to 222, selected when (internalId - 1) / 50 is 4; this
   * block holds only 22 cases because 222 is the highest id.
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
      // Unlike its neighbours, this binding's constructor takes a View array, so the single root
      // view is wrapped in a one-element array; the View[] overload of getDataBinder calls the
      // same constructor with the caller's whole array.
      case  205: {
        if ("layout/search_bar_layout_0".equals(tag)) {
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
      // Same arrangement as case 205: one view becomes a one-element array for
      // StreamSearchBarLayoutBindingImpl.
      case  217: {
        if ("layout/stream_search_bar_layout_0".equals(tag)) {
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
      // Highest case; ids 223 to 250 would also be routed here by (id - 1) / 50 = 4 but have no
      // case.
      case  222: {
        if ("layout/view_more_list_item_0".equals(tag)) {
          return new ViewMoreListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_more_list_item is invalid. Received: " + tag);
      }
    }
    // Reached for any id from 223 to 250, which the block formula sends to this helper but no case
    // handles.
    return null;
  }

  /**
   * Turns an R.layout id into a binding for an inflated root view. The steps run in a fixed order:
   * table lookup, null-tag check, block dispatch, then the exact tag comparison inside the helper.
   * A known layout with a wrong tag throws, an unknown layout returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id absent from the table reads as 0, for example a layout that has no data binding.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts return null before the tag is read, so an untagged view of a layout without
    // data binding yields null rather than an exception.
    if(internalId > 0) {
      // The root view's tag identifies which binding layout the view came from; the helper
      // compares it against the one string expected for internalId.
      Object tag = view.getTag();
      // A null tag on a known layout fails here with its own message, before block dispatch, so
      // the helpers never see a null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // each helper handles a block of 50 internal ids
      switch((internalId - 1) / 50) {
        // Ids 1 to 50; for example internalId 37 gives 36 / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        // Ids 51 to 100; for example internalId 75 gives 74 / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        // Ids 101 to 150; for example internalId 130 gives 129 / 50 = 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
        // Ids 151 to 200; for example internalId 200 gives 199 / 50 = 3.
        case 3: {
          return internalGetViewDataBinding3(component, view, internalId, tag);
        }
        // Ids 201 to 222; for example internalId 222 gives 221 / 50 = 4. A quotient of 5 or more
        // has no case, which would need an id above 250.
        case 4: {
          return internalGetViewDataBinding4(component, view, internalId, tag);
        }
      }
    }
    // Reached when the layout id is unknown, or when internalId exceeds 250 so the block switch
    // matches nothing.
    return null;
  }

  /**
   * Handles a binding built over an array of root views. Only ids 205 and 217 are served; the tag
   * of the first view decides, and the whole array goes to the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also guarantees views[0] exists
    // below.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table as the single-view overload; an unknown layout reads as 0 and returns null
    // without a tag check.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is checked; the remaining views are passed to the constructor
      // unchecked. A null first element would throw NullPointerException here.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only ids 205 and 217 have cases; any other known layout drops out of this switch and
      // returns null, so single-root layouts must use the View overload.
      switch(internalId) {
        // The same tag string as case 205 in internalGetViewDataBinding4, but here the caller's
        // array is passed as given instead of a one-element wrapper.
        case  205: {
          if ("layout/search_bar_layout_0".equals(tag)) {
            return new SearchBarLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for search_bar_layout is invalid. Received: " + tag);
        }
        // Mirrors case 217 in internalGetViewDataBinding4, passing the caller's array straight to
        // the constructor.
        case  217: {
          if ("layout/stream_search_bar_layout_0".equals(tag)) {
            return new StreamSearchBarLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for stream_search_bar_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an unknown layout, or for a known layout that is not built from an array.
    return null;
  }

  /**
   * Maps a tag string such as "layout/item_order_0" to the R.layout id of item_order through
   * InnerLayoutIdLookup; 0 stands for no match. It accepts exactly the strings the helpers' tag
   * checks compare against.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before InnerLayoutIdLookup is touched; no null key is stored in the
    // map, so a lookup would also find nothing.
    if (tag == null) {
      return 0;
    }
    // First access to InnerLayoutIdLookup.sKeys runs that holder class's static initializer, so
    // the map is filled on the first lookup, not when this mapper class is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives a null Integer; testing it first returns 0 instead of unboxing null,
    // which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a binding property id, or null when the id has no entry; for
   * example 119 yields "title", 0 yields "_all", and 303 yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key; the first call here runs InnerBrLookup's
    // static initializer, so the 303 names are loaded only when first needed.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list holding one further mapper, from the data binding library's base adapters
   * package, for the caller to use alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single entry added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance is created on every call; nothing here caches it between calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  // Holder for the table that maps binding ids to property names.
  private static class InnerBrLookup {
    /**
     * Initial capacity 304 is a sizing hint; the block below stores ids 0 to 302, 303 entries, so
     * the array does not need to grow while being filled.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(304);

    static {
      // Id 0 holds "_all", which data binding uses for a change that touches every property; the
      // named properties start at 1.
      sKeys.put(0, "_all");
      // Ids above 0 follow no alphabetical order of the names, so a name can only be found by
      // scanning all entries; convertBrIdToString only goes from number to name.
      sKeys.put(1, "iconTo");
      sKeys.put(2, "dropDown");
      sKeys.put(3, "clickable");
      sKeys.put(4, "openDiscussionListener");
      sKeys.put(5, "hasRight");
      sKeys.put(6, "itemsCount");
      // "searchViewConfiguration" at 7, "searchConfig" at 85, "seachConfig" at 102 and
      // "searchConfiguration" at 172 are four distinct entries; each number returns exactly its
      // own string.
      sKeys.put(7, "searchViewConfiguration");
      sKeys.put(8, "alwaysHidden");
      sKeys.put(9, "isNoTopBar");
      sKeys.put(10, "hasTitle");
      sKeys.put(11, "state");
      sKeys.put(12, "levelRelative");
      sKeys.put(13, "height");
      sKeys.put(14, "chatActivity");
      sKeys.put(15, "messageText");
      sKeys.put(16, "currentContentType");
      sKeys.put(17, "buttonText");
      sKeys.put(18, "titleLeftImage");
      sKeys.put(19, "orderCountLine");
      sKeys.put(20, "adapter");
      sKeys.put(21, "notificationCount");
      sKeys.put(22, "active");
      sKeys.put(23, "downloadClickListener");
      sKeys.put(24, "delClickListener");
      sKeys.put(25, "isNotAtView");
      sKeys.put(26, "imagePlaceholder");
      sKeys.put(27, "hasLangMenu");
      sKeys.put(28, "brandItem");
      sKeys.put(29, "unreadText");
      sKeys.put(30, "shipmentGroupClickListener");
      sKeys.put(31, "iconFrom");
      sKeys.put(32, "noTitle");
      sKeys.put(33, "shipmentFee");
      sKeys.put(34, "imageRequest");
      sKeys.put(35, "declineClickListener");
      sKeys.put(36, "activity");
      sKeys.put(37, "hasPaymentOptionsBlock");
      sKeys.put(38, "collapsed");
      sKeys.put(39, "paymentSum");
      sKeys.put(40, "tabSelectListener");
      sKeys.put(41, "hasLeft");
      sKeys.put(42, "icon");
      sKeys.put(43, "registerViewModel");
      sKeys.put(44, "groupHeader");
      sKeys.put(45, "backClickListener");
      sKeys.put(46, "hasNavigation");
      sKeys.put(47, "sendClickListener");
      sKeys.put(48, "isVendor");
      sKeys.put(49, "addressFrom");
      sKeys.put(50, "email");
      sKeys.put(51, "sr");
      sKeys.put(52, "statusReferenceId");
      sKeys.put(53, "preferences");
      sKeys.put(54, "topPadding");
      sKeys.put(55, "holder");
      sKeys.put(56, "removeListener");
      sKeys.put(57, "itemDecoration");
      sKeys.put(58, "sloganOnly");
      // "bg_color" at 59 and "bgColor" at 272 are separate ids; convertBrIdToString returns the
      // string stored under the number it is given, spelling included.
      sKeys.put(59, "bg_color");
      sKeys.put(60, "callPictureVisiblility");
      sKeys.put(61, "toolbarBg");
      sKeys.put(62, "containerBgColor");
      sKeys.put(63, "isEmptyResults");
      sKeys.put(64, "days");
      sKeys.put(65, "defaultTextColor");
      sKeys.put(66, "glide");
      sKeys.put(67, "config");
      sKeys.put(68, "countdownVisible");
      sKeys.put(69, "titleTextColor");
      sKeys.put(70, "typeInList");
      sKeys.put(71, "hided");
      sKeys.put(72, "numberText");
      sKeys.put(73, "isLineVisible");
      sKeys.put(74, "timerVisible");
      sKeys.put(75, "pickMode");
      sKeys.put(76, "hasAutoValidateOption");
      sKeys.put(77, "linkName");
      sKeys.put(78, "sliderSelectorText");
      sKeys.put(79, "firstInRoot");
      sKeys.put(80, "actionClickListener");
      sKeys.put(81, "subTitle");
      sKeys.put(82, "qrVisible");
      sKeys.put(83, "menuClickListener");
      sKeys.put(84, "mediaClickListener");
      sKeys.put(85, "searchConfig");
      sKeys.put(86, "info");
      sKeys.put(87, "eventTimeRange");
      sKeys.put(88, "image");
      sKeys.put(89, "noReply");
      sKeys.put(90, "hasAdd");
      sKeys.put(91, "filtersState");
      sKeys.put(92, "visibility");
      sKeys.put(93, "weekdays");
      sKeys.put(94, "filterParameters");
      sKeys.put(95, "exploreListener");
      sKeys.put(96, "lineColor");
      sKeys.put(97, "isVisible");
      sKeys.put(98, "vendorName");
      // "isChecked" at 99 and "checked" at 235 are different properties, as are "isVisible" at 97
      // and "visible" at 241; their numbers must not be swapped.
      sKeys.put(99, "isChecked");
      sKeys.put(100, "onTakePhotoClickListener");
      sKeys.put(101, "eventsListener");
      sKeys.put(102, "seachConfig");
      sKeys.put(103, "fontName");
      sKeys.put(104, "onFilesClickListener");
      sKeys.put(105, "showTitle");
      sKeys.put(106, "hint");
      sKeys.put(107, "name");
      sKeys.put(108, "viewModel");
      sKeys.put(109, "languageNameLocal");
      sKeys.put(110, "hasCalendarEvent");
      sKeys.put(111, "selectionMode");
      sKeys.put(112, "subline2");
      sKeys.put(113, "subline1");
      sKeys.put(114, "deleteMode");
      sKeys.put(115, "forgotClickListener");
      sKeys.put(116, "isQrVisible");
      sKeys.put(117, "canAdd");
      sKeys.put(118, "topUnread");
      sKeys.put(119, "title");
      sKeys.put(120, "selectedColor");
      sKeys.put(121, "itemText");
      // Names are case-sensitive strings: "subTitleText" here at 122 and "subtitleText" at 190 are
      // separate properties with separate ids.
      sKeys.put(122, "subTitleText");
      sKeys.put(123, "statusBarColor");
      sKeys.put(124, "listAdapter");
      sKeys.put(125, "isNoIndicator");
      sKeys.put(126, "bottomUnread");
      sKeys.put(127, "defaultTypeFace");
      sKeys.put(128, "placeholder");
      sKeys.put(129, "clickListener");
      sKeys.put(130, "onDeleteSymbolClickListener");
      sKeys.put(131, "signInClickListener");
      sKeys.put(132, "separatorColor");
      sKeys.put(133, "hasSticky");
      sKeys.put(134, "hours");
      sKeys.put(135, "textSize");
      sKeys.put(136, "isShowTextOnImage");
      sKeys.put(137, "label");
      sKeys.put(138, "message");
      sKeys.put(139, "answerClickListener");
      sKeys.put(140, "itemClickListener");
      sKeys.put(141, "indicatorDrawableResource");
      sKeys.put(142, "errorText");
      sKeys.put(143, "titleImagePlaceholder");
      sKeys.put(144, "layoutManager");
      sKeys.put(145, "noAnswerVisibility");
      sKeys.put(146, "gravity");
      sKeys.put(147, "filterSelectedListener");
      sKeys.put(148, "statusText");
      sKeys.put(149, "isImageVisible");
      sKeys.put(150, "loginViewModel");
      sKeys.put(151, "noLabel");
      sKeys.put(152, "selectedText");
      sKeys.put(153, "tryAgainClickListener");
      sKeys.put(154, "selectClickListener");
      sKeys.put(155, "taxes");
      sKeys.put(156, "parentQuotedMessage");
      sKeys.put(157, "leftImage");
      sKeys.put(158, "hideBrief");
      sKeys.put(159, "rightText");
      sKeys.put(160, "isNoTopBarAndTitle");
      sKeys.put(161, "isFirst");
      // Names may contain underscores, as "order_status_text" at 162 and "order_status_color" at
      // 164 do; they are stored and returned verbatim.
      sKeys.put(162, "order_status_text");
      sKeys.put(163, "seconds");
      sKeys.put(164, "order_status_color");
      sKeys.put(165, "titleText");
      sKeys.put(166, "firstInSection");
      sKeys.put(167, "action");
      sKeys.put(168, "text");
      sKeys.put(169, "decoration");
      sKeys.put(170, "drawableStart");
      sKeys.put(171, "isMandatory");
      // "listConfig" at 249 and "listConfiguration" at 234, and likewise "toolbarConfig" at 244
      // and "toolbarConfiguration" at 227, are distinct entries despite the shared stems.
      sKeys.put(172, "searchConfiguration");
      sKeys.put(173, "isExpanded");
      sKeys.put(174, "item");
      sKeys.put(175, "calendarViewModel");
      sKeys.put(176, "scrollListener");
      sKeys.put(177, "defaultTint");
      sKeys.put(178, "nextClickListener");
      sKeys.put(179, "itemImage");
      sKeys.put(180, "versionText");
      sKeys.put(181, "lastInLevel");
      sKeys.put(182, "style");
      sKeys.put(183, "onSearchSmilesClickListener");
      sKeys.put(184, "alterantiveSr");
      sKeys.put(185, "timerText");
      sKeys.put(186, "isCancelIconVisible");
      sKeys.put(187, "isLast");
      sKeys.put(188, "firstInLevel");
      sKeys.put(189, "optionsText");
      sKeys.put(190, "subtitleText");
      sKeys.put(191, "hasQrScan");
      sKeys.put(192, "treeItem");
      sKeys.put(193, "languageName");
      sKeys.put(194, "enabled");
      sKeys.put(195, "hasAction");
      sKeys.put(196, "isAddedFiles");
      sKeys.put(197, "infoLine");
      sKeys.put(198, "replyListener");
      sKeys.put(199, "statusName");
      sKeys.put(200, "selectedTint");
      sKeys.put(201, "viewClickListener");
      sKeys.put(202, "modeProgress");
      sKeys.put(203, "willStartPlaying");
      sKeys.put(204, "drawableEnd");
      sKeys.put(205, "emptyConfiguration");
      sKeys.put(206, "isQrIcon");
      sKeys.put(207, "signUpClickListener");
      sKeys.put(208, "statusMessage");
      sKeys.put(209, "pickClickListener");
      sKeys.put(210, "totalOrdersLine");
      sKeys.put(211, "grandTotalLine");
      sKeys.put(212, "tableItem");
      sKeys.put(213, "languageClickListener");
      sKeys.put(214, "viewState");
      sKeys.put(215, "entity");
      sKeys.put(216, "menuConfiguration");
      sKeys.put(217, "arrowColor");
      sKeys.put(218, "chosenTextColor");
      sKeys.put(219, "data");
      sKeys.put(220, "addClickListener");
      sKeys.put(221, "iconImage");
      sKeys.put(222, "containerClickListener");
      sKeys.put(223, "checkedBg");
      sKeys.put(224, "labelText");
      sKeys.put(225, "rating");
      sKeys.put(226, "onCancelAddFilesClickListener");
      sKeys.put(227, "toolbarConfiguration");
      sKeys.put(228, "smallButtonsVisibility");
      sKeys.put(229, "acceptDeclineVisibility");
      sKeys.put(230, "picked");
      sKeys.put(231, "selectedTypeFace");
      sKeys.put(232, "lineTotalText");
      sKeys.put(233, "lineType");
      sKeys.put(234, "listConfiguration");
      sKeys.put(235, "checked");
      sKeys.put(236, "isFrameVisible");
      sKeys.put(237, "newContactHeaderVisibility");
      sKeys.put(238, "hasCall");
      sKeys.put(239, "paymentName");
      sKeys.put(240, "selected");
      sKeys.put(241, "visible");
      sKeys.put(242, "scheduleItemId");
      sKeys.put(243, "minutes");
      sKeys.put(244, "toolbarConfig");
      sKeys.put(245, "hideRatings");
      sKeys.put(246, "loadImagePlaceholder");
      sKeys.put(247, "titleVisible");
      sKeys.put(248, "paymentMethodName");
      sKeys.put(249, "listConfig");
      sKeys.put(250, "autoValidateText");
      sKeys.put(251, "addressTo");
      sKeys.put(252, "toolbarHeight");
      sKeys.put(253, "hasLeftLabel");
      sKeys.put(254, "titleName");
      sKeys.put(255, "background");
      sKeys.put(256, "editMode");
      sKeys.put(257, "hasOngoingCall");
      sKeys.put(258, "parentItem");
      sKeys.put(259, "leftText");
      sKeys.put(260, "loadTopImage");
      sKeys.put(261, "request");
      sKeys.put(262, "topFilterItemViewModel");
      sKeys.put(263, "statusColor");
      sKeys.put(264, "configuration");
      sKeys.put(265, "controlsListener");
      sKeys.put(266, "hasImage");
      sKeys.put(267, "customTextColor");
      sKeys.put(268, "error");
      sKeys.put(269, "isMixedLanguages");
      sKeys.put(270, "userValue");
      sKeys.put(271, "attachment");
      sKeys.put(272, "bgColor");
      sKeys.put(273, "selectedTextColor");
      sKeys.put(274, "newToText");
      sKeys.put(275, "value");
      sKeys.put(276, "finishClickListener");
      sKeys.put(277, "brief");
      sKeys.put(278, "hasFiltersButton");
      sKeys.put(279, "hasPredefined");
      sKeys.put(280, "hideSeparator");
      sKeys.put(281, "overrideWidth");
      sKeys.put(282, "currentMenuItem");
      sKeys.put(283, "hasAddButton");
      sKeys.put(284, "toolbarStyle");
      sKeys.put(285, "noBarStyle");
      sKeys.put(286, "showStatus");
      sKeys.put(287, "logoutViewModel");
      sKeys.put(288, "nameText");
      sKeys.put(289, "serviceName");
      sKeys.put(290, "menuItemClickListener");
      sKeys.put(291, "filterParam");
      sKeys.put(292, "hideSpeakers");
      // "itemDecorations" at 293 and "itemDecoration" at 57 differ only in the final 's', yet map
      // from different ids.
      sKeys.put(293, "itemDecorations");
      sKeys.put(294, "sublineDateFlags");
      sKeys.put(295, "toggleListener");
      sKeys.put(296, "bigButtonVisibility");
      sKeys.put(297, "onPhotosClickListener");
      sKeys.put(298, "isClickable");
      sKeys.put(299, "withToolbar");
      sKeys.put(300, "user");
      sKeys.put(301, "currentItem");
      // Highest id, 302; a property added after it would take 303 and still fit the initial
      // capacity of 304.
      sKeys.put(302, "paymentInfo");
    }
  }

  // Maps layout tag keys to their layout resource ids.
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by tag strings, the reverse of the checks in the helper methods; it holds 222 entries,
     * one per binding layout, and 222 is also its initial capacity.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(222);

    static {
      // Each key must equal, character for character, the string the layout's helper case tests,
      // including the "layout/" prefix and the "_0" suffix. Otherwise getLayoutId would resolve a
      // tag that getDataBinder then rejects, or the reverse.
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
      // This first entry of the second id block shows that InnerLayoutIdLookup ignores the blocks;
      // it maps straight to the R.layout id, not to an internal id.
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
      // The values here are R.layout ids, the same keys INTERNAL_LAYOUT_ID_LOOKUP uses, so
      // getLayoutId's result can be passed straight to getDataBinder.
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
      // search_bar_layout is mapped like every other layout; getLayoutId only returns the resource
      // id and takes no part in how the binding is constructed.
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
      // Its keys correspond one to one with the INTERNAL_LAYOUT_ID_LOOKUP entries, 222 in each, so
      // every tag that resolves here names a layout getDataBinder can build.
      sKeys.put("layout/view_more_list_item_0", co.galtefen.R.layout.view_more_list_item);
    }
  }
}
