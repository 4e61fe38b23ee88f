/*
 * Connects a play-all button holder to an IPlayAll: clicks on the click view call play(), and
 * label updates are delegated to updatePlayButtonView. The content description is rebuilt after
 * each label or enabled change. It reads the current label, a button hint and, when disabled, a
 * dimmed hint. showButtonBackground inflates the background stub on demand.
 */
package com.samsung.android.app.musiclibrary.ui.list.playall;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;

import com.samsung.android.app.musiclibrary.R;
import com.samsung.android.app.musiclibrary.ui.list.RecyclerViewFragment;
import com.samsung.android.app.musiclibrary.ui.list.ViewEnabler;
import com.samsung.android.app.musiclibrary.ui.util.DefaultUiUtils;

public class PlayAllButtonViewManager implements ViewEnabler, RecyclerViewFragment.ButtonBackgroundShowable {

    private final PlayAllButtonViewHolder buttonHolder;
    private final IPlayAll playAll;

    public PlayAllButtonViewManager(IPlayAll playAll, PlayAllButtonViewHolder holder){
        this.playAll = playAll;
        buttonHolder = holder;

        // Set onClickListener to clickView.
        buttonHolder.clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playAll.play();
            }
        });
    }

    private void updateButtonDescription(boolean enabled){
        Resources res = buttonHolder.itemView.getResources();
        StringBuilder text = new StringBuilder();
        // Reads the label already on the view, so the label must be updated before this runs; the
        // parts are separated by a comma and a space.
        text.append(buttonHolder.playButtonTextView.getText()).append(", ").append(res.getString(R.string.tts_button));
        if (!enabled) {
            text.append(", ").append(res.getString(R.string.tts_dimmed));
        }
        buttonHolder.playButtonTextView.setContentDescription(text.toString());
    }

    public void updatePlayButtonTextView(int playCount){
        playAll.updatePlayButtonView(buttonHolder, playCount);
        // Enabled state is read from itemView, so the description matches the last setViewEnabled
        // call.
        updateButtonDescription(buttonHolder.itemView.isEnabled());
    }

    @Override
    public void setViewEnabled(boolean enabled) {
        buttonHolder.itemView.setEnabled(enabled);
        // setEnabled does not carry over to child views, so clickView's clickability is set
        // directly.
        buttonHolder.clickView.setClickable(enabled);
        DefaultUiUtils.setViewEnabled(buttonHolder.itemView, enabled);
        updateButtonDescription(enabled);
    }

    @Override
    public void showButtonBackground(boolean show) {
        // The inflated background is looked up first; if neither it nor a ViewStub is found, the
        // call does nothing.
        View background = buttonHolder.itemView.findViewById(R.id.play_all_text_show_button);
        if(background == null) {
            if(buttonHolder.itemView.findViewById(R.id.play_all_text_show_button_stub) instanceof ViewStub) {
                background = ((ViewStub)buttonHolder.itemView.findViewById(R.id.play_all_text_show_button_stub)).inflate();
            }
        }

        if(background != null) {
            // GONE rather than INVISIBLE, so the hidden background takes up no layout space.
            background.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
