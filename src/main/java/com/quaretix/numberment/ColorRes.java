/*
 * Holds fixed integer ids for the colours used by the action bar and the menu buttons, one
 * constant per colour, all values distinct.
 */
package com.quaretix.numberment;

public final class ColorRes {
    /**
     * Declaration order does not follow numeric order, so refer to each colour by its name rather
     * than relying on neighbouring values.
     */
    public static final int actionbar_background_color=0x7f070001;
    public static final int actionbar_overflow_background_color=0x7f070002;
    public static final int actionbar_drop_down_background_color=0x7f070004;
    public static final int actionbar_navigation_text_color=0x7f070003;
    public static final int actionbar_title_color=0x7f070000;
    public static final int menu_button_correct=0x7f070009;
    public static final int menu_button_default=0x7f070007;
    public static final int menu_button_exit=0x7f07000c;
    public static final int menu_button_incorrect=0x7f07000a;
    public static final int menu_button_perk_points=0x7f07000e;
    public static final int menu_button_perk_time=0x7f07000d;
    public static final int menu_button_selected=0x7f070008;
    public static final int menu_button_text=0x7f070005;
    public static final int menu_button_text_selected=0x7f070006;
    public static final int menu_button_used=0x7f07000b;
}
