// Marker for the build (tools/AndroidBuild.java), not a stand-in itself: a stub/merge method carrying it is the body
// the device vendor's firmware gives an existing framework method, and takes the real method's place.
package standin;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Class retention keeps this mark readable among the bytecode's invisible annotations.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface VendorBody {
}
