// Stand-in for the flag members the device vendor adds to WindowManager.LayoutParams (merged into the real
// class at build time): the flags are kept on the layout params.
package android.view;

public interface WindowManager {
    class LayoutParams {
        public int semExtensionFlags;
        public int samsungFlags;
        public int multiWindowFlags;

        public void semAddExtensionFlags(int flags) {
            semExtensionFlags |= flags;
        }

        public void semClearExtensionFlags(int flags) {
            semExtensionFlags &= ~flags;
        }
    }
}
