package ru.cyvatix.repositories.iatasfetcher;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * Logs a failure as a warning under the "nearest iata fetcher" tag; nothing is stored.
 */
public final class IatasFetcherRepositoryExternalSyntheticLambda1 implements Consumer {
    public static final IatasFetcherRepositoryExternalSyntheticLambda1 INSTANCE = new IatasFetcherRepositoryExternalSyntheticLambda1();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Timber.tag("nearest iata fetcher").w((Throwable) obj);
    }
}
