/*
 * Maps color names to fixed int identifiers, one public static final field per color, with no
 * methods and no state beyond these values. Callers read a field and pass the int onward; nothing
 * in the class resolves, checks or groups the colors itself. Most fields are initialized inline,
 * which makes them compile-time constants that the Java compiler copies into every class that
 * reads them. Five index-bar fields are instead assigned in the static initializer at the bottom,
 * so their values are read from this class at run time, after it has been initialized. All values
 * share the 0x7f06 upper half and rise strictly in the order written, so no two fields hold the
 * same identifier.
 */
package androidx.indexscroll;

/**
 * Declared final so it cannot be subclassed; with no explicit constructor the compiler supplies a
 * public no-argument one, but an instance carries nothing because every member is static.
 */
public final class R$color {
    /**
     * Lowest value in the class; from here on each field is greater than the one written before
     * it, and the names run alphabetically, so a field's place in the value order matches its
     * name's place in the listing.
     */
    public static final int abc_tint_btn_checkable = 0x7f060000;
    /**
     * The dark and light variants are adjacent, 0x7f060001 and 0x7f060002, with dark first because
     * 'd' sorts before 'l'; nothing here picks between them, so a caller must reference the
     * variant it wants directly.
     */
    public static final int accent_material_dark = 0x7f060001;
    public static final int accent_material_light = 0x7f060002;
    /**
     * The value jumps from 0x7f060002 to 0x7f060012, so the identifiers are not contiguous and one
     * cannot be derived from another by adding an offset.
     */
    public static final int background_floating_material_dark = 0x7f060012;
    public static final int background_floating_material_light = 0x7f060013;
    public static final int background_material_dark = 0x7f060014;
    public static final int background_material_light = 0x7f060015;
    public static final int foreground_material_dark = 0x7f060087;
    public static final int foreground_material_light = 0x7f060088;
    /**
     * The twelve material_* fields from here through material_grey_900 take the consecutive values
     * 0x7f06009c to 0x7f0600a7.
     */
    public static final int material_blue_grey_800 = 0x7f06009c;
    public static final int material_blue_grey_900 = 0x7f06009d;
    public static final int material_blue_grey_950 = 0x7f06009e;
    public static final int material_deep_teal_200 = 0x7f06009f;
    public static final int material_deep_teal_500 = 0x7f0600a0;
    public static final int material_grey_100 = 0x7f0600a1;
    public static final int material_grey_300 = 0x7f0600a2;
    /**
     * Gets 0x7f0600a3, after material_grey_300 at 0x7f0600a2, because names compare character by
     * character: '5' comes after '3', so "50" falls between "300" and "600" rather than before
     * "100".
     */
    public static final int material_grey_50 = 0x7f0600a3;
    public static final int material_grey_600 = 0x7f0600a4;
    public static final int material_grey_800 = 0x7f0600a5;
    public static final int material_grey_850 = 0x7f0600a6;
    public static final int material_grey_900 = 0x7f0600a7;
    public static final int notification_action_color_filter = 0x7f0600de;
    public static final int notification_icon_bg_color = 0x7f0600df;
    /**
     * primary_dark_material_* (0x7f0600e3, 0x7f0600e4) come before primary_material_* (0x7f0600e5,
     * 0x7f0600e6) only because "dark" sorts before "material"; the values carry no relation
     * between the two families.
     */
    public static final int primary_dark_material_dark = 0x7f0600e3;
    public static final int primary_dark_material_light = 0x7f0600e4;
    public static final int primary_material_dark = 0x7f0600e5;
    public static final int primary_material_light = 0x7f0600e6;
    public static final int primary_text_default_material_dark = 0x7f0600e7;
    public static final int primary_text_default_material_light = 0x7f0600e8;
    public static final int ripple_material_light = 0x7f0600f0;
    public static final int secondary_text_default_material_dark = 0x7f0600f2;
    public static final int secondary_text_default_material_light = 0x7f0600f3;
    /**
     * The sesl_-prefixed fields run from here through sesl_white at 0x7f060219, and not all of
     * them come in dark and light pairs: sesl_action_bar_ripple_color_light two lines down has no
     * dark counterpart, so one cannot be assumed to exist.
     */
    public static final int sesl_action_bar_background_color_dark = 0x7f0600f8;
    public static final int sesl_action_bar_background_color_light = 0x7f0600f9;
    public static final int sesl_action_bar_ripple_color_light = 0x7f0600fa;
    public static final int sesl_action_bar_text_color_menu_dark = 0x7f0600fb;
    public static final int sesl_action_bar_text_color_menu_light = 0x7f0600fc;
    public static final int sesl_action_bar_text_color_subtitle_dark = 0x7f0600fd;
    public static final int sesl_action_bar_text_color_subtitle_light = 0x7f0600fe;
    public static final int sesl_action_bar_text_color_title_dark = 0x7f0600ff;
    public static final int sesl_action_bar_text_color_title_light = 0x7f060100;
    public static final int sesl_action_bar_toast_text_color_light = 0x7f060101;
    public static final int sesl_action_menu_text_dark = 0x7f060102;
    public static final int sesl_action_menu_text_light = 0x7f060103;
    public static final int sesl_background_cache_hint_selector_light = 0x7f060104;
    public static final int sesl_background_color_dark = 0x7f060105;
    public static final int sesl_background_color_light = 0x7f060106;
    public static final int sesl_background_floating_dark = 0x7f060107;
    public static final int sesl_background_floating_light = 0x7f060108;
    public static final int sesl_black = 0x7f06010b;
    public static final int sesl_btn_background_color_dark = 0x7f06011e;
    public static final int sesl_btn_background_color_light = 0x7f06011f;
    public static final int sesl_btn_colored_borderless_text = 0x7f060120;
    public static final int sesl_btn_default_color_dark = 0x7f060121;
    public static final int sesl_btn_default_color_light = 0x7f060122;
    public static final int sesl_btn_default_text_color_dark = 0x7f060123;
    public static final int sesl_btn_default_text_color_light = 0x7f060124;
    public static final int sesl_btn_text_color_dark = 0x7f060125;
    public static final int sesl_btn_text_color_light = 0x7f060126;
    /**
     * The off and on values differ by one, 0x7f060127 and 0x7f060128, only because "off" sorts
     * before "on"; the values encode no on/off meaning and cannot be toggled arithmetically.
     */
    public static final int sesl_check_off = 0x7f060127;
    public static final int sesl_check_on = 0x7f060128;
    public static final int sesl_context_menu_title_text_color = 0x7f060129;
    public static final int sesl_context_menu_title_text_color_dark = 0x7f06012a;
    public static final int sesl_control_activated_color = 0x7f06012b;
    public static final int sesl_control_normal_color_light = 0x7f06012c;
    public static final int sesl_description_text_color_dark = 0x7f06013b;
    public static final int sesl_description_text_color_light = 0x7f06013c;
    public static final int sesl_dialog_body_text_color_dark = 0x7f06013d;
    public static final int sesl_dialog_body_text_color_light = 0x7f06013e;
    public static final int sesl_dialog_button_text_color_dark = 0x7f06013f;
    public static final int sesl_dialog_button_text_color_light = 0x7f060140;
    public static final int sesl_dialog_divider_color_dark = 0x7f060141;
    public static final int sesl_dialog_divider_color_light = 0x7f060142;
    public static final int sesl_dialog_divider_color_material_dark = 0x7f060143;
    public static final int sesl_dialog_divider_color_material_light = 0x7f060144;
    public static final int sesl_dialog_list_text_color_dark = 0x7f060145;
    public static final int sesl_dialog_list_text_color_light = 0x7f060146;
    public static final int sesl_dialog_scrollbar_handle_tint_color_mtrl_dark = 0x7f060147;
    public static final int sesl_dialog_scrollbar_handle_tint_color_mtrl_light = 0x7f060148;
    public static final int sesl_dialog_show_button_background_color_light = 0x7f060149;
    public static final int sesl_dialog_sub_text_color_material_dark = 0x7f06014a;
    public static final int sesl_dialog_sub_text_color_material_light = 0x7f06014b;
    public static final int sesl_dialog_text_body_color_light = 0x7f06014c;
    public static final int sesl_dialog_title_text_color_dark = 0x7f06014d;
    public static final int sesl_dialog_title_text_color_light = 0x7f06014e;
    public static final int sesl_dialog_window_background_color_material_dark = 0x7f06014f;
    public static final int sesl_dialog_window_background_color_material_light = 0x7f060150;
    public static final int sesl_dropdown_scrollbar_handle_color = 0x7f060151;
    /**
     * Precedes sesl_edit_text_color_dark at 0x7f060154 because a name that is a prefix of another
     * sorts first; the group sharing this prefix continues up to 0x7f060160.
     */
    public static final int sesl_edit_text = 0x7f060153;
    public static final int sesl_edit_text_color_dark = 0x7f060154;
    public static final int sesl_edit_text_color_light = 0x7f060155;
    public static final int sesl_edit_text_dark = 0x7f060156;
    public static final int sesl_edit_text_disabled_color_dark = 0x7f060157;
    public static final int sesl_edit_text_disabled_color_light = 0x7f060158;
    public static final int sesl_edit_text_hint_color_dark = 0x7f060159;
    public static final int sesl_edit_text_hint_color_light = 0x7f06015a;
    public static final int sesl_edit_text_hint_light = 0x7f06015b;
    public static final int sesl_edit_text_light = 0x7f06015c;
    public static final int sesl_edit_text_tint_color_disabled_dark = 0x7f06015d;
    public static final int sesl_edit_text_tint_color_disabled_light = 0x7f06015e;
    public static final int sesl_edit_text_tint_color_unfocused_dark = 0x7f06015f;
    public static final int sesl_edit_text_tint_color_unfocused_light = 0x7f060160;
    public static final int sesl_error_color = 0x7f060161;
    public static final int sesl_extended_appbar_subtitle_dark = 0x7f060162;
    public static final int sesl_extended_appbar_subtitle_light = 0x7f060163;
    public static final int sesl_highlighted_text_color_dark = 0x7f060165;
    public static final int sesl_highlighted_text_color_light = 0x7f060166;
    /**
     * These five fields are blank finals with no initializer, and Java requires each to be
     * assigned exactly once by the end of the static initializer, which the block at the bottom
     * does. Because they are not constant expressions, other classes read them at run time instead
     * of having the values copied in at compile time, and they cannot serve as switch case labels
     * or annotation element values.
     */
    public static final int sesl_index_bar_background_tint_color_dark;
    public static final int sesl_index_bar_background_tint_color_light;
    public static final int sesl_index_bar_text_color_dark;
    public static final int sesl_index_bar_text_color_light;
    /**
     * Only a light variant exists for this preview text color, unlike the four index_bar fields
     * above it, which come in dark and light pairs.
     */
    public static final int sesl_index_scroll_preview_text_color_light;
    /**
     * Inline initialization resumes at 0x7f06016c, one past 0x7f06016b, the last value the static
     * block assigns, so the ascending run is unbroken across the five blank finals.
     */
    public static final int sesl_input_method_navigation_guard = 0x7f06016c;
    public static final int sesl_list_divider_color_dark = 0x7f06016d;
    public static final int sesl_list_divider_color_light = 0x7f06016e;
    public static final int sesl_list_go_to_top_arrow_bottom_dark = 0x7f06016f;
    public static final int sesl_list_go_to_top_arrow_bottom_light = 0x7f060170;
    public static final int sesl_list_go_to_top_arrow_top_dark = 0x7f060171;
    public static final int sesl_list_go_to_top_arrow_top_light = 0x7f060172;
    public static final int sesl_list_go_to_top_inner_round_dark = 0x7f060173;
    public static final int sesl_list_go_to_top_inner_round_light = 0x7f060174;
    public static final int sesl_list_go_to_top_outer_round_dark = 0x7f060175;
    public static final int sesl_list_go_to_top_outer_round_light = 0x7f060176;
    public static final int sesl_list_go_to_top_ripple_dark = 0x7f060177;
    public static final int sesl_list_go_to_top_ripple_light = 0x7f060178;
    public static final int sesl_list_ripple_color_dark = 0x7f060179;
    public static final int sesl_list_ripple_color_light = 0x7f06017a;
    public static final int sesl_list_subheader_text_color = 0x7f06017b;
    public static final int sesl_list_subheader_text_color_dark = 0x7f06017c;
    /**
     * The numeric suffix is part of the field name, so each of color1 (0x7f06017d) and color2
     * (0x7f06017e) must be named directly; neither value is computed from the digit.
     */
    public static final int sesl_loading_progress_color1 = 0x7f06017d;
    public static final int sesl_loading_progress_color2 = 0x7f06017e;
    public static final int sesl_menu_badge_background_color = 0x7f06017f;
    public static final int sesl_menu_badge_text_color = 0x7f060180;
    public static final int sesl_menu_popup_background_color = 0x7f060181;
    public static final int sesl_menu_popup_background_color_dark = 0x7f060182;
    public static final int sesl_menu_popup_background_stroke_color = 0x7f060183;
    public static final int sesl_menu_popup_background_stroke_color_dark = 0x7f060184;
    public static final int sesl_popup_menu_item_text_color_checked_dark = 0x7f060185;
    public static final int sesl_popup_menu_item_text_color_checked_light = 0x7f060186;
    /**
     * Here the pair is an unsuffixed name plus a _dark one, unlike the _dark/_light pairs
     * elsewhere, so the suffix-free field is the counterpart to the _dark field.
     */
    public static final int sesl_popup_menu_item_text_color_disabled = 0x7f060187;
    public static final int sesl_popup_menu_item_text_color_disabled_dark = 0x7f060188;
    public static final int sesl_popup_menu_item_text_color_normal = 0x7f060189;
    public static final int sesl_popup_menu_item_text_color_normal_dark = 0x7f06018a;
    public static final int sesl_popup_menu_item_text_dark = 0x7f06018b;
    public static final int sesl_popup_menu_item_text_light = 0x7f06018c;
    public static final int sesl_primary_color_dark = 0x7f06018d;
    public static final int sesl_primary_color_light = 0x7f06018e;
    public static final int sesl_primary_dark_color_dark = 0x7f06018f;
    public static final int sesl_primary_dark_color_light = 0x7f060190;
    public static final int sesl_primary_text_color_dark = 0x7f060191;
    public static final int sesl_primary_text_color_light = 0x7f060192;
    public static final int sesl_primary_text_dark = 0x7f060193;
    public static final int sesl_primary_text_light = 0x7f060194;
    public static final int sesl_progress_control_color_activated_dark = 0x7f060195;
    public static final int sesl_progress_control_color_activated_light = 0x7f060196;
    public static final int sesl_progress_control_color_normal_dark = 0x7f060197;
    public static final int sesl_progress_control_color_normal_light = 0x7f060198;
    public static final int sesl_progress_dialog_background_color_light = 0x7f060199;
    public static final int sesl_progress_dialog_circle_text_color_light = 0x7f06019a;
    public static final int sesl_progress_dialog_horizontal_text_color_light = 0x7f06019b;
    public static final int sesl_ripple_color_dark = 0x7f06019c;
    public static final int sesl_ripple_color_light = 0x7f06019d;
    public static final int sesl_round_and_bgcolor_dark = 0x7f06019e;
    public static final int sesl_round_and_bgcolor_light = 0x7f06019f;
    public static final int sesl_round_stroke_dark = 0x7f0601a0;
    public static final int sesl_round_stroke_light = 0x7f0601a1;
    public static final int sesl_scrollbar_handle_tint_color_dark = 0x7f0601a2;
    public static final int sesl_scrollbar_handle_tint_color_light = 0x7f0601a3;
    public static final int sesl_search_result_subtitle_text_color = 0x7f0601a4;
    public static final int sesl_search_result_title_text_color = 0x7f0601a5;
    public static final int sesl_search_textfield_color = 0x7f0601a6;
    public static final int sesl_search_textfield_color_dark = 0x7f0601a7;
    public static final int sesl_search_url_text = 0x7f0601a8;
    public static final int sesl_search_url_text_normal = 0x7f0601a9;
    public static final int sesl_search_url_text_pressed = 0x7f0601aa;
    public static final int sesl_search_url_text_selected = 0x7f0601ab;
    public static final int sesl_search_view_hint_text_color = 0x7f0601ac;
    public static final int sesl_search_view_hint_text_color_dark = 0x7f0601ad;
    public static final int sesl_search_view_icon_color = 0x7f0601ae;
    public static final int sesl_search_view_icon_color_dark = 0x7f0601af;
    public static final int sesl_search_view_text_color = 0x7f0601b0;
    public static final int sesl_search_view_text_color_dark = 0x7f0601b1;
    public static final int sesl_secondary_text_color_dark = 0x7f0601b2;
    public static final int sesl_secondary_text_color_light = 0x7f0601b3;
    public static final int sesl_secondary_text_dark = 0x7f0601b4;
    public static final int sesl_secondary_text_light = 0x7f0601b5;
    public static final int sesl_seekbar_control_color_activated = 0x7f0601b6;
    public static final int sesl_seekbar_control_color_normal = 0x7f0601b7;
    public static final int sesl_seekbar_control_color_secondary = 0x7f0601b8;
    public static final int sesl_seekbar_disable_color_activated_dark = 0x7f0601b9;
    public static final int sesl_seekbar_disable_color_activated_light = 0x7f0601ba;
    public static final int sesl_seekbar_overlap_color_activated = 0x7f0601bb;
    public static final int sesl_seekbar_overlap_color_normal = 0x7f0601bc;
    public static final int sesl_seekbar_overlap_color_normal_dark = 0x7f0601bd;
    /**
     * Three separate values share this stem: unsuffixed 0x7f0601be, _dark 0x7f0601bf and _light
     * 0x7f0601c0; the unsuffixed field is its own identifier, not an alias of either suffixed one.
     */
    public static final int sesl_select_dialog_list_item_text = 0x7f0601be;
    public static final int sesl_select_dialog_list_item_text_dark = 0x7f0601bf;
    public static final int sesl_select_dialog_list_item_text_light = 0x7f0601c0;
    public static final int sesl_show_button_background_color = 0x7f0601c1;
    public static final int sesl_show_button_background_color_default = 0x7f0601c2;
    public static final int sesl_show_button_background_color_disabled = 0x7f0601c3;
    public static final int sesl_show_button_background_stroke_color = 0x7f0601c4;
    public static final int sesl_show_button_background_stroke_color_default = 0x7f0601c5;
    public static final int sesl_show_button_background_stroke_color_disabled = 0x7f0601c6;
    public static final int sesl_spinner_dropdown_item_checkmark = 0x7f0601c7;
    public static final int sesl_spinner_dropdown_item_text_color_disabled = 0x7f0601c8;
    public static final int sesl_spinner_dropdown_item_text_color_disabled_dark = 0x7f0601c9;
    public static final int sesl_spinner_dropdown_item_text_color_normal = 0x7f0601ca;
    public static final int sesl_spinner_dropdown_item_text_color_normal_dark = 0x7f0601cb;
    public static final int sesl_spinner_dropdown_text_color_dark = 0x7f0601cc;
    public static final int sesl_spinner_dropdown_text_color_light = 0x7f0601cd;
    public static final int sesl_spinner_icon_color_disabled = 0x7f0601ce;
    public static final int sesl_spinner_icon_color_disabled_dark = 0x7f0601cf;
    public static final int sesl_spinner_icon_color_normal = 0x7f0601d0;
    public static final int sesl_spinner_icon_color_normal_dark = 0x7f0601d1;
    public static final int sesl_spinner_item_text_color_disabled = 0x7f0601d2;
    public static final int sesl_spinner_item_text_color_disabled_dark = 0x7f0601d3;
    public static final int sesl_spinner_item_text_color_normal = 0x7f0601d4;
    public static final int sesl_spinner_item_text_color_normal_dark = 0x7f0601d5;
    public static final int sesl_spinner_item_text_dark = 0x7f0601d6;
    public static final int sesl_spinner_item_text_light = 0x7f0601d7;
    public static final int sesl_status_bar_color = 0x7f0601d8;
    public static final int sesl_status_bar_color_dark = 0x7f0601d9;
    public static final int sesl_switch_divider_color_dark = 0x7f0601da;
    public static final int sesl_switch_divider_color_light = 0x7f0601db;
    public static final int sesl_switch_thumb_off_color = 0x7f0601dc;
    public static final int sesl_switch_thumb_off_disabled_color = 0x7f0601dd;
    public static final int sesl_switch_thumb_off_disabled_color_dark = 0x7f0601de;
    public static final int sesl_switch_thumb_off_disabled_stroke_color = 0x7f0601df;
    public static final int sesl_switch_thumb_off_disabled_stroke_color_dark = 0x7f0601e0;
    public static final int sesl_switch_thumb_off_stroke_color = 0x7f0601e1;
    public static final int sesl_switch_thumb_on_color = 0x7f0601e2;
    public static final int sesl_switch_thumb_on_disabled_color = 0x7f0601e3;
    public static final int sesl_switch_thumb_on_disabled_color_dark = 0x7f0601e4;
    public static final int sesl_switch_thumb_on_disabled_stroke_color = 0x7f0601e5;
    public static final int sesl_switch_thumb_on_disabled_stroke_color_dark = 0x7f0601e6;
    public static final int sesl_switch_thumb_on_stroke_color_dark = 0x7f0601e7;
    public static final int sesl_switch_thumb_on_stroke_color_light = 0x7f0601e8;
    public static final int sesl_switch_track_off_color = 0x7f0601e9;
    public static final int sesl_switch_track_off_disabled_color = 0x7f0601ea;
    public static final int sesl_switch_track_off_disabled_stroke_color = 0x7f0601eb;
    public static final int sesl_switch_track_off_stroke_color = 0x7f0601ec;
    public static final int sesl_switch_track_on_color_dark = 0x7f0601ed;
    public static final int sesl_switch_track_on_color_light = 0x7f0601ee;
    public static final int sesl_switch_track_on_disabled_color = 0x7f0601ef;
    public static final int sesl_switch_track_on_disabled_stroke_color = 0x7f0601f0;
    public static final int sesl_switch_track_on_disabled_stroke_color_dark = 0x7f0601f1;
    public static final int sesl_switch_track_on_stroke_color = 0x7f0601f2;
    public static final int sesl_switch_track_on_stroke_color_dark = 0x7f0601f3;
    /**
     * Every sesl_switchbar_* field follows every sesl_switch_* field because '_' sorts before 'b',
     * so the switch family ends at 0x7f0601f3 and the switchbar family starts at 0x7f0601f4.
     */
    public static final int sesl_switchbar_off_background_color_dark = 0x7f0601f4;
    public static final int sesl_switchbar_off_background_color_light = 0x7f0601f5;
    public static final int sesl_switchbar_off_text_color_dark = 0x7f0601f6;
    public static final int sesl_switchbar_off_text_color_light = 0x7f0601f7;
    public static final int sesl_switchbar_on_background_color = 0x7f0601f8;
    public static final int sesl_switchbar_on_text_color_dark = 0x7f0601f9;
    public static final int sesl_switchbar_on_text_color_light = 0x7f0601fa;
    public static final int sesl_switchbar_ripple_color_light = 0x7f0601fb;
    /**
     * Another gap, from 0x7f0601fb to 0x7f060212, so the distance between two identifiers says
     * nothing about how many fields sit between them in this class.
     */
    public static final int sesl_thumb_control_color_activated = 0x7f060212;
    public static final int sesl_thumb_tint_color_disabled = 0x7f060213;
    public static final int sesl_tooltip_background_dark = 0x7f060215;
    public static final int sesl_tooltip_background_light = 0x7f060216;
    public static final int sesl_tooltip_foreground_dark = 0x7f060217;
    public static final int sesl_tooltip_foreground_light = 0x7f060218;
    /**
     * sesl_white (0x7f060219) and sesl_black (0x7f06010b) lie far apart because placement follows
     * the name, not anything about the color.
     */
    public static final int sesl_white = 0x7f060219;
    /**
     * The two highest values in the class, 0x7f06022c and 0x7f06022d; they sort after every sesl_
     * field because 'w' follows 'e' in the second letter.
     */
    public static final int switch_thumb_normal_material_dark = 0x7f06022c;
    public static final int switch_thumb_normal_material_light = 0x7f06022d;

    static {
        // Runs once, when R$color is initialized, assigning the five blank finals in declaration
        // order; the values 0x7f060167 to 0x7f06016b fill exactly the gap between
        // sesl_highlighted_text_color_light at 0x7f060166 and sesl_input_method_navigation_guard
        // at 0x7f06016c.
        sesl_index_bar_background_tint_color_dark = 0x7f060167;
        sesl_index_bar_background_tint_color_light = 0x7f060168;
        sesl_index_bar_text_color_dark = 0x7f060169;
        sesl_index_bar_text_color_light = 0x7f06016a;
        // Java completes this initializer before any read from another class, and class
        // initialization is synchronized across threads, so callers outside the class never see
        // the default value zero for these five fields.
        sesl_index_scroll_preview_text_color_light = 0x7f06016b;
    }
}
