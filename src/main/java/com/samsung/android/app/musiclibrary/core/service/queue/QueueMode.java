/*
 * Holds int constants and source-retained IntDef annotations for queue modes (repeat, shuffle,
 * their union and sort order), play actions and shuffle positions. ModeData packs three 8-bit
 * values, shuffle, repeat and union, into one int. A combined mode can therefore be copied,
 * compared and hashed as a single number. Its setters rewrite one byte and its getters read one
 * byte back.
 */
package com.samsung.android.app.musiclibrary.core.service.queue;

import android.annotation.SuppressLint;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;

import static java.lang.annotation.RetentionPolicy.SOURCE;

public class QueueMode {

    /**
     * REPEAT, SHUFFLE and SORT_MODE are separate bits, so UNION_REPEAT_SHUFFLE is 1 | 2 = 3 and
     * flags can be tested with &; UNDEFINED is -1, which has every bit set.
     */
    public static final int UNDEFINED = -1;
    public static final int REPEAT = 1;
    public static final int SHUFFLE = 1 << 1;
    public static final int UNION_REPEAT_SHUFFLE = REPEAT | SHUFFLE;
    public static final int SORT_MODE = 1 << 2;

    @SuppressLint("UniqueConstants")
    @IntDef({
            UNDEFINED,
            REPEAT,
            SHUFFLE,
            UNION_REPEAT_SHUFFLE,
            SORT_MODE
    })
    @Retention(SOURCE)
    public @interface Value {

    }

    /** target property */
    @IntDef({
            REPEAT,
            SHUFFLE,
            UNION_REPEAT_SHUFFLE,
    })
    @Retention(SOURCE)
    public @interface Mode {

    }

    /**
     * Mutable holder whose whole state is mQueueMode; instances come only from the create
     * factories, because the constructor is private.
     */
    public static final class ModeData {

        /**
         * Starts at -1, so every byte is 0xff and create() reads 255 from each getter; a byte that
         * is never set keeps 255, e.g. create(Repeat.ALL, Shuffle.NORMAL) gives 0xFFFF0201, and
         * getUnion() returns 255.
         */
        private int mQueueMode = UNKNOWN_QUEUE_MODE;

        // 0 : shuffle (8)
        // 1 : repeat (8)
        // 2 : repeat union (8)
        private static final int SHUFFLE_PART = 0;
        private static final int REPEAT_PART = 1;
        private static final int UNION_PART = 2;
        private static final int UNKNOWN_QUEUE_MODE = UNDEFINED;
        /**
         * Masks one part: written values are cut to their low 8 bits, so -1 is stored as 255 and
         * 256 as 0.
         */
        private static final int BIT_MASK = 0xff;
        private static final int PART_BITS = 8;

        private ModeData() {
        }

        public static ModeData create(@Repeat.Def int repeat, @Shuffle.Def int shuffle) {
            ModeData data = new ModeData();
            data.setRepeat(repeat);
            data.setShuffle(shuffle);
            return data;
        }

        /**
         * Copies only the packed int, so the copy equals s, but later setters on either one do not
         * affect the other; a null s throws NullPointerException.
         */
        public static ModeData create(ModeData s) {
            ModeData data = new ModeData();
            data.mQueueMode = s.mQueueMode;
            return data;
        }

        /**
         * Sets only the union byte; repeat and shuffle stay 255 from the initial -1.
         */
        public static ModeData create(@Union.Def int union) {
            ModeData data = new ModeData();
            data.setUnion(union);
            return data;
        }

        public static ModeData create() {
            return new ModeData();
        }

        /**
         * Compares the packed int, so all three bytes count, including the 0xff of unset parts;
         * hashCode returns the same int, which keeps the two consistent.
         */
        @Override
        public boolean equals(Object o) {
            return o instanceof ModeData && (((ModeData) o).mQueueMode == mQueueMode);
        }

        @Repeat.Def
        public int getRepeat() {
            return repeat(mQueueMode);
        }

        public int getShuffle() {
            return shuffle(mQueueMode);
        }

        @Union.Def
        public int getUnion() {
            return union(mQueueMode);
        }

        @Override
        public int hashCode() {
            return mQueueMode;
        }

        public void setRepeat(@Repeat.Def int value) {
            mQueueMode = repeat(mQueueMode, value);
        }

        public void setShuffle(int value) {
            mQueueMode = shuffle(mQueueMode, value);
        }

        public void setUnion(@Union.Def int value) {
            mQueueMode = union(mQueueMode, value);
        }

        private static int repeat(int v) {
            return part(v, REPEAT_PART);
        }

        /**
         * Unsigned shift, then mask, so no part is sign-extended: part(0xFFFF0201, 1) shifts to
         * 0x00FFFF02 and masks to 2.
         */
        private static int part(int v, int part) {
            return (v >>> (part * PART_BITS)) & BIT_MASK;
        }

        private static int repeat(int v, int value) {
            return part(v, REPEAT_PART, value);
        }

        /**
         * Clears the part's byte and ORs in the new value: for v = 0xFFFF02FF, part 0 and value 1,
         * shifts is 0, the mask leaves 0xFFFF0200 and the result is 0xFFFF0201; the other bytes
         * are untouched.
         */
        private static int part(int v, int part, int value) {
            int shifts = (part * PART_BITS);
            return (v & (~(BIT_MASK << shifts))) | ((value & BIT_MASK) << shifts);
        }

        private static int shuffle(int v) {
            return part(v, SHUFFLE_PART);
        }

        private static int shuffle(int v, int value) {
            return part(v, SHUFFLE_PART, value);
        }

        private static int union(int v) {
            return part(v, UNION_PART);
        }

        private static int union(int v, int value) {
            return part(v, UNION_PART, value);
        }

    }

    public static class Repeat {
        public static final int OFF = 0;
        public static final int ONE = 1;
        public static final int ALL = 2;

        @IntDef({
                OFF,
                ONE,
                ALL
        })
        @Retention(SOURCE)
        public @interface Def {

        }
    }

    public static class PlayMode {
        public static final int NONE = 0;
        public static final int FORCE_SHUFFLE = 1;
        public static final int FORCE_ORDER = 2;

        @IntDef({
                NONE,
                FORCE_SHUFFLE,
                FORCE_ORDER
        })
        @Retention(SOURCE)
        public @interface Action {

        }
    }

    @Deprecated
    public static class ShufflePosition {
        public static final int PLAY_ALL_POSITION = -2;
        public static final int SHUFFLE_ALL_POSITION = -1;
        public static final int SELECTED_POSITION = 0;

        @IntDef({
                PLAY_ALL_POSITION,
                SHUFFLE_ALL_POSITION,
                SELECTED_POSITION
        })
        @Retention(SOURCE)
        public @interface Def {

        }
    }

    public static class Shuffle {
        public static final int NONE = 0;
        public static final int NORMAL = 1;

        @Retention(SOURCE)
        @IntDef({
                NONE,
                NORMAL,
        })
        public @interface Def {

        }
    }

    /**
     * Values for ModeData's union byte, kept apart from its repeat and shuffle bytes.
     */
    public static class Union {
        public static final int OFF = 0;
        public static final int REPEAT_ALL = 1;
        public static final int REPEAT_ONE = 2;
        public static final int SHUFFLE_NORMAL = 3;

        @Retention(SOURCE)
        @IntDef({
                OFF,
                REPEAT_ALL,
                REPEAT_ONE,
                SHUFFLE_NORMAL,
        })
        public @interface Def {

        }
    }

    public static class SortMode {
        public static final int UNDEFINED = -1;
        public static final int DEFAULT = 1;
        public static final int RECENTLY = 2;
        public static final int TITLE = 3;
        public static final int ARTIST = 4;
        public static final int DEVICE = 5;
        /**
         * MINE has the same value as DEFAULT and is not listed in Def.
         */
        public static final int MINE = 1;

        @Retention(SOURCE)
        @IntDef({
                UNDEFINED,
                DEFAULT,
                RECENTLY,
                TITLE,
                ARTIST,
                DEVICE,
        })
        public @interface Def {

        }
    }

}
