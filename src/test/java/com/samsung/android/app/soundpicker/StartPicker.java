/*
 * Runs the app's launcher screen inside Robolectric as a scripted session and prints what a person
 * would see. It first fills the media provider from a folder of audio files and gives each file's
 * length to the shadow media player. It then launches the activity that resolves the launcher or
 * VIEW intent, grants any requested permissions, and replays the configured taps, typed searches
 * and menu clicks in order. Each step is followed by settle(), which advances the main looper and
 * redraws the window so loaders and animations finish before find() looks for the next text. A
 * stack keeps screens that opened another for a result, so a finished screen's result is delivered
 * to the one beneath it.
 */
package com.samsung.android.app.soundpicker;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.providers.media.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric the way a user opens it (README, "Start"); it is not a test.
 * System properties: picker.audio (folder of audio files), picker.multiple (true: multiple pick),
 * picker.tap (texts of rows to tap, comma-separated), picker.done (true: press Done),
 * picker.screenshot (PNG file).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartPicker {
    @Test
    public void start() throws Exception {
        // The application's package name targets the launch intent, and its package manager finds
        // which activity class to build.
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The phone is charged.
        shadowOf(app.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 100);
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Without the property the working directory is scanned; a path that is not a readable
        // folder makes fillMediaStore throw.
        fillMediaStore(new File(System.getProperty("picker.audio", ".")));

        // picker.view: an audio file opened from another app (VIEW) instead of the launcher.
        String view = System.getProperty("picker.view");
        // This intent is only used to resolve the activity; on the launcher path a plain Intent
        // carrying just the isMultiple extra is delivered instead.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        if (view != null) {
            File sound = new File(view).getAbsoluteFile();
            // Registered under the file: URI string, the form the VIEW intent carries, while
            // fillMediaStore registers plain paths.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Uri.fromFile(sound).toString()),
                    new ShadowMediaPlayer.MediaInfo(wavDurationMs(sound), 0));
            launch = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(sound), "audio/*").setPackage(app.getPackageName());
        }
        // get(0) throws when nothing in the package handles the intent; with several matches the
        // first listed is used.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        // Boolean.getBoolean is true only when picker.multiple is set to "true", ignoring case; a
        // missing property gives false.
        Intent intent = view != null ? launch : new Intent().putExtra("isMultiple", Boolean.getBoolean("picker.multiple"));
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        // setup() runs create, start, resume and makes the window visible, so its views exist
        // before permissions and taps.
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // Only the last permission request is checked; it is answered as granted so the activity
        // can go on loading.
        if (shadowOf(activity).getLastRequestedPermission() != null) {
            // The user allows what the app asks.
            System.out.println("asks: " + Arrays.toString(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
            PickerTestBase.answerPermissions(activity, true);
        }
        // Lets work started by the granted permissions finish before the first tap looks for its
        // text.
        settle(activity);

        // The screens under the shown one (the search opened from the picker), with the intents that opened them.
        java.util.ArrayDeque<Object[]> under = new java.util.ArrayDeque<>();
        // A missing property gives one empty string, skipped below, so no taps happen; for example
        // "Music,Done" taps the row showing "Music" and then the row or menu item "Done".
        for (String text : System.getProperty("picker.tap", "").split(",")) {
            if (text.isEmpty()) continue;
            // For "search:rain", substring(7) drops the seven-character prefix and "rain" is typed
            // without submitting.
            if (text.startsWith("search:")) {
                System.out.println("type: " + text.substring(7));
                ((androidx.appcompat.widget.SearchView) activity.findViewById(
                        com.samsung.android.app.musiclibrary.R.id.search)).setQuery(text.substring(7), false);
            } else {
                // Only views inside the visible width are searched, so rows on a pager's
                // off-screen pages do not match.
                View row = find(activity.getWindow().getDecorView(), text.trim());
                // When no view shows the text, a visible menu item with that title is clicked;
                // only when neither exists is the screen printed and the run stopped.
                if (row == null && !clickMenuItem(activity, text.trim())) {
                    printScreen(activity);
                    throw new IllegalArgumentException("nothing on the screen shows " + text);
                }
                while (row != null && !row.isClickable() && row.getParent() instanceof View) row = (View) row.getParent();
                System.out.println("tap: " + text);
                // row is null here only when a menu item was already clicked above.
                if (row != null) row.performClick();
            }
            settle(activity);
            // Reading the recorded start consumes it, so each opened screen is followed once.
            org.robolectric.shadows.ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
            // Intents without a component are not followed; the taps stay on the current screen.
            if (opened != null && opened.intent.getComponent() != null) {
                // A screen of the app opened for a result: the next taps go to it.
                under.push(new Object[]{activity, opened.intent});
                @SuppressWarnings("unchecked")
                Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(opened.intent.getComponent().getClassName());
                // The new screen is built from the recorded intent itself, so it sees the same
                // extras.
                activity = Robolectric.buildActivity(screen, opened.intent).setup().get();
                settle(activity);
            } else if (activity.isFinishing() && !under.isEmpty()) {
                // It closed: its result goes back to the screen under it.
                Object[] back = under.pop();
                // The stored request intent lets receiveResult call the lower screen's
                // onActivityResult with the request code recorded for it, plus the child's result
                // code and data.
                shadowOf((Activity) back[0]).receiveResult((Intent) back[1], shadowOf(activity).getResultCode(),
                        shadowOf(activity).getResultIntent());
                // Later taps go to the restored screen.
                activity = (Activity) back[0];
                settle(activity);
            }
        }
        printScreen(activity);
        String screenshot = System.getProperty("picker.screenshot");
        // Drawn after the last settle, at the size the window was last laid out to.
        if (screenshot != null) saveScreenshot(activity, new File(screenshot));
        if (Boolean.getBoolean("picker.done")) {
            // When no visible Done item exists nothing is clicked and the printed result is
            // whatever was set before.
            clickMenuItem(activity, "Done");
            settle(activity);
        }
        System.out.println("finishing: " + activity.isFinishing());
        System.out.println("result code: " + shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        if (result != null) {
            System.out.println("result data: " + result.getData());
            Bundle extras = result.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    Object value = extras.get(key);
                    // long arrays are expanded because their own toString shows only a type and
                    // hash.
                    System.out.println("result extra " + key + ": "
                            + (value instanceof long[] ? Arrays.toString((long[]) value) : value));
                }
            }
        }
    }

    /** One track a file: title from the file name, the folder as its album, artist and bucket. */
    private static void fillMediaStore(File folder) throws Exception {
        // listFiles gives null when the path is not a directory or cannot be read.
        File[] files = folder.listFiles();
        if (files == null) throw new IllegalArgumentException("no folder " + folder);
        // Sorting gives the same insert order on every run.
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
            // Only these five extensions get a type; other files and subfolders are skipped by the
            // next check.
            String mime = ext.equals("wav") ? "audio/x-wav" : ext.equals("mp3") ? "audio/mpeg"
                    : ext.equals("ogg") ? "audio/ogg" : ext.equals("m4a") ? "audio/mp4" : ext.equals("flac") ? "audio/flac" : null;
            if (!file.isFile() || mime == null) continue;
            ContentValues values = new ContentValues();
            values.put("_data", file.getAbsolutePath());
            values.put("_display_name", name);
            // dot is never negative here, since a name without an extension has no type and was
            // skipped; "Rain.wav" gives the title "Rain".
            values.put("title", name.substring(0, dot));
            values.put("mime_type", mime);
            // The folder's own name fills artist, album and bucket alike, so all tracks land in
            // one album and folder.
            values.put("artist", folder.getAbsoluteFile().getName());
            values.put("album", folder.getAbsoluteFile().getName());
            values.put("bucket_display_name", folder.getAbsoluteFile().getName());
            // The same folder always gets the same id, the hash of its lowercased absolute path.
            values.put("bucket_id", folder.getAbsolutePath().toLowerCase().hashCode());
            // Files that are not WAV get 0, so only WAV tracks show a length.
            int duration = wavDurationMs(file);
            values.put("duration", duration);
            RuntimeEnvironment.getApplication().getContentResolver()
                    .insert(Uri.parse("content://media/external/audio/media"), values);
            // Robolectric's media player plays a file it is told the length of.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()),
                    new ShadowMediaPlayer.MediaInfo(Math.max(duration, 0), 0));
            System.out.println("media store: " + name);
        }
    }

    /** Clicks the shown menu item with the title. */
    private static boolean clickMenuItem(Activity activity, String title) {
        // The options menu is null until it has been created; then the loop is skipped and false
        // returned.
        Menu menu = shadowOf(activity).getOptionsMenu();
        for (int i = 0; menu != null && i < menu.size(); i++) {
            // contentEquals compares the title's characters whatever CharSequence it is; hidden
            // items are skipped and the first match wins.
            if (menu.getItem(i).isVisible() && title.contentEquals(menu.getItem(i).getTitle())) {
                return shadowOf(activity).clickMenuItem(menu.getItem(i).getItemId());
            }
        }
        return false;
    }

    /** The length of a PCM WAV file from its header; 0 for other files. */
    private static int wavDurationMs(File file) throws Exception {
        try (RandomAccessFile f = new RandomAccessFile(file, "r")) {
            // 44 bytes is the canonical PCM WAV header; everything after it is counted as audio.
            byte[] h = new byte[44];
            // Short files and files without the RIFF and WAVE markers count as length 0.
            if (f.read(h) < 44 || !new String(h, 0, 4).equals("RIFF") || !new String(h, 8, 4).equals("WAVE")) return 0;
            // Bytes 28 to 31 hold the little-endian byte rate; & 0xff stops each byte's sign from
            // spreading into the higher bits.
            int byteRate = (h[28] & 0xff) | (h[29] & 0xff) << 8 | (h[30] & 0xff) << 16 | (h[31] & 0xff) << 24;
            // A 176,444-byte file at 176,400 bytes per second gives (176444 - 44) * 1000 / 176400
            // = 1000 ms; the long arithmetic keeps large files from overflowing.
            return byteRate > 0 ? (int) ((f.length() - 44) * 1000 / byteRate) : 0;
        }
    }

    /** Runs the main thread and the loaders until the screen stops changing. */
    private static void settle(Activity activity) throws InterruptedException {
        // Every measure and layout uses 1080x2220, so the screen width onScreen tests against is
        // always 1080.
        View decor = activity.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(1080, 2220, Bitmap.Config.ARGB_8888));
        // Always 50 frames, about one second of looper time and one second of wall time per call.
        for (int i = 0; i < 50; i++) {
            // Frames of 20 ms: the clock runs, scrolls and animations advance as they are drawn.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            // The real sleep gives work on other threads time to post results, which the next idle
            // runs.
            Thread.sleep(20);
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2220, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 2220);
            // Drawing into the off-screen bitmap runs onDraw, which advances drawn scrolls and
            // animations.
            decor.draw(frame);
        }
    }

    /** Shown and on the screen (the pager's other pages are laid out beside it). */
    private static boolean onScreen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Only the horizontal position is checked, so views scrolled past the top or bottom still
        // count.
        return view.isShown() && location[0] >= 0 && location[0] < view.getRootView().getWidth();
    }

    /**
     * Depth-first in child order, returning the first view whose whole text matches; a hidden or
     * off-screen group hides its whole subtree.
     */
    static View find(View view, String text) {
        if (!onScreen(view)) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Prints every visible text in tree order, then the visible menu titles; used at the end and
     * before failing on a missing text.
     */
    private static void printScreen(Activity activity) {
        System.out.println("screen:");
        printTexts(activity.getWindow().getDecorView(), "  ");
        Menu menu = shadowOf(activity).getOptionsMenu();
        for (int i = 0; menu != null && i < menu.size(); i++) {
            if (menu.getItem(i).isVisible()) System.out.println("  menu: " + menu.getItem(i).getTitle());
        }
    }

    /**
     * indent is passed on unchanged, so the output is flat rather than nested.
     */
    private static void printTexts(View view, String indent) {
        if (!onScreen(view)) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // A checkable view with text prints like "Shuffle [x]"; one without text prints just
            // "[x]" or "[ ]" below.
            String checked = view instanceof android.widget.CompoundButton
                    ? (((android.widget.CompoundButton) view).isChecked() ? " [x]" : " [ ]") : "";
            System.out.println(indent + ((TextView) view).getText() + checked);
        } else if (view instanceof android.widget.CompoundButton) {
            System.out.println(indent + (((android.widget.CompoundButton) view).isChecked() ? "[x]" : "[ ]"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i), indent);
        }
    }

    private static void saveScreenshot(Activity activity, File png) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // createBitmap throws when the window was never laid out and has zero size.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
