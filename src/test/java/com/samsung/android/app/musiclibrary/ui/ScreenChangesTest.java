/*
 * Starts PermissionCheckActivity, a BaseActivity screen, with the extras it needs to get through
 * setup. Each test then registers a listener and drives one change into it. Every value the
 * listener receives is recorded in a list, so each assertion pins both the value delivered on
 * registration and the value after the change.
 */
package com.samsung.android.app.musiclibrary.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.provider.Settings;

import com.samsung.android.app.musiclibrary.R;
import com.samsung.android.app.musiclibrary.ui.permission.PermissionCheckActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Multi-window and larger-font changes reach the listeners a screen registers on its BaseActivity. */
@RunWith(RobolectricTestRunner.class)
public class ScreenChangesTest {
    /**
     * setup() takes the screen through create, start, post-create and resume, so listeners
     * registered afterwards are on a started, resumed activity.
     */
    private ActivityController<PermissionCheckActivity> startScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionCheckActivity.class)
                .putExtra("extra_previous_received_intent", new Intent(Intent.ACTION_MAIN))
                .putExtra("extra_required_permissions", new String[]{"android.permission.READ_MEDIA_AUDIO"});
        return Robolectric.buildActivity(PermissionCheckActivity.class, intent).setup();
    }

    @Test
    public void multiWindowChangeReachesListener() {
        PermissionCheckActivity activity = startScreen().get();
        List<Boolean> heard = new ArrayList<>();
        // The listener is called once on registration with the current mode, which is why the
        // expected list starts with false before the true from the change.
        activity.addOnMultiWindowModeListener(heard::add);
        activity.onMultiWindowModeChanged(true, new Configuration());
        assertEquals(List.of(false, true), heard);
    }

    @Test
    public void largerFontBroadcastReachesListenerWhileStarted() {
        PermissionCheckActivity activity = startScreen().get();
        List<Integer> heard = new ArrayList<>();
        activity.addOnLargerFontChangeListener(heard::add);
        // The switch and the level are written before the broadcast so they are what the screen
        // finds when it reacts to it.
        Settings.Global.putInt(activity.getContentResolver(), "accessiblity_font_switch", 1);
        Settings.Global.putInt(activity.getContentResolver(), "font_size", 8);
        activity.sendBroadcast(new Intent("com.samsung.settings.FONT_SIZE_CHANGED"));
        // sendBroadcast only queues delivery on the main looper; idling runs the receiver, and
        // without it the list would hold just the registration value.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, heard.size());
        // -1 is what the listener receives on registration, before any larger-font level has been
        // applied.
        assertEquals(-1, (int) heard.get(0));
        // level 8 maps to the size one step above it
        assertEquals(R.dimen.list_item_text1_larger_size_9, (int) heard.get(1));
    }
}
