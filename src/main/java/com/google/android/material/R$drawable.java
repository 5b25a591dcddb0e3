/*
 * Gives each drawable name a fixed int constant, so code can refer to a drawable by field name
 * instead of a raw number. Every member is a public static final int set from a literal, plus a
 * private constructor, so the class holds only data and no methods read or change it. The fields
 * are listed in alphabetical name order, and their values rise strictly in that same order.
 * Comparing neighbours therefore exposes a misplaced or duplicated entry.
 */
package com.google.android.material;

/**
 * Each field is a static final int initialised from a literal, so Java treats it as a compile-time
 * constant and copies its value into any class that references it when that class is compiled.
 * Changing a number here does not reach callers that are already compiled until they are rebuilt
 * as well.
 */
public final class R$drawable {
  /**
   * First of a run of 79 consecutive values that ends at abc_vector_test. The arithmetic is
   * 2131230900 − 2131230822 + 1 = 79, one value per field, so no number in this run is skipped.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230822;
  
  public static final int abc_action_bar_item_background_material = 2131230823;
  
  public static final int abc_btn_borderless_material = 2131230824;
  
  public static final int abc_btn_check_material = 2131230825;
  
  public static final int abc_btn_check_material_anim = 2131230826;
  
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230827;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230828;
  
  public static final int abc_btn_colored_material = 2131230829;
  
  public static final int abc_btn_default_mtrl_shape = 2131230830;
  
  public static final int abc_btn_radio_material = 2131230831;
  
  public static final int abc_btn_radio_material_anim = 2131230832;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230833;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230834;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230835;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230836;
  
  public static final int abc_cab_background_internal_bg = 2131230837;
  
  public static final int abc_cab_background_top_material = 2131230838;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131230839;
  
  public static final int abc_control_background_material = 2131230840;
  
  public static final int abc_dialog_material_background = 2131230841;
  
  public static final int abc_edit_text_material = 2131230842;
  
  public static final int abc_ic_ab_back_material = 2131230843;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230844;
  
  public static final int abc_ic_clear_material = 2131230845;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230846;
  
  public static final int abc_ic_go_search_api_material = 2131230847;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230848;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230849;
  
  public static final int abc_ic_menu_overflow_material = 2131230850;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230851;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230852;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230853;
  
  public static final int abc_ic_search_api_material = 2131230854;
  
  public static final int abc_ic_voice_search_api_material = 2131230855;
  
  public static final int abc_item_background_holo_dark = 2131230856;
  
  public static final int abc_item_background_holo_light = 2131230857;
  
  public static final int abc_list_divider_material = 2131230858;
  
  public static final int abc_list_divider_mtrl_alpha = 2131230859;
  
  public static final int abc_list_focused_holo = 2131230860;
  
  public static final int abc_list_longpressed_holo = 2131230861;
  
  public static final int abc_list_pressed_holo_dark = 2131230862;
  
  public static final int abc_list_pressed_holo_light = 2131230863;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2131230864;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131230865;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131230866;
  
  public static final int abc_list_selector_disabled_holo_light = 2131230867;
  
  public static final int abc_list_selector_holo_dark = 2131230868;
  
  public static final int abc_list_selector_holo_light = 2131230869;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230870;
  
  public static final int abc_popup_background_mtrl_mult = 2131230871;
  
  public static final int abc_ratingbar_indicator_material = 2131230872;
  
  public static final int abc_ratingbar_material = 2131230873;
  
  public static final int abc_ratingbar_small_material = 2131230874;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230875;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230876;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230877;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230878;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131230879;
  
  public static final int abc_seekbar_thumb_material = 2131230880;
  
  public static final int abc_seekbar_tick_mark_material = 2131230881;
  
  public static final int abc_seekbar_track_material = 2131230882;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131230883;
  
  public static final int abc_spinner_textfield_background_material = 2131230884;
  
  public static final int abc_star_black_48dp = 2131230885;
  
  public static final int abc_star_half_black_48dp = 2131230886;
  
  public static final int abc_switch_thumb_material = 2131230887;
  
  public static final int abc_switch_track_mtrl_alpha = 2131230888;
  
  public static final int abc_tab_indicator_material = 2131230889;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131230890;
  
  public static final int abc_text_cursor_material = 2131230891;
  
  public static final int abc_text_select_handle_left_mtrl = 2131230892;
  
  public static final int abc_text_select_handle_middle_mtrl = 2131230893;
  
  public static final int abc_text_select_handle_right_mtrl = 2131230894;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2131230895;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131230896;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230897;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230898;
  
  public static final int abc_textfield_search_material = 2131230899;
  
  public static final int abc_vector_test = 2131230900;
  
  /**
   * Here the sequence jumps from 2131230900 to 2131230939, a step of 39, and then to 2131230942, a
   * step of 3. From this point values still rise strictly but are not contiguous, so no constant
   * may be derived from another by adding an offset.
   */
  public static final int avd_hide_password = 2131230939;
  
  public static final int avd_show_password = 2131230942;
  
  /**
   * Eight btn_ constants run without gaps from 2131230964 to 2131230971, since 971 − 964 + 1 = 8.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230964;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230965;
  
  public static final int btn_checkbox_unchecked_mtrl = 2131230966;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230967;
  
  public static final int btn_radio_off_mtrl = 2131230968;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 2131230969;
  
  public static final int btn_radio_on_mtrl = 2131230970;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 2131230971;
  
  /**
   * The values jump from 2131230971 to 2131231088, and the five design_ constants then run to
   * 2131231092 without gaps.
   */
  public static final int design_fab_background = 2131231088;
  
  public static final int design_ic_visibility = 2131231089;
  
  public static final int design_ic_visibility_off = 2131231090;
  
  public static final int design_password_eye = 2131231091;
  
  public static final int design_snackbar_background = 2131231092;
  
  public static final int ic_arrow_back_black_24 = 2131231217;
  
  /**
   * Six ic_call_ constants run consecutively from 2131231254 to 2131231259. ic_clear_black_24 then
   * resumes at 2131231267, eight higher.
   */
  public static final int ic_call_answer = 2131231254;
  
  public static final int ic_call_answer_low = 2131231255;
  
  public static final int ic_call_answer_video = 2131231256;
  
  public static final int ic_call_answer_video_low = 2131231257;
  
  public static final int ic_call_decline = 2131231258;
  
  public static final int ic_call_decline_low = 2131231259;
  
  public static final int ic_clear_black_24 = 2131231267;
  
  public static final int ic_clock_black_24dp = 2131231269;
  
  public static final int ic_keyboard_black_24dp = 2131231367;
  
  /**
   * Names with ic_m3_ sort before ic_mtrl_ because '3' precedes 't', and the values keep that
   * order. The ic_m3_ group takes 2131231380 to 2131231382, and ic_mtrl_ starts at 2131231535.
   */
  public static final int ic_m3_chip_check = 2131231380;
  
  public static final int ic_m3_chip_checked_circle = 2131231381;
  
  public static final int ic_m3_chip_close = 2131231382;
  
  public static final int ic_mtrl_checked_circle = 2131231535;
  
  public static final int ic_mtrl_chip_checked_black = 2131231536;
  
  public static final int ic_mtrl_chip_checked_circle = 2131231537;
  
  public static final int ic_mtrl_chip_close_circle = 2131231538;
  
  public static final int ic_search_black_24 = 2131231594;
  
  public static final int indeterminate_static = 2131231655;
  
  /**
   * Eleven m3_ constants run from 2131231668 to 2131231678 with no gap, and
   * material_cursor_drawable then skips to 2131231680.
   */
  public static final int m3_avd_hide_password = 2131231668;
  
  public static final int m3_avd_show_password = 2131231669;
  
  public static final int m3_bottom_sheet_drag_handle = 2131231670;
  
  public static final int m3_password_eye = 2131231671;
  
  public static final int m3_popupmenu_background_overlay = 2131231672;
  
  public static final int m3_radiobutton_ripple = 2131231673;
  
  public static final int m3_selection_control_ripple = 2131231674;
  
  public static final int m3_tabs_background = 2131231675;
  
  public static final int m3_tabs_line_indicator = 2131231676;
  
  public static final int m3_tabs_rounded_line_indicator = 2131231677;
  
  public static final int m3_tabs_transparent_background = 2131231678;
  
  /**
   * The material_ values are not all adjacent: 2131231680 is followed by 2131231682 through
   * 2131231690, so 2131231681 is not used by any constant here.
   */
  public static final int material_cursor_drawable = 2131231680;
  
  public static final int material_ic_calendar_black_24dp = 2131231682;
  
  public static final int material_ic_clear_black_24dp = 2131231683;
  
  public static final int material_ic_edit_black_24dp = 2131231684;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231685;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231686;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231687;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231688;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 2131231689;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 2131231690;
  
  /**
   * From here to mtrl_tabs_default_indicator, 37 values run consecutively, 2131231740 to
   * 2131231776. Any added constant needs a value no other field here uses, because two names
   * sharing one int could not be told apart by a caller comparing IDs.
   */
  public static final int mtrl_bottomsheet_drag_handle = 2131231740;
  
  public static final int mtrl_checkbox_button = 2131231741;
  
  /**
   * mtrl_checkbox_button_checked_unchecked is 2131231742, while
   * mtrl_checkbox_button_unchecked_checked is 2131231750. Swapping the word order gives a
   * different constant, not an alias.
   */
  public static final int mtrl_checkbox_button_checked_unchecked = 2131231742;
  
  public static final int mtrl_checkbox_button_icon = 2131231743;
  
  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231744;
  
  public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231745;
  
  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231746;
  
  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231747;
  
  public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231748;
  
  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231749;
  
  public static final int mtrl_checkbox_button_unchecked_checked = 2131231750;
  
  public static final int mtrl_dialog_background = 2131231751;
  
  public static final int mtrl_dropdown_arrow = 2131231752;
  
  public static final int mtrl_ic_arrow_drop_down = 2131231753;
  
  public static final int mtrl_ic_arrow_drop_up = 2131231754;
  
  public static final int mtrl_ic_cancel = 2131231755;
  
  public static final int mtrl_ic_check_mark = 2131231756;
  
  public static final int mtrl_ic_checkbox_checked = 2131231757;
  
  public static final int mtrl_ic_checkbox_unchecked = 2131231758;
  
  public static final int mtrl_ic_error = 2131231759;
  
  public static final int mtrl_ic_indeterminate = 2131231760;
  
  public static final int mtrl_navigation_bar_item_background = 2131231761;
  
  public static final int mtrl_popupmenu_background = 2131231762;
  
  public static final int mtrl_popupmenu_background_overlay = 2131231763;
  
  /**
   * Ten mtrl_switch_thumb constants take 2131231764 to 2131231773, each a separate value. This
   * holds even where names differ only in word order, such as checked_pressed at 2131231766 and
   * pressed_checked at 2131231769.
   */
  public static final int mtrl_switch_thumb = 2131231764;
  
  public static final int mtrl_switch_thumb_checked = 2131231765;
  
  public static final int mtrl_switch_thumb_checked_pressed = 2131231766;
  
  public static final int mtrl_switch_thumb_checked_unchecked = 2131231767;
  
  public static final int mtrl_switch_thumb_pressed = 2131231768;
  
  public static final int mtrl_switch_thumb_pressed_checked = 2131231769;
  
  public static final int mtrl_switch_thumb_pressed_unchecked = 2131231770;
  
  public static final int mtrl_switch_thumb_unchecked = 2131231771;
  
  public static final int mtrl_switch_thumb_unchecked_checked = 2131231772;
  
  public static final int mtrl_switch_thumb_unchecked_pressed = 2131231773;
  
  public static final int mtrl_switch_track = 2131231774;
  
  public static final int mtrl_switch_track_decoration = 2131231775;
  
  public static final int mtrl_tabs_default_indicator = 2131231776;
  
  public static final int navigation_empty_icon = 2131231781;
  
  /**
   * The notification_ run has gaps. 2131231786 to 2131231792 is consecutive, then come 2131231799
   * and 2131231800, then 2131231802 onward.
   */
  public static final int notification_action_background = 2131231786;
  
  public static final int notification_bg = 2131231787;
  
  public static final int notification_bg_low = 2131231788;
  
  public static final int notification_bg_low_normal = 2131231789;
  
  public static final int notification_bg_low_pressed = 2131231790;
  
  public static final int notification_bg_normal = 2131231791;
  
  public static final int notification_bg_normal_pressed = 2131231792;
  
  public static final int notification_icon_background = 2131231799;
  
  public static final int notification_oversize_large_icon_bg = 2131231800;
  
  public static final int notification_template_icon_bg = 2131231802;
  
  public static final int notification_template_icon_low_bg = 2131231803;
  
  public static final int notification_tile_bg = 2131231804;
  
  public static final int notify_panel_notification_icon_bg = 2131231805;
  
  /**
   * test_level_drawable is 2131231943, a step of 138 above notify_panel_notification_icon_bg at
   * 2131231805.
   */
  public static final int test_level_drawable = 2131231943;
  
  /**
   * The two tooltip constants are adjacent, 2131231950 and 2131231951, and close the ascending
   * sequence. 2131231951 is the largest value in the class.
   */
  public static final int tooltip_frame_dark = 2131231950;
  
  public static final int tooltip_frame_light = 2131231951;
  
  /**
   * The private no-argument constructor stops code outside this class from creating instances;
   * since every field is static, an instance would hold nothing.
   */
  private R$drawable() {}
}
