/*
 * Holds one platform SemCocktailBarStateInfo. Only code in this package can create it, since the
 * constructor is package-private, and the wrapped reference never changes after construction.
 */
package com.samsung.android.app.music.support.samsung.cocktailbar;

import com.samsung.android.cocktailbar.SemCocktailBarStateInfo;

/**
 * Immutable edge view state handed to {@link CocktailBarManagerCompat.CocktailBarStateChangedListener},
 * built from the platform state of one state change.
 */
public final class CocktailBarStateInfo {
    private final SemCocktailBarStateInfo mStateInfo;

    CocktailBarStateInfo(SemCocktailBarStateInfo stateInfo) {
        mStateInfo = stateInfo;
    }
}
