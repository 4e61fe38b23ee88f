// Stand-in for the device vendor's time picker dialog TwTimePickerDialog (not available off the device): a plain AlertDialog around a TwTimePicker; its positive button reports the time it was given, its negative button cancels.
package com.sec.android.touchwiz.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.sec.android.touchwiz.widget.TwTimePicker;

public class TwTimePickerDialog extends AlertDialog {
    public interface OnTimeSetListener {
        void onTimeSet(TwTimePicker view, int hourOfDay, int minute);
    }

    private final OnTimeSetListener mListener;
    private final TwTimePicker mTimePicker;
    private final int mHourOfDay;
    private final int mMinute;
    private final boolean mIs24HourView;

    public TwTimePickerDialog(Context context, OnTimeSetListener listener, int hourOfDay, int minute,
            boolean is24HourView) {
        super(context);
        mListener = listener;
        mHourOfDay = hourOfDay;
        mMinute = minute;
        mIs24HourView = is24HourView;
        mTimePicker = new TwTimePicker(context);
        setView(mTimePicker);
        setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            mListener.onTimeSet(mTimePicker, mHourOfDay, mMinute);
                        }
                    }
                });
        setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancel();
                    }
                });
    }
}
