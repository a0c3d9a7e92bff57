/*
 * Holds one fixed integer id per screen or row layout used by the app, from the about screen to
 * the in-game word board, so code can refer to a layout by name instead of by number.
 */
package com.quaretix.numberment;

public final class LayoutRes {
    /**
     * Values rise by one from about_layout to words_in_game_layout with no gaps, in the
     * alphabetical order of the names, so each id is unique; a new constant needs a value none of
     * these uses.
     */
    public static final int about_layout=0x7f030000;
    public static final int achievement_row=0x7f030001;
    public static final int actionbar_compat=0x7f030002;
    public static final int actionbar_indeterminate_progress=0x7f030003;
    public static final int actionbar_navigation_item=0x7f030004;
    public static final int actionbar_navigation_section=0x7f030005;
    public static final int ads_activity_layout=0x7f030006;
    public static final int chain_in_game_layout=0x7f030007;
    public static final int date_picker=0x7f030008;
    public static final int dialog=0x7f030009;
    public static final int expression_row_layout=0x7f03000a;
    public static final int feats_layout=0x7f03000b;
    public static final int game_mode_chooser=0x7f03000c;
    public static final int game_mode_list_layout=0x7f03000d;
    public static final int game_results_layout=0x7f03000e;
    public static final int image_holder=0x7f03000f;
    public static final int in_game_common_layout=0x7f030010;
    public static final int in_game_gameboard_layout=0x7f030011;
    public static final int in_game_layout=0x7f030012;
    public static final int in_game_side_layout=0x7f030013;
    public static final int listfooter=0x7f030014;
    public static final int loading_layout=0x7f030015;
    public static final int magic_adapter_fragment_layout=0x7f030016;
    public static final int main_menu_layout=0x7f030017;
    public static final int numbers_in_game_layout=0x7f030018;
    public static final int operators_shape_list_layout=0x7f030019;
    public static final int option_check=0x7f03001a;
    public static final int options_layout=0x7f03001b;
    public static final int profile_holder=0x7f03001c;
    public static final int results_layout=0x7f03001d;
    public static final int search_layout=0x7f03001e;
    /**
     * splash_screen shares its name with AnimRes.splash_screen but holds a different value, so the
     * owning class decides which resource is meant.
     */
    public static final int splash_screen=0x7f03001f;
    public static final int splash_screen_graphics=0x7f030020;
    public static final int stats_item_layout=0x7f030021;
    public static final int stats_layout=0x7f030022;
    public static final int sum_difficulty_list_layout=0x7f030023;
    public static final int time_picker=0x7f030024;
    public static final int toast=0x7f030025;
    public static final int toast_layout=0x7f030026;
    public static final int tutorial_layout=0x7f030027;
    public static final int words_in_game_layout=0x7f030028;
}
