/*
 * Connects a single-item picker fragment to a PreviewPlayer for previewing audio. Play, pause and
 * toggle requests go to the player, keyed by the audio id currently being previewed. The player's
 * callbacks (state changes, readiness, completion, error) become messages on ViewUpdateHandler,
 * which pushes playing id, playback state, duration and position into the fragment's adapter.
 * audioId is the state shared between requests and callbacks, with -1 meaning nothing is selected.
 * release() sets a flag that makes the handler ignore any later message, so it should be the last
 * call.
 */
package com.samsung.android.app.musiclibrary.ui.picker.single;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.samsung.android.app.musiclibrary.R;
import com.samsung.android.app.musiclibrary.ui.widget.MusicRecyclerView;

import java.lang.ref.WeakReference;

public class PreviewableImpl implements Previewable,
        PreviewPlayer.OnPlayerStateChangedListener,
        PreviewPlayer.onPreviewPlayerListener {

    private static final String TAG = "PreviewableImpl";

    private final AbsSingleItemPickerFragment fragment;
    private final PreviewPlayer player;
    /**
     * Id of the item being previewed, or -1 for none; togglePlay compares against it to decide
     * between toggling and starting a new item.
     */
    private long audioId = -1;
    /**
     * Once true, handleMessage drops every message, so callbacks arriving after release cannot
     * touch the views.
     */
    private boolean released = false;
    private ViewUpdateHandler updateHandler;
    /**
     * Non-null only while the low-battery dialog is on screen, which keeps repeated show() calls
     * from stacking dialogs.
     */
    private AlertDialog lowBatteryDialog = null;
    /**
     * Holds the fragment only weakly; see the nested class.
     */
    private HighlightExtractProgressListener highlightListener;

    public PreviewableImpl(AbsSingleItemPickerFragment fragment) {
        // Params
        this.fragment = fragment;
        // Init
        highlightListener = new HighlightExtractProgressListener(this.fragment);

        // The activity captured here is used later by the low-battery popup for its builder and
        // string resources.
        Activity activity = fragment.getActivity();
        player = new PreviewPlayer(activity);
        player.setOnPreviewPlayerListener(this);
        player.setOnPlayerStateChangedListener(this);
        player.setOnHighlightExtractProgressListener(highlightListener);
        player.setLowBatterPopup(new PreviewPlayer.LowBatteryPopup() {
            @Override
            public void show() {
                // A second request while the dialog is still up is ignored.
                if (lowBatteryDialog == null) {
                    lowBatteryDialog = new androidx.appcompat.app.AlertDialog.Builder(activity)
                            .setTitle(activity.getResources().getString(R.string.battery_low_popup_title))
                            .setMessage(activity.getResources().getString(R.string.battery_low_popup_msg))
                            .create();

                    lowBatteryDialog.setButton(AlertDialog.BUTTON_NEUTRAL,
                            activity.getResources().getString(R.string.ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    lowBatteryDialog.dismiss();
                                    lowBatteryDialog = null;
                                }
                            });
                    // The OK button or the back key closes the dialog; either way the field is
                    // reset to null when it goes away.
                    lowBatteryDialog.setCanceledOnTouchOutside(false);
                    lowBatteryDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            lowBatteryDialog = null;
                        }
                    });
                    lowBatteryDialog.show();
                }
            }
        });

        // A Handler built with no looper argument binds to the constructing thread's looper, so
        // all view updates run on that thread.
        updateHandler = new ViewUpdateHandler();
    }

    @Override
    public void abandonAudioFocus() {
        player.abandonAudioFocus();
    }

    @Override
    public Intent getRecommendationResult() {
        return player.getRecommendationResult();
    }

    @Override
    public void invalidatePlayableRelatedViews() {
        sendPlayingStatus(true);
    }

    @Override
    public void onAvailableRecommendation(boolean available) {
        fragment.setAutoRecommendationViewEnabled(available);
    }

    @Override
    public void onCompletion() {
        // Clearing audioId after completion makes the next togglePlay on the same id start
        // playback again instead of toggling.
        setAdapterPreviewCompletion(true);
        audioId = -1;
    }

    @Override
    public void onError() {
        // RESET_LIST is queued before the player and list are reset, so the adapter is cleared on
        // the handler thread afterwards.
        updateHandler.sendMessage(updateHandler.obtainMessage(ViewUpdateHandler.RESET_LIST));
        player.resetPlayer();
        fragment.resetList();
        audioId = -1;
    }

    @Override
    public void onPlayReady(boolean startFlag) {
        // Either value of startFlag also restarts the 500 ms progress loop, because
        // sendPlayingStatus always queues UPDATE_PROGRESS.
        sendPlayingStatus(startFlag);
        fragment.invalidateOptionsMenu();
    }

    /**
     * The states come from PreviewPlayer. STOPPED also forgets audioId, so the next togglePlay on
     * the same id starts fresh and does not toggle.
     */
    @Override
    public void onPlayerStateChanged(int state) {
        switch (state) {
            case PreviewPlayer.PlayerState.PLAYING:
                invalidatePlayableRelatedViews();
                break;
            // PAUSED keeps audioId, so a later togglePlay on the same id resumes rather than
            // restarts.
            case PreviewPlayer.PlayerState.PAUSED:
                stopInvalidatePlayableRelatedViews();
                break;
            case PreviewPlayer.PlayerState.STOPPED:
                audioId = -1;
                stopInvalidatePlayableRelatedViews();
                break;
            default:
                break;
        }
    }

    @Override
    public void pause() {
        if (player.isPlaying()) {
            player.pause(false);
        }
    }

    @Override
    public void play(long id, boolean fromHighlight) {
        // A negative id is logged and ignored, leaving audioId and the player untouched.
        if (id < 0) {
            Log.d("SMUSIC-" + TAG, "play() : fromHighlight : " + fromHighlight + " audio id : " + id);
            return;
        }
        // audioId is set before starting so that status messages produced by the player's
        // callbacks carry the new id.
        audioId = id;
        setAdapterPreviewCompletion(false);
        player.startPlayer(id, fromHighlight, true);
    }

    @Override
    public void playReady(long id, boolean fromHighlight) {
        if (id < 0) {
            Log.d("SMUSIC-" + TAG, "play() : fromHighlight : " + fromHighlight + " audio id : " + id);
            return;
        }
        // Unlike play, this passes false to startPlayer and leaves the adapter's completion flag
        // as it is.
        audioId = id;
        player.startPlayer(id, fromHighlight, false);
    }

    @Override
    public void release() {
        released = true;
        // Removing every pending message also ends the self-rescheduling UPDATE_PROGRESS loop.
        updateHandler.removeCallbacksAndMessages(null);
        player.releasePlayer();
    }

    @Override
    public void stop() {
        player.stopPlayer();
    }

    @Override
    public void stopInvalidatePlayableRelatedViews() {
        Bundle data = new Bundle();
        data.putLong("audio_id", audioId);
        data.putBoolean("is_playing", false);
        Message msg = updateHandler.obtainMessage(ViewUpdateHandler.INVALIDATE_LIST, data);
        // The message was obtained but not yet queued, so this removal only drops older pending
        // invalidations and keeps just the newest state.
        updateHandler.removeMessages(ViewUpdateHandler.INVALIDATE_LIST);
        updateHandler.sendMessage(msg);
        // Stops the periodic progress loop and sends one last position update so the paused or
        // stopped position stays on screen.
        updateHandler.removeMessages(ViewUpdateHandler.UPDATE_PROGRESS);
        updateHandler.sendMessage(updateHandler.obtainMessage(ViewUpdateHandler.UPDATE_PROGRESS_ONCE));
    }

    @Override
    public void togglePlay(long id, boolean fromHighlight) {
        if (id < 0) {
            Log.d("SMUSIC-" + TAG, "togglePlay() : audio id : " + id);
            return;
        }
        // Only togglePlay updates the id whose loading bar the highlight listener shows; play and
        // playReady leave it as it was.
        highlightListener.setSelectedId(id); // for highlight loading
        setAdapterPreviewCompletion(false);
        // Example: with audioId 5, togglePlay(5) pauses or resumes through the player, while
        // togglePlay(7) sets audioId to 7 and starts that item.
        if (audioId == id) {
            player.togglePlay();
        } else {
            audioId = id;
            player.startPlayer(id, fromHighlight, true);
        }
    }

    private void setAdapterPreviewCompletion(boolean completion) {
        fragment.getAdapter().setPreviewCompletion(completion);
    }

    private void sendPlayingStatus(boolean isPlaying) {
        Bundle data = new Bundle();
        data.putLong("audio_id", audioId);
        data.putBoolean("is_playing", isPlaying);
        Message msg = updateHandler.obtainMessage(ViewUpdateHandler.INVALIDATE_LIST, data);
        // Same coalescing as in stopInvalidatePlayableRelatedViews, except that a single
        // UPDATE_PROGRESS loop is restarted instead of stopped.
        updateHandler.removeMessages(ViewUpdateHandler.INVALIDATE_LIST);
        updateHandler.sendMessage(msg);
        updateHandler.removeMessages(ViewUpdateHandler.UPDATE_PROGRESS);
        updateHandler.sendMessage(updateHandler.obtainMessage(ViewUpdateHandler.UPDATE_PROGRESS));
    }

    /**
     * Static and weakly referencing the fragment, so the player holding this listener does not
     * keep the fragment alive.
     */
    private static class HighlightExtractProgressListener
            implements PreviewPlayer.OnHighlightExtractProgressListener {
        private final WeakReference<AbsSingleItemPickerFragment> fragmentRef;
        private long selectedId;

        HighlightExtractProgressListener(AbsSingleItemPickerFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onFinished() {
            AbsSingleItemPickerFragment fragment = fragmentRef.get();
            if (fragment != null && fragment.isAdapterAvailable()) {
                SingleItemPickerAdapter adapter =
                        fragment.getAdapter();
                adapter.setLoadingBarVisible(selectedId, false);
            }
        }

        @Override
        public void onStarted() {
            AbsSingleItemPickerFragment fragment = fragmentRef.get();
            if (fragment != null && fragment.isAdapterAvailable()) {
                SingleItemPickerAdapter adapter =
                        fragment.getAdapter();
                adapter.setLoadingBarVisible(selectedId, true);
                // Only onStarted forces a full adapter refresh; onFinished just updates the
                // loading-bar state.
                adapter.notifyDataSetChanged();
            }
        }

        public void setSelectedId(long id) {
            selectedId = id;
        }
    }

    /**
     * A non-static inner class because it reads the fragment, the player and the released flag of
     * its owner.
     */
    private class ViewUpdateHandler extends Handler {
        public static final int UPDATE_PROGRESS = 0;
        public static final int UPDATE_PROGRESS_ONCE = 1;
        public static final int INVALIDATE_LIST = 2;
        public static final int RESET_LIST = 3;

        @Override
        public void handleMessage(Message msg) {
            SingleItemPickerAdapter adapter = fragment.getAdapter();
            MusicRecyclerView recyclerView = fragment.getRecyclerView();

            // Dropping a message here also ends the progress loop, because UPDATE_PROGRESS is
            // rescheduled only from inside this method.
            if (released || recyclerView == null || adapter == null || !fragment.isVisible()) {
                return;
            }

            switch (msg.what) {
                case UPDATE_PROGRESS: {
                    adapter.updatePosition(player.getCurrentPosition());
                    // Reschedules itself every 500 ms until removed or dropped by the guard above.
                    sendMessageDelayed(obtainMessage(UPDATE_PROGRESS, adapter), 500L);
                    break;
                }
                case UPDATE_PROGRESS_ONCE: {
                    adapter.updatePosition(player.getCurrentPosition());
                    break;
                }
                case INVALIDATE_LIST:
                    Object object = msg.obj;
                    if (object instanceof Bundle) {
                        Bundle data = (Bundle) object;
                        adapter.updatePlayingAudioId(data.getLong("audio_id"));
                        // The boolean is mapped to playback state 3 when playing and 0 otherwise.
                        adapter.updatePlaybackState(data.getBoolean("is_playing") ? 3 : 0);
                        adapter.updateDuration(player.getDuration());
                        adapter.safeNotifyDataSetChanged();
                    }
                    break;

                case RESET_LIST: {
                    adapter.updatePlaybackState(0);
                    adapter.updatePlayingAudioId(-1L);
                    // Also cancels any running progress loop and pending invalidations.
                    removeCallbacksAndMessages(null);
                    adapter.safeNotifyDataSetChanged();
                    break;
                }
                default:
                    break;
            }
        }
    }
}
