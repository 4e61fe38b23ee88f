/*
 * Finds a highlight position in an audio file with a Smat engine and reports it once through a
 * listener. Callers open a file, then call doExtract, which starts extraction and a background
 * thread that polls the engine's state every 200 ms; on an extract or quit state it calls the
 * listener and closes. mIsOpen is the flag shared by the polling loop, quit and close.
 */
package com.samsung.android.app.music.support.sdl.samsung.app.music.library.audio;

import android.util.Log;

import com.samsung.audio.Smat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class RingtoneRecommenderSdlCompat {

    public static final int OPEN_SUCCESS = 0;
    public static final int OPEN_ERR_NOT_ENOUGH_MEMORY = -2;
    public static final int OPEN_ERR_UNSUPPORT_FILE_TYPE = -3;
    public static final int OPEN_ERR_NOT_OPEN_FILE = -7;
    /**
     * getState() values the polling loop acts on: RESULT_EXTRACT makes it read the position
     * through getInfo(), RESULT_QUIT reports position 0, and both then close.
     */
    public static final int RESULT_EXTRACT = 5;
    public static final int RESULT_QUIT = 6;

    /**
     * Modes passed to the engine's init; open(path) uses SMAT_MODE_FAST.
     */
    public static final int SMAT_MODE_FAST = 0;
    public static final int SMAT_MODE_FULL = 1;

    private static final String HIGHLIGHT_OFFSET = "highlight_offset";

    private static final String CLASSNAME = "RingtoneRecommenderSdlCompat";

    /**
     * Built as the reflective subclass, so the state, info and extractability queries still work
     * when the direct native binding is missing.
     */
    private final Smat mRecommender = new RingtoneRecommender();
    /**
     * True from doExtract until a successful deinit in close(); the polling thread runs only while
     * it holds.
     */
    private boolean mIsOpen = false;
    private OnHighlightResultListener mListener;

    public interface OnHighlightResultListener {
        void onResult(int result, int highlightPosition);
    }

    // Falls back to the native method names by reflection when the direct binding is missing
    private static class RingtoneRecommender extends Smat {
        /**
         * Looked up on the first fallback and then reused by every instance.
         */
        private static Method sGetInfoMethod;
        private static Method sGetStatMethod;
        private static Method sIsExtractableMethod;

        public long getInfo() {
            long result = 0;
            try {
                // An UnsatisfiedLinkError from the direct call triggers a lookup of get_info by
                // name; any reflective failure is swallowed and 0 is returned.
                result = super.getInfo();
            } catch (UnsatisfiedLinkError e) {
                try {
                    if (sGetInfoMethod == null) {
                        sGetInfoMethod = Smat.class.getMethod("get_info");
                    }
                    result = (Long) sGetInfoMethod.invoke(this);
                } catch (NoSuchMethodException ee) {
                } catch (IllegalAccessException ee) {
                } catch (InvocationTargetException ee) {
                }
            }

            return result;
        }

        public int getState() {
            // -3 is what callers see when both the native call and the get_stat fallback fail; it
            // matches neither polling state, so the loop keeps waiting.
            int ret = -3;
            try {
                ret = super.getState();
            } catch (UnsatisfiedLinkError e) {
                try {
                    if (sGetStatMethod == null) {
                        sGetStatMethod = Smat.class.getMethod("get_stat");
                    }
                    ret = (Integer) sGetStatMethod.invoke(this);
                } catch (NoSuchMethodException ee) {
                } catch (IllegalAccessException ee) {
                } catch (InvocationTargetException ee) {
                }
            }

            return ret;
        }

        public boolean isExtractable() {
            // Stays false when neither the direct call nor is_extractable works.
            boolean ret = false;
            try {
                ret = super.isExtractable();
            } catch (UnsatisfiedLinkError e) {
                try {
                    if (sIsExtractableMethod == null) {
                        sIsExtractableMethod = Smat.class.getMethod("is_extractable");
                    }
                    ret = (Boolean) sIsExtractableMethod.invoke(this);
                } catch (NoSuchMethodException ee) {
                } catch (IllegalAccessException ee) {
                } catch (InvocationTargetException ee) {
                }
            }

            return ret;
        }

    }

    public int open(String path) {
        return open(path, SMAT_MODE_FAST);
    }

    /**
     * Returns the engine's init code unchanged and does not set mIsOpen, so a close() before
     * doExtract has no effect.
     */
    public int open(String file, int mode) {
        int ret = mRecommender.init(file, mode);
        Log.secD(CLASSNAME, "open() result : " + ret);
        return ret;
    }

    private void extract() {
        // Only a 0 result starts the poller; on any other result the listener is never called and
        // mIsOpen stays true until close() succeeds.
        final int ret = mRecommender.extract();

        Log.secD(CLASSNAME, "extract() result : " + ret);

        if (ret == 0) {
            new Thread("Recommender thread") {
                @Override
                public void run() {

                    // Starts at -1 so the first polled state counts as a change.
                    int beforeState = -1;
                    int state;

                    while (mIsOpen) {
                        try {
                            // Polls every 200 ms; an interrupt only prints its stack trace and the
                            // loop continues.
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        state = mRecommender.getState();
                        Log.secD(CLASSNAME, "extract() and background thread's run() status : "
                                + state);

                        // Acting only on changes means a state repeated across polls is handled
                        // once, on its first poll.
                        if (beforeState != state) {
                            // With no listener the state is still recorded, but nothing is
                            // reported or closed.
                            if (mListener != null) {
                                switch (state) {
                                case RESULT_EXTRACT:
                                    long position = mRecommender.getInfo();

                                    Log.secD(CLASSNAME, "extract()  status :" + state
                                            + " position : " + position);

                                    mListener.onResult(state, (int) position);
                                    // close() clears mIsOpen when deinit succeeds, which ends this
                                    // loop at its next check.
                                    close();
                                    break;
                                case RESULT_QUIT:
                                    Log.secD(CLASSNAME, "extract()  status :" + state
                                            + " position : 0");
                                    mListener.onResult(state, 0);
                                    close();
                                    break;
                                default:
                                    break;
                                }
                            }
                            beforeState = state;
                        }
                    }
                }
            }.start();
        }
    }

    public boolean quit() {
        Log.secD(CLASSNAME, "quit() is opened : " + mIsOpen);
        // Returns false without touching the engine when nothing is open; otherwise true only if
        // the engine's quit returns 0.
        return mIsOpen && mRecommender.quit() == 0;
    }

    public void doExtract(OnHighlightResultListener listener) {
        // The flag is raised before extraction starts, so the poller's loop condition already
        // holds when the thread begins.
        mIsOpen = true;
        mListener = listener;
        extract();

    }

    public void close() {
        Log.secD(CLASSNAME, "close() is opened ? " + mIsOpen);
        // The labeled break leaves mIsOpen and the listener intact when deinit fails, so a later
        // close() can try again.
        closing: if (mIsOpen) {
            if (mRecommender.deinit() != 0) {
                break closing;
            }
            mIsOpen = false;
            mListener = null;
        }
    }

    public boolean isOpen() {
        Log.secD(CLASSNAME, "isOpen() - " + mIsOpen);
        return mIsOpen;

    }

}
