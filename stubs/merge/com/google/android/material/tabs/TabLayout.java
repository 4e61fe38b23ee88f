// Stand-in for the member the device vendor's fork of the material library adds to TabLayout.Tab (merged
// into the real class at build time): the text view of the tab's view.
package com.google.android.material.tabs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabLayout {
    public final class TabView extends LinearLayout {
        public TabView(Context context) {
            super(context);
        }
    }

    public static class Tab {
        public TabView view;

        /** The tab's label view, or null while the tab has no view or no label yet. */
        public TextView seslGetTextView() {
            return view == null ? null : findTextView(view);
        }

        private static TextView findTextView(ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof TextView) return (TextView) child;
                if (child instanceof ViewGroup) {
                    TextView found = findTextView((ViewGroup) child);
                    if (found != null) return found;
                }
            }
            return null;
        }
    }
}
