// Stand-in for the version fields the device vendor adds to Build.VERSION (merged into the real class at build
// time): this host stands for a device of the newest platform code the code checks (SEM 2701).
package android.os;

public class Build {
    public static class VERSION {
        public static int SEM_INT;
        public static int SEM_PLATFORM_INT;
        public static int SDL_INT;

        static {
            SEM_INT = 2701;
        }
    }
}
