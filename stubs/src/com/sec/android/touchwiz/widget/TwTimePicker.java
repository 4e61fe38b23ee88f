// Stand-in for the device vendor's time picker widget TwTimePicker (not available off the device): a plain View; its dialog keeps the time.
package com.sec.android.touchwiz.widget;

import android.content.Context;
import android.view.View;

public class TwTimePicker extends View {
    public TwTimePicker(Context context) {
        super(context);
    }
}
