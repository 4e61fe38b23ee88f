// Stand-in for the index bar of the device vendor's AndroidX fork (the fork can't be had): a strip of
// section letters; a touch on a letter reports the first row of that section to the listener.
package androidx.indexscroll.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

public class SeslIndexScrollView extends View {
    public interface OnIndexBarEventListener {
        void onIndexChanged(int position);

        void onPressed(float y);

        void onReleased(float y);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SeslCursorIndexer indexer;
    private OnIndexBarEventListener listener;
    private int textColor = Color.DKGRAY;
    private int pressedTextColor = Color.BLACK;
    private int effectBackgroundColor = Color.LTGRAY;
    private int effectTextColor = Color.BLACK;
    private int gravity = 1;
    private int marginTop;
    private int marginBottom;
    private int pressedSection = -1;

    public SeslIndexScrollView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().density);
    }

    public void setIndexer(SeslCursorIndexer indexer) {
        this.indexer = indexer;
        invalidate();
    }

    public void setOnIndexBarEventListener(OnIndexBarEventListener listener) {
        this.listener = listener;
    }

    public void setIndexBarBackgroundDrawable(Drawable drawable) {
        setBackground(drawable);
    }

    public void setIndexBarTextColor(int color) {
        textColor = color;
    }

    public void setIndexBarPressedTextColor(int color) {
        pressedTextColor = color;
    }

    public void setEffectBackgroundColor(int color) {
        effectBackgroundColor = color;
    }

    public void setEffectTextColor(int color) {
        effectTextColor = color;
    }

    /** 1: the bar at the right edge, 0: at the left. */
    public void setIndexBarGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setIndexScrollMargin(int top, int bottom) {
        marginTop = top;
        marginBottom = bottom;
        invalidate();
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (indexer != null) {
            int section = indexer.getSectionForPosition(firstVisibleItem);
            if (section != pressedSection && pressedSection == -1) invalidate();
        }
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    private float barWidth() {
        return paint.getTextSize() * 2;
    }

    private int sectionAt(float y) {
        String[] sections = indexer.getSections();
        float height = getHeight() - marginTop - marginBottom;
        if (sections.length == 0 || height <= 0) return -1;
        int section = (int) ((y - marginTop) / (height / sections.length));
        return Math.max(0, Math.min(section, sections.length - 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indexer == null) return;
        String[] sections = indexer.getSections();
        float height = getHeight() - marginTop - marginBottom;
        if (sections.length == 0 || height <= 0) return;
        float step = height / sections.length;
        float x = gravity == 1 ? getWidth() - barWidth() / 2 : barWidth() / 2;
        for (int i = 0; i < sections.length; i++) {
            paint.setColor(i == pressedSection ? pressedTextColor : textColor);
            canvas.drawText(sections[i], x, marginTop + step * i + step / 2 + paint.getTextSize() / 3, paint);
        }
        if (pressedSection != -1) {
            paint.setColor(effectBackgroundColor);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, paint.getTextSize() * 2, paint);
            paint.setColor(effectTextColor);
            canvas.drawText(sections[pressedSection], getWidth() / 2f, getHeight() / 2f + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexer == null) return false;
        float x = event.getX();
        boolean onBar = gravity == 1 ? x >= getWidth() - barWidth() : x <= barWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!onBar) return false;
                if (listener != null) listener.onPressed(event.getY());
                // fall through: the touched letter is chosen at once
            case MotionEvent.ACTION_MOVE:
                int section = sectionAt(event.getY());
                if (section != -1 && section != pressedSection) {
                    pressedSection = section;
                    if (listener != null) listener.onIndexChanged(indexer.getPositionForSection(section));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressedSection = -1;
                if (listener != null) listener.onReleased(event.getY());
                invalidate();
                return true;
            default:
                return false;
        }
    }
}
