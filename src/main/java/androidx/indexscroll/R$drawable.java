/*
 * Holds int resource ids for drawables as public static final fields, one field per drawable name,
 * for code that needs a drawable id. Most fields are compile-time constants whose value is written
 * on the declaration, so the compiler copies the number into each class that reads them. Two
 * fields, sesl_index_bar_bg and sesl_index_bar_thumb_shape, are blank finals that get their values
 * in the static block at the end. Reads of those two go through the field at run time and trigger
 * initialization of this class. There are no methods and nothing changes after class
 * initialization, so no call order applies beyond that initialization.
 */
package androidx.indexscroll;

/**
 * Has no instance state and every member is static. The class is top-level and the $ is an
 * ordinary identifier character here, so references spell the name R$drawable.
 */
public final class R$drawable
{

  /**
   * Every value is a positive int well below Integer.MAX_VALUE (2147483647), and none is zero, so
   * a caller that treats 0 as "no drawable" never confuses it with an entry here. Values rise
   * strictly in declaration order from 2131230726 to 2131231064, so a reverse lookup by value
   * finds at most one name.
   */
  public final static int abc_btn_check_material_anim = 2131230726;
  public final static int abc_btn_radio_material_anim = 2131230727;
  public final static int abc_ic_star_black_16dp = 2131230728;
  public final static int abc_list_divider_material = 2131230729;
  public final static int abc_list_focused_holo = 2131230730;
  public final static int abc_list_longpressed_holo = 2131230731;
  public final static int abc_list_pressed_holo_dark = 2131230732;
  public final static int abc_list_pressed_holo_light = 2131230733;
  public final static int abc_list_selector_background_transition_holo_dark = 2131230734;
  public final static int abc_list_selector_background_transition_holo_light = 2131230735;
  public final static int abc_list_selector_disabled_holo_dark = 2131230736;
  public final static int abc_list_selector_disabled_holo_light = 2131230737;
  public final static int abc_list_selector_holo_dark = 2131230738;
  public final static int abc_list_selector_holo_light = 2131230739;
  public final static int abc_vector_test = 2131230740;
  /**
   * The jump from 2131230740 on the line above to 2131230789 here shows the ids are not
   * contiguous. Code must never derive one id by adding an offset to another; the field itself is
   * the only reliable source.
   */
  public final static int notification_action_background = 2131230789;
  public final static int notification_bg = 2131230790;
  public final static int notification_bg_low = 2131230791;
  public final static int notification_bg_low_normal = 2131230792;
  public final static int notification_bg_low_pressed = 2131230793;
  public final static int notification_bg_normal = 2131230794;
  public final static int notification_bg_normal_pressed = 2131230795;
  public final static int notification_icon_background = 2131230796;
  public final static int notification_template_icon_bg = 2131230797;
  public final static int notification_template_icon_low_bg = 2131230798;
  public final static int notification_tile_bg = 2131230799;
  public final static int notify_panel_notification_icon_bg = 2131230800;
  /**
   * These initialized fields are compile-time constants, so changing a number here does not reach
   * classes already compiled against the old value. Every class that reads the field must be
   * rebuilt as well.
   */
  public final static int sesl_action_bar_background_dark = 2131230816;
  public final static int sesl_action_bar_background_divider_alpha = 2131230817;
  public final static int sesl_action_bar_background_light = 2131230818;
  public final static int sesl_action_bar_background_stacked_dark = 2131230819;
  public final static int sesl_action_bar_background_stacked_light = 2131230820;
  public final static int sesl_action_bar_icon_current_location_mtrl = 2131230821;
  public final static int sesl_action_bar_item_background_dark = 2131230822;
  public final static int sesl_action_bar_item_background_light = 2131230823;
  public final static int sesl_action_bar_item_text_background = 2131230824;
  public final static int sesl_action_bar_item_text_background_dark = 2131230825;
  public final static int sesl_action_bar_stacked_divider = 2131230826;
  public final static int sesl_action_bar_stacked_divider_alpha = 2131230827;
  public final static int sesl_action_icon_button_show_background_shape = 2131230828;
  public final static int sesl_action_icon_button_show_button_background = 2131230829;
  public final static int sesl_action_text_button_show_background_shape = 2131230830;
  public final static int sesl_action_text_button_show_button_background = 2131230831;
  public final static int sesl_bottom_left_round = 2131230832;
  public final static int sesl_bottom_left_round_stroke = 2131230833;
  public final static int sesl_bottom_right_round = 2131230844;
  public final static int sesl_bottom_right_round_stroke = 2131230845;
  public final static int sesl_btn_check = 2131230848;
  /**
   * Frame ids track the frame suffix only for the first three. _000 is 2131230849, _001 is
   * 2131230850 and _002 is 2131230851, but _024 is 2131230852. Adding 24 to the _000 id gives
   * 2131230873, which is sesl_dialog_btn_borderless, so each frame must be read from its own
   * field.
   */
  public final static int sesl_btn_check_to_on_000 = 2131230849;
  public final static int sesl_btn_check_to_on_001 = 2131230850;
  public final static int sesl_btn_check_to_on_002 = 2131230851;
  public final static int sesl_btn_check_to_on_024 = 2131230852;
  public final static int sesl_btn_check_to_on_025 = 2131230853;
  public final static int sesl_btn_check_to_on_026 = 2131230854;
  public final static int sesl_btn_colored = 2131230855;
  public final static int sesl_btn_default = 2131230856;
  public final static int sesl_btn_default_background = 2131230857;
  public final static int sesl_btn_default_mask = 2131230858;
  public final static int sesl_btn_radio = 2131230859;
  /**
   * The radio frames follow the same packing as the check frames, six ids from 2131230860 through
   * 2131230865 in a row. So _024 is 2131230863, only three above _000, and the same per-field
   * lookup rule applies.
   */
  public final static int sesl_btn_radio_to_on_000 = 2131230860;
  public final static int sesl_btn_radio_to_on_001 = 2131230861;
  public final static int sesl_btn_radio_to_on_002 = 2131230862;
  public final static int sesl_btn_radio_to_on_024 = 2131230863;
  public final static int sesl_btn_radio_to_on_025 = 2131230864;
  public final static int sesl_btn_radio_to_on_026 = 2131230865;
  public final static int sesl_btn_switch_mtrl = 2131230866;
  public final static int sesl_control_background = 2131230867;
  public final static int sesl_dialog_background = 2131230872;
  public final static int sesl_dialog_btn_borderless = 2131230873;
  public final static int sesl_dialog_btn_default_shape = 2131230874;
  public final static int sesl_dialog_btn_show_borderless = 2131230875;
  public final static int sesl_dialog_button_disabled_anim = 2131230876;
  public final static int sesl_dialog_scrollbar_handle_material_dark = 2131230877;
  public final static int sesl_dialog_scrollbar_handle_material_light = 2131230878;
  public final static int sesl_dialog_show_button_background = 2131230879;
  public final static int sesl_dialog_show_button_background_ripple_shape = 2131230880;
  public final static int sesl_dialog_show_button_background_shape = 2131230881;
  public final static int sesl_dropdown_scrollbar_handle_dark = 2131230883;
  public final static int sesl_dropdown_scrollbar_handle_light = 2131230884;
  public final static int sesl_edit_text_background_dark = 2131230885;
  public final static int sesl_edit_text_background_light = 2131230886;
  public final static int sesl_go_to_top_dark = 2131230893;
  public final static int sesl_go_to_top_light = 2131230894;
  public final static int sesl_ic_ab_add_mtrl = 2131230895;
  public final static int sesl_ic_ab_app_info_mtrl = 2131230896;
  public final static int sesl_ic_ab_back_dark = 2131230897;
  public final static int sesl_ic_ab_back_light = 2131230898;
  public final static int sesl_ic_ab_back_mtrl = 2131230899;
  public final static int sesl_ic_ab_drawer_mtrl = 2131230900;
  public final static int sesl_ic_ab_more_mtrl = 2131230901;
  public final static int sesl_ic_ab_search_mtrl = 2131230902;
  public final static int sesl_ic_cab_done_dark = 2131230903;
  public final static int sesl_ic_cab_done_light = 2131230904;
  public final static int sesl_ic_clear = 2131230905;
  public final static int sesl_ic_commit_search_api = 2131230906;
  public final static int sesl_ic_commit_search_api_alpha = 2131230907;
  public final static int sesl_ic_go_search_api = 2131230908;
  public final static int sesl_ic_menu_copy_dark = 2131230909;
  public final static int sesl_ic_menu_copy_light = 2131230910;
  public final static int sesl_ic_menu_cut_dark = 2131230911;
  public final static int sesl_ic_menu_cut_light = 2131230912;
  public final static int sesl_ic_menu_overflow_dark = 2131230913;
  public final static int sesl_ic_menu_overflow_light = 2131230914;
  public final static int sesl_ic_menu_paste_dark = 2131230915;
  public final static int sesl_ic_menu_paste_light = 2131230916;
  public final static int sesl_ic_menu_selectall_dark = 2131230917;
  public final static int sesl_ic_menu_selectall_light = 2131230918;
  public final static int sesl_ic_menu_share_dark = 2131230919;
  public final static int sesl_ic_menu_share_light = 2131230920;
  public final static int sesl_ic_search_api = 2131230921;
  public final static int sesl_ic_search_back = 2131230922;
  public final static int sesl_ic_voice_search_api = 2131230923;
  /**
   * Declared final with no initializer, so this is a blank final that the static block must assign
   * exactly once. Without that assignment the class does not compile, and a second assignment is
   * also rejected. Because it is not a compile-time constant, its value 2131230924 is read from
   * this class at run time rather than copied into callers.
   */
  public final static int sesl_index_bar_bg;

  /**
   * Uses the same blank-final form as the field above and is assigned 2131230925 in the static
   * block. That means it cannot serve as a case label in a switch statement, which needs a
   * constant expression, while the initialized fields can.
   */
  public final static int sesl_index_bar_thumb_shape;
  /**
   * Numbering resumes at 2131230926, directly after the two static-block values 2131230924 and
   * 2131230925. The order of values therefore still matches declaration order across the two blank
   * finals.
   */
  public final static int sesl_list_choice_btn_check = 2131230926;
  public final static int sesl_list_choice_btn_radio = 2131230927;
  /**
   * The six list-choice check frames occupy 2131230928 through 2131230933, and the radio frames
   * that follow occupy 2131230934 through 2131230939. They are one apart regardless of the frame
   * suffix, so suffix arithmetic fails here too.
   */
  public final static int sesl_list_choice_check_to_on_000 = 2131230928;
  public final static int sesl_list_choice_check_to_on_001 = 2131230929;
  public final static int sesl_list_choice_check_to_on_002 = 2131230930;
  public final static int sesl_list_choice_check_to_on_024 = 2131230931;
  public final static int sesl_list_choice_check_to_on_025 = 2131230932;
  public final static int sesl_list_choice_check_to_on_026 = 2131230933;
  public final static int sesl_list_choice_radio_to_on_000 = 2131230934;
  public final static int sesl_list_choice_radio_to_on_001 = 2131230935;
  public final static int sesl_list_choice_radio_to_on_002 = 2131230936;
  public final static int sesl_list_choice_radio_to_on_024 = 2131230937;
  public final static int sesl_list_choice_radio_to_on_025 = 2131230938;
  public final static int sesl_list_choice_radio_to_on_026 = 2131230939;
  public final static int sesl_list_divider_dark = 2131230940;
  public final static int sesl_list_divider_light = 2131230941;
  public final static int sesl_list_go_to_top_dark = 2131230942;
  public final static int sesl_list_go_to_top_light = 2131230943;
  public final static int sesl_list_popup_background = 2131230944;
  public final static int sesl_list_popup_background_dark = 2131230945;
  public final static int sesl_list_selector_dark = 2131230946;
  public final static int sesl_list_selector_light = 2131230947;
  public final static int sesl_menu_popup_background = 2131230948;
  public final static int sesl_menu_popup_background_dark = 2131230949;
  public final static int sesl_more_button_show_background_shape = 2131230950;
  public final static int sesl_more_button_show_button_background = 2131230951;
  public final static int sesl_noti_badge = 2131230952;
  public final static int sesl_pen_block_selection = 2131230953;
  public final static int sesl_progress = 2131230954;
  public final static int sesl_progress_bar = 2131230955;
  public final static int sesl_progress_circle = 2131230956;
  public final static int sesl_progress_dialog_circle_background_shape = 2131230957;
  public final static int sesl_progress_dialog_circle_background_shape_dark = 2131230958;
  public final static int sesl_progress_horizontal = 2131230959;
  public final static int sesl_progress_indeterminate_horizontal = 2131230960;
  public final static int sesl_round_stroke = 2131230961;
  public final static int sesl_screen_background_dark = 2131230962;
  public final static int sesl_screen_background_light = 2131230963;
  public final static int sesl_scrollbar_handle_alpha = 2131230964;
  public final static int sesl_scrollbar_handle_dark = 2131230965;
  public final static int sesl_scrollbar_handle_light = 2131230966;
  public final static int sesl_scrollbar_handle_mtrl_alpha = 2131230967;
  public final static int sesl_scrubber_control_anim = 2131230968;
  public final static int sesl_scrubber_control_anim_dark = 2131230969;
  public final static int sesl_scrubber_control_off_disabled_alpha = 2131230970;
  public final static int sesl_scrubber_control_off_disabled_alpha_dark = 2131230971;
  public final static int sesl_scrubber_progress_horizontal = 2131230972;
  public final static int sesl_scrubber_progress_horizontal_extra = 2131230973;
  public final static int sesl_scrubber_progress_vertical = 2131230974;
  public final static int sesl_scrubber_progress_vertical_extra = 2131230975;
  public final static int sesl_search_icon_background_borderless = 2131230976;
  public final static int sesl_section_divider_default_alpha = 2131230977;
  public final static int sesl_seek_bar_background_borderless = 2131230978;
  public final static int sesl_seekbar_thumb_pressed_to_unpressed = 2131230979;
  public final static int sesl_seekbar_thumb_pressed_to_unpressed_anim = 2131230980;
  public final static int sesl_seekbar_thumb_unpressed_to_pressed = 2131230981;
  public final static int sesl_seekbar_thumb_unpressed_to_pressed_anim = 2131230982;
  public final static int sesl_spinner_background_am_alpha_dark = 2131230983;
  public final static int sesl_spinner_background_am_alpha_light = 2131230984;
  public final static int sesl_spinner_background_dark = 2131230985;
  public final static int sesl_spinner_background_light = 2131230986;
  public final static int sesl_spinner_background_mask = 2131230987;
  public final static int sesl_spinner_checked_ic_selector = 2131230988;
  public final static int sesl_spinner_ic_check = 2131230989;
  public final static int sesl_spinner_icon_check = 2131230990;
  public final static int sesl_spinner_mtrl_am_alpha = 2131230991;
  public final static int sesl_spinner_picker_alpha = 2131230992;
  public final static int sesl_spinner_popup_background = 2131230993;
  public final static int sesl_spinner_popup_background_dark = 2131230994;
  public final static int sesl_spinner_show_button_background_light = 2131230995;
  public final static int sesl_spinner_show_button_background_mask = 2131230996;
  public final static int sesl_split_seekbar_background_progress = 2131230997;
  public final static int sesl_split_seekbar_primary_progress = 2131230998;
  public final static int sesl_split_seekbar_vertical_bar = 2131230999;
  public final static int sesl_switch_background = 2131231000;
  public final static int sesl_switch_thumb_dark_disabled_off = 2131231001;
  public final static int sesl_switch_thumb_dark_disabled_on = 2131231002;
  public final static int sesl_switch_thumb_dark_off = 2131231003;
  public final static int sesl_switch_thumb_dark_on = 2131231004;
  public final static int sesl_switch_thumb_dark_selector = 2131231005;
  public final static int sesl_switch_thumb_disabled_off = 2131231006;
  public final static int sesl_switch_thumb_disabled_on = 2131231007;
  public final static int sesl_switch_thumb_off = 2131231008;
  public final static int sesl_switch_thumb_on = 2131231009;
  public final static int sesl_switch_thumb_selector = 2131231010;
  public final static int sesl_switch_track_alpha = 2131231011;
  public final static int sesl_switch_track_dark_disabled_off = 2131231012;
  public final static int sesl_switch_track_dark_disabled_on = 2131231013;
  public final static int sesl_switch_track_dark_off = 2131231014;
  public final static int sesl_switch_track_dark_on = 2131231015;
  public final static int sesl_switch_track_dark_selector = 2131231016;
  public final static int sesl_switch_track_disabled_off = 2131231017;
  public final static int sesl_switch_track_disabled_on = 2131231018;
  public final static int sesl_switch_track_off = 2131231019;
  public final static int sesl_switch_track_on = 2131231020;
  public final static int sesl_switch_track_selector = 2131231021;
  public final static int sesl_switchbar_background = 2131231022;
  public final static int sesl_text_cursor = 2131231041;
  public final static int sesl_text_select_handle_left = 2131231042;
  public final static int sesl_text_select_handle_left_alpha = 2131231043;
  public final static int sesl_text_select_handle_left_light = 2131231044;
  public final static int sesl_text_select_handle_middle = 2131231045;
  public final static int sesl_text_select_handle_middle_alpha = 2131231046;
  public final static int sesl_text_select_handle_middle_light = 2131231047;
  public final static int sesl_text_select_handle_right = 2131231048;
  public final static int sesl_text_select_handle_right_alpha = 2131231049;
  public final static int sesl_text_select_handle_right_light = 2131231050;
  public final static int sesl_textfield_activated_alpha = 2131231051;
  public final static int sesl_textfield_default_alpha = 2131231052;
  public final static int sesl_textfield_search_dark = 2131231053;
  public final static int sesl_textfield_search_light = 2131231054;
  public final static int sesl_toast_frame_alpha = 2131231055;
  public final static int sesl_toast_frame_light = 2131231056;
  public final static int sesl_tooltip_background = 2131231057;
  public final static int sesl_top_left_round = 2131231058;
  public final static int sesl_top_left_round_stroke = 2131231059;
  public final static int sesl_top_right_round = 2131231060;
  public final static int sesl_top_right_round_stroke = 2131231061;
  public final static int sesl_vector_drawable_progress = 2131231062;
  public final static int sesl_vector_drawable_progress_indeterminate_horizontal = 2131231063;
  /**
   * This is the largest value in the class, 2131231064. A range check from 2131230726 to this
   * value would accept gaps such as 2131231023 through 2131231040 that hold no field of this
   * class, so membership must be tested against the fields, not the span.
   */
  public final static int sesl_vertical_bar_alpha = 2131231064;

  static {
    // Runs once, when the class is initialized. Reading a compile-time constant field does not
    // initialize the class, so this block runs on the first read of one of these two fields or on
    // another initializing use such as creating an instance. Java finishes this block before the
    // read returns, so callers never observe the default 0.
    sesl_index_bar_bg = 2131230924;
    // Both assignments sit in the same initializer and do not depend on each other, so their order
    // does not affect the values. Once class initialization completes, Java guarantees that any
    // thread reading either field sees the assigned number.
    sesl_index_bar_thumb_shape = 2131230925;
  }
}
