// Stand-in for the device vendor's native highlight extractor Smat (not available off the device): init/extract/quit/deinit keep their return codes and state in plain fields; extract reads the file through the SemAudioThumbnail stand-in: the start of a PCM WAV file's loudest second, or quit for any other file.
package com.samsung.audio;

import com.samsung.android.media.mir.SemAudioThumbnail;

import java.io.File;

public class Smat {
    private static final int OK = 0;
    private static final int ERR_STATE = -1;
    private static final int ERR_NOT_OPEN_FILE = -7;

    private static final int STATE_IDLE = 0;
    private static final int STATE_READY = 1;
    private static final int STATE_EXTRACTED = 5;
    private static final int STATE_QUIT = 6;

    private volatile int mState = STATE_IDLE;
    private volatile long mInfo;
    private String mPath;
    private int mMode;

    public Smat() {
    }

    public int init(String path, int mode) {
        if (path == null) {
            return ERR_NOT_OPEN_FILE;
        }
        File file = new File(path);
        if (!file.isFile() || !file.canRead()) {
            return ERR_NOT_OPEN_FILE;
        }
        mPath = path;
        mMode = mode;
        mInfo = 0;
        mState = STATE_READY;
        return OK;
    }

    public int extract() {
        if (mState != STATE_READY) {
            return ERR_STATE;
        }
        new SemAudioThumbnail().extract(mPath, new SemAudioThumbnail.ResultListener() {
            @Override
            public void onDone(long offset) {
                mInfo = offset;
                mState = STATE_EXTRACTED;
            }

            @Override
            public void onError(int error) {
                mState = STATE_QUIT;
            }
        });
        return OK;
    }

    public int quit() {
        if (mState != STATE_READY && mState != STATE_EXTRACTED) {
            return ERR_STATE;
        }
        mState = STATE_QUIT;
        return OK;
    }

    public int deinit() {
        mPath = null;
        mInfo = 0;
        mState = STATE_IDLE;
        return OK;
    }

    public long getInfo() {
        return mInfo;
    }

    public int getState() {
        return mState;
    }

    public boolean isExtractable() {
        return mState == STATE_READY;
    }
}
