/*
 * Shared function that splits the stored history at commas into a fixed-size list. For example,
 * "MOW,LED" gives [MOW, LED], and because split drops trailing empty pieces, "MOW," gives [MOW].
 */
package ru.cyvatix.repositories.history;

import io.reactivex.functions.Function;

import java.util.Arrays;

public final class HistorySearchRepositorySplitToListFunction implements Function {
    public static final HistorySearchRepositorySplitToListFunction INSTANCE = new HistorySearchRepositorySplitToListFunction();

    private HistorySearchRepositorySplitToListFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return Arrays.asList(((String) obj).split(","));
    }
}
