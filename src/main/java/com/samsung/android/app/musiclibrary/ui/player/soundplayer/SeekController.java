/*
 * Keeps a sound player's seek bar and its current and total time labels in step with playback, and
 * turns user input on the bar into seeks. SeekController receives play-state, seek-complete,
 * metadata and activity lifecycle callbacks and passes them to a shared UiUpdater. UiUpdater runs
 * timers on two background HandlerThreads that post Choreographer frame callbacks to move the bar
 * (scaled 0–1000) and rewrite the time text. The change listener sets the updater's seeking flag
 * during a drag, which freezes ticking until the seek is issued on release. An accessibility
 * delegate and a hover popup read the same updater, and release() must be the last call because it
 * quits both threads.
 */
package com.samsung.android.app.musiclibrary.ui.player.soundplayer;

import android.app.Activity;
import android.content.Context;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.samsung.android.app.music.support.android.widget.AbsSeekBarCompat;
import com.samsung.android.app.musiclibrary.R;
import com.samsung.android.app.musiclibrary.ui.debug.iLog;
import com.samsung.android.app.musiclibrary.ui.framework.hardware.AirView;
import com.samsung.android.app.musiclibrary.ui.player.IPlayerController;
import com.samsung.android.app.musiclibrary.ui.util.DefaultUiUtils;
import com.samsung.android.app.musiclibrary.ui.util.TalkBackUtils;
import com.samsung.android.app.musiclibrary.ui.widget.control.ForwardRewindInputListener;

final class SeekController extends SoundPlayerComponentAdapter {
    private final UiUpdater uiUpdater;
    private final SeekBar seekBar;
    private final TextView currentTimeView;
    private final TextView totalTimeView;

    /**
     * Builds the UiUpdater first so that the accessibility delegate, the change listener and the
     * hover listener all share one instance and see the same position, duration and seeking flag.
     */
    public SeekController(Activity activity, View layout, IPlayerController playerController, ForwardRewindInputListener forwardRewindInputListener) {
        Context context = activity.getApplicationContext();
        seekBar = layout.findViewById(R.id.seek_bar);
        currentTimeView = layout.findViewById(R.id.current_time);
        totalTimeView = layout.findViewById(R.id.total_time);
        uiUpdater = new UiUpdater(activity, seekBar, currentTimeView, totalTimeView, playerController);

        seekBar.setOnKeyListener(forwardRewindInputListener);
        seekBar.setAccessibilityDelegate(new TalkBackAccessibilityDelegate(context, uiUpdater));
        seekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListenerImpl(uiUpdater, playerController));

        AbsSeekBarCompat.setFluidEnabled(seekBar, true);
        seekBar.setThumbTintList(seekBar.getThumbTintList());
        // The hover popup listener is registered only when hover UI is enabled, so
        // OnAirSeekBarPopupListenerImpl is never created otherwise.
        if (DefaultUiUtils.isHoverUiEnabled(context)) {
            AirView.setView(seekBar, new OnAirSeekBarPopupListenerImpl(activity, uiUpdater));
        }
    }

    @Override
    public void onPlayStateChanged(SoundPlayer player) {
        // Duration is set before anything else so that progressInterval and the progress maths use
        // the new track length. While a drag is in progress, ticking stays stopped so the bar
        // keeps following the finger.
        uiUpdater.setDuration(player.getDuration());
        if (uiUpdater.isSeeking()) {
            uiUpdater.stop();
        } else {
            switch (player.getPlaybackState()) {
                case PlaybackState.STATE_PLAYING:
                    uiUpdater.updatePosition(player.getPosition());
                    uiUpdater.start();
                    break;
                // STATE_STOPPED resets the position to zero and then falls through to the default,
                // so the updater is also stopped.
                case PlaybackState.STATE_STOPPED:
                    uiUpdater.updatePosition(0);
                default:
                    uiUpdater.stop();
                    break;
            }
        }
    }

    @Override
    public void onSeekComplete(SoundPlayer player) {
        uiUpdater.updatePosition(player.getPosition());
        // Ticking resumes only in STATE_PLAYING and only when no drag is in progress. Any other state
        // keeps the bar frozen at the reported position.
        if (uiUpdater.isSeeking() || player.getPlaybackState() != PlaybackState.STATE_PLAYING) {
            uiUpdater.stop();
        } else {
            uiUpdater.start();
        }
    }

    @Override
    public void onMetaChanged(SoundPlayer player) {
        // Buffering is shown only for non-local tracks. It is set before updatePosition, which
        // posts a buffering update only when buffering is enabled. Duration is set before the
        // position because updatePosition divides by it.
        uiUpdater.setBuffering(!player.isLocalTrack());
        uiUpdater.setDuration(player.getDuration());
        uiUpdater.updatePosition(player.getPosition());
        if (uiUpdater.isSeeking() || player.getPlaybackState() != PlaybackState.STATE_PLAYING) {
            uiUpdater.stop();
        } else {
            uiUpdater.start();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Clears all queued work on both threads; ticking restarts only on a later play-state,
        // seek or meta callback.
        uiUpdater.stop();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Quits both handler threads, so the updater cannot run again after this call.
        uiUpdater.release();
    }

    /**
     * Owns the timing loops: progressTicker refreshes the time text on whole-second boundaries,
     * frameTicker/progressFrame advance the bar every progressInterval ms, and bufferingUpdater
     * fills the secondary progress. position and startTime hold the last read position and the
     * uptime when it was read, so frames can extrapolate between reads.
     */
    private static class UiUpdater {
        private final Choreographer choreographer = Choreographer.getInstance();
        private final HandlerThread firstThread;
        private final HandlerThread secondThread;
        private final Handler firstHandler;
        private final Handler secondHandler;
        private final Activity activity;
        private final Context context;
        private final SeekBar seekBar;
        private final TextView currentTimeView;
        private final TextView totalTimeView;
        private final IPlayerController playerController;
        private final DebugUiUpdater debugUpdater;
        private boolean running = false;
        private boolean bufferingEnabled;
        private boolean seeking;
        private float playbackSpeed = 1.0f;
        private long startTime;
        private long duration;
        private long position;
        /**
         * Time text is refreshed on multiples of this many milliseconds, which is one second.
         */
        private long tickUnit = 1_000;
        private long progressInterval;

        /**
         * Runs on firstHandler. Each pass reads the player position, queues a text update and
         * re-posts itself for the next second boundary. It ends as soon as running is false.
         */
        private final Runnable progressTicker = new Runnable() {
            @Override
            public void run() {
                if (!running) {
                    return;
                }
                firstHandler.postDelayed(this, schedulePositionUpdate());
            }
        };

        private final Runnable bufferingUpdater = new Runnable() {
            @Override
            public void run() {
                if (!bufferingEnabled) {
                    seekBar.setSecondaryProgress(0);
                    return;
                }
                // A negative value skips the update without re-posting, so the loop ends until the
                // next postBufferingUpdate. Percent is rescaled to the bar's 0–1000 range, e.g. 45
                // → 450.
                int bufferingPercent = playerController.getBuffering();
                if (bufferingPercent < 0) {
                    return;
                }
                seekBar.setSecondaryProgress(bufferingPercent * 1000 / 100);
                // The updater re-posts itself only while the value is below 100. Once full, it
                // runs once per postBufferingUpdate call.
                if (bufferingPercent < 100) {
                    // Prefers the second thread while it is alive and falls back to the first. If
                    // neither thread is alive, nothing is re-posted.
                    if (secondHandler != null && secondThread != null && secondThread.isAlive()) {
                        secondHandler.postDelayed(this, progressInterval);
                    } else if (firstThread.isAlive()) {
                        firstHandler.postDelayed(this, progressInterval);
                    }
                }
            }
        };

        /**
         * Hops from the handler thread to the Choreographer so that the bar update in
         * progressFrame runs at frame time on the Choreographer's thread.
         */
        private final Runnable frameTicker = new Runnable() {
            @Override
            public void run() {
                if (!running) {
                    return;
                }
                if (debugUpdater != null) {
                    debugUpdater.markFrameStart();
                }
                choreographer.postFrameCallback(progressFrame);
            }
        };

        private final Choreographer.FrameCallback positionFrame = new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                // Skipped during a drag so that the time text written by the change listener is
                // not overwritten.
                if (seeking) {
                    return;
                }
                updatePositionText(position);
            }
        };

        private final Choreographer.FrameCallback durationFrame = new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                updateDurationText(duration);
            }
        };

        /**
         * Sets the bar once per tick, then schedules the next tick. Between reads it extrapolates
         * from the cached position and the elapsed uptime, e.g. position 5000, 300 ms elapsed,
         * speed 1.0, duration 200,000 → 5300*1000/200000 = 26.
         */
        private final Choreographer.FrameCallback progressFrame = new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                if (!running) {
                    return;
                }
                int progress = 0;
                if (!seeking) {
                    if (position >= 0 && duration > 0) {
                        // Extrapolation is used only after the first second and when the duration
                        // is at least 21,000 ms (progressInterval above 20). Otherwise the live
                        // position is read from the controller. Progress stays 0 when the position
                        // is negative or the duration is 0.
                        if (position > 1000 && progressInterval > 20) {
                            progress = (int) ((position + ((long) ((double) (SystemClock.uptimeMillis() - startTime) * playbackSpeed))) * 1000 / duration);
                        } else {
                            position = playerController.getPosition();
                            progress = (int) (position * 1000 / duration);
                        }
                    }
                    seekBar.setProgress(progress);
                    if (debugUpdater != null) {
                        debugUpdater.logProgress(progress);
                        debugUpdater.markPostFrame();
                    }
                }
                // The loop re-arms even while seeking, so it carries on after a drag for as long
                // as running stays true. Only the running check at the top ends it.
                if (secondHandler != null) {
                    secondHandler.postDelayed(frameTicker, progressInterval);
                } else {
                    firstHandler.postDelayed(frameTicker, progressInterval);
                }
            }
        };

        public UiUpdater(Activity activity, SeekBar seekBar, TextView currentTimeView, TextView totalTimeView, IPlayerController playerController) {
            // Position, progress and buffering updates are posted to two background handler threads
            firstThread = new HandlerThread("first_thread");
            firstThread.start();
            firstHandler = new Handler(firstThread.getLooper());

            secondThread = new HandlerThread("second_thread");
            secondThread.start();
            secondHandler = new Handler(secondThread.getLooper());

            this.activity = activity;
            this.context = activity.getApplicationContext();
            this.seekBar = seekBar;
            // Max is 1000, so progress means thousandths of the duration everywhere: here, in the
            // change listener, in the hover popup and in buffering.
            this.seekBar.setMax(1000);
            this.currentTimeView = currentTimeView;
            this.totalTimeView = totalTimeView;
            this.playerController = playerController;
            // With debugUpdater null, every debug call in the tickers is skipped.
            this.debugUpdater = null;
        }

        /**
         * Starts a buffering loop on the second thread while it is alive, otherwise on the first.
         * If neither thread is alive, nothing is posted.
         */
        private void postBufferingUpdate() {
            if (secondHandler != null && secondThread != null && secondThread.isAlive()) {
                secondHandler.removeCallbacksAndMessages(bufferingUpdater);
                secondHandler.post(bufferingUpdater);
            } else if (firstThread.isAlive()) {
                firstHandler.removeCallbacksAndMessages(bufferingUpdater);
                firstHandler.post(bufferingUpdater);
            }
        }

        /**
         * Returns the delay until the next whole second of playback. For example, position 12,340
         * gives 1000 − 340 = 660 ms, and position 0 gives 1000. At an exact boundary such as
         * 12,000 the remainder equals tickUnit, so the method returns 0 and the ticker re-posts
         * immediately.
         */
        private long schedulePositionUpdate() {
            position = playerController.getPosition();
            startTime = SystemClock.uptimeMillis(); // Initialize time by which time is elapsed through frames.
            if (debugUpdater != null) {
                debugUpdater.logPosition(position);
            }
            // Text is queued only for a non-negative position. The delay is still computed either
            // way.
            if (position >= 0 && duration >= 0) {
                choreographer.postFrameCallback(positionFrame);
            }
            long remaining = tickUnit - position % tickUnit;
            return (position == 0 || remaining != tickUnit) ? remaining : 0;
        }

        /**
         * Converts milliseconds to whole seconds. A zero or negative duration shows as 0 seconds,
         * e.g. 185,900 → 185.
         */
        private void updateDurationText(long duration) {
            if (totalTimeView == null) {
                return;
            }
            if (duration > 0) {
                duration /= 1000;
            } else {
                duration = 0;
            }
            totalTimeView.setText(DefaultUiUtils.makeTimeString(context, duration));
            totalTimeView.setContentDescription(TalkBackUtils.getDurationDescription(context, (int) duration));
        }

        void updatePosition(long position) {
            // A negative argument such as -1 means re-read the position from the controller.
            // startTime is reset so that frame extrapolation restarts from this point. The bar and
            // text are set directly on the calling thread.
            this.position = position > -1 ? position : playerController.getPosition();
            startTime = SystemClock.uptimeMillis(); // Initialize time by which time is elapsed through frames.
            updatePositionText(this.position);
            long duration = getDuration();
            if (duration > 0) {
                // Example: position 60,000 with duration 240,000 gives progress 250. A duration of
                // 0 or less pins the bar at 0 instead of dividing.
                seekBar.setProgress((int) (this.position * 1000 / duration));
            } else {
                seekBar.setProgress(0);
            }
            if (bufferingEnabled) {
                postBufferingUpdate();
            }
        }

        boolean isSeeking() {
            return seeking;
        }

        void release() {
            // Stops first so that pending runnables are removed before the loopers quit.
            stop();
            firstThread.quit();
            if (secondThread != null) {
                secondThread.quit();
            }
        }

        void start() {
            // Calling start again while running does nothing, so repeated callbacks do not start
            // duplicate loops.
            if (running) {
                // Already executed
                return;
            }
            running = true;
            // Removing before posting ensures a single progressTicker chain and a single
            // frameTicker chain.
            firstHandler.removeCallbacks(progressTicker);
            firstHandler.post(progressTicker);
            if (secondHandler != null) {
                secondHandler.removeCallbacks(frameTicker);
                secondHandler.post(frameTicker);
            } else {
                firstHandler.removeCallbacks(frameTicker);
                firstHandler.post(frameTicker);
            }
            if (bufferingEnabled) {
                postBufferingUpdate();
            }
        }

        void stop() {
            // Clears every pending runnable on both handlers. A frame callback already handed to
            // the Choreographer can still run once; progressFrame checks running and ends there,
            // but positionFrame and durationFrame do not check it.
            running = false;
            firstHandler.removeCallbacksAndMessages(null);
            if (secondHandler != null) {
                secondHandler.removeCallbacksAndMessages(null);
            }
        }

        long getPosition() {
            return position;
        }

        void setBuffering(boolean enabled) {
            bufferingEnabled = enabled;
            // Clears the secondary fill whenever the mode changes, so a local track never keeps a
            // stale buffering bar.
            seekBar.setSecondaryProgress(0);
        }

        void setSeeking(boolean seeking) {
            this.seeking = seeking;
        }

        void updatePositionText(long position) {
            // Integer division truncates toward zero, so −1 to −999 ms become 0 and display as a
            // time. Only −1000 or less gives "--:--".
            position /= 1000L;
            String positionText;
            if (position >= 0) {
                positionText = DefaultUiUtils.makeTimeString(context, position);
            } else {
                positionText = "--:--";
            }
            // A change in text length, e.g. "9:59" to "10:00", requests a parent layout so the
            // label width can change.
            if (currentTimeView.getText().length() != positionText.length()) {
                View view = (View) currentTimeView.getParent();
                if (view != null) {
                    view.requestLayout();
                }
            }
            currentTimeView.setText(positionText);
            // The placeholder text is described as zero seconds instead of being read out
            // literally.
            if (positionText.contains("-")) {
                currentTimeView.setContentDescription(String.format(context.getString(R.string.tts_seconds), 0));
            } else {
                currentTimeView.setContentDescription(TalkBackUtils.getDurationDescription(context, (int) position));
            }
        }

        void setDuration(long duration) {
            this.duration = duration;
            // Progress advances once per thousandth of the duration, but at most every 20 msec.
            progressInterval = this.duration / 1000L;
            if (progressInterval < 20) {
                progressInterval = 20;
            }
            if (debugUpdater != null) {
                debugUpdater.logDuration(this.duration, progressInterval, bufferingEnabled);
            }
            // The duration text is written in the next frame rather than on the calling thread.
            choreographer.postFrameCallback(durationFrame);
        }

        long getDuration() {
            return duration;
        }

        String getTotalTimeText() {
            return totalTimeView.getText().toString();
        }

        /**
         * Records uptime marks around ticks and logs the spacing between position, duration and
         * progress updates, and how long a frame post takes to run.
         */
        private static class DebugUiUpdater {
            private final Context context;
            private long callbackStartTime;
            private long postTime;
            private long lastPositionTime;
            private long lastDurationTime;
            private long progressInterval;
            private int lastProgress;

            public DebugUiUpdater(Context context) {
                this.context = context;
            }

            void markFrameStart() {
                callbackStartTime = SystemClock.uptimeMillis();
            }

            void markPostFrame() {
                postTime = SystemClock.uptimeMillis();
            }

            void logPosition(long position) {
                iLog.d("DebugUiUpdater", "currentTime updated: " + position + " msec"
                        + " / " + DefaultUiUtils.makeTimeString(context, position / 1000)
                        + " / update interval " + (SystemClock.uptimeMillis() - lastPositionTime) + " msec");
                lastPositionTime = SystemClock.uptimeMillis();
            }

            void logDuration(long duration, long progressInterval, boolean bufferingEnabled) {
                iLog.d("DebugUiUpdater", "duration updated: " + duration + " msec"
                        + " / " + DefaultUiUtils.makeTimeString(context, duration / 1000)
                        + " / update interval " + (SystemClock.uptimeMillis() - lastDurationTime) + " msec"
                        + " / progressUpdateInterval: " + progressInterval + " msec"
                        + " / isLocalTrack: " + bufferingEnabled);
                this.progressInterval = progressInterval;
                lastDurationTime = SystemClock.uptimeMillis();
            }

            void logProgress(int progress) {
                long now = SystemClock.uptimeMillis();
                iLog.d("DebugUiUpdater", String.format("update progress interval: %03d msec"
                                + " / target interval: %03d msec / amount: %d"
                                + " / progress: %04d"
                                + " / postFrameCallback() ~ doFrame() takes: %02d msec", (now - postTime),
                        progressInterval, progress - lastProgress, progress, (now - callbackStartTime)));
                lastProgress = progress;
            }
        }
    }

    /**
     * When TalkBack is on, rewrites the bar's own selection and focus events and announces the
     * position and total time instead.
     */
    private static class TalkBackAccessibilityDelegate extends View.AccessibilityDelegate {
        private final Context context;
        private final UiUpdater updater;

        public TalkBackAccessibilityDelegate(Context context, UiUpdater updater) {
            this.context = context;
            this.updater = updater;
        }

        @Override
        public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
            super.onPopulateAccessibilityEvent(host, event);
            if (!TalkBackUtils.isTalkBackEnabled(context)) {
                return;
            }
            switch (event.getEventType()) {
                // Selection events are re-typed as focus-cleared.
                case AccessibilityEvent.TYPE_VIEW_SELECTED:
                    event.setEventType(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
                    break;
                case AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED:
                    AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
                    if (manager != null) {
                        AccessibilityEvent ev = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT);
                        long positionMs = updater.getPosition();
                        // Values are taken from the updater's cache, converted to seconds and
                        // floored at 0, e.g. 125,400 ms → 125.
                        long positionSec = positionMs > 0 ? positionMs / 1000 : 0;
                        long durationMs = updater.getDuration();
                        long durationSec = durationMs > 0 ? durationMs / 1000 : 0;
                        ev.getText().add(TalkBackUtils.getSeekBarDescription(context, (int) positionSec, (int) durationSec));
                        event.setEventType(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
                        manager.sendAccessibilityEvent(ev);
                    }
                    break;
            }
        }
    }

    /**
     * A drag runs onStartTrackingTouch (stop ticking and set seeking), then onProgressChanged
     * (move the bar and text only), then onStopTrackingTouch (issue one seek). A non-drag user
     * change, such as from a key, seeks at once. In both cases ticking resumes only when
     * onSeekComplete arrives.
     */
    private static class OnSeekBarChangeListenerImpl implements SeekBar.OnSeekBarChangeListener {
        private final UiUpdater updater;
        private final IPlayerController playerController;
        /**
         * Starts at the current player position on touch down, so a tap without movement seeks
         * back to where playback already was.
         */
        private long seekPosition;

        public OnSeekBarChangeListenerImpl(UiUpdater updater, IPlayerController playerController) {
            this.updater = updater;
            this.playerController = playerController;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!fromUser) {
                return;
            }
            long duration = updater.getDuration();
            if (updater.isSeeking()) {
                // A non-positive duration or a negative progress is clamped to 0. Example:
                // duration 240,000 with progress 250 gives a seek position of 60,000 ms.
                if (duration <= 0 || progress < 0) {
                    progress = 0;
                }
                seekPosition = duration * progress / 1000;
                seekBar.setProgress(progress);
                updater.updatePositionText(seekPosition);
            } else {
                // Ticking is stopped before seeking so the bar does not jump back until
                // onSeekComplete restarts it.
                updater.stop();
                seekPosition = duration * progress / 1000;
                playerController.seek(seekPosition);
                updater.updatePositionText(seekPosition);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            updater.stop();
            seekPosition = playerController.getPosition();
            updater.setSeeking(true);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The seeking flag is cleared after the seek is issued. The listener itself does not
            // restart ticking.
            playerController.seek(seekPosition);
            seekPosition = -1;
            updater.setSeeking(false);
        }
    }

    /**
     * Shows a time popup at the hovered progress. The popup is inflated once and its width is
     * measured once per hover session from the total time text plus horizontal padding on both
     * sides.
     */
    private static class OnAirSeekBarPopupListenerImpl implements AirView.OnAirSeekBarPopupListener {
        private final Activity activity;
        private final UiUpdater updater;
        private int edgeThreshold = 70;
        private View popupView;
        private int positionX;
        private boolean layoutMeasured;
        /**
         * 0 means reset, 1 means middle zone, 2 means start edge and 3 means end edge. It is used
         * to tell whether the hover has just entered a zone.
         */
        private int edgeState = 0;

        public OnAirSeekBarPopupListenerImpl(Activity activity, UiUpdater updater) {
            this.activity = activity;
            this.updater = updater;
        }

        @Override
        public View getStartTrackingHoverView(SeekBar seekBar, int progress) {
            edgeState = 0;
            return updateHoverView(progress);
        }

        @Override
        public View getHoverChangedView(SeekBar seekBar, int progress, boolean isHovering) {
            return (isHovering) ? updateHoverView(progress) : null;
        }

        @Override
        public View getStopTrackingHoverView(SeekBar seekBar) {
            layoutMeasured = false;
            return null;
        }

        @Override
        public void setHoverPositionX(int positionX) {
            // no-op
        }

        @Override
        public int getPositionX() {
            return positionX;
        }

        @Override
        public int getPositionY() {
            return 0;
        }

        private View updateHoverView(int progress) {
            if (popupView == null) {
                popupView = LayoutInflater.from(activity).inflate(R.layout.hover_seekbar_popup_common, null);
            }
            if (!layoutMeasured) {
                ViewGroup.LayoutParams params = popupView.getLayoutParams();
                if (params != null) {
                    params.width = (int) ((TextView) popupView).getPaint().measureText(updater.getTotalTimeText()) + activity.getResources().getDimensionPixelSize(R.dimen.hover_popup_padding_horizontal) * 2;
                    popupView.setLayoutParams(params);
                    layoutMeasured = true;
                }
            }
            long duration = updater.getDuration();
            // Example: duration 300,000 with progress 500 gives 150,000 ms, shown as 150 seconds.
            long progressTime = duration * progress / 1000L;
            String progressText = DefaultUiUtils.makeTimeString(activity.getApplicationContext(), progressTime / 1000);
            ((TextView) popupView).setText(progressText);
            int positionX = computePositionX(progress);
            // A negative offset from computePositionX makes the method return null instead of the
            // popup and leaves the stored positionX unchanged.
            if (positionX >= 0) {
                this.positionX = positionX;
                return popupView;
            }
            return null;
        }

        /**
         * Edge zones are the first and last 70 thousandths of the bar in portrait and 40 in
         * landscape. Entering the start zone returns half the popup width minus 40, e.g. width 200
         * → 60. Entering the end zone negates it, giving −60. Staying in either zone returns −1.
         */
        private int computePositionX(int progress) {
            int positionX = (popupView.getWidth() / 2) - 40;
            // Before the popup is laid out its width is 0, so this gives −40 and the method
            // returns 0 without touching edgeState.
            if (positionX < 0) {
                return 0;
            }
            if (DefaultUiUtils.isLandscape(activity)) {
                edgeThreshold = 40;
            } else {
                edgeThreshold = 70;
            }
            if (progress < edgeThreshold) {
                if (edgeState == 2) {
                    return -1;
                }
                edgeState = 2;
                return positionX;
            }
            if (progress > 1000 - edgeThreshold) {
                if (edgeState == 3) {
                    return -1;
                }
                edgeState = 3;
                return positionX * -1;
            }
            // While staying in the middle zone the result is −(progress % 10), so progress 510
            // gives 0 and shows the popup, while 503 gives −3 and returns null.
            if (edgeState == 1) {
                return (progress % 10) * -1;
            }
            edgeState = 1;
            return 0;
        }
    }
}
