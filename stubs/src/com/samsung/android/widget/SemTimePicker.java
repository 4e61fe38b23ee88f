// Stand-in for the device vendor's framework widget SemTimePicker (not available off the device): the plain framework TimePicker.
package com.samsung.android.widget;

import android.content.Context;
import android.widget.TimePicker;

public class SemTimePicker extends TimePicker {
    public SemTimePicker(Context context) {
        super(context);
    }
}
