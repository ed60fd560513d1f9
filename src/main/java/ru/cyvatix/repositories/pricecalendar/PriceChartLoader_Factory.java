/*
 * Creates a PriceChartLoader for index 0, or a ContactSupportUseCase for any other index, each
 * from the same pair of untyped providers. The first provider supplies the first argument, either
 * the price calculator or the event-logs repository. The second supplies the second, either the
 * price-chart or the contact-support repository.
 */
package ru.cyvatix.repositories.pricecalendar;

import cyvatix.common.priceutils.PassengerPriceCalculator;
import cyvatix.profile.findticket.domain.repository.ContactSupportRepository;
import cyvatix.profile.findticket.domain.repository.EventLogsRepository;
import cyvatix.profile.findticket.domain.usecase.ContactSupportUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriceChartLoader_Factory implements Factory {
    public final Provider priceCalculatorProvider;
    public final Provider priceChartRepositoryProvider;
    // Selects which object get() creates
    public final int classId;

    /**
     * The providers are stored as given whatever index is passed, and the index is read only in
     * get().
     */
    public PriceChartLoader_Factory(Provider provider, Provider provider2, int i) {
        this.classId = i;
        switch (i) {
            case 1:
                this.priceCalculatorProvider = provider;
                this.priceChartRepositoryProvider = provider2;
                return;
            default:
                this.priceCalculatorProvider = provider;
                this.priceChartRepositoryProvider = provider2;
                return;
        }
    }

    @Override
    public Object get() {
        // A new object is built on every call; for example, classId 1 yields a
        // ContactSupportUseCase. A provider whose value has the wrong type fails here with
        // ClassCastException.
        switch (this.classId) {
            case 0:
                return new PriceChartLoader((PassengerPriceCalculator) this.priceCalculatorProvider.get(), (PriceChartRepository) this.priceChartRepositoryProvider.get());
            default:
                return new ContactSupportUseCase((EventLogsRepository) this.priceCalculatorProvider.get(), (ContactSupportRepository) this.priceChartRepositoryProvider.get());
        }
    }
}
