/*
 * Creates one of five object types on each get() call, choosing the branch by the integer fixed at
 * construction. Branch 0 keeps the module and creates the tracker without using it. Every other
 * branch calls the stored Provider's get() and passes the result as the only constructor argument,
 * so each call returns a fresh instance.
 */
package com.calbelor.app.di;

import cyvatix.common.statistics.api.StatisticsTracker;
import cyvatix.flights.booking.paymentsuccess.impl.domain.SendPaymentSuccessOpenedEventUseCase;
import cyvatix.flights.search.ticket.adapter.v2.features.itinerary.data.mapper.ItineraryMapper;
import cyvatix.flights.search.ticket.adapter.v2.features.itinerary.data.mapper.SegmentStepMapper;
import cyvatix.profile.auth.api.AuthRouter;
import cyvatix.profile.home.auth.unauthorized.UnauthorizedViewModel;

import com.calbelor.app.helper.AppLaunchTracker;
import com.calbelor.ui.screen.hotel.main.segment.amenities.room.RoomAmenitiesInteractor;
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

// One class serving several factories; classId picks which one.
public final class AppModule_ProvideAppLaunchTrackerFactory implements Factory {
    /**
     * Set to 0 by the module constructor; any value outside 0 to 3, such as 4 or -1, reaches the
     * default branch.
     */
    public final int classId;
    /**
     * An AppModule when classId is 0, otherwise a Provider; get() casts it to the type its branch
     * expects.
     */
    public final Object module;

    public AppModule_ProvideAppLaunchTrackerFactory(AppModule appModule) {
        this.classId = 0;
        this.module = appModule;
    }

    /**
     * Passing 0 here makes get() cast the Provider to AppModule and throw ClassCastException.
     */
    public AppModule_ProvideAppLaunchTrackerFactory(Provider provider, int i) {
        this.classId = i;
        this.module = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        switch (this.classId) {
            case 0:
                // This only null-checks the module; AppLaunchTracker is created without it.
                Objects.requireNonNull((AppModule) this.module);
                return new AppLaunchTracker();
            case 1:
                return new SendPaymentSuccessOpenedEventUseCase((StatisticsTracker) ((Provider) this.module).get());
            case 2:
                return new ItineraryMapper((SegmentStepMapper) ((Provider) this.module).get());
            case 3:
                return new UnauthorizedViewModel((AuthRouter) ((Provider) this.module).get());
            default:
                // Reached by any classId other than 0 to 3, for example 7.
                return new RoomAmenitiesInteractor((HotelInfoRepository) ((Provider) this.module).get());
        }
    }
}
