/*
 * Fetches the drag block image that AbsListView keeps for pen selection. With
 * SamsungSdk.SUPPORT_SEP set, it builds a bare list view and reads the private mSemDragBlockImage
 * field by reflection. Otherwise it hands the context to AbsListViewSdlCompat.
 */
package com.samsung.android.app.music.support.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.samsung.android.app.music.support.SamsungSdk;
import com.samsung.android.app.music.support.android.util.LogCompat;
import com.samsung.android.app.music.support.sdl.android.widget.AbsListViewSdlCompat;

import java.lang.reflect.Field;

public class AbsListViewCompat {
    private static final String TAG = AbsListViewCompat.class.getSimpleName();

    /**
     * Returns null when the field is missing or unreadable. The result, null or not, is also
     * written to the debug log before it is returned.
     */
    public static Drawable getPenSelectDragBlockImage(Context context) {
        if (SamsungSdk.SUPPORT_SEP) {
            Drawable penSelectDragBlockImage = null;
            // A throwaway list view instance is created only to read its hidden drag block image field.
            AbsListView absListView = new AbsListView(context) {
                @Override
                public ListAdapter getAdapter() {
                    return null;
                }

                @Override
                public void setSelection(int position) {

                }

                // These bodies throw AbstractMethodError if they are ever called. The instance
                // serves only as the target of the field read below, so no list behaviour is
                // expected from it.
                protected void fillGap(boolean down) {
                    throw new AbstractMethodError();
                }

                protected int findMotionRow(int y) {
                    throw new AbstractMethodError();
                }

                protected void setSelectionInt(int position) {
                    throw new AbstractMethodError();
                }
            };
            try {
                Field semDragBlockImage = AbsListView.class.getDeclaredField("mSemDragBlockImage");
                // Needed because the field is not public. Without it, get would throw
                // IllegalAccessException, which is caught and leaves the result null.
                semDragBlockImage.setAccessible(true);
                penSelectDragBlockImage = (Drawable) semDragBlockImage.get(absListView);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
            LogCompat.secD(TAG, "getPenSelectDragBlockImage() : " + penSelectDragBlockImage);
            return penSelectDragBlockImage;
        } else {
            return AbsListViewSdlCompat.getPenSelectDragBlockImage(context);
        }
    }
}
