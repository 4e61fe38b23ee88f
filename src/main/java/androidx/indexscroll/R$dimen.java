/*
 * Maps names to fixed int ids for dimension resources, as a flat table of public static final int
 * fields with no methods and no instance state. Most fields are initialized inline from hex
 * literals, which makes them compile-time constants. One block of seventeen fields is declared
 * without a value and filled in by the static initializer at the end of the class. The only order
 * the code imposes is Java's class initialization: readers already hold the inline constants'
 * values from compile time, while the blank fields take their values when the static block runs on
 * first active use of the class.
 */
package androidx.indexscroll;

/**
 * Final, so no subclass can add or shadow ids. No constructor is written, so Java supplies a
 * public no-argument one, but an instance holds nothing because every field is static; readers go
 * through the class name, as in R$dimen.sesl_indexbar_width.
 */
public final class R$dimen {
    /**
     * An inline hex literal on a static final int makes a compile-time constant. Javac copies the
     * number into each class that reads it, so a change here reaches those classes only when they
     * are recompiled, and the field can serve as a switch case label or annotation value. As a
     * worked figure, 0x7f070000 is 2131165184 in decimal; the leading hex digit 7 leaves the sign
     * bit clear, so the value is positive, whereas a literal starting with 8 or higher would wrap
     * to a negative int.
     */
    public static final int abc_cascading_menus_min_smallest_width     = 0x7f070000;
    public static final int abc_dialog_corner_radius_material          = 0x7f070001;
    public static final int abc_dialog_fixed_height_major              = 0x7f070002;
    public static final int abc_dialog_fixed_height_minor              = 0x7f070003;
    public static final int abc_dialog_fixed_width_major               = 0x7f070004;
    public static final int abc_dialog_fixed_width_minor               = 0x7f070005;
    public static final int abc_dialog_min_width_major                 = 0x7f070006;
    public static final int abc_dialog_min_width_minor                 = 0x7f070007;
    public static final int abc_dialog_padding_top_material            = 0x7f070008;
    public static final int abc_dialog_title_divider_material          = 0x7f070009;
    public static final int abc_text_size_body_1_material              = 0x7f07000a;
    public static final int abc_text_size_body_2_material              = 0x7f07000b;
    public static final int abc_text_size_button_material              = 0x7f07000c;
    public static final int abc_text_size_caption_material             = 0x7f07000d;
    /**
     * Ids are not consecutive across the whole class: the field above holds 0x7f07000d and this
     * one 0x7f070022, a jump of 0x15, or 21. Adding an offset to one id would therefore land on a
     * value no field in this class carries, so each id has to be read from its own field.
     */
    public static final int compat_button_inset_horizontal_material    = 0x7f070022;
    public static final int compat_button_inset_vertical_material      = 0x7f070023;
    public static final int compat_button_padding_horizontal_material  = 0x7f070024;
    public static final int compat_button_padding_vertical_material    = 0x7f070025;
    public static final int compat_control_corner_material             = 0x7f070026;
    public static final int compat_notification_large_icon_max_height   = 0x7f070027;
    public static final int compat_notification_large_icon_max_width   = 0x7f070028;
    /**
     * Values rise in declaration order through the class, for example from
     * compat_notification_large_icon_max_width at 0x7f070028 to this field at 0x7f07013e. The
     * field order can therefore be read as numeric order when looking up a value, though Java
     * itself checks neither order nor uniqueness.
     */
    public static final int notification_action_icon_size              = 0x7f07013e;
    public static final int notification_action_text_size              = 0x7f07013f;
    public static final int notification_big_circle_margin             = 0x7f070140;
    public static final int notification_content_margin_start          = 0x7f070141;
    public static final int notification_large_icon_height             = 0x7f070142;
    public static final int notification_large_icon_width              = 0x7f070143;
    public static final int notification_main_column_padding_top      = 0x7f070144;
    public static final int notification_media_narrow_margin           = 0x7f070145;
    public static final int notification_right_icon_size               = 0x7f070146;
    public static final int notification_right_side_padding_top       = 0x7f070147;
    public static final int notification_small_icon_background_padding  = 0x7f070148;
    public static final int notification_small_icon_size_as_large     = 0x7f070149;
    public static final int notification_subtext_size                  = 0x7f07014a;
    public static final int notification_top_pad                       = 0x7f07014b;
    public static final int notification_top_pad_large_text            = 0x7f07014c;
    /**
     * Starts a run of 27 fields, down to sesl_badge_default_width, that step by exactly one from
     * 0x7f07015c to 0x7f070176, since 0x176 minus 0x15c is 26. Two fields given the same value
     * would still compile, because Java does not compare constants; the clash would only show as
     * two names yielding one id.
     */
    public static final int sesl_action_bar_background_divider_height  = 0x7f07015c;
    public static final int sesl_action_bar_content_inset                = 0x7f07015d;
    public static final int sesl_action_bar_content_inset_with_nav       = 0x7f07015e;
    public static final int sesl_action_bar_default_height               = 0x7f07015f;
    public static final int sesl_action_bar_default_height_padding       = 0x7f070160;
    public static final int sesl_action_bar_elevation                    = 0x7f070161;
    public static final int sesl_action_bar_overflow_padding_end         = 0x7f070162;
    public static final int sesl_action_bar_overflow_padding_start       = 0x7f070163;
    public static final int sesl_action_bar_subtitle_top_margin          = 0x7f070164;
    public static final int sesl_action_bar_text_size_menu               = 0x7f070165;
    public static final int sesl_action_bar_text_size_subtitle           = 0x7f070166;
    public static final int sesl_action_bar_text_size_title              = 0x7f070167;
    public static final int sesl_action_bar_text_size_title_extend      = 0x7f070168;
    public static final int sesl_action_bar_text_size_title_extend_with_subtitle = 0x7f070169;
    public static final int sesl_action_button_min_width                    = 0x7f07016a;
    public static final int sesl_action_button_min_width_overflow          = 0x7f07016b;
    public static final int sesl_action_button_padding_horizontal          = 0x7f07016c;
    public static final int sesl_action_button_src_size                     = 0x7f07016d;
    public static final int sesl_action_item_icon_show_button_background_padding_horizontal = 0x7f07016e;
    public static final int sesl_action_item_show_button_background_inset_horizontal = 0x7f07016f;
    public static final int sesl_action_item_show_button_background_inset_vertical = 0x7f070170;
    public static final int sesl_action_item_show_button_background_padding_horizontal = 0x7f070171;
    public static final int sesl_alert_dialog_button_bar_height           = 0x7f070172;
    public static final int sesl_appbar_bottom_padding                     = 0x7f070173;
    public static final int sesl_background_dim                           = 0x7f070174;
    public static final int sesl_badge_additional_width                   = 0x7f070175;
    public static final int sesl_badge_default_width                      = 0x7f070176;
    /**
     * A run of 16 fields from 0x7f07018c to 0x7f07019b, one apart: 0x19b minus 0x18c is 15,
     * matching the 15 steps between the run's first and last field.
     */
    public static final int sesl_button_corner_radius                      = 0x7f07018c;
    public static final int sesl_button_inset_horizontal                  = 0x7f07018d;
    public static final int sesl_button_inset_vertical                    = 0x7f07018e;
    public static final int sesl_button_padding_horizontal                = 0x7f07018f;
    public static final int sesl_button_padding_vertical                  = 0x7f070190;
    public static final int sesl_button_text_size                         = 0x7f070191;
    public static final int sesl_checked_text_padding                     = 0x7f070192;
    public static final int sesl_config_prefDialogWidth                  = 0x7f070193;
    public static final int sesl_context_menu_title_bottom_padding       = 0x7f070194;
    public static final int sesl_context_menu_title_end_padding          = 0x7f070195;
    public static final int sesl_context_menu_title_start_padding        = 0x7f070196;
    public static final int sesl_context_menu_title_text_size            = 0x7f070197;
    public static final int sesl_context_menu_title_top_padding          = 0x7f070198;
    public static final int sesl_control_corner                           = 0x7f070199;
    public static final int sesl_control_inset                            = 0x7f07019a;
    public static final int sesl_control_padding                          = 0x7f07019b;
    /**
     * One of two 49-field runs in the class, from 0x7f0701b2 here to 0x7f0701e2 at
     * sesl_edit_textfield_cursor_width, since 0x1e2 minus 0x1b2 is 48. As a check inside it,
     * sesl_dialog_button_text_size is the twenty-seventh field, and 0x7f0701b2 plus 26 gives its
     * 0x7f0701cc.
     */
    public static final int sesl_description_text_size                   = 0x7f0701b2;
    public static final int sesl_dialog_background_inset_horizontal     = 0x7f0701b3;
    public static final int sesl_dialog_background_inset_vertical       = 0x7f0701b4;
    public static final int sesl_dialog_body_text_line_spacing_extra    = 0x7f0701b5;
    public static final int sesl_dialog_body_text_margin_end             = 0x7f0701b6;
    public static final int sesl_dialog_body_text_margin_start           = 0x7f0701b7;
    public static final int sesl_dialog_body_text_padding_bottom         = 0x7f0701b8;
    public static final int sesl_dialog_body_text_padding_top            = 0x7f0701b9;
    public static final int sesl_dialog_body_text_scroll_margin_bottom   = 0x7f0701ba;
    public static final int sesl_dialog_body_text_scroll_margin_top       = 0x7f0701bb;
    public static final int sesl_dialog_body_text_scroll_padding_end      = 0x7f0701bc;
    public static final int sesl_dialog_body_text_scroll_padding_start    = 0x7f0701bd;
    public static final int sesl_dialog_body_text_size                    = 0x7f0701be;
    public static final int sesl_dialog_button_bar_padding_bottom        = 0x7f0701bf;
    public static final int sesl_dialog_button_bar_padding_horizontal     = 0x7f0701c0;
    public static final int sesl_dialog_button_min_height                = 0x7f0701c1;
    public static final int sesl_dialog_button_min_width                 = 0x7f0701c2;
    public static final int sesl_dialog_button_padding_horizontal        = 0x7f0701c3;
    public static final int sesl_dialog_button_padding_horizontal_with_three_button = 0x7f0701c4;
    public static final int sesl_dialog_button_padding_vertical          = 0x7f0701c5;
    public static final int sesl_dialog_button_shape_corner             = 0x7f0701c6;
    public static final int sesl_dialog_button_shape_inset_horizontal  = 0x7f0701c7;
    public static final int sesl_dialog_button_shape_inset_vertical    = 0x7f0701c8;
    public static final int sesl_dialog_button_shape_padding_horizontal = 0x7f0701c9;
    public static final int sesl_dialog_button_show_background_inset_horizontal = 0x7f0701ca;
    public static final int sesl_dialog_button_show_background_inset_vertical = 0x7f0701cb;
    public static final int sesl_dialog_button_text_size                 = 0x7f0701cc;
    public static final int sesl_dialog_button_text_size_with_three_button = 0x7f0701cd;
    public static final int sesl_dialog_fixed_height_major               = 0x7f0701ce;
    public static final int sesl_dialog_fixed_height_minor               = 0x7f0701cf;
    public static final int sesl_dialog_fixed_width_major                = 0x7f0701d0;
    public static final int sesl_dialog_fixed_width_minor                = 0x7f0701d1;
    public static final int sesl_dialog_list_padding_bottom_no_buttons   = 0x7f0701d2;
    public static final int sesl_dialog_list_padding_top_no_title       = 0x7f0701d3;
    public static final int sesl_dialog_min_width_major                  = 0x7f0701d4;
    public static final int sesl_dialog_min_width_minor                  = 0x7f0701d5;
    public static final int sesl_dialog_padding                          = 0x7f0701d6;
    public static final int sesl_dialog_padding_horizontal               = 0x7f0701d7;
    public static final int sesl_dialog_padding_top                      = 0x7f0701d8;
    public static final int sesl_dialog_padding_vertical                = 0x7f0701d9;
    public static final int sesl_dialog_title_padding_bottom             = 0x7f0701da;
    public static final int sesl_dialog_title_padding_top               = 0x7f0701db;
    public static final int sesl_dialog_title_text_size                 = 0x7f0701dc;
    public static final int sesl_dialog_window_elevation                 = 0x7f0701dd;
    public static final int sesl_disabled_color_alpha                    = 0x7f0701de;
    public static final int sesl_dropdown_list_item_min_width            = 0x7f0701df;
    public static final int sesl_edit_text_size                          = 0x7f0701e0;
    public static final int sesl_edit_textfield_cursor_inset             = 0x7f0701e1;
    public static final int sesl_edit_textfield_cursor_width              = 0x7f0701e2;
    /**
     * Numbering resumes at 0x7f0701e9 after 0x7f0701e2. The 14 fields through
     * sesl_hover_tooltip_popup_top_margin end at 0x7f0701f6, the value just below the first id
     * assigned in the static block.
     */
    public static final int sesl_go_to_top_scrollable_view_gap           = 0x7f0701e9;
    public static final int sesl_go_to_top_scrollable_view_size         = 0x7f0701ea;
    public static final int sesl_hover_popup_corner_radius              = 0x7f0701eb;
    public static final int sesl_hover_popup_elevation                   = 0x7f0701ec;
    public static final int sesl_hover_popup_padding_bottom               = 0x7f0701ed;
    public static final int sesl_hover_popup_padding_left                = 0x7f0701ee;
    public static final int sesl_hover_popup_padding_right              = 0x7f0701ef;
    public static final int sesl_hover_popup_padding_top                 = 0x7f0701f0;
    public static final int sesl_hover_popup_text_size                  = 0x7f0701f1;
    public static final int sesl_hover_tooltip_popup_area_margin       = 0x7f0701f2;
    public static final int sesl_hover_tooltip_popup_bottom_margin     = 0x7f0701f3;
    public static final int sesl_hover_tooltip_popup_left_margin       = 0x7f0701f4;
    public static final int sesl_hover_tooltip_popup_right_margin      = 0x7f0701f5;
    public static final int sesl_hover_tooltip_popup_top_margin         = 0x7f0701f6;
    /**
     * These are blank finals: declared without a value, so Java requires the static block to
     * assign each exactly once, and they are not compile-time constants. Classes that read them
     * fetch the field at run time, so a new value here takes effect without recompiling those
     * readers. The same rule means these fields cannot appear as switch case labels or annotation
     * values. Each holds 0 until the static block runs.
     */
    public static final int sesl_index_scroll_preview_margin_center;
    public static final int sesl_index_scroll_preview_radius;
    public static final int sesl_index_scroll_preview_text_size;
    public static final int sesl_index_scroll_preview_text_width_limit;
    public static final int sesl_index_scroll_preview_ypos_limit;
    /**
     * Reading any of these blank fields from another class starts initialization of R$dimen if it
     * has not happened yet. Java's initialization lock makes a second thread wait, so outside
     * readers see the assigned ids rather than 0. Reading only an inline constant does not start
     * initialization, because its value was copied into the reader.
     */
    public static final int sesl_indexbar_additional_touch_boundary;
    public static final int sesl_indexbar_content_min_height;
    public static final int sesl_indexbar_content_padding;
    public static final int sesl_indexbar_dot_separator_height;
    public static final int sesl_indexbar_margin_bottom;
    public static final int sesl_indexbar_margin_horizontal;
    public static final int sesl_indexbar_margin_top;
    public static final int sesl_indexbar_simple_index_width;
    public static final int sesl_indexbar_text_size;
    public static final int sesl_indexbar_thumb_additional_height;
    public static final int sesl_indexbar_thumb_padding;
    public static final int sesl_indexbar_width;
    /**
     * Numbering continues at 0x7f070208, one past the 0x7f070207 that the static block gives
     * sesl_indexbar_width. The blank fields therefore fill 0x7f0701f7 through 0x7f070207 without
     * overlapping the inline runs on either side.
     */
    public static final int sesl_list_divider_height                 = 0x7f070208;
    public static final int sesl_list_divider_inset                   = 0x7f070209;
    public static final int sesl_list_item_padding_horizontal         = 0x7f07020a;
    public static final int sesl_list_preferred_item_height            = 0x7f07020b;
    public static final int sesl_list_preferred_item_height_small       = 0x7f07020c;
    public static final int sesl_list_primary_text_size                = 0x7f07020d;
    public static final int sesl_list_secondary_text_size              = 0x7f07020e;
    public static final int sesl_list_subheader_min_height               = 0x7f07020f;
    public static final int sesl_list_subheader_padding_bottom          = 0x7f070210;
    public static final int sesl_list_subheader_padding_top            = 0x7f070211;
    public static final int sesl_list_subheader_text_size              = 0x7f070212;
    /**
     * Starts a run of 20 fields ending at sesl_navigation_bar_height with 0x7f07022a, since 0x22a
     * minus 0x217 is 19. Before it, ids step from 0x7f070212 to 0x7f070217, another point where
     * neighbouring fields are not one apart.
     */
    public static final int sesl_menu_item_badge_end_margin            = 0x7f070217;
    public static final int sesl_menu_item_badge_size                  = 0x7f070218;
    public static final int sesl_menu_item_badge_text_size            = 0x7f070219;
    public static final int sesl_menu_item_badge_top_margin            = 0x7f07021a;
    public static final int sesl_menu_popup_bottom_margin              = 0x7f07021b;
    public static final int sesl_menu_popup_bottom_padding             = 0x7f07021c;
    public static final int sesl_menu_popup_corner_radius             = 0x7f07021d;
    public static final int sesl_menu_popup_elevation                  = 0x7f07021e;
    public static final int sesl_menu_popup_max_height                = 0x7f07021f;
    public static final int sesl_menu_popup_max_height_mobile_keyboard = 0x7f070220;
    public static final int sesl_menu_popup_offset_horizontal           = 0x7f070221;
    public static final int sesl_menu_popup_offset_vertical             = 0x7f070222;
    public static final int sesl_menu_popup_scale_anim_pivot_x         = 0x7f070223;
    public static final int sesl_menu_popup_stroke_width               = 0x7f070224;
    public static final int sesl_menu_popup_stroke_width_dark           = 0x7f070225;
    public static final int sesl_menu_popup_top_margin                 = 0x7f070226;
    public static final int sesl_menu_popup_top_padding                = 0x7f070227;
    public static final int sesl_more_show_button_background_inset_left  = 0x7f070228;
    public static final int sesl_more_show_button_background_inset_right  = 0x7f070229;
    public static final int sesl_navigation_bar_height                 = 0x7f07022a;
    /**
     * This single field at 0x7f07022e, followed by a run starting at 0x7f070230, shows again that
     * neighbouring names need not hold neighbouring numbers.
     */
    public static final int sesl_panel_menu_list_width                  = 0x7f07022e;
    public static final int sesl_popup_menu_item_bottom_padding         = 0x7f070230;
    public static final int sesl_popup_menu_item_end_padding              = 0x7f070231;
    public static final int sesl_popup_menu_item_min_height             = 0x7f070232;
    public static final int sesl_popup_menu_item_min_width              = 0x7f070233;
    public static final int sesl_popup_menu_item_start_padding          = 0x7f070234;
    public static final int sesl_popup_menu_item_text_size              = 0x7f070235;
    public static final int sesl_popup_menu_item_top_padding            = 0x7f070236;
    /**
     * The other 49-field run, from 0x7f070238 to 0x7f070268 at sesl_spinner_item_top_padding. As a
     * worked check, sesl_progress_dialog_circle_message_text_size is the eleventh field of the
     * run, so 0x7f070238 plus 10 gives its 0x7f070242.
     */
    public static final int sesl_preference_item_padding_vertical      = 0x7f070238;
    public static final int sesl_preference_seekbar_value_width          = 0x7f070239;
    public static final int sesl_preference_switch_padding_vertical    = 0x7f07023a;
    public static final int sesl_progress_bar_height                   = 0x7f07023b;
    public static final int sesl_progress_bar_min_height                = 0x7f07023c;
    public static final int sesl_progress_bar_size_large               = 0x7f07023d;
    public static final int sesl_progress_bar_size_small               = 0x7f07023e;
    public static final int sesl_progress_bar_size_small_title          = 0x7f07023f;
    public static final int sesl_progress_circle_size                  = 0x7f070240;
    public static final int sesl_progress_circle_thickness             = 0x7f070241;
    public static final int sesl_progress_dialog_circle_message_text_size= 0x7f070242;
    public static final int sesl_progress_dialog_circle_message_width   = 0x7f070243;
    public static final int sesl_progress_dialog_circle_size           = 0x7f070244;
    public static final int sesl_progress_dialog_padding_horizontal    = 0x7f070245;
    public static final int sesl_progress_dialog_padding_vertical       = 0x7f070246;
    public static final int sesl_progress_dialog_text_size              = 0x7f070247;
    public static final int sesl_quick_controller_size                 = 0x7f070248;
    public static final int sesl_round_stroke_height                   = 0x7f070249;
    public static final int sesl_search_dropdown_item_icon_width       = 0x7f07024a;
    public static final int sesl_search_margin_end                     = 0x7f07024b;
    public static final int sesl_search_margin_start                   = 0x7f07024c;
    public static final int sesl_search_plate_height                   = 0x7f07024d;
    public static final int sesl_search_plate_radius_size              = 0x7f07024e;
    public static final int sesl_search_result_subtitle_text_size      = 0x7f07024f;
    public static final int sesl_search_result_title_text_size        = 0x7f070250;
    public static final int sesl_search_view_icon_height               = 0x7f070251;
    public static final int sesl_search_view_icon_width                = 0x7f070252;
    public static final int sesl_search_view_preferred_height          = 0x7f070253;
    public static final int sesl_search_view_preferred_width           = 0x7f070254;
    public static final int sesl_search_view_search_text_size         = 0x7f070255;
    public static final int sesl_search_view_text_min_width            = 0x7f070256;
    public static final int sesl_seekbar_ripple_radius                 = 0x7f070257;
    public static final int sesl_seekbar_track_height                 = 0x7f070258;
    public static final int sesl_select_dialog_item_padding_horizontal = 0x7f070259;
    public static final int sesl_select_dialog_item_padding_vertical   = 0x7f07025a;
    public static final int sesl_select_dialog_list_item_text_disabled_alpha= 0x7f07025b;
    public static final int sesl_select_dialog_list_item_text_size    = 0x7f07025c;
    public static final int sesl_select_dialog_list_item_text_size_secondary= 0x7f07025d;
    public static final int sesl_select_dialog_padding_bottom         = 0x7f07025e;
    public static final int sesl_select_dialog_padding_end             = 0x7f07025f;
    public static final int sesl_select_dialog_padding_start           = 0x7f070260;
    public static final int sesl_select_dialog_padding_top             = 0x7f070261;
    public static final int sesl_show_button_background_radius         = 0x7f070262;
    public static final int sesl_show_button_background_stroke_width  = 0x7f070263;
    public static final int sesl_spinner_item_bottom_padding           = 0x7f070264;
    public static final int sesl_spinner_item_end_padding               = 0x7f070265;
    public static final int sesl_spinner_item_start_padding            = 0x7f070266;
    public static final int sesl_spinner_item_text_size                = 0x7f070267;
    public static final int sesl_spinner_item_top_padding              = 0x7f070268;
    /**
     * Six fields, 0x7f07026d to 0x7f070272, after a jump of five from the spinner run's last
     * value, 0x7f070268.
     */
    public static final int sesl_switch_divider_height                 = 0x7f07026d;
    public static final int sesl_switch_width                          = 0x7f07026e;
    public static final int sesl_switchbar_height                      = 0x7f07026f;
    public static final int sesl_switchbar_margin_end                  = 0x7f070270;
    public static final int sesl_switchbar_margin_start                = 0x7f070271;
    public static final int sesl_switchbar_progress_margin_right       = 0x7f070272;
    /**
     * Stands alone at 0x7f070276, between the switch-bar run ending at 0x7f070272 and the
     * text-size run starting at 0x7f07027e.
     */
    public static final int sesl_tab_text_size                         = 0x7f070276;
    /**
     * Twelve fields, 0x7f07027e to 0x7f070289. As inline constants, their values are copied into
     * readers at compile time, like every field declared outside the static block.
     */
    public static final int sesl_text_size_body_1                     = 0x7f07027e;
    public static final int sesl_text_size_display_1                  = 0x7f07027f;
    public static final int sesl_text_size_display_2                  = 0x7f070280;
    public static final int sesl_text_size_display_3                  = 0x7f070281;
    public static final int sesl_text_size_display_4                  = 0x7f070282;
    public static final int sesl_text_size_headline                   = 0x7f070283;
    public static final int sesl_text_size_large                       = 0x7f070284;
    public static final int sesl_text_size_medium                      = 0x7f070285;
    public static final int sesl_text_size_menu                        = 0x7f070286;
    public static final int sesl_text_size_small                       = 0x7f070287;
    public static final int sesl_text_size_subhead                     = 0x7f070288;
    public static final int sesl_text_size_title                       = 0x7f070289;
    /**
     * Final run of 13 fields, 0x7f070291 through 0x7f07029d, which holds the highest id in the
     * class. In decimal, 0x7f07029d is 2131165184 plus 0x29d (669), or 2131165853.
     */
    public static final int sesl_toast_padding_bottom                  = 0x7f070291;
    public static final int sesl_toast_padding_end                     = 0x7f070292;
    public static final int sesl_toast_padding_start                   = 0x7f070293;
    public static final int sesl_toast_padding_top                     = 0x7f070294;
    public static final int sesl_toast_text_size                       = 0x7f070295;
    public static final int sesl_toolbar_content_inset                 = 0x7f070296;
    public static final int sesl_tooltip_horizontal_padding           = 0x7f070297;
    public static final int sesl_tooltip_margin                       = 0x7f070298;
    public static final int sesl_tooltip_precise_anchor_extra_offset = 0x7f070299;
    public static final int sesl_tooltip_precise_anchor_threshold    = 0x7f07029a;
    public static final int sesl_tooltip_vertical_padding              = 0x7f07029b;
    public static final int sesl_tooltip_y_offset_non_touch          = 0x7f07029c;
    public static final int sesl_tooltip_y_offset_touch               = 0x7f07029d;

    // Assigned here rather than inline, so these ids are not compile-time constants
    static {
        // Runs once, during class initialization, and gives each blank final its only assignment.
        // Dropping a line here would leave a field unassigned, and also giving a field an inline
        // value at its declaration would assign it twice; Java rejects either at compile time.
        sesl_index_scroll_preview_margin_center  = 0x7f0701f7;
        sesl_index_scroll_preview_radius          = 0x7f0701f8;
        sesl_index_scroll_preview_text_size       = 0x7f0701f9;
        sesl_index_scroll_preview_text_width_limit= 0x7f0701fa;
        sesl_index_scroll_preview_ypos_limit      = 0x7f0701fb;
        sesl_indexbar_additional_touch_boundary   = 0x7f0701fc;
        sesl_indexbar_content_min_height          = 0x7f0701fd;
        sesl_indexbar_content_padding            = 0x7f0701fe;
        sesl_indexbar_dot_separator_height       = 0x7f0701ff;
        sesl_indexbar_margin_bottom              = 0x7f070200;
        sesl_indexbar_margin_horizontal          = 0x7f070201;
        sesl_indexbar_margin_top                 = 0x7f070202;
        sesl_indexbar_simple_index_width          = 0x7f070203;
        sesl_indexbar_text_size                  = 0x7f070204;
        sesl_indexbar_thumb_additional_height     = 0x7f070205;
        sesl_indexbar_thumb_padding              = 0x7f070206;
        // This is the last of 17 assignments: 0x7f0701f7 plus 16 is 0x7f070207, so the block's
        // values are consecutive and follow the same order as the field declarations.
        sesl_indexbar_width                       = 0x7f070207;
    }
}
