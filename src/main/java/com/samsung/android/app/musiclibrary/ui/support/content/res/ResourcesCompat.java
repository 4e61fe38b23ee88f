/*
 * Chooses one color lookup strategy at class load, by SDK level, and forwards getColor and
 * getColorStateList to it. From Marshmallow onward the theme is passed along, so themed values can
 * resolve. On older versions the theme argument is dropped and the theme-less Resources calls are
 * used.
 */
package com.samsung.android.app.musiclibrary.ui.support.content.res;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Build;

public class ResourcesCompat {
    interface ResourcesCompatImpl {
        int getColor(Resources res, int id, Resources.Theme theme);

        ColorStateList getColorStateList(Resources res, int id, Resources.Theme theme);
    }

    /**
     * This class is created only when the SDK is M or higher, so its two-argument Resources calls
     * never run on older platforms.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static class MarshmallowResourcesCompatImpl implements ResourcesCompatImpl {

        @Override
        public int getColor(Resources res, int id, Resources.Theme theme) {
            return res.getColor(id, theme);
        }

        @Override
        public ColorStateList getColorStateList(Resources res, int id, Resources.Theme theme) {
            return res.getColorStateList(id, theme);
        }
    }

    private static class BaseResourcesCompatImpl implements ResourcesCompatImpl {

        @Override
        public int getColor(Resources res, int id, Resources.Theme theme) {
            // The theme parameter is ignored here, so the color always resolves without a theme.
            return res.getColor(id);
        }

        @Override
        public ColorStateList getColorStateList(Resources res, int id, Resources.Theme theme) {
            return res.getColorStateList(id);
        }
    }

    /**
     * The implementation is set once in the static block and not reassigned later, so all calls in
     * the process use the same implementation.
     */
    private static ResourcesCompatImpl impl;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            impl = new MarshmallowResourcesCompatImpl();
        } else {
            impl = new BaseResourcesCompatImpl();
        }
    }

    public static int getColor(Resources res, int id, Resources.Theme theme) {
        return impl.getColor(res, id, theme);
    }

    public static ColorStateList getColorStateList(Resources res, int id, Resources.Theme theme) {
        return impl.getColorStateList(res, id, theme);
    }
}
