// Stand-in for the list members the device vendor adds to AbsListView (merged into the real class at build
// time): the settings are kept on the list.
package android.widget;

public abstract class AbsListView {
    public boolean semGoToTopEnabled;
    public boolean semFluidScrollEnabled;

    public void semEnableGoToTop(boolean enable) {
        semGoToTopEnabled = enable;
    }

    public void twSetFluidScrollEnabled(boolean enable) {
        semFluidScrollEnabled = enable;
    }
}
