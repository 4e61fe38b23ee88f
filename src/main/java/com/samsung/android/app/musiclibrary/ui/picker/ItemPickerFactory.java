/*
 * Maps an integer list type and a single- or multi-select flag to the picker fragment that shows
 * that list, through the shared INSTANCE. Only the four list types in the switch are handled.
 */
package com.samsung.android.app.musiclibrary.ui.picker;

import androidx.fragment.app.Fragment;

import com.samsung.android.app.musiclibrary.ui.BaseFragment;

public final class ItemPickerFactory {
    public static final ItemPickerFactory INSTANCE = new ItemPickerFactory();

    private ItemPickerFactory() {
        super();
    }

    /**
     * Creates a picker fragment for the given list type. Unknown list types throw an exception
     * with the hexadecimal ListType value.
     */
    public final Fragment newInstance(int listType, boolean isMultiSelect) {
        BaseFragment fragment;
        switch (listType) {
            case 1114113:
                // Tracks choose between two concrete fragment classes directly, while the album,
                // artist and folder cases pass the flag to their container's companion factory.
                fragment = isMultiSelect
                        ? new com.samsung.android.app.musiclibrary.ui.picker.multiple.AllTrackFragment()
                        : new com.samsung.android.app.musiclibrary.ui.picker.single.AllTrackFragment();
                break;
            case 65538:
                fragment = AlbumContainerFragment.Companion.newInstance(isMultiSelect);
                break;
            case 65539:
                fragment = ArtistContainerFragment.Companion.newInstance(isMultiSelect);
                break;
            case 65543:
                fragment = FolderContainerFragment.Companion.newInstance(isMultiSelect);
                break;
            default:
                // Any other value fails at once, and the message shows the value in hexadecimal.
                throw new RuntimeException("not Matched ListType : " + Integer.toHexString(listType));
        }
        return fragment;
    }
}
