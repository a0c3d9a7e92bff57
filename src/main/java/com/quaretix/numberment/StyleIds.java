package com.quaretix.numberment;

/**
 * The style ids span 2131099648 to 2131099688, 41 values each used exactly once. Their numbering
 * does not follow the alphabetical field order: QuareTixTextView has the lowest id and InfoText
 * the highest. Look ids up by name, never by position or neighbour. As compile-time constants they
 * are copied into reading classes, so a changed value needs those classes recompiled.
 */
public final class StyleIds {
    public static final int ActionBar = 2131099684;
    public static final int ActionBarCompat = 2131099673;
    public static final int ActionBarCompatHomeItem = 2131099679;
    public static final int ActionBarCompatHomeItemUp = 2131099680;
    public static final int ActionBarCompatItem = 2131099678;
    public static final int ActionBarCompatItemBase = 2131099674;
    public static final int ActionBarCompatProgressIndicator = 2131099675;
    public static final int ActionBarCompatTitle = 2131099677;
    public static final int ActionBarCompatTitleBase = 2131099676;
    public static final int ActionBarNavigation = 2131099683;
    public static final int ActionBarNavigationItems = 2131099682;
    public static final int ActionBarNavigationText = 2131099681;
    public static final int ActionBarTitle = 2131099685;
    public static final int AlertDialog = 2131099660;
    public static final int AppTheme = 2131099672;
    public static final int FIND_Theme = 2131099686;
    public static final int InfoText = 2131099688;
    public static final int QuareTixAlertDialog = 2131099661;
    public static final int QuareTixButtton = 2131099659;
    public static final int QuareTixCheckBox = 2131099665;
    public static final int QuareTixDialog = 2131099671;
    public static final int QuareTixDropDownItem = 2131099653;
    public static final int QuareTixEditText = 2131099656;
    public static final int QuareTixHeader = 2131099670;
    public static final int QuareTixHeaderIcon = 2131099664;
    public static final int QuareTixListView = 2131099657;
    public static final int QuareTixListView_Light = 2131099658;
    public static final int QuareTixMenuTextView = 2131099663;
    public static final int QuareTixProgressBar = 2131099662;
    public static final int QuareTixRadioButton = 2131099666;
    public static final int QuareTixSettingsTheme = 2131099669;
    public static final int QuareTixTextAppearance = 2131099654;
    public static final int QuareTixTextAppearance_Light = 2131099655;
    public static final int QuareTixTextView = 2131099648;
    public static final int QuareTixTextView_Light = 2131099649;
    public static final int QuareTixTheme = 2131099667;
    public static final int QuareTixThemeLight = 2131099668;
    public static final int Spinner = 2131099652;
    public static final int SpinnerItems = 2131099651;
    public static final int SpinnerText = 2131099650;
    public static final int TiledButton = 2131099687;
}
