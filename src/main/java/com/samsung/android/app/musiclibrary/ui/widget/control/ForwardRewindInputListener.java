/*
 * Turns touches on the next and prev buttons, and D-pad left and right keys, into player commands.
 * A press shorter than 300 ms is a single action: touch skips to the next or previous track, while
 * a key seeks by one second. A longer hold starts a ForwardRewindControlTask that calls back
 * onForward or onRewind. startControlTask cancels any earlier task, so at most one runs at a time.
 * The optional OnPlayerControlListener is told of forward and rewind calls and replaces the
 * controller for next and prev. Both handlers return false except for a handled D-pad down, so
 * default view handling still runs.
 */
package com.samsung.android.app.musiclibrary.ui.widget.control;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;

import com.samsung.android.app.musiclibrary.R;
import com.samsung.android.app.musiclibrary.ui.player.IPlayerController;

public class ForwardRewindInputListener implements View.OnTouchListener, View.OnKeyListener,
        ForwardRewindControlTask.OnForwardRewindListener {

    private IPlayerController controller;

    /**
     * The current repeat task, or null when there is none; an AsyncTask can execute only once, so
     * each press creates a new one.
     */
    private ForwardRewindControlTask controlTask;

    /**
     * Key auto-repeat sends many ACTION_DOWN events; this flag lets only the first one start a
     * task.
     */
    private boolean pressed = false;

    /**
     * When false, holding never repeats. A touch release then always skips, whatever its length,
     * and a key release does nothing.
     */
    private boolean forwardRewindEnabled = true;

    private final String caller;

    private ForwardRewindInputListener.OnPlayerControlListener playerControlListener;

    public interface OnPlayerControlListener {
        void onPlayerNext();

        void onPlayerPrev();

        void onPlayerForward();

        void onPlayerRewind();
    }

    public ForwardRewindInputListener(IPlayerController controller, String caller) {
        this.controller = controller;
        this.caller = caller;
    }

    private void cancelControlTask() {
        if (controlTask != null) {
            controlTask.setCancel();
            controlTask = null;
        }
    }

    private void startControlTask() {
        cancelControlTask();
        controlTask = new ForwardRewindControlTask(this, caller);
    }

    @Override
    public void onForward() {
        // Called from the task's background thread; the controller seeks first and then the
        // listener is told.
        controller.forward();
        ForwardRewindInputListener.OnPlayerControlListener l = this.playerControlListener;
        if (l != null) {
            l.onPlayerForward();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                        || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    // Repeated down events are ignored until ACTION_UP, or any other action,
                    // resets the flag.
                    if (pressed == false) {
                        if (forwardRewindEnabled) {
                            startControlTask();
                            runTaskForKey(keyCode);
                        }
                        pressed = true;
                    }
                    // Consumes only D-pad left and right downs; other keys break out and return
                    // false.
                    return true;
                }
                break;
            case KeyEvent.ACTION_UP:
                // Any key up cancels the task, even for keys other than left and right.
                cancelControlTask();
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                        || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    // Example: down at 1000 ms and up at 1250 ms gives 250 ms, under 300, so the
                    // player seeks by one second. Holds between 300 and 400 ms do nothing, because
                    // the task is cancelled before its first 400 ms tick.
                    if (forwardRewindEnabled
                            && event.getEventTime() - event.getDownTime()
                            < ForwardRewindControlTask.SINGLE_CLICK_TIME) {
                            seekByKey(keyCode);
                    }
                }
                pressed = false;
                break;
            default:
                // Any other key action stops repeating and allows a new press to start.
                cancelControlTask();
                pressed = false;
                break;
        }
        return false;
    }

    @Override
    public void onRewind() {
        controller.rewind();
        ForwardRewindInputListener.OnPlayerControlListener l = this.playerControlListener;
        if (l != null) {
            l.onPlayerRewind();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (forwardRewindEnabled) {
                    startControlTask();
                    runTaskForButton(v);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                cancelControlTask();
                // Example: a 200 ms tap skips a track. A 1 s hold seeks about twice through the
                // task and does not skip on release.
                if (forwardRewindEnabled) {
                    if (event.getEventTime() - event.getDownTime()
                            < ForwardRewindControlTask.SINGLE_CLICK_TIME) {
                        performButtonAction(v);
                    }
                } else {
                    performButtonAction(v);
                }
                break;
            // A cancelled gesture stops repeating but performs no skip.
            case MotionEvent.ACTION_CANCEL:
                cancelControlTask();
                break;
        }
        return false;
    }

    public void setController(IPlayerController controller) {
        this.controller = controller;
    }

    public void setForwardRewindEnabled(boolean forwardRewindEnabled) {
        this.forwardRewindEnabled = forwardRewindEnabled;
    }

    public void setOnPlayerControlListener(ForwardRewindInputListener.OnPlayerControlListener listener) {
        this.playerControlListener = listener;
    }

    private void runTaskForButton(View v) {
        final int id = v.getId();
        // For any other view id, a task is created but never executed, and it is dropped at the
        // next cancel.
        if (id == R.id.next_btn) {
            controlTask.execute(v, ForwardRewindControlTask.FAST_FORWARD);

        } else if (id == R.id.prev_btn) {
            controlTask.execute(v, ForwardRewindControlTask.REWIND);
        }
    }

    private void performButtonAction(View v) {
        final int id = v.getId();
        if (id == R.id.next_btn) {
            OnPlayerControlListener l = this.playerControlListener;
            // A listener here replaces controller.next, whereas onForward always calls the
            // controller and then notifies the listener.
            if (l != null) l.onPlayerNext();
            else controller.next();

        } else if (id == R.id.prev_btn) {
            OnPlayerControlListener l = this.playerControlListener;
            if (l != null) l.onPlayerPrev();
            else controller.prev();
        }
        // The click sound plays for any view, even one that matched neither button.
        v.playSoundEffect(SoundEffectConstants.CLICK);
    }

    private void runTaskForKey(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // A null view means the task does not poll the press state; it repeats until the
                // key up cancels it.
                controlTask.execute(null, ForwardRewindControlTask.REWIND);
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                controlTask.execute(null, ForwardRewindControlTask.FAST_FORWARD);
                break;
        }
    }

    private void seekByKey(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // The target is computed as the current position plus or minus 1000 ms and passed
                // to seek without a bound check.
                controller.seek(controller.getPosition() - 1000L);
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                controller.seek(controller.getPosition() + 1000L);
                break;
        }
    }
}
