/*
 * Dagger factory that one class uses for four different objects. The int given to the constructor
 * picks which constructor get() calls, and the three untyped providers feed that constructor's
 * three arguments in order. Case 0 builds SubscriptionsStatistics, 1 builds
 * TicketPriceIncreasedViewModel, 2 builds GetTransferRestrictionDetailsUseCase, and any other
 * value builds DistanceTargetPickerPresenter. Each get() asks all three providers again and
 * returns a new object.
 */
package ru.cyvatix.repositories.subscriptions;

import cyvatix.common.locale.LocaleRepository;
import cyvatix.common.places.service.repository.PlacesRepository;
import cyvatix.common.statistics.api.StatisticsTracker;
import cyvatix.flights.booking.assisted.pricechange.TicketPriceIncreasedRouter;
import cyvatix.flights.booking.assisted.pricechange.TicketPriceIncreasedStatistics;
import cyvatix.flights.booking.assisted.pricechange.TicketPriceIncreasedViewModel;
import cyvatix.flights.booking.assisted.pricechange.model.TicketPriceChangeModel;
import cyvatix.flights.search.travelrestrictions.transferinformer.domain.GetTransferRestrictionDetailsUseCase;
import cyvatix.shared.travelrestrictions.restrictiondetails.domain.usecase.GetDirectionRestrictionUseCase;

import com.calbelor.ui.screen.filters.distance.targetpicker.DistanceTargetPickerInteractor;
import com.calbelor.ui.screen.filters.distance.targetpicker.DistanceTargetPickerPresenter;
import com.calbelor.ui.screen.filters.distance.targetpicker.DistanceTargetPickerRouter;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.BusProvider;
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository;

public final class SubscriptionsStatistics_Factory implements Factory<Object> {
    // Selects which object get() builds from the three providers
    public final int classId;

    /**
     * Supplies the first argument in every case. Its name fits case 0, but in the other cases it
     * supplies the router, the direction-restriction use case or the interactor.
     */
    public final Provider<?> eventBusProvider;

    /**
     * Supplies the second argument: the blocking places repository, the price statistics, the
     * locale repository or the picker router, depending on classId.
     */
    public final Provider<?> blockingPlacesRepositoryProvider;

    /**
     * Supplies the third argument: the statistics tracker, the price change model, the places
     * repository or the Rx schedulers, depending on classId.
     */
    public final Provider<?> statisticsTrackerProvider;

    /**
     * Nothing is checked here. The provider types must match the case that classId selects,
     * because get() casts each provided value, and a mismatch fails with ClassCastException only
     * when get() runs.
     */
    public SubscriptionsStatistics_Factory(Provider<?> eventBusProvider, Provider<?> blockingPlacesRepositoryProvider, Provider<?> statisticsTrackerProvider, int classId) {
        this.classId = classId;
        this.eventBusProvider = eventBusProvider;
        this.blockingPlacesRepositoryProvider = blockingPlacesRepositoryProvider;
        this.statisticsTrackerProvider = statisticsTrackerProvider;
    }

    @Override
    public Object get() {
        // For example, classId 2 casts the three providers to GetDirectionRestrictionUseCase,
        // LocaleRepository and PlacesRepository in that order. A value of 3, -1 or anything else
        // outside 0 to 2 falls through to default.
        switch (classId) {
            case 0: {
                BusProvider busProvider = (BusProvider) eventBusProvider.get();
                BlockingPlacesRepository blockingPlacesRepository = (BlockingPlacesRepository) blockingPlacesRepositoryProvider.get();
                StatisticsTracker statisticsTracker = (StatisticsTracker) statisticsTrackerProvider.get();
                return new SubscriptionsStatistics(busProvider, blockingPlacesRepository, statisticsTracker);
            }
            case 1: {
                TicketPriceIncreasedRouter router = (TicketPriceIncreasedRouter) eventBusProvider.get();
                TicketPriceIncreasedStatistics statistics = (TicketPriceIncreasedStatistics) blockingPlacesRepositoryProvider.get();
                TicketPriceChangeModel model = (TicketPriceChangeModel) statisticsTrackerProvider.get();
                return new TicketPriceIncreasedViewModel(router, statistics, model);
            }
            case 2: {
                GetDirectionRestrictionUseCase getDirectionRestriction = (GetDirectionRestrictionUseCase) eventBusProvider.get();
                LocaleRepository localeRepository = (LocaleRepository) blockingPlacesRepositoryProvider.get();
                PlacesRepository placesRepository = (PlacesRepository) statisticsTrackerProvider.get();
                return new GetTransferRestrictionDetailsUseCase(getDirectionRestriction, localeRepository, placesRepository);
            }
            default: {
                DistanceTargetPickerInteractor interactor = (DistanceTargetPickerInteractor) eventBusProvider.get();
                DistanceTargetPickerRouter router = (DistanceTargetPickerRouter) blockingPlacesRepositoryProvider.get();
                RxSchedulers schedulers = (RxSchedulers) statisticsTrackerProvider.get();
                return new DistanceTargetPickerPresenter(interactor, router, schedulers);
            }
        }
    }
}
