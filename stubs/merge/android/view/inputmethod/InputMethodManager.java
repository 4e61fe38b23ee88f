// Stand-in for the members the device vendor adds to InputMethodManager (merged into the real class at build
// time): minimising the soft input hides it through the framework's own call.
package android.view.inputmethod;

import android.os.IBinder;

public final class InputMethodManager {
    public native boolean hideSoftInputFromWindow(IBinder windowToken, int flags);

    public boolean semMinimizeSoftInput(IBinder windowToken, int flags) {
        return hideSoftInputFromWindow(windowToken, 0);
    }

    public boolean minimizeSoftInput(IBinder windowToken, int flags) {
        return hideSoftInputFromWindow(windowToken, 0);
    }
}
