/*
 * Logs a throwable as a warning under the "nearest iata fetcher" tag, through one shared stateless
 * instance.
 */
package ru.cyvatix.repositories.iatasfetcher;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class NearestIataErrorLogger implements Consumer {
    public static final NearestIataErrorLogger INSTANCE = new NearestIataErrorLogger();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Timber.tag("nearest iata fetcher").w((Throwable) obj);
    }
}
