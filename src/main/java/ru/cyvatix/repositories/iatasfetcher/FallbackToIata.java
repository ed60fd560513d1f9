package ru.cyvatix.repositories.iatasfetcher;

import io.reactivex.functions.Function;

// Replaces an error with the given iata.
public final class FallbackToIata implements Function {
    public final String iata;

    public FallbackToIata(String iata) {
        this.iata = iata;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // The argument is discarded, so every input yields the same iata.
        return this.iata;
    }
}
