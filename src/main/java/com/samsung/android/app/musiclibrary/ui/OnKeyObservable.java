package com.samsung.android.app.musiclibrary.ui;

import android.view.KeyEvent;

/**
 * Lets components get key events from the activity without overriding its key handling.
 */
public interface OnKeyObservable {
    /**
     * Adds the listener management about key
     *
     * @param listener to register
     */
    void addOnKeyListener(OnKeyListener listener);

    /**
     * Removes the listener management about key
     *
     * @param listener to unregister
     */
    void removeOnKeyListener(OnKeyListener listener);

    /**
     * Interface definition for key events
     */
    interface OnKeyListener {

        /**
         * Called when a key down event has occurred.
         *
         * @param keyCode the value of the pressed key.
         * @param event   the description of the key event.
         *
         * @return If you handled the event, return {@code true}. If you want to allow the
         * event to be handled by the next receiver, return {@code false}.
         */
        boolean onKeyDown(int keyCode, KeyEvent event);

        /**
         * Called when a key up event has occurred.
         *
         * @param keyCode the value of the released key.
         * @param event   the description of the key event.
         *
         * @return If you handled the event, return {@code true}. If you want to allow the
         * event to be handled by the next receiver, return {@code false}.
         */
        boolean onKeyUp(int keyCode, KeyEvent event);
    }
}
