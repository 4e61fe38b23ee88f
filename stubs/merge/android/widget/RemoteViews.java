// Stand-in for the text-effect and touch members the device vendor adds to RemoteViews (merged into the real
// class at build time): no launcher here draws those effects or sends those touches, so they have no effect.
package android.widget;

import android.app.PendingIntent;
import android.os.IBinder;

public class RemoteViews {
    public void semAddOuterShadowTextEffect(int viewId, float angle, float offset, float softness, int color,
            float blendingOpacity) {
    }

    public void addOuterShadowTextEffect(int viewId, float angle, float offset, float softness, int color,
            float blendingOpacity) {
    }

    public void semAddStrokeTextEffect(int viewId, float size, int color, float blendingOpacity) {
    }

    public void addStrokeTextEffect(int viewId, float size, int color, float blendingOpacity) {
    }

    public void semSetOnLongClickPendingIntent(int viewId, PendingIntent pendingIntent) {
    }

    public void semSetOnTouchPendingIntent(int viewId, PendingIntent pendingIntent) {
    }

    public void setOnLongClickPendingIntent(IBinder token, int viewId, PendingIntent longClick,
            PendingIntent click) {
    }

    public void setViewFingerHovered(int viewId, boolean hovered) {
    }
}
