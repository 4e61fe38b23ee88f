// Stand-in for the member the device vendor adds to IWindowManager (merged into the real interface at build
// time): no window manager service takes system keys here, so the request is not granted.
package android.view;

import android.content.ComponentName;
import android.os.RemoteException;

public interface IWindowManager {
    default boolean requestSystemKeyEvent(int keyCode, ComponentName componentName, boolean request)
            throws RemoteException {
        return false;
    }
}
