/*
 * Preview actions a single-item picker drives by item id, plus focus, release, the highlight
 * result intent and refreshing views tied to playback.
 */
package com.samsung.android.app.musiclibrary.ui.picker.single;

import android.content.Intent;

public interface Previewable {
	void stopInvalidatePlayableRelatedViews();

	void invalidatePlayableRelatedViews();

	void abandonAudioFocus();

	Intent getRecommendationResult();

	void pause();

	void playReady(long itemId, boolean playReadyOnly);

	void release();

	void stop();
	void play(long itemId, boolean fromHighlight);

	void togglePlay(long itemId, boolean playReadyOnly);
}
