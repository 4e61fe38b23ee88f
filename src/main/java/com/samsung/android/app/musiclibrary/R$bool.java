/*
 * Integer identifiers for boolean resources, read at runtime through Android's
 * Resources.getBoolean so behaviour follows values defined in resource files rather than in code.
 */
package com.samsung.android.app.musiclibrary;

public final class R$bool {
    /**
     * The values here run consecutively, and each must stay distinct from every other resource
     * identifier, because lookups match on the exact number.
     */
    public static final int config_materialPreferenceIconSpaceReserved = 2131034112;
    public static final int mtrl_btn_textappearance_all_caps = 2131034113;
    public static final int music_core_support_skip_silence = 2131034114;
    public static final int sesl_action_bar_text_item_mode = 2131034115;
    public static final int sesl_config_closeDialogWhenTouchOutside = 2131034116;
    public static final int sesl_config_desktop_mode = 2131034117;
    public static final int sesl_config_showMenuShortcutsWhenKeyboardPresent = 2131034118;
    public static final int sesl_material_desktop_mode = 2131034119;
    public static final int sesl_seekbar_sliding_animation = 2131034120;
    public static final int small_screen_ui_enabled = 2131034121;
    public static final int tablet_ui_enabled = 2131034122;
    public static final int windowLightNavigationBar = 2131034123;
    public static final int windowLightStatusBar = 2131034124;
}
