/*
 * Wraps a time picker dialog so callers use one listener and one set of calls whatever
 * SamsungSdk.SUPPORT_SEP says. The constructor fills exactly one of two fields, a
 * SemTimePickerDialogImpl or a TimePickerDialogSdlCompat. isShowing, setTitle and show test the
 * same flag to reach that field. Time-set and cancel events from either dialog are forwarded to
 * the caller's OnTimePickerDialogListener.
 */
package com.samsung.android.app.music.support.samsung.app;

import android.content.Context;
import android.view.View;

import com.samsung.android.app.SemTimePickerDialog;
import com.samsung.android.app.music.support.SamsungSdk;
import com.samsung.android.app.music.support.sdl.samsung.touchwiz.app.TimePickerDialogSdlCompat;
import com.samsung.android.widget.SemTimePicker;

public class TimePickerDialogCompat {
    public interface OnTimePickerDialogListener {
        void onCancel();
        void onTimeSet(View view, int hourOfDay, int minute);
    }

    /**
     * Routes time-set events through an anonymous OnTimeSetListener and cancel events through an
     * overridden cancel, both to the same caller listener.
     */
    private static class SemTimePickerDialogImpl extends SemTimePickerDialog {
        private final OnTimePickerDialogListener mListener;

        public SemTimePickerDialogImpl(Context context, int hours, int minutes, boolean is24HourView, final OnTimePickerDialogListener listener) {
            super(context, new SemTimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(SemTimePicker timePicker, int hourOfDay, int minute) {
                    // The SemTimePicker is handed on as the View argument. The captured listener
                    // is called here without a null check, unlike in cancel.
                    listener.onTimeSet(timePicker, hourOfDay, minute);
                }
            }, hours, minutes, is24HourView);
            mListener = listener;
        }

        @Override
        public void cancel() {
            // The dialog is cancelled first, so onCancel runs after the base cancel has done its
            // work.
            super.cancel();
            if (mListener != null) {
                mListener.onCancel();
            }
        }

        public void onTimeChanged(SemTimePicker timePicker, int hourOfDay, int minute) {

        }
    }

    private SemTimePickerDialog mSemTimePickerDialog;
    private TimePickerDialogSdlCompat mTimePickerDialogSdlCompat;

    /**
     * The field that is not chosen stays null, so the other methods are correct only while the
     * flag reads as it did here.
     */
    public TimePickerDialogCompat(Context context, int valueHour, int valueMinute, boolean is24HourView, final OnTimePickerDialogListener listener) {
        if (SamsungSdk.SUPPORT_SEP) {
            mSemTimePickerDialog = new SemTimePickerDialogImpl(context, valueHour, valueMinute, is24HourView, listener);
        } else  {
            mTimePickerDialogSdlCompat = new TimePickerDialogSdlCompat(context, valueHour, valueMinute, is24HourView, new TimePickerDialogSdlCompat.OnTimePickerDialogListener() {
                @Override
                public void onCancel() {
                    listener.onCancel();
                }

                @Override
                public void onTimeSet(View view, int hourOfDay, int minute) {
                    listener.onTimeSet(view, hourOfDay, minute);
                }
            });
        }
    }

    public boolean isShowing() {
        if (SamsungSdk.SUPPORT_SEP) {
            return mSemTimePickerDialog.isShowing();
        } else {
            return mTimePickerDialogSdlCompat.isShowing();
        }
    }

    public void setTitle(int resId) {
        if (SamsungSdk.SUPPORT_SEP) {
            mSemTimePickerDialog.setTitle(resId);
        } else {
            mTimePickerDialogSdlCompat.setTitle(resId);
        }
    }

    public void show() {
        if (SamsungSdk.SUPPORT_SEP) {
            mSemTimePickerDialog.show();
        } else {
            mTimePickerDialogSdlCompat.show();
        }
    }
}
