package ru.cyvatix.repositories.iatasfetcher;

import io.reactivex.functions.Consumer;

public final class IatasFetcherRepositoryExternalSyntheticLambda2 implements Consumer {
    public static final IatasFetcherRepositoryExternalSyntheticLambda2 INSTANCE = new IatasFetcherRepositoryExternalSyntheticLambda2();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // The same iata becomes both default price map city and default journey origin, through
        // two separate edits.
        String str = (String) obj;
        IatasFetcherRepository.getPreferences().edit().putString("default_price_map_city_iata", str).apply();
        IatasFetcherRepository.getPreferences().edit().putString("PREF_JOURNEY_DEFAULT_ORIGIN", str).apply();
    }
}
