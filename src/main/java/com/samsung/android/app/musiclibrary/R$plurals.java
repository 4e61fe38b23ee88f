/*
 * Holds three plurals constants, 2131689472 to 2131689474. Like every R constant, they are copied
 * into callers at compile time.
 */
package com.samsung.android.app.musiclibrary;

public final class R$plurals
{
  /**
   * NNNalbum and NNNtrack are used as names exactly as spelled; the uppercase start does not
   * change their identifiers.
   */
  public static final int NNNalbum = 2131689472;
  public static final int NNNtrack = 2131689473;
  public static final int drm_can_use_n_times = 2131689474;
}
