/*
 * Holds a fixed table of named int constants in a final class that cannot be instantiated and is
 * read only through its static fields. Most fields are constant variables with inline
 * initializers, which javac copies into any class that reads them. The rest are blank finals given
 * values in the static block, so readers fetch them at run time, and the first read triggers class
 * initialization. Both kinds share one numbering: the listed values rise in the same order as the
 * field names, so a blank final's value falls between those of its neighbours.
 */
package d;

public final class a_2 {
	/**
	 * This is the lowest value, and the sequence climbs from here: actionBarDivider 0x7f040002,
	 * actionBarItemBackground 0x7f040003, then actionBarPopupTheme gets 0x7f040004 in the static
	 * block and actionBarSize gets 0x7f040005.
	 */
	public static final int actionBarDivider = 0x7f040002;
	public static final int actionBarItemBackground = 0x7f040003;
	/**
	 * This is a blank final, so Java requires exactly one assignment in the static block; removing
	 * that line or adding a second one is a compile error. Because it is not a constant variable,
	 * it cannot be a switch case label, and readers pick up a changed value without being
	 * recompiled, unlike the inline constants.
	 */
	public static final int actionBarPopupTheme;
	public static final int actionBarSize;
	/**
	 * This inline value sits between two blank finals, actionBarSize 0x7f040005 and actionBarStyle
	 * 0x7f040007, so 0x7f040006 keeps the ascending order across both places.
	 */
	public static final int actionBarSplitStyle = 0x7f040006;
	public static final int actionBarStyle;
	public static final int actionBarTabBarStyle;
	public static final int actionBarTabStyle;
	public static final int actionBarTabTextStyle;
	public static final int actionBarTheme;
	public static final int actionBarWidgetTheme;
	/**
	 * After the blank finals from actionBarStyle to actionBarWidgetTheme (0x7f040007 to
	 * 0x7f04000c), inline values resume at 0x7f04000d, so renumbering one group means checking the
	 * other.
	 */
	public static final int actionButtonStyle = 0x7f04000d;
	public static final int actionDropDownStyle;
	public static final int actionLayout = 0x7f04000f;
	public static final int actionMenuTextAppearance = 0x7f040010;
	public static final int actionMenuTextColor = 0x7f040011;
	public static final int actionModeBackground = 0x7f040012;
	public static final int actionModeCloseButtonStyle = 0x7f040013;
	public static final int actionModeCloseContentDescription = 0x7f040014;
	public static final int actionModeCloseDrawable = 0x7f040015;
	public static final int actionModeCopyDrawable = 0x7f040016;
	public static final int actionModeCutDrawable = 0x7f040017;
	public static final int actionModeFindDrawable = 0x7f040018;
	public static final int actionModePasteDrawable = 0x7f040019;
	public static final int actionModePopupWindowStyle;
	public static final int actionModeSelectAllDrawable = 0x7f04001b;
	public static final int actionModeShareDrawable = 0x7f04001c;
	public static final int actionModeSplitBackground = 0x7f04001d;
	public static final int actionModeStyle;
	public static final int actionModeTheme = 0x7f04001f;
	public static final int actionModeWebSearchDrawable = 0x7f040020;
	public static final int actionOverflowButtonStyle;
	public static final int actionOverflowMenuStyle;
	public static final int actionProviderClass = 0x7f040023;
	public static final int actionViewClass = 0x7f040024;
	public static final int activityChooserViewStyle = 0x7f040025;
	public static final int alertDialogButtonGroupStyle = 0x7f040026;
	public static final int alertDialogCenterButtons;
	public static final int alertDialogStyle;
	public static final int alertDialogTheme;
	/**
	 * The values are not contiguous: allowStacking 0x7f04002b is followed by alphabeticModifiers
	 * 0x7f04002d, with no 0x7f04002c. A value therefore cannot be derived from a field's position
	 * in the list.
	 */
	public static final int allowStacking = 0x7f04002b;
	public static final int alphabeticModifiers = 0x7f04002d;
	public static final int arrowHeadLength = 0x7f040033;
	/**
	 * This is a larger gap: after arrowShaftLength 0x7f040034, the next value is
	 * autoCompleteTextViewStyle's 0x7f040046 from the static block, then autoSizeMaxTextSize
	 * 0x7f040047.
	 */
	public static final int arrowShaftLength = 0x7f040034;
	public static final int autoCompleteTextViewStyle;
	public static final int autoSizeMaxTextSize = 0x7f040047;
	public static final int autoSizeMinTextSize = 0x7f040048;
	public static final int autoSizePresetSizes = 0x7f040049;
	public static final int autoSizeStepGranularity = 0x7f04004a;
	public static final int autoSizeTextType = 0x7f04004b;
	public static final int background = 0x7f04004d;
	public static final int backgroundSplit = 0x7f04004e;
	public static final int backgroundStacked = 0x7f04004f;
	public static final int backgroundTint = 0x7f040050;
	public static final int backgroundTintMode = 0x7f040051;
	public static final int barLength = 0x7f040052;
	public static final int borderlessButtonStyle = 0x7f040059;
	public static final int buttonBarButtonStyle = 0x7f04005b;
	public static final int buttonBarNegativeButtonStyle = 0x7f04005c;
	public static final int buttonBarNeutralButtonStyle = 0x7f04005d;
	public static final int buttonBarPositiveButtonStyle = 0x7f04005e;
	public static final int buttonBarStyle = 0x7f04005f;
	public static final int buttonCompat = 0x7f040060;
	public static final int buttonGravity = 0x7f040061;
	public static final int buttonIconDimen = 0x7f040062;
	public static final int buttonPanelSideLayout = 0x7f040063;
	public static final int buttonStyle;
	public static final int buttonStyleSmall = 0x7f040066;
	public static final int buttonTint = 0x7f040067;
	public static final int buttonTintMode = 0x7f040068;
	public static final int checkMarkCompat = 0x7f04007b;
	public static final int checkMarkTint = 0x7f04007c;
	public static final int checkMarkTintMode = 0x7f04007d;
	/**
	 * The order is by character code, so upper case sorts before lower case: checkMarkTintMode
	 * 0x7f04007d precedes this field's 0x7f04007e because 'M' comes before 'b'.
	 */
	public static final int checkboxStyle;
	public static final int checkedTextViewStyle;
	public static final int closeIcon = 0x7f040089;
	public static final int closeItemLayout = 0x7f04008a;
	public static final int collapseContentDescription = 0x7f04008b;
	public static final int collapseIcon = 0x7f04008c;
	public static final int color = 0x7f04008d;
	/**
	 * Its static-block value 0x7f04008e fills the slot between color 0x7f04008d and
	 * colorBackgroundFloating 0x7f04008f.
	 */
	public static final int colorAccent;
	public static final int colorBackgroundFloating = 0x7f04008f;
	public static final int colorButtonNormal;
	public static final int colorControlActivated;
	public static final int colorControlHighlight;
	public static final int colorControlNormal;
	public static final int colorError = 0x7f040094;
	public static final int colorPrimary;
	public static final int colorPrimaryDark = 0x7f040096;
	/**
	 * This is set to 0x7f040098 in the static block. The value 0x7f040097, after colorPrimaryDark
	 * 0x7f040096, is not used, and the next inline value is commitIcon's 0x7f04009b.
	 */
	public static final int colorSwitchThumbNormal;
	public static final int commitIcon = 0x7f04009b;
	public static final int contentDescription = 0x7f0400a4;
	public static final int contentInsetEnd = 0x7f0400a5;
	public static final int contentInsetEndWithActions = 0x7f0400a6;
	public static final int contentInsetLeft = 0x7f0400a7;
	public static final int contentInsetRight = 0x7f0400a8;
	public static final int contentInsetStart = 0x7f0400a9;
	public static final int contentInsetStartWithNavigation = 0x7f0400aa;
	public static final int controlBackground = 0x7f0400b1;
	public static final int customNavigationLayout = 0x7f0400bc;
	public static final int defaultQueryHint = 0x7f0400c1;
	public static final int dialogCornerRadius = 0x7f0400c6;
	public static final int dialogPreferredPadding = 0x7f0400c7;
	public static final int dialogTheme;
	public static final int displayOptions = 0x7f0400c9;
	public static final int divider = 0x7f0400ca;
	public static final int dividerHorizontal = 0x7f0400cb;
	public static final int dividerPadding = 0x7f0400cc;
	public static final int dividerVertical = 0x7f0400cd;
	public static final int drawableBottomCompat = 0x7f0400d2;
	public static final int drawableEndCompat = 0x7f0400d3;
	public static final int drawableLeftCompat = 0x7f0400d4;
	public static final int drawableRightCompat = 0x7f0400d5;
	public static final int drawableSize = 0x7f0400d6;
	public static final int drawableStartCompat = 0x7f0400d7;
	public static final int drawableTint = 0x7f0400d8;
	public static final int drawableTintMode = 0x7f0400d9;
	public static final int drawableTopCompat = 0x7f0400da;
	public static final int drawerArrowStyle = 0x7f0400db;
	/**
	 * The same case rule applies here: this field's 0x7f0400dc precedes
	 * dropdownListPreferredItemHeight 0x7f0400dd because 'D' sorts before 'd'.
	 */
	public static final int dropDownListViewStyle;
	public static final int dropdownListPreferredItemHeight = 0x7f0400dd;
	public static final int editTextBackground = 0x7f0400df;
	public static final int editTextColor = 0x7f0400e0;
	public static final int editTextStyle;
	public static final int elevation = 0x7f0400e2;
	public static final int emojiCompatEnabled = 0x7f0400e3;
	public static final int expandActivityOverflowButtonDrawable = 0x7f0400e4;
	public static final int firstBaselineToTopHeight = 0x7f0400ea;
	public static final int fontFamily = 0x7f0400ff;
	public static final int fontVariationSettings = 0x7f040109;
	public static final int gapBetweenBars = 0x7f04010c;
	public static final int goIcon = 0x7f04010d;
	public static final int height = 0x7f04011a;
	public static final int hideOnContentScroll = 0x7f04011b;
	public static final int homeAsUpIndicator = 0x7f04011c;
	public static final int homeLayout = 0x7f04011d;
	public static final int icon = 0x7f04011e;
	public static final int iconTint = 0x7f04011f;
	public static final int iconTintMode = 0x7f040120;
	public static final int iconifiedByDefault = 0x7f040121;
	public static final int imageButtonStyle;
	public static final int indeterminateProgressStyle = 0x7f04012b;
	public static final int initialActivityCount = 0x7f04012c;
	public static final int isLightTheme = 0x7f04012d;
	public static final int itemPadding = 0x7f04012e;
	public static final int lastBaselineToBottomHeight = 0x7f040132;
	public static final int layout = 0x7f040133;
	/**
	 * This is a wide gap: layout 0x7f040133 is followed directly by lineHeight 0x7f04017f.
	 */
	public static final int lineHeight = 0x7f04017f;
	public static final int listChoiceBackgroundIndicator = 0x7f040180;
	public static final int listChoiceIndicatorMultipleAnimated = 0x7f040181;
	public static final int listChoiceIndicatorSingleAnimated = 0x7f040182;
	public static final int listDividerAlertDialog = 0x7f040183;
	public static final int listItemLayout = 0x7f040184;
	public static final int listLayout = 0x7f040185;
	public static final int listMenuViewStyle;
	public static final int listPopupWindowStyle;
	public static final int listPreferredItemHeight = 0x7f040188;
	public static final int listPreferredItemHeightLarge = 0x7f040189;
	public static final int listPreferredItemHeightSmall = 0x7f04018a;
	public static final int listPreferredItemPaddingEnd = 0x7f04018b;
	public static final int listPreferredItemPaddingLeft = 0x7f04018c;
	public static final int listPreferredItemPaddingRight = 0x7f04018d;
	public static final int listPreferredItemPaddingStart = 0x7f04018e;
	public static final int logo = 0x7f04018f;
	public static final int logoDescription = 0x7f040190;
	public static final int maxButtonHeight = 0x7f040192;
	public static final int measureWithLargestChild = 0x7f040196;
	/**
	 * This is another wide gap: menu 0x7f040197 is followed by multiChoiceItemLayout 0x7f0401b2.
	 */
	public static final int menu = 0x7f040197;
	public static final int multiChoiceItemLayout = 0x7f0401b2;
	public static final int navigationContentDescription = 0x7f0401b3;
	public static final int navigationIcon = 0x7f0401b4;
	public static final int navigationMode = 0x7f0401b5;
	public static final int numericModifiers = 0x7f0401b8;
	public static final int overlapAnchor = 0x7f0401c1;
	public static final int paddingBottomNoButtons = 0x7f0401c3;
	public static final int paddingEnd = 0x7f0401c4;
	public static final int paddingStart = 0x7f0401c5;
	public static final int paddingTopNoTitle = 0x7f0401c6;
	public static final int panelBackground = 0x7f0401c7;
	public static final int panelMenuListTheme;
	public static final int panelMenuListWidth = 0x7f0401c9;
	public static final int popupMenuStyle = 0x7f0401d4;
	public static final int popupTheme = 0x7f0401d5;
	public static final int popupWindowStyle = 0x7f0401d6;
	public static final int preserveIconSpacing = 0x7f0401d7;
	public static final int progressBarPadding = 0x7f0401d8;
	public static final int progressBarStyle = 0x7f0401d9;
	public static final int queryBackground = 0x7f0401dd;
	public static final int queryHint = 0x7f0401de;
	public static final int radioButtonStyle;
	public static final int ratingBarStyle;
	/**
	 * Adjacent names are split across both kinds: radioButtonStyle 0x7f0401e0 and ratingBarStyle
	 * 0x7f0401e1 are set in the static block, while this field and ratingBarStyleSmall 0x7f0401e3
	 * are inline.
	 */
	public static final int ratingBarStyleIndicator = 0x7f0401e2;
	public static final int ratingBarStyleSmall = 0x7f0401e3;
	public static final int searchHintIcon = 0x7f0401f6;
	public static final int searchIcon = 0x7f0401f7;
	public static final int searchViewStyle;
	public static final int seekBarStyle;
	public static final int selectableItemBackground = 0x7f0401fa;
	public static final int selectableItemBackgroundBorderless = 0x7f0401fb;
	public static final int showAsAction = 0x7f0401fe;
	public static final int showDividers = 0x7f0401ff;
	public static final int showText = 0x7f040201;
	public static final int showTitle = 0x7f040202;
	public static final int singleChoiceItemLayout = 0x7f040203;
	public static final int spinBars = 0x7f040206;
	public static final int spinnerDropDownItemStyle = 0x7f040207;
	public static final int spinnerStyle;
	public static final int splitTrack = 0x7f040209;
	public static final int srcCompat = 0x7f04020f;
	public static final int state_above_anchor = 0x7f040213;
	public static final int subMenuArrow = 0x7f040215;
	public static final int submitBackground = 0x7f040216;
	public static final int subtitle = 0x7f040217;
	public static final int subtitleTextAppearance = 0x7f040218;
	public static final int subtitleTextColor = 0x7f040219;
	public static final int subtitleTextStyle = 0x7f04021a;
	public static final int suggestionRowLayout = 0x7f04021b;
	public static final int switchMinWidth = 0x7f04021c;
	public static final int switchPadding = 0x7f04021d;
	public static final int switchStyle;
	public static final int switchTextAppearance = 0x7f04021f;
	public static final int textAllCaps = 0x7f040224;
	public static final int textAppearanceLargePopupMenu = 0x7f040225;
	public static final int textAppearanceListItem = 0x7f040226;
	public static final int textAppearanceListItemSecondary = 0x7f040227;
	public static final int textAppearanceListItemSmall = 0x7f040228;
	public static final int textAppearancePopupMenuHeader = 0x7f040229;
	public static final int textAppearanceSearchResultSubtitle = 0x7f04022a;
	public static final int textAppearanceSearchResultTitle = 0x7f04022b;
	public static final int textAppearanceSmallPopupMenu = 0x7f04022c;
	public static final int textColorAlertDialogListItem = 0x7f040232;
	/**
	 * This is set to 0x7f040233 in the static block, between textColorAlertDialogListItem
	 * 0x7f040232 and textLocale 0x7f040235.
	 */
	public static final int textColorSearchUrl;
	public static final int textLocale = 0x7f040235;
	public static final int theme = 0x7f04023e;
	public static final int thickness = 0x7f04023f;
	public static final int thumbTextPadding = 0x7f040240;
	public static final int thumbTint = 0x7f040241;
	public static final int thumbTintMode = 0x7f040242;
	public static final int tickMark = 0x7f040243;
	public static final int tickMarkTint = 0x7f040244;
	public static final int tickMarkTintMode = 0x7f040245;
	public static final int tint = 0x7f040246;
	public static final int tintMode = 0x7f040247;
	public static final int title = 0x7f040248;
	public static final int titleMargin = 0x7f040249;
	public static final int titleMarginBottom = 0x7f04024a;
	public static final int titleMarginEnd = 0x7f04024b;
	public static final int titleMarginStart = 0x7f04024c;
	public static final int titleMarginTop = 0x7f04024d;
	public static final int titleMargins = 0x7f04024e;
	public static final int titleTextAppearance = 0x7f04024f;
	public static final int titleTextColor = 0x7f040250;
	public static final int titleTextStyle = 0x7f040251;
	/**
	 * This field and toolbarStyle are the last blank finals, at 0x7f040252 and 0x7f040253,
	 * directly after titleTextStyle 0x7f040251.
	 */
	public static final int toolbarNavigationButtonStyle;
	public static final int toolbarStyle;
	public static final int tooltipForegroundColor = 0x7f040254;
	public static final int tooltipFrameBackground = 0x7f040255;
	public static final int tooltipText = 0x7f040256;
	public static final int track = 0x7f04025a;
	public static final int trackTint = 0x7f04025b;
	public static final int trackTintMode = 0x7f04025c;
	public static final int viewInflaterClass = 0x7f040268;
	public static final int voiceIcon = 0x7f04026e;
	public static final int windowActionBar = 0x7f040276;
	public static final int windowActionBarOverlay = 0x7f040277;
	public static final int windowActionModeOverlay = 0x7f040278;
	public static final int windowFixedHeightMajor = 0x7f040279;
	public static final int windowFixedHeightMinor = 0x7f04027a;
	public static final int windowFixedWidthMajor = 0x7f04027b;
	public static final int windowFixedWidthMinor = 0x7f04027c;
	public static final int windowMinWidthMajor = 0x7f04027d;
	public static final int windowMinWidthMinor = 0x7f04027e;
	/**
	 * This is the highest value in the table, 0x7f04027f; keeping the order means any name that
	 * sorts after it needs a larger value.
	 */
	public static final int windowNoTitle = 0x7f04027f;

	static {
		actionBarPopupTheme = 0x7f040004;
		actionBarSize = 0x7f040005;
		actionBarStyle = 0x7f040007;
		actionBarTabBarStyle = 0x7f040008;
		actionBarTabStyle = 0x7f040009;
		actionBarTabTextStyle = 0x7f04000a;
		actionBarTheme = 0x7f04000b;
		actionBarWidgetTheme = 0x7f04000c;
		actionDropDownStyle = 0x7f04000e;
		actionModePopupWindowStyle = 0x7f04001a;
		actionModeStyle = 0x7f04001e;
		actionOverflowButtonStyle = 0x7f040021;
		actionOverflowMenuStyle = 0x7f040022;
		alertDialogCenterButtons = 0x7f040027;
		alertDialogStyle = 0x7f040028;
		alertDialogTheme = 0x7f040029;
		autoCompleteTextViewStyle = 0x7f040046;
		buttonStyle = 0x7f040065;
		checkboxStyle = 0x7f04007e;
		checkedTextViewStyle = 0x7f04007f;
		colorAccent = 0x7f04008e;
		colorButtonNormal = 0x7f040090;
		colorControlActivated = 0x7f040091;
		colorControlHighlight = 0x7f040092;
		colorControlNormal = 0x7f040093;
		colorPrimary = 0x7f040095;
		colorSwitchThumbNormal = 0x7f040098;
		dialogTheme = 0x7f0400c8;
		dropDownListViewStyle = 0x7f0400dc;
		editTextStyle = 0x7f0400e1;
		imageButtonStyle = 0x7f040126;
		listMenuViewStyle = 0x7f040186;
		listPopupWindowStyle = 0x7f040187;
		panelMenuListTheme = 0x7f0401c8;
		radioButtonStyle = 0x7f0401e0;
		ratingBarStyle = 0x7f0401e1;
		searchViewStyle = 0x7f0401f8;
		seekBarStyle = 0x7f0401f9;
		spinnerStyle = 0x7f040208;
		switchStyle = 0x7f04021e;
		textColorSearchUrl = 0x7f040233;
		toolbarNavigationButtonStyle = 0x7f040252;
		toolbarStyle = 0x7f040253;
	}

	/**
	 * The constructor is private and empty, so no instance can be created from outside the class.
	 */
	private a_2() {
	}
}
