/*
 * Holds int constants for four menu resources, one apart from 2131558400 to 2131558403. Callers
 * copy them in as compile-time constants.
 */
package com.samsung.android.app.musiclibrary;

public final class R$menu
{
  public static final int multiple_item_picker_kt = 2131558400;
  public static final int picker_search_kt = 2131558401;
  public static final int search_common = 2131558402;
  public static final int single_item_picker_kt = 2131558403;
}
