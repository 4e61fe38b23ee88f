/*
 * Maps 764 names to int values that share the upper half 0x7f07 and whose lower 16 bits count from
 * 0x0000 to 0x02fb, one step per field, in the same case-sensitive character-code order as the
 * names. The class holds no logic and no instance state. 728 fields are compile-time constants set
 * where they are declared. The other 36 are blank finals that the static initializer at the end
 * assigns once each, in declaration order, when the class is initialised. Callers only read the
 * fields, and the single constructor is empty.
 */
package com.samsung.android.app.musiclibrary;

/**
 * The class is final, so it cannot be subclassed, and every field is static. Any added or renamed
 * field has to keep both the name order and the unbroken run of values. If either breaks, a
 * field's lower 16 bits stop matching its zero-based position in this list, and checks by counting
 * below stop working.
 */
public final class R$dimen {
	/**
	 * The run opens here with lower half 0, so each later field's lower half equals its zero-based
	 * position. For example, the eleventh field, abc_text_size_body_1_material, carries 0x000a,
	 * which is 10. Every value is positive because the top byte 0x7f leaves the sign bit clear.
	 * This first one is 2131165184 in decimal. As a constant variable, its value is copied into
	 * any class that reads it when that class is compiled, so a changed value reaches such readers
	 * only after they are recompiled.
	 */
	public static final int abc_cascading_menus_min_smallest_width = 0x7f070000;
	public static final int abc_dialog_corner_radius_material = 0x7f070001;
	public static final int abc_dialog_fixed_height_major = 0x7f070002;
	public static final int abc_dialog_fixed_height_minor = 0x7f070003;
	public static final int abc_dialog_fixed_width_major = 0x7f070004;
	public static final int abc_dialog_fixed_width_minor = 0x7f070005;
	public static final int abc_dialog_min_width_major = 0x7f070006;
	public static final int abc_dialog_min_width_minor = 0x7f070007;
	public static final int abc_dialog_padding_top_material = 0x7f070008;
	public static final int abc_dialog_title_divider_material = 0x7f070009;
	/**
	 * Values follow name order with nothing sorting between abc_dialog_title_divider_material and
	 * this name. So 0x7f070009 is followed directly by 0x7f07000a, even though the spelling jumps
	 * from dialog to text.
	 */
	public static final int abc_text_size_body_1_material = 0x7f07000a;
	public static final int abc_text_size_body_2_material = 0x7f07000b;
	public static final int abc_text_size_button_material = 0x7f07000c;
	public static final int abc_text_size_caption_material = 0x7f07000d;
	/**
	 * The plain and _round names alternate, 0x0e, 0x0f, 0x10, 0x11, because a name that is a
	 * prefix of another sorts first. Each _round variant therefore lands right after its shorter
	 * partner.
	 */
	public static final int action_bar_checkbox_layout_padding_bottom = 0x7f07000e;
	public static final int action_bar_checkbox_layout_padding_bottom_round = 0x7f07000f;
	public static final int action_bar_checkbox_layout_padding_top = 0x7f070010;
	public static final int action_bar_checkbox_layout_padding_top_round = 0x7f070011;
	/**
	 * This value is 0x12, which is 18, so it is the nineteenth field. The following
	 * bitmap_size_big_big takes 0x13 because its name extends this one.
	 */
	public static final int bitmap_size_big = 0x7f070012;
	public static final int bitmap_size_big_big = 0x7f070013;
	/**
	 * This field is declared without a value, so it is not a constant variable. The static
	 * initializer supplies 0x7f070014, filling the slot between bitmap_size_big_big at 0x13 and
	 * bitmap_size_small at 0x15. Reading it forces R$dimen to be initialised. Unlike its inline
	 * neighbours, it cannot be used as a switch case label or an annotation element value.
	 */
	public static final int bitmap_size_middle;
	/**
	 * Inline numbering resumes at 0x15 and skips 0x14 only because the blank final above owns that
	 * value. Counted together with the static initializer's assignments, the values still have no
	 * hole.
	 */
	public static final int bitmap_size_small = 0x7f070015;
	public static final int bottom_bar_icon = 0x7f070016;
	public static final int bottom_bar_root_height = 0x7f070017;
	public static final int bottom_bar_root_padding_horizontal = 0x7f070018;
	public static final int bottom_bar_text = 0x7f070019;
	public static final int bottom_bar_text_height = 0x7f07001a;
	public static final int bottom_bar_text_margin_horizontal = 0x7f07001b;
	public static final int bottom_bar_text_margin_top = 0x7f07001c;
	/**
	 * This value is 0x1d, which is 29, so it is the thirtieth field. The three cardview names sort
	 * as compat_inset_shadow, default_elevation, default_radius, taking 0x1d, 0x1e and 0x1f in
	 * that order.
	 */
	public static final int cardview_compat_inset_shadow = 0x7f07001d;
	public static final int cardview_default_elevation = 0x7f07001e;
	public static final int cardview_default_radius = 0x7f07001f;
	/**
	 * This value is 0x20, which is 32, so it is the thirty-third field. checkbox_height_winset
	 * precedes checkbox_width_winset only because h sorts before w.
	 */
	public static final int checkbox_height_winset = 0x7f070020;
	public static final int checkbox_width_winset = 0x7f070021;
	public static final int compat_button_inset_horizontal_material = 0x7f070022;
	public static final int compat_button_inset_vertical_material = 0x7f070023;
	public static final int compat_button_padding_horizontal_material = 0x7f070024;
	public static final int compat_button_padding_vertical_material = 0x7f070025;
	public static final int compat_control_corner_material = 0x7f070026;
	public static final int compat_notification_large_icon_max_height = 0x7f070027;
	public static final int compat_notification_large_icon_max_width = 0x7f070028;
	/**
	 * The three cp_tag_ fields take 0x29, 0x2a and 0x2b purely by spelling: height, then text,
	 * then width. The values carry no grouping beyond name order.
	 */
	public static final int cp_tag_height = 0x7f070029;
	public static final int cp_tag_text = 0x7f07002a;
	public static final int cp_tag_width = 0x7f07002b;
	/**
	 * The design_ names start at 0x2c, which is 44, and run through
	 * design_textinput_caption_translate_y at 0x4c. That makes 33 consecutive values, all assigned
	 * inline.
	 */
	public static final int design_bottom_sheet_modal_elevation = 0x7f07002c;
	public static final int design_bottom_sheet_peek_height_min = 0x7f07002d;
	public static final int design_fab_border_width = 0x7f07002e;
	public static final int design_fab_elevation = 0x7f07002f;
	public static final int design_fab_image_size = 0x7f070030;
	public static final int design_fab_size_mini = 0x7f070031;
	public static final int design_fab_size_normal = 0x7f070032;
	public static final int design_fab_translation_z_hovered_focused = 0x7f070033;
	public static final int design_fab_translation_z_pressed = 0x7f070034;
	public static final int design_navigation_elevation = 0x7f070035;
	public static final int design_navigation_icon_padding = 0x7f070036;
	public static final int design_navigation_icon_size = 0x7f070037;
	public static final int design_navigation_item_horizontal_padding = 0x7f070038;
	public static final int design_navigation_item_icon_padding = 0x7f070039;
	public static final int design_navigation_max_width = 0x7f07003a;
	public static final int design_navigation_padding_bottom = 0x7f07003b;
	public static final int design_navigation_separator_vertical_padding = 0x7f07003c;
	public static final int design_snackbar_action_inline_max_width = 0x7f07003d;
	public static final int design_snackbar_action_text_color_alpha = 0x7f07003e;
	public static final int design_snackbar_background_corner_radius = 0x7f07003f;
	public static final int design_snackbar_elevation = 0x7f070040;
	public static final int design_snackbar_extra_spacing_horizontal = 0x7f070041;
	public static final int design_snackbar_max_width = 0x7f070042;
	public static final int design_snackbar_min_width = 0x7f070043;
	public static final int design_snackbar_padding_horizontal = 0x7f070044;
	public static final int design_snackbar_padding_vertical = 0x7f070045;
	/**
	 * This name extends design_snackbar_padding_vertical, so it sorts directly after it: 0x45 for
	 * the shorter name, then 0x46 here. The digit 2 does not change the order because the shorter
	 * name ends first.
	 */
	public static final int design_snackbar_padding_vertical_2lines = 0x7f070046;
	public static final int design_snackbar_text_size = 0x7f070047;
	public static final int design_tab_max_width = 0x7f070048;
	public static final int design_tab_scrollable_min_width = 0x7f070049;
	public static final int design_tab_text_size = 0x7f07004a;
	/**
	 * The same prefix rule puts design_tab_text_size_2line at 0x4b, right after
	 * design_tab_text_size at 0x4a.
	 */
	public static final int design_tab_text_size_2line = 0x7f07004b;
	public static final int design_textinput_caption_translate_y = 0x7f07004c;
	/**
	 * This value is 0x4d, which is 77, so device_height is the seventy-eighth field counting from
	 * abc_cascading_menus_min_smallest_width. Any value in the file can be checked by the same
	 * count. device_width follows at 0x4e.
	 */
	public static final int device_height = 0x7f07004d;
	public static final int device_width = 0x7f07004e;
	/**
	 * The dialog_body_checkbox_ names run from 0x4f to 0x57, nine fields in character-code order.
	 * The two body_padding names come first because body sorts before choice, message, text and
	 * title.
	 */
	public static final int dialog_body_checkbox_body_padding_horizontal = 0x7f07004f;
	public static final int dialog_body_checkbox_body_padding_vertical = 0x7f070050;
	public static final int dialog_body_checkbox_choice_item_margin_end = 0x7f070051;
	public static final int dialog_body_checkbox_choice_item_text_size = 0x7f070052;
	public static final int dialog_body_checkbox_message_text_size = 0x7f070053;
	public static final int dialog_body_checkbox_message_text_space_size = 0x7f070054;
	public static final int dialog_body_checkbox_text_padding_top = 0x7f070055;
	public static final int dialog_body_checkbox_title_margin_bottom = 0x7f070056;
	public static final int dialog_body_checkbox_title_text_size = 0x7f070057;
	public static final int dialog_choice_body_padding_bottom_winset = 0x7f070058;
	public static final int dialog_choice_body_padding_top_winset = 0x7f070059;
	public static final int dialog_choice_item_padding_end_winset = 0x7f07005a;
	public static final int dialog_choice_item_padding_start_winset = 0x7f07005b;
	public static final int dialog_choice_item_text_space_start_winset = 0x7f07005c;
	/**
	 * In the dialog_choice_ names, item_text_space_start_winset at 0x5c sorts before
	 * item_text_winset at 0x5d because s sorts before w at the first differing character.
	 */
	public static final int dialog_choice_item_text_winset = 0x7f07005d;
	public static final int dialog_description_text_padding_bottom_winset = 0x7f07005e;
	public static final int dialog_description_text_padding_end_winset = 0x7f07005f;
	public static final int dialog_description_text_padding_start_winset = 0x7f070060;
	public static final int dialog_description_text_padding_top_winset = 0x7f070061;
	public static final int dialog_description_text_winset = 0x7f070062;
	/**
	 * The dialog_list_item_ names at 0x63 and 0x64 fall between the description names and the
	 * sub_header names because l sorts between d and s.
	 */
	public static final int dialog_list_item_main_text = 0x7f070063;
	public static final int dialog_list_item_sub_text = 0x7f070064;
	public static final int dialog_sub_header_divider_height_winset = 0x7f070065;
	public static final int dialog_sub_header_divider_inset = 0x7f070066;
	public static final int dialog_sub_header_height_winset = 0x7f070067;
	public static final int dialog_sub_header_margin_top_winset = 0x7f070068;
	/**
	 * This value is 0x69, which is 105. It is the last inline value before five blank finals that
	 * take 0x6a through 0x6e from the static initializer.
	 */
	public static final int divider_action_bar_width = 0x7f070069;
	/**
	 * This is the first of five consecutive blank finals, through fast_scroll_thumb_margin_end.
	 * None is a constant variable. Their values, 0x6a to 0x6e, are set in the static initializer
	 * in this same order, so reading any of them needs the class initialised.
	 */
	public static final int fast_scroll_padding;
	public static final int fast_scroll_preview_margin_end;
	public static final int fast_scroll_preview_min_size;
	public static final int fast_scroll_preview_text;
	public static final int fast_scroll_thumb_margin_end;
	/**
	 * fastscroll_ comes after all the fast_scroll_ names because the underscore (0x5F) sorts
	 * before s (0x73). That ordering places this value at 0x6f, right after the blank finals.
	 */
	public static final int fastscroll_default_thickness = 0x7f07006f;
	public static final int fastscroll_margin = 0x7f070070;
	public static final int fastscroll_minimum_range = 0x7f070071;
	/**
	 * The fluid_index_view_rectangle_stroke names take 0x72 and 0x73. The shorter name comes first
	 * because the _radius name extends it.
	 */
	public static final int fluid_index_view_rectangle_stroke = 0x7f070072;
	public static final int fluid_index_view_rectangle_stroke_radius = 0x7f070073;
	public static final int grid_item_count_margin_start = 0x7f070074;
	public static final int grid_item_height = 0x7f070075;
	public static final int grid_item_space_bottom = 0x7f070076;
	/**
	 * This blank final takes 0x77 from the static initializer, between grid_item_space_bottom at
	 * 0x76 and grid_item_text1 at 0x78. It is therefore not usable where a constant expression is
	 * required.
	 */
	public static final int grid_item_space_horizontal;
	/**
	 * grid_item_text1 and grid_item_text2 come before grid_item_text_height because the digits 1
	 * and 2 (0x31 and 0x32) sort before the underscore (0x5F). That gives 0x78, 0x79, then 0x7a
	 * for text_height.
	 */
	public static final int grid_item_text1 = 0x7f070078;
	public static final int grid_item_text2 = 0x7f070079;
	public static final int grid_item_text_height = 0x7f07007a;
	public static final int grid_item_text_margin = 0x7f07007b;
	public static final int grid_item_width = 0x7f07007c;
	/**
	 * This blank final extends grid_item_width at 0x7c, so it sorts right after it and receives
	 * 0x7d in the static initializer.
	 */
	public static final int grid_item_width_dex;
	/**
	 * Inline numbering picks up again at 0x7e. The heart_ name sorts after every grid_ name and
	 * before the hover_ names.
	 */
	public static final int heart_tab_view_padding_horizontal = 0x7f07007e;
	public static final int hover_common_view_max_height = 0x7f07007f;
	public static final int hover_common_view_max_width = 0x7f070080;
	public static final int hover_common_view_min_height = 0x7f070081;
	public static final int hover_common_view_min_width = 0x7f070082;
	/**
	 * This blank final takes 0x83 from the static initializer and sits between
	 * hover_common_view_min_width at 0x82 and hover_popup_padding_vertical at 0x84. horizontal
	 * precedes vertical only by spelling.
	 */
	public static final int hover_popup_padding_horizontal;
	public static final int hover_popup_padding_vertical = 0x7f070084;
	public static final int hover_popup_seekbar_text_size = 0x7f070085;
	public static final int hover_popup_text_size = 0x7f070086;
	/**
	 * The item_touch_helper_ names take 0x87 to 0x89. swipe_escape_max_velocity precedes
	 * swipe_escape_velocity because m sorts before v.
	 */
	public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070087;
	public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070088;
	public static final int item_touch_helper_swipe_escape_velocity = 0x7f070089;
	/**
	 * This is the last inline value, 0x8a, before a run of six blank finals,
	 * list_divider_inset_album through list_index_view_margin_end. Those take 0x8b to 0x90 in the
	 * static initializer.
	 */
	public static final int list_divider_height_winset = 0x7f07008a;
	/**
	 * This is the first of six consecutive blank finals. Because none is a constant variable, a
	 * read of any of them goes to the field at run time instead of to a copied value.
	 */
	public static final int list_divider_inset_album;
	public static final int list_divider_inset_single_picker;
	public static final int list_divider_inset_winset;
	public static final int list_index_item_divider_inset_end;
	public static final int list_index_item_text_spacing_end;
	public static final int list_index_view_margin_end;
	/**
	 * Inline numbering resumes at 0x91, right after list_index_view_margin_end's 0x90. list_item_
	 * sorts after list_index_ because t sorts after n.
	 */
	public static final int list_item_add_to_thumbnail_size = 0x7f070091;
	public static final int list_item_checkbox_margin_left = 0x7f070092;
	public static final int list_item_checkbox_margin_right = 0x7f070093;
	/**
	 * This blank final takes 0x94, between list_item_checkbox_margin_right at 0x93 and the first
	 * equalizer field at 0x95.
	 */
	public static final int list_item_checkbox_outer_space_winset;
	/**
	 * This starts four blank finals, base_cx, base_cy, gap and radius, which receive 0x95 through
	 * 0x98. The view_ names that follow stay inline at 0x99 and 0x9a.
	 */
	public static final int list_item_equalizer_animation_point_base_cx;
	public static final int list_item_equalizer_animation_point_base_cy;
	public static final int list_item_equalizer_animation_point_gap;
	public static final int list_item_equalizer_animation_point_radius;
	public static final int list_item_equalizer_animation_view_margin_start = 0x7f070099;
	public static final int list_item_equalizer_animation_view_size = 0x7f07009a;
	/**
	 * These four blank finals sort as large, normal, small, very_small and take 0x9b through 0x9e.
	 * The values follow the spelling, not any size order suggested by the words.
	 */
	public static final int list_item_numbering_large;
	public static final int list_item_numbering_normal;
	public static final int list_item_numbering_small;
	public static final int list_item_numbering_very_small;
	/**
	 * Inline numbering resumes at 0x9f, which is 159, so this is the hundred-and-sixtieth field.
	 */
	public static final int list_item_one_line_min_height_winset = 0x7f07009f;
	public static final int list_item_outer_space_end_extra_default = 0x7f0700a0;
	/**
	 * This blank final takes 0xa1, between end_extra_default at 0xa0 and end_winset at 0xa2,
	 * because e, t and w sort in that order after the shared prefix.
	 */
	public static final int list_item_outer_space_end_thumbnail;
	public static final int list_item_outer_space_end_winset = 0x7f0700a2;
	public static final int list_item_outer_space_start_thumbnail = 0x7f0700a3;
	public static final int list_item_outer_space_start_winset = 0x7f0700a4;
	public static final int list_item_padding_horizontal_winset = 0x7f0700a5;
	public static final int list_item_padding_vertical_winset = 0x7f0700a6;
	public static final int list_item_reorder_drag_padding_left = 0x7f0700a7;
	public static final int list_item_search_section_divider_height = 0x7f0700a8;
	public static final int list_item_search_section_divider_margin_end = 0x7f0700a9;
	public static final int list_item_search_section_divider_margin_start = 0x7f0700aa;
	public static final int list_item_section_divider_text1_winset = 0x7f0700ab;
	public static final int list_item_section_divider_text2_winset = 0x7f0700ac;
	/**
	 * list_item_section_height at 0xad precedes list_item_section_height_winset at 0xae because
	 * the shorter name is a prefix of the longer.
	 */
	public static final int list_item_section_height = 0x7f0700ad;
	public static final int list_item_section_height_winset = 0x7f0700ae;
	public static final int list_item_section_padding_bottom = 0x7f0700af;
	public static final int list_item_section_padding_top = 0x7f0700b0;
	public static final int list_item_section_text1_padding_end = 0x7f0700b1;
	public static final int list_item_section_text1_padding_start = 0x7f0700b2;
	/**
	 * list_item_text1_kt takes 0xb3 inline. It precedes the larger_size blank finals because k
	 * sorts before l.
	 */
	public static final int list_item_text1_kt = 0x7f0700b3;
	/**
	 * The four larger_size blank finals sort as text, not as numbers, since the first differing
	 * character decides. So _10 gets 0xb4, _11 gets 0xb5, _8 gets 0xb6 and _9 gets 0xb7. Code that
	 * chooses among these by the number in the name cannot rely on the values rising with that
	 * number.
	 */
	public static final int list_item_text1_larger_size_10;
	public static final int list_item_text1_larger_size_11;
	public static final int list_item_text1_larger_size_8;
	public static final int list_item_text1_larger_size_9;
	/**
	 * Inline numbering resumes at 0xb8 right after the four larger_size values, 0xb4 to 0xb7.
	 * list_item_text2_kt follows at 0xb9 because the digit 2 sorts after 1.
	 */
	public static final int list_item_text1_winset = 0x7f0700b8;
	public static final int list_item_text2_kt = 0x7f0700b9;
	public static final int list_item_text2_winset = 0x7f0700ba;
	public static final int list_item_text_padding_bottom_winset = 0x7f0700bb;
	public static final int list_item_text_padding_top_winset = 0x7f0700bc;
	public static final int list_item_thumbnail_padding_right = 0x7f0700bd;
	public static final int list_item_thumbnail_radius = 0x7f0700be;
	/**
	 * This blank final takes 0xbf, and the next one, list_item_thumbnail_two_line_size, takes
	 * 0xc0. Both are set in the static initializer between inline neighbours at 0xbe and 0xc1.
	 */
	public static final int list_item_thumbnail_stroke;
	public static final int list_item_thumbnail_two_line_size;
	public static final int list_item_track_padding_end = 0x7f0700c1;
	public static final int list_item_two_line_height_winset = 0x7f0700c2;
	public static final int list_item_two_line_min_height_winset = 0x7f0700c3;
	public static final int list_item_two_line_text_layout_margin_vertical = 0x7f0700c4;
	/**
	 * This blank final takes 0xc5. list_spacing_ sorts after every list_item_ name and before
	 * list_subheader_ because p sorts between i and u.
	 */
	public static final int list_spacing_top;
	public static final int list_subheader_dash_gap = 0x7f0700c6;
	public static final int list_subheader_dash_height = 0x7f0700c7;
	public static final int list_subheader_dash_size = 0x7f0700c8;
	public static final int list_subheader_margin_start = 0x7f0700c9;
	public static final int list_subheader_text_size = 0x7f0700ca;
	/**
	 * The material_ names start at 0xcb, which is 203, and run through 0xd7. The mtrl_ names begin
	 * right after because a sorts before t.
	 */
	public static final int material_appbar_elevation = 0x7f0700cb;
	public static final int material_bottom_navigation_active_item_max_width = 0x7f0700cc;
	public static final int material_bottom_navigation_active_item_min_width = 0x7f0700cd;
	public static final int material_bottom_navigation_active_text_size = 0x7f0700ce;
	public static final int material_bottom_navigation_elevation = 0x7f0700cf;
	public static final int material_bottom_navigation_height = 0x7f0700d0;
	public static final int material_bottom_navigation_icon_size = 0x7f0700d1;
	public static final int material_bottom_navigation_item_max_width = 0x7f0700d2;
	public static final int material_bottom_navigation_item_min_width = 0x7f0700d3;
	public static final int material_bottom_navigation_margin = 0x7f0700d4;
	public static final int material_bottom_navigation_shadow_height = 0x7f0700d5;
	public static final int material_bottom_navigation_text_size = 0x7f0700d6;
	public static final int material_bottom_navigation_width_proportion = 0x7f0700d7;
	public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f0700d8;
	public static final int mtrl_alert_dialog_background_inset_end = 0x7f0700d9;
	public static final int mtrl_alert_dialog_background_inset_start = 0x7f0700da;
	public static final int mtrl_alert_dialog_background_inset_top = 0x7f0700db;
	/**
	 * Uppercase O (0x4F) sorts before the underscore (0x5F), so fabOffsetEndMode at 0xdc precedes
	 * fab_cradle_margin at 0xdd. The ordering is by character code and is case-sensitive, so
	 * mixed-case names do not follow dictionary order.
	 */
	public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0700dc;
	public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0700dd;
	public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0700de;
	public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0700df;
	public static final int mtrl_bottomappbar_height = 0x7f0700e0;
	public static final int mtrl_btn_corner_radius = 0x7f0700e1;
	public static final int mtrl_btn_dialog_btn_min_width = 0x7f0700e2;
	/**
	 * mtrl_btn_disabled_elevation at 0xe3 precedes mtrl_btn_disabled_z at 0xe4, and mtrl_btn_z at
	 * 0xf6 closes the mtrl_btn_ names, because z sorts after every other letter used here.
	 */
	public static final int mtrl_btn_disabled_elevation = 0x7f0700e3;
	public static final int mtrl_btn_disabled_z = 0x7f0700e4;
	public static final int mtrl_btn_elevation = 0x7f0700e5;
	public static final int mtrl_btn_focused_z = 0x7f0700e6;
	public static final int mtrl_btn_hovered_z = 0x7f0700e7;
	public static final int mtrl_btn_icon_btn_padding_left = 0x7f0700e8;
	public static final int mtrl_btn_icon_padding = 0x7f0700e9;
	public static final int mtrl_btn_inset = 0x7f0700ea;
	public static final int mtrl_btn_letter_spacing = 0x7f0700eb;
	public static final int mtrl_btn_padding_bottom = 0x7f0700ec;
	public static final int mtrl_btn_padding_left = 0x7f0700ed;
	public static final int mtrl_btn_padding_right = 0x7f0700ee;
	public static final int mtrl_btn_padding_top = 0x7f0700ef;
	public static final int mtrl_btn_pressed_z = 0x7f0700f0;
	public static final int mtrl_btn_stroke_size = 0x7f0700f1;
	public static final int mtrl_btn_text_btn_icon_padding = 0x7f0700f2;
	public static final int mtrl_btn_text_btn_padding_left = 0x7f0700f3;
	public static final int mtrl_btn_text_btn_padding_right = 0x7f0700f4;
	public static final int mtrl_btn_text_size = 0x7f0700f5;
	public static final int mtrl_btn_z = 0x7f0700f6;
	public static final int mtrl_card_corner_radius = 0x7f0700f7;
	public static final int mtrl_card_elevation = 0x7f0700f8;
	public static final int mtrl_card_spacing = 0x7f0700f9;
	public static final int mtrl_chip_pressed_translation_z = 0x7f0700fa;
	public static final int mtrl_chip_text_size = 0x7f0700fb;
	/**
	 * The three mtrl_emphasis_ names take 0xfc to 0xfe in the order disabled, high_type, medium.
	 */
	public static final int mtrl_emphasis_disabled = 0x7f0700fc;
	public static final int mtrl_emphasis_high_type = 0x7f0700fd;
	public static final int mtrl_emphasis_medium = 0x7f0700fe;
	public static final int mtrl_fab_elevation = 0x7f0700ff;
	public static final int mtrl_fab_min_touch_target = 0x7f070100;
	public static final int mtrl_fab_translation_z_hovered_focused = 0x7f070101;
	public static final int mtrl_fab_translation_z_pressed = 0x7f070102;
	public static final int mtrl_min_touch_target_size = 0x7f070103;
	public static final int mtrl_navigation_elevation = 0x7f070104;
	public static final int mtrl_navigation_item_horizontal_padding = 0x7f070105;
	public static final int mtrl_navigation_item_icon_padding = 0x7f070106;
	public static final int mtrl_shape_corner_size_large_component = 0x7f070107;
	public static final int mtrl_shape_corner_size_medium_component = 0x7f070108;
	public static final int mtrl_shape_corner_size_small_component = 0x7f070109;
	public static final int mtrl_snackbar_action_text_color_alpha = 0x7f07010a;
	public static final int mtrl_snackbar_background_corner_radius = 0x7f07010b;
	public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f07010c;
	public static final int mtrl_snackbar_margin = 0x7f07010d;
	public static final int mtrl_textinput_box_bottom_offset = 0x7f07010e;
	public static final int mtrl_textinput_box_corner_radius_medium = 0x7f07010f;
	public static final int mtrl_textinput_box_corner_radius_small = 0x7f070110;
	public static final int mtrl_textinput_box_label_cutout_padding = 0x7f070111;
	public static final int mtrl_textinput_box_padding_end = 0x7f070112;
	public static final int mtrl_textinput_box_stroke_width_default = 0x7f070113;
	public static final int mtrl_textinput_box_stroke_width_focused = 0x7f070114;
	public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f070115;
	public static final int mtrl_toolbar_default_height = 0x7f070116;
	/**
	 * mu_no_item_main_text at 0x117 precedes every music_ name because the underscore (0x5F) sorts
	 * before s (0x73). It follows the mtrl_ names because t sorts before u.
	 */
	public static final int mu_no_item_main_text = 0x7f070117;
	public static final int mu_no_item_sub_text = 0x7f070118;
	public static final int mu_no_item_sub_text_margin_top = 0x7f070119;
	/**
	 * The music_core_ble_ names run from 0x11a to 0x129, sixteen fields. The
	 * music_core_screen_off_ names follow at 0x12a because b sorts before s.
	 */
	public static final int music_core_ble_dialog_body_padding_bottom = 0x7f07011a;
	public static final int music_core_ble_dialog_body_padding_left = 0x7f07011b;
	public static final int music_core_ble_dialog_body_padding_right = 0x7f07011c;
	public static final int music_core_ble_dialog_body_padding_top = 0x7f07011d;
	public static final int music_core_ble_dialog_body_text_one_line_padding_vertical = 0x7f07011e;
	public static final int music_core_ble_select_tv_icon = 0x7f07011f;
	public static final int music_core_ble_select_tv_icon_background_stroke_size = 0x7f070120;
	public static final int music_core_ble_select_tv_icon_padding = 0x7f070121;
	public static final int music_core_ble_select_tv_list_height = 0x7f070122;
	public static final int music_core_ble_select_tv_list_item_height = 0x7f070123;
	public static final int music_core_ble_turn_on_tv_drawable_height = 0x7f070124;
	public static final int music_core_ble_turn_on_tv_drawable_margin_bottom = 0x7f070125;
	public static final int music_core_ble_turn_on_tv_drawable_width = 0x7f070126;
	public static final int music_core_ble_turn_on_tv_padding_horizontal = 0x7f070127;
	public static final int music_core_ble_turn_on_tv_padding_top = 0x7f070128;
	public static final int music_core_ble_turn_on_tv_text = 0x7f070129;
	public static final int music_core_screen_off_music_app_name_height = 0x7f07012a;
	public static final int music_core_screen_off_music_app_name_space_bottom = 0x7f07012b;
	public static final int music_core_screen_off_music_app_name_space_top = 0x7f07012c;
	public static final int music_core_screen_off_music_app_name_text = 0x7f07012d;
	public static final int music_core_screen_off_music_artist_text = 0x7f07012e;
	public static final int music_core_screen_off_music_artist_text_height = 0x7f07012f;
	public static final int music_core_screen_off_music_control_height = 0x7f070130;
	public static final int music_core_screen_off_music_control_space_top = 0x7f070131;
	public static final int music_core_screen_off_music_extra_button_margin_right = 0x7f070132;
	public static final int music_core_screen_off_music_title_layout_height = 0x7f070133;
	public static final int music_core_screen_off_music_title_layout_space_horizontal = 0x7f070134;
	public static final int music_core_screen_off_music_title_text = 0x7f070135;
	public static final int music_core_screen_off_music_title_text_height = 0x7f070136;
	public static final int music_core_screen_off_music_title_text_space_bottom = 0x7f070137;
	public static final int music_tab_divider_height = 0x7f070138;
	public static final int music_tab_divider_width = 0x7f070139;
	public static final int music_tab_height = 0x7f07013a;
	/**
	 * This blank final takes 0x13b from the static initializer, between music_tab_height at 0x13a
	 * and music_tab_text at 0x13c.
	 */
	public static final int music_tab_horizontal_space;
	public static final int music_tab_text = 0x7f07013c;
	public static final int music_tab_view_padding_horizontal = 0x7f07013d;
	/**
	 * The notification_ names occupy 0x13e to 0x14c, fifteen values. notification_top_pad comes
	 * before notification_top_pad_large_text because it is its prefix.
	 */
	public static final int notification_action_icon_size = 0x7f07013e;
	public static final int notification_action_text_size = 0x7f07013f;
	public static final int notification_big_circle_margin = 0x7f070140;
	public static final int notification_content_margin_start = 0x7f070141;
	public static final int notification_large_icon_height = 0x7f070142;
	public static final int notification_large_icon_width = 0x7f070143;
	public static final int notification_main_column_padding_top = 0x7f070144;
	public static final int notification_media_narrow_margin = 0x7f070145;
	public static final int notification_right_icon_size = 0x7f070146;
	public static final int notification_right_side_padding_top = 0x7f070147;
	public static final int notification_small_icon_background_padding = 0x7f070148;
	public static final int notification_small_icon_size_as_large = 0x7f070149;
	public static final int notification_subtext_size = 0x7f07014a;
	public static final int notification_top_pad = 0x7f07014b;
	public static final int notification_top_pad_large_text = 0x7f07014c;
	public static final int permission_notice_with_tnc_diver_height = 0x7f07014d;
	public static final int picker_header_checkbox_layout_height = 0x7f07014e;
	public static final int preference_dropdown_padding_start = 0x7f07014f;
	public static final int preference_icon_minWidth = 0x7f070150;
	public static final int preference_seekbar_padding_end = 0x7f070151;
	public static final int preference_seekbar_padding_start = 0x7f070152;
	public static final int preference_seekbar_value_width = 0x7f070153;
	/**
	 * select_all_checkbox_ names come before select_all_checked_item_count_text_size at 0x159
	 * because b sorts before e at the first differing character.
	 */
	public static final int select_all_checkbox_below_text_margin_left = 0x7f070154;
	public static final int select_all_checkbox_below_text_margin_top = 0x7f070155;
	public static final int select_all_checkbox_below_text_size = 0x7f070156;
	public static final int select_all_checkbox_container_width = 0x7f070157;
	public static final int select_all_checkbox_margin_left = 0x7f070158;
	public static final int select_all_checked_item_count_text_size = 0x7f070159;
	public static final int select_all_text_margin_start = 0x7f07015a;
	/**
	 * The sesl_ names begin here at 0x15b, which is 347, and end with sesl_tooltip_y_offset_touch
	 * at 0x29d, which is 669. That is 323 consecutive fields, all assigned inline.
	 */
	public static final int sesl_abl_height_proportion = 0x7f07015b;
	public static final int sesl_action_bar_background_divider_height = 0x7f07015c;
	public static final int sesl_action_bar_content_inset = 0x7f07015d;
	public static final int sesl_action_bar_content_inset_with_nav = 0x7f07015e;
	public static final int sesl_action_bar_default_height = 0x7f07015f;
	public static final int sesl_action_bar_default_height_padding = 0x7f070160;
	public static final int sesl_action_bar_elevation = 0x7f070161;
	public static final int sesl_action_bar_overflow_padding_end = 0x7f070162;
	public static final int sesl_action_bar_overflow_padding_start = 0x7f070163;
	public static final int sesl_action_bar_subtitle_top_margin = 0x7f070164;
	public static final int sesl_action_bar_text_size_menu = 0x7f070165;
	public static final int sesl_action_bar_text_size_subtitle = 0x7f070166;
	public static final int sesl_action_bar_text_size_title = 0x7f070167;
	public static final int sesl_action_bar_text_size_title_extend = 0x7f070168;
	public static final int sesl_action_bar_text_size_title_extend_with_subtitle = 0x7f070169;
	public static final int sesl_action_button_min_width = 0x7f07016a;
	public static final int sesl_action_button_min_width_overflow = 0x7f07016b;
	public static final int sesl_action_button_padding_horizontal = 0x7f07016c;
	public static final int sesl_action_button_src_size = 0x7f07016d;
	public static final int sesl_action_item_icon_show_button_background_padding_horizontal = 0x7f07016e;
	public static final int sesl_action_item_show_button_background_inset_horizontal = 0x7f07016f;
	public static final int sesl_action_item_show_button_background_inset_vertical = 0x7f070170;
	public static final int sesl_action_item_show_button_background_padding_horizontal = 0x7f070171;
	public static final int sesl_alert_dialog_button_bar_height = 0x7f070172;
	public static final int sesl_appbar_bottom_padding = 0x7f070173;
	public static final int sesl_background_dim = 0x7f070174;
	public static final int sesl_badge_additional_width = 0x7f070175;
	public static final int sesl_badge_default_width = 0x7f070176;
	public static final int sesl_bottom_navigation_active_item_max_width = 0x7f070177;
	public static final int sesl_bottom_navigation_active_text_size = 0x7f070178;
	public static final int sesl_bottom_navigation_baseline_margin_top = 0x7f070179;
	public static final int sesl_bottom_navigation_disabled_color_alpha = 0x7f07017a;
	public static final int sesl_bottom_navigation_elevation = 0x7f07017b;
	public static final int sesl_bottom_navigation_height = 0x7f07017c;
	public static final int sesl_bottom_navigation_height_text = 0x7f07017d;
	public static final int sesl_bottom_navigation_icon_inset = 0x7f07017e;
	public static final int sesl_bottom_navigation_item_max_width = 0x7f07017f;
	public static final int sesl_bottom_navigation_item_min_width = 0x7f070180;
	public static final int sesl_bottom_navigation_margin = 0x7f070181;
	public static final int sesl_bottom_navigation_padding = 0x7f070182;
	public static final int sesl_bottom_navigation_padding_textmode = 0x7f070183;
	public static final int sesl_bottom_navigation_shadow_height = 0x7f070184;
	public static final int sesl_bottom_navigation_show_button_background_inset_vertical = 0x7f070185;
	public static final int sesl_bottom_navigation_show_button_background_padding_horizontal = 0x7f070186;
	public static final int sesl_bottom_navigation_text_size = 0x7f070187;
	public static final int sesl_bottom_navigation_textmode_text_size = 0x7f070188;
	public static final int sesl_bottom_show_button_padding = 0x7f070189;
	/**
	 * sesl_bottom_show_button_padding takes 0x189, then _LR takes 0x18a and _TB takes 0x18b. The
	 * shorter name is a prefix of the other two, and L (0x4C) sorts before T (0x54).
	 */
	public static final int sesl_bottom_show_button_padding_LR = 0x7f07018a;
	public static final int sesl_bottom_show_button_padding_TB = 0x7f07018b;
	/**
	 * sesl_button_ follows sesl_bottom_ because o sorts before u. So this value, 0x18c, comes
	 * right after padding_TB.
	 */
	public static final int sesl_button_corner_radius = 0x7f07018c;
	public static final int sesl_button_inset_horizontal = 0x7f07018d;
	public static final int sesl_button_inset_vertical = 0x7f07018e;
	public static final int sesl_button_padding_horizontal = 0x7f07018f;
	public static final int sesl_button_padding_vertical = 0x7f070190;
	public static final int sesl_button_text_size = 0x7f070191;
	public static final int sesl_checked_text_padding = 0x7f070192;
	public static final int sesl_config_prefDialogWidth = 0x7f070193;
	public static final int sesl_context_menu_title_bottom_padding = 0x7f070194;
	public static final int sesl_context_menu_title_end_padding = 0x7f070195;
	public static final int sesl_context_menu_title_start_padding = 0x7f070196;
	public static final int sesl_context_menu_title_text_size = 0x7f070197;
	public static final int sesl_context_menu_title_top_padding = 0x7f070198;
	public static final int sesl_control_corner = 0x7f070199;
	public static final int sesl_control_inset = 0x7f07019a;
	public static final int sesl_control_padding = 0x7f07019b;
	/**
	 * The sesl_date_picker_ names run from 0x19c to 0x1b1. calendar_header_button_ names precede
	 * calendar_header_height because b sorts before h.
	 */
	public static final int sesl_date_picker_calendar_day_height = 0x7f07019c;
	public static final int sesl_date_picker_calendar_header_button_height = 0x7f07019d;
	public static final int sesl_date_picker_calendar_header_button_width = 0x7f07019e;
	public static final int sesl_date_picker_calendar_header_height = 0x7f07019f;
	public static final int sesl_date_picker_calendar_header_month_text_size = 0x7f0701a0;
	public static final int sesl_date_picker_calendar_view_height = 0x7f0701a1;
	public static final int sesl_date_picker_calendar_view_margin = 0x7f0701a2;
	public static final int sesl_date_picker_calendar_view_padding = 0x7f0701a3;
	public static final int sesl_date_picker_calendar_view_width = 0x7f0701a4;
	public static final int sesl_date_picker_calendar_week_height = 0x7f0701a5;
	public static final int sesl_date_picker_day_number_text_size = 0x7f0701a6;
	public static final int sesl_date_picker_dialog_min_height = 0x7f0701a7;
	public static final int sesl_date_picker_dialog_min_width = 0x7f0701a8;
	public static final int sesl_date_picker_dialog_padding_bottom = 0x7f0701a9;
	public static final int sesl_date_picker_dialog_padding_top = 0x7f0701aa;
	public static final int sesl_date_picker_gap_between_header_and_weekend = 0x7f0701ab;
	public static final int sesl_date_picker_gap_between_weekend_and_calender = 0x7f0701ac;
	public static final int sesl_date_picker_lunar_calendar_header_margin = 0x7f0701ad;
	public static final int sesl_date_picker_month_day_label_text_size = 0x7f0701ae;
	public static final int sesl_date_picker_selected_day_circle_radius = 0x7f0701af;
	public static final int sesl_date_picker_selected_day_circle_stroke = 0x7f0701b0;
	public static final int sesl_date_picker_spinner_height = 0x7f0701b1;
	public static final int sesl_description_text_size = 0x7f0701b2;
	public static final int sesl_dialog_background_inset_horizontal = 0x7f0701b3;
	public static final int sesl_dialog_background_inset_vertical = 0x7f0701b4;
	public static final int sesl_dialog_body_text_line_spacing_extra = 0x7f0701b5;
	public static final int sesl_dialog_body_text_margin_end = 0x7f0701b6;
	public static final int sesl_dialog_body_text_margin_start = 0x7f0701b7;
	public static final int sesl_dialog_body_text_padding_bottom = 0x7f0701b8;
	public static final int sesl_dialog_body_text_padding_top = 0x7f0701b9;
	public static final int sesl_dialog_body_text_scroll_margin_bottom = 0x7f0701ba;
	public static final int sesl_dialog_body_text_scroll_margin_top = 0x7f0701bb;
	public static final int sesl_dialog_body_text_scroll_padding_end = 0x7f0701bc;
	public static final int sesl_dialog_body_text_scroll_padding_start = 0x7f0701bd;
	public static final int sesl_dialog_body_text_size = 0x7f0701be;
	public static final int sesl_dialog_button_bar_padding_bottom = 0x7f0701bf;
	public static final int sesl_dialog_button_bar_padding_horizontal = 0x7f0701c0;
	public static final int sesl_dialog_button_min_height = 0x7f0701c1;
	public static final int sesl_dialog_button_min_width = 0x7f0701c2;
	public static final int sesl_dialog_button_padding_horizontal = 0x7f0701c3;
	public static final int sesl_dialog_button_padding_horizontal_with_three_button = 0x7f0701c4;
	public static final int sesl_dialog_button_padding_vertical = 0x7f0701c5;
	public static final int sesl_dialog_button_shape_corner = 0x7f0701c6;
	public static final int sesl_dialog_button_shape_inset_horizontal = 0x7f0701c7;
	public static final int sesl_dialog_button_shape_inset_vertical = 0x7f0701c8;
	public static final int sesl_dialog_button_shape_padding_horizontal = 0x7f0701c9;
	public static final int sesl_dialog_button_show_background_inset_horizontal = 0x7f0701ca;
	public static final int sesl_dialog_button_show_background_inset_vertical = 0x7f0701cb;
	public static final int sesl_dialog_button_text_size = 0x7f0701cc;
	public static final int sesl_dialog_button_text_size_with_three_button = 0x7f0701cd;
	/**
	 * The fixed_height names come before the fixed_width names, and _major before _minor within
	 * each pair. That ordering gives 0x1ce to 0x1d1.
	 */
	public static final int sesl_dialog_fixed_height_major = 0x7f0701ce;
	public static final int sesl_dialog_fixed_height_minor = 0x7f0701cf;
	public static final int sesl_dialog_fixed_width_major = 0x7f0701d0;
	public static final int sesl_dialog_fixed_width_minor = 0x7f0701d1;
	public static final int sesl_dialog_list_padding_bottom_no_buttons = 0x7f0701d2;
	public static final int sesl_dialog_list_padding_top_no_title = 0x7f0701d3;
	public static final int sesl_dialog_min_width_major = 0x7f0701d4;
	public static final int sesl_dialog_min_width_minor = 0x7f0701d5;
	public static final int sesl_dialog_padding = 0x7f0701d6;
	public static final int sesl_dialog_padding_horizontal = 0x7f0701d7;
	public static final int sesl_dialog_padding_top = 0x7f0701d8;
	public static final int sesl_dialog_padding_vertical = 0x7f0701d9;
	public static final int sesl_dialog_title_padding_bottom = 0x7f0701da;
	public static final int sesl_dialog_title_padding_top = 0x7f0701db;
	public static final int sesl_dialog_title_text_size = 0x7f0701dc;
	public static final int sesl_dialog_window_elevation = 0x7f0701dd;
	public static final int sesl_disabled_color_alpha = 0x7f0701de;
	public static final int sesl_dropdown_list_item_min_width = 0x7f0701df;
	public static final int sesl_edit_text_size = 0x7f0701e0;
	public static final int sesl_edit_textfield_cursor_inset = 0x7f0701e1;
	public static final int sesl_edit_textfield_cursor_width = 0x7f0701e2;
	public static final int sesl_fast_scroll_additional_touch_area = 0x7f0701e3;
	public static final int sesl_fast_scroll_preview_margin_end = 0x7f0701e4;
	/**
	 * sesl_fast_scroll_thumb_margin_end at 0x1e5 precedes the sesl_fast_scroller_ names starting
	 * at 0x1e6. The underscore after scroll (0x5F) sorts before e (0x65).
	 */
	public static final int sesl_fast_scroll_thumb_margin_end = 0x7f0701e5;
	public static final int sesl_fast_scroller_additional_bottom_padding = 0x7f0701e6;
	public static final int sesl_fast_scroller_touch_target_min_size = 0x7f0701e7;
	public static final int sesl_fast_scroller_track_padding = 0x7f0701e8;
	public static final int sesl_go_to_top_scrollable_view_gap = 0x7f0701e9;
	public static final int sesl_go_to_top_scrollable_view_size = 0x7f0701ea;
	public static final int sesl_hover_popup_corner_radius = 0x7f0701eb;
	public static final int sesl_hover_popup_elevation = 0x7f0701ec;
	public static final int sesl_hover_popup_padding_bottom = 0x7f0701ed;
	public static final int sesl_hover_popup_padding_left = 0x7f0701ee;
	public static final int sesl_hover_popup_padding_right = 0x7f0701ef;
	public static final int sesl_hover_popup_padding_top = 0x7f0701f0;
	public static final int sesl_hover_popup_text_size = 0x7f0701f1;
	public static final int sesl_hover_tooltip_popup_area_margin = 0x7f0701f2;
	public static final int sesl_hover_tooltip_popup_bottom_margin = 0x7f0701f3;
	public static final int sesl_hover_tooltip_popup_left_margin = 0x7f0701f4;
	public static final int sesl_hover_tooltip_popup_right_margin = 0x7f0701f5;
	public static final int sesl_hover_tooltip_popup_top_margin = 0x7f0701f6;
	/**
	 * sesl_index_scroll_ names at 0x1f7 to 0x1fb precede the sesl_indexbar_ names because the
	 * underscore sorts before b.
	 */
	public static final int sesl_index_scroll_preview_margin_center = 0x7f0701f7;
	public static final int sesl_index_scroll_preview_radius = 0x7f0701f8;
	public static final int sesl_index_scroll_preview_text_size = 0x7f0701f9;
	public static final int sesl_index_scroll_preview_text_width_limit = 0x7f0701fa;
	public static final int sesl_index_scroll_preview_ypos_limit = 0x7f0701fb;
	public static final int sesl_indexbar_additional_touch_boundary = 0x7f0701fc;
	public static final int sesl_indexbar_content_min_height = 0x7f0701fd;
	public static final int sesl_indexbar_content_padding = 0x7f0701fe;
	public static final int sesl_indexbar_dot_separator_height = 0x7f0701ff;
	public static final int sesl_indexbar_margin_bottom = 0x7f070200;
	public static final int sesl_indexbar_margin_horizontal = 0x7f070201;
	public static final int sesl_indexbar_margin_top = 0x7f070202;
	public static final int sesl_indexbar_simple_index_width = 0x7f070203;
	public static final int sesl_indexbar_text_size = 0x7f070204;
	public static final int sesl_indexbar_thumb_additional_height = 0x7f070205;
	public static final int sesl_indexbar_thumb_padding = 0x7f070206;
	public static final int sesl_indexbar_width = 0x7f070207;
	public static final int sesl_list_divider_height = 0x7f070208;
	public static final int sesl_list_divider_inset = 0x7f070209;
	public static final int sesl_list_item_padding_horizontal = 0x7f07020a;
	public static final int sesl_list_preferred_item_height = 0x7f07020b;
	public static final int sesl_list_preferred_item_height_small = 0x7f07020c;
	public static final int sesl_list_primary_text_size = 0x7f07020d;
	public static final int sesl_list_secondary_text_size = 0x7f07020e;
	public static final int sesl_list_subheader_min_height = 0x7f07020f;
	public static final int sesl_list_subheader_padding_bottom = 0x7f070210;
	public static final int sesl_list_subheader_padding_top = 0x7f070211;
	public static final int sesl_list_subheader_text_size = 0x7f070212;
	public static final int sesl_material_action_bar_default_height = 0x7f070213;
	public static final int sesl_material_action_bar_default_height_padding = 0x7f070214;
	public static final int sesl_material_extended_appbar_bottom_padding = 0x7f070215;
	public static final int sesl_material_extended_appbar_title_padding = 0x7f070216;
	public static final int sesl_menu_item_badge_end_margin = 0x7f070217;
	public static final int sesl_menu_item_badge_size = 0x7f070218;
	public static final int sesl_menu_item_badge_text_size = 0x7f070219;
	public static final int sesl_menu_item_badge_top_margin = 0x7f07021a;
	public static final int sesl_menu_popup_bottom_margin = 0x7f07021b;
	public static final int sesl_menu_popup_bottom_padding = 0x7f07021c;
	public static final int sesl_menu_popup_corner_radius = 0x7f07021d;
	public static final int sesl_menu_popup_elevation = 0x7f07021e;
	/**
	 * sesl_menu_popup_max_height at 0x21f precedes its _mobile_keyboard extension at 0x220 under
	 * the prefix rule.
	 */
	public static final int sesl_menu_popup_max_height = 0x7f07021f;
	public static final int sesl_menu_popup_max_height_mobile_keyboard = 0x7f070220;
	public static final int sesl_menu_popup_offset_horizontal = 0x7f070221;
	public static final int sesl_menu_popup_offset_vertical = 0x7f070222;
	public static final int sesl_menu_popup_scale_anim_pivot_x = 0x7f070223;
	public static final int sesl_menu_popup_stroke_width = 0x7f070224;
	public static final int sesl_menu_popup_stroke_width_dark = 0x7f070225;
	public static final int sesl_menu_popup_top_margin = 0x7f070226;
	public static final int sesl_menu_popup_top_padding = 0x7f070227;
	public static final int sesl_more_show_button_background_inset_left = 0x7f070228;
	public static final int sesl_more_show_button_background_inset_right = 0x7f070229;
	public static final int sesl_navigation_bar_height = 0x7f07022a;
	public static final int sesl_number_picker_spinner_edit_text_height = 0x7f07022b;
	public static final int sesl_number_picker_spinner_height = 0x7f07022c;
	public static final int sesl_number_picker_spinner_width = 0x7f07022d;
	public static final int sesl_panel_menu_list_width = 0x7f07022e;
	public static final int sesl_picker_spinner_height = 0x7f07022f;
	public static final int sesl_popup_menu_item_bottom_padding = 0x7f070230;
	public static final int sesl_popup_menu_item_end_padding = 0x7f070231;
	public static final int sesl_popup_menu_item_min_height = 0x7f070232;
	public static final int sesl_popup_menu_item_min_width = 0x7f070233;
	public static final int sesl_popup_menu_item_start_padding = 0x7f070234;
	public static final int sesl_popup_menu_item_text_size = 0x7f070235;
	public static final int sesl_popup_menu_item_top_padding = 0x7f070236;
	public static final int sesl_preference_item_icon_size = 0x7f070237;
	public static final int sesl_preference_item_padding_vertical = 0x7f070238;
	public static final int sesl_preference_seekbar_value_width = 0x7f070239;
	public static final int sesl_preference_switch_padding_vertical = 0x7f07023a;
	public static final int sesl_progress_bar_height = 0x7f07023b;
	public static final int sesl_progress_bar_min_height = 0x7f07023c;
	public static final int sesl_progress_bar_size_large = 0x7f07023d;
	public static final int sesl_progress_bar_size_small = 0x7f07023e;
	public static final int sesl_progress_bar_size_small_title = 0x7f07023f;
	public static final int sesl_progress_circle_size = 0x7f070240;
	public static final int sesl_progress_circle_thickness = 0x7f070241;
	public static final int sesl_progress_dialog_circle_message_text_size = 0x7f070242;
	public static final int sesl_progress_dialog_circle_message_width = 0x7f070243;
	public static final int sesl_progress_dialog_circle_size = 0x7f070244;
	public static final int sesl_progress_dialog_padding_horizontal = 0x7f070245;
	public static final int sesl_progress_dialog_padding_vertical = 0x7f070246;
	public static final int sesl_progress_dialog_text_size = 0x7f070247;
	public static final int sesl_quick_controller_size = 0x7f070248;
	public static final int sesl_round_stroke_height = 0x7f070249;
	public static final int sesl_search_dropdown_item_icon_width = 0x7f07024a;
	public static final int sesl_search_margin_end = 0x7f07024b;
	public static final int sesl_search_margin_start = 0x7f07024c;
	public static final int sesl_search_plate_height = 0x7f07024d;
	public static final int sesl_search_plate_radius_size = 0x7f07024e;
	public static final int sesl_search_result_subtitle_text_size = 0x7f07024f;
	public static final int sesl_search_result_title_text_size = 0x7f070250;
	public static final int sesl_search_view_icon_height = 0x7f070251;
	public static final int sesl_search_view_icon_width = 0x7f070252;
	public static final int sesl_search_view_preferred_height = 0x7f070253;
	public static final int sesl_search_view_preferred_width = 0x7f070254;
	public static final int sesl_search_view_search_text_size = 0x7f070255;
	public static final int sesl_search_view_text_min_width = 0x7f070256;
	public static final int sesl_seekbar_ripple_radius = 0x7f070257;
	public static final int sesl_seekbar_track_height = 0x7f070258;
	public static final int sesl_select_dialog_item_padding_horizontal = 0x7f070259;
	public static final int sesl_select_dialog_item_padding_vertical = 0x7f07025a;
	public static final int sesl_select_dialog_list_item_text_disabled_alpha = 0x7f07025b;
	public static final int sesl_select_dialog_list_item_text_size = 0x7f07025c;
	public static final int sesl_select_dialog_list_item_text_size_secondary = 0x7f07025d;
	public static final int sesl_select_dialog_padding_bottom = 0x7f07025e;
	public static final int sesl_select_dialog_padding_end = 0x7f07025f;
	public static final int sesl_select_dialog_padding_start = 0x7f070260;
	public static final int sesl_select_dialog_padding_top = 0x7f070261;
	public static final int sesl_show_button_background_radius = 0x7f070262;
	public static final int sesl_show_button_background_stroke_width = 0x7f070263;
	public static final int sesl_spinner_item_bottom_padding = 0x7f070264;
	public static final int sesl_spinner_item_end_padding = 0x7f070265;
	public static final int sesl_spinner_item_start_padding = 0x7f070266;
	public static final int sesl_spinner_item_text_size = 0x7f070267;
	public static final int sesl_spinner_item_top_padding = 0x7f070268;
	public static final int sesl_spinning_date_picker_date_spinner_text_size = 0x7f070269;
	public static final int sesl_spinning_date_picker_height = 0x7f07026a;
	public static final int sesl_spinning_date_picker_height_dialog = 0x7f07026b;
	public static final int sesl_spinning_date_picker_margin_top = 0x7f07026c;
	public static final int sesl_switch_divider_height = 0x7f07026d;
	/**
	 * sesl_switch_width at 0x26e comes before sesl_switchbar_height at 0x26f. After switch, the
	 * underscore (0x5F) sorts before b (0x62).
	 */
	public static final int sesl_switch_width = 0x7f07026e;
	public static final int sesl_switchbar_height = 0x7f07026f;
	public static final int sesl_switchbar_margin_end = 0x7f070270;
	public static final int sesl_switchbar_margin_start = 0x7f070271;
	public static final int sesl_switchbar_progress_margin_right = 0x7f070272;
	public static final int sesl_tab_icon_size = 0x7f070273;
	public static final int sesl_tab_max_width = 0x7f070274;
	public static final int sesl_tab_scrollable_min_width = 0x7f070275;
	public static final int sesl_tab_text_size = 0x7f070276;
	public static final int sesl_tab_text_size_2line = 0x7f070277;
	/**
	 * sesl_tablayout_ names follow sesl_tab_text_size_2line at 0x277 because the underscore after
	 * tab sorts before l.
	 */
	public static final int sesl_tablayout_subtab_dot_badge_xoffset = 0x7f070278;
	public static final int sesl_tablayout_subtab_indicator_height = 0x7f070279;
	public static final int sesl_tablayout_subtab_indicator_radius = 0x7f07027a;
	public static final int sesl_tablayout_subtab_indicator_stroke_width = 0x7f07027b;
	public static final int sesl_tablayout_subtab_n_badge_xoffset = 0x7f07027c;
	public static final int sesl_tablayout_subtab_side_space = 0x7f07027d;
	/**
	 * The display_ names use single digits 1 to 4, so character order and numeric order agree
	 * there and the values rise from 0x27f to 0x282.
	 */
	public static final int sesl_text_size_body_1 = 0x7f07027e;
	public static final int sesl_text_size_display_1 = 0x7f07027f;
	public static final int sesl_text_size_display_2 = 0x7f070280;
	public static final int sesl_text_size_display_3 = 0x7f070281;
	public static final int sesl_text_size_display_4 = 0x7f070282;
	public static final int sesl_text_size_headline = 0x7f070283;
	public static final int sesl_text_size_large = 0x7f070284;
	public static final int sesl_text_size_medium = 0x7f070285;
	public static final int sesl_text_size_menu = 0x7f070286;
	public static final int sesl_text_size_small = 0x7f070287;
	public static final int sesl_text_size_subhead = 0x7f070288;
	public static final int sesl_text_size_title = 0x7f070289;
	public static final int sesl_time_picker_dialog_min_width = 0x7f07028a;
	public static final int sesl_time_picker_spinner_am_pm_text_size = 0x7f07028b;
	public static final int sesl_time_picker_spinner_dialog_padding_bottom = 0x7f07028c;
	public static final int sesl_time_picker_spinner_dialog_padding_top = 0x7f07028d;
	public static final int sesl_time_picker_spinner_divider_text_size = 0x7f07028e;
	public static final int sesl_time_picker_spinner_height = 0x7f07028f;
	public static final int sesl_time_picker_spinner_text_size = 0x7f070290;
	public static final int sesl_toast_padding_bottom = 0x7f070291;
	public static final int sesl_toast_padding_end = 0x7f070292;
	public static final int sesl_toast_padding_start = 0x7f070293;
	public static final int sesl_toast_padding_top = 0x7f070294;
	public static final int sesl_toast_text_size = 0x7f070295;
	public static final int sesl_toolbar_content_inset = 0x7f070296;
	public static final int sesl_tooltip_horizontal_padding = 0x7f070297;
	public static final int sesl_tooltip_margin = 0x7f070298;
	public static final int sesl_tooltip_precise_anchor_extra_offset = 0x7f070299;
	public static final int sesl_tooltip_precise_anchor_threshold = 0x7f07029a;
	public static final int sesl_tooltip_vertical_padding = 0x7f07029b;
	public static final int sesl_tooltip_y_offset_non_touch = 0x7f07029c;
	public static final int sesl_tooltip_y_offset_touch = 0x7f07029d;
	/**
	 * The sound_picker_ names start at 0x29e, right after the last sesl_ value 0x29d.
	 * sound_player_ follows at 0x2aa because i sorts before l.
	 */
	public static final int sound_picker_auto_recommendation_height = 0x7f07029e;
	public static final int sound_picker_auto_recommendation_help_text = 0x7f07029f;
	public static final int sound_picker_auto_recommendation_padding_start = 0x7f0702a0;
	public static final int sound_picker_auto_recommendation_stroke = 0x7f0702a1;
	public static final int sound_picker_auto_recommendation_stroke_margin = 0x7f0702a2;
	public static final int sound_picker_auto_recommendation_text = 0x7f0702a3;
	public static final int sound_picker_list_item_progress_index_margin_end = 0x7f0702a4;
	/**
	 * This blank final takes 0x2a5 from the static initializer, between progress_index_margin_end
	 * at 0x2a4 and progress_margin_end at 0x2a6.
	 */
	public static final int sound_picker_list_item_progress_margin_bottom;
	public static final int sound_picker_list_item_progress_margin_end = 0x7f0702a6;
	public static final int sound_picker_list_item_progress_margin_start = 0x7f0702a7;
	public static final int sound_picker_switch_margin_left = 0x7f0702a8;
	public static final int sound_picker_switch_margin_right = 0x7f0702a9;
	public static final int sound_player_close_button_margin_right = 0x7f0702aa;
	public static final int sound_player_close_button_size = 0x7f0702ab;
	public static final int sound_player_play_pause_size = 0x7f0702ac;
	public static final int sound_player_seekbar_height = 0x7f0702ad;
	public static final int sound_player_seekbar_margin_bottom = 0x7f0702ae;
	public static final int sound_player_seekbar_margin_top = 0x7f0702af;
	public static final int sound_player_seekbar_thumb_offset = 0x7f0702b0;
	public static final int sound_player_shortcut_btn_margin_bottom = 0x7f0702b1;
	public static final int sound_player_shortcut_height = 0x7f0702b2;
	public static final int sound_player_shortcut_text = 0x7f0702b3;
	public static final int sound_player_time_height = 0x7f0702b4;
	public static final int sound_player_time_text = 0x7f0702b5;
	public static final int sound_player_title_margin_end = 0x7f0702b6;
	public static final int sound_player_title_margin_start = 0x7f0702b7;
	public static final int sound_player_title_text = 0x7f0702b8;
	public static final int sound_player_view_elevation = 0x7f0702b9;
	public static final int sound_player_view_margin_bottom = 0x7f0702ba;
	public static final int sound_player_view_margin_top = 0x7f0702bb;
	/**
	 * This blank final takes 0x2bc, between sound_player_view_margin_top at 0x2bb and
	 * sound_player_view_padding_horizontal at 0x2bd.
	 */
	public static final int sound_player_view_min_width;
	public static final int sound_player_view_padding_horizontal = 0x7f0702bd;
	public static final int sound_player_view_radius = 0x7f0702be;
	public static final int sound_quality_tag_text_size = 0x7f0702bf;
	public static final int sound_quality_tag_thumbnail_margin = 0x7f0702c0;
	/**
	 * The spinner_ names take 0x2c1 to 0x2c6 and sort between sound_quality_ and subtitle_ because
	 * p sorts between o and u.
	 */
	public static final int spinner_height_winset = 0x7f0702c1;
	public static final int spinner_item_text_size = 0x7f0702c2;
	public static final int spinner_item_text_space_end = 0x7f0702c3;
	public static final int spinner_item_text_space_start = 0x7f0702c4;
	public static final int spinner_search_sort_item_width = 0x7f0702c5;
	public static final int spinner_space_start = 0x7f0702c6;
	public static final int subtitle_corner_radius = 0x7f0702c7;
	public static final int subtitle_outline_width = 0x7f0702c8;
	public static final int subtitle_shadow_offset = 0x7f0702c9;
	public static final int subtitle_shadow_radius = 0x7f0702ca;
	public static final int tw_fluid_big_text_size = 0x7f0702cb;
	public static final int tw_fluid_content_min_height = 0x7f0702cc;
	public static final int tw_fluid_indexview_content_padding = 0x7f0702cd;
	public static final int tw_fluid_indexview_side_margin = 0x7f0702ce;
	public static final int tw_fluid_indexview_top_margin = 0x7f0702cf;
	/**
	 * This is the last blank final, set to 0x2d0 in the final statement of the static initializer.
	 * It sits between tw_fluid_indexview_top_margin at 0x2cf and tw_fluid_scroller_text_size at
	 * 0x2d1.
	 */
	public static final int tw_fluid_scroller_additional_touch_area;
	public static final int tw_fluid_scroller_text_size = 0x7f0702d1;
	/**
	 * tw_index_scroll_ names at 0x2d2 to 0x2d6 precede tw_indexview_ names because the underscore
	 * sorts before v.
	 */
	public static final int tw_index_scroll_dot_separator_height = 0x7f0702d2;
	public static final int tw_index_scroll_preview_center_margin = 0x7f0702d3;
	public static final int tw_index_scroll_preview_radius = 0x7f0702d4;
	public static final int tw_index_scroll_preview_ypos_limit = 0x7f0702d5;
	public static final int tw_index_scroll_thumb_padding = 0x7f0702d6;
	public static final int tw_indexview_bg_line_width = 0x7f0702d7;
	public static final int tw_indexview_first_handle_additional_width = 0x7f0702d8;
	public static final int tw_indexview_first_handle_textsize = 0x7f0702d9;
	public static final int tw_indexview_first_handle_width = 0x7f0702da;
	public static final int tw_indexview_first_handle_width_clock = 0x7f0702db;
	public static final int tw_indexview_index_textsize = 0x7f0702dc;
	public static final int tw_indexview_rectangle_characters_width_padding = 0x7f0702dd;
	public static final int tw_indexview_rectangle_height = 0x7f0702de;
	public static final int tw_indexview_rectangle_width_one_letter = 0x7f0702df;
	public static final int tw_indexview_rectangle_width_two_letter = 0x7f0702e0;
	public static final int tw_indexview_rectangle_xpos_offset = 0x7f0702e1;
	public static final int tw_indexview_second_handle_gap = 0x7f0702e2;
	public static final int tw_separator_min_height = 0x7f0702e3;
	public static final int tw_separator_thickness = 0x7f0702e4;
	public static final int tw_separator_width = 0x7f0702e5;
	/**
	 * The two uhqa_tag_ fields take 0x2e6 and 0x2e7 and sort between the tw_ names and the winset_
	 * names.
	 */
	public static final int uhqa_tag_height = 0x7f0702e6;
	public static final int uhqa_tag_width = 0x7f0702e7;
	/**
	 * The winset_ names fill the last twenty values, 0x2e8 through 0x2fb. winset_dialog_body_text
	 * precedes winset_dialog_do_not_show_check_box_text because b sorts before d.
	 */
	public static final int winset_dialog_body_padding_horizontal = 0x7f0702e8;
	public static final int winset_dialog_body_padding_vertical = 0x7f0702e9;
	public static final int winset_dialog_body_text = 0x7f0702ea;
	public static final int winset_dialog_do_not_show_check_box_text = 0x7f0702eb;
	public static final int winset_dialog_permission_body_margin_bottom = 0x7f0702ec;
	public static final int winset_dialog_permission_item_height = 0x7f0702ed;
	public static final int winset_dialog_permission_item_icon_margin_right = 0x7f0702ee;
	public static final int winset_dialog_permission_item_icon_padding = 0x7f0702ef;
	public static final int winset_dialog_permission_item_icon_size = 0x7f0702f0;
	public static final int winset_dialog_permission_item_margin_vertical = 0x7f0702f1;
	public static final int winset_dialog_slider_text = 0x7f0702f2;
	public static final int winset_dialog_title_text = 0x7f0702f3;
	public static final int winset_progress_seekbar_height = 0x7f0702f4;
	public static final int winset_seekbar_height = 0x7f0702f5;
	public static final int winset_show_button_background_corner_radius = 0x7f0702f6;
	public static final int winset_show_button_background_stroke = 0x7f0702f7;
	public static final int winset_tab_elevation = 0x7f0702f8;
	public static final int winset_tab_height = 0x7f0702f9;
	public static final int winset_tab_text = 0x7f0702fa;
	/**
	 * This value is 0x2fb, which is 763, or 2131165947 in decimal. It is the largest value and the
	 * last position, so the class has 764 fields with every lower half from 0 to 763 used exactly
	 * once.
	 */
	public static final int winset_tab_view_padding_horizontal = 0x7f0702fb;

	static {
		// Runs once when R$dimen is initialised, which happens on the first read of a blank final
		// below or on the first construction of an instance. Reading an inline constant does not
		// start it, because its value is already copied into the reader. Each blank final must be
		// assigned exactly once here, and dropping or repeating an assignment fails to compile.
		// The assignments follow declaration order, though their order has no effect.
		bitmap_size_middle = 0x7f070014;
		// The five fast_scroll_ fields get the consecutive values 0x6a to 0x6e. These fill the run
		// between divider_action_bar_width at 0x69 and fastscroll_default_thickness at 0x6f.
		fast_scroll_padding = 0x7f07006a;
		fast_scroll_preview_margin_end = 0x7f07006b;
		fast_scroll_preview_min_size = 0x7f07006c;
		fast_scroll_preview_text = 0x7f07006d;
		fast_scroll_thumb_margin_end = 0x7f07006e;
		grid_item_space_horizontal = 0x7f070077;
		grid_item_width_dex = 0x7f07007d;
		hover_popup_padding_horizontal = 0x7f070083;
		// These six assignments cover 0x8b through 0x90. They supply the run between
		// list_divider_height_winset at 0x8a and list_item_add_to_thumbnail_size at 0x91.
		list_divider_inset_album = 0x7f07008b;
		list_divider_inset_single_picker = 0x7f07008c;
		list_divider_inset_winset = 0x7f07008d;
		list_index_item_divider_inset_end = 0x7f07008e;
		list_index_item_text_spacing_end = 0x7f07008f;
		list_index_view_margin_end = 0x7f070090;
		list_item_checkbox_outer_space_winset = 0x7f070094;
		// The four equalizer point fields receive 0x95 through 0x98 in the order base_cx, base_cy,
		// gap, radius.
		list_item_equalizer_animation_point_base_cx = 0x7f070095;
		list_item_equalizer_animation_point_base_cy = 0x7f070096;
		list_item_equalizer_animation_point_gap = 0x7f070097;
		list_item_equalizer_animation_point_radius = 0x7f070098;
		list_item_numbering_large = 0x7f07009b;
		list_item_numbering_normal = 0x7f07009c;
		list_item_numbering_small = 0x7f07009d;
		list_item_numbering_very_small = 0x7f07009e;
		list_item_outer_space_end_thumbnail = 0x7f0700a1;
		// The assignments follow character order, _10, _11, _8, _9. So the larger_size value with
		// the smallest number in its name, _8, gets 0xb6, which is larger than the values for _10
		// and _11.
		list_item_text1_larger_size_10 = 0x7f0700b4;
		list_item_text1_larger_size_11 = 0x7f0700b5;
		list_item_text1_larger_size_8 = 0x7f0700b6;
		list_item_text1_larger_size_9 = 0x7f0700b7;
		list_item_thumbnail_stroke = 0x7f0700bf;
		list_item_thumbnail_two_line_size = 0x7f0700c0;
		list_spacing_top = 0x7f0700c5;
		// This fills 0x13b, the one music_ slot not assigned inline.
		music_tab_horizontal_space = 0x7f07013b;
		sound_picker_list_item_progress_margin_bottom = 0x7f0702a5;
		sound_player_view_min_width = 0x7f0702bc;
		// The last of the 36 blank finals is assigned here. After this statement every field in
		// the class holds its value.
		tw_fluid_scroller_additional_touch_area = 0x7f0702d0;
	}

	/**
	 * The constructor takes no arguments and does nothing. Every field is static and final, so an
	 * instance carries no state, and reading through one gives the same values as reading through
	 * the class. Calling it does trigger the static initializer if that has not yet run.
	 */
	public R$dimen() {
	}

}
