// Stand-in for the user members the device vendor adds to UserHandle (merged into the real class at build
// time): they hand on to the framework's own ones.
package android.os;

public final class UserHandle {
    public static UserHandle SEM_OWNER;

    static {
        SEM_OWNER = of(0);
    }

    public static native UserHandle of(int userId);

    public static native int myUserId();

    public static int semGetMyUserId() {
        return myUserId();
    }
}
