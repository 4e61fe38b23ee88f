// Stand-in for the device vendor's framework class SemCocktailBarStateInfo (not available off the device): the edge-panel state passed to state listeners; callers read none of its contents.
package com.samsung.android.cocktailbar;

public class SemCocktailBarStateInfo {
    public SemCocktailBarStateInfo() {
    }
}
