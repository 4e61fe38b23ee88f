// Stand-in for the device vendor's framework class RCPManager (not available off the device; reached as context.getSystemService("rcp")): moves the files itself on the local file system.
package android.os;

import java.io.File;
import java.util.List;

public class RCPManager {
    /**
     * Moves srcPaths[i] to destPaths[i]; returns how many files were moved.
     */
    public long moveFilesForApp(int appType, List<String> srcPaths, List<String> destPaths)
            throws RemoteException {
        if (srcPaths == null || destPaths == null || srcPaths.size() != destPaths.size()) {
            throw new IllegalArgumentException("source and destination lists must pair up");
        }
        long moved = 0;
        for (int i = 0; i < srcPaths.size(); i++) {
            File src = new File(srcPaths.get(i));
            File dest = new File(destPaths.get(i));
            File parent = dest.getParentFile();
            if (parent != null && !parent.isDirectory()) {
                parent.mkdirs();
            }
            if (src.renameTo(dest)) {
                moved++;
            }
        }
        return moved;
    }

    public long moveFilesForAppEx(int appType, List<String> srcPaths, List<String> destPaths, int token)
            throws RemoteException {
        return moveFilesForApp(appType, srcPaths, destPaths);
    }
}
