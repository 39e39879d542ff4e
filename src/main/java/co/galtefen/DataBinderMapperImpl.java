package co.galtefen;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Data binding mapper. Holds the integer constants that identify each layout resource,
 * plus the lookup table that maps layout IDs to those constants.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout constants run from 1 to 222 with no gaps and no repeats. Numbering starts at 1 because
   * 0 is what SparseIntArray.get returns for an absent key, so 0 must never stand for a real
   * layout. Every value must stay unique: two names sharing a number would make their layouts
   * indistinguishable once mapped. Inserting a new name in the middle of the list means shifting
   * every later value by one. Any place that compares against these numbers would then see
   * different values for the same layout, so appending at the end with the next free number
   * changes the least.
   */
  private static final int LAYOUT_ACTIONSHEETMULTIPLESELECT = 1;

  private static final int LAYOUT_ACTIONSHEETSAVECANCELVIEWTYPE = 2;

  private static final int LAYOUT_ACTIONSHEETSINGLESELECT = 3;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 4;

  private static final int LAYOUT_ACTIVITYMEDIA = 5;

  private static final int LAYOUT_ACTIVITYNEWQRSCANNER = 6;

  private static final int LAYOUT_ACTIVITYQRSCANNER = 7;

  private static final int LAYOUT_AUTOCOMPLETELISTITEM = 8;

  private static final int LAYOUT_CALLFRAGMENTNEW = 9;

  private static final int LAYOUT_CHATBLOCKCONTACTS = 10;

  private static final int LAYOUT_CHATBOTTOMLIFTVIEW = 11;

  private static final int LAYOUT_CHATGROUPSLAYOUT = 12;

  private static final int LAYOUT_CHATGROUPSNEWREQUESTSLAYOUT = 13;

  private static final int LAYOUT_CHATLAYOUT = 14;

  private static final int LAYOUT_CHATTOOLBAR = 15;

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

  private static final int LAYOUT_DLGINCOMECALL = 30;

  private static final int LAYOUT_FORMGROUPITEM = 31;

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

  private static final int LAYOUT_FORMVIEWRATINGSDISPLAY = 42;

  private static final int LAYOUT_FORMVIEWSTATICTEXT = 43;

  private static final int LAYOUT_FORMVIEWTEXT = 44;

  private static final int LAYOUT_FORMVIEWTIMEFRAME = 45;

  private static final int LAYOUT_FORMVIEWTOGGLE = 46;

  private static final int LAYOUT_FRAGMENTBIGCOMPOSER = 47;

  private static final int LAYOUT_FRAGMENTBIGCOMPOSERSEARCHEMOJI = 48;

  private static final int LAYOUT_FRAGMENTCALL = 49;

  private static final int LAYOUT_FRAGMENTCALLAUDIOGROUP = 50;

  private static final int LAYOUT_FRAGMENTCALLAUDIOPRIVATE = 51;

  private static final int LAYOUT_FRAGMENTCALLVIDEOGROUP = 52;

  private static final int LAYOUT_FRAGMENTCALLVIDEOPRIVATE = 53;

  private static final int LAYOUT_FRAGMENTCONFIRMSIGNUP = 54;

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

  private static final int LAYOUT_ITEMCHATFILTERNETWORKSPECIFIC = 100;

  private static final int LAYOUT_ITEMCHATMENTION = 101;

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

  private static final int LAYOUT_ITEMFILTER = 122;

  private static final int LAYOUT_ITEMFILTERCONTAINER = 123;

  private static final int LAYOUT_ITEMFILTERDATERANGE = 124;

  private static final int LAYOUT_ITEMFILTERLIST = 125;

  private static final int LAYOUT_ITEMFILTERMARKETPLACE = 126;

  private static final int LAYOUT_ITEMFILTERSFILTER = 127;

  private static final int LAYOUT_ITEMFILTERSLISTITEM = 128;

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

  private static final int LAYOUT_ITEMPAGEBIGCOMPOSERATTACMENTS = 150;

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

  private static final int LAYOUT_LAYOUTTOOLBARLANGUAGEVIEW = 195;

  private static final int LAYOUT_LAYOUTTOOLBARLAYOUTMANAGER = 196;

  private static final int LAYOUT_LAYOUTTOPMENULAYOUTMANAGER = 197;

  private static final int LAYOUT_LAYOUTWEBVIEWMANAGER = 198;

  private static final int LAYOUT_LAYOUTZOOMABLELAYOUTMANAGER = 199;

  private static final int LAYOUT_LOCATIONFORMVIEW = 200;

  private static final int LAYOUT_MIXEDTYPEITEM = 201;

  private static final int LAYOUT_MONTHFRAGMENTLAYOUT = 202;

  private static final int LAYOUT_ORDERITEMSHIPPINGGROUP = 203;

  private static final int LAYOUT_PICKERFORMVIEWTEXT = 204;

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

  private static final int LAYOUT_STREAMSEARCHBARLAYOUT = 217;

  private static final int LAYOUT_STREAMSTAB = 218;

  private static final int LAYOUT_STUBFORMLEFTLABEL = 219;

  private static final int LAYOUT_STUBFORMTITLE = 220;

  private static final int LAYOUT_TEXTTYPEITEM = 221;

  /**
   * This is the last and highest constant, 222, which is also the initial capacity given to the
   * lookup table below. If a constant is added after it with value 223, the capacity literal
   * should rise with it to keep the two in step.
   */
  private static final int LAYOUT_VIEWMORELISTITEM = 222;

  /**
   * The initial capacity of 222 equals the highest layout constant, so the table can hold one
   * entry per layout without reallocating. Capacity is only a starting size. Adding a layout
   * without raising it still works, because the array grows on insertion, but the count here would
   * then no longer match the constants above. SparseIntArray.get(key) returns 0 for a key it does
   * not hold, so a lookup of any unmapped layout ID yields 0 rather than failing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(222);
}
