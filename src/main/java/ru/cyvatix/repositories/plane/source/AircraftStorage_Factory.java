/*
 * Builds one of four objects per get() call from one untyped provider, picked by the index given
 * at construction: 0 an AircraftStorage from an Application, 1 an AirportMapper, 2 a
 * FlightsBookingInfoRepositoryImpl, and any other value a HasSelectedTicketInteractor. The
 * provider supplies whatever the chosen object needs, which may be a places repository, a booking
 * DAO or a search dashboard rather than an Application.
 */
package ru.cyvatix.repositories.plane.source;

import android.app.Application;

import cyvatix.common.database.feature.flights.booking.FlightsBookingInfoDao;
import cyvatix.common.places.service.repository.PlacesRepository;
import cyvatix.flights.search.ticket.adapter.v1.features.places.AirportMapper;
import cyvatix.profile.flightsbookinginfo.data.FlightsBookingInfoRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.screen.results.domain.HasSelectedTicketInteractor;
import ru.cyvatix.search.SearchDashboard;

public final class AircraftStorage_Factory implements Factory {
    public final Provider appProvider;
    // Selects which object get() creates
    public final int classId;

    /**
     * All four branches keep the provider unchanged, so construction accepts any index and any
     * provider.
     */
    public AircraftStorage_Factory(Provider provider, int i) {
        this.classId = i;
        switch (i) {
            case 1:
                this.appProvider = provider;
                return;
            case 2:
                this.appProvider = provider;
                return;
            case 3:
                this.appProvider = provider;
                return;
            default:
                this.appProvider = provider;
                return;
        }
    }

    @Override
    public Object get() {
        // Each call fetches from the provider anew and returns a new instance. Index 3, 4 or a
        // negative value reaches the default branch.
        switch (this.classId) {
            case 0:
                return new AircraftStorage((Application) this.appProvider.get());
            case 1:
                return new AirportMapper((PlacesRepository) this.appProvider.get());
            case 2:
                return new FlightsBookingInfoRepositoryImpl((FlightsBookingInfoDao) this.appProvider.get());
            default:
                return new HasSelectedTicketInteractor((SearchDashboard) this.appProvider.get());
        }
    }
}
