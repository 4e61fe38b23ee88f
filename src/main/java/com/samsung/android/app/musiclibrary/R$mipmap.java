/*
 * Holds the single mipmap constant, 2131623936, which is 65536 above the start of the menu block,
 * so it matches no menu value.
 */
package com.samsung.android.app.musiclibrary;

public final class R$mipmap
{
  public static final int music_icon = 2131623936;
}
