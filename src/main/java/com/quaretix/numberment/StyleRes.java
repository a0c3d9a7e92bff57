/*
 * Pairs int arrays of ids with int positions into those arrays: a constant named Array_entry gives
 * the index of that entry inside the array named Array, so reading an entry means indexing the
 * matching array with that constant.
 */
package com.quaretix.numberment;

public final class StyleRes {
    /**
     * AppTheme has five entries, matching the five AppTheme_ positions 0 to 4; for example
     * AppTheme_actionbarCompatTitleStyle is 0 and reads 2130771968.
     */
    public static final int[] AppTheme = {2130771968, 2130771969, 2130771970, 2130771971, 2130771972};
    public static final int[] BezelImageView = {2130771973, 2130771974};
    public static final int AppTheme_actionbarCompatItemHomeStyle = 2;
    public static final int AppTheme_actionbarCompatItemHomeStyleUp = 3;
    public static final int AppTheme_actionbarCompatItemStyle = 1;
    public static final int AppTheme_actionbarCompatProgressIndicatorStyle = 4;
    public static final int AppTheme_actionbarCompatTitleStyle = 0;
    public static final int BezelImageView_borderDrawable = 1;
    public static final int BezelImageView_maskDrawable = 0;
    public static final int TiledTextView_android_background = 4;
    public static final int TiledTextView_android_orientation = 3;
    public static final int TiledTextView_android_padding = 5;
    public static final int TiledTextView_android_text = 6;
    public static final int TiledTextView_android_textColor = 2;
    public static final int TiledTextView_android_textSize = 0;
    public static final int TiledTextView_android_textStyle = 1;
    public static final int TiledTextView_tileMargin = 8;
    public static final int TiledTextView_tileSize = 7;
    public static final int TriStateToggleButtonState_state_not_empty = 0;
    /**
     * TiledTextView's nine entries are in ascending order; TiledTextView_tileSize at 7 reads
     * 2130771976, while tileMargin at 8 reads 2130771977.
     */
    public static final int[] TiledTextView = {16842901, 16842903, 16842904, 16842948, 16842964, 16842965, 16843087,
            2130771976, 2130771977};
    public static final int[] TriStateToggleButtonState = {2130771975};
}
