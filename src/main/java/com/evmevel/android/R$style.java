/*
 * Holds the integer IDs of the app's style and theme resources as compile-time constants, so code
 * can name a style with a compile-checked field instead of a bare number. Each value can be handed
 * to Android APIs that take a style or theme resource ID, such as Activity.setTheme or the
 * default-style argument of a view constructor. The class holds no state and does no work, so no
 * call order applies.
 */
package com.evmevel.android;

public final class R$style {
	 /**
	  * Every ID follows Android's 0xPPTTEEEE resource layout: the high byte 0x7f marks the app's
	  * own package, the next byte 0x15 is the type shared by every style constant here, and the
	  * low 16 bits are the entry index, so 0x7f150005 is entry 5 of that type.
	  */
	 public static final int Animation_Design_BottomSheetDialog = 0x7f150005;
	 public static final int AppTheme = 0x7f15000c;
	 /**
	  * IDs do not follow declaration order: AppTheme1 is entry 0x0011, while
	  * AppTheme_AppBarOverlay, declared after it, is entry 0x000d. Never derive one style's ID
	  * from another's by adding to or comparing values.
	  */
	 public static final int AppTheme1 = 0x7f150011;
	 public static final int AppThemeCompat = 0x7f150012;
	 public static final int AppTheme_AppBarOverlay = 0x7f15000d;
	 public static final int AppTheme_NoActionBar = 0x7f15000e;
	 public static final int AppTheme_Translucent = 0x7f15000f;
	 public static final int AppTheme_Transparent = 0x7f150010;
	 public static final int App_Switches = 0x7f15000b;
	 public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x7f1500e3;
	 public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x7f150102;
	 public static final int BottomSheetStyle = 0x7f15012f;
	 public static final int CenteredCheckBoxTheme = 0x7f150136;
	 public static final int CheckBoxStyle = 0x7f150137;
	 public static final int CircleFABOverlay = 0x7f150138;
	 public static final int CircularImageView = 0x7f150139;
	 public static final int ClassicThemeOverLay = 0x7f15013a;
	 public static final int CustomAlertDialogStyle = 0x7f15013f;
	 public static final int DarkPopupMenu = 0x7f150141;
	 public static final int DarkThemeProgress = 0x7f150142;
	 public static final int Fab = 0x7f150163;
	 public static final int FabParent = 0x7f150164;
	 public static final int FilePickerAlertDialogThemeDark = 0x7f150165;
	 public static final int FilePickerThemeDark = 0x7f150166;
	 public static final int FontThemeOverlay = 0x7f150167;
	 public static final int HomeActionButton = 0x7f150168;
	 public static final int MaterialAlertDialogTheme = 0x7f15018b;
	 public static final int MaterialButtonTheme = 0x7f15018c;
	 public static final int MaterialCardViewStroke = 0x7f15018d;
	 public static final int MaterialPopupMenuStyle = 0x7f15018e;
	 public static final int MusicProgressSlider = 0x7f150191;
	 public static final int MusicProgressSliderParent = 0x7f150192;
	 public static final int OverFlowButton = 0x7f150195;
	 public static final int RoundedFABOverlay = 0x7f1501c5;
	 public static final int STIndicationStyle = 0x7f1501d7;
	 public static final int STIndicationStyleBase = 0x7f1501d8;
	 public static final int STNumberButtonStyle = 0x7f1501d9;
	 public static final int STNumberButtonStyle_Horz = 0x7f1501da;
	 public static final int STTimeStyle = 0x7f1501db;
	 public static final int STTimeUnitStyle = 0x7f1501dc;
	 public static final int SearchChipStyle = 0x7f1501dd;
	 public static final int ShapeAppearance_Material3_Circle = 0x7f1501f7;
	 public static final int SubTitleTextAppearance = 0x7f15021d;
	 public static final int SwipeBackLayout = 0x7f15021e;
	 public static final int TextViewBody1 = 0x7f1502ab;
	 public static final int TextViewBody2 = 0x7f1502ac;
	 public static final int TextViewButton = 0x7f1502ad;
	 public static final int TextViewCaption = 0x7f1502ae;
	 public static final int TextViewHeadline2 = 0x7f1502af;
	 public static final int TextViewHeadline3 = 0x7f1502b0;
	 public static final int TextViewHeadline4 = 0x7f1502b1;
	 public static final int TextViewHeadline4_Compress = 0x7f1502b2;
	 public static final int TextViewHeadline5 = 0x7f1502b3;
	 public static final int TextViewHeadline6 = 0x7f1502b4;
	 public static final int TextViewNormal = 0x7f1502b5;
	 public static final int TextViewOverline = 0x7f1502b6;
	 public static final int TextViewSubtitle1 = 0x7f1502b7;
	 public static final int TextViewSubtitle2 = 0x7f1502b8;
	 public static final int Theme_AppWidget = 0x7f1502cf;
	 /**
	  * The Theme_RetroMusic run below happens to hold consecutive entries 0x0329 through 0x0336,
	  * but code must still name each constant rather than step through that range, since the
	  * numbering belongs to this build.
	  */
	 public static final int Theme_RetroMusic = 0x7f150329;
	 public static final int Theme_RetroMusic_Base = 0x7f15032a;
	 public static final int Theme_RetroMusic_Base_Adaptive = 0x7f15032b;
	 public static final int Theme_RetroMusic_Base_Black = 0x7f15032c;
	 public static final int Theme_RetroMusic_Base_Light = 0x7f15032d;
	 public static final int Theme_RetroMusic_Black = 0x7f15032e;
	 public static final int Theme_RetroMusic_Dialog = 0x7f15032f;
	 public static final int Theme_RetroMusic_FollowSystem = 0x7f150330;
	 public static final int Theme_RetroMusic_Light = 0x7f150331;
	 public static final int Theme_RetroMusic_MD3 = 0x7f150332;
	 public static final int Theme_RetroMusic_MD3_Black = 0x7f150333;
	 public static final int Theme_RetroMusic_Notification = 0x7f150334;
	 public static final int Theme_RetroMusic_Notification_Title = 0x7f150335;
	 public static final int Theme_RetroMusic_SplashScreen = 0x7f150336;
	 public static final int Theme_Tube_OnBoardingActivityTheme = 0x7f15033b;
	 public static final int Toolbar = 0x7f1503b0;
	 public static final int ToolbarTextAppearanceNormal = 0x7f1503b3;
	 public static final int ToolbarTheme = 0x7f1503b4;
	 public static final int Toolbar_Title = 0x7f1503b1;
	 public static final int Toolbar_TitleText = 0x7f1503b2;
	 public static final int TopCornerCardView = 0x7f1503b5;
	 public static final int WhiteTintTheme = 0x7f1503b6;
	 public static final int Widget_ActionButton_Overflow = 0x7f1503b7;
	 public static final int Widget_Retro_Slider = 0x7f150539;
	 /**
	  * The remaining constants are not in name order, though their entries still rise line by line
	  * from 0x053b to 0x0545, skipping 0x053f.
	  */
	 public static final int themeA1p = 0x7f15053b;
	 public static final int themeA2g = 0x7f15053c;
	 public static final int themeA5n = 0x7f15053d;
	 public static final int themeA6j = 0x7f15053e;
	 public static final int circleImageView = 0x7f150540;
	 public static final int lib_material_rating_style = 0x7f150541;
	 public static final int themeMb = 0x7f150542;
	 public static final int myAutoCompleteTextViewStyle = 0x7f150543;
	 public static final int mySearchResult = 0x7f150544;
	 public static final int themeTa = 0x7f150545;

	 /**
	  * The private constructor stops instances from being made, so the class serves only as a
	  * holder for its static constants.
	  */
	 private R$style() {}
}
