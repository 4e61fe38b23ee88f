/*
 * Maps a fixed set of names to int identifiers, one public static final field per name, in a final
 * class with no methods and no instance state. Other code reads the fields directly by name, so
 * the class is only a lookup table that is resolved when the callers are compiled. Each field is a
 * primitive constant set from a literal, so Java treats it as a compile-time constant and copies
 * its value into every class that reads it. A number changed here reaches those classes only after
 * they are recompiled as well.
 */
package com.samsung.android.app.musiclibrary;

/**
 * Declared final and given no constructor, so it cannot be subclassed. Java still supplies an
 * implicit public no-argument constructor, but an instance would hold nothing, because every
 * member is static.
 */
public final class R$id {
    /**
     * These three entries sit ahead of the block below, yet their values fall between later ones.
     * seekbar_value ends in 582 and seekbar in 581, between seek_bar_layout (580) and
     * select_all_checkbox_below_text (583). up ends in 728, between unpressed (727) and useLogo
     * (729). Where a field is declared has no effect on its value, because each one is set from
     * its own literal.
     */
    public static final int seekbar_value = 2131296582;
    /**
     * seekbar and seek_bar further down are separate constants with different values, 2131296581
     * and 2131296579. Swapping one name for the other changes which identifier the calling code
     * receives.
     */
    public static final int seekbar = 2131296581;
    public static final int up = 2131296728;
    /**
     * From here on the entries follow the order of their names, and the values climb as the list
     * goes down. They do not climb one at a time: OpenGL is 2131296260 and Standard jumps to
     * 2131296263. So a value cannot be worked out from its neighbour's, and each one must be read
     * from its own field.
     */
    public static final int OpenGL = 2131296260;
    public static final int Standard = 2131296263;
    public static final int aboveThumb = 2131296264;
    public static final int accessibility_action_clickable_span = 2131296265;
    /**
     * The 32 numbered custom-action entries are ordered by the text of their suffix, not by its
     * number. So _0, _1 and _10 through _19 come first and _2 follows them: _1 is 2131296267 and
     * _10 is 2131296268, while _2 is 2131296278. Code that needs action N must read the field by
     * name. Adding N to the value of _0 gives the wrong identifier for every N from 2 to 31; for N
     * = 2 it yields 2131296268, which belongs to _10.
     */
    public static final int accessibility_custom_action_0 = 2131296266;
    public static final int accessibility_custom_action_1 = 2131296267;
    public static final int accessibility_custom_action_10 = 2131296268;
    public static final int accessibility_custom_action_11 = 2131296269;
    public static final int accessibility_custom_action_12 = 2131296270;
    public static final int accessibility_custom_action_13 = 2131296271;
    public static final int accessibility_custom_action_14 = 2131296272;
    public static final int accessibility_custom_action_15 = 2131296273;
    public static final int accessibility_custom_action_16 = 2131296274;
    public static final int accessibility_custom_action_17 = 2131296275;
    public static final int accessibility_custom_action_18 = 2131296276;
    public static final int accessibility_custom_action_19 = 2131296277;
    /**
     * _2 sits after _19 because the character 2 sorts after 1, so the single-digit suffixes from 2
     * to 9 each land after the two-digit run that starts with the same digit. For example, _3
     * (2131296289) follows _29 (2131296288).
     */
    public static final int accessibility_custom_action_2 = 2131296278;
    public static final int accessibility_custom_action_20 = 2131296279;
    public static final int accessibility_custom_action_21 = 2131296280;
    public static final int accessibility_custom_action_22 = 2131296281;
    public static final int accessibility_custom_action_23 = 2131296282;
    public static final int accessibility_custom_action_24 = 2131296283;
    public static final int accessibility_custom_action_25 = 2131296284;
    public static final int accessibility_custom_action_26 = 2131296285;
    public static final int accessibility_custom_action_27 = 2131296286;
    public static final int accessibility_custom_action_28 = 2131296287;
    public static final int accessibility_custom_action_29 = 2131296288;
    public static final int accessibility_custom_action_3 = 2131296289;
    public static final int accessibility_custom_action_30 = 2131296290;
    public static final int accessibility_custom_action_31 = 2131296291;
    public static final int accessibility_custom_action_4 = 2131296292;
    public static final int accessibility_custom_action_5 = 2131296293;
    public static final int accessibility_custom_action_6 = 2131296294;
    public static final int accessibility_custom_action_7 = 2131296295;
    public static final int accessibility_custom_action_8 = 2131296296;
    public static final int accessibility_custom_action_9 = 2131296297;
    /**
     * All values in the class are constant expressions, so any of them can serve as a case label
     * in a switch. The values shown here differ from one another, so no two of these fields clash
     * as labels in the same switch.
     */
    public static final int action0 = 2131296298;
    public static final int action_bar = 2131296299;
    public static final int action_bar_activity_content = 2131296300;
    public static final int action_bar_check_box_layout = 2131296301;
    public static final int action_bar_container = 2131296302;
    public static final int action_bar_root = 2131296303;
    public static final int action_bar_spinner = 2131296304;
    public static final int action_bar_subtitle = 2131296305;
    public static final int action_bar_title = 2131296306;
    public static final int action_container = 2131296307;
    public static final int action_context_bar = 2131296308;
    public static final int action_divider = 2131296309;
    public static final int action_image = 2131296310;
    public static final int action_menu_divider = 2131296311;
    public static final int action_menu_presenter = 2131296312;
    /**
     * action_mode_bar (2131296313) and action_mode_bar_stub (2131296314) are two independent
     * literals that happen to be one apart, not one derived from the other. The same one-apart
     * pairing appears for add_to_playlist_show_button, checkbox, play_all_text_show_button and
     * thumbnail_button.
     */
    public static final int action_mode_bar = 2131296313;
    public static final int action_mode_bar_stub = 2131296314;
    public static final int action_mode_close_button = 2131296315;
    public static final int action_text = 2131296316;
    public static final int actions = 2131296317;
    public static final int activity_chooser_view_content = 2131296318;
    public static final int add = 2131296319;
    public static final int add_to_playlist_show_button = 2131296320;
    public static final int add_to_playlist_show_button_stub = 2131296321;
    public static final int album_container = 2131296322;
    public static final int alertTitle = 2131296323;
    /**
     * No field in this class holds 2131296324, the value between alertTitle (2131296323) and
     * all_track_container (2131296325). Holes like this recur further down, so a number found at
     * run time has to be matched against names rather than computed from a position.
     */
    public static final int all_track_container = 2131296325;
    public static final int always = 2131296326;
    public static final int amPm = 2131296327;
    public static final int artist_container = 2131296328;
    public static final int async = 2131296329;
    public static final int atThumb = 2131296330;
    public static final int auto = 2131296331;
    public static final int auto_recommendation = 2131296332;
    public static final int auto_recommendation_switch = 2131296333;
    public static final int background = 2131296334;
    public static final int badge = 2131296335;
    /**
     * beginning (2131296338) skips two values after badge (2131296335), another hole in the
     * sequence.
     */
    public static final int beginning = 2131296338;
    public static final int blocking = 2131296339;
    public static final int body = 2131296340;
    public static final int bottom = 2131296341;
    public static final int bottom_bar_item_icon = 2131296342;
    public static final int bottom_bar_item_title = 2131296343;
    public static final int bottom_bar_root = 2131296344;
    public static final int bottom_bar_stub = 2131296345;
    public static final int button1 = 2131296346;
    public static final int button2 = 2131296347;
    public static final int button3 = 2131296348;
    public static final int buttonPanel = 2131296349;
    public static final int cancel_action = 2131296350;
    public static final int center = 2131296351;
    /**
     * checkbox (2131296355) follows center (2131296351) with three values skipped in between.
     */
    public static final int checkbox = 2131296355;
    public static final int checkbox_stub = 2131296356;
    public static final int checked = 2131296357;
    public static final int chip = 2131296358;
    public static final int chip_group = 2131296359;
    public static final int chronometer = 2131296360;
    public static final int circle = 2131296361;
    public static final int click_area = 2131296362;
    public static final int close_btn = 2131296365;
    public static final int collapseActionView = 2131296366;
    public static final int collpasing_app_bar_extended_sub_title = 2131296367;
    public static final int collpasing_app_bar_extended_title = 2131296368;
    public static final int collpasing_app_bar_title_layout = 2131296369;
    public static final int collpasing_app_bar_title_layout_parent = 2131296370;
    public static final int container = 2131296373;
    public static final int content = 2131296374;
    public static final int contentPanel = 2131296375;
    public static final int coordinator = 2131296376;
    public static final int cp_icon_stub = 2131296377;
    public static final int current_time = 2131296378;
    public static final int custom = 2131296379;
    public static final int customPanel = 2131296380;
    public static final int cut = 2131296381;
    public static final int datepicker_input = 2131296382;
    public static final int decor_content_parent = 2131296383;
    public static final int defaultMode = 2131296384;
    public static final int default_activity_button = 2131296385;
    public static final int design_bottom_sheet = 2131296386;
    public static final int design_menu_item_action_area = 2131296387;
    public static final int design_menu_item_action_area_stub = 2131296388;
    public static final int design_menu_item_text = 2131296389;
    public static final int design_navigation_view = 2131296390;
    public static final int dialog_button = 2131296391;
    public static final int dialog_main_text = 2131296392;
    public static final int dialog_permission_manage = 2131296393;
    /**
     * disableHome (2131296396) follows dialog_permission_manage (2131296393), so 2131296394 and
     * 2131296395 belong to no field here.
     */
    public static final int disableHome = 2131296396;
    public static final int divider = 2131296397;
    public static final int edit_query = 2131296398;
    public static final int edittext_container = 2131296399;
    public static final int end = 2131296400;
    public static final int end_padder = 2131296401;
    /**
     * expand_activities_button (2131296405) follows end_padder (2131296401), leaving the three
     * values in between to no field in this class.
     */
    public static final int expand_activities_button = 2131296405;
    public static final int expanded_menu = 2131296406;
    public static final int extra_huge = 2131296407;
    public static final int extra_info_layout = 2131296408;
    public static final int extra_large = 2131296409;
    public static final int extra_small = 2131296410;
    public static final int fade = 2131296411;
    public static final int fill = 2131296412;
    public static final int filled = 2131296415;
    public static final int filter_chip = 2131296416;
    public static final int fixed = 2131296417;
    public static final int floating = 2131296420;
    public static final int folder_container = 2131296421;
    public static final int folder_icon_stub = 2131296422;
    public static final int forever = 2131296423;
    public static final int fragment_container = 2131296424;
    public static final int full_player_nowplaying_list_fragment = 2131296425;
    public static final int full_player_right_layout = 2131296426;
    public static final int full_player_view = 2131296427;
    public static final int ghost_view = 2131296428;
    public static final int gone = 2131296429;
    public static final int group_divider = 2131296430;
    public static final int guideline_item_more_menu = 2131296432;
    public static final int guideline_item_outer_space = 2131296433;
    public static final int home = 2131296434;
    public static final int homeAsUp = 2131296435;
    public static final int horizontal_tab_scroll = 2131296436;
    public static final int hour = 2131296437;
    public static final int hover_music_popup_text = 2131296438;
    public static final int huge = 2131296439;
    public static final int icon = 2131296440;
    public static final int icon_frame = 2131296441;
    public static final int icon_group = 2131296442;
    public static final int ifRoom = 2131296443;
    public static final int image = 2131296444;
    public static final int indicator = 2131296445;
    public static final int info = 2131296446;
    public static final int inside = 2131296447;
    public static final int invisible = 2131296448;
    public static final int italic = 2131296449;
    public static final int item_menu_button = 2131296450;
    public static final int item_touch_helper_previous_elevation = 2131296451;
    public static final int item_touch_prevent_view = 2131296452;
    public static final int labeled = 2131296453;
    public static final int large = 2131296454;
    public static final int largeLabel = 2131296455;
    public static final int left = 2131296456;
    public static final int legacy_menu_set_as = 2131296457;
    public static final int line1 = 2131296458;
    public static final int line3 = 2131296459;
    /**
     * The ordering is by character code, so camel-case names such as listContainer and listMode
     * sort ahead of list_animation, because capital letters come before the underscore. The same
     * rule puts textSpacerNoButtons ahead of text_height and sesl_datePicker ahead of
     * sesl_date_picker_between_header_and_weekend. A new entry inserted by hand should follow the
     * same rule if the rising order is to hold.
     */
    public static final int listContainer = 2131296460;
    public static final int listMode = 2131296461;
    public static final int list_animation = 2131296462;
    public static final int list_button = 2131296463;
    public static final int list_category_layout = 2131296464;
    public static final int list_category_text = 2131296465;
    public static final int list_icon = 2131296466;
    public static final int list_item = 2131296467;
    public static final int list_item_more_menu = 2131296468;
    public static final int list_item_stub_animation = 2131296469;
    public static final int list_item_stub_private_icon = 2131296470;
    public static final int list_item_stub_reorder = 2131296471;
    public static final int list_private_icon = 2131296472;
    public static final int list_track_single_cover_gradation = 2131296473;
    public static final int loading_progress_bar = 2131296474;
    public static final int loading_stub = 2131296475;
    public static final int loading_text = 2131296476;
    public static final int main_tab_touch_background = 2131296477;
    public static final int main_text = 2131296478;
    public static final int masked = 2131296479;
    public static final int media_actions = 2131296480;
    public static final int medium = 2131296481;
    public static final int menu_group_bottom_bar = 2131296482;
    public static final int menu_launch_search = 2131296483;
    public static final int menu_mobile_device_to_tv = 2131296484;
    public static final int menu_multiple_item_picker_done = 2131296485;
    public static final int menu_picker_search_done = 2131296486;
    public static final int menu_search_action_view_mode = 2131296487;
    public static final int menu_share = 2131296488;
    public static final int menu_single_item_picker_done = 2131296489;
    public static final int message = 2131296490;
    public static final int middle = 2131296491;
    public static final int midpoint = 2131296492;
    public static final int mini = 2131296493;
    public static final int minute = 2131296494;
    public static final int mtrl_child_content_container = 2131296495;
    public static final int mtrl_internal_children_alpha_tag = 2131296496;
    public static final int multiply = 2131296497;
    public static final int music_list = 2131296498;
    public static final int navigation_header_container = 2131296499;
    public static final int never = 2131296500;
    public static final int next_btn = 2131296501;
    public static final int next_icon = 2131296502;
    public static final int no_item_text = 2131296505;
    public static final int none = 2131296506;
    public static final int normal = 2131296507;
    public static final int notification_background = 2131296508;
    public static final int notification_main_column = 2131296509;
    public static final int notification_main_column_container = 2131296510;
    public static final int now_playing_header_divider = 2131296511;
    /**
     * numberpicker_input (2131296513) follows now_playing_header_divider (2131296511), so
     * 2131296512 is held by no field here.
     */
    public static final int numberpicker_input = 2131296513;
    public static final int off = 2131296514;
    public static final int on = 2131296515;
    public static final int outline = 2131296516;
    public static final int packed = 2131296517;
    public static final int parallax = 2131296518;
    public static final int parent = 2131296519;
    public static final int parentPanel = 2131296520;
    public static final int parent_matrix = 2131296521;
    public static final int percent = 2131296522;
    public static final int permission_description = 2131296523;
    public static final int permission_icon = 2131296524;
    public static final int permission_name = 2131296525;
    public static final int phoneMode = 2131296526;
    public static final int picker_header_check_box_layout = 2131296527;
    public static final int pin = 2131296528;
    public static final int play_all_text_show_button = 2131296529;
    public static final int play_all_text_show_button_stub = 2131296530;
    public static final int play_pause_btn = 2131296531;
    public static final int play_pause_icon = 2131296532;
    public static final int pressed = 2131296533;
    public static final int prev_btn = 2131296534;
    public static final int prev_icon = 2131296535;
    public static final int progress = 2131296536;
    public static final int progressContainer = 2131296537;
    public static final int progress_circular = 2131296538;
    public static final int progress_horizontal = 2131296539;
    public static final int progress_number = 2131296540;
    public static final int progress_percent = 2131296541;
    public static final int radio = 2131296542;
    public static final int rear_layout = 2131296543;
    public static final int rect = 2131296544;
    public static final int recycler_view = 2131296545;
    public static final int reorder = 2131296546;
    public static final int right = 2131296547;
    public static final int right_icon = 2131296548;
    public static final int right_side = 2131296549;
    public static final int roundRect = 2131296550;
    public static final int rounded = 2131296551;
    /**
     * save_image_matrix (2131296554) follows rounded (2131296551), leaving two values in between
     * to no field here.
     */
    public static final int save_image_matrix = 2131296554;
    public static final int save_non_transition_alpha = 2131296555;
    public static final int save_scale_type = 2131296556;
    public static final int scale = 2131296557;
    public static final int screen = 2131296558;
    /**
     * scrollIndicatorDown (2131296560) follows screen (2131296558), so 2131296559 is held by no
     * field here.
     */
    public static final int scrollIndicatorDown = 2131296560;
    public static final int scrollIndicatorUp = 2131296561;
    public static final int scrollView = 2131296562;
    public static final int scrollable = 2131296563;
    public static final int search = 2131296564;
    public static final int search_back_btn = 2131296565;
    public static final int search_badge = 2131296566;
    public static final int search_bar = 2131296567;
    public static final int search_button = 2131296568;
    public static final int search_close_btn = 2131296569;
    public static final int search_edit_frame = 2131296570;
    public static final int search_go_btn = 2131296571;
    public static final int search_mag_icon = 2131296572;
    public static final int search_main = 2131296573;
    public static final int search_more_btn = 2131296574;
    public static final int search_plate = 2131296575;
    public static final int search_src_text = 2131296576;
    public static final int search_voice_btn = 2131296577;
    public static final int secondaryProgress = 2131296578;
    /**
     * seek_bar (2131296579) and seek_bar_layout (2131296580) are adjacent in value. The similarly
     * spelled seekbar and seekbar_value at the top take the next two values, 2131296581 and
     * 2131296582.
     */
    public static final int seek_bar = 2131296579;
    public static final int seek_bar_layout = 2131296580;
    public static final int select_all_checkbox_below_text = 2131296583;
    public static final int select_all_text = 2131296584;
    public static final int select_dialog_listview = 2131296585;
    public static final int selected = 2131296586;
    public static final int selector = 2131296587;
    public static final int sem_divider1 = 2131296588;
    public static final int sem_divider2 = 2131296589;
    public static final int sep = 2131296590;
    public static final int sesl_badge_dot = 2131296591;
    public static final int sesl_badge_n = 2131296592;
    /**
     * sesl_datePicker precedes sesl_date_picker_between_header_and_weekend because the capital P
     * sorts before the underscore. Their values, 2131296593 and 2131296594, follow that order.
     */
    public static final int sesl_datePicker = 2131296593;
    public static final int sesl_date_picker_between_header_and_weekend = 2131296594;
    public static final int sesl_date_picker_between_weekend_and_calender = 2131296595;
    public static final int sesl_date_picker_calendar = 2131296596;
    public static final int sesl_date_picker_calendar_header = 2131296597;
    public static final int sesl_date_picker_calendar_header_layout = 2131296598;
    public static final int sesl_date_picker_calendar_header_next_button = 2131296599;
    public static final int sesl_date_picker_calendar_header_prev_button = 2131296600;
    public static final int sesl_date_picker_calendar_header_text = 2131296601;
    public static final int sesl_date_picker_calendar_view = 2131296602;
    public static final int sesl_date_picker_day_of_the_week = 2131296603;
    public static final int sesl_date_picker_layout = 2131296604;
    public static final int sesl_date_picker_pickers = 2131296605;
    public static final int sesl_date_picker_primary_empty = 2131296606;
    public static final int sesl_date_picker_secondary_empty = 2131296607;
    public static final int sesl_date_picker_spinner_day = 2131296608;
    public static final int sesl_date_picker_spinner_month = 2131296609;
    public static final int sesl_date_picker_spinner_view = 2131296610;
    public static final int sesl_date_picker_spinner_year = 2131296611;
    public static final int sesl_date_picker_view_animator = 2131296612;
    public static final int sesl_spinning_date_picker_margin_view_center = 2131296613;
    public static final int sesl_spinning_date_picker_spinner_view = 2131296614;
    public static final int sesl_spinning_date_picker_view = 2131296615;
    public static final int sesl_spinning_date_picker_view_animator = 2131296616;
    public static final int sesl_spinning_date_time_picker_layout = 2131296617;
    public static final int sesl_spinning_date_time_picker_margin_view_left = 2131296618;
    public static final int sesl_switch_track_on = 2131296619;
    public static final int sesl_switchbar_container = 2131296620;
    public static final int sesl_switchbar_progress = 2131296621;
    public static final int sesl_switchbar_switch = 2131296622;
    public static final int sesl_switchbar_text = 2131296623;
    public static final int sesl_timepicker_ampm_picker_margin_left = 2131296624;
    public static final int sesl_timepicker_ampm_picker_margin_right = 2131296625;
    public static final int sesl_timepicker_empty_1 = 2131296626;
    public static final int sesl_timepicker_empty_2 = 2131296627;
    public static final int sesl_timepicker_layout = 2131296628;
    public static final int shortcut = 2131296629;
    public static final int showCustom = 2131296630;
    public static final int showHome = 2131296631;
    public static final int showTitle = 2131296632;
    public static final int show_button_background = 2131296633;
    public static final int show_button_background_stub = 2131296634;
    public static final int shuffle_container = 2131296635;
    public static final int shuffle_show_button_stub = 2131296636;
    public static final int slide = 2131296637;
    public static final int sliding_tab_layout = 2131296638;
    public static final int small = 2131296639;
    public static final int smallLabel = 2131296640;
    public static final int snackbar_action = 2131296641;
    public static final int snackbar_text = 2131296642;
    /**
     * sound_player_root (2131296645) follows snackbar_text (2131296642), leaving two values in
     * between to no field here.
     */
    public static final int sound_player_root = 2131296645;
    public static final int sound_player_shortcut = 2131296646;
    public static final int sound_player_shortcut_btn = 2131296647;
    public static final int sound_quality_tag_stub = 2131296648;
    /**
     * spacer (2131296652) follows sound_quality_tag_stub (2131296648), a gap of three values.
     */
    public static final int spacer = 2131296652;
    public static final int spinner = 2131296653;
    public static final int split_action_bar = 2131296654;
    public static final int spread = 2131296655;
    public static final int spread_inside = 2131296656;
    public static final int src_atop = 2131296657;
    public static final int src_in = 2131296658;
    public static final int src_over = 2131296659;
    /**
     * start (2131296661) follows src_over (2131296659), so 2131296660 is held by no field in this
     * class.
     */
    public static final int start = 2131296661;
    public static final int status_bar_latest_event_content = 2131296662;
    public static final int stretch = 2131296663;
    public static final int sub_menu_title = 2131296664;
    public static final int sub_text = 2131296665;
    public static final int sub_title_divider = 2131296666;
    public static final int submenuarrow = 2131296667;
    public static final int submit_area = 2131296668;
    public static final int switchWidget = 2131296669;
    public static final int tabMode = 2131296670;
    public static final int tab_text = 2131296671;
    public static final int tab_vertical_divider = 2131296672;
    public static final int tabs = 2131296673;
    public static final int tag_accessibility_actions = 2131296674;
    public static final int tag_accessibility_clickable_spans = 2131296675;
    public static final int tag_accessibility_heading = 2131296676;
    public static final int tag_accessibility_pane_title = 2131296677;
    public static final int tag_icon = 2131296678;
    public static final int tag_screen_reader_focusable = 2131296679;
    public static final int tag_transition_group = 2131296680;
    public static final int tag_unhandled_key_event_manager = 2131296681;
    public static final int tag_unhandled_key_listeners = 2131296682;
    public static final int text = 2131296683;
    public static final int text1 = 2131296684;
    public static final int text2 = 2131296685;
    public static final int text3 = 2131296686;
    /**
     * textSpacerNoButtons and textSpacerNoTitle come before text_height for the same
     * character-code reason as listContainer. The value 2131296689 between textSpacerNoTitle and
     * text_height belongs to no field.
     */
    public static final int textSpacerNoButtons = 2131296687;
    public static final int textSpacerNoTitle = 2131296688;
    public static final int text_height = 2131296690;
    public static final int text_input_password_toggle = 2131296691;
    public static final int text_layout = 2131296692;
    public static final int textinput_counter = 2131296693;
    public static final int textinput_error = 2131296694;
    public static final int textinput_helper_text = 2131296695;
    public static final int thumbnail = 2131296696;
    public static final int thumbnail_button = 2131296697;
    public static final int thumbnail_button_stub = 2131296698;
    public static final int thumbnail_layout = 2131296699;
    public static final int thumbnail_stroke = 2131296700;
    public static final int thumbnail_wrapper = 2131296701;
    public static final int time = 2131296702;
    public static final int timePicker = 2131296703;
    public static final int tiny = 2131296704;
    public static final int title = 2131296705;
    public static final int titleDividerNoCustom = 2131296706;
    public static final int title_template = 2131296707;
    public static final int toast_layout_root = 2131296708;
    public static final int toolbar = 2131296709;
    public static final int top = 2131296710;
    public static final int topPanel = 2131296711;
    public static final int total_time = 2131296712;
    public static final int touch_outside = 2131296713;
    public static final int track_number = 2131296714;
    public static final int track_tag_icon_stub = 2131296715;
    public static final int track_tag_text = 2131296716;
    public static final int track_tag_text_stub = 2131296717;
    public static final int transition_current_scene = 2131296718;
    public static final int transition_layout_save = 2131296719;
    public static final int transition_position = 2131296720;
    public static final int transition_scene_layoutid_cache = 2131296721;
    public static final int transition_transform = 2131296722;
    public static final int uhq_tag = 2131296723;
    public static final int unchecked = 2131296724;
    public static final int uniform = 2131296725;
    public static final int unlabeled = 2131296726;
    public static final int unpressed = 2131296727;
    /**
     * useLogo (2131296729) comes right after the value 2131296728, which belongs to up at the head
     * of the class. So this stretch has no hole even though up is declared far away.
     */
    public static final int useLogo = 2131296729;
    public static final int view_offset_helper = 2131296730;
    public static final int view_pager = 2131296731;
    public static final int visible = 2131296732;
    public static final int volume_button = 2131296733;
    public static final int volume_icon = 2131296734;
    public static final int withText = 2131296735;
    public static final int wrap = 2131296736;
    /**
     * The largest value in the table, 2131296737, is still far below the int maximum of
     * 2147483647, so every field fits the int type with room to spare.
     */
    public static final int wrap_content = 2131296737;
}
