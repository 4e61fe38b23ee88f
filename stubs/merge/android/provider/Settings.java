// Stand-in for the member the device vendor adds to Settings.System (merged into the real class at build
// time): it hands on to the framework's own per-user read.
package android.provider;

import android.content.ContentResolver;

public final class Settings {
    public static final class System {
        public static native int getIntForUser(ContentResolver cr, String name, int def, int userHandle);

        public static int semGetIntForUser(ContentResolver cr, String name, int def, int userHandle) {
            return getIntForUser(cr, name, def, userHandle);
        }
    }
}
