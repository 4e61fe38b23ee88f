package com.samsung.android.app.musiclibrary.ui.martworkcache.request;

/**
 * Objects that can create a copy of themselves.
 *
 * @param <T> dynamic type of class implemented this so java syntax allows create independent but with one code flow
 *            classes.
 */
public interface Copyable <T extends Copyable<T>> {
     /**
      * The method should create and configure copy of object.
      *
      * @return copy of object
      */
     T copy();
}
