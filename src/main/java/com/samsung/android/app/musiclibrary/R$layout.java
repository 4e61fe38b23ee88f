/*
 * Holds one int constant for each layout resource, 181 in all, with values rising by one per line
 * from 2131492864 to 2131493044. The first value is 131072 above the start of the integer block,
 * so no layout constant equals an integer constant. Like the other R classes, every field is a
 * compile-time constant, so code that reads one holds a copy of the number, not a link to this
 * field.
 */
package com.samsung.android.app.musiclibrary;

public final class R$layout
{
  public static final int abc_action_mode_close_item_material = 2131492864;
  public static final int abc_activity_chooser_view = 2131492865;
  public static final int abc_activity_chooser_view_list_item = 2131492866;
  public static final int abc_alert_dialog_button_bar_material = 2131492867;
  public static final int abc_expanded_menu_layout = 2131492868;
  public static final int abc_list_menu_item_checkbox = 2131492869;
  public static final int abc_list_menu_item_icon = 2131492870;
  public static final int abc_list_menu_item_radio = 2131492871;
  /**
   * Names ending in _kt here and in the menu class are plain names. The suffix plays no part in
   * how the value is set or found.
   */
  public static final int auto_recommendation_kt = 2131492872;
  public static final int custom_dialog = 2131492873;
  public static final int default_empty_view = 2131492874;
  public static final int default_grid_item_dex = 2131492875;
  public static final int default_list_item_global_search = 2131492876;
  public static final int default_list_item_section = 2131492877;
  public static final int design_bottom_sheet_dialog = 2131492878;
  public static final int design_layout_snackbar = 2131492879;
  public static final int design_layout_snackbar_include = 2131492880;
  public static final int design_layout_tab_icon = 2131492881;
  public static final int design_layout_tab_text = 2131492882;
  public static final int design_menu_item_action_area = 2131492883;
  public static final int design_navigation_item = 2131492884;
  public static final int design_navigation_item_header = 2131492885;
  public static final int design_navigation_item_separator = 2131492886;
  public static final int design_navigation_item_subheader = 2131492887;
  public static final int design_navigation_menu = 2131492888;
  public static final int design_navigation_menu_item = 2131492889;
  public static final int design_text_input_password_icon = 2131492890;
  public static final int dialog_permission_manage = 2131492891;
  public static final int expand_button = 2131492892;
  public static final int hover_music_popup_light_common = 2131492893;
  public static final int hover_seekbar_popup_common = 2131492894;
  public static final int image_frame = 2131492895;
  public static final int list_item_dialog_permission_manage = 2131492896;
  public static final int list_item_stub_sound_quality = 2131492897;
  public static final int list_item_stub_thumbnail_button = 2131492898;
  public static final int material_alert_dialog = 2131492899;
  public static final int material_alert_dialog_title = 2131492900;
  public static final int material_bottom_navigation_item = 2131492901;
  /**
   * The mtrl_ snackbar pair at 2131492902 and 2131492903 is a different pair of identifiers from
   * the design_ snackbar pair at 2131492879 and 2131492880. Changing a reference from one prefix
   * to the other selects a different layout resource.
   */
  public static final int mtrl_layout_snackbar = 2131492902;
  public static final int mtrl_layout_snackbar_include = 2131492903;
  /**
   * mu_empty_view comes between the mtrl_ and music_ui_ entries, and its value 2131492904 keeps
   * the one-step run going.
   */
  public static final int mu_empty_view = 2131492904;
  public static final int music_ui_bottom_bar_container = 2131492905;
  public static final int music_ui_bottom_bar_item = 2131492906;
  public static final int music_ui_default_list_item_single_choice = 2131492907;
  public static final int music_ui_grid_item_default = 2131492908;
  public static final int music_ui_item_add_to_thumbnail_kt = 2131492909;
  public static final int music_ui_list_container = 2131492910;
  public static final int music_ui_list_item_component_extra_info_layout = 2131492911;
  public static final int music_ui_list_item_component_more_menu = 2131492912;
  public static final int music_ui_list_item_component_play = 2131492913;
  public static final int music_ui_list_item_component_text_layout = 2131492914;
  public static final int music_ui_list_item_component_thumbnail_layout = 2131492915;
  public static final int music_ui_list_item_default = 2131492916;
  public static final int music_ui_list_item_default_2 = 2131492917;
  public static final int music_ui_list_item_picker_single = 2131492918;
  public static final int music_ui_list_item_stub_animation = 2131492919;
  public static final int music_ui_list_item_stub_checkbox = 2131492920;
  public static final int music_ui_list_item_stub_checkbox_grid = 2131492921;
  public static final int music_ui_list_item_stub_folder_icon = 2131492922;
  public static final int music_ui_list_item_stub_private = 2131492923;
  public static final int music_ui_list_item_stub_reorder = 2131492924;
  public static final int music_ui_list_item_stub_track_tag_icon = 2131492925;
  public static final int music_ui_list_item_stub_track_tag_text = 2131492926;
  public static final int music_ui_list_item_thumbnail = 2131492927;
  public static final int music_ui_list_spacing_top = 2131492928;
  public static final int music_ui_progress_container = 2131492929;
  public static final int music_ui_recycler_view_list = 2131492930;
  public static final int notification_action = 2131492931;
  public static final int notification_action_tombstone = 2131492932;
  public static final int notification_media_action = 2131492933;
  public static final int notification_media_cancel_action = 2131492934;
  public static final int notification_template_big_media = 2131492935;
  public static final int notification_template_big_media_custom = 2131492936;
  public static final int notification_template_big_media_narrow = 2131492937;
  public static final int notification_template_big_media_narrow_custom = 2131492938;
  public static final int notification_template_custom_big = 2131492939;
  public static final int notification_template_icon_group = 2131492940;
  public static final int notification_template_lines_media = 2131492941;
  public static final int notification_template_media = 2131492942;
  public static final int notification_template_media_custom = 2131492943;
  public static final int notification_template_part_chronometer = 2131492944;
  public static final int notification_template_part_time = 2131492945;
  public static final int picker_loading_progress = 2131492946;
  public static final int preference = 2131492947;
  public static final int preference_category = 2131492948;
  public static final int preference_category_material = 2131492949;
  public static final int preference_dialog_edittext = 2131492950;
  public static final int preference_dropdown = 2131492951;
  public static final int preference_dropdown_material = 2131492952;
  public static final int preference_information = 2131492953;
  public static final int preference_information_material = 2131492954;
  public static final int preference_list_fragment = 2131492955;
  public static final int preference_material = 2131492956;
  public static final int preference_recyclerview = 2131492957;
  public static final int preference_widget_checkbox = 2131492958;
  public static final int preference_widget_seekbar = 2131492959;
  public static final int preference_widget_seekbar_material = 2131492960;
  public static final int preference_widget_switch = 2131492961;
  public static final int preference_widget_switch_compat = 2131492962;
  /**
   * search_action_view, select_all_action_bar, select_all_checkbox and select_all_header_kt fill
   * 2131492963 to 2131492966, between the preference block and the sesl_ block.
   */
  public static final int search_action_view = 2131492963;
  public static final int select_all_action_bar = 2131492964;
  public static final int select_all_checkbox = 2131492965;
  public static final int select_all_header_kt = 2131492966;
  public static final int sesl_action_bar_title_item = 2131492967;
  public static final int sesl_action_menu_item_badge = 2131492968;
  public static final int sesl_action_menu_item_layout = 2131492969;
  public static final int sesl_action_menu_layout = 2131492970;
  public static final int sesl_action_mode_bar = 2131492971;
  public static final int sesl_action_mode_close_item = 2131492972;
  public static final int sesl_alert_dialog = 2131492973;
  public static final int sesl_alert_dialog_progress = 2131492974;
  public static final int sesl_bottom_navigation_item = 2131492975;
  public static final int sesl_bottom_navigation_item_text = 2131492976;
  public static final int sesl_cascading_menu_item_layout = 2131492977;
  /**
   * The date picker layouts take 2131492978 to 2131492981, and the spinning date picker ones start
   * further down at 2131493016. Having legacy and _phone in a name gives a separate constant, not
   * another form of the same one.
   */
  public static final int sesl_date_picker = 2131492978;
  public static final int sesl_date_picker_dialog = 2131492979;
  public static final int sesl_date_picker_legacy = 2131492980;
  public static final int sesl_date_picker_spinner = 2131492981;
  public static final int sesl_dialog_title = 2131492982;
  public static final int sesl_layout_sub_tab_text = 2131492983;
  public static final int sesl_layout_tab_text = 2131492984;
  public static final int sesl_list_menu_item_badge = 2131492985;
  public static final int sesl_list_menu_item_layout = 2131492986;
  public static final int sesl_material_action_mode_view_stub = 2131492987;
  public static final int sesl_number_picker_spinner = 2131492988;
  public static final int sesl_popup_menu_header_item_layout = 2131492989;
  public static final int sesl_popup_menu_item_layout = 2131492990;
  public static final int sesl_popup_sub_menu_item_layout = 2131492991;
  /**
   * The sesl_preference entries reach sesl_preference_widget_switch at 2131493003.
   * sesl_preference_switch and sesl_preference_switch_large are one apart and name different
   * layouts.
   */
  public static final int sesl_preference = 2131492992;
  public static final int sesl_preference_category = 2131492993;
  public static final int sesl_preference_category_empty = 2131492994;
  public static final int sesl_preference_dialog_edittext = 2131492995;
  public static final int sesl_preference_dialog_seekbar = 2131492996;
  public static final int sesl_preference_dropdown = 2131492997;
  public static final int sesl_preference_recyclerview = 2131492998;
  public static final int sesl_preference_switch = 2131492999;
  public static final int sesl_preference_switch_large = 2131493000;
  public static final int sesl_preference_widget_checkbox = 2131493001;
  public static final int sesl_preference_widget_seekbar = 2131493002;
  public static final int sesl_preference_widget_switch = 2131493003;
  public static final int sesl_progress_dialog = 2131493004;
  public static final int sesl_progress_dialog_circle = 2131493005;
  public static final int sesl_screen_content_include = 2131493006;
  public static final int sesl_screen_simple = 2131493007;
  public static final int sesl_screen_simple_overlay_action_mode = 2131493008;
  public static final int sesl_screen_toolbar = 2131493009;
  public static final int sesl_search_dropdown_item_icons_2line = 2131493010;
  public static final int sesl_search_view = 2131493011;
  public static final int sesl_select_dialog = 2131493012;
  public static final int sesl_select_dialog_item = 2131493013;
  public static final int sesl_select_dialog_multichoice = 2131493014;
  public static final int sesl_select_dialog_singlechoice = 2131493015;
  public static final int sesl_spinning_date_picker = 2131493016;
  public static final int sesl_spinning_date_picker_calendar = 2131493017;
  public static final int sesl_spinning_date_picker_legacy = 2131493018;
  public static final int sesl_spinning_date_picker_legacy_phone = 2131493019;
  public static final int sesl_spinning_date_picker_phone = 2131493020;
  public static final int sesl_spinning_date_picker_spinner = 2131493021;
  public static final int sesl_spinning_datepicker_time_picker_spinner = 2131493022;
  public static final int sesl_spinning_datepicker_time_picker_spinner_phone = 2131493023;
  public static final int sesl_switch_preference_screen = 2131493024;
  public static final int sesl_switch_preference_screen_default = 2131493025;
  public static final int sesl_switch_preference_screen_large = 2131493026;
  public static final int sesl_switch_preference_screen_widget_divider = 2131493027;
  public static final int sesl_switchbar = 2131493028;
  public static final int sesl_time_picker_spinner = 2131493029;
  public static final int sesl_time_picker_spinner_dialog = 2131493030;
  public static final int sesl_tooltip = 2131493031;
  public static final int sesl_transient_notification = 2131493032;
  public static final int sesl_transient_notification_actionbar = 2131493033;
  public static final int show_button_background = 2131493034;
  /**
   * The sound_ constants fill 2131493035 to 2131493040. sound_picker_activity_kt and
   * sound_picker_multiple_activity_kt are separate identifiers.
   */
  public static final int sound_picker_activity_kt = 2131493035;
  public static final int sound_picker_fragment_container = 2131493036;
  public static final int sound_picker_multiple_activity_kt = 2131493037;
  public static final int sound_picker_search_multiple_activity_kt = 2131493038;
  public static final int sound_picker_search_single_activity_kt = 2131493039;
  public static final int sound_player_common = 2131493040;
  public static final int support_simple_spinner_dropdown_item = 2131493041;
  public static final int tab_indicator = 2131493042;
  public static final int test_action_chip = 2131493043;
  /**
   * This is the last and highest layout value. 2131493044 minus 2131492864 is 180, which matches
   * the 181 fields declared.
   */
  public static final int test_reflow_chipgroup = 2131493044;
}
