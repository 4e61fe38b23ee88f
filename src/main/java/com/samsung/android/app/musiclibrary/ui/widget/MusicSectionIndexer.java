package com.samsung.android.app.musiclibrary.ui.widget;

/**
 * Section indexer for music lists.
 */
public interface MusicSectionIndexer {
    /**
     * Given a section index, return the position of the first item in the section.
     *
     * @param sectionIndex the position of the section of interest.
     * @return the position of the first item in the section.
     */
    int getPositionForSection(int sectionIndex);

    /**
     * Gets the section label at the given section index.
     *
     * @param sectionIndex the section index.
     * @return the section label.
     */
    String getSection(int sectionIndex);

    /**
     * Gets the number of sections.
     *
     * @return the section count.
     */
    int getSectionCount();

    /**
     * Given a position, return the index of the section containing it.
     *
     * @param position the position of the row of interest.
     * @return the section index in which the row is contained.
     */
    int getSectionForPosition(int position);
}
