/*
 * Draws a text bubble over a FrameLayout's children, anchored at a point taken from a descendant
 * view plus offsets. Callers set a background drawable, text, alignment and font options, then
 * call showBubble. dispatchDraw sizes the bubble from the drawable's intrinsic size, widened to
 * fit the text, then places it with calculateBubblePosition and records the drawn rectangle. That
 * rectangle drives touch handling: a press inside it switches the background to its pressed state
 * and takes over the gesture until release or cancel restores the normal state.
 */
package com.samsung.android.app.music.support.sdl.samsung.touchwiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemProperties;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.samsung.android.app.music.support.sdl.R;

@Deprecated
public class TwSeekBarBubble extends FrameLayout {

    private final boolean debug = false;

    private static final String TAG = "TwSeekbarBubble";

    /**
     * Read once when the class loads; each constructor logs a debug notice unless it equals
     * americano, and nothing else in the class reads it.
     */
    private final static String mScafe = SystemProperties.get("ro.build.scafe");
    public static final int BUBBLE_ALIGN_LEFT = 0;
    public static final int BUBBLE_ALIGN_RIGHT = 1;
    public static final int BUBBLE_ALIGN_TOP = 2;
    public static final int BUBBLE_ALIGN_BOTTOM = 3;
    public static final int BUBBLE_ALIGN_CENTER = 4;

    /**
     * Selects which edge, or the center, of the bubble sits on the anchor point; see
     * calculateBubblePosition.
     */
    private int mBubbleAlign = BUBBLE_ALIGN_CENTER;
    private CharSequence mBubbleText;
    private int mBubblePosLeft;
    private int mBubblePosTop;
    private Drawable mBubbleBackground;
    /**
     * Bounds of the most recent draw, in this layout's coordinates; the touch handlers hit-test
     * against it, so it stays empty until the bubble has been drawn once.
     */
    private Rect mBubbleDrawnRect;
    private boolean mBubbleDisplay = false;
    private Paint mTextPainter;
    private float mBubbleFontSize;
    /**
     * Base size before density scaling; with density 2.0 the default font size is 37.33 * 2 + 0.5
     * = 75.16 pixels, kept as a float.
     */
    private float TWSEEKBARBUBBLE_DEFAULT_TEXT_SIZE = (float) 37.33;
    /**
     * Holds a color resource id, not an ARGB value, because dispatchDraw resolves it through
     * getColor on every draw; values passed to setBubbleFontColor must follow the same rule.
     */
    private int mBubbleFontColor = R.color.tw_seekbar_bubble_text_color;

    private float mScale = 0;

    /**
     * Repeats dispatchDraw's width rule and measures the text at mTextPainter's current size, so
     * dispatchDraw sets the text size before calling this to keep both widths equal. An unknown
     * alignment leaves pos unchanged, which in dispatchDraw means (0, 0).
     */
    private void calculateBubblePosition(Point pos) {
        Drawable bg = mBubbleBackground;
        Rect textBound = new Rect();
        Rect padding = new Rect();
        int bubbleWidth;
        int bubbleHeight;
        int contentWidth;

        bg.getPadding(padding);
        bubbleWidth = bg.getIntrinsicWidth();
        bubbleHeight = bg.getIntrinsicHeight();

        contentWidth = bubbleWidth - (padding.left + padding.right);

        mTextPainter.getTextBounds(mBubbleText.toString(), 0, mBubbleText.length(), textBound);

        // The bubble widens to fit the text; its height stays the drawable's intrinsic height
        contentWidth = contentWidth < textBound.width() ? textBound.width() : contentWidth;
        bubbleWidth = padding.left + contentWidth + padding.right;

        // With a 100 x 60 bubble and anchor (200, 300), CENTER gives (150, 270), LEFT gives (200,
        // 270), RIGHT (100, 270), TOP (150, 300) and BOTTOM (150, 240).
        switch (mBubbleAlign) {
            case BUBBLE_ALIGN_LEFT:
                pos.x = mBubblePosLeft;
                pos.y = mBubblePosTop - bubbleHeight / 2;
                break;
            case BUBBLE_ALIGN_RIGHT:
                pos.x = mBubblePosLeft - bubbleWidth;
                pos.y = mBubblePosTop - bubbleHeight / 2;
                break;
            case BUBBLE_ALIGN_TOP:
                pos.x = mBubblePosLeft - bubbleWidth / 2;
                pos.y = mBubblePosTop;
                break;
            case BUBBLE_ALIGN_BOTTOM:
                pos.x = mBubblePosLeft - bubbleWidth / 2;
                pos.y = mBubblePosTop - bubbleHeight;
                break;
            case BUBBLE_ALIGN_CENTER:
                pos.x = mBubblePosLeft - bubbleWidth / 2;
                pos.y = mBubblePosTop - bubbleHeight / 2;
                break;
            default:
                break;
        }
    }

    private void init() {
        mScale = getContext().getResources().getDisplayMetrics().density;
        setClickable(false);
        setFocusable(false);
        // A non-null single space, so text measurement and drawing work before setBubbleText is
        // called.
        mBubbleText = " ";
        mBubblePosLeft = 0;
        mBubblePosTop = 0;
        mBubbleDrawnRect = new Rect();
        mTextPainter = new Paint();
        mTextPainter.setAntiAlias(true);
        mBubbleFontSize = TWSEEKBARBUBBLE_DEFAULT_TEXT_SIZE * mScale + 0.5f;

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the bubble paints over them. A background drawable must be set
        // before showBubble, since this path reads mBubbleBackground directly.
        super.dispatchDraw(canvas);

        if (mBubbleDisplay == true) {
            Drawable bg = mBubbleBackground;
            Rect rect = new Rect();
            Rect textBound = new Rect();
            Rect padding = new Rect();
            int bubbleWidth;
            int bubbleHeight;
            int contentWidth;
            int contentHeight;

            bg.getPadding(padding);
            bubbleWidth = bg.getIntrinsicWidth();
            bubbleHeight = bg.getIntrinsicHeight();

            contentWidth = bubbleWidth - (padding.left + padding.right);
            contentHeight = bubbleHeight - (padding.top + padding.bottom);

            mTextPainter.setColor(getResources().getColor(mBubbleFontColor));
            mTextPainter.setTextSize(mBubbleFontSize);
            mTextPainter.getTextBounds(mBubbleText.toString(), 0, mBubbleText.length(), textBound);

            // Example: an 80-pixel-wide drawable with 10-pixel side padding has 60 pixels of
            // content; 90-pixel text widens the content to 90 and the bubble to 110. Content
            // height only affects text centering, and the drawn height stays intrinsic.
            contentWidth = contentWidth < textBound.width() ? textBound.width() : contentWidth;
            contentHeight = contentHeight < textBound.height() ? textBound.height() : contentHeight;
            bubbleWidth = padding.left + contentWidth + padding.right;

            Point pos = new Point();

            calculateBubblePosition(pos);

            int left = pos.x;
            int top = pos.y;

            rect.set(left, top, left + bubbleWidth, top + bubbleHeight);
            bg.setBounds(rect);
            bg.draw(canvas);

            // Kept for hit testing in the touch handlers and for the partial invalidates they
            // issue.
            mBubbleDrawnRect.left = left;
            mBubbleDrawnRect.right = left + bubbleWidth;
            mBubbleDrawnRect.top = top;
            mBubbleDrawnRect.bottom = top + bubbleHeight;

            // Center the text inside the padded content area
            left += padding.left + (contentWidth - textBound.width()) / 2 - textBound.left;
            // textBound.top is negative for glyphs above the baseline, so subtracting it turns the
            // box's top edge into a baseline; with top padding 10, content height 40 and bounds
            // from -30 to 5, the baseline lands at pos.y + 10 + 2 + 30 = pos.y + 42.
            top += padding.top + (contentHeight - textBound.height()) / 2 - textBound.top;

            canvas.drawText(mBubbleText.toString(), left, top, mTextPainter);
            canvas.save();
        }
    }

    public float getBubbleFontSize() {
        return mBubbleFontSize;
    }

    public int getBubbleHeight() {
        return mBubbleBackground.getIntrinsicHeight();
    }

    /**
     * Returns the drawable's intrinsic size, which can be narrower than the drawn bubble when long
     * text widens it.
     */
    public int getBubbleWidth() {
        return mBubbleBackground.getIntrinsicWidth();
    }

    /**
     * Only clears the flag without invalidating, so the bubble disappears on the next redraw;
     * showBubble works the same way, and the last drawn rectangle is kept for hit testing.
     */
    public void hideBubble() {
        mBubbleDisplay = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        float x = ev.getX();
        float y = ev.getY();

        // Intercepting a press that lands on the bubble sends the rest of the gesture to
        // onTouchEvent instead of the child under it; any other event passes through to the
        // children.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mBubbleDrawnRect.contains((int) x, (int) y) == true) {
                    mBubbleBackground.setState(PRESSED_STATE_SET);
                    invalidate(mBubbleDrawnRect.left, mBubbleDrawnRect.top, mBubbleDrawnRect.right, mBubbleDrawnRect.bottom);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mBubbleDrawnRect.contains((int) x, (int) y) == true) {
                    mBubbleBackground.setState(PRESSED_STATE_SET);
                    invalidate(mBubbleDrawnRect.left, mBubbleDrawnRect.top, mBubbleDrawnRect.right, mBubbleDrawnRect.bottom);
                }
                break;
            case MotionEvent.ACTION_UP:
                mBubbleBackground.setState(EMPTY_STATE_SET);
                invalidate(mBubbleDrawnRect.left, mBubbleDrawnRect.top, mBubbleDrawnRect.right, mBubbleDrawnRect.bottom);
                break;
            case MotionEvent.ACTION_CANCEL:
                mBubbleBackground.setState(EMPTY_STATE_SET);
                invalidate(mBubbleDrawnRect.left, mBubbleDrawnRect.top, mBubbleDrawnRect.right, mBubbleDrawnRect.bottom);
                break;
        }
        // Returns true for every event, so once a gesture reaches this view it keeps receiving the
        // rest of it, even outside the bubble.
        return true;
    }

    public void setBubbleAlign(int align) {
        mBubbleAlign = align;
    }

    public void setBubbleBackgroundDrawable(int resId) {
        setBubbleBackgroundDrawable(getContext().getResources().getDrawable(resId));
    }

    /**
     * A null drawable is ignored and the previous background is kept.
     */
    public void setBubbleBackgroundDrawable(Drawable drawable) {
        if (drawable != null) {
            mBubbleBackground = drawable;
        }
    }

    public void setBubbleFontColor(int color) {
        mBubbleFontColor = color;
    }

    /**
     * Zero or a negative size restores the density-scaled default instead of being stored.
     */
    public void setBubbleFontSize(float size) {
        if (size <= 0) {
            mBubbleFontSize = TWSEEKBARBUBBLE_DEFAULT_TEXT_SIZE * mScale + 0.5f;
        } else {
            mBubbleFontSize = size;
        }
    }

    /**
     * The anchor must be a descendant of this layout: offsetting the empty rectangle into this
     * layout's coordinates yields the anchor's top-left corner, and the offsets are added to that.
     * The new position takes effect on the next draw.
     */
    public void setBubblePosition(View anchor, int offsetX, int offsetY) {
        if (anchor.getContext() == null) {
            return;
        }
        Rect rc = new Rect();
        offsetDescendantRectToMyCoords(anchor, rc);
        mBubblePosLeft = rc.left + offsetX;
        mBubblePosTop = rc.top + offsetY;
    }

    public void setBubbleText(CharSequence txt) {
        mBubbleText = txt;
    }

    public void setBubbleText(int resId) {
        setBubbleText(getContext().getResources().getText(resId));
    }

    public void showBubble() {
        mBubbleDisplay = true;
    }

    public TwSeekBarBubble(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!mScafe.equals("americano")) {
            Log.d("TwSeekBarBubble", "This API can be used in models based on L platform.");
        }
        // init runs after the superclass constructor so the context and its resources are
        // available for the density lookup.
        init();
    }

    public TwSeekBarBubble(Context context) {
        super(context);
        if (!mScafe.equals("americano")) {
            Log.d("TwSeekBarBubble", "This API can be used in models based on L platform.");
        }
        init();
    }

    public TwSeekBarBubble(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!mScafe.equals("americano")) {
            Log.d("TwSeekBarBubble", "This API can be used in models based on L platform.");
        }
        init();
    }

}
