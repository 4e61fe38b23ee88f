// Stand-in for the sec* logging calls the device vendor adds to Log (merged into the real class at build
// time): they write through the framework's own log.
package android.util;

public final class Log {
    public static native int d(String tag, String msg);

    public static native int d(String tag, String msg, Throwable tr);

    public static native int e(String tag, String msg);

    public static native int e(String tag, String msg, Throwable tr);

    public static native int i(String tag, String msg);

    public static native int i(String tag, String msg, Throwable tr);

    public static native int v(String tag, String msg);

    public static native int v(String tag, String msg, Throwable tr);

    public static native int w(String tag, String msg);

    public static native int w(String tag, String msg, Throwable tr);

    public static int secD(String tag, String msg) {
        return d(tag, msg);
    }

    public static int secD(String tag, String msg, Throwable tr) {
        return d(tag, msg, tr);
    }

    public static int secE(String tag, String msg) {
        return e(tag, msg);
    }

    public static int secE(String tag, String msg, Throwable tr) {
        return e(tag, msg, tr);
    }

    public static int secI(String tag, String msg) {
        return i(tag, msg);
    }

    public static int secI(String tag, String msg, Throwable tr) {
        return i(tag, msg, tr);
    }

    public static int secV(String tag, String msg) {
        return v(tag, msg);
    }

    public static int secV(String tag, String msg, Throwable tr) {
        return v(tag, msg, tr);
    }

    public static int secW(String tag, String msg) {
        return w(tag, msg);
    }

    public static int secW(String tag, String msg, Throwable tr) {
        return w(tag, msg, tr);
    }
}
