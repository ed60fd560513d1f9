/*
 * Callable that reads the comma-separated place-code history stored under "select_airport" in the
 * repository's preferences. It returns null when nothing was saved, and getHistoryItems passes
 * that null on.
 */
package ru.cyvatix.repositories.history;

import java.util.concurrent.Callable;

public final class HistorySearchRepositorySelectedAirportsCallable implements Callable {
    public final HistorySearchRepository repository;

    public HistorySearchRepositorySelectedAirportsCallable(HistorySearchRepository historySearchRepository) {
        this.repository = historySearchRepository;
    }

    @Override
    public final Object call() {
        return this.repository.sharedPreferences.getString("select_airport", null);
    }
}
