// Stand-in for the member the device vendor adds to Activity (merged into the real class at build time).
package android.app;

public class Activity {
    public void semExitMultiWindowMode() {
    }
}
