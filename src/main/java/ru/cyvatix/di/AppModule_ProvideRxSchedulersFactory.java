/*
 * Dagger provider that yields one of five objects by classId. The AppModule constructor sets
 * classId 0, which returns the shared AppRxSchedulers.INSTANCE rather than a new object. Other
 * values come from the Provider constructor or from createForGatesDowngrade. They read one
 * dependency from the wrapped provider and build a new CopySearchResultUseCaseImpl for 1,
 * GetGatesDowngradeOptionsUseCase for 2, HotelRatingsRepository for 3, or
 * AppRateSuggestionProviderDelegate for anything else.
 */
package ru.cyvatix.di;

import cyvatix.flights.search.engine.processing.model.CopySearchResultUseCaseImpl;
import cyvatix.flights.search.engine.usecase.model.CopyTicketUseCase;
import cyvatix.flights.search.gatesdowngrade.repository.GatesDowngradeRepository;
import cyvatix.flights.search.gatesdowngrade.usecase.GetGatesDowngradeOptionsUseCase;

import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository;
import com.calbelor.ui.screen.hotel.repo.HotelRatingsRepository;
import com.ixdelia.utils.rx.AppRxSchedulers;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.screen.searching.suggestions.apprate.AppRateSuggestionInteractor;
import ru.cyvatix.screen.searching.suggestions.apprate.AppRateSuggestionProviderDelegate;

public final class AppModule_ProvideRxSchedulersFactory implements Factory {
    /**
     * An AppModule when classId is 0, otherwise a Provider; get() casts on that basis.
     */
    public final Object module;
    // Selects which of the merged factories this instance acts as.
    public final int classId;
    public AppModule_ProvideRxSchedulersFactory(AppModule appModule) {
        this.classId = 0;
        this.module = appModule;
    }

    /**
     * Fixes classId at 2, so get() reads a GatesDowngradeRepository and wraps it in a new
     * GetGatesDowngradeOptionsUseCase.
     */
    public static AppModule_ProvideRxSchedulersFactory createForGatesDowngrade(Provider<GatesDowngradeRepository> provider) {
        return new AppModule_ProvideRxSchedulersFactory(provider, 2);
    }

    @Override // javax.inject.Provider
    public Object get() {
        switch (this.classId) {
            case 0:
                // The module is only null-checked; the scheduler object is the same singleton on
                // every call.
                Objects.requireNonNull((AppModule) this.module);
                return AppRxSchedulers.INSTANCE;
            case 1:
                CopyTicketUseCase copyTicketUseCase = (CopyTicketUseCase) ((Provider) this.module).get();
                return new CopySearchResultUseCaseImpl(copyTicketUseCase);
            case 2:
                GatesDowngradeRepository gatesDowngradeRepository = (GatesDowngradeRepository) ((Provider) this.module).get();
                return new GetGatesDowngradeOptionsUseCase(gatesDowngradeRepository);
            case 3:
                HotelInfoRepository hotelInfoRepository = (HotelInfoRepository) ((Provider) this.module).get();
                return new HotelRatingsRepository(hotelInfoRepository);
            // Reached by classId 4 and any value not listed above.
            default:
                AppRateSuggestionInteractor appRateSuggestionInteractor = (AppRateSuggestionInteractor) ((Provider) this.module).get();
                return new AppRateSuggestionProviderDelegate(appRateSuggestionInteractor);
        }
    }

    /**
     * Callers choose i; 0 would cast the Provider to AppModule and throw.
     */
    public AppModule_ProvideRxSchedulersFactory(Provider provider, int i) {
        this.classId = i;
        this.module = provider;
    }
}
