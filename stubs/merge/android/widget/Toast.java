// Stand-in for the action toast the device vendor adds to Toast (merged into the real class at build time):
// it shows the message as a plain toast; the action button is the vendor's and is not drawn.
package android.widget;

import android.content.Context;
import android.view.View;

public class Toast {
    public static native Toast makeText(Context context, CharSequence text, int duration);

    public static Toast semMakeAction(Context context, CharSequence text, int duration, CharSequence actionText,
                                      View.OnClickListener listener) {
        return makeText(context, text, duration);
    }
}
