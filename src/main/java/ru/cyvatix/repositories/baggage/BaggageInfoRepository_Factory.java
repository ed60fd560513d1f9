/*
 * Acts as a Dagger factory for six objects chosen by an integer id. Ids 0 through 4 each wrap one
 * dependency pulled from a provider, while id 5 returns the shared AppRxSchedulers instance.
 * Because the dependency's type varies by id, it is stored as a plain Object and cast in get() to
 * the provider or module the chosen case expects. The constructor taking a CoreUtilsModule always
 * sets id 5, and the other constructor relies on its caller to pair each id with a provider of the
 * right type.
 */
package ru.cyvatix.repositories.baggage;

import cyvatix.common.database.feature.profile.findticket.FindTicketFinalInstructionDao;
import cyvatix.common.flagr.settings.domain.repository.FlagsRepository;
import cyvatix.common.flagr.settings.domain.usecase.GetSortedFlagrFlags;
import cyvatix.flights.booking.assisted.payment.validator.PaymentCardValidator;
import cyvatix.flights.search.sorttickets.SortType;
import cyvatix.flights.search.sorttickets.data.SortingTypeRepository;
import cyvatix.profile.findticket.data.repository.FinalInstructionRepositoryImpl;

import com.calbelor.utils.di.CoreUtilsModule;
import com.ixdelia.utils.rx.AppRxSchedulers;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.preferences.DevSettings;
import ru.cyvatix.repositories.searching.SearchMetricsRepository;

public final class BaggageInfoRepository_Factory implements Factory {
    // Several factories share this class; the id selects which object get() builds.
    public final int classId;
    // A Provider for ids 0-4, the CoreUtilsModule for id 5.
    public final Object searchMetricsRepositoryProvider;

    /**
     * Used only for the schedulers case, where the module is kept so that get() can null-check it.
     */
    public BaggageInfoRepository_Factory(CoreUtilsModule searchMetricsRepositoryProvider) {
        this.classId = 5;
        this.searchMetricsRepositoryProvider = searchMetricsRepositoryProvider;
    }

    public BaggageInfoRepository_Factory(Provider searchMetricsRepositoryProvider, int classId) {
        this.classId = classId;
        this.searchMetricsRepositoryProvider = searchMetricsRepositoryProvider;
    }

    @Override
    public Object get() {
        switch (classId) {
            case 0:
                return new BaggageInfoRepository((SearchMetricsRepository) ((Provider) searchMetricsRepositoryProvider).get());
            case 1:
                return new GetSortedFlagrFlags((FlagsRepository) ((Provider) searchMetricsRepositoryProvider).get());
            case 2:
                return new PaymentCardValidator((DevSettings) ((Provider) searchMetricsRepositoryProvider).get());
            case 3:
                return new SortingTypeRepository((SortType) ((Provider) searchMetricsRepositoryProvider).get());
            case 4:
                return new FinalInstructionRepositoryImpl((FindTicketFinalInstructionDao) ((Provider) searchMetricsRepositoryProvider).get());
            default:
                // The module contributes nothing else here; the check only makes get() throw a
                // NullPointerException when the factory was built with a null module.
                Objects.requireNonNull((CoreUtilsModule) searchMetricsRepositoryProvider);
                return AppRxSchedulers.INSTANCE;
        }
    }
}
