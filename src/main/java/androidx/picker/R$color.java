/*
 * Holds integer resource identifiers for colors, one public static final int per color name, for
 * code in the androidx.picker package and any code that imports it. The class declares no methods,
 * shares no mutable state and needs no call order: each field is fixed and is read directly by
 * callers, who hand the number to Android's Resources or a compat helper to get a color or color
 * state list for the current theme. Names fall into plain material entries, one abc_ entry and a
 * large sesl_ group, many of which come as _dark and _light twins.
 */
package androidx.picker;

/**
 * Declared final, so no subclass can add or shadow entries. No constructor is declared, so Java
 * supplies a public no-argument one, but an instance holds nothing because every member is static.
 * Every field is a compile-time constant, so javac copies the number into each class that reads
 * it. Editing a value here therefore leaves already built callers using the old number until they
 * are rebuilt too. Because the type is top-level, code names it R$color.
 */
public final class R$color {
    /**
     * In the main run, values mostly climb one by one as names climb in character order:
     * abc_tint_btn_checkable is 2131099648, accent_material_dark 2131099649 and
     * accent_material_light 2131099650. A _dark name sorts before its _light twin, so in each pair
     * the dark ID is the smaller one. Refer to an ID by its field rather than by a copied literal,
     * since a literal in another file would not follow a change made here.
     */
    public static final int abc_tint_btn_checkable = 2131099648;
    public static final int accent_material_dark = 2131099649;
    public static final int accent_material_light = 2131099650;
    /**
     * The step from 2131099650 to 2131099666 leaves the fifteen numbers 2131099651 through
     * 2131099665 undeclared in this class. Such gaps recur below, so neighboring names need not
     * hold neighboring values, and adding or subtracting from an ID to reach the next name can
     * land on a number no field here declares.
     */
    public static final int background_floating_material_dark = 2131099666;
    public static final int background_floating_material_light = 2131099667;
    public static final int background_material_dark = 2131099668;
    public static final int background_material_light = 2131099669;
    /**
     * background_material_light is 2131099669 and this entry is 2131099783, so the 113 numbers
     * from 2131099670 to 2131099782 have no field here.
     */
    public static final int foreground_material_dark = 2131099783;
    public static final int foreground_material_light = 2131099784;
    /**
     * The twelve fields from material_blue_grey_800 to material_grey_900 hold the unbroken run
     * 2131099804 to 2131099815, one step per name in character order.
     */
    public static final int material_blue_grey_800 = 2131099804;
    public static final int material_blue_grey_900 = 2131099805;
    public static final int material_blue_grey_950 = 2131099806;
    public static final int material_deep_teal_200 = 2131099807;
    public static final int material_deep_teal_500 = 2131099808;
    public static final int material_grey_100 = 2131099809;
    public static final int material_grey_300 = 2131099810;
    /**
     * Character order, not numeric order, sets this position: grey_100 is 2131099809, grey_300
     * 2131099810, grey_50 2131099811 and grey_600 2131099812. The string "50" sorts after "300"
     * because '5' follows '3', so the smallest shade number here does not get the smallest ID.
     */
    public static final int material_grey_50 = 2131099811;
    public static final int material_grey_600 = 2131099812;
    public static final int material_grey_800 = 2131099813;
    public static final int material_grey_850 = 2131099814;
    public static final int material_grey_900 = 2131099815;
    /**
     * The two notification entries are 2131099870 and 2131099871. The next field jumps to
     * 2131099875, so 2131099872 to 2131099874 are undeclared here.
     */
    public static final int notification_action_color_filter = 2131099870;
    public static final int notification_icon_bg_color = 2131099871;
    /**
     * primary_dark_material_dark sorts ahead of primary_material_dark because "primary_d" precedes
     * "primary_m". That is why its value, 2131099875, is two below 2131099877 even though both
     * name a primary color for the dark variant.
     */
    public static final int primary_dark_material_dark = 2131099875;
    public static final int primary_dark_material_light = 2131099876;
    public static final int primary_material_dark = 2131099877;
    public static final int primary_material_light = 2131099878;
    public static final int primary_text_default_material_dark = 2131099879;
    public static final int primary_text_default_material_light = 2131099880;
    /**
     * ripple_material_light has no _dark twin in this class. The next value, 2131099890, skips
     * 2131099889.
     */
    public static final int ripple_material_light = 2131099888;
    public static final int secondary_text_default_material_dark = 2131099890;
    public static final int secondary_text_default_material_light = 2131099891;
    /**
     * The sesl_ group starts at 2131099896. The twelve action bar fields through
     * sesl_action_menu_text_light fill 2131099896 to 2131099907 without a gap. Not every entry is
     * paired: sesl_action_bar_ripple_color_light and sesl_action_bar_toast_text_color_light appear
     * only in a light form.
     */
    public static final int sesl_action_bar_background_color_dark = 2131099896;
    public static final int sesl_action_bar_background_color_light = 2131099897;
    public static final int sesl_action_bar_ripple_color_light = 2131099898;
    public static final int sesl_action_bar_text_color_menu_dark = 2131099899;
    public static final int sesl_action_bar_text_color_menu_light = 2131099900;
    public static final int sesl_action_bar_text_color_subtitle_dark = 2131099901;
    public static final int sesl_action_bar_text_color_subtitle_light = 2131099902;
    public static final int sesl_action_bar_text_color_title_dark = 2131099903;
    public static final int sesl_action_bar_text_color_title_light = 2131099904;
    public static final int sesl_action_bar_toast_text_color_light = 2131099905;
    public static final int sesl_action_menu_text_dark = 2131099906;
    public static final int sesl_action_menu_text_light = 2131099907;
    public static final int sesl_background_cache_hint_selector_light = 2131099908;
    public static final int sesl_background_color_dark = 2131099909;
    public static final int sesl_background_color_light = 2131099910;
    public static final int sesl_background_floating_dark = 2131099911;
    public static final int sesl_background_floating_light = 2131099912;
    /**
     * sesl_black is 2131099915 after 2131099912, skipping two numbers. The next field,
     * sesl_btn_background_color_dark, is 2131099934, so the eighteen numbers 2131099916 to
     * 2131099933 have no field here.
     */
    public static final int sesl_black = 2131099915;
    public static final int sesl_btn_background_color_dark = 2131099934;
    public static final int sesl_btn_background_color_light = 2131099935;
    public static final int sesl_btn_colored_borderless_text = 2131099936;
    public static final int sesl_btn_default_color_dark = 2131099937;
    public static final int sesl_btn_default_color_light = 2131099938;
    public static final int sesl_btn_default_text_color_dark = 2131099939;
    public static final int sesl_btn_default_text_color_light = 2131099940;
    public static final int sesl_btn_text_color_dark = 2131099941;
    public static final int sesl_btn_text_color_light = 2131099942;
    /**
     * sesl_check_off (2131099943) comes before sesl_check_on (2131099944) because "f" sorts ahead
     * of "n". Nothing in the value itself tells which state it names, so code must pick the field
     * by name.
     */
    public static final int sesl_check_off = 2131099943;
    public static final int sesl_check_on = 2131099944;
    public static final int sesl_context_menu_title_text_color = 2131099945;
    public static final int sesl_context_menu_title_text_color_dark = 2131099946;
    public static final int sesl_control_activated_color = 2131099947;
    public static final int sesl_control_normal_color_light = 2131099948;
    /**
     * Only some date picker fields sit here, with odd gaps between them: 2131099949, 2131099951,
     * 2131099953, 2131099957, 2131099960 and 2131099962. The numbers in between belong to the
     * light-variant fields declared at the end of the class, so look there before treating any of
     * these gaps as free.
     */
    public static final int sesl_date_picker_button_tint_color_dark = 2131099949;
    public static final int sesl_date_picker_normal_day_number_text_color_dark = 2131099951;
    public static final int sesl_date_picker_normal_text_color_dark = 2131099953;
    public static final int sesl_date_picker_selected_day_number_text_color_dark = 2131099957;
    public static final int sesl_date_picker_sunday_text_color_dark = 2131099960;
    public static final int sesl_date_picker_weekday_number_text_color_light = 2131099962;
    public static final int sesl_description_text_color_dark = 2131099963;
    public static final int sesl_description_text_color_light = 2131099964;
    public static final int sesl_dialog_body_text_color_dark = 2131099965;
    public static final int sesl_dialog_body_text_color_light = 2131099966;
    public static final int sesl_dialog_button_text_color_dark = 2131099967;
    public static final int sesl_dialog_button_text_color_light = 2131099968;
    public static final int sesl_dialog_divider_color_dark = 2131099969;
    public static final int sesl_dialog_divider_color_light = 2131099970;
    public static final int sesl_dialog_divider_color_material_dark = 2131099971;
    public static final int sesl_dialog_divider_color_material_light = 2131099972;
    public static final int sesl_dialog_list_text_color_dark = 2131099973;
    public static final int sesl_dialog_list_text_color_light = 2131099974;
    public static final int sesl_dialog_scrollbar_handle_tint_color_mtrl_dark = 2131099975;
    public static final int sesl_dialog_scrollbar_handle_tint_color_mtrl_light = 2131099976;
    public static final int sesl_dialog_show_button_background_color_light = 2131099977;
    public static final int sesl_dialog_sub_text_color_material_dark = 2131099978;
    public static final int sesl_dialog_sub_text_color_material_light = 2131099979;
    public static final int sesl_dialog_text_body_color_light = 2131099980;
    public static final int sesl_dialog_title_text_color_dark = 2131099981;
    public static final int sesl_dialog_title_text_color_light = 2131099982;
    public static final int sesl_dialog_window_background_color_material_dark = 2131099983;
    public static final int sesl_dialog_window_background_color_material_light = 2131099984;
    public static final int sesl_dropdown_scrollbar_handle_color = 2131099985;
    public static final int sesl_dropdown_scrollbar_handle_color_dark = 2131099986;
    /**
     * A name that is a prefix sorts ahead of longer names, so sesl_edit_text is 2131099987 and
     * sesl_edit_text_color_dark follows at 2131099988. sesl_edit_text_dark (2131099990) lands
     * after sesl_edit_text_color_light (2131099989) because "color" sorts before "dark".
     */
    public static final int sesl_edit_text = 2131099987;
    public static final int sesl_edit_text_color_dark = 2131099988;
    public static final int sesl_edit_text_color_light = 2131099989;
    public static final int sesl_edit_text_dark = 2131099990;
    public static final int sesl_edit_text_disabled_color_dark = 2131099991;
    public static final int sesl_edit_text_disabled_color_light = 2131099992;
    public static final int sesl_edit_text_hint_color_dark = 2131099993;
    public static final int sesl_edit_text_hint_color_light = 2131099994;
    public static final int sesl_edit_text_hint_light = 2131099995;
    public static final int sesl_edit_text_light = 2131099996;
    public static final int sesl_edit_text_tint_color_disabled_dark = 2131099997;
    public static final int sesl_edit_text_tint_color_disabled_light = 2131099998;
    public static final int sesl_edit_text_tint_color_unfocused_dark = 2131099999;
    public static final int sesl_edit_text_tint_color_unfocused_light = 2131100000;
    public static final int sesl_error_color = 2131100001;
    public static final int sesl_extended_appbar_subtitle_dark = 2131100002;
    public static final int sesl_extended_appbar_subtitle_light = 2131100003;
    /**
     * The value 2131100004 falls between sesl_extended_appbar_subtitle_light and this field, and
     * 2131100007 through 2131100011 fall before sesl_input_method_navigation_guard. None of these
     * numbers has a field here.
     */
    public static final int sesl_highlighted_text_color_dark = 2131100005;
    public static final int sesl_highlighted_text_color_light = 2131100006;
    public static final int sesl_input_method_navigation_guard = 2131100012;
    public static final int sesl_list_divider_color_dark = 2131100013;
    public static final int sesl_list_divider_color_light = 2131100014;
    public static final int sesl_list_go_to_top_arrow_bottom_dark = 2131100015;
    public static final int sesl_list_go_to_top_arrow_bottom_light = 2131100016;
    public static final int sesl_list_go_to_top_arrow_top_dark = 2131100017;
    public static final int sesl_list_go_to_top_arrow_top_light = 2131100018;
    public static final int sesl_list_go_to_top_inner_round_dark = 2131100019;
    public static final int sesl_list_go_to_top_inner_round_light = 2131100020;
    public static final int sesl_list_go_to_top_outer_round_dark = 2131100021;
    public static final int sesl_list_go_to_top_outer_round_light = 2131100022;
    public static final int sesl_list_go_to_top_ripple_dark = 2131100023;
    public static final int sesl_list_go_to_top_ripple_light = 2131100024;
    public static final int sesl_list_ripple_color_dark = 2131100025;
    public static final int sesl_list_ripple_color_light = 2131100026;
    public static final int sesl_list_subheader_text_color = 2131100027;
    public static final int sesl_list_subheader_text_color_dark = 2131100028;
    /**
     * The two loading progress colors are told apart only by the trailing digit, and their values
     * run in that order, 2131100029 then 2131100030.
     */
    public static final int sesl_loading_progress_color1 = 2131100029;
    public static final int sesl_loading_progress_color2 = 2131100030;
    public static final int sesl_menu_badge_background_color = 2131100031;
    public static final int sesl_menu_badge_text_color = 2131100032;
    public static final int sesl_menu_popup_background_color = 2131100033;
    public static final int sesl_menu_popup_background_color_dark = 2131100034;
    public static final int sesl_menu_popup_background_stroke_color = 2131100035;
    public static final int sesl_menu_popup_background_stroke_color_dark = 2131100036;
    public static final int sesl_popup_menu_item_text_color_checked_dark = 2131100037;
    public static final int sesl_popup_menu_item_text_color_checked_light = 2131100038;
    public static final int sesl_popup_menu_item_text_color_disabled = 2131100039;
    public static final int sesl_popup_menu_item_text_color_disabled_dark = 2131100040;
    public static final int sesl_popup_menu_item_text_color_normal = 2131100041;
    public static final int sesl_popup_menu_item_text_color_normal_dark = 2131100042;
    public static final int sesl_popup_menu_item_text_dark = 2131100043;
    public static final int sesl_popup_menu_item_text_light = 2131100044;
    /**
     * From here to sesl_ripple_color_light the fields fill 2131100045 through 2131100061 with no
     * gap. The progress dialog entries in that span have only _light forms.
     */
    public static final int sesl_primary_color_dark = 2131100045;
    public static final int sesl_primary_color_light = 2131100046;
    public static final int sesl_primary_dark_color_dark = 2131100047;
    public static final int sesl_primary_dark_color_light = 2131100048;
    public static final int sesl_primary_text_color_dark = 2131100049;
    public static final int sesl_primary_text_color_light = 2131100050;
    public static final int sesl_primary_text_dark = 2131100051;
    public static final int sesl_primary_text_light = 2131100052;
    public static final int sesl_progress_control_color_activated_dark = 2131100053;
    public static final int sesl_progress_control_color_activated_light = 2131100054;
    public static final int sesl_progress_control_color_normal_dark = 2131100055;
    public static final int sesl_progress_control_color_normal_light = 2131100056;
    public static final int sesl_progress_dialog_background_color_light = 2131100057;
    public static final int sesl_progress_dialog_circle_text_color_light = 2131100058;
    public static final int sesl_progress_dialog_horizontal_text_color_light = 2131100059;
    public static final int sesl_ripple_color_dark = 2131100060;
    public static final int sesl_ripple_color_light = 2131100061;
    public static final int sesl_round_and_bgcolor_dark = 2131100062;
    public static final int sesl_round_and_bgcolor_light = 2131100063;
    public static final int sesl_round_stroke_dark = 2131100064;
    public static final int sesl_round_stroke_light = 2131100065;
    public static final int sesl_scrollbar_handle_tint_color_dark = 2131100066;
    public static final int sesl_scrollbar_handle_tint_color_light = 2131100067;
    public static final int sesl_search_result_subtitle_text_color = 2131100068;
    public static final int sesl_search_result_title_text_color = 2131100069;
    public static final int sesl_search_textfield_color = 2131100070;
    public static final int sesl_search_textfield_color_dark = 2131100071;
    public static final int sesl_search_url_text = 2131100072;
    public static final int sesl_search_url_text_normal = 2131100073;
    public static final int sesl_search_url_text_pressed = 2131100074;
    public static final int sesl_search_url_text_selected = 2131100075;
    public static final int sesl_search_view_hint_text_color = 2131100076;
    public static final int sesl_search_view_hint_text_color_dark = 2131100077;
    public static final int sesl_search_view_icon_color = 2131100078;
    public static final int sesl_search_view_icon_color_dark = 2131100079;
    public static final int sesl_search_view_text_color = 2131100080;
    public static final int sesl_search_view_text_color_dark = 2131100081;
    public static final int sesl_secondary_text_color_dark = 2131100082;
    public static final int sesl_secondary_text_color_light = 2131100083;
    public static final int sesl_secondary_text_dark = 2131100084;
    public static final int sesl_secondary_text_light = 2131100085;
    public static final int sesl_seekbar_control_color_activated = 2131100086;
    public static final int sesl_seekbar_control_color_normal = 2131100087;
    public static final int sesl_seekbar_control_color_secondary = 2131100088;
    public static final int sesl_seekbar_disable_color_activated_dark = 2131100089;
    public static final int sesl_seekbar_disable_color_activated_light = 2131100090;
    public static final int sesl_seekbar_overlap_color_activated = 2131100091;
    public static final int sesl_seekbar_overlap_color_normal = 2131100092;
    public static final int sesl_seekbar_overlap_color_normal_dark = 2131100093;
    public static final int sesl_select_dialog_list_item_text = 2131100094;
    public static final int sesl_select_dialog_list_item_text_dark = 2131100095;
    public static final int sesl_select_dialog_list_item_text_light = 2131100096;
    /**
     * The show button colors come in three-name sets, plain, _default and _disabled, in
     * consecutive numbers: background 2131100097 to 2131100099 and stroke 2131100100 to
     * 2131100102.
     */
    public static final int sesl_show_button_background_color = 2131100097;
    public static final int sesl_show_button_background_color_default = 2131100098;
    public static final int sesl_show_button_background_color_disabled = 2131100099;
    public static final int sesl_show_button_background_stroke_color = 2131100100;
    public static final int sesl_show_button_background_stroke_color_default = 2131100101;
    public static final int sesl_show_button_background_stroke_color_disabled = 2131100102;
    public static final int sesl_spinner_dropdown_item_checkmark = 2131100103;
    public static final int sesl_spinner_dropdown_item_text_color_disabled = 2131100104;
    public static final int sesl_spinner_dropdown_item_text_color_disabled_dark = 2131100105;
    public static final int sesl_spinner_dropdown_item_text_color_normal = 2131100106;
    public static final int sesl_spinner_dropdown_item_text_color_normal_dark = 2131100107;
    public static final int sesl_spinner_dropdown_text_color_dark = 2131100108;
    public static final int sesl_spinner_dropdown_text_color_light = 2131100109;
    public static final int sesl_spinner_icon_color_disabled = 2131100110;
    public static final int sesl_spinner_icon_color_disabled_dark = 2131100111;
    public static final int sesl_spinner_icon_color_normal = 2131100112;
    public static final int sesl_spinner_icon_color_normal_dark = 2131100113;
    public static final int sesl_spinner_item_text_color_disabled = 2131100114;
    public static final int sesl_spinner_item_text_color_disabled_dark = 2131100115;
    public static final int sesl_spinner_item_text_color_normal = 2131100116;
    public static final int sesl_spinner_item_text_color_normal_dark = 2131100117;
    public static final int sesl_spinner_item_text_dark = 2131100118;
    public static final int sesl_spinner_item_text_light = 2131100119;
    public static final int sesl_status_bar_color = 2131100120;
    public static final int sesl_status_bar_color_dark = 2131100121;
    public static final int sesl_switch_divider_color_dark = 2131100122;
    public static final int sesl_switch_divider_color_light = 2131100123;
    /**
     * The switch entries do not follow one pairing rule. sesl_switch_thumb_off_color (2131100124)
     * has no _dark or _light form, sesl_switch_thumb_off_disabled_color has a _dark form, and
     * sesl_switch_thumb_on_stroke_color exists only as _dark and _light. Code that builds a name
     * from a theme suffix must check that each name exists.
     */
    public static final int sesl_switch_thumb_off_color = 2131100124;
    public static final int sesl_switch_thumb_off_disabled_color = 2131100125;
    public static final int sesl_switch_thumb_off_disabled_color_dark = 2131100126;
    public static final int sesl_switch_thumb_off_disabled_stroke_color = 2131100127;
    public static final int sesl_switch_thumb_off_disabled_stroke_color_dark = 2131100128;
    public static final int sesl_switch_thumb_off_stroke_color = 2131100129;
    public static final int sesl_switch_thumb_on_color = 2131100130;
    public static final int sesl_switch_thumb_on_disabled_color = 2131100131;
    public static final int sesl_switch_thumb_on_disabled_color_dark = 2131100132;
    public static final int sesl_switch_thumb_on_disabled_stroke_color = 2131100133;
    public static final int sesl_switch_thumb_on_disabled_stroke_color_dark = 2131100134;
    public static final int sesl_switch_thumb_on_stroke_color_dark = 2131100135;
    public static final int sesl_switch_thumb_on_stroke_color_light = 2131100136;
    public static final int sesl_switch_track_off_color = 2131100137;
    public static final int sesl_switch_track_off_disabled_color = 2131100138;
    public static final int sesl_switch_track_off_disabled_stroke_color = 2131100139;
    public static final int sesl_switch_track_off_stroke_color = 2131100140;
    public static final int sesl_switch_track_on_color_dark = 2131100141;
    public static final int sesl_switch_track_on_color_light = 2131100142;
    public static final int sesl_switch_track_on_disabled_color = 2131100143;
    public static final int sesl_switch_track_on_disabled_stroke_color = 2131100144;
    public static final int sesl_switch_track_on_disabled_stroke_color_dark = 2131100145;
    public static final int sesl_switch_track_on_stroke_color = 2131100146;
    public static final int sesl_switch_track_on_stroke_color_dark = 2131100147;
    public static final int sesl_switchbar_off_background_color_dark = 2131100148;
    public static final int sesl_switchbar_off_background_color_light = 2131100149;
    public static final int sesl_switchbar_off_text_color_dark = 2131100150;
    public static final int sesl_switchbar_off_text_color_light = 2131100151;
    public static final int sesl_switchbar_on_background_color = 2131100152;
    public static final int sesl_switchbar_on_text_color_dark = 2131100153;
    public static final int sesl_switchbar_on_text_color_light = 2131100154;
    public static final int sesl_switchbar_ripple_color_light = 2131100155;
    /**
     * The value jumps from 2131100155 to 2131100178, so the twenty-two numbers 2131100156 through
     * 2131100177 have no field in this class.
     */
    public static final int sesl_thumb_control_color_activated = 2131100178;
    public static final int sesl_thumb_tint_color_disabled = 2131100179;
    /**
     * 2131100180 is skipped between sesl_thumb_tint_color_disabled and this field.
     */
    public static final int sesl_tooltip_background_dark = 2131100181;
    public static final int sesl_tooltip_background_light = 2131100182;
    public static final int sesl_tooltip_foreground_dark = 2131100183;
    public static final int sesl_tooltip_foreground_light = 2131100184;
    /**
     * sesl_white is the last sesl_ entry in the main run. The next field skips the eighteen
     * numbers 2131100186 to 2131100203.
     */
    public static final int sesl_white = 2131100185;
    /**
     * The two switch_thumb_normal_material entries, 2131100204 and 2131100205, hold the largest
     * values in the class.
     */
    public static final int switch_thumb_normal_material_dark = 2131100204;
    public static final int switch_thumb_normal_material_light = 2131100205;
    /**
     * The fields from here on break both name order and value order: each one is lower than every
     * field just above it. Java allows fields to be declared in any order, and a field's position
     * has no effect on its value. Each one fills a gap left in the date picker run: 2131099950,
     * 2131099952, 2131099954, 2131099955, 2131099956, 2131099958, 2131099959 and 2131099961.
     */
    public static final int sesl_date_picker_button_tint_color_light = 2131099950;
    public static final int sesl_date_picker_normal_day_number_text_color_light = 2131099952;
    public static final int sesl_date_picker_normal_text_color_light = 2131099954;
    /**
     * The Saturday text, Saturday week and Sunday number entries appear only in a _light form, so
     * code choosing a dark variant of these names finds no field.
     */
    public static final int sesl_date_picker_saturday_text_color_light = 2131099955;
    public static final int sesl_date_picker_saturday_week_text_color_light = 2131099956;
    public static final int sesl_date_picker_selected_day_number_text_color_light = 2131099958;
    public static final int sesl_date_picker_sunday_number_text_color_light = 2131099959;
    /**
     * With this field, the fourteen numbers 2131099949 to 2131099962 are each held by exactly one
     * date picker field, split between the group declared earlier and this group. For example,
     * 2131099960 is sesl_date_picker_sunday_text_color_dark, 2131099961 is this field and
     * 2131099962 is sesl_date_picker_weekday_number_text_color_light.
     */
    public static final int sesl_date_picker_sunday_text_color_light = 2131099961;
}
