/*
 * Stores a received string under the "nearest_iata" key of the repository preferences, written in
 * the background through apply.
 */
package ru.cyvatix.repositories.iatasfetcher;

import io.reactivex.functions.Consumer;

public final class SaveNearestIata implements Consumer {
    public static final SaveNearestIata INSTANCE = new SaveNearestIata();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        IatasFetcherRepository.getPreferences().edit().putString("nearest_iata", (String) obj).apply();
    }
}
