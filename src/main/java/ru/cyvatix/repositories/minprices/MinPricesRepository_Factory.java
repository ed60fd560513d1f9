/*
 * Builds one of three objects on each get() call, chosen by the index fixed at construction: 0
 * gives a MinPricesRepository, 1 a TicketPresenter, and any other value a VisaRequiredDetector.
 * One untyped Provider supplies the only constructor argument, so the caller must pair each index
 * with a provider of the matching type.
 */
package ru.cyvatix.repositories.minprices;

import cyvatix.flights.booking.assisted.ticket.TicketInteractor;
import cyvatix.flights.booking.assisted.ticket.TicketPresenter;
import cyvatix.flights.search.layovers.checkers.VisaRequiredLayoverChecker;
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.detectors.VisaRequiredDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.api.minprices.MinPricesService;

public final class MinPricesRepository_Factory implements Factory {
    public final Provider minPricesServiceProvider;
    // Selects which object get() creates
    public final int classId;

    /**
     * Every branch stores the provider the same way, so the index matters only later in get(). The
     * provider's type is not checked here.
     */
    public MinPricesRepository_Factory(Provider provider, int i) {
        this.classId = i;
        switch (i) {
            case 1:
                this.minPricesServiceProvider = provider;
                return;
            case 2:
                this.minPricesServiceProvider = provider;
                return;
            default:
                this.minPricesServiceProvider = provider;
                return;
        }
    }

    @Override
    public Object get() {
        // Each call asks the provider again and returns a new object. For example, classId 7 or -1
        // falls to the default branch, and a provider of the wrong type throws ClassCastException
        // here rather than in the constructor.
        switch (this.classId) {
            case 0:
                return new MinPricesRepository((MinPricesService) this.minPricesServiceProvider.get());
            case 1:
                return new TicketPresenter((TicketInteractor) this.minPricesServiceProvider.get());
            default:
                return new VisaRequiredDetector((VisaRequiredLayoverChecker) this.minPricesServiceProvider.get());
        }
    }
}
