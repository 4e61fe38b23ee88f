// Stand-in for the members the device vendor's AndroidX fork adds to RecyclerView and its item decorations
// (merged into the real classes at build time): the list keeps the settings and listeners it is given and
// finds the child nearest to a point.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

public abstract class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    public interface SeslOnMultiSelectedListener {
        void onMultiSelected(RecyclerView recyclerView, View view, int position, long id);

        void onMultiSelectStart(int startX, int startY);

        void onMultiSelectStop(int endX, int endY);
    }

    public interface SeslLongPressMultiSelectionListener {
        void onItemSelected(RecyclerView parent, View view, int position, long id);

        void onLongPressMultiSelectionStarted(int x, int y);

        void onLongPressMultiSelectionEnded(int x, int y);
    }

    public static class State {
    }

    public abstract static class ItemDecoration {
        /** Called when the list dispatches its drawing to its children; nothing by default. */
        public void seslOnDispatchDraw(Canvas c, RecyclerView parent, State state) {
        }
    }

    public boolean seslGoToTopEnabled;
    public boolean seslCtrlKeyPressed;
    public boolean seslLongPressMultiSelection;
    public SeslOnMultiSelectedListener seslOnMultiSelectedListener;
    public SeslLongPressMultiSelectionListener seslLongPressMultiSelectionListener;

    public void seslSetGoToTopEnabled(boolean enabled) {
        seslGoToTopEnabled = enabled;
    }

    public void seslSetOnMultiSelectedListener(SeslOnMultiSelectedListener listener) {
        seslOnMultiSelectedListener = listener;
    }

    public void seslSetLongPressMultiSelectionListener(SeslLongPressMultiSelectionListener listener) {
        seslLongPressMultiSelectionListener = listener;
    }

    public void seslStartLongPressMultiSelection() {
        seslLongPressMultiSelection = true;
    }

    public void seslSetCtrlkeyPressed(boolean pressed) {
        seslCtrlKeyPressed = pressed;
    }

    /** The child whose bounds are closest to the point (the one under it, if any); null without children. */
    public View seslFindNearChildViewUnder(float x, float y) {
        View nearest = null;
        float best = Float.MAX_VALUE;
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float dx = Math.max(0, Math.max(child.getLeft() - x, x - child.getRight()));
            float dy = Math.max(0, Math.max(child.getTop() - y, y - child.getBottom()));
            float distance = dx * dx + dy * dy;
            if (distance < best) {
                best = distance;
                nearest = child;
            }
        }
        return nearest;
    }
}
