/*
 * Shows the sound player's current title in a TextView and ties its marquee scrolling to the
 * activity lifecycle. onMetaChanged pulls the title from the SoundPlayer; activity start selects
 * the view so it scrolls, and activity stop deselects it. Click handling and accessibility
 * importance are passed straight to the view.
 */
package com.samsung.android.app.musiclibrary.ui.player.soundplayer;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.samsung.android.app.musiclibrary.R;
import com.samsung.android.app.musiclibrary.ui.player.IPlayingItemText;
import com.samsung.android.app.musiclibrary.ui.util.MarqueeAccessibilityDelegate;

final class SoundPlayerPlayingItemText extends SoundPlayerComponentAdapter implements IPlayingItemText {

    private final TextView titleView;

    /**
     * Expects the given view to contain the R.id.title TextView; the marquee accessibility
     * delegate is set only on Android P and later.
     */
    public SoundPlayerPlayingItemText(View view) {
        titleView = view.findViewById(R.id.title);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            titleView.setAccessibilityDelegate(new MarqueeAccessibilityDelegate());
        }
    }

    private void setTitleText(String title) {
        titleView.setText(title);
    }

    @Override
    public void onMetaChanged(SoundPlayer soundPlayer) {
        setTitleText(soundPlayer.getCurrentTitle());
    }

    @Override
    public void setImportantForAccessibility(int mode) {
        titleView.setImportantForAccessibility(mode);
    }

    @Override
    public void setTextScrollEnabled(boolean enable) {
        // Selection state is what lets a marquee TextView scroll, so selecting the view turns
        // scrolling on.
        titleView.setSelected(enable);
    }

    @Override
    public void setTextClickListener(View.OnClickListener onClickListener) {
        titleView.setOnClickListener(onClickListener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        setTextScrollEnabled(true);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        setTextScrollEnabled(false);
    }

}
