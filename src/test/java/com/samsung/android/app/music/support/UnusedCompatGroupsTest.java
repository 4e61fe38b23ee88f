/*
 * Calls each compat wrapper group once under Robolectric and checks that the call reached the
 * object underneath, through a recorded parameter, a listener that fires, a flag that is read or a
 * list that changes. Several checks set static fields on framework classes such as DisplayManager,
 * SemPersonaManager, SemPrivateModeManager and BargeInRecognizer, then put them back at once,
 * because those fields outlive a test within the sandbox. Listener checks register through the
 * wrapper and then fire the event on the underlying manager directly, so the wrapper's adapter
 * code runs end to end.
 */
package com.samsung.android.app.music.support;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.media.MediaPlayer;
import android.media.MediaRouter;
import android.os.PowerManager;
import android.os.SystemClock;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.widget.RemoteViews;

import com.samsung.android.app.music.support.android.hardware.display.DisplayManagerCompat;
import com.samsung.android.app.music.support.android.media.MediaPlayerCompat;
import com.samsung.android.app.music.support.android.media.MediaRouterCompat;
import com.samsung.android.app.music.support.android.media.audiofx.SoundAliveCompat;
import com.samsung.android.app.music.support.android.os.PersonaManagerCompat;
import com.samsung.android.app.music.support.android.os.PowerManagerCompat;
import com.samsung.android.app.music.support.android.os.RCPManagerCompat;
import com.samsung.android.app.music.support.android.telephony.SubscriptionManagerCompat;
import com.samsung.android.app.music.support.android.widget.RemoteViewsCompat;
import com.samsung.android.app.music.support.samsung.app.SemStatusBarManagerCompat;
import com.samsung.android.app.music.support.samsung.app.TimePickerDialogCompat;
import com.samsung.android.app.music.support.samsung.cocktailbar.CocktailBarManagerCompat;
import com.samsung.android.app.music.support.samsung.cocktailbar.CocktailBarStateInfo;
import com.samsung.android.app.music.support.samsung.content.SmartClipCompat;
import com.samsung.android.app.music.support.samsung.graphics.spr.SprCompat;
import com.samsung.android.app.music.support.samsung.privatemode.PrivateModeManagerCompat;
import com.samsung.android.app.music.support.sdl.android.media.audiofx.MySoundSdlCompat;
import com.samsung.android.app.music.support.sdl.samsung.app.IWSpeechRecognizer.BargeInRecognizerSdlCompat;
import com.samsung.android.app.music.support.sdl.samsung.quickconnect.QuickConnectManagerSdlCompat;
import com.samsung.android.app.music.support.sdl.samsung.service.gesture.GestureManagerSdlCompat;
import com.samsung.android.app.music.support.sdl.samsung.touchwiz.widget.TwSeekBarBubble;
import com.samsung.android.cocktailbar.SemCocktailBarManager;
import com.samsung.android.cocktailbar.SemCocktailBarStateInfo;
import com.samsung.android.content.smartclip.SemSmartClipCroppedArea;
import com.samsung.android.content.smartclip.SemSmartClipDataElement;
import com.samsung.android.content.smartclip.SemSmartClipViewHelper;
import com.samsung.android.graphics.spr.SemPathRenderingDrawable;
import com.samsung.android.knox.SemPersonaManager;
import com.samsung.android.multiwindow.MultiWindowFacade;
import com.samsung.android.privatemode.SemPrivateModeManager;
import com.samsung.android.quickconnect.QuickConnectManager;
import com.samsung.android.sdk.look.smartclip.SlookSmartClipDataElement;
import com.samsung.android.sdk.look.smartclip.SlookSmartClipMetaTag;
import com.samsung.android.sdk.multiwindow.SMultiWindowManager;
import com.samsung.android.service.gesture.GestureEvent;
import com.samsung.android.service.gesture.GestureManager;
import com.sec.android.app.IWSpeechRecognizer.BargeInRecognizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The compat groups that nothing in the app calls yet, one call per group, each reaching the host or stand-in
 * under it.
 */
@RunWith(RobolectricTestRunner.class)
public class UnusedCompatGroupsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void soundEffectsPlayerAndRoutes() {
        MediaPlayer player = new MediaPlayer();
        // setSkipSilence must return true and leave 1 for true under key 35002 in the player's
        // semParameters map.
        assertTrue(MediaPlayerCompat.setSkipSilence(player, true));
        assertEquals(1, (int) player.semParameters.get(35002));
        // Built with a null third argument; set3DEffectPosition and release then have to complete
        // without throwing.
        SoundAliveCompat soundAlive = new SoundAliveCompat(0, 1, null);
        soundAlive.set3DEffectPosition(true, 0.5);
        soundAlive.release();
        assertEquals(0, new MySoundSdlCompat(0, 1).setEnabled(true));
        MediaRouter router = (MediaRouter) context.getSystemService(Context.MEDIA_ROUTER_SERVICE);
        // With a Bluetooth route added to the shadowed router, getA2dpRoute must find a route;
        // only non-null is checked, not which route it is.
        shadowOf(router).addBluetoothRoute();
        assertNotNull(MediaRouterCompat.getA2dpRoute(router));
    }

    @Test
    public void screenSharingKnoxPrivateModeAndMoves() {
        // After the check the field is set to -1, so later tests in the sandbox do not see the 1.
        DisplayManager.semScreenSharingSupport = 1;
        assertTrue(DisplayManagerCompat.isWfdSupported(context));
        DisplayManager.semScreenSharingSupport = -1;
        // Id 150 counts as a secure folder only for this check, and the set is cleared straight
        // after; the same id is then reused for the file move.
        SemPersonaManager.SECURE_FOLDER_IDS.add(150);
        assertTrue(PersonaManagerCompat.isSecureFolderId(150));
        SemPersonaManager.SECURE_FOLDER_IDS.clear();
        SemPrivateModeManager.privateModeReady = true;
        assertTrue(PrivateModeManagerCompat.isReady(context));
        SemPrivateModeManager.privateModeReady = false;
        // One path and a null last argument; the call must return 0.
        assertEquals(0, new RCPManagerCompat(context).moveFilesForApp(150, Collections.singletonList("/a.mp3"), null));
    }

    @Test
    public void vendorUiAndServiceWrappers() throws Exception {
        // Passes a null listener; isShowing confirms that show() opened the dialog.
        TimePickerDialogCompat picker = new TimePickerDialogCompat(context, 7, 30, true, null);
        picker.show();
        assertTrue(picker.isShowing());

        List<CocktailBarStateInfo> edgeStates = new ArrayList<>();
        // registerStateListener must return true. Notifying the SemCocktailBarManager from
        // getInstance(context) once must then add exactly one converted CocktailBarStateInfo, so
        // both getInstance calls have to reach the same manager.
        assertTrue(CocktailBarManagerCompat.getInstance(context).registerStateListener(edgeStates::add));
        SemCocktailBarManager.getInstance(context).notifyStateChanged(new SemCocktailBarStateInfo());
        assertEquals(1, edgeStates.size());

        View view = new View(context);
        // Gives the view 10 × 10 bounds, inside the 100 × 100 cropped area passed below.
        view.layout(0, 0, 10, 10);
        SmartClipCompat.setDataExtractionListener(view, "Song", "/music/song.mp3");
        SemSmartClipDataElement clip = new SemSmartClipDataElement();
        // The wrapper's listener is stored in SemSmartClipViewHelper.LISTENERS under the view.
        // Called directly, it must return 1 and add two tags to the element.
        assertEquals(1, SemSmartClipViewHelper.LISTENERS.get(view)
                .onExtractSmartClipData(view, new SemSmartClipCroppedArea(new Rect(0, 0, 100, 100)), clip));
        assertEquals(2, clip.tags.size());

        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        SemPathRenderingDrawable spr = new SemPathRenderingDrawable(bitmap);
        // getBitmap must return the very bitmap instance the drawable was built from, checked by
        // identity.
        assertTrue(SprCompat.isSpr(spr));
        assertSame(bitmap, SprCompat.getBitmap(spr));

        Activity activity = Robolectric.buildActivity(Activity.class).get();
        int[] selected = new int[1];
        // The count sits in a one-element array because a lambda captures only effectively final
        // locals. The activity's "quickconnect" service must be the manager the wrapper registered
        // with, so firing it reaches the listener once.
        new QuickConnectManagerSdlCompat(activity).registerListener(activity, () -> selected[0]++);
        ((QuickConnectManager) activity.getSystemService("quickconnect")).notifyItemSelected();
        assertEquals(1, selected[0]);

        // Pins DISABLE_BACK to this exact value.
        assertEquals(4194304, SemStatusBarManagerCompat.DISABLE_BACK);

        // The framework's own sleep and wake calls take these; the host keeps no screen state for them.
        PowerManager power = context.getSystemService(PowerManager.class);
        PowerManagerCompat.goToSleep(power, SystemClock.uptimeMillis());
        PowerManagerCompat.wakeUp(power, SystemClock.uptimeMillis());

        // Two active subscriptions, on slots 0 and 1, must make getActiveSimSlot report DUAL.
        shadowOf(context.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).buildSubscriptionInfo());
        assertEquals(SubscriptionManagerCompat.SimSlot.DUAL, SubscriptionManagerCompat.getActiveSimSlot(context));
    }

    @Test
    public void remoteViewsGestureBargeInAndBubble() throws Exception {
        // Layout id 0 is passed as is; the call only has to complete without throwing.
        RemoteViewsCompat.setViewFingerHovered(new RemoteViews(context.getPackageName(), 0), 1, true);

        GestureManagerSdlCompat gestures = new GestureManagerSdlCompat(context);
        List<Integer> events = new ArrayList<>();
        // The listener receives each event as an integer, so a GestureEvent built with 3 must
        // arrive as 3.
        gestures.registerGestureEventChangedListener(events::add);
        // Called before the event is fired, so the wrapper is listening when it comes.
        gestures.registerGestureListener(false);
        // The underlying manager is reachable only through the private field mGestureManager, so
        // it is read by reflection; renaming that field breaks this test.
        Field manager = GestureManagerSdlCompat.class.getDeclaredField("mGestureManager");
        manager.setAccessible(true);
        ((GestureManager) manager.get(gestures)).notifyGestureEvent(GestureManagerSdlCompat.GESTURE_IR_PROVIDER,
                new GestureEvent(3));
        assertEquals(Collections.singletonList(3), events);

        BargeInRecognizer.bargeInEnabled = true;
        assertTrue(new BargeInRecognizerSdlCompat().isBargeInEnabled());
        // Reset so the true does not carry over to later tests in the sandbox.
        BargeInRecognizer.bargeInEnabled = false;

        float density = context.getResources().getDisplayMetrics().density;
        // The expected font size is 37.33 times the display density plus 0.5, within 0.01; at
        // density 1 that is 37.83.
        assertEquals(37.33f * density + 0.5f, new TwSeekBarBubble(context).getBubbleFontSize(), 0.01f);
    }

    @Test
    public void multiWindowManagerAndLookSdkReflection() throws Exception {
        // The facade fetched by service name must be the one SMultiWindowManager works on. Task 7,
        // added to its runningTasks, must then be found by id, minimizeTask must return true, and
        // the task must be the only entry in minimizedTasks.
        MultiWindowFacade facade = (MultiWindowFacade) context.getSystemService("multiwindow_facade");
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.taskId = 7;
        facade.runningTasks.add(task);
        assertTrue(SMultiWindowManager.getInstance(context).minimizeTask(7, null, false));
        assertEquals(Collections.singletonList(task), facade.minimizedTasks);

        SlookSmartClipDataElement element = new SlookSmartClipDataElement();
        SlookSmartClipMetaTag tag = new SlookSmartClipMetaTag("title", "Song");
        // invokeMethod is looked up by name and called with a null receiver, so it is static. It
        // must call addTag on the element with the given tag.
        Method invoke = Class.forName("com.samsung.android.sdk.look.smartclip.ReflectionUtils")
                .getMethod("invokeMethod", Object.class, String.class, Object[].class);
        invoke.setAccessible(true);
        invoke.invoke(null, element, "addTag", new Object[]{tag});
        assertEquals(Collections.singletonList(tag), element.tags);
    }
}
