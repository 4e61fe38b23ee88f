/*
 * Background task that calls the listener's onForward or onRewind every 400 ms while a seek
 * control is held. doInBackground takes a view, or null, and an Integer direction. It loops: it
 * sleeps, stops if the cancel flag is set, and sets the flag once the view is no longer pressed.
 * setDirection can change the direction while the loop runs. The listener callbacks run on the
 * task's background thread, not on the main thread.
 */
package com.samsung.android.app.musiclibrary.ui.widget.control;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

public class ForwardRewindControlTask extends AsyncTask<Object, Void, Void> {

    public static final int FAST_FORWARD = 1;
    public static final int REWIND = 2;
    /**
     * Interval between repeated seek control calls
     */
    public static final int INTERVAL_TIME = 400;
    /**
     * Press duration below which an input counts as a single click
     */
    public static final int SINGLE_CLICK_TIME = 300;
    /**
     * Set either by setCancel or by the release check, and read right after each sleep.
     */
    private boolean cancelled = false;
    private final ForwardRewindControlTask.OnForwardRewindListener listener;
    private final String caller;
    private int direction;

    public interface ForwardRewindSkip {
        int[] TIME_VALUE = {2000, 3000, 4000, 8000, 16000};
        int REPEAT_RATIO = 2;
    }

    public interface OnForwardRewindListener {
        void onForward();
        void onRewind();
    }

    public ForwardRewindControlTask(OnForwardRewindListener listener, String caller) {
        this.listener = listener;
        this.caller = caller;
    }

    public void setCancel() {
        cancelled = true;
        // cancel(true) interrupts the sleeping thread; the interruption is only logged, and the
        // flag set above ends the loop at the next check.
        super.cancel(true);
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    @Override
    protected Void doInBackground(Object... params) {
        // params[0] is null for key input; the release check is then skipped, and the loop runs
        // until setCancel.
        Object v = params[0];
        direction = (Integer) params[1];

        while (true) {
            try {
                Thread.sleep(INTERVAL_TIME);
            } catch (InterruptedException e) {
                Log.d("SMUSIC-MusicControl", "FF, REW Task interrupted " + e.getMessage());
            }

            if (cancelled) {
                return null;
            }

            // stop repeating once the view is released
            if (v instanceof View) {
                // Setting the flag does not skip the call below, so one more seek happens after
                // release. Example: if the view is released at 900 ms, calls happen at about 400,
                // 800 and 1200 ms, and the loop returns at 1600 ms.
                cancelled = !((View) v).isPressed();
            }

            Log.d("SMUSIC-MusicControl", "FF, REW Task caller: " + caller + ", direction: " + direction + ", isCancel: " + cancelled + ", v: " + v);

            switch (direction) {
                case FAST_FORWARD:
                    listener.onForward();
                    break;

                case REWIND:
                    listener.onRewind();
                    break;

                // An unknown direction keeps the loop sleeping without seeking.
                default:
                    break;
            }
        }
    }
}
