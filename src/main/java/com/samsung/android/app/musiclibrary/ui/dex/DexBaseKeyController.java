/*
 * Turns keyboard shortcuts into activity actions when this object is registered as a key listener.
 * On key-down, Alt+F4 sends an exit broadcast, Ctrl+Esc opens the options menu, and F1 or Meta+/
 * asks the system to show its shortcut list. Key-up reports the same combinations as handled but
 * takes no action, so both halves of a shortcut press are consumed.
 */
package com.samsung.android.app.musiclibrary.ui.dex;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.samsung.android.app.musiclibrary.ui.OnKeyObservable;
import com.samsung.android.app.musiclibrary.ui.debug.iLog;

public class DexBaseKeyController implements OnKeyObservable.OnKeyListener {

    private static final String TAG = DexBaseKeyController.class.getSimpleName();
    public static final String ACTION_EXIT_MUSIC = "com.samsung.android.app.music.ui.dex.action.EXIT_MUSIC";

    private final Activity activity;

    public DexBaseKeyController(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        iLog.d(TAG, "onKeyDown keyCode: " + keyCode + " event: " + event);

        boolean handled = false;

        if (keyCode == KeyEvent.KEYCODE_F4 && event.isAltPressed()) {
            Intent intent = new Intent(ACTION_EXIT_MUSIC);
            // Restricting the intent to this app's package means only receivers inside this app
            // get the exit action.
            intent.setPackage(activity.getPackageName());
            activity.sendBroadcast(intent);
            handled = true;
        } else if (keyCode == KeyEvent.KEYCODE_ESCAPE && event.isCtrlPressed()) {
            activity.openOptionsMenu();
            handled = true;
        } else if (keyCode == KeyEvent.KEYCODE_F1 || keyCode == KeyEvent.KEYCODE_SLASH && event.isMetaPressed()) {
            activity.requestShowKeyboardShortcuts();
            handled = true;
        }

        return handled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        iLog.d(TAG, "onKeyUp keyCode: " + keyCode + " event: " + event);

        // Returning true for exactly the combinations onKeyDown acts on keeps the key-up from
        // reaching other handlers.
        return isShortcutKey(keyCode, event);
    }

    private boolean isShortcutKey(int keyCode, KeyEvent event) {
        return (keyCode == KeyEvent.KEYCODE_F4 && event.isAltPressed())
                || (keyCode == KeyEvent.KEYCODE_ESCAPE && event.isCtrlPressed())
                || keyCode == KeyEvent.KEYCODE_F1
                || (keyCode == KeyEvent.KEYCODE_SLASH && event.isMetaPressed());
    }

}
