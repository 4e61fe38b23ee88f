package com.samsung.android.app.music.support;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int twIndexViewFluidEnabled = 2130969343;
        public static final int twIndexViewHandleColor = 2130969344;
        public static final int twIndexViewHandleFirstHandleGap = 2130969345;
        public static final int twIndexViewHandleFirstHandleGapLand = 2130969346;
        public static final int twIndexViewHandlePosition = 2130969347;
        public static final int twIndexViewHandleTopPadding = 2130969348;
        public static final int twIndexViewHandleTopPaddingLand = 2130969349;
        public static final int twIndexViewIndexInterval = 2130969350;

        private attr() {
        }
    }

    public static final class color {
        public static final int fluid_index_scroll_big_text_color = 2131099778;
        public static final int fluid_index_scroll_effect_color = 2131099779;
        public static final int fluid_index_scroll_small_text_color = 2131099780;
        public static final int fluid_index_scroll_text_color_dimmed = 2131099781;
        public static final int fluid_index_view_stroke = 2131099782;
        public static final int index_scroll_default_text = 2131099787;
        public static final int index_scroll_divider = 2131099788;
        public static final int index_scroll_selected_text = 2131099789;
        public static final int tw_index_scroll_bg_tint_color = 2131100216;
        public static final int tw_index_scroll_index_divider_color = 2131100217;
        public static final int tw_index_scroll_index_divider_color_dimmed = 2131100218;
        public static final int tw_index_scroll_index_divider_color_light = 2131100219;
        public static final int tw_index_scroll_index_divider_color_light_dimmed = 2131100220;
        public static final int tw_index_scroll_index_second_depth_text_color = 2131100221;
        public static final int tw_index_scroll_index_second_depth_text_color_dimmed = 2131100222;
        public static final int tw_index_scroll_index_second_depth_text_color_dimmed_light = 2131100223;
        public static final int tw_index_scroll_index_second_depth_text_color_light = 2131100224;
        public static final int tw_index_scroll_index_second_depth_text_color_pressed = 2131100225;
        public static final int tw_index_scroll_index_second_depth_text_color_pressed_light = 2131100226;
        public static final int tw_index_scroll_index_text_color = 2131100227;
        public static final int tw_index_scroll_index_text_color_dimmed = 2131100228;
        public static final int tw_index_scroll_index_text_color_dimmed_fluid = 2131100229;
        public static final int tw_index_scroll_index_text_color_dimmed_light = 2131100230;
        public static final int tw_index_scroll_index_text_color_light = 2131100231;
        public static final int tw_index_scroll_index_text_color_pressed = 2131100232;
        public static final int tw_index_scroll_index_text_color_pressed_2nd_act = 2131100233;
        public static final int tw_index_scroll_index_text_color_pressed_2nd_act_light = 2131100234;
        public static final int tw_index_scroll_index_text_color_pressed_light = 2131100235;
        public static final int tw_index_scroll_popup_text_color = 2131100236;
        public static final int tw_index_scroll_popup_text_color_dimmed = 2131100237;
        public static final int tw_index_scroll_popup_text_color_dimmed_light = 2131100238;
        public static final int tw_index_scroll_popup_text_color_light = 2131100239;
        public static final int tw_seekbar_bubble_text_color = 2131100240;
        public static final int tw_visual_effect_text_color = 2131100241;

        private color() {
        }
    }

    public static final class dimen {
        public static final int fluid_index_view_rectangle_stroke = 2131165298;
        public static final int fluid_index_view_rectangle_stroke_radius = 2131165299;
        public static final int tw_fluid_big_text_size = 2131165899;
        public static final int tw_fluid_content_min_height = 2131165900;
        public static final int tw_fluid_indexview_content_padding = 2131165901;
        public static final int tw_fluid_indexview_side_margin = 2131165902;
        public static final int tw_fluid_indexview_top_margin = 2131165903;
        public static final int tw_fluid_scroller_text_size = 2131165905;
        public static final int tw_index_scroll_dot_separator_height = 2131165906;
        public static final int tw_index_scroll_preview_center_margin = 2131165907;
        public static final int tw_index_scroll_preview_radius = 2131165908;
        public static final int tw_index_scroll_preview_ypos_limit = 2131165909;
        public static final int tw_index_scroll_thumb_padding = 2131165910;
        public static final int tw_indexview_bg_line_width = 2131165911;
        public static final int tw_indexview_first_handle_additional_width = 2131165912;
        public static final int tw_indexview_first_handle_textsize = 2131165913;
        public static final int tw_indexview_first_handle_width = 2131165914;
        public static final int tw_indexview_first_handle_width_clock = 2131165915;
        public static final int tw_indexview_index_textsize = 2131165916;
        public static final int tw_indexview_rectangle_characters_width_padding = 2131165917;
        public static final int tw_indexview_rectangle_height = 2131165918;
        public static final int tw_indexview_rectangle_width_one_letter = 2131165919;
        public static final int tw_indexview_rectangle_width_two_letter = 2131165920;
        public static final int tw_indexview_rectangle_xpos_offset = 2131165921;
        public static final int tw_indexview_second_handle_gap = 2131165922;
        public static final int tw_separator_min_height = 2131165923;
        public static final int tw_separator_thickness = 2131165924;
        public static final int tw_separator_width = 2131165925;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int tw_fluid_scrollbar_handle_right_bg_mtrl = 2131231085;
        public static final int tw_scroll_popup_bg_holo_dark = 2131231087;
        public static final int tw_scroll_popup_bg_mtrl = 2131231088;
        public static final int tw_scrollbar_bg_activation_left_2nd_holo_dark = 2131231089;
        public static final int tw_scrollbar_bg_activation_left_2nd_holo_light = 2131231090;
        public static final int tw_scrollbar_bg_activation_left_holo_dark = 2131231091;
        public static final int tw_scrollbar_bg_activation_left_holo_light = 2131231092;
        public static final int tw_scrollbar_bg_activation_left_mtrl = 2131231093;
        public static final int tw_scrollbar_bg_activation_right_2nd_holo_dark = 2131231094;
        public static final int tw_scrollbar_bg_activation_right_holo_dark = 2131231095;
        public static final int tw_scrollbar_bg_activation_right_mtrl = 2131231096;
        public static final int tw_scrollbar_handle_bg_holo_dark = 2131231097;
        public static final int tw_scrollbar_handle_bg_holo_light = 2131231098;
        public static final int tw_scrollbar_handle_left_bg_activated_2nd_holo_dark = 2131231099;
        public static final int tw_scrollbar_handle_left_bg_activated_2nd_holo_light = 2131231100;
        public static final int tw_scrollbar_handle_left_bg_activated_holo_dark = 2131231101;
        public static final int tw_scrollbar_handle_left_bg_activated_holo_light = 2131231102;
        public static final int tw_scrollbar_handle_left_bg_activated_mtrl = 2131231103;
        public static final int tw_scrollbar_handle_left_bg_holo_dark = 2131231104;
        public static final int tw_scrollbar_handle_left_bg_holo_light = 2131231105;
        public static final int tw_scrollbar_handle_left_bg_mtrl = 2131231106;
        public static final int tw_scrollbar_handle_press_bg_mtrl_shape = 2131231107;
        public static final int tw_scrollbar_handle_right_bg_activated_2nd_holo_dark = 2131231108;
        public static final int tw_scrollbar_handle_right_bg_activated_holo_dark = 2131231109;
        public static final int tw_scrollbar_handle_right_bg_activated_mtrl = 2131231110;
        public static final int tw_scrollbar_handle_right_bg_activated_mtrl2 = 2131231111;
        public static final int tw_scrollbar_handle_right_bg_holo_dark = 2131231112;
        public static final int tw_scrollbar_handle_right_bg_mtrl = 2131231113;

        private drawable() {
        }
    }

    public static final class id {
        public static final int left = 2131296456;
        public static final int right = 2131296547;

        private id() {
        }
    }

    public static final class string {
        public static final int tw_index_scroll_favorites = 2131820764;

        private string() {
        }
    }

    public static final class styleable {
        public static final int TwIndexView_twIndexViewFluidEnabled = 0;
        public static final int TwIndexView_twIndexViewHandleColor = 1;
        public static final int TwIndexView_twIndexViewHandleFirstHandleGap = 2;
        public static final int TwIndexView_twIndexViewHandleFirstHandleGapLand = 3;
        public static final int TwIndexView_twIndexViewHandlePosition = 4;
        public static final int TwIndexView_twIndexViewHandleTopPadding = 5;
        public static final int TwIndexView_twIndexViewHandleTopPaddingLand = 6;
        public static final int TwIndexView_twIndexViewIndexInterval = 7;
        public static final int[] TwIndexView = {R.attr.twIndexViewFluidEnabled, R.attr.twIndexViewHandleColor, R.attr.twIndexViewHandleFirstHandleGap, R.attr.twIndexViewHandleFirstHandleGapLand, R.attr.twIndexViewHandlePosition, R.attr.twIndexViewHandleTopPadding, R.attr.twIndexViewHandleTopPaddingLand, R.attr.twIndexViewIndexInterval};

        private styleable() {
        }
    }
}
