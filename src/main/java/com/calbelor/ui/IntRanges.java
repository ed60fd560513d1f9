/*
 * Lists an IntRange's values, then copies them into an int array; an empty range gives an empty
 * array.
 */
package com.calbelor.ui;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

public final class IntRanges {
    public static final int[] toIntArray(IntRange range) {
        return CollectionsKt.toIntArray(CollectionsKt.toList(range));
    }
}
