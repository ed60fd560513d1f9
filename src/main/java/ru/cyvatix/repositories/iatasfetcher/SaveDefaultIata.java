/*
 * Rx consumer that stores each emitted IATA code as both the price map's default city and the
 * journey's default origin.
 */
package ru.cyvatix.repositories.iatasfetcher;

import io.reactivex.functions.Consumer;

public final class SaveDefaultIata implements Consumer {
    public static final SaveDefaultIata INSTANCE = new SaveDefaultIata();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // The cast needs a String item; anything else throws ClassCastException.
        String iata = (String) obj;
        IatasFetcherRepository.getPreferences().edit().putString("default_price_map_city_iata", iata).apply();
        IatasFetcherRepository.getPreferences().edit().putString("PREF_JOURNEY_DEFAULT_ORIGIN", iata).apply();
    }
}
