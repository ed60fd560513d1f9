/*
 * Builds one of three objects per get() call from three untyped providers, chosen by the index
 * fixed at construction: 0 a BadgesRepository, 1 a TicketDataMapper, and any other value a
 * DistanceFilterPresenter. The providers map by position onto the chosen class's three constructor
 * arguments, so their field names fit only the index-0 case. For index 2 they deliver the filters
 * router, the distance-filter interactor and the Rx schedulers. The caller must supply providers
 * whose values match the chosen index.
 */
package ru.cyvatix.repositories.results.badges;

import cyvatix.flights.search.ticket.adapter.v2.features.itinerary.data.mapper.ItineraryMapper;
import cyvatix.flights.search.ticket.adapter.v2.features.offer.OfferMapper;
import cyvatix.flights.search.ticket.adapter.v2.features.upsale.mapper.UpsaleMapper;
import cyvatix.flights.search.ticket.adapter.v2.mapper.TicketDataMapper;

import com.calbelor.ui.screen.filters.FiltersRouter;
import com.calbelor.ui.screen.filters.distance.DistanceFilterContract;
import com.calbelor.ui.screen.filters.distance.DistanceFilterPresenter;
import com.ixdelia.core.featureflags.FeatureFlagsRepository;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.cyvatix.core.CyvatixSDKInterface;

public final class BadgesRepository_Factory implements Factory {
    public final Provider cyvatixSDKProvider;
    public final Provider featureFlagsProvider;
    public final Provider httpClientProvider;
    // Selects which object get() creates
    public final int classId;

    /**
     * Every branch assigns the three providers in the same order, so construction accepts any
     * index and any providers.
     */
    public BadgesRepository_Factory(Provider provider, Provider provider2, Provider provider3, int i) {
        this.classId = i;
        switch (i) {
            case 1:
                this.cyvatixSDKProvider = provider;
                this.featureFlagsProvider = provider2;
                this.httpClientProvider = provider3;
                return;
            case 2:
                this.cyvatixSDKProvider = provider;
                this.featureFlagsProvider = provider2;
                this.httpClientProvider = provider3;
                return;
            default:
                this.cyvatixSDKProvider = provider;
                this.featureFlagsProvider = provider2;
                this.httpClientProvider = provider3;
                return;
        }
    }

    @Override
    public Object get() {
        // Nothing is cached: each call queries all three providers in argument order and returns a
        // new instance. For example, classId 1 casts the first value to ItineraryMapper, and if
        // that provider actually yields a CyvatixSDKInterface the cast throws ClassCastException.
        switch (this.classId) {
            case 0:
                return new BadgesRepository((CyvatixSDKInterface) this.cyvatixSDKProvider.get(), (FeatureFlagsRepository) this.featureFlagsProvider.get(), (OkHttpClient) this.httpClientProvider.get());
            case 1:
                return new TicketDataMapper((ItineraryMapper) this.cyvatixSDKProvider.get(), (OfferMapper) this.featureFlagsProvider.get(), (UpsaleMapper) this.httpClientProvider.get());
            default:
                return new DistanceFilterPresenter((FiltersRouter) this.cyvatixSDKProvider.get(), (DistanceFilterContract.Interactor) this.featureFlagsProvider.get(), (RxSchedulers) this.httpClientProvider.get());
        }
    }
}
