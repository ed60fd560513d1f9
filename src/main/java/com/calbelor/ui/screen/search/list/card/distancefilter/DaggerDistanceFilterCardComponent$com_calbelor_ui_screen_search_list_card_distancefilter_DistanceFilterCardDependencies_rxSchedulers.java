/*
 * Adapts the rxSchedulers() accessor of a DistanceFilterCardDependencies object to the raw
 * Provider interface, so the RxSchedulers can be supplied through provider-based wiring.
 */
package com.calbelor.ui.screen.search.list.card.distancefilter;

import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class DaggerDistanceFilterCardComponent$com_calbelor_ui_screen_search_list_card_distancefilter_DistanceFilterCardDependencies_rxSchedulers implements Provider {
    public final DistanceFilterCardDependencies distanceFilterCardDependencies;

    public DaggerDistanceFilterCardComponent$com_calbelor_ui_screen_search_list_card_distancefilter_DistanceFilterCardDependencies_rxSchedulers(DistanceFilterCardDependencies distanceFilterCardDependencies) {
        this.distanceFilterCardDependencies = distanceFilterCardDependencies;
    }

    @Override
    public Object get() {
        // This provider keeps no copy, so each get() reads the schedulers from the dependencies
        // object again. If the result is null, a NullPointerException is thrown instead of
        // returning it.
        RxSchedulers schedulers = distanceFilterCardDependencies.rxSchedulers();
        if (schedulers == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return schedulers;
    }
}
