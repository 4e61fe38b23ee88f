/*
 * Declares named int constants, each bound to one fixed identifier in the form Android generates
 * for string resources. The class has no methods and no mutable state; it only maps names to
 * numbers. Names run in ascending ASCII order, and the values rise with them from top to bottom,
 * with occasional gaps. Every field is a static final int with a literal initializer, so each one
 * is a compile-time constant that javac copies into any class that reads it.
 */
package com.samsung.android.app.musiclibrary;

/**
 * Declared final, so it cannot be subclassed. With no explicit constructor it gets the default
 * public one, but an instance would carry nothing, because every member is static.
 */
public final class R$string
{
  /**
   * Constant initializers make these fields compile-time constants. A caller compiled against this
   * class holds the literal number, not a reference to the field. Changing a value here therefore
   * reaches only the callers that are recompiled. The same property lets the fields serve as
   * switch case labels. The largest value in the class is 2131820776, well under Integer.MAX_VALUE
   * (2147483647), so none of them overflow int.
   */
  public static final int abc_action_bar_home_description = 2131820544;
  public static final int abc_action_bar_up_description = 2131820545;
  public static final int abc_action_menu_overflow_description = 2131820546;
  public static final int abc_action_mode_done = 2131820547;
  public static final int abc_activity_chooser_view_see_all = 2131820548;
  public static final int abc_activitychooserview_choose_application = 2131820549;
  public static final int abc_capital_off = 2131820550;
  public static final int abc_capital_on = 2131820551;
  public static final int abc_menu_alt_shortcut_label = 2131820552;
  public static final int abc_menu_ctrl_shortcut_label = 2131820553;
  public static final int abc_menu_delete_shortcut_label = 2131820554;
  public static final int abc_menu_enter_shortcut_label = 2131820555;
  public static final int abc_menu_function_shortcut_label = 2131820556;
  public static final int abc_menu_meta_shortcut_label = 2131820557;
  public static final int abc_menu_shift_shortcut_label = 2131820558;
  public static final int abc_menu_space_shortcut_label = 2131820559;
  public static final int abc_menu_sym_shortcut_label = 2131820560;
  public static final int abc_prepend_shortcut_label = 2131820561;
  public static final int abc_search_hint = 2131820562;
  public static final int abc_searchview_description_clear = 2131820563;
  public static final int abc_searchview_description_query = 2131820564;
  /**
   * Within the first run the values are consecutive, one step per name, from 2131820544 up to
   * abc_toolbar_collapse_description at 2131820570.
   */
  public static final int abc_searchview_description_search = 2131820565;
  public static final int abc_searchview_description_submit = 2131820566;
  public static final int abc_searchview_description_voice = 2131820567;
  public static final int abc_shareactionprovider_share_with = 2131820568;
  public static final int abc_shareactionprovider_share_with_application = 2131820569;
  public static final int abc_toolbar_collapse_description = 2131820570;
  /**
   * The numbering is not contiguous. abc_toolbar_collapse_description above is 2131820570, but
   * albums is 2131820572, so adding an offset to one constant does not reliably give the value of
   * the next name. Refer to each id by its own name.
   */
  public static final int albums = 2131820572;
  public static final int all = 2131820573;
  /**
   * This shows the ordering rule: app_name (2131820574) comes before
   * appbar_scrolling_view_behavior (2131820575). The reason is that '_' (0x5F) sorts before the
   * lowercase letters in ASCII, so "app_" precedes "appb".
   */
  public static final int app_name = 2131820574;
  public static final int appbar_scrolling_view_behavior = 2131820575;
  public static final int artists = 2131820576;
  public static final int battery_low_popup_msg = 2131820577;
  public static final int battery_low_popup_title = 2131820578;
  public static final int bigpond_top_10 = 2131820579;
  public static final int bottom_sheet_behavior = 2131820580;
  public static final int brand_name = 2131820581;
  /**
   * The _for_jpn entry takes the value right after its base name, 2131820581 followed by
   * 2131820582. The same pairing appears for hun_title (2131820629, 2131820630) and
   * sound_player_shortcut_text (2131820724, 2131820725). Each pair holds two distinct values, so
   * the two names are never interchangeable.
   */
  public static final int brand_name_for_jpn = 2131820582;
  public static final int buffering = 2131820583;
  public static final int can_not_play_track = 2131820585;
  /**
   * can_not_play_track (2131820585) sorts before cancel (2131820586) for the same reason: '_'
   * precedes 'c'. The value just before it skips 2131820584.
   */
  public static final int cancel = 2131820586;
  public static final int character_counter_content_description = 2131820587;
  public static final int character_counter_overflowed_content_description = 2131820588;
  public static final int character_counter_pattern = 2131820589;
  public static final int chip_text = 2131820590;
  public static final int composers = 2131820591;
  public static final int copy = 2131820593;
  public static final int deleted = 2131820594;
  public static final int detail_settings = 2131820595;
  public static final int do_not_show_again = 2131820596;
  public static final int done = 2131820597;
  public static final int download = 2131820599;
  public static final int dragndroplist_drag_release = 2131820600;
  public static final int dragndroplist_drag_start = 2131820601;
  public static final int dragndroplist_item_cannot_be_dragged = 2131820602;
  public static final int drm_acquiring_license = 2131820603;
  public static final int drm_failed_acquire_license = 2131820604;
  public static final int drm_no_data_connectivity = 2131820606;
  public static final int drm_no_longer_available = 2131820607;
  public static final int drm_play_now_q = 2131820608;
  public static final int drm_server_problem_msg = 2131820609;
  public static final int drm_sorry_license_expired = 2131820610;
  public static final int drm_unable_access_server_msg = 2131820611;
  public static final int drm_want_delete_q = 2131820612;
  public static final int drm_want_unlock_q = 2131820613;
  /**
   * dsd (2131820614) and tts_dsd further down (2131820740) are separate constants with different
   * values, and so are uhq and tts_uhq. A lookup by one name never yields the other.
   */
  public static final int dsd = 2131820614;
  public static final int duration_format_long = 2131820615;
  public static final int duration_format_short = 2131820616;
  public static final int error_not_support_type = 2131820617;
  public static final int error_unknown = 2131820618;
  public static final int expand_button_title = 2131820619;
  public static final int fab_transformation_scrim_behavior = 2131820620;
  public static final int fab_transformation_sheet_behavior = 2131820621;
  public static final int folders = 2131820622;
  public static final int genres = 2131820623;
  public static final int hide_bottom_view_on_scroll_behavior = 2131820624;
  public static final int highlights_help = 2131820625;
  public static final int highlights_only = 2131820626;
  public static final int highlights_track_not_supported = 2131820627;
  public static final int hun_sub_title = 2131820628;
  public static final int hun_title = 2131820629;
  public static final int hun_title_for_jpn = 2131820630;
  public static final int icon_content_description = 2131820631;
  public static final int internal_storage_kt = 2131820632;
  public static final int loading = 2131820633;
  public static final int low_battery = 2131820634;
  public static final int magnification = 2131820635;
  public static final int max_char_reached_msg = 2131820636;
  public static final int more_options = 2131820637;
  public static final int mtrl_chip_close_icon_content_description = 2131820638;
  /**
   * Here the largest gap in the class occurs. mtrl_chip_close_icon_content_description is
   * 2131820638 and n_bit jumps to 2131820646, eight values later, yet the order by name still
   * holds across the jump.
   */
  public static final int n_bit = 2131820646;
  public static final int n_khz = 2131820647;
  public static final int nearby_devices = 2131820648;
  public static final int network_error_occurred_msg = 2131820649;
  public static final int no_albums = 2131820650;
  public static final int no_artists = 2131820651;
  public static final int no_folders = 2131820652;
  public static final int no_item_guide = 2131820653;
  /**
   * Another single-value gap: no_item_guide is 2131820653 and no_results is 2131820655.
   */
  public static final int no_results = 2131820655;
  public static final int no_tracks = 2131820656;
  public static final int not_set = 2131820657;
  public static final int ok = 2131820658;
  public static final int password_toggle_content_description = 2131820659;
  public static final int path_password_eye = 2131820660;
  public static final int path_password_eye_mask_strike_through = 2131820661;
  public static final int path_password_eye_mask_visible = 2131820662;
  public static final int path_password_strike_through = 2131820663;
  public static final int personal_item_set_as_error = 2131820664;
  public static final int playback_failed_msg = 2131820665;
  public static final int playlists = 2131820666;
  public static final int preference_copied = 2131820667;
  public static final int processing = 2131820668;
  public static final int reorder = 2131820669;
  public static final int request_permission_dialog_content = 2131820670;
  public static final int sd_card = 2131820672;
  public static final int sdcard_removed_msg = 2131820673;
  public static final int search = 2131820674;
  public static final int search_menu_title = 2131820675;
  public static final int select_tracks = 2131820676;
  /**
   * Many sesl_ entries repeat abc_ suffixes. action_bar_home_description, for example, is
   * 2131820544 under abc_ and 2131820677 here. Matching suffixes still name different constants
   * with different values.
   */
  public static final int sesl_action_bar_home_description = 2131820677;
  /**
   * The _format variants are their own entries: sesl_action_bar_home_description_format is
   * 2131820678, one more than the plain description, which sorts first because it is a prefix of
   * the longer name.
   */
  public static final int sesl_action_bar_home_description_format = 2131820678;
  public static final int sesl_action_bar_home_subtitle_description_format = 2131820679;
  public static final int sesl_action_bar_up_description = 2131820680;
  public static final int sesl_action_menu_overflow_badge_description = 2131820681;
  public static final int sesl_action_menu_overflow_badge_text_n = 2131820682;
  public static final int sesl_action_menu_overflow_description = 2131820683;
  public static final int sesl_action_mode_done = 2131820684;
  public static final int sesl_activity_chooser_view_see_all = 2131820685;
  public static final int sesl_activitychooserview_choose_application = 2131820686;
  public static final int sesl_appbar_scrolling_view_behavior = 2131820687;
  public static final int sesl_capital_off = 2131820688;
  public static final int sesl_capital_on = 2131820689;
  public static final int sesl_date_picker_day = 2131820690;
  public static final int sesl_date_picker_decrement_month = 2131820691;
  public static final int sesl_date_picker_increment_month = 2131820692;
  public static final int sesl_date_picker_month = 2131820693;
  public static final int sesl_date_picker_switch_to_calendar_description = 2131820694;
  public static final int sesl_date_picker_switch_to_wheel_description = 2131820695;
  public static final int sesl_date_picker_year = 2131820696;
  public static final int sesl_font_family_condensed = 2131820697;
  public static final int sesl_font_family_regular = 2131820698;
  public static final int sesl_more_item_label = 2131820699;
  public static final int sesl_number_picker_invalid_value_entered = 2131820700;
  public static final int sesl_picker_done = 2131820701;
  /**
   * sesl_preference_off and sesl_preference_on get adjacent values, 2131820702 and 2131820703.
   * "off" sorts before "on" because 'f' precedes 'n'. The v7_ pair near the end uses the same
   * suffixes with 2131820773 and 2131820774.
   */
  public static final int sesl_preference_off = 2131820702;
  public static final int sesl_preference_on = 2131820703;
  public static final int sesl_preferencecategory_added_title = 2131820704;
  public static final int sesl_search_hint = 2131820705;
  public static final int sesl_search_menu_title = 2131820706;
  public static final int sesl_searchview_description_clear = 2131820707;
  public static final int sesl_searchview_description_query = 2131820708;
  public static final int sesl_searchview_description_search = 2131820709;
  public static final int sesl_searchview_description_submit = 2131820710;
  public static final int sesl_searchview_description_voice = 2131820711;
  public static final int sesl_shareactionprovider_share_with = 2131820712;
  public static final int sesl_shareactionprovider_share_with_application = 2131820713;
  /**
   * sesl_switch (2131820714) precedes sesl_switch_off and sesl_switch_on because a name that is a
   * prefix of another sorts first.
   */
  public static final int sesl_switch = 2131820714;
  public static final int sesl_switch_off = 2131820715;
  public static final int sesl_switch_on = 2131820716;
  public static final int sesl_time_picker_hour = 2131820717;
  public static final int sesl_time_picker_minute = 2131820718;
  public static final int sesl_time_picker_set_title = 2131820719;
  public static final int sesl_toolbar_collapse_description = 2131820720;
  /**
   * The ordering resumes after a skipped value: sesl_toolbar_collapse_description is 2131820720
   * and sound_picker is 2131820722.
   */
  public static final int sound_picker = 2131820722;
  public static final int sound_player = 2131820723;
  public static final int sound_player_shortcut_text = 2131820724;
  public static final int sound_player_shortcut_text_for_jpn = 2131820725;
  public static final int status_bar_notification_info_overflow = 2131820726;
  public static final int summary_collapsed_preference_list = 2131820727;
  public static final int toast_permission_description = 2131820728;
  public static final int tracks = 2131820729;
  /**
   * The tts_ block follows the same ordering rule. tts_1_hour (2131820730) sorts before tts_button
   * because the digit '1' sorts before the letters. Gaps also appear inside the block, for example
   * tts_double_tap_to_select_all at 2131820738 followed by tts_dsd at 2131820740.
   */
  public static final int tts_1_hour = 2131820730;
  public static final int tts_1_minute = 2131820731;
  public static final int tts_1_second = 2131820732;
  public static final int tts_button = 2131820733;
  public static final int tts_close = 2131820734;
  public static final int tts_dimmed = 2131820735;
  public static final int tts_double_tap_and_hold_then_drag_to_reorder = 2131820736;
  public static final int tts_double_tap_to_deselect_all = 2131820737;
  public static final int tts_double_tap_to_select_all = 2131820738;
  public static final int tts_dsd = 2131820740;
  public static final int tts_header = 2131820741;
  public static final int tts_hours = 2131820742;
  public static final int tts_minutes = 2131820743;
  public static final int tts_n_selected = 2131820744;
  public static final int tts_named_button = 2131820745;
  public static final int tts_named_header = 2131820746;
  /**
   * tts_named_header is 2131820746 and tts_nothing_selected is 2131820748, so one value is
   * skipped. Two more single skips follow, at tts_private (2131820754) and after tts_uhq
   * (2131820762).
   */
  public static final int tts_nothing_selected = 2131820748;
  public static final int tts_pause = 2131820749;
  public static final int tts_paused = 2131820750;
  public static final int tts_play = 2131820751;
  public static final int tts_playing = 2131820752;
  public static final int tts_private = 2131820754;
  public static final int tts_seconds = 2131820755;
  public static final int tts_seekbar = 2131820756;
  public static final int tts_seekbar_n_of_n = 2131820757;
  public static final int tts_slider = 2131820758;
  public static final int tts_tab = 2131820759;
  public static final int tts_tab_n_of_n = 2131820760;
  public static final int tts_title_nowplaying = 2131820761;
  public static final int tts_uhq = 2131820762;
  /**
   * tw_index_scroll_favorites (2131820764) sorts after tts_ names because 'w' follows 't' at the
   * second character.
   */
  public static final int tw_index_scroll_favorites = 2131820764;
  public static final int uhq = 2131820765;
  /**
   * unable_to_find_item at 2131820768 follows uhq at 2131820765, so two values are skipped here.
   */
  public static final int unable_to_find_item = 2131820768;
  public static final int unable_to_play_during_call = 2131820769;
  public static final int unknown = 2131820770;
  public static final int unknown_album = 2131820771;
  public static final int unknown_artist = 2131820772;
  /**
   * v7_preference_off sorts after the u names, since 'v' follows 'u'. With the next line it forms
   * the second off/on pair, held apart from the sesl_ pair by value.
   */
  public static final int v7_preference_off = 2131820773;
  public static final int v7_preference_on = 2131820774;
  /**
   * years is last both by name and by value, at 2131820776. The values strictly increase from top
   * to bottom, so no two constants share a value and each value maps back to exactly one name
   * here.
   */
  public static final int years = 2131820776;
}
