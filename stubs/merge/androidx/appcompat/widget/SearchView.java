// Stand-in for the member the device vendor's AndroidX fork adds to SearchView (merged into the real class
// at build time): an "up" button at the start of the search view, made on first use.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

public class SearchView extends LinearLayoutCompat {
    public SearchView(Context context) {
        super(context);
    }

    public ImageButton seslUpButton;

    public View seslGetUpButton() {
        if (seslUpButton == null) {
            seslUpButton = new ImageButton(getContext());
            seslUpButton.setImageResource(android.R.drawable.ic_menu_revert);
            seslUpButton.setContentDescription("Navigate up");
            seslUpButton.setVisibility(View.GONE);
            addView(seslUpButton, 0);
        }
        return seslUpButton;
    }
}
