/*
 * Builds one of six unrelated objects from a single wrapped provider, choosing the type by the
 * integer given at construction. The constructor stores the provider and the id. get() then reads
 * the provider and passes its value to the chosen constructor, making a new object on every call.
 * Any sharing of instances therefore has to come from a wrapper, such as a caching provider,
 * placed around this factory.
 */
package com.calbelor.analytics.search;

import android.app.Application;

import cyvatix.flights.search.gatesdowngrade.v2.usecase.GetGatesDowngradeOptionsUseCase;
import cyvatix.flights.search.engine.processing.proposalselector.GetProposalSelectorUseCase;

import com.calbelor.ui.screen.hotel.main.segment.amenities.hotel.HotelAmenitiesInteractor;
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.ads.brandticket.BrandTicketTargetingParamsFactory;
import ru.cyvatix.api.scripts.GateScriptsService;
import ru.cyvatix.repositories.scripts.GateScriptsTimeRepository;
import ru.cyvatix.repositories.searching.params.SearchParamsRepository;
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository;
import ru.cyvatix.screen.results.domain.SearchResultsExpirationInteractor;

// One shared factory class; classId selects which object get() builds.
public final class SearchAnalyticsPreferences_Factory implements Factory {
    public final Provider<Application> appProvider;
    public final int classId;

    /**
     * Every branch stores the same provider, including the default branch that id 0 takes, so the
     * id has an effect only in get().
     */
    public SearchAnalyticsPreferences_Factory(Provider app, int i) {
        this.classId = i;
        switch (i) {
            case 1:
                this.appProvider = app;
                return;
            case 2:
                this.appProvider = app;
                return;
            case 3:
                this.appProvider = app;
                return;
            case 4:
                this.appProvider = app;
                return;
            case 5:
                this.appProvider = app;
                return;
            default:
                this.appProvider = app;
                return;
        }
    }

    @Override
    public Object get() {
        // Id 0 builds the preferences and ids 1 to 4 have their own cases; any other value, such
        // as 5 or -1, falls to the default.
        switch (this.classId) {
            case 0:
                return new SearchAnalyticsPreferences(this.appProvider.get());
            case 1:
                // Going through Object lets the Application-typed field hand over a value of
                // another type. If the provider does not match the id, the cast throws
                // ClassCastException here when get() runs, not at construction.
                return new GetProposalSelectorUseCase((GetGatesDowngradeOptionsUseCase) (Object) this.appProvider.get());
            case 2:
                return new HotelAmenitiesInteractor((HotelInfoRepository) (Object) this.appProvider.get());
            case 3:
                return new BrandTicketTargetingParamsFactory((BlockingPlacesRepository) (Object) this.appProvider.get());
            case 4:
                return new GateScriptsTimeRepository((GateScriptsService) (Object) this.appProvider.get());
            default:
                return new SearchResultsExpirationInteractor((SearchParamsRepository) (Object) this.appProvider.get());
        }
    }
}
