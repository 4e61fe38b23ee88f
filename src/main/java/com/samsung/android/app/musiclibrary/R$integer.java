/*
 * Holds one int constant for each integer resource, 34 in all, with values rising by one per line
 * from 2131361792 to 2131361825. Each field is a static final int set from a literal, so it is a
 * compile-time constant: Java copies the number into any code that reads it, and it can be used as
 * a switch case label. A class compiled against an old value keeps that old value until it is
 * compiled again.
 */
package com.samsung.android.app.musiclibrary;

public final class R$integer
{
  /**
   * In Android's R-class form, each field holds the resource's identifier, which is read through
   * Resources, and not the resource's own integer. So the 2131361792 here is not a duration.
   */
  public static final int app_bar_elevation_anim_duration = 2131361792;
  public static final int bottom_sheet_slide_duration = 2131361793;
  public static final int cancel_button_image_alpha = 2131361794;
  public static final int design_snackbar_text_max_lines = 2131361795;
  public static final int design_tab_indicator_anim_duration_ms = 2131361796;
  public static final int hide_password_duration = 2131361797;
  public static final int hover_common_view_max_lines = 2131361798;
  public static final int minimize_Size_Of_Soft_Input = 2131361799;
  public static final int mtrl_btn_anim_delay_ms = 2131361800;
  public static final int mtrl_btn_anim_duration_ms = 2131361801;
  public static final int mtrl_chip_anim_duration = 2131361802;
  public static final int mtrl_tab_indicator_anim_duration_ms = 2131361803;
  /**
   * This is the only field in the file with the music_library prefix; it keeps its place in the
   * block, so it reads 2131361804.
   */
  public static final int music_library_circle_artwork_effect_angle = 2131361804;
  public static final int playlist_card_view_item_main_title_max_lines = 2131361805;
  public static final int sesl_config_activityDefaultDur = 2131361806;
  public static final int sesl_config_activityShortDur = 2131361807;
  public static final int sesl_config_tooltipAnimTime = 2131361808;
  public static final int sesl_date_picker_abnormal_start_end_date_background_alpha = 2131361809;
  public static final int sesl_date_picker_spinner_long_month_text_size = 2131361810;
  public static final int sesl_date_picker_spinner_number_text_size = 2131361811;
  public static final int sesl_date_picker_spinner_number_text_size_small = 2131361812;
  public static final int sesl_date_time_picker_time_spinner_text_size = 2131361813;
  public static final int sesl_day_number_disabled_alpha_dark = 2131361814;
  public static final int sesl_day_number_disabled_alpha_light = 2131361815;
  public static final int sesl_day_number_theme_disabled_alpha = 2131361816;
  public static final int sesl_dialog_disabled_anim_duration = 2131361817;
  public static final int sesl_dialog_enter_anim_duration = 2131361818;
  public static final int sesl_dialog_exit_anim_duration = 2131361819;
  public static final int sesl_loading_progress_anim_duration = 2131361820;
  public static final int sesl_loading_progress_rot_duration = 2131361821;
  public static final int sesl_menu_popup_max_item_count = 2131361822;
  public static final int sesl_menu_popup_max_item_count_mobile_keyboard = 2131361823;
  public static final int show_password_duration = 2131361824;
  /**
   * This is the last and highest value in the block. 2131361825 minus 2131361792 is 33, which
   * matches the 34 fields declared.
   */
  public static final int status_bar_notification_info_maxnum = 2131361825;
}
