// Stand-in for the device vendor's framework class SemTimePickerDialog (not available off the device): an alert dialog around a SemTimePicker whose positive button reports the picked time and whose negative button cancels.
package com.samsung.android.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.samsung.android.widget.SemTimePicker;

public class SemTimePickerDialog extends AlertDialog {
    private final SemTimePicker mTimePicker;
    private final OnTimeSetListener mOnTimeSetListener;

    public interface OnTimeSetListener {
        void onTimeSet(SemTimePicker timePicker, int hourOfDay, int minute);
    }

    public SemTimePickerDialog(Context context, OnTimeSetListener listener, int hourOfDay, int minute,
            boolean is24HourView) {
        super(context);
        mOnTimeSetListener = listener;
        mTimePicker = new SemTimePicker(context);
        mTimePicker.setIs24HourView(is24HourView);
        mTimePicker.setHour(hourOfDay);
        mTimePicker.setMinute(minute);
        setView(mTimePicker);
        setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mOnTimeSetListener != null) {
                    mOnTimeSetListener.onTimeSet(mTimePicker, mTimePicker.getHour(), mTimePicker.getMinute());
                }
            }
        });
        setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancel();
            }
        });
    }
}
