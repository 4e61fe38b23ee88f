/*
 * Holds observers of type T for subclasses to notify; the copy-on-write list lets them iterate
 * while callbacks are added or removed.
 */
package com.samsung.android.app.musiclibrary.ui;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractObservers<T> {

    protected final List<T> observers = new CopyOnWriteArrayList<>();

    public void add(T callback) {
        observers.add(callback);
    }

    public void clear() {
        observers.clear();
    }

    public void remove(T callback) {
        observers.remove(callback);
    }
}
