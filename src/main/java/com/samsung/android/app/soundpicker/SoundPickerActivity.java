/*
 * Uses the library sound picker unchanged but sends its search to this package's
 * SoundPickerSearchActivity.
 */
package com.samsung.android.app.soundpicker;

public class SoundPickerActivity extends com.samsung.android.app.musiclibrary.ui.picker
        .SoundPickerActivity {

    @Override
    protected Class getSearchActivityClass() {
        return SoundPickerSearchActivity.class;
    }
}
