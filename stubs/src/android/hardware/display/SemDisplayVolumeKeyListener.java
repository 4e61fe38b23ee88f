// Stand-in for the device vendor's framework type SemDisplayVolumeKeyListener (not available off the device): callers only pass it through to DisplayManager's register/unregister calls, so it declares nothing.
package android.hardware.display;

public interface SemDisplayVolumeKeyListener {
}
