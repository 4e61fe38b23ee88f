/*
 * Holds integer identifiers for drawable resources as static fields of one holder class, so other
 * code can read them by field name instead of writing the raw numbers. Most fields are initialized
 * with a literal, which makes them constant variables that javac copies into each class that reads
 * them. Seven fields are blank finals filled in by the static block at the end, so reads of those
 * go through the field at run time and first trigger this class's initialization. Nothing is
 * written after initialization and there are no methods, so the class holds no state that changes.
 * Values rise down the list, and the static block's values fill the gaps between their neighbours.
 */
package com.google.android.material;

/**
 * Final with no declared constructor, so Java supplies a no-argument constructor that nothing here
 * calls. Every member is static, so an instance would carry no data, and no subclass can add to or
 * shadow these fields.
 */
public final class R$drawable {
    /**
     * A literal initializer makes this a constant variable under the Java language rules. A class
     * compiled against it stores 0x7f080006 in its own bytecode rather than a reference to this
     * field. Changing the literal therefore has no effect on callers that are already compiled
     * until they are rebuilt. The field may also appear as a switch case label or an annotation
     * element value.
     */
    public static final int abc_btn_check_material_anim = 0x7f080006;
    public static final int abc_btn_radio_material_anim = 0x7f080007;
    public static final int abc_ic_star_black_16dp = 0x7f080008;
    public static final int abc_list_divider_material = 0x7f080009;
    public static final int abc_list_focused_holo = 0x7f08000a;
    public static final int abc_list_longpressed_holo = 0x7f08000b;
    public static final int abc_list_pressed_holo_dark = 0x7f08000c;
    public static final int abc_list_pressed_holo_light = 0x7f08000d;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f08000e;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f08000f;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080010;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080011;
    public static final int abc_list_selector_holo_dark = 0x7f080012;
    public static final int abc_list_selector_holo_light = 0x7f080013;
    public static final int abc_vector_test = 0x7f080014;
    /**
     * The values skip from 0x7f080014 to 0x7f080018, leaving 0x7f080015 through 0x7f080017 unused
     * in this class. They are not contiguous, so code cannot find a neighbour's identifier by
     * adding one to a value; it has to name the field.
     */
    public static final int avd_hide_password = 0x7f080018;
    public static final int avd_show_password = 0x7f080019;
    public static final int design_bottom_navigation_item_background = 0x7f08001c;
    public static final int design_fab_background = 0x7f08001d;
    public static final int design_ic_visibility = 0x7f08001e;
    public static final int design_ic_visibility_off = 0x7f08001f;
    public static final int design_password_eye = 0x7f080020;
    public static final int design_snackbar_background = 0x7f080021;
    public static final int ic_mtrl_chip_checked_black = 0x7f08002d;
    public static final int ic_mtrl_chip_checked_circle = 0x7f08002e;
    public static final int ic_mtrl_chip_close_circle = 0x7f08002f;
    public static final int mtrl_popupmenu_background = 0x7f080031;
    public static final int mtrl_tabs_default_indicator = 0x7f080032;
    /**
     * Declared without an initializer, this is a blank final. The definite-assignment rules
     * require exactly one assignment before class initialization ends, which the static block
     * supplies as 0x7f080044. That value sits between 0x7f080032 just above and 0x7f080045 just
     * below. Because the field is not a constant variable, it cannot be a switch case label, and
     * callers read its current value when they run.
     */
    public static final int navigation_empty_icon;
    public static final int notification_action_background = 0x7f080045;
    public static final int notification_bg = 0x7f080046;
    public static final int notification_bg_low = 0x7f080047;
    public static final int notification_bg_low_normal = 0x7f080048;
    public static final int notification_bg_low_pressed = 0x7f080049;
    public static final int notification_bg_normal = 0x7f08004a;
    public static final int notification_bg_normal_pressed = 0x7f08004b;
    public static final int notification_icon_background = 0x7f08004c;
    public static final int notification_template_icon_bg = 0x7f08004d;
    public static final int notification_template_icon_low_bg = 0x7f08004e;
    public static final int notification_tile_bg = 0x7f08004f;
    public static final int notify_panel_notification_icon_bg = 0x7f080050;
    public static final int sesl_action_bar_background_dark = 0x7f080060;
    public static final int sesl_action_bar_background_divider_alpha = 0x7f080061;
    public static final int sesl_action_bar_background_light = 0x7f080062;
    public static final int sesl_action_bar_background_stacked_dark = 0x7f080063;
    public static final int sesl_action_bar_background_stacked_light = 0x7f080064;
    public static final int sesl_action_bar_icon_current_location_mtrl = 0x7f080065;
    public static final int sesl_action_bar_item_background_dark = 0x7f080066;
    public static final int sesl_action_bar_item_background_light = 0x7f080067;
    public static final int sesl_action_bar_item_text_background = 0x7f080068;
    public static final int sesl_action_bar_item_text_background_dark = 0x7f080069;
    public static final int sesl_action_bar_stacked_divider = 0x7f08006a;
    public static final int sesl_action_bar_stacked_divider_alpha = 0x7f08006b;
    public static final int sesl_action_icon_button_show_background_shape = 0x7f08006c;
    public static final int sesl_action_icon_button_show_button_background = 0x7f08006d;
    public static final int sesl_action_text_button_show_background_shape = 0x7f08006e;
    public static final int sesl_action_text_button_show_button_background = 0x7f08006f;
    public static final int sesl_bottom_left_round = 0x7f080070;
    public static final int sesl_bottom_left_round_stroke = 0x7f080071;
    public static final int sesl_bottom_navigation_background = 0x7f080072;
    public static final int sesl_bottom_navigation_background_dark = 0x7f080073;
    public static final int sesl_bottom_navigation_background_text = 0x7f080074;
    public static final int sesl_bottom_navigation_background_text_dark = 0x7f080075;
    public static final int sesl_bottom_navigation_ripple_mask = 0x7f080076;
    public static final int sesl_bottom_navigation_ripple_mask_dark = 0x7f080077;
    public static final int sesl_bottom_navigation_ripple_mask_text = 0x7f080078;
    public static final int sesl_bottom_navigation_ripple_mask_text_dark = 0x7f080079;
    public static final int sesl_bottom_navigation_show_background_o = 0x7f08007a;
    public static final int sesl_bottom_navigation_show_background_shape_o = 0x7f08007b;
    public static final int sesl_bottom_right_round = 0x7f08007c;
    public static final int sesl_bottom_right_round_stroke = 0x7f08007d;
    public static final int sesl_bottomnavigation_show_button_background = 0x7f08007e;
    public static final int sesl_bottomnavigation_show_button_background_shape = 0x7f08007f;
    public static final int sesl_btn_check = 0x7f080080;
    /**
     * The suffixes 000, 001, 002, 024, 025 and 026 do not carry into the values, which run one
     * after another from 0x7f080081 to 0x7f080086. A number taken from a suffix therefore cannot
     * be turned into an identifier by offset; for example, _024 is 0x7f080084, not 0x7f080081 plus
     * 24.
     */
    public static final int sesl_btn_check_to_on_000 = 0x7f080081;
    public static final int sesl_btn_check_to_on_001 = 0x7f080082;
    public static final int sesl_btn_check_to_on_002 = 0x7f080083;
    public static final int sesl_btn_check_to_on_024 = 0x7f080084;
    public static final int sesl_btn_check_to_on_025 = 0x7f080085;
    public static final int sesl_btn_check_to_on_026 = 0x7f080086;
    public static final int sesl_btn_colored = 0x7f080087;
    public static final int sesl_btn_default = 0x7f080088;
    public static final int sesl_btn_default_background = 0x7f080089;
    public static final int sesl_btn_default_mask = 0x7f08008a;
    public static final int sesl_btn_radio = 0x7f08008b;
    /**
     * The same pattern repeats for this group: six suffixes with gaps map onto the consecutive
     * values 0x7f08008c through 0x7f080091.
     */
    public static final int sesl_btn_radio_to_on_000 = 0x7f08008c;
    public static final int sesl_btn_radio_to_on_001 = 0x7f08008d;
    public static final int sesl_btn_radio_to_on_002 = 0x7f08008e;
    public static final int sesl_btn_radio_to_on_024 = 0x7f08008f;
    public static final int sesl_btn_radio_to_on_025 = 0x7f080090;
    public static final int sesl_btn_radio_to_on_026 = 0x7f080091;
    public static final int sesl_btn_switch_mtrl = 0x7f080092;
    public static final int sesl_control_background = 0x7f080093;
    public static final int sesl_dialog_background = 0x7f080098;
    public static final int sesl_dialog_btn_borderless = 0x7f080099;
    public static final int sesl_dialog_btn_default_shape = 0x7f08009a;
    public static final int sesl_dialog_btn_show_borderless = 0x7f08009b;
    public static final int sesl_dialog_button_disabled_anim = 0x7f08009c;
    public static final int sesl_dialog_scrollbar_handle_material_dark = 0x7f08009d;
    public static final int sesl_dialog_scrollbar_handle_material_light = 0x7f08009e;
    public static final int sesl_dialog_show_button_background = 0x7f08009f;
    public static final int sesl_dialog_show_button_background_ripple_shape = 0x7f0800a0;
    public static final int sesl_dialog_show_button_background_shape = 0x7f0800a1;
    /**
     * Another blank final. The static block assigns it 0x7f0800a2, which fits between 0x7f0800a1
     * above and 0x7f0800a3 below. A caller reading it compiles to a field read, and the first such
     * read in a process runs this class's static initializer before returning the value.
     */
    public static final int sesl_dot_badge;
    public static final int sesl_dropdown_scrollbar_handle_dark = 0x7f0800a3;
    public static final int sesl_dropdown_scrollbar_handle_light = 0x7f0800a4;
    public static final int sesl_edit_text_background_dark = 0x7f0800a5;
    public static final int sesl_edit_text_background_light = 0x7f0800a6;
    public static final int sesl_fastscroll_label_left = 0x7f0800a7;
    public static final int sesl_fastscroll_label_right = 0x7f0800a8;
    public static final int sesl_fastscroll_thumb = 0x7f0800a9;
    public static final int sesl_fastscroll_thumb_alpha = 0x7f0800aa;
    public static final int sesl_fastscroll_track = 0x7f0800ab;
    public static final int sesl_fastscroll_track_alpha = 0x7f0800ac;
    public static final int sesl_go_to_top_dark = 0x7f0800ad;
    public static final int sesl_go_to_top_light = 0x7f0800ae;
    public static final int sesl_ic_ab_add_mtrl = 0x7f0800af;
    public static final int sesl_ic_ab_app_info_mtrl = 0x7f0800b0;
    public static final int sesl_ic_ab_back_dark = 0x7f0800b1;
    public static final int sesl_ic_ab_back_light = 0x7f0800b2;
    public static final int sesl_ic_ab_back_mtrl = 0x7f0800b3;
    public static final int sesl_ic_ab_drawer_mtrl = 0x7f0800b4;
    public static final int sesl_ic_ab_more_mtrl = 0x7f0800b5;
    public static final int sesl_ic_ab_search_mtrl = 0x7f0800b6;
    public static final int sesl_ic_cab_done_dark = 0x7f0800b7;
    public static final int sesl_ic_cab_done_light = 0x7f0800b8;
    public static final int sesl_ic_clear = 0x7f0800b9;
    public static final int sesl_ic_commit_search_api = 0x7f0800ba;
    public static final int sesl_ic_commit_search_api_alpha = 0x7f0800bb;
    public static final int sesl_ic_go_search_api = 0x7f0800bc;
    public static final int sesl_ic_menu_copy_dark = 0x7f0800bd;
    public static final int sesl_ic_menu_copy_light = 0x7f0800be;
    public static final int sesl_ic_menu_cut_dark = 0x7f0800bf;
    public static final int sesl_ic_menu_cut_light = 0x7f0800c0;
    public static final int sesl_ic_menu_overflow_dark = 0x7f0800c1;
    public static final int sesl_ic_menu_overflow_light = 0x7f0800c2;
    public static final int sesl_ic_menu_paste_dark = 0x7f0800c3;
    public static final int sesl_ic_menu_paste_light = 0x7f0800c4;
    public static final int sesl_ic_menu_selectall_dark = 0x7f0800c5;
    public static final int sesl_ic_menu_selectall_light = 0x7f0800c6;
    public static final int sesl_ic_menu_share_dark = 0x7f0800c7;
    public static final int sesl_ic_menu_share_light = 0x7f0800c8;
    public static final int sesl_ic_search_api = 0x7f0800c9;
    public static final int sesl_ic_search_back = 0x7f0800ca;
    public static final int sesl_ic_voice_search_api = 0x7f0800cb;
    public static final int sesl_list_choice_btn_check = 0x7f0800ce;
    public static final int sesl_list_choice_btn_radio = 0x7f0800cf;
    /**
     * The check entries take 0x7f0800d0 to 0x7f0800d5, and the radio entries continue straight on
     * from 0x7f0800d6. Suffix _000 of the radio group is therefore six past suffix _000 of the
     * check group, not a separate range.
     */
    public static final int sesl_list_choice_check_to_on_000 = 0x7f0800d0;
    public static final int sesl_list_choice_check_to_on_001 = 0x7f0800d1;
    public static final int sesl_list_choice_check_to_on_002 = 0x7f0800d2;
    public static final int sesl_list_choice_check_to_on_024 = 0x7f0800d3;
    public static final int sesl_list_choice_check_to_on_025 = 0x7f0800d4;
    public static final int sesl_list_choice_check_to_on_026 = 0x7f0800d5;
    public static final int sesl_list_choice_radio_to_on_000 = 0x7f0800d6;
    public static final int sesl_list_choice_radio_to_on_001 = 0x7f0800d7;
    public static final int sesl_list_choice_radio_to_on_002 = 0x7f0800d8;
    public static final int sesl_list_choice_radio_to_on_024 = 0x7f0800d9;
    public static final int sesl_list_choice_radio_to_on_025 = 0x7f0800da;
    public static final int sesl_list_choice_radio_to_on_026 = 0x7f0800db;
    public static final int sesl_list_divider_dark = 0x7f0800dc;
    public static final int sesl_list_divider_light = 0x7f0800dd;
    public static final int sesl_list_go_to_top_dark = 0x7f0800de;
    public static final int sesl_list_go_to_top_light = 0x7f0800df;
    public static final int sesl_list_popup_background = 0x7f0800e0;
    public static final int sesl_list_popup_background_dark = 0x7f0800e1;
    public static final int sesl_list_selector_dark = 0x7f0800e2;
    public static final int sesl_list_selector_light = 0x7f0800e3;
    public static final int sesl_menu_popup_background = 0x7f0800e4;
    public static final int sesl_menu_popup_background_dark = 0x7f0800e5;
    public static final int sesl_more_button_show_background_shape = 0x7f0800e6;
    public static final int sesl_more_button_show_button_background = 0x7f0800e7;
    public static final int sesl_noti_badge = 0x7f0800e8;
    public static final int sesl_pen_block_selection = 0x7f0800e9;
    public static final int sesl_progress = 0x7f0800ea;
    public static final int sesl_progress_bar = 0x7f0800eb;
    public static final int sesl_progress_circle = 0x7f0800ec;
    public static final int sesl_progress_dialog_circle_background_shape = 0x7f0800ed;
    public static final int sesl_progress_dialog_circle_background_shape_dark = 0x7f0800ee;
    public static final int sesl_progress_horizontal = 0x7f0800ef;
    public static final int sesl_progress_indeterminate_horizontal = 0x7f0800f0;
    public static final int sesl_round_stroke = 0x7f0800f1;
    public static final int sesl_screen_background_dark = 0x7f0800f2;
    public static final int sesl_screen_background_light = 0x7f0800f3;
    public static final int sesl_scrollbar_handle_alpha = 0x7f0800f4;
    public static final int sesl_scrollbar_handle_dark = 0x7f0800f5;
    public static final int sesl_scrollbar_handle_light = 0x7f0800f6;
    public static final int sesl_scrollbar_handle_mtrl_alpha = 0x7f0800f7;
    public static final int sesl_scrubber_control_anim = 0x7f0800f8;
    public static final int sesl_scrubber_control_anim_dark = 0x7f0800f9;
    public static final int sesl_scrubber_control_off_disabled_alpha = 0x7f0800fa;
    public static final int sesl_scrubber_control_off_disabled_alpha_dark = 0x7f0800fb;
    public static final int sesl_scrubber_progress_horizontal = 0x7f0800fc;
    public static final int sesl_scrubber_progress_horizontal_extra = 0x7f0800fd;
    public static final int sesl_scrubber_progress_vertical = 0x7f0800fe;
    public static final int sesl_scrubber_progress_vertical_extra = 0x7f0800ff;
    public static final int sesl_search_icon_background_borderless = 0x7f080100;
    public static final int sesl_section_divider_default_alpha = 0x7f080101;
    public static final int sesl_seek_bar_background_borderless = 0x7f080102;
    public static final int sesl_seekbar_thumb_pressed_to_unpressed = 0x7f080103;
    public static final int sesl_seekbar_thumb_pressed_to_unpressed_anim = 0x7f080104;
    public static final int sesl_seekbar_thumb_unpressed_to_pressed = 0x7f080105;
    public static final int sesl_seekbar_thumb_unpressed_to_pressed_anim = 0x7f080106;
    public static final int sesl_spinner_background_am_alpha_dark = 0x7f080107;
    public static final int sesl_spinner_background_am_alpha_light = 0x7f080108;
    public static final int sesl_spinner_background_dark = 0x7f080109;
    public static final int sesl_spinner_background_light = 0x7f08010a;
    public static final int sesl_spinner_background_mask = 0x7f08010b;
    public static final int sesl_spinner_checked_ic_selector = 0x7f08010c;
    public static final int sesl_spinner_ic_check = 0x7f08010d;
    public static final int sesl_spinner_icon_check = 0x7f08010e;
    public static final int sesl_spinner_mtrl_am_alpha = 0x7f08010f;
    public static final int sesl_spinner_picker_alpha = 0x7f080110;
    public static final int sesl_spinner_popup_background = 0x7f080111;
    public static final int sesl_spinner_popup_background_dark = 0x7f080112;
    public static final int sesl_spinner_show_button_background_light = 0x7f080113;
    public static final int sesl_spinner_show_button_background_mask = 0x7f080114;
    public static final int sesl_split_seekbar_background_progress = 0x7f080115;
    public static final int sesl_split_seekbar_primary_progress = 0x7f080116;
    public static final int sesl_split_seekbar_vertical_bar = 0x7f080117;
    public static final int sesl_switch_background = 0x7f080118;
    public static final int sesl_switch_thumb_dark_disabled_off = 0x7f080119;
    public static final int sesl_switch_thumb_dark_disabled_on = 0x7f08011a;
    public static final int sesl_switch_thumb_dark_off = 0x7f08011b;
    public static final int sesl_switch_thumb_dark_on = 0x7f08011c;
    public static final int sesl_switch_thumb_dark_selector = 0x7f08011d;
    public static final int sesl_switch_thumb_disabled_off = 0x7f08011e;
    public static final int sesl_switch_thumb_disabled_on = 0x7f08011f;
    public static final int sesl_switch_thumb_off = 0x7f080120;
    public static final int sesl_switch_thumb_on = 0x7f080121;
    public static final int sesl_switch_thumb_selector = 0x7f080122;
    public static final int sesl_switch_track_alpha = 0x7f080123;
    public static final int sesl_switch_track_dark_disabled_off = 0x7f080124;
    public static final int sesl_switch_track_dark_disabled_on = 0x7f080125;
    public static final int sesl_switch_track_dark_off = 0x7f080126;
    public static final int sesl_switch_track_dark_on = 0x7f080127;
    public static final int sesl_switch_track_dark_selector = 0x7f080128;
    public static final int sesl_switch_track_disabled_off = 0x7f080129;
    public static final int sesl_switch_track_disabled_on = 0x7f08012a;
    public static final int sesl_switch_track_off = 0x7f08012b;
    public static final int sesl_switch_track_on = 0x7f08012c;
    public static final int sesl_switch_track_selector = 0x7f08012d;
    public static final int sesl_switchbar_background = 0x7f08012e;
    /**
     * A blank final whose value, 0x7f08012f, comes from the static block. The next field is a
     * constant variable with 0x7f080130. The two behave differently when changed: a new value here
     * reaches existing callers without rebuilding them, while a new value on the next line does
     * not.
     */
    public static final int sesl_tab_n_badge;
    public static final int sesl_tab_n_badge_mtrl = 0x7f080130;
    public static final int sesl_tablayout_maintab_indicator_opentheme_background = 0x7f080131;
    /**
     * This field and the next are both blank finals. The static block gives them the consecutive
     * values 0x7f080132 and 0x7f080133, which fall between 0x7f080131 above and 0x7f080134 below.
     */
    public static final int sesl_tablayout_maintab_touch_background_dark;
    public static final int sesl_tablayout_maintab_touch_background_light;
    public static final int sesl_tablayout_show_button_background = 0x7f080134;
    public static final int sesl_tablayout_show_button_background_shape = 0x7f080135;
    /**
     * Two more blank finals, assigned 0x7f080136 and 0x7f080137. The constant on the following
     * line resumes the sequence at 0x7f080138.
     */
    public static final int sesl_tablayout_subtab_indicator_background;
    public static final int sesl_tablayout_subtab_indicator_background_dark;
    public static final int sesl_tablayout_subtab_indicator_ripple_dark = 0x7f080138;
    public static final int sesl_tablayout_subtab_indicator_ripple_light = 0x7f080139;
    public static final int sesl_tablayout_subtab_indicator_shape_dark = 0x7f08013a;
    public static final int sesl_tablayout_subtab_indicator_shape_light = 0x7f08013b;
    public static final int sesl_tablayout_tab_background = 0x7f08013c;
    public static final int sesl_tablayout_tab_background_dark = 0x7f08013d;
    public static final int sesl_tablayout_tab_borderless = 0x7f08013e;
    public static final int sesl_tablayout_tab_default_shape = 0x7f08013f;
    public static final int sesl_tablayout_tab_indicator_background = 0x7f080140;
    public static final int sesl_text_cursor = 0x7f080141;
    public static final int sesl_text_select_handle_left = 0x7f080142;
    public static final int sesl_text_select_handle_left_alpha = 0x7f080143;
    public static final int sesl_text_select_handle_left_light = 0x7f080144;
    public static final int sesl_text_select_handle_middle = 0x7f080145;
    public static final int sesl_text_select_handle_middle_alpha = 0x7f080146;
    public static final int sesl_text_select_handle_middle_light = 0x7f080147;
    public static final int sesl_text_select_handle_right = 0x7f080148;
    public static final int sesl_text_select_handle_right_alpha = 0x7f080149;
    public static final int sesl_text_select_handle_right_light = 0x7f08014a;
    public static final int sesl_textfield_activated_alpha = 0x7f08014b;
    public static final int sesl_textfield_default_alpha = 0x7f08014c;
    public static final int sesl_textfield_search_dark = 0x7f08014d;
    public static final int sesl_textfield_search_light = 0x7f08014e;
    public static final int sesl_toast_frame_alpha = 0x7f08014f;
    public static final int sesl_toast_frame_light = 0x7f080150;
    public static final int sesl_tooltip_background = 0x7f080151;
    public static final int sesl_top_left_round = 0x7f080152;
    public static final int sesl_top_left_round_stroke = 0x7f080153;
    public static final int sesl_top_right_round = 0x7f080154;
    public static final int sesl_top_right_round_stroke = 0x7f080155;
    public static final int sesl_vector_drawable_progress = 0x7f080156;
    public static final int sesl_vector_drawable_progress_indeterminate_horizontal = 0x7f080157;
    /**
     * The last field and the largest value in the class, 0x7f080158. The static block's values all
     * lie below it, between 0x7f080044 and 0x7f080137.
     */
    public static final int sesl_vertical_bar_alpha = 0x7f080158;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // The assignments run once, in textual order, when the virtual machine initializes this
        // class. Until then the seven blank finals hold 0, but nothing in this class reads them
        // earlier. Assigning any of them a second time, or dropping an assignment, fails
        // compilation under the definite-assignment rules.
        navigation_empty_icon = 0x7f080044;
        sesl_dot_badge = 0x7f0800a2;
        // 0x7f08012f lies between sesl_switchbar_background at 0x7f08012e and
        // sesl_tab_n_badge_mtrl at 0x7f080130.
        sesl_tab_n_badge = 0x7f08012f;
        // Values for the two consecutive blank finals, one apart, as in their declaration order.
        sesl_tablayout_maintab_touch_background_dark = 0x7f080132;
        sesl_tablayout_maintab_touch_background_light = 0x7f080133;
        // 0x7f080136 follows sesl_tablayout_show_button_background_shape at 0x7f080135.
        sesl_tablayout_subtab_indicator_background = 0x7f080136;
        // The last assignment, 0x7f080137, sits just below
        // sesl_tablayout_subtab_indicator_ripple_dark at 0x7f080138, so together with the
        // constants the values stay in ascending order down the declaration list.
        sesl_tablayout_subtab_indicator_background_dark = 0x7f080137;
    }
}
