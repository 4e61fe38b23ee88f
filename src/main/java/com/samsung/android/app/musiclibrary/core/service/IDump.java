/*
 * Declares one method that writes diagnostic text to a given PrintWriter.
 */
package com.samsung.android.app.musiclibrary.core.service;

import java.io.PrintWriter;

public interface IDump {
    void dump(PrintWriter pw);
}
