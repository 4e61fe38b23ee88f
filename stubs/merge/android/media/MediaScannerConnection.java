// Stand-in for the member the device vendor adds to MediaScannerConnection (merged into the real class at
// build time): scans the files under the given directories.
package android.media;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaScannerConnection {
    public interface OnScanCompletedListener {
    }

    public static native void scanFile(Context context, String[] paths, String[] mimeTypes,
            OnScanCompletedListener callback);

    public static void semScanDirectories(Context context, String[] directories, OnScanCompletedListener callback) {
        List<String> paths = new ArrayList<>();
        for (String directory : directories) {
            semCollectFiles(new File(directory), paths);
        }
        scanFile(context, paths.toArray(new String[0]), null, callback);
    }

    private static void semCollectFiles(File file, List<String> paths) {
        File[] children = file.listFiles();
        if (children == null) {
            paths.add(file.getPath());
            return;
        }
        for (File child : children) {
            semCollectFiles(child, paths);
        }
    }
}
