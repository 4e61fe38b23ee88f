/*
 * A view saved-state parcel that carries one int after the base view state. CREATOR rebuilds it
 * from a Parcel. writeToParcel writes the base state first and then the int, and the reading
 * constructor must use the same order.
 */
package com.samsung.android.app.musiclibrary.ui.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

class StateButton$SavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<StateButton$SavedState> CREATOR = new Parcelable.Creator<StateButton$SavedState>() {
        @Override
        public StateButton$SavedState createFromParcel(Parcel parcel) {
            return new StateButton$SavedState(parcel);
        }

        @Override
        public StateButton$SavedState[] newArray(int size) {
            return new StateButton$SavedState[size];
        }
    };
    private final int value;

    StateButton$SavedState(Parcel source) {
        super(source);
        // Read after super so it comes after the base state, matching the order in writeToParcel.
        this.value = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.value);
    }
}
