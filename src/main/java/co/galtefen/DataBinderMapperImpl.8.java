package co.galtefen;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;

/**
 * Mapper for the data binding library. The only member here is the nested table that turns a
 * numeric binding id into its property name string.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Holder for the table that maps binding ids to property names.
  private static class InnerBrLookup {
    /**
     * The table sits in a nested class, so its static block runs on first access to InnerBrLookup
     * rather than when DataBinderMapperImpl loads. The JVM runs that block once, under the
     * class-initialization lock, so a thread reading sKeys through the class always sees the
     * filled table. A capacity of 304 covers the 303 entries (ids 0 to 302), so the backing arrays
     * never regrow while it is filled. The reference is final but the contents are not: a put
     * elsewhere would change the table for every reader.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(304);

    static {
      // Ids must stay unique. A put with an id already present overwrites the earlier name, so a
      // duplicate id silently drops one property. The ids are dense and ascending, so each put
      // lands at the end of SparseArray's sorted key array and nothing has to shift. An
      // out-of-order id would still be stored correctly, but it costs an array shift. A get for an
      // id not in the table returns null. Id 0, "_all", is the data binding library's id meaning
      // that every property changed, so real property ids start at 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "iconTo");
      sKeys.put(2, "dropDown");
      sKeys.put(3, "clickable");
      sKeys.put(4, "openDiscussionListener");
      sKeys.put(5, "hasRight");
      sKeys.put(6, "itemsCount");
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
      // The last id is 302, which makes 303 entries. One more entry still fits the capacity of
      // 304; beyond that, SparseArray grows its arrays on put. Changing a string here changes what
      // get returns for that id, and nothing checks at compile time that the name matches the
      // property it refers to.
      sKeys.put(287, "logoutViewModel");
      sKeys.put(288, "nameText");
      sKeys.put(289, "serviceName");
      sKeys.put(290, "menuItemClickListener");
      sKeys.put(291, "filterParam");
      sKeys.put(292, "hideSpeakers");
      sKeys.put(293, "itemDecorations");
      sKeys.put(294, "sublineDateFlags");
      sKeys.put(295, "toggleListener");
      sKeys.put(296, "bigButtonVisibility");
      sKeys.put(297, "onPhotosClickListener");
      sKeys.put(298, "isClickable");
      sKeys.put(299, "withToolbar");
      sKeys.put(300, "user");
      sKeys.put(301, "currentItem");
      sKeys.put(302, "paymentInfo");
    }
  }
}
