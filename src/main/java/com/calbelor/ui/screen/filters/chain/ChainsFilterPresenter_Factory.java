/*
 * One Factory builds one of four unrelated objects from the same three providers, with classId
 * choosing which. get() reads each provider once, in field order, and passes the results
 * positionally to the chosen constructor. Nothing is cached, so each get returns a fresh object.
 * Single-instance behaviour has to come from a wrapper such as DoubleCheck.
 */
package com.calbelor.ui.screen.filters.chain;

import android.content.SharedPreferences;

import cyvatix.flights.booking.assisted.passengerform.statistics.PassengerFormStatistics;
import cyvatix.flights.booking.assisted.repository.BookingParamsRepository;
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics;
import cyvatix.flights.search.engine.usecase.result.tickets.ExtractMinPriceTicketUseCase;
import cyvatix.flights.search.ticket.adapter.v2.features.upsale.usecase.filter.CalculateDurationRangeUseCase;
import cyvatix.flights.search.ticket.adapter.v2.features.upsale.usecase.filter.ExtractMinPriceTicketInDurationRangeUseCase;
import cyvatix.flights.search.ticket.adapter.v2.features.upsale.usecase.filter.FilterByDurationRangeUseCase;
import cyvatix.shared.profile.domain.repository.ProfileRepository;

import com.calbelor.ui.screen.filters.FiltersRouter;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.repositories.pricemap.PriceMapFiltersRepository;
import ru.cyvatix.repositories.profile.ProfileStorage;

public final class ChainsFilterPresenter_Factory implements Factory {
    // Selects which of the merged factories this instance acts as.
    public final int classId;
    /**
     * These generic types fit only case 0. The other branches cast the Object each provider
     * returns, so a provider of the wrong kind fails with ClassCastException when get runs, not
     * when this factory is created.
     */
    public final Provider<ChainsFilterContract.Interactor> interactorProvider;
    public final Provider<RxSchedulers> rxSchedulersProvider;
    public final Provider<FiltersRouter> routerProvider;

    @SuppressWarnings("unchecked")
    public ChainsFilterPresenter_Factory(Provider interactorProvider, Provider rxSchedulersProvider, Provider routerProvider, int classId) {
        this.classId = classId;
        this.interactorProvider = interactorProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public Object get() {
        // For example, classId 2 treats the three providers as the duration-range,
        // min-price-in-range and min-price use cases and returns a new
        // FilterByDurationRangeUseCase. Any id other than 0, 1 or 2, negatives included, falls to
        // default.
        switch (classId) {
            case 0: {
                ChainsFilterContract.Interactor interactor = interactorProvider.get();
                RxSchedulers rxSchedulers = rxSchedulersProvider.get();
                FiltersRouter router = routerProvider.get();
                // DaggerChainsFilterComponent passes classId 0 and wraps this factory in
                // DoubleCheck, so there this line runs once per component.
                return new ChainsFilterPresenter(interactor, rxSchedulers, router);
            }
            case 1: {
                AssistedBookingStatistics statistics = (AssistedBookingStatistics) (Object) interactorProvider.get();
                // Unboxing the second provider's result throws NullPointerException on null and
                // ClassCastException if it is not an Integer.
                int intValue = (Integer) (Object) rxSchedulersProvider.get();
                BookingParamsRepository bookingParamsRepository = (BookingParamsRepository) (Object) routerProvider.get();
                return new PassengerFormStatistics(statistics, intValue, bookingParamsRepository);
            }
            case 2: {
                CalculateDurationRangeUseCase calculateDurationRange = (CalculateDurationRangeUseCase) (Object) interactorProvider.get();
                ExtractMinPriceTicketInDurationRangeUseCase extractMinPriceTicketInDurationRange = (ExtractMinPriceTicketInDurationRangeUseCase) (Object) rxSchedulersProvider.get();
                ExtractMinPriceTicketUseCase extractMinPriceTicket = (ExtractMinPriceTicketUseCase) (Object) routerProvider.get();
                return new FilterByDurationRangeUseCase(calculateDurationRange, extractMinPriceTicketInDurationRange, extractMinPriceTicket);
            }
            default: {
                // The casts run in order. If the first provider yields the wrong type, the call
                // fails before the second and third providers are asked.
                SharedPreferences preferences = (SharedPreferences) (Object) interactorProvider.get();
                ProfileRepository profileRepository = (ProfileRepository) (Object) rxSchedulersProvider.get();
                ProfileStorage profileStorage = (ProfileStorage) (Object) routerProvider.get();
                return new PriceMapFiltersRepository(preferences, profileRepository, profileStorage);
            }
        }
    }
}
