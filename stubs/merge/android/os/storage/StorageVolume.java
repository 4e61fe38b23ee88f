// Stand-in for the members the device vendor adds to StorageVolume (merged into the real class at build
// time): the path is the framework's own; the sub-system is a plain field that a test may set.
package android.os.storage;

public final class StorageVolume {
    public String semSubSystem;

    public native String getPath();

    public String semGetPath() {
        return getPath();
    }

    public String semGetSubSystem() {
        return semSubSystem;
    }

    public String getSubSystem() {
        return semSubSystem;
    }
}
