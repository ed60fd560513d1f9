/*
 * Wraps a DistanceFilterCardDependencies object as a raw javax.inject Provider that hands out its
 * DistanceFormatter, so the formatter can be fed into provider-based wiring.
 */
package com.calbelor.ui.screen.search.list.card.distancefilter;

import com.calbelor.utils.DistanceFormatter;

import javax.inject.Provider;

public final class DaggerDistanceFilterCardComponent$com_calbelor_ui_screen_search_list_card_distancefilter_DistanceFilterCardDependencies_distanceFormatter implements Provider {
    public final DistanceFilterCardDependencies distanceFilterCardDependencies;

    public DaggerDistanceFilterCardComponent$com_calbelor_ui_screen_search_list_card_distancefilter_DistanceFilterCardDependencies_distanceFormatter(DistanceFilterCardDependencies distanceFilterCardDependencies) {
        this.distanceFilterCardDependencies = distanceFilterCardDependencies;
    }

    @Override
    public Object get() {
        // The accessor is called again on every get(), with no caching. A null result is never
        // returned; it becomes a NullPointerException instead.
        DistanceFormatter formatter = distanceFilterCardDependencies.distanceFormatter();
        if (formatter == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return formatter;
    }
}
