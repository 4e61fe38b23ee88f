// Stand-in for the member the device vendor adds to Context (merged into the real class at build time).
package android.content;

public abstract class Context {
    public void setStartingWindowContentView(int id) {
    }
}
