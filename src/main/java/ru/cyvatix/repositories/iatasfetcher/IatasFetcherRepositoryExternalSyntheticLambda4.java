package ru.cyvatix.repositories.iatasfetcher;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * Logs a failure at error level with a fixed message; nothing is stored.
 */
public final class IatasFetcherRepositoryExternalSyntheticLambda4 implements Consumer {
    public static final IatasFetcherRepositoryExternalSyntheticLambda4 INSTANCE = new IatasFetcherRepositoryExternalSyntheticLambda4();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Timber.e((Throwable) obj, "Places Recomendations Error");
    }
}
