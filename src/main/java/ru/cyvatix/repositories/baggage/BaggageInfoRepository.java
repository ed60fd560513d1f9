package ru.cyvatix.repositories.baggage;

import ru.cyvatix.repositories.searching.SearchMetricsRepository;

/**
 * Tells whether the last search's offers say anything about baggage, so that baggage filters,
 * badges and texts make sense.
 */
public class BaggageInfoRepository {

    public final SearchMetricsRepository searchMetricsRepository;

    public BaggageInfoRepository(SearchMetricsRepository searchMetricsRepository) {
        this.searchMetricsRepository = searchMetricsRepository;
    }

    /**
     * True when at least one offer of the last results has a known baggage allowance.
     */
    public boolean isBaggageInfoAvailable() {
        Float coverage = searchMetricsRepository.getBaggageInfoCoverage();
        return coverage != null && coverage > 0f;
    }
}
