/*
 * Shared stateless RxJava function that only casts its input to List and returns the same object;
 * any other input fails with ClassCastException.
 */
package ru.cyvatix.repositories.history;

import io.reactivex.functions.Function;

import java.util.List;

public final class HistorySearchRepositoryAsListFunction implements Function {
    public static final HistorySearchRepositoryAsListFunction INSTANCE = new HistorySearchRepositoryAsListFunction();

    private HistorySearchRepositoryAsListFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return (List) obj;
    }
}
