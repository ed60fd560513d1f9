/*
 * Logs a throwable at error level with a fixed message; input that is not a Throwable fails the
 * cast with ClassCastException.
 */
package ru.cyvatix.repositories.iatasfetcher;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class RecommendationsErrorLogger implements Consumer {
    public static final RecommendationsErrorLogger INSTANCE = new RecommendationsErrorLogger();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Timber.e((Throwable) obj, "Places Recomendations Error");
    }
}
