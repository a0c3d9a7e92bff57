/*
 * Gives fixed names to a run of consecutive int values, one name per constant, so other code can
 * refer to each value by name rather than by number. The class has no methods and no state that
 * changes at run time, so no call order matters.
 */
package kankan.wheel;

/**
 * Holds only static final int constants with literal values. Java inlines these into the classes
 * that use them at compile time, so after changing a value every user must be recompiled to see
 * it.
 */
public final class DrawableRes {

	/**
	 * Each value is unique and one above the previous, in alphabetical order of name. The 103
	 * entries run from 2130837504 to 2130837606.
	 */
	public static final int action_bar_navigation=2130837504;
	/**
	 * Because the values are consecutive, an entry's position follows by subtraction: 2130837505
	 * minus 2130837504 is 1, so this is the second entry.
	 */
	public static final int actionbar_compat_item=2130837505;
	public static final int actionbar_compat_item_focused=2130837506;
	public static final int actionbar_compat_item_home_up=2130837507;
	/**
	 * The plain home_up name and its _dark and _light forms take three separate values, 2130837507
	 * to 2130837509, so choosing among them means naming the exact one.
	 */
	public static final int actionbar_compat_item_home_up_dark=2130837508;
	public static final int actionbar_compat_item_home_up_light=2130837509;
	public static final int actionbar_compat_item_pressed=2130837510;
	public static final int actionbar_shadow=2130837511;
	public static final int alert_dialog_bottom=2130837512;
	public static final int alert_dialog_bottom_bright=2130837513;
	public static final int alert_dialog_middle=2130837514;
	public static final int alert_dialog_middle_bright=2130837515;
	public static final int alert_dialog_top=2130837516;
	public static final int alert_dialog_top_bright=2130837517;
	/**
	 * For example, 2130837518 minus 2130837504 is 14, which places background fifteenth.
	 */
	public static final int background=2130837518;
	/**
	 * The bare btn_check value 2130837519 is distinct from its ten state variants, which follow at
	 * 2130837520 to 2130837529. Code that switches states must pick one of those names explicitly.
	 */
	public static final int btn_check=2130837519;
	public static final int btn_check_off=2130837520;
	public static final int btn_check_off_disable=2130837521;
	public static final int btn_check_off_disable_focused=2130837522;
	public static final int btn_check_off_pressed=2130837523;
	public static final int btn_check_off_selected=2130837524;
	public static final int btn_check_on=2130837525;
	public static final int btn_check_on_disable=2130837526;
	public static final int btn_check_on_disable_focused=2130837527;
	public static final int btn_check_on_pressed=2130837528;
	public static final int btn_check_on_selected=2130837529;
	/**
	 * btn_radio and its off and on forms hold three consecutive values, 2130837530 to 2130837532.
	 */
	public static final int btn_radio=2130837530;
	public static final int btn_radio_off=2130837531;
	public static final int btn_radio_on=2130837532;
	public static final int button=2130837533;
	public static final int button_down=2130837534;
	public static final int button_focused=2130837535;
	public static final int dialog=2130837536;
	public static final int dialog_bg=2130837537;
	public static final int dialog_body_bg=2130837538;
	public static final int drop_down_menu=2130837539;
	public static final int edit=2130837540;
	public static final int edit_focused=2130837541;
	public static final int frame=2130837542;
	public static final int get_full_game=2130837543;
	public static final int header=2130837544;
	public static final int header_button=2130837545;
	/**
	 * The _dark and _light variants have separate values, so each must be referenced by its own
	 * name.
	 */
	public static final int ic_ab_back_holo_dark=2130837546;
	public static final int ic_ab_back_holo_light=2130837547;
	public static final int ic_action_overflow=2130837548;
	public static final int ic_action_refresh=2130837549;
	public static final int ic_action_search=2130837550;
	public static final int ic_action_share=2130837551;
	public static final int ic_dialog_time=2130837552;
	public static final int ic_home=2130837553;
	/**
	 * Here 2130837554 minus 2130837504 is 50, so ic_launcher is the fifty-first entry.
	 */
	public static final int ic_launcher=2130837554;
	public static final int ic_menu_share=2130837555;
	public static final int ic_rotate_right=2130837556;
	public static final int ic_rotate_right_dark=2130837557;
	public static final int ic_rotate_right_light=2130837558;
	public static final int ic_search_api_holo_light=2130837559;
	public static final int ic_search_close=2130837560;
	public static final int ic_share_button=2130837561;
	public static final int ic_social_share_dark=2130837562;
	public static final int ic_social_share_light=2130837563;
	/**
	 * ic_sound_off and its _dark and _light forms hold 2130837564 to 2130837566, and the matching
	 * ic_sound_on trio holds 2130837567 to 2130837569. Code that toggles sound therefore chooses
	 * between two names of the same variant.
	 */
	public static final int ic_sound_off=2130837564;
	public static final int ic_sound_off_dark=2130837565;
	public static final int ic_sound_off_light=2130837566;
	public static final int ic_sound_on=2130837567;
	public static final int ic_sound_on_dark=2130837568;
	public static final int ic_sound_on_light=2130837569;
	public static final int list_selector=2130837570;
	public static final int noimage=2130837571;
	public static final int noimage_small=2130837572;
	public static final int progress_horizontal=2130837573;
	public static final int rotate_bg=2130837574;
	public static final int scroll_bar=2130837575;
	public static final int scrollbar_handle_holo_dark=2130837576;
	public static final int search_drawable=2130837577;
	/**
	 * Across this spinner_ab block of ten constants, each holo_dark value is even and each
	 * holo_light value is the odd number just above it. For example, 2130837578 is paired with
	 * 2130837579.
	 */
	public static final int spinner_ab_default_holo_dark=2130837578;
	public static final int spinner_ab_default_holo_light=2130837579;
	public static final int spinner_ab_disabled_holo_dark=2130837580;
	public static final int spinner_ab_disabled_holo_light=2130837581;
	public static final int spinner_ab_focused_holo_dark=2130837582;
	public static final int spinner_ab_focused_holo_light=2130837583;
	public static final int spinner_ab_holo_dark=2130837584;
	public static final int spinner_ab_holo_light=2130837585;
	public static final int spinner_ab_pressed_holo_dark=2130837586;
	public static final int spinner_ab_pressed_holo_light=2130837587;
	public static final int spinner_down=2130837588;
	public static final int spinner_focused=2130837589;
	public static final int spinner_up=2130837590;
	public static final int splash_screen_state_default=2130837591;
	public static final int splash_screen_state_selected=2130837592;
	public static final int splash_screen_transition_bg=2130837593;
	public static final int textfield_focused_holo_dark=2130837594;
	public static final int textfield_multiline_activated_holo_dark=2130837595;
	public static final int textfield_multiline_default_holo_dark=2130837596;
	public static final int toast=2130837597;
	public static final int toast_frame_holo=2130837598;
	/**
	 * wheel_bg at 2130837599 and wheel_val at 2130837600 are adjacent values, 95 and 96 above the
	 * first entry.
	 */
	public static final int wheel_bg=2130837599;
	public static final int wheel_val=2130837600;
	public static final int window_bg=2130837601;
	public static final int xml_button=2130837602;
	public static final int xml_edit=2130837603;
	public static final int xml_header_button=2130837604;
	public static final int xml_list_item=2130837605;
	/**
	 * This is the largest value in the class. It fits in a Java int with 16646041 to spare below
	 * 2147483647, and no name here holds a larger value.
	 */
	public static final int xml_spinner=2130837606;

	
}
