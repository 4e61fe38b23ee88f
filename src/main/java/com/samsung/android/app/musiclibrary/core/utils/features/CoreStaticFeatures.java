package com.samsung.android.app.musiclibrary.core.utils.features;

/*package*/ interface CoreStaticFeatures {

    /**
     * Flag to temporary disable restoring player position on start.
     */
    boolean TEMP_DISABLE_RESTORE_PLAYER_POSITION = false;

    /**
     * Flag to temporary lazy player initialize.
     */
    boolean TEMP_LAZY_PLAYER_INITIALIZE = false;

    /**
     * The flag indicated enable service time out.
     */
    boolean ENABLE_SERVICE_TIMEOUT = false;
}
