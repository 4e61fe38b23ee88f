/*
 * Draws a small three-bar dot equalizer whose bar heights are stepped on a background
 * HandlerThread. start creates the thread and handler on first use and sends a start message. Each
 * start frame moves every bar one dot toward a random target of 0 to 5 and schedules the next
 * frame in 100 ms. pause switches to frames every 80 ms that only lower the bars until all reach
 * zero. stop drops pending messages and quits the thread; visibility changes stop the loop and
 * resume it.
 */
package com.samsung.android.app.musiclibrary.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.samsung.android.app.musiclibrary.R;

import java.lang.ref.WeakReference;
import java.util.Random;

public class EqualizerAnimationView extends View {
    private boolean animating;
    private HandlerThread animationThread;
    /**
     * Dots currently drawn per bar, indices 0 to 2.
     */
    private int[] currentLevels = new int[3];
    /**
     * Per bar, current level minus target at the last update; a positive value means the bar is
     * falling and makes onDraw fade its upper dots.
     */
    private int[] fallingOffsets = new int[3];
    private Paint paint;
    private int pointBaseX;
    private int pointBaseY;
    private int pointGap;
    private int pointRadius;
    private Random random;
    /**
     * Level each bar steps toward while animating, chosen from 0 to 5.
     */
    private int[] targetLevels = new int[3];
    private BackgroundUpdateHandler updateHandler;

    /**
     * Holds the view only weakly, so queued messages do not keep it reachable; what 0 runs a start
     * frame and what 1 a falling frame.
     */
    private static class BackgroundUpdateHandler extends Handler {
        private WeakReference<EqualizerAnimationView> viewRef;

        public BackgroundUpdateHandler(EqualizerAnimationView view, Looper looper) {
            super(looper);
            this.viewRef = new WeakReference<>(view);
        }

        void postStartDelayed(int delayMillis) {
            sendEmptyMessageDelayed(0, delayMillis);
        }

        void postFrameDelayed(int delayMillis) {
            sendEmptyMessageDelayed(1, delayMillis);
        }

        /**
         * Removes pending start frames and begins the falling loop at once.
         */
        void pauseLoop() {
            removeMessages(0);
            sendEmptyMessage(1);
        }

        /**
         * Removes pending falling frames and begins the start loop at once.
         */
        void startLoop() {
            removeMessages(1);
            sendEmptyMessage(0);
        }

        void cancelAll() {
            removeCallbacksAndMessages(null);
        }

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    EqualizerAnimationView view = this.viewRef.get();
                    if (view != null) {
                        view.onStartFrame();
                        return;
                    }
                    return;
                case 1:
                    EqualizerAnimationView view2 = this.viewRef.get();
                    if (view2 != null) {
                        view2.onFrameUpdate();
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    private void clearLevels() {
        // Zeroes the levels and redraws only when some dot is lit; it uses invalidate, so it runs
        // on the UI thread.
        if (this.currentLevels[0] > 0 || this.currentLevels[1] > 0 || this.currentLevels[2] > 0) {
            this.currentLevels[2] = 0;
            this.currentLevels[1] = 0;
            this.currentLevels[0] = 0;
            invalidate();
        }
    }

    private void onFrameUpdate() {
        updateLevels();
        // postInvalidate is used because this runs on the animation thread.
        postInvalidate();
        // The falling loop ends by itself once every bar is at zero.
        if (this.currentLevels[0] > 0 || this.currentLevels[1] > 0 || this.currentLevels[2] > 0) {
            this.updateHandler.postFrameDelayed(80);
        }
    }

    private void onStartFrame() {
        updateLevels();
        postInvalidate();
        // Reschedules unconditionally; only pause or stop ends this loop.
        this.updateHandler.postStartDelayed(100);
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no dots, it clears to transparent and draws nothing.
        if (this.currentLevels[0] == 0 && this.currentLevels[1] == 0 && this.currentLevels[2] == 0) {
            canvas.drawColor(Color.TRANSPARENT);
            return;
        }
        for (int bar = 0; bar < 3; bar++) {
            int alpha = 255;
            for (int pointIndex = 0; pointIndex < this.currentLevels[bar]; pointIndex++) {
                // On a falling bar, dots from index target - 1 upward fade by 60 per index, e.g.
                // index 2 gets 255 - 120 = 135; with target 0, every dot uses the formula. Levels
                // never exceed 5, so the lowest alpha is 15 at index 4.
                if (this.fallingOffsets[bar] > 0 && pointIndex >= this.targetLevels[bar] - 1) {
                    alpha = 255 - (pointIndex * 60);
                }
                this.paint.setAlpha(alpha);
                // Bars sit pointGap apart horizontally, and dots stack upward from pointBaseY by
                // pointGap.
                canvas.drawCircle(this.pointBaseX + (this.pointGap * bar), this.pointBaseY - (this.pointGap * pointIndex), this.pointRadius, this.paint);
            }
        }
    }

    @Override // android.view.View
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Hiding the view stops the thread; showing it again resumes only if it was animating.
        if (visibility == View.VISIBLE) {
            if (this.animating) {
                // stop, run when the view was hidden, nulled the thread, so this is usually false
                // and lets start pass its !animating check and resend the start message. If the
                // thread still exists, the loop is already running and is left alone.
                this.animating = this.animationThread != null;
                start();
            } else {
                clearLevels();
            }
        } else {
            // stop clears animating; restoring it lets the next visible callback know whether to
            // resume.
            boolean wasAnimating = this.animating;
            stop();
            this.animating = wasAnimating;
        }
    }

    /**
     * Does nothing if not animating; otherwise the bars fall back to zero one dot per 80 ms frame.
     */
    public void pause() {
        if (this.animating) {
            this.animating = false;
            this.updateHandler.pauseLoop();
        }
    }

    public void setColor(int color) {
        this.paint.setColor(color);
    }

    /**
     * With a live thread and animating already true, this does nothing.
     */
    public void start() {
        if (this.animationThread == null) {
            this.animationThread = new HandlerThread("EqualizerAnimation");
            this.animationThread.start();
            this.updateHandler = new BackgroundUpdateHandler(this, this.animationThread.getLooper());
        }
        if (!this.animating) {
            this.animating = true;
            this.updateHandler.startLoop();
        }
    }

    public void stop() {
        this.animating = false;
        if (this.animationThread != null) {
            // Queued frames are dropped before the looper quits; levels keep their values until
            // clearLevels or later frames change them.
            this.updateHandler.cancelAll();
            this.animationThread.quit();
            this.animationThread = null;
        }
    }

    private void updateLevels() {
        for (int bar = 0; bar < 3; bar++) {
            if (this.animating) {
                // While animating, each bar steps one dot toward its target. On reaching it, the
                // bar picks a new random target and records the offset: at 3 with a new target of
                // 1 the offset is 2, so the bar falls and fades.
                if (this.currentLevels[bar] < this.targetLevels[bar]) {
                    this.currentLevels[bar] = this.currentLevels[bar] + 1;
                } else if (this.currentLevels[bar] > this.targetLevels[bar]) {
                    this.currentLevels[bar] = this.currentLevels[bar] - 1;
                } else {
                    this.targetLevels[bar] = this.random.nextInt(6);
                    this.fallingOffsets[bar] = this.currentLevels[bar] - this.targetLevels[bar];
                }
            } else {
                // While paused, the offset is recomputed before the step, and each bar drops by
                // one until it reaches 0.
                this.fallingOffsets[bar] = this.currentLevels[bar] - this.targetLevels[bar];
                if (this.currentLevels[bar] > 0) {
                    this.currentLevels[bar] = this.currentLevels[bar] - 1;
                }
            }
        }
    }

    public EqualizerAnimationView(Context context) {
        super(context);
        initFromResources();
    }

    public EqualizerAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromResources();
    }

    public EqualizerAnimationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFromResources();
    }

    /**
     * Reads dot position, radius and gap from dimensions and the default color from resources;
     * setColor can replace the color later.
     */
    private void initFromResources() {
        Resources resources = getResources();
        this.pointBaseX = resources.getDimensionPixelSize(R.dimen.list_item_equalizer_animation_point_base_cx);
        this.pointBaseY = resources.getDimensionPixelSize(R.dimen.list_item_equalizer_animation_point_base_cy);
        this.pointRadius = resources.getDimensionPixelSize(R.dimen.list_item_equalizer_animation_point_radius);
        this.pointGap = resources.getDimensionPixelSize(R.dimen.list_item_equalizer_animation_point_gap);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setColor(resources.getColor(R.color.list_item_playing));
        this.random = new Random();
    }
}
