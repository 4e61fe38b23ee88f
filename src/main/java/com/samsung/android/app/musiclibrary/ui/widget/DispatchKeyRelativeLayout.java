/*
 * Relative layout that reports two things to its owner. Each Back key event seen before the input
 * method gets it is forwarded as a message to a handler given through setHandler. Each measure
 * pass estimates whether a soft keyboard covers part of the screen and tells a
 * KeyPadDisplayListener. The screen height is read once at construction and compared with the
 * window's visible frame in onMeasure. Both the constructor and onMeasure cast the context to an
 * Activity, so the view must live in an Activity.
 */
package com.samsung.android.app.musiclibrary.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class DispatchKeyRelativeLayout extends RelativeLayout {
    private KeyPadDisplayListener keyPadListener;
    private Handler handler = null;
    private int handlerMessageWhat = -1;
    private final Rect visibleFrame = new Rect();
    private final int screenHeight;

    public interface KeyPadDisplayListener {
        void onSoftKeyboardShow(boolean shown);
    }

    public void setListener(KeyPadDisplayListener newListener) {
        this.keyPadListener = newListener;
    }

    public DispatchKeyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Point screenSize = new Point();
        ((Activity) context).getWindowManager().getDefaultDisplay().getSize(screenSize);
        this.screenHeight = screenSize.y;
    }

    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Removing pending messages first keeps at most one message queued per press burst.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && this.handler != null) {
            this.handler.removeMessages(this.handlerMessageWhat);
            Message msg = this.handler.obtainMessage(this.handlerMessageWhat);
            this.handler.sendMessage(msg);
        }
        return super.dispatchKeyEventPreIme(event);
    }

    /**
     * Until this is called the handler is null and Back presses post nothing.
     */
    public void setHandler(Handler handler, int what) {
        this.handler = handler;
        this.handlerMessageWhat = what;
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int actualHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        Activity activity = (Activity) getContext();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(this.visibleFrame);
        // More than 128 pixels left below the view counts as a keyboard: a screen of 2000, frame
        // top 80 and height 1500 leave 420, so shown, while height 1900 leaves 20, so gone.
        if (this.screenHeight - this.visibleFrame.top - actualHeight > 128) {
            // Called on every measure pass, so the listener can receive the same value many times
            // in a row.
            if (this.keyPadListener != null) {
                this.keyPadListener.onSoftKeyboardShow(true);
                Log.e("", "IME is showing");
            }
        } else {
            if (this.keyPadListener != null) {
                this.keyPadListener.onSoftKeyboardShow(false);
                Log.e("", "IME is gone");
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
