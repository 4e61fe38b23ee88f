// Stand-in for the build-type queries the device vendor adds to Debug (merged into the real class at build
// time): plain fields that a test may set.
package android.os;

public final class Debug {
    public static boolean semProductDev;
    public static int semProductShip;

    public static boolean semIsProductDev() {
        return semProductDev;
    }

    public static int isProductShip() {
        return semProductShip;
    }
}
