/*
 * Maps dimension resource names to the int IDs that Android resource lookups take. Calling code
 * passes one of these constants to a getter on Resources, or on a Context's Resources, which
 * resolves it against the current configuration and screen density into a size. Every member is a
 * public static final int, with no shared state and no required call order. Each value is greater
 * than the one above it, so no two names share an ID.
 */
package com.google.android.material;

/**
 * Only static constants live here, so no instance is ever needed, and being final the class cannot
 * be subclassed. Each field is a constant variable in the Java sense, so the compiler copies its
 * value into every class that reads it. A value edited here reaches a caller only when that caller
 * is recompiled.
 */
public final class R$dimen {
    /**
     * This is the lowest ID in the table. 2131165184 is below Integer.MAX_VALUE (2147483647), so
     * it and every larger ID here fit in a positive int. An ID is a lookup key, not a size:
     * handing the raw number to a method that expects pixels would request a width of about two
     * billion pixels.
     */
    public static final int abc_cascading_menus_min_smallest_width = 2131165184;
    /**
     * Neighbouring IDs can differ by one, so arithmetic on IDs does not fail loudly. For example,
     * 2131165184 + 1 gives 2131165185, which is this field, and it would resolve to a different
     * dimension without any error.
     */
    public static final int abc_dialog_corner_radius_material = 2131165185;
    /**
     * The four fixed height and width fields are separate IDs. A lookup returns whichever value
     * matches the configuration at the moment of the call, so a pixel count read from one of them
     * and stored keeps the old configuration's value until it is read again.
     */
    public static final int abc_dialog_fixed_height_major = 2131165186;
    public static final int abc_dialog_fixed_height_minor = 2131165187;
    public static final int abc_dialog_fixed_width_major = 2131165188;
    public static final int abc_dialog_fixed_width_minor = 2131165189;
    public static final int abc_dialog_min_width_major = 2131165190;
    public static final int abc_dialog_min_width_minor = 2131165191;
    public static final int abc_dialog_padding_top_material = 2131165192;
    public static final int abc_dialog_title_divider_material = 2131165193;
    /**
     * Text sizes resolved from these IDs come back already in pixels, so they belong in
     * TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size). The one-argument setTextSize treats
     * its number as scaled pixels and would scale the value a second time.
     */
    public static final int abc_text_size_body_1_material = 2131165194;
    public static final int abc_text_size_body_2_material = 2131165195;
    public static final int abc_text_size_button_material = 2131165196;
    public static final int abc_text_size_caption_material = 2131165197;
    /**
     * The three Resources getters round differently for the same ID. For a value that resolves to
     * 2.5 pixels, getDimension returns 2.5, getDimensionPixelOffset truncates to 2, and
     * getDimensionPixelSize rounds to 3.
     */
    public static final int cardview_compat_inset_shadow = 2131165213;
    public static final int cardview_default_elevation = 2131165214;
    public static final int cardview_default_radius = 2131165215;
    /**
     * getDimensionPixelSize never turns a positive non-zero value into 0. A value resolving to 0.3
     * pixels gives 1 there but 0 from getDimensionPixelOffset, which matters for thin insets and
     * paddings such as these.
     */
    public static final int compat_button_inset_horizontal_material = 2131165218;
    public static final int compat_button_inset_vertical_material = 2131165219;
    public static final int compat_button_padding_horizontal_material = 2131165220;
    public static final int compat_button_padding_vertical_material = 2131165221;
    public static final int compat_control_corner_material = 2131165222;
    /**
     * The max height and max width are independent lookups with no shared state, so they may be
     * read in either order, and each read returns only its own value.
     */
    public static final int compat_notification_large_icon_max_height = 2131165223;
    public static final int compat_notification_large_icon_max_width = 2131165224;
    /**
     * Because each constant is distinct and known at compile time, these fields can serve as case
     * labels, and a switch can branch on which ID it was given without two labels colliding.
     */
    public static final int design_bottom_sheet_modal_elevation = 2131165228;
    public static final int design_bottom_sheet_peek_height_min = 2131165229;
    public static final int design_fab_border_width = 2131165230;
    public static final int design_fab_elevation = 2131165231;
    public static final int design_fab_image_size = 2131165232;
    public static final int design_fab_size_mini = 2131165233;
    public static final int design_fab_size_normal = 2131165234;
    /**
     * Values resolved for translation and elevation are in pixels, which is what
     * View.setTranslationZ and View.setElevation take, so they pass straight through with no
     * further conversion.
     */
    public static final int design_fab_translation_z_hovered_focused = 2131165235;
    public static final int design_fab_translation_z_pressed = 2131165236;
    public static final int design_navigation_elevation = 2131165237;
    public static final int design_navigation_icon_padding = 2131165238;
    public static final int design_navigation_icon_size = 2131165239;
    public static final int design_navigation_item_horizontal_padding = 2131165240;
    public static final int design_navigation_item_icon_padding = 2131165241;
    public static final int design_navigation_max_width = 2131165242;
    public static final int design_navigation_padding_bottom = 2131165243;
    public static final int design_navigation_separator_vertical_padding = 2131165244;
    public static final int design_snackbar_action_inline_max_width = 2131165245;
    public static final int design_snackbar_action_text_color_alpha = 2131165246;
    public static final int design_snackbar_background_corner_radius = 2131165247;
    public static final int design_snackbar_elevation = 2131165248;
    public static final int design_snackbar_extra_spacing_horizontal = 2131165249;
    public static final int design_snackbar_max_width = 2131165250;
    public static final int design_snackbar_min_width = 2131165251;
    public static final int design_snackbar_padding_horizontal = 2131165252;
    public static final int design_snackbar_padding_vertical = 2131165253;
    public static final int design_snackbar_padding_vertical_2lines = 2131165254;
    public static final int design_snackbar_text_size = 2131165255;
    public static final int design_tab_max_width = 2131165256;
    public static final int design_tab_scrollable_min_width = 2131165257;
    public static final int design_tab_text_size = 2131165258;
    public static final int design_tab_text_size_2line = 2131165259;
    public static final int design_textinput_caption_translate_y = 2131165260;
    /**
     * The resolved number is in pixels after density scaling, so the same ID yields different
     * numbers on different screens. For example, a dimension of 10dp becomes 10 pixels at density
     * 1.0 and 30 pixels at density 3.0.
     */
    public static final int fastscroll_default_thickness = 2131165295;
    public static final int fastscroll_margin = 2131165296;
    public static final int fastscroll_minimum_range = 2131165297;
    /**
     * Reading any of these needs a Resources object, for example from a View's getResources() or
     * from a Context. The constant on its own carries no size, so code with neither cannot turn it
     * into pixels.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165319;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165320;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165321;
    public static final int material_appbar_elevation = 2131165387;
    /**
     * Paired min and max widths are two unrelated IDs in this class. Whether the minimum is at
     * most the maximum depends only on the values in the resource files, and nothing here checks
     * it.
     */
    public static final int material_bottom_navigation_active_item_max_width = 2131165388;
    public static final int material_bottom_navigation_active_item_min_width = 2131165389;
    public static final int material_bottom_navigation_active_text_size = 2131165390;
    public static final int material_bottom_navigation_elevation = 2131165391;
    public static final int material_bottom_navigation_height = 2131165392;
    public static final int material_bottom_navigation_icon_size = 2131165393;
    public static final int material_bottom_navigation_item_max_width = 2131165394;
    public static final int material_bottom_navigation_item_min_width = 2131165395;
    public static final int material_bottom_navigation_margin = 2131165396;
    public static final int material_bottom_navigation_shadow_height = 2131165397;
    public static final int material_bottom_navigation_text_size = 2131165398;
    public static final int material_bottom_navigation_width_proportion = 2131165399;
    /**
     * Start and end are separate IDs from top and bottom. Which physical side a start or end inset
     * lands on is decided by the code that applies it, not by this class.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 2131165400;
    public static final int mtrl_alert_dialog_background_inset_end = 2131165401;
    public static final int mtrl_alert_dialog_background_inset_start = 2131165402;
    public static final int mtrl_alert_dialog_background_inset_top = 2131165403;
    /**
     * This mixed-case name sits just before the underscored fab_cradle names, and its ID is one
     * lower. In character-code order 'O' (79) comes before '_' (95), so a name's position here
     * reflects spelling, not meaning.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131165404;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131165405;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165406;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165407;
    public static final int mtrl_bottomappbar_height = 2131165408;
    public static final int mtrl_btn_corner_radius = 2131165409;
    public static final int mtrl_btn_dialog_btn_min_width = 2131165410;
    public static final int mtrl_btn_disabled_elevation = 2131165411;
    public static final int mtrl_btn_disabled_z = 2131165412;
    public static final int mtrl_btn_elevation = 2131165413;
    public static final int mtrl_btn_focused_z = 2131165414;
    public static final int mtrl_btn_hovered_z = 2131165415;
    public static final int mtrl_btn_icon_btn_padding_left = 2131165416;
    public static final int mtrl_btn_icon_padding = 2131165417;
    public static final int mtrl_btn_inset = 2131165418;
    public static final int mtrl_btn_letter_spacing = 2131165419;
    public static final int mtrl_btn_padding_bottom = 2131165420;
    public static final int mtrl_btn_padding_left = 2131165421;
    public static final int mtrl_btn_padding_right = 2131165422;
    public static final int mtrl_btn_padding_top = 2131165423;
    public static final int mtrl_btn_pressed_z = 2131165424;
    public static final int mtrl_btn_stroke_size = 2131165425;
    public static final int mtrl_btn_text_btn_icon_padding = 2131165426;
    public static final int mtrl_btn_text_btn_padding_left = 2131165427;
    public static final int mtrl_btn_text_btn_padding_right = 2131165428;
    public static final int mtrl_btn_text_size = 2131165429;
    public static final int mtrl_btn_z = 2131165430;
    public static final int mtrl_card_corner_radius = 2131165431;
    public static final int mtrl_card_elevation = 2131165432;
    public static final int mtrl_card_spacing = 2131165433;
    public static final int mtrl_chip_pressed_translation_z = 2131165434;
    public static final int mtrl_chip_text_size = 2131165435;
    public static final int mtrl_emphasis_disabled = 2131165436;
    public static final int mtrl_emphasis_high_type = 2131165437;
    public static final int mtrl_emphasis_medium = 2131165438;
    public static final int mtrl_fab_elevation = 2131165439;
    /**
     * This field and mtrl_min_touch_target_size have near-identical names but different IDs,
     * 2131165440 and 2131165443, and may resolve to different sizes. Swapping one for the other
     * still compiles without complaint.
     */
    public static final int mtrl_fab_min_touch_target = 2131165440;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131165441;
    public static final int mtrl_fab_translation_z_pressed = 2131165442;
    public static final int mtrl_min_touch_target_size = 2131165443;
    public static final int mtrl_navigation_elevation = 2131165444;
    public static final int mtrl_navigation_item_horizontal_padding = 2131165445;
    public static final int mtrl_navigation_item_icon_padding = 2131165446;
    public static final int mtrl_shape_corner_size_large_component = 2131165447;
    public static final int mtrl_shape_corner_size_medium_component = 2131165448;
    public static final int mtrl_shape_corner_size_small_component = 2131165449;
    public static final int mtrl_snackbar_action_text_color_alpha = 2131165450;
    public static final int mtrl_snackbar_background_corner_radius = 2131165451;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 2131165452;
    public static final int mtrl_snackbar_margin = 2131165453;
    public static final int mtrl_textinput_box_bottom_offset = 2131165454;
    public static final int mtrl_textinput_box_corner_radius_medium = 2131165455;
    public static final int mtrl_textinput_box_corner_radius_small = 2131165456;
    public static final int mtrl_textinput_box_label_cutout_padding = 2131165457;
    public static final int mtrl_textinput_box_padding_end = 2131165458;
    public static final int mtrl_textinput_box_stroke_width_default = 2131165459;
    public static final int mtrl_textinput_box_stroke_width_focused = 2131165460;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131165461;
    public static final int mtrl_toolbar_default_height = 2131165462;
    /**
     * The notification_large_icon_height and width fields below are a different pair from
     * compat_notification_large_icon_max_height and max_width above, with different IDs. A caller
     * gets only the pair it names.
     */
    public static final int notification_action_icon_size = 2131165502;
    public static final int notification_action_text_size = 2131165503;
    public static final int notification_big_circle_margin = 2131165504;
    public static final int notification_content_margin_start = 2131165505;
    public static final int notification_large_icon_height = 2131165506;
    public static final int notification_large_icon_width = 2131165507;
    public static final int notification_main_column_padding_top = 2131165508;
    public static final int notification_media_narrow_margin = 2131165509;
    public static final int notification_right_icon_size = 2131165510;
    public static final int notification_right_side_padding_top = 2131165511;
    public static final int notification_small_icon_background_padding = 2131165512;
    public static final int notification_small_icon_size_as_large = 2131165513;
    public static final int notification_subtext_size = 2131165514;
    public static final int notification_top_pad = 2131165515;
    public static final int notification_top_pad_large_text = 2131165516;
    public static final int sesl_abl_height_proportion = 2131165531;
    public static final int sesl_action_bar_background_divider_height = 2131165532;
    public static final int sesl_action_bar_content_inset = 2131165533;
    public static final int sesl_action_bar_content_inset_with_nav = 2131165534;
    /**
     * Combining this height with its _padding partner means resolving both and adding the pixel
     * results. Adding the IDs instead, 2131165535 + 2131165536 = 4262331071, overflows int and
     * wraps to -32636225, which is neither a size nor a valid ID.
     */
    public static final int sesl_action_bar_default_height = 2131165535;
    public static final int sesl_action_bar_default_height_padding = 2131165536;
    public static final int sesl_action_bar_elevation = 2131165537;
    public static final int sesl_action_bar_overflow_padding_end = 2131165538;
    public static final int sesl_action_bar_overflow_padding_start = 2131165539;
    public static final int sesl_action_bar_subtitle_top_margin = 2131165540;
    public static final int sesl_action_bar_text_size_menu = 2131165541;
    public static final int sesl_action_bar_text_size_subtitle = 2131165542;
    public static final int sesl_action_bar_text_size_title = 2131165543;
    public static final int sesl_action_bar_text_size_title_extend = 2131165544;
    public static final int sesl_action_bar_text_size_title_extend_with_subtitle = 2131165545;
    public static final int sesl_action_button_min_width = 2131165546;
    public static final int sesl_action_button_min_width_overflow = 2131165547;
    public static final int sesl_action_button_padding_horizontal = 2131165548;
    public static final int sesl_action_button_src_size = 2131165549;
    public static final int sesl_action_item_icon_show_button_background_padding_horizontal = 2131165550;
    public static final int sesl_action_item_show_button_background_inset_horizontal = 2131165551;
    public static final int sesl_action_item_show_button_background_inset_vertical = 2131165552;
    public static final int sesl_action_item_show_button_background_padding_horizontal = 2131165553;
    public static final int sesl_alert_dialog_button_bar_height = 2131165554;
    public static final int sesl_appbar_bottom_padding = 2131165555;
    public static final int sesl_background_dim = 2131165556;
    public static final int sesl_badge_additional_width = 2131165557;
    public static final int sesl_badge_default_width = 2131165558;
    public static final int sesl_bottom_navigation_active_item_max_width = 2131165559;
    public static final int sesl_bottom_navigation_active_text_size = 2131165560;
    public static final int sesl_bottom_navigation_baseline_margin_top = 2131165561;
    public static final int sesl_bottom_navigation_disabled_color_alpha = 2131165562;
    public static final int sesl_bottom_navigation_elevation = 2131165563;
    public static final int sesl_bottom_navigation_height = 2131165564;
    public static final int sesl_bottom_navigation_height_text = 2131165565;
    public static final int sesl_bottom_navigation_icon_inset = 2131165566;
    public static final int sesl_bottom_navigation_item_max_width = 2131165567;
    public static final int sesl_bottom_navigation_item_min_width = 2131165568;
    public static final int sesl_bottom_navigation_margin = 2131165569;
    public static final int sesl_bottom_navigation_padding = 2131165570;
    public static final int sesl_bottom_navigation_padding_textmode = 2131165571;
    public static final int sesl_bottom_navigation_shadow_height = 2131165572;
    public static final int sesl_bottom_navigation_show_button_background_inset_vertical = 2131165573;
    public static final int sesl_bottom_navigation_show_button_background_padding_horizontal = 2131165574;
    public static final int sesl_bottom_navigation_text_size = 2131165575;
    public static final int sesl_bottom_navigation_textmode_text_size = 2131165576;
    public static final int sesl_bottom_show_button_padding = 2131165577;
    /**
     * These mixed-case names must be used exactly as written. Java identifiers are case-sensitive,
     * so padding_LR and padding_lr would be two different fields.
     */
    public static final int sesl_bottom_show_button_padding_LR = 2131165578;
    public static final int sesl_bottom_show_button_padding_TB = 2131165579;
    public static final int sesl_button_corner_radius = 2131165580;
    public static final int sesl_button_inset_horizontal = 2131165581;
    public static final int sesl_button_inset_vertical = 2131165582;
    public static final int sesl_button_padding_horizontal = 2131165583;
    public static final int sesl_button_padding_vertical = 2131165584;
    public static final int sesl_button_text_size = 2131165585;
    public static final int sesl_checked_text_padding = 2131165586;
    public static final int sesl_config_prefDialogWidth = 2131165587;
    public static final int sesl_context_menu_title_bottom_padding = 2131165588;
    public static final int sesl_context_menu_title_end_padding = 2131165589;
    public static final int sesl_context_menu_title_start_padding = 2131165590;
    public static final int sesl_context_menu_title_text_size = 2131165591;
    public static final int sesl_context_menu_title_top_padding = 2131165592;
    public static final int sesl_control_corner = 2131165593;
    public static final int sesl_control_inset = 2131165594;
    public static final int sesl_control_padding = 2131165595;
    public static final int sesl_description_text_size = 2131165618;
    public static final int sesl_dialog_background_inset_horizontal = 2131165619;
    public static final int sesl_dialog_background_inset_vertical = 2131165620;
    public static final int sesl_dialog_body_text_line_spacing_extra = 2131165621;
    public static final int sesl_dialog_body_text_margin_end = 2131165622;
    public static final int sesl_dialog_body_text_margin_start = 2131165623;
    public static final int sesl_dialog_body_text_padding_bottom = 2131165624;
    public static final int sesl_dialog_body_text_padding_top = 2131165625;
    public static final int sesl_dialog_body_text_scroll_margin_bottom = 2131165626;
    public static final int sesl_dialog_body_text_scroll_margin_top = 2131165627;
    public static final int sesl_dialog_body_text_scroll_padding_end = 2131165628;
    public static final int sesl_dialog_body_text_scroll_padding_start = 2131165629;
    public static final int sesl_dialog_body_text_size = 2131165630;
    public static final int sesl_dialog_button_bar_padding_bottom = 2131165631;
    public static final int sesl_dialog_button_bar_padding_horizontal = 2131165632;
    public static final int sesl_dialog_button_min_height = 2131165633;
    public static final int sesl_dialog_button_min_width = 2131165634;
    public static final int sesl_dialog_button_padding_horizontal = 2131165635;
    public static final int sesl_dialog_button_padding_horizontal_with_three_button = 2131165636;
    public static final int sesl_dialog_button_padding_vertical = 2131165637;
    public static final int sesl_dialog_button_shape_corner = 2131165638;
    public static final int sesl_dialog_button_shape_inset_horizontal = 2131165639;
    public static final int sesl_dialog_button_shape_inset_vertical = 2131165640;
    public static final int sesl_dialog_button_shape_padding_horizontal = 2131165641;
    public static final int sesl_dialog_button_show_background_inset_horizontal = 2131165642;
    public static final int sesl_dialog_button_show_background_inset_vertical = 2131165643;
    public static final int sesl_dialog_button_text_size = 2131165644;
    public static final int sesl_dialog_button_text_size_with_three_button = 2131165645;
    /**
     * This follows the same four-way fixed width and height split as the abc_dialog fields near
     * the top, but with its own IDs. Nothing links the two sets, so moving code from one set to
     * the other means changing all four references.
     */
    public static final int sesl_dialog_fixed_height_major = 2131165646;
    public static final int sesl_dialog_fixed_height_minor = 2131165647;
    public static final int sesl_dialog_fixed_width_major = 2131165648;
    public static final int sesl_dialog_fixed_width_minor = 2131165649;
    public static final int sesl_dialog_list_padding_bottom_no_buttons = 2131165650;
    public static final int sesl_dialog_list_padding_top_no_title = 2131165651;
    public static final int sesl_dialog_min_width_major = 2131165652;
    public static final int sesl_dialog_min_width_minor = 2131165653;
    public static final int sesl_dialog_padding = 2131165654;
    public static final int sesl_dialog_padding_horizontal = 2131165655;
    public static final int sesl_dialog_padding_top = 2131165656;
    public static final int sesl_dialog_padding_vertical = 2131165657;
    public static final int sesl_dialog_title_padding_bottom = 2131165658;
    public static final int sesl_dialog_title_padding_top = 2131165659;
    public static final int sesl_dialog_title_text_size = 2131165660;
    public static final int sesl_dialog_window_elevation = 2131165661;
    public static final int sesl_disabled_color_alpha = 2131165662;
    public static final int sesl_dropdown_list_item_min_width = 2131165663;
    public static final int sesl_edit_text_size = 2131165664;
    public static final int sesl_edit_textfield_cursor_inset = 2131165665;
    public static final int sesl_edit_textfield_cursor_width = 2131165666;
    public static final int sesl_fast_scroll_additional_touch_area = 2131165667;
    public static final int sesl_fast_scroll_preview_margin_end = 2131165668;
    public static final int sesl_fast_scroll_thumb_margin_end = 2131165669;
    public static final int sesl_fast_scroller_additional_bottom_padding = 2131165670;
    public static final int sesl_fast_scroller_touch_target_min_size = 2131165671;
    public static final int sesl_fast_scroller_track_padding = 2131165672;
    public static final int sesl_go_to_top_scrollable_view_gap = 2131165673;
    public static final int sesl_go_to_top_scrollable_view_size = 2131165674;
    public static final int sesl_hover_popup_corner_radius = 2131165675;
    public static final int sesl_hover_popup_elevation = 2131165676;
    public static final int sesl_hover_popup_padding_bottom = 2131165677;
    public static final int sesl_hover_popup_padding_left = 2131165678;
    public static final int sesl_hover_popup_padding_right = 2131165679;
    public static final int sesl_hover_popup_padding_top = 2131165680;
    public static final int sesl_hover_popup_text_size = 2131165681;
    public static final int sesl_hover_tooltip_popup_area_margin = 2131165682;
    public static final int sesl_hover_tooltip_popup_bottom_margin = 2131165683;
    public static final int sesl_hover_tooltip_popup_left_margin = 2131165684;
    public static final int sesl_hover_tooltip_popup_right_margin = 2131165685;
    public static final int sesl_hover_tooltip_popup_top_margin = 2131165686;
    public static final int sesl_list_divider_height = 2131165704;
    public static final int sesl_list_divider_inset = 2131165705;
    public static final int sesl_list_item_padding_horizontal = 2131165706;
    public static final int sesl_list_preferred_item_height = 2131165707;
    public static final int sesl_list_preferred_item_height_small = 2131165708;
    public static final int sesl_list_primary_text_size = 2131165709;
    public static final int sesl_list_secondary_text_size = 2131165710;
    public static final int sesl_list_subheader_min_height = 2131165711;
    public static final int sesl_list_subheader_padding_bottom = 2131165712;
    public static final int sesl_list_subheader_padding_top = 2131165713;
    public static final int sesl_list_subheader_text_size = 2131165714;
    public static final int sesl_material_action_bar_default_height = 2131165715;
    public static final int sesl_material_action_bar_default_height_padding = 2131165716;
    public static final int sesl_material_extended_appbar_bottom_padding = 2131165717;
    public static final int sesl_material_extended_appbar_title_padding = 2131165718;
    public static final int sesl_menu_item_badge_end_margin = 2131165719;
    public static final int sesl_menu_item_badge_size = 2131165720;
    public static final int sesl_menu_item_badge_text_size = 2131165721;
    public static final int sesl_menu_item_badge_top_margin = 2131165722;
    public static final int sesl_menu_popup_bottom_margin = 2131165723;
    public static final int sesl_menu_popup_bottom_padding = 2131165724;
    public static final int sesl_menu_popup_corner_radius = 2131165725;
    public static final int sesl_menu_popup_elevation = 2131165726;
    /**
     * The plain maximum height and the one suffixed mobile_keyboard are two IDs. No lookup
     * switches between them by itself, so the calling code decides which one applies.
     */
    public static final int sesl_menu_popup_max_height = 2131165727;
    public static final int sesl_menu_popup_max_height_mobile_keyboard = 2131165728;
    public static final int sesl_menu_popup_offset_horizontal = 2131165729;
    public static final int sesl_menu_popup_offset_vertical = 2131165730;
    public static final int sesl_menu_popup_scale_anim_pivot_x = 2131165731;
    /**
     * A separate _dark ID differs from one ID with night-mode variants. With one ID the lookup
     * picks the value by configuration, while with two the caller must choose.
     */
    public static final int sesl_menu_popup_stroke_width = 2131165732;
    public static final int sesl_menu_popup_stroke_width_dark = 2131165733;
    public static final int sesl_menu_popup_top_margin = 2131165734;
    public static final int sesl_menu_popup_top_padding = 2131165735;
    public static final int sesl_more_show_button_background_inset_left = 2131165736;
    public static final int sesl_more_show_button_background_inset_right = 2131165737;
    public static final int sesl_navigation_bar_height = 2131165738;
    public static final int sesl_panel_menu_list_width = 2131165742;
    public static final int sesl_popup_menu_item_bottom_padding = 2131165744;
    public static final int sesl_popup_menu_item_end_padding = 2131165745;
    public static final int sesl_popup_menu_item_min_height = 2131165746;
    public static final int sesl_popup_menu_item_min_width = 2131165747;
    public static final int sesl_popup_menu_item_start_padding = 2131165748;
    public static final int sesl_popup_menu_item_text_size = 2131165749;
    public static final int sesl_popup_menu_item_top_padding = 2131165750;
    public static final int sesl_preference_item_padding_vertical = 2131165752;
    public static final int sesl_preference_seekbar_value_width = 2131165753;
    public static final int sesl_preference_switch_padding_vertical = 2131165754;
    public static final int sesl_progress_bar_height = 2131165755;
    public static final int sesl_progress_bar_min_height = 2131165756;
    public static final int sesl_progress_bar_size_large = 2131165757;
    public static final int sesl_progress_bar_size_small = 2131165758;
    public static final int sesl_progress_bar_size_small_title = 2131165759;
    public static final int sesl_progress_circle_size = 2131165760;
    public static final int sesl_progress_circle_thickness = 2131165761;
    public static final int sesl_progress_dialog_circle_message_text_size = 2131165762;
    public static final int sesl_progress_dialog_circle_message_width = 2131165763;
    public static final int sesl_progress_dialog_circle_size = 2131165764;
    public static final int sesl_progress_dialog_padding_horizontal = 2131165765;
    public static final int sesl_progress_dialog_padding_vertical = 2131165766;
    public static final int sesl_progress_dialog_text_size = 2131165767;
    public static final int sesl_quick_controller_size = 2131165768;
    public static final int sesl_round_stroke_height = 2131165769;
    public static final int sesl_search_dropdown_item_icon_width = 2131165770;
    public static final int sesl_search_margin_end = 2131165771;
    public static final int sesl_search_margin_start = 2131165772;
    public static final int sesl_search_plate_height = 2131165773;
    public static final int sesl_search_plate_radius_size = 2131165774;
    public static final int sesl_search_result_subtitle_text_size = 2131165775;
    public static final int sesl_search_result_title_text_size = 2131165776;
    public static final int sesl_search_view_icon_height = 2131165777;
    public static final int sesl_search_view_icon_width = 2131165778;
    public static final int sesl_search_view_preferred_height = 2131165779;
    public static final int sesl_search_view_preferred_width = 2131165780;
    public static final int sesl_search_view_search_text_size = 2131165781;
    public static final int sesl_search_view_text_min_width = 2131165782;
    public static final int sesl_seekbar_ripple_radius = 2131165783;
    public static final int sesl_seekbar_track_height = 2131165784;
    public static final int sesl_select_dialog_item_padding_horizontal = 2131165785;
    public static final int sesl_select_dialog_item_padding_vertical = 2131165786;
    public static final int sesl_select_dialog_list_item_text_disabled_alpha = 2131165787;
    public static final int sesl_select_dialog_list_item_text_size = 2131165788;
    public static final int sesl_select_dialog_list_item_text_size_secondary = 2131165789;
    public static final int sesl_select_dialog_padding_bottom = 2131165790;
    public static final int sesl_select_dialog_padding_end = 2131165791;
    public static final int sesl_select_dialog_padding_start = 2131165792;
    public static final int sesl_select_dialog_padding_top = 2131165793;
    public static final int sesl_show_button_background_radius = 2131165794;
    public static final int sesl_show_button_background_stroke_width = 2131165795;
    public static final int sesl_spinner_item_bottom_padding = 2131165796;
    public static final int sesl_spinner_item_end_padding = 2131165797;
    public static final int sesl_spinner_item_start_padding = 2131165798;
    public static final int sesl_spinner_item_text_size = 2131165799;
    public static final int sesl_spinner_item_top_padding = 2131165800;
    public static final int sesl_switch_divider_height = 2131165805;
    public static final int sesl_switch_width = 2131165806;
    public static final int sesl_switchbar_height = 2131165807;
    public static final int sesl_switchbar_margin_end = 2131165808;
    public static final int sesl_switchbar_margin_start = 2131165809;
    public static final int sesl_switchbar_progress_margin_right = 2131165810;
    public static final int sesl_tab_icon_size = 2131165811;
    public static final int sesl_tab_max_width = 2131165812;
    public static final int sesl_tab_scrollable_min_width = 2131165813;
    public static final int sesl_tab_text_size = 2131165814;
    public static final int sesl_tab_text_size_2line = 2131165815;
    /**
     * Offsets may resolve to negative values, and the getters then differ in direction.
     * getDimensionPixelOffset truncates -2.7 pixels toward zero to -2, while getDimensionPixelSize
     * rounds it to -3.
     */
    public static final int sesl_tablayout_subtab_dot_badge_xoffset = 2131165816;
    public static final int sesl_tablayout_subtab_indicator_height = 2131165817;
    public static final int sesl_tablayout_subtab_indicator_radius = 2131165818;
    public static final int sesl_tablayout_subtab_indicator_stroke_width = 2131165819;
    public static final int sesl_tablayout_subtab_n_badge_xoffset = 2131165820;
    public static final int sesl_tablayout_subtab_side_space = 2131165821;
    /**
     * The digits in display_1 to display_4 are part of the names only. Their IDs run from
     * 2131165823 to 2131165826 and say nothing about which resolved size is larger.
     */
    public static final int sesl_text_size_body_1 = 2131165822;
    public static final int sesl_text_size_display_1 = 2131165823;
    public static final int sesl_text_size_display_2 = 2131165824;
    public static final int sesl_text_size_display_3 = 2131165825;
    public static final int sesl_text_size_display_4 = 2131165826;
    public static final int sesl_text_size_headline = 2131165827;
    public static final int sesl_text_size_large = 2131165828;
    public static final int sesl_text_size_medium = 2131165829;
    public static final int sesl_text_size_menu = 2131165830;
    public static final int sesl_text_size_small = 2131165831;
    public static final int sesl_text_size_subhead = 2131165832;
    public static final int sesl_text_size_title = 2131165833;
    public static final int sesl_toast_padding_bottom = 2131165841;
    public static final int sesl_toast_padding_end = 2131165842;
    public static final int sesl_toast_padding_start = 2131165843;
    public static final int sesl_toast_padding_top = 2131165844;
    public static final int sesl_toast_text_size = 2131165845;
    public static final int sesl_toolbar_content_inset = 2131165846;
    public static final int sesl_tooltip_horizontal_padding = 2131165847;
    public static final int sesl_tooltip_margin = 2131165848;
    public static final int sesl_tooltip_precise_anchor_extra_offset = 2131165849;
    public static final int sesl_tooltip_precise_anchor_threshold = 2131165850;
    public static final int sesl_tooltip_vertical_padding = 2131165851;
    public static final int sesl_tooltip_y_offset_non_touch = 2131165852;
    /**
     * This is the highest ID here. The 422 fields span 2131165184 to 2131165853, a range of 670
     * possible values, so the numbers have gaps and an ID cannot be computed from a field's
     * position in this list.
     */
    public static final int sesl_tooltip_y_offset_touch = 2131165853;
}
