// Stand-in for the wake and sleep calls the device vendor adds to PowerManager (merged into the real class at
// build time): they hand on to the framework's own calls.
package android.os;

public final class PowerManager {
    public native void wakeUp(long time);

    public native void goToSleep(long time);

    public void semWakeUp(long time, int reason) {
        wakeUp(time);
    }

    public void wakeUp(long time, int reason) {
        wakeUp(time);
    }

    public void semGoToSleep(long time) {
        goToSleep(time);
    }
}
