/*
 * Wraps a time picker dialog behind one small API, choosing at construction between a TouchWiz
 * dialog and the platform TimePickerDialog and keeping that choice for the object's whole life.
 * isShowing, setTitle and show all forward to the chosen dialog through a private interface. Both
 * dialogs adapt their own set callback to OnTimePickerDialogListener.onTimeSet. Both override
 * cancel() so that onCancel is reported after the dialog's own cancel has run.
 */
package com.samsung.android.app.music.support.sdl.samsung.touchwiz.app;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;

import com.samsung.android.app.music.support.sdl.Sdl;
import com.sec.android.touchwiz.app.TwTimePickerDialog;
import com.sec.android.touchwiz.widget.TwTimePicker;

public class TimePickerDialogSdlCompat {

    /**
     * Set once in the constructor and never replaced, so every public call reaches the same dialog
     * instance.
     */
    private final TimePickerDialogImpl mTimePickerDialogImpl;

    /**
     * The callback interface used to indicate the user is done filling in
     * the time or has cancelled the dialog.
     */
    public interface OnTimePickerDialogListener {
        /**
         * @param view The view associated with this listener.
         * @param hourOfDay The hour that was set.
         * @param minute The minute that was set.
         */
        void onTimeSet(View view, int hourOfDay, int minute);

        /**
         * The user did cancel the dialog.
         */
        void onCancel();
    }

    @SuppressWarnings("deprecation")
    public TimePickerDialogSdlCompat(Context context, int hourOfDay, int minute,
            boolean is24HourView, final OnTimePickerDialogListener listener) {
        // Fall back to the platform dialog only on old SDL and pre-LOLLIPOP_MR1 devices
        if (Sdl.VERSION >= 2103
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // For example, a device at SDK level LOLLIPOP_MR1 or above takes this branch whatever
            // Sdl.VERSION is, and so does any SDL version of 2103 or above.
            mTimePickerDialogImpl = new TwTimePickerDialogImpl(context, hourOfDay, minute, is24HourView,
                    listener);
        } else {
            mTimePickerDialogImpl = new AndroidTimePickerDialogImpl(context, hourOfDay, minute,
                    is24HourView, listener);
        }
    }

    public boolean isShowing() {
        return mTimePickerDialogImpl.isShowingImpl();
    }

    public void setTitle(int resId) {
        mTimePickerDialogImpl.setTitleImpl(resId);
    }

    public void show() {
        mTimePickerDialogImpl.showImpl();
    }

    /**
     * Lets the outer class call dialog operations without knowing which superclass the chosen
     * dialog extends; the Impl suffix keeps these names apart from the inherited Dialog methods
     * they wrap.
     */
    private interface TimePickerDialogImpl {
        void setTitleImpl(int title);

        void showImpl();

        boolean isShowingImpl();
    }

    @SuppressWarnings("deprecation")
    private static class TwTimePickerDialogImpl extends TwTimePickerDialog
            implements TimePickerDialogImpl {
        private final OnTimePickerDialogListener mListener;

        public TwTimePickerDialogImpl(Context context, int hourOfDay, int minute,
                boolean is24HourView, final OnTimePickerDialogListener listener) {

            // The anonymous callback uses the constructor's listener parameter, because mListener
            // is not yet assigned while the superclass constructor runs.
            super(context, new TwTimePickerDialog.OnTimeSetListener() {
                public void onTimeSet(TwTimePicker view, int hourOfDay, int minute) {
                    listener.onTimeSet(view, hourOfDay, minute);
                }
            }, hourOfDay, minute, is24HourView);
            mListener = listener;
        }

        /*
         * @see android.app.Dialog#cancel()
         */
        @Override
        public void cancel() {
            // The superclass cancel runs first, so the dialog is already cancelled when onCancel
            // fires; a null listener just skips the notification.
            super.cancel();
            if (mListener != null) {
                mListener.onCancel();
            }
        }

        /*
         * @see android.app.Dialog#isShowing()
         */
        @Override
        public boolean isShowingImpl() {
            return super.isShowing();
        }

        /*
         * @see android.app.Dialog#setTitle(int)
         */
        @Override
        public void setTitleImpl(int resId) {
            super.setTitle(resId);
        }

        /*
         * @see android.app.Dialog#show()
         */
        @Override
        public void showImpl() {
            super.show();
        }

        /**
         * An empty body, so picker changes made while the dialog is open are not forwarded; only
         * the set callback wired in the constructor reaches the listener.
         */
        public void onTimeChanged(TwTimePicker view, int hourOfDay, int minute) {
            // Ignore
        }
    }

    @SuppressWarnings("deprecation")
    private static class AndroidTimePickerDialogImpl extends TimePickerDialog
            implements TimePickerDialogImpl {
        private final OnTimePickerDialogListener mListener;

        public AndroidTimePickerDialogImpl(Context context, int hourOfDay, int minute,
                boolean is24HourView, final OnTimePickerDialogListener listener) {

            super(context, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    listener.onTimeSet(view, hourOfDay, minute);
                }
            }, hourOfDay, minute, is24HourView);
            mListener = listener;
            // The button is looked up when the dialog is shown because an AlertDialog builds its
            // buttons only once it is created, which happens on the first show.
            setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(final DialogInterface dialog) {
                    // Route the negative button through cancel() so the listener is notified
                    Button cancelButton = getButton(BUTTON_NEGATIVE);
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Replacing the button's click listener bypasses the default
                            // negative-button handling; cancel() here both closes the dialog and
                            // triggers onCancel.
                            cancel();
                        }
                    });
                }
            });
        }

        /*
         * @see android.app.Dialog#cancel()
         */
        @Override
        public void cancel() {
            super.cancel();
            if (mListener != null) {
                mListener.onCancel();
            }
        }

        /*
         * @see android.app.Dialog#isShowing()
         */
        @Override
        public boolean isShowingImpl() {
            return super.isShowing();
        }

        /*
         * @see android.app.Dialog#setTitle(int)
         */
        @Override
        public void setTitleImpl(int resId) {
            super.setTitle(resId);
        }

        /*
         * @see android.app.Dialog#show()
         */
        @Override
        public void showImpl() {
            super.show();
        }

        /**
         * Marked as an override here, so it replaces TimePickerDialog's own onTimeChanged handling
         * with an empty body.
         */
        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
            // Ignore
        }
    }
}
