/*
 * Declares a flat set of public static final int constants, one per property-like name, with no
 * methods and no state beyond them. Each is a constant variable of primitive type, so the Java
 * compiler copies its value into every class that reads it. Renumbering an entry here therefore
 * does not reach already compiled callers until they are rebuilt. Entries are sorted by name, not
 * by value, so an entry's place in the file says nothing about its number.
 */
package co.galtefen;

/**
 * The class is public and not final, and it gets Java's implicit public constructor. An instance
 * carries no fields of its own, because every member is static.
 */
public class BR {
  /**
   * _all is the only entry equal to 0; every other value here is at least 1, so 0 never stands for
   * any other name.
   */
  public static final int _all = 0;

  /**
   * acceptDeclineVisibility (229) and declineClickListener (35) share a word but not a range;
   * values follow no grouping by name.
   */
  public static final int acceptDeclineVisibility = 229;

  public static final int action = 167;

  /**
   * actionClickListener (80), clickListener (129) and itemClickListener (140) are three separate
   * ids, so code must use the exact name it expects.
   */
  public static final int actionClickListener = 80;

  public static final int active = 22;

  public static final int activity = 36;

  public static final int adapter = 20;

  public static final int addClickListener = 220;

  public static final int addressFrom = 49;

  public static final int addressTo = 251;

  /**
   * Spelled as it stands, and code must use this exact identifier; sr further down is a different
   * constant, 51 against 184 here.
   */
  public static final int alterantiveSr = 184;

  public static final int alwaysHidden = 8;

  public static final int answerClickListener = 139;

  public static final int arrowColor = 217;

  public static final int attachment = 271;

  public static final int autoValidateText = 250;

  public static final int backClickListener = 45;

  /**
   * 255 is the largest value that still fits in an unsigned byte.
   */
  public static final int background = 255;

  /**
   * bgColor and bg_color on the next line differ only by an underscore yet hold 272 and 59, so
   * swapping one for the other compiles cleanly and silently selects a different id.
   */
  public static final int bgColor = 272;

  public static final int bg_color = 59;

  public static final int bigButtonVisibility = 296;

  /**
   * bottomUnread (126) and topUnread (118) are not adjacent in value, even though their names pair
   * up.
   */
  public static final int bottomUnread = 126;

  public static final int brandItem = 28;

  public static final int brief = 277;

  public static final int buttonText = 17;

  public static final int calendarViewModel = 175;

  /**
   * Spelled as it stands; a reference must match this identifier exactly.
   */
  public static final int callPictureVisiblility = 60;

  public static final int canAdd = 117;

  public static final int chatActivity = 14;

  /**
   * checked (235) and isChecked (99) are distinct ids despite the shared word.
   */
  public static final int checked = 235;

  public static final int checkedBg = 223;

  public static final int chosenTextColor = 218;

  public static final int clickListener = 129;

  /**
   * clickable (3) and isClickable (298) sit at nearly opposite ends of the value range.
   */
  public static final int clickable = 3;

  public static final int collapsed = 38;

  /**
   * config (67) and configuration (264) are separate; the same split occurs for
   * listConfig/listConfiguration (249/234) and toolbarConfig/toolbarConfiguration (244/227).
   */
  public static final int config = 67;

  public static final int configuration = 264;

  public static final int containerBgColor = 62;

  public static final int containerClickListener = 222;

  public static final int controlsListener = 265;

  public static final int countdownVisible = 68;

  public static final int currentContentType = 16;

  public static final int currentItem = 301;

  public static final int currentMenuItem = 282;

  public static final int customTextColor = 267;

  public static final int data = 219;

  /**
   * days (64), hours (134), minutes (243) and seconds (163) are not ordered by unit size, so no
   * arithmetic on these ids can stand in for time units.
   */
  public static final int days = 64;

  public static final int declineClickListener = 35;

  public static final int decoration = 169;

  public static final int defaultTextColor = 65;

  public static final int defaultTint = 177;

  public static final int defaultTypeFace = 127;

  public static final int delClickListener = 24;

  public static final int deleteMode = 114;

  public static final int downloadClickListener = 23;

  public static final int drawableEnd = 204;

  public static final int drawableStart = 170;

  public static final int dropDown = 2;

  /**
   * editMode is 256, one past background's 255. Narrowing it to byte wraps it to 0, which collides
   * with _all, so these ids need at least a short or an int.
   */
  public static final int editMode = 256;

  public static final int email = 50;

  public static final int emptyConfiguration = 205;

  public static final int enabled = 194;

  public static final int entity = 215;

  public static final int error = 268;

  public static final int errorText = 142;

  public static final int eventTimeRange = 87;

  public static final int eventsListener = 101;

  public static final int exploreListener = 95;

  public static final int filterParam = 291;

  public static final int filterParameters = 94;

  public static final int filterSelectedListener = 147;

  public static final int filtersState = 91;

  public static final int finishClickListener = 276;

  public static final int firstInLevel = 188;

  public static final int firstInRoot = 79;

  public static final int firstInSection = 166;

  public static final int fontName = 103;

  public static final int forgotClickListener = 115;

  public static final int glide = 66;

  public static final int grandTotalLine = 211;

  public static final int gravity = 146;

  public static final int groupHeader = 44;

  public static final int hasAction = 195;

  public static final int hasAdd = 90;

  public static final int hasAddButton = 283;

  public static final int hasAutoValidateOption = 76;

  public static final int hasCalendarEvent = 110;

  public static final int hasCall = 238;

  public static final int hasFiltersButton = 278;

  public static final int hasImage = 266;

  public static final int hasLangMenu = 27;

  public static final int hasLeft = 41;

  public static final int hasLeftLabel = 253;

  public static final int hasNavigation = 46;

  public static final int hasOngoingCall = 257;

  public static final int hasPaymentOptionsBlock = 37;

  public static final int hasPredefined = 279;

  public static final int hasQrScan = 191;

  public static final int hasRight = 5;

  public static final int hasSticky = 133;

  public static final int hasTitle = 10;

  /**
   * height (13) and toolbarHeight (252) are unrelated values.
   */
  public static final int height = 13;

  public static final int hideBrief = 158;

  public static final int hideRatings = 245;

  public static final int hideSeparator = 280;

  public static final int hideSpeakers = 292;

  /**
   * Spelled as it stands; hided (71), visibility (92), isVisible (97) and visible (241) are four
   * distinct ids.
   */
  public static final int hided = 71;

  public static final int hint = 106;

  public static final int holder = 55;

  public static final int hours = 134;

  public static final int icon = 42;

  public static final int iconFrom = 31;

  public static final int iconImage = 221;

  public static final int iconTo = 1;

  public static final int image = 88;

  /**
   * imagePlaceholder (26), placeholder (128), titleImagePlaceholder (143) and loadImagePlaceholder
   * (246) are separate constants.
   */
  public static final int imagePlaceholder = 26;

  public static final int imageRequest = 34;

  public static final int indicatorDrawableResource = 141;

  public static final int info = 86;

  public static final int infoLine = 197;

  public static final int isAddedFiles = 196;

  public static final int isCancelIconVisible = 186;

  public static final int isChecked = 99;

  /**
   * isClickable is 298, near the top of the range, while clickable is 3.
   */
  public static final int isClickable = 298;

  public static final int isEmptyResults = 63;

  public static final int isExpanded = 173;

  public static final int isFirst = 161;

  public static final int isFrameVisible = 236;

  public static final int isImageVisible = 149;

  public static final int isLast = 187;

  public static final int isLineVisible = 73;

  public static final int isMandatory = 171;

  public static final int isMixedLanguages = 269;

  public static final int isNoIndicator = 125;

  public static final int isNoTopBar = 9;

  public static final int isNoTopBarAndTitle = 160;

  public static final int isNotAtView = 25;

  public static final int isQrIcon = 206;

  /**
   * isQrVisible (116) and qrVisible (82) differ only by the prefix, yet they hold different
   * values.
   */
  public static final int isQrVisible = 116;

  public static final int isShowTextOnImage = 136;

  public static final int isVendor = 48;

  public static final int isVisible = 97;

  public static final int item = 174;

  public static final int itemClickListener = 140;

  /**
   * itemDecoration (57), decoration (169) and itemDecorations (293) are three ids; the plural
   * differs from the singular by 236.
   */
  public static final int itemDecoration = 57;

  public static final int itemDecorations = 293;

  public static final int itemImage = 179;

  public static final int itemText = 121;

  public static final int itemsCount = 6;

  public static final int label = 137;

  public static final int labelText = 224;

  public static final int languageClickListener = 213;

  public static final int languageName = 193;

  public static final int languageNameLocal = 109;

  public static final int lastInLevel = 181;

  public static final int layoutManager = 144;

  public static final int leftImage = 157;

  public static final int leftText = 259;

  public static final int levelRelative = 12;

  public static final int lineColor = 96;

  public static final int lineTotalText = 232;

  public static final int lineType = 233;

  public static final int linkName = 77;

  public static final int listAdapter = 124;

  public static final int listConfig = 249;

  public static final int listConfiguration = 234;

  public static final int loadImagePlaceholder = 246;

  public static final int loadTopImage = 260;

  public static final int loginViewModel = 150;

  public static final int logoutViewModel = 287;

  public static final int mediaClickListener = 84;

  public static final int menuClickListener = 83;

  public static final int menuConfiguration = 216;

  public static final int menuItemClickListener = 290;

  public static final int message = 138;

  public static final int messageText = 15;

  public static final int minutes = 243;

  public static final int modeProgress = 202;

  public static final int name = 107;

  public static final int nameText = 288;

  public static final int newContactHeaderVisibility = 237;

  public static final int newToText = 274;

  public static final int nextClickListener = 178;

  public static final int noAnswerVisibility = 145;

  public static final int noBarStyle = 285;

  public static final int noLabel = 151;

  public static final int noReply = 89;

  public static final int noTitle = 32;

  public static final int notificationCount = 21;

  public static final int numberText = 72;

  public static final int onCancelAddFilesClickListener = 226;

  public static final int onDeleteSymbolClickListener = 130;

  public static final int onFilesClickListener = 104;

  public static final int onPhotosClickListener = 297;

  public static final int onSearchSmilesClickListener = 183;

  public static final int onTakePhotoClickListener = 100;

  public static final int openDiscussionListener = 4;

  public static final int optionsText = 189;

  public static final int orderCountLine = 19;

  /**
   * Underscored names like this one and order_status_text (162) follow the same rule as bg_color:
   * they are distinct identifiers, not aliases of camel-case forms.
   */
  public static final int order_status_color = 164;

  public static final int order_status_text = 162;

  public static final int overrideWidth = 281;

  public static final int parentItem = 258;

  public static final int parentQuotedMessage = 156;

  /**
   * paymentInfo holds 302, the largest value in this class.
   */
  public static final int paymentInfo = 302;

  public static final int paymentMethodName = 248;

  public static final int paymentName = 239;

  public static final int paymentSum = 39;

  public static final int pickClickListener = 209;

  public static final int pickMode = 75;

  public static final int picked = 230;

  public static final int placeholder = 128;

  public static final int preferences = 53;

  public static final int qrVisible = 82;

  public static final int rating = 225;

  public static final int registerViewModel = 43;

  public static final int removeListener = 56;

  public static final int replyListener = 198;

  public static final int request = 261;

  public static final int rightText = 159;

  public static final int scheduleItemId = 242;

  public static final int scrollListener = 176;

  /**
   * Spelled as it stands; seachConfig (102), searchConfig (85), searchConfiguration (172) and
   * searchViewConfiguration (7) are four distinct ids.
   */
  public static final int seachConfig = 102;

  public static final int searchConfig = 85;

  public static final int searchConfiguration = 172;

  public static final int searchViewConfiguration = 7;

  public static final int seconds = 163;

  public static final int selectClickListener = 154;

  public static final int selected = 240;

  public static final int selectedColor = 120;

  public static final int selectedText = 152;

  public static final int selectedTextColor = 273;

  public static final int selectedTint = 200;

  public static final int selectedTypeFace = 231;

  public static final int selectionMode = 111;

  public static final int sendClickListener = 47;

  public static final int separatorColor = 132;

  public static final int serviceName = 289;

  public static final int shipmentFee = 33;

  public static final int shipmentGroupClickListener = 30;

  public static final int showStatus = 286;

  public static final int showTitle = 105;

  public static final int signInClickListener = 131;

  public static final int signUpClickListener = 207;

  public static final int sliderSelectorText = 78;

  public static final int sloganOnly = 58;

  public static final int smallButtonsVisibility = 228;

  public static final int sr = 51;

  public static final int state = 11;

  public static final int statusBarColor = 123;

  public static final int statusColor = 263;

  public static final int statusMessage = 208;

  public static final int statusName = 199;

  public static final int statusReferenceId = 52;

  public static final int statusText = 148;

  public static final int style = 182;

  public static final int subTitle = 81;

  /**
   * subTitleText (122) and subtitleText (190) differ only in letter case. Java identifiers are
   * case-sensitive, so these are two separate constants.
   */
  public static final int subTitleText = 122;

  /**
   * The numbers run against the suffixes: subline1 is 113 and subline2 is 112.
   */
  public static final int subline1 = 113;

  public static final int subline2 = 112;

  public static final int sublineDateFlags = 294;

  public static final int subtitleText = 190;

  public static final int tabSelectListener = 40;

  public static final int tableItem = 212;

  public static final int taxes = 155;

  public static final int text = 168;

  public static final int textSize = 135;

  public static final int timerText = 185;

  public static final int timerVisible = 74;

  public static final int title = 119;

  public static final int titleImagePlaceholder = 143;

  public static final int titleLeftImage = 18;

  public static final int titleName = 254;

  public static final int titleText = 165;

  public static final int titleTextColor = 69;

  public static final int titleVisible = 247;

  public static final int toggleListener = 295;

  public static final int toolbarBg = 61;

  public static final int toolbarConfig = 244;

  public static final int toolbarConfiguration = 227;

  public static final int toolbarHeight = 252;

  public static final int toolbarStyle = 284;

  public static final int topFilterItemViewModel = 262;

  public static final int topPadding = 54;

  public static final int topUnread = 118;

  public static final int totalOrdersLine = 210;

  public static final int treeItem = 192;

  public static final int tryAgainClickListener = 153;

  public static final int typeInList = 70;

  public static final int unreadText = 29;

  /**
   * user (300), currentItem (301) and paymentInfo (302) are the three highest values.
   */
  public static final int user = 300;

  public static final int userValue = 270;

  public static final int value = 275;

  public static final int vendorName = 98;

  public static final int versionText = 180;

  public static final int viewClickListener = 201;

  /**
   * viewModel (108) is separate from the screen-specific entries loginViewModel (150),
   * logoutViewModel (287) and registerViewModel (43).
   */
  public static final int viewModel = 108;

  public static final int viewState = 214;

  public static final int visibility = 92;

  public static final int visible = 241;

  public static final int weekdays = 93;

  public static final int willStartPlaying = 203;

  /**
   * withToolbar is the last entry by name, but its value, 299, is not the largest.
   */
  public static final int withToolbar = 299;
}
