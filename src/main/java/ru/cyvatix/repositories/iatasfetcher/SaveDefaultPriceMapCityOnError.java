package ru.cyvatix.repositories.iatasfetcher;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

// Logs the error and stores the given iata as the default price map city.
public final class SaveDefaultPriceMapCityOnError implements Consumer {
    public final String iata;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Timber.e((Throwable) obj);
        // The error is logged first; apply() then persists the fallback iata in the background.
        IatasFetcherRepository.getPreferences().edit().putString("default_price_map_city_iata", this.iata).apply();
    }

    public SaveDefaultPriceMapCityOnError(String iata) {
        this.iata = iata;
    }
}
