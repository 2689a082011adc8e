package com.kevin.wraprecyclerview;

public final class R {
    public static final class attr {
        public static final int layoutManager = 0x7f0100ef;
        public static final int reverseLayout = 0x7f0100f1;
        public static final int spanCount = 0x7f0100f0;
        public static final int stackFromEnd = 0x7f0100f2;
    }
    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070075;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070076;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f070077;
    }
    public static final class id {
        public static final int item_touch_helper_previous_elevation = 0x7f0c0005;
    }
    public static final class styleable {
        public static final int[] RecyclerView = { 0x010100c4, 0x010100f1, 0x7f0100ef, 0x7f0100f0, 0x7f0100f1, 0x7f0100f2 };
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#orientation}
         * attribute's value can be found in the {@link #RecyclerView} array.
         */
        public static final int RecyclerView_android_orientation = 0;
        /**
         * <p>This symbol is the offset where the {@link com.kevin.wraprecyclerview.R.attr#layoutManager}
         * attribute's value can be found in the {@link #RecyclerView} array.
         */
        public static final int RecyclerView_layoutManager = 2;
        /**
         * <p>This symbol is the offset where the {@link com.kevin.wraprecyclerview.R.attr#reverseLayout}
         * attribute's value can be found in the {@link #RecyclerView} array.
         */
        public static final int RecyclerView_reverseLayout = 4;
        /**
         * <p>This symbol is the offset where the {@link com.kevin.wraprecyclerview.R.attr#spanCount}
         * attribute's value can be found in the {@link #RecyclerView} array.
         */
        public static final int RecyclerView_spanCount = 3;
        /**
         * <p>This symbol is the offset where the {@link com.kevin.wraprecyclerview.R.attr#stackFromEnd}
         * attribute's value can be found in the {@link #RecyclerView} array.
         */
        public static final int RecyclerView_stackFromEnd = 5;
    };
}
