// Stand-in for the fields the device vendor adds to Configuration (merged into the real class at build
// time); they start at 0, and a test or the start sets them on the configuration it hands over.
package android.content.res;

public final class Configuration {
    public int mobileKeyboardCovered;
    public int semDesktopModeEnabled;
    public int semMobileKeyboardCovered;
}
