package com.samsung.android.app.musiclibrary.ui.list;

/**
 * A class should implement this interface to make the app be shared through bixby.
 */
public interface BixbyCrossSharable {

    /**
     * Sets package names where an app can be shared through bixby.
     * @param packages delimited package names
     */
    void setBixbyCrossSharePackages(String packages);
}
