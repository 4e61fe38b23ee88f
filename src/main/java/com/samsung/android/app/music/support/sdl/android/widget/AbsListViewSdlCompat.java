/*
 * Static helpers for list views: one reads a private drag-block drawable out of a throwaway list
 * instance by reflection, and the others forward list features only when the platform level allows
 * them.
 */
package com.samsung.android.app.music.support.sdl.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.samsung.android.app.music.support.sdl.android.util.LogSdlCompat;
import com.sec.android.touchwiz.widget.TwAbsListView;

import java.lang.reflect.Field;

public class AbsListViewSdlCompat {

    private static final String TAG = "AbsListViewSdlCompat";

    public static Drawable getPenSelectDragBlockImage(Context context) {
        Drawable ret = null;

        // The anonymous subclass exists only so there is a real instance whose field can be read;
        // its two overrides are stubs because the instance is never attached or shown.
        TwAbsListView absListView = new TwAbsListView(context) {
            @Override
            public void setSelection(int position) {
            }

            @Override
            public ListAdapter getAdapter() {
                return null;
            }
        };

        Class<TwAbsListView> absListViewClass = TwAbsListView.class;
        try {
            // The lookup uses TwAbsListView itself, since getDeclaredField ignores superclasses
            // and the anonymous subclass declares no fields; if the field is absent or unreadable,
            // the stack trace is printed and null is returned.
            Field field = absListViewClass.getDeclaredField("mTwDragBlockImage");
            field.setAccessible(true);
            ret = (Drawable) field.get(absListView);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        LogSdlCompat.secD(TAG, "getPenSelectDragBlockImage() : " + ret);
        return ret;
    }

    /**
     * {@link AbsListView#semEnableGoToTop(boolean)}
     */
    @Deprecated
    public static void semEnableGoToTop(AbsListView absListView, boolean enable) {
        // Below level 2302 the call is skipped and the list keeps whatever go-to-top state it
        // already had.
        if (Build.VERSION.SDL_INT >= 2302) {
            absListView.semEnableGoToTop(enable);
        }
    }

    @Deprecated
    public static void twSetFluidScrollEnabled(AbsListView absListView, boolean enabled) {
        // Does nothing below level 2301.
        if (Build.VERSION.SDL_INT >= 2301) {
            absListView.twSetFluidScrollEnabled(enabled);
        }
    }
}
