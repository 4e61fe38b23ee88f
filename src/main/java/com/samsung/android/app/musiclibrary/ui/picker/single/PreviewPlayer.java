/*
 * Plays a short preview of one MediaStore audio item with a single MediaPlayer, optionally
 * starting at a highlight offset found by AudioThumbnailCompat. startPlayer turns the id into a
 * file path, rejects private-mode and unsupported DRM items, then either reuses the already
 * prepared source or prepares a new one; onPrepared then either plays or starts highlight
 * extraction. Extraction results come back through the OnHighlightExtractListener callbacks and
 * are posted to the main thread by HighlightPlayRunnable, which caches the offset per URI, seeks
 * and drives the player toward targetState. playerState records what the MediaPlayer has done and
 * targetState what callers asked for; play, pause, seek and stop check playerState first and only
 * log the caller's stack when the call does not fit.
 */
package com.samsung.android.app.musiclibrary.ui.picker.single;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.AudioManager.OnAudioFocusChangeListener;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.util.LruCache;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.annotation.StringRes;

import com.samsung.android.app.music.support.samsung.media.mir.AudioThumbnailCompat;
import com.samsung.android.app.musiclibrary.R;
import com.samsung.android.app.musiclibrary.ui.debug.iLog;
import com.samsung.android.app.musiclibrary.ui.feature.CscFeatures;
import com.samsung.android.app.musiclibrary.ui.framework.drm.DrmManager;
import com.samsung.android.app.musiclibrary.ui.framework.hardware.CallStateChecker;
import com.samsung.android.app.musiclibrary.ui.privatemode.DefaultPrivateUtils;
import com.samsung.android.app.musiclibrary.ui.util.ContentResolverWrapper;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

public class PreviewPlayer implements AudioThumbnailCompat.OnHighlightExtractListener,
		MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

	private static final String logTag = "PreviewPlayer";
	private static final String prefixedLogTag = "SMUSIC-" + logTag;

	/**
	 * Carries extraction results and error handling onto the main thread; releasePlayer removes
	 * every callback still queued here.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final HighlightPlayRunnable highlightPlayRunnable = new HighlightPlayRunnable(this);
	/**
	 * Static, so it is shared by every PreviewPlayer and keeps highlight offsets for up to 50
	 * URIs; a hit lets extractHighlight skip extraction entirely.
	 */
	private static final LruCache<Uri, Integer> highlightOffsetCache = new LruCache<>(50);
	private final Context appContext;
	private final AudioManager audioManager;
	private final BatteryManager batteryManager;
	private MediaPlayer mediaPlayer;
	private Uri currentUri;
	private AudioThumbnailCompat thumbnailExtractor;
	private LowBatteryPopup lowBatteryPopup;
	private onPreviewPlayerListener previewListener;
	/**
	 * Set by startPlayer; decides whether onPrepared extracts a highlight and whether
	 * onExtractFinished keeps the extracted offset or forces it to 0.
	 */
	private boolean fromHighlight;
	private boolean playReadyOnly;
	/**
	 * What the MediaPlayer has actually reached, changed only through setState, while targetState
	 * holds what callers requested; makeToTargetState closes the gap between them.
	 */
	private int playerState = PlayerState.IDLE;
	private int targetState = PlayerState.IDLE;
	private int highlightOffset;
	private OnPlayerStateChangedListener playerStateListener;
	private OnHighlightExtractProgressListener highlightProgressListener;

	/**
	 * Keeps only the application context and creates the MediaPlayer on the music stream with this
	 * object as its prepared, completion and error listener.
	 */
	public PreviewPlayer(Context context) {
		appContext = context.getApplicationContext();
		audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
		batteryManager = (BatteryManager) appContext.getSystemService(Context.BATTERY_SERVICE);
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mediaPlayer.setOnPreparedListener(this);
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setOnErrorListener(this);
	}

	private void notifyHighlightStarted() {
		if (highlightProgressListener != null) {
			highlightProgressListener.onStarted();
		}
	}

	public void abandonAudioFocus() {
		audioManager.abandonAudioFocus(audioFocusListener);
	}

	@SuppressWarnings("WeakerAccess")
	public interface OnPlayerStateChangedListener {
		void onPlayerStateChanged(int state);
	}

	@SuppressWarnings("WeakerAccess")
	@IntDef({PlayerState.IDLE, PlayerState.PREPARED, PlayerState.PLAYING, PlayerState.PAUSED, PlayerState.STOPPED})
	@Retention(RetentionPolicy.SOURCE)
	public @interface PlayerState {
		int IDLE = 0;
		int PREPARED = 1;
		int PLAYING = 2;
		int PAUSED = 3;
		int STOPPED = 4;
	}

	public int getCurrentPosition() {
		return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
	}

	public int getDuration() {
		return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
	}

	@SuppressWarnings("unused")
	public int getHighlightOffset() {
		return highlightOffset;
	}

	/**
	 * Built from currentUri and highlightOffset, which resetPlayer and releasePlayer set back to
	 * null and 0.
	 */
	public Intent getRecommendationResult() {
		return AudioThumbnailCompat.getResultIntent(currentUri, highlightOffset);
	}

	public Uri getUri() {
		return currentUri;
	}

	public boolean isPlaying() {
		return mediaPlayer != null && mediaPlayer.isPlaying();
	}

	/**
	 * pause(false) keeps the audio focus request and moves the state to PAUSED, so a later
	 * togglePlay can start again through playInternal.
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {
		iLog.d(logTag, "onCompletion()");
		if (previewListener != null) {
			previewListener.onCompletion();
		}
		pause(false);
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Log.e(logTag, "MediaPlayer onError() - what : " + what + ", extra : " + extra);
		// A server-died error with extra 0 only shows a toast and does not reach the listener's
		// onError; returning true marks the error as handled so MediaPlayer does not go on to call
		// onCompletion.
		if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED && extra == 0) {
			showToast(appContext.getResources().getString(R.string.sdcard_removed_msg));
		} else {
			handleError(R.string.playback_failed_msg);
		}
		return true;
	}

	/**
	 * An unsupported file type still plays the already prepared track from its current position,
	 * then reports the highlight as unavailable; any other code becomes error_unknown, which
	 * reaches onError. Both runnables go onto the main handler in that order, so play runs before
	 * the error toast.
	 */
	@Override
	public void onExtractError(int error) {
		iLog.e(logTag, "onExtractError - error : " + error);
		notifyHighlightFinished();
		this.highlightOffset = 0;
		int messageId = R.string.error_unknown;
		if (error == AudioThumbnailCompat.OPEN_ERR_UNSUPPORT_FILE_TYPE) {
			messageId = R.string.highlights_track_not_supported;
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					if (previewListener != null) {
						previewListener.onPlayReady(playReadyOnly);
					}
					playInternal();
				}
			});
		}
		final int msgId = messageId;
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				handleError(msgId);
			}
		});
	}

	/**
	 * Closes the extractor before using the result. The offset is kept only for highlight requests
	 * and a negative value is treated as a cancel, so nothing is posted; for example offset 42000
	 * with fromHighlight posts a play that seeks to 42 seconds.
	 */
	@Override
	public void onExtractFinished(Uri uri, long offset) {
		iLog.d(logTag, "onExtractFinished offset : " + offset);
		releaseRecommender();

		if (fromHighlight) {
			highlightOffset = (int) offset;
		} else {
			highlightOffset = 0;
		}
		if (highlightOffset < 0) {
			highlightOffset = 0;
			iLog.e(logTag, "Extract canceled");
			return;
		}
		highlightPlayRunnable.postPlay(uri, highlightOffset);
	}

	@Override
	public void onExtractStarted(boolean success) {
		iLog.d(logTag, "onExtractStarted isStarted : " + success);
		if (success) {
			if (previewListener != null) {
				previewListener.onAvailableRecommendation(true);
			}
			notifyHighlightStarted();
		}
	}

	/**
	 * Runs once the source set in setDataSourceInternal is prepared; a highlight request defers
	 * playback until extraction, or the cache, supplies an offset.
	 */
	@Override
	public void onPrepared(MediaPlayer mediaPlayer) {
		Log.d(prefixedLogTag, "onPrepared() - fromHighlight  : " + fromHighlight);
		setState(PlayerState.PREPARED);
		if (fromHighlight) {
			extractHighlight(currentUri);
		} else {
			if (previewListener != null) {
				previewListener.onPlayReady(playReadyOnly);
			}
			playInternal();
		}
	}

	/**
	 * Acts only from PLAYING; setting targetState to PAUSED too stops makeToTargetState from
	 * resuming playback afterwards.
	 */
	public void pause(boolean abandonAudioFocus) {
		if (playerState != PlayerState.PLAYING) {
			logStackTrace();
			return;
		}
		if (abandonAudioFocus) {
			abandonAudioFocus();
		}
		if (mediaPlayer == null) {
			Log.e(prefixedLogTag, "pause() - Media player is null");
			return;
		}
		mediaPlayer.pause();
		setState(PlayerState.PAUSED);
		setTargetState(PlayerState.PAUSED);
	}

	/**
	 * Stops before releasing; after this mediaPlayer stays null, so the getters return 0 and later
	 * play, seek or setDataSourceInternal calls only log.
	 */
	public void releasePlayer() {
		stopPlayer();
		releaseRecommender();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		mainHandler.removeCallbacksAndMessages(null);
		previewListener = null;
		playerStateListener = null;
		highlightProgressListener = null;
		currentUri = null;
		highlightOffset = 0;
	}

	/**
	 * Tells the progress listener that extraction finished even when no extractor was open.
	 */
	public void releaseRecommender() {
		if (thumbnailExtractor != null) {
			thumbnailExtractor.close();
			thumbnailExtractor = null;
		}
		notifyHighlightFinished();
	}

	/**
	 * Clearing currentUri makes the next startPlayer treat any id as a new target and prepare it
	 * again.
	 */
	public void resetPlayer() {
		if (mediaPlayer != null) {
			mediaPlayer.reset();
		}
		abandonAudioFocus();
		this.highlightOffset = 0;
		this.currentUri = null;
		setState(PlayerState.IDLE);
		setTargetState(PlayerState.IDLE);
	}

	public void setLowBatterPopup(LowBatteryPopup lowBatteryPopup) {
		this.lowBatteryPopup = lowBatteryPopup;
	}

	public void setOnHighlightExtractProgressListener(OnHighlightExtractProgressListener listener) {
		highlightProgressListener = listener;
	}

	public void setOnPlayerStateChangedListener(OnPlayerStateChangedListener playerStateListener) {
		this.playerStateListener = playerStateListener;
	}

	public void setOnPreviewPlayerListener(onPreviewPlayerListener listener) {
		previewListener = listener;
	}

	/**
	 * Returns silently when no file path is found, but reports private-mode and unsupported DRM
	 * items through handleError. When the same URI is still prepared, paused or playing, it reuses
	 * the source: a highlight request goes through extractHighlight, otherwise playback restarts
	 * from 0. A new URI is prepared through setDataSourceInternal.
	 */
	public void startPlayer(long id, boolean fromHighlight, boolean playReadyOnly) {
		Uri uri = buildMediaUri(id);
		String dataPath = getFilePath(uri);
		if (dataPath == null) {
			return;
		}

		if (DefaultPrivateUtils.isPrivateModeItem(appContext, id)) {
			handleError(R.string.personal_item_set_as_error);
			return;
		}
		DrmManager drmManager = DrmManager.getInstance(appContext);
		if (drmManager.isDrm(dataPath) && !drmManager.supportRingtone(dataPath)) {
			handleError(R.string.error_not_support_type);
			return;
		}

		this.playReadyOnly = playReadyOnly;
		this.fromHighlight = fromHighlight;
		this.highlightOffset = 0;
		if (isSameTarget(uri)) {
			setTargetState(PlayerState.PLAYING);
			if (fromHighlight) {
				extractHighlight(uri);
			} else {
				seekInternal(0);
				playInternal();
			}
			return;
		}

		currentUri = uri;
		setDataSourceInternal(dataPath);
		setTargetState(PlayerState.PLAYING);
	}

	/**
	 * Abandons focus and re-announces the recommendation even when already IDLE; only a non-IDLE
	 * player is actually stopped.
	 */
	public void stopPlayer() {
		abandonAudioFocus();
		if (fromHighlight && previewListener != null) {
			previewListener.onAvailableRecommendation(true);
		}
		if (playerState == PlayerState.IDLE) {
			logStackTrace();
			return;
		}
		if (mediaPlayer == null) {
			Log.e(prefixedLogTag, "stopPlayer() - Media player is null");
			return;
		}
		mediaPlayer.stop();
		setState(PlayerState.STOPPED);
		setTargetState(PlayerState.STOPPED);
	}

	/**
	 * playInternal itself refuses every state except PREPARED and PAUSED.
	 */
	public void togglePlay() {
		if (isPlaying()) {
			pause(false);
		} else {
			playInternal();
		}
	}

	private void setTargetState(int state) {
		this.targetState = state;
	}

	/**
	 * Used after a highlight seek; for example after startPlayer with a highlight, playerState is
	 * PREPARED and targetState PLAYING, so this calls playInternal.
	 */
	private void makeToTargetState() {
		if (playerState == targetState) {
			return;
		}
		iLog.d(logTag, "makeToTargetStateInternal() state : " + playerState + ", target-state : " + targetState);
		switch (targetState) {
			case PlayerState.PLAYING:
				playInternal();
				break;
			case PlayerState.PAUSED:
				pause(true);
				break;
			case PlayerState.STOPPED:
				stopPlayer();
				break;
			case PlayerState.IDLE:
				resetPlayer();
				break;
		}
	}

	private void notifyHighlightFinished() {
		if (highlightProgressListener != null) {
			highlightProgressListener.onFinished();
		}
	}

	public interface OnHighlightExtractProgressListener {
		void onStarted();

		void onFinished();
	}

	/**
	 * Reads the shared cache, so it answers for any file id, not only the current one; -1 means no
	 * offset is cached.
	 */
	@SuppressWarnings({"WeakerAccess"})
	public int getHighlightOffset(long fileId) {
		Uri uri = buildMediaUri(fileId);
		Integer offset = highlightOffsetCache.get(uri);
		if (offset == null) {
			return -1;
		}
		return offset;
	}

	private boolean isSameTarget(Uri uri) {
		// The uri is built anew for each request, so it is compared by value.
		return uri.equals(currentUri) && playerState != PlayerState.IDLE && playerState != PlayerState.STOPPED;
	}

	public interface LowBatteryPopup {
		void show();
	}

	public interface onPreviewPlayerListener {
		void onCompletion();

		void onAvailableRecommendation(boolean isAvailableRecommendation);

		void onPlayReady(boolean playReadyOnly);

		void onError();
	}

	/**
	 * One instance is reused for the player's lifetime; each post first removes the earlier one,
	 * so at most one highlight play is pending. The weak reference lets it run or be skipped
	 * without keeping the player reachable.
	 */
	private static class HighlightPlayRunnable implements Runnable {

		private final WeakReference<PreviewPlayer> playerRef;
		private Uri pendingUri;
		private int pendingOffset;

		HighlightPlayRunnable(PreviewPlayer player) {
			playerRef = new WeakReference<>(player);
		}

		/**
		 * Called when extraction starts; it also drops a play already posted for an earlier URI.
		 */
		synchronized void setPendingUri(Uri uri) {
			PreviewPlayer player = playerRef.get();
			if (player == null) {
				return;
			}
			player.mainHandler.removeCallbacks(this);
			pendingUri = uri;
		}

		@Override
		public void run() {
			PreviewPlayer player = playerRef.get();

			if (player == null) {
				Log.e(prefixedLogTag, "HighlightPlayRunnable - preview player is null");
				return;
			}
			// Caching before the seek means the next highlight request for this URI is served from
			// the cache in extractHighlight.
			highlightOffsetCache.put(pendingUri, pendingOffset);
			player.seekInternal(pendingOffset);
			if (player.previewListener != null) {
				player.previewListener.onPlayReady(player.playReadyOnly);
			}
			player.makeToTargetState();
		}

		/**
		 * Drops the result when it belongs to a URI other than the one whose extraction was last
		 * started.
		 */
		synchronized void postPlay(Uri uri, int offset) {
			PreviewPlayer player = playerRef.get();
			if (player == null) {
				Log.e(prefixedLogTag, "postPlay() - preview player is null");
				return;
			}
			player.mainHandler.removeCallbacks(this);
			if (pendingUri != null && !pendingUri.equals(uri)) {
				Log.e(prefixedLogTag, "postPlay() - uri is not matched!, ignore postPlay");
				return;
			}
			pendingOffset = offset;
			player.mainHandler.post(this);
		}
	}

	/**
	 * The listener hears only real changes; setting the same state twice notifies once.
	 */
	private void setState(int state) {
		if (state != playerState) {
			playerState = state;
			if (playerStateListener != null) {
				playerStateListener.onPlayerStateChanged(playerState);
			}
		}
	}

	/**
	 * A permanent loss pauses, abandons focus and never resumes; a transient loss or duck pauses
	 * while keeping the request, and the next gain restarts playback once.
	 */
	private final OnAudioFocusChangeListener audioFocusListener = new OnAudioFocusChangeListener() {
		private boolean resumeOnFocusGain;

		@Override
		public void onAudioFocusChange(int focusChange) {
			switch (focusChange) {
				case AudioManager.AUDIOFOCUS_LOSS:
					if (isPlaying()) {
						pause(true);
						resumeOnFocusGain = false;
					}
					break;
				case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
				case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
					if (isPlaying()) {
						pause(false);
						resumeOnFocusGain = true;
					}
					break;
				case AudioManager.AUDIOFOCUS_GAIN:
					if (!isPlaying() && resumeOnFocusGain) {
						playInternal();
						resumeOnFocusGain = false;
					}
					break;
				default:
					Log.e(prefixedLogTag, "onAudioFocusChange() - Unknown focusChange : " + focusChange);
			}
		}
	};

	/**
	 * Index 3 is read as the method that refused the call, and the frames after it as its callers.
	 */
	private void logStackTrace() {
		try {
			StackTraceElement[] stackTraceElement = Thread.currentThread().getStackTrace();
			final int LOG_STACK_DEPTH = 4;
			if (stackTraceElement.length >= LOG_STACK_DEPTH) {
				int currentDepth = LOG_STACK_DEPTH - 1;// to exclude first three depth stackTrace
				Log.e(prefixedLogTag,
						"state " + playerState + ", method " + stackTraceElement[currentDepth].getMethodName()
								+ " called from " + joinStackTrace(stackTraceElement, LOG_STACK_DEPTH, stackTraceElement.length));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private Uri buildMediaUri(long id) {
		return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
	}

	/**
	 * Checks run in order: low battery, then the play-ready gate, the call state, playerState and
	 * the player. At 1% or less while not charging, with a popup set, the listener is told PAUSED
	 * without changing playerState and the popup is shown instead of playing.
	 */
	private void playInternal() {
		int batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
		if (!batteryManager.isCharging() && batteryLevel <= 1 && lowBatteryPopup != null) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					if (playerStateListener != null) {
						playerStateListener.onPlayerStateChanged(PlayerState.PAUSED);
					}
				}
			}, 0);
			lowBatteryPopup.show();
			return;
		}
		if (!playReadyOnly) {
			// only get ready this time; the next call plays.
			iLog.d(logTag, "playInternal() - only playReady");
			playReadyOnly = true;
			return;
		}
		if (!CscFeatures.SUPPORT_MUSIC_PLAYBACK_DURING_CALL && !CallStateChecker.isCallIdle(appContext)) {
			showToast(appContext.getResources().getString(R.string.unable_to_play_during_call));
			return;
		}

		if (playerState != PlayerState.PREPARED && playerState != PlayerState.PAUSED) {
			logStackTrace();
			return;
		}

		if (mediaPlayer == null) {
			Log.e(prefixedLogTag, "playInternal() - Media player is null");
			return;
		}

		// The focus result is only logged; playback starts whatever it is.
		int remoteFocusState = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC
				, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
		Log.d(prefixedLogTag, "playInternal() - request audio focus result : " + remoteFocusState);

		mediaPlayer.start();
		setState(PlayerState.PLAYING);
	}

	/**
	 * Seeking is refused before a source is prepared and after stop, where MediaPlayer does not
	 * allow it.
	 */
	private void seekInternal(int msec) {
		if (playerState == PlayerState.IDLE || playerState == PlayerState.STOPPED) {
			logStackTrace();
			return;
		}
		if (mediaPlayer == null) {
			Log.e(prefixedLogTag, "seekInternal() - Media player is null");
			return;
		}
		mediaPlayer.seekTo(msec);
	}

	/**
	 * prepare() is synchronous, so this blocks until the source is ready; every failure is
	 * reported through onError and leaves playerState unchanged.
	 */
	private void setDataSourceInternal(String dataPath) {
		iLog.d(logTag, "setDataSourceInternal() - path : " + dataPath);

		if (mediaPlayer == null) {
			Log.e(prefixedLogTag, "setDataSourceInternal() - Media player is null");
			return;
		}

		try {
			mediaPlayer.reset();
			mediaPlayer.setDataSource(dataPath);
			mediaPlayer.prepare();
		} catch (IllegalStateException e) {
			Log.e(logTag, "setDataSourceInternal() - IllegalStateException : " + e.toString());
			handleError(R.string.playback_failed_msg);
		} catch (IOException e) {
			Log.e(logTag, "setDataSourceInternal() - IOException : " + e.toString());
			handleError(R.string.playback_failed_msg);
		} catch (SecurityException e) {
			Log.e(logTag, "setDataSourceInternal() - SecurityException : " + e.toString());
			handleError(R.string.playback_failed_msg);
		}
	}

	/**
	 * Returns the DATA column of the first row, or null when the query returns no cursor or no
	 * row; the cursor is closed on every path.
	 */
	private String getFilePath(Uri uri) {
		Cursor cursor = ContentResolverWrapper.query(appContext, uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
		try {
			if (cursor != null && cursor.moveToFirst()) {
				return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
			}
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Clamps length so the copy stays in bounds; logStackTrace passes the whole array length, so
	 * with 10 frames and offset 4 it joins frames 4 to 9.
	 */
	private String joinStackTrace(StackTraceElement[] src, int offset, int length) {
		String jointStr = "";
		if (src.length < offset + length) {
			length = src.length - offset;
		}
		for (int i = 0; i < length; ++i) {
			jointStr += (src[i + offset] + "\n");
		}
		return jointStr;
	}

	private void showToast(String toastMessage) {
		Toast.makeText(appContext, toastMessage, Toast.LENGTH_SHORT).show();
	}

	/**
	 * An unsupported-highlight message only marks the recommendation unavailable; every other
	 * message reaches the listener's onError.
	 */
	private void handleError(@StringRes int stringId) {
		String toastMessage = appContext.getResources().getString(stringId);
		iLog.e(logTag, "handleError() - message : " + toastMessage);
		showToast(toastMessage);
		if (stringId == R.string.highlights_track_not_supported) {
			if (previewListener != null) {
				previewListener.onAvailableRecommendation(false);
			}
		} else {
			if (previewListener != null) {
				previewListener.onError();
			}
		}
	}

	/**
	 * A cached offset seeks and plays at once; otherwise the previous extractor is closed and
	 * pendingUri is recorded before extraction starts, so the result can be matched in postPlay.
	 * path may be null when the item has no row.
	 */
	private void extractHighlight(Uri uri) {
		if (uri == null) {
			Log.e(prefixedLogTag, "extractHighlight uri is null");
			logStackTrace();
			return;
		}
		String path = getFilePath(uri);
		Integer offset = highlightOffsetCache.get(uri);
		if (offset != null) {
			highlightOffset = offset;
			seekInternal(highlightOffset);
			if (previewListener != null) {
				previewListener.onAvailableRecommendation(true);
				previewListener.onPlayReady(playReadyOnly);
			}
			playInternal();

			return;
		}
		releaseRecommender();
		highlightPlayRunnable.setPendingUri(uri);
		thumbnailExtractor = new AudioThumbnailCompat();
		thumbnailExtractor.extractHighlight(uri, path, this);
	}
}
