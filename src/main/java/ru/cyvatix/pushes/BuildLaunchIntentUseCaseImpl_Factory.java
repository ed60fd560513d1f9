/*
 * A Dagger Factory that builds a fresh object from a single stored provider on every get, with
 * classId picking the product as listed below. The field is typed as an Application provider, but
 * every branch other than 0 casts the provided value to the type its constructor takes.
 */
package ru.cyvatix.pushes;

import android.app.Application;

import cyvatix.common.database.feature.profile.findticket.FindTicketContactSupportHistoryDao;
import cyvatix.flights.search.engine.repository.SearchRepository;
import cyvatix.flights.search.engine.usecase.status.GetSearchStatusUseCase;
import cyvatix.flights.search.results.presentation.mapper.BadgeViewStateMapper;
import cyvatix.profile.common.data.FindTicketContactSupportHistoryRepositoryImpl;

import com.ixdelia.utils.resources.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

// Shared factory: classId selects which object is built (0 - BuildLaunchIntentUseCaseImpl,
// 1 - GetSearchStatusUseCase, 2 - BadgeViewStateMapper, otherwise FindTicketContactSupportHistoryRepositoryImpl).
public final class BuildLaunchIntentUseCaseImpl_Factory implements Factory {
    public final int classId;
    public final Provider<Application> appProvider;

    public BuildLaunchIntentUseCaseImpl_Factory(Provider appProvider, int classId) {
        this.classId = classId;
        this.appProvider = appProvider;
    }

    public static BuildLaunchIntentUseCaseImpl_Factory create$1(Provider<SearchRepository> provider) {
        return new BuildLaunchIntentUseCaseImpl_Factory(provider, 1);
    }

    /**
     * Fixes classId at 2, so get builds a BadgeViewStateMapper from a StringProvider; create$1
     * does the same for id 1, and other ids are set only through the constructor.
     */
    public static BuildLaunchIntentUseCaseImpl_Factory create$2(Provider<StringProvider> provider) {
        return new BuildLaunchIntentUseCaseImpl_Factory(provider, 2);
    }

    @Override
    public Object get() {
        switch (classId) {
            case 0:
                return new BuildLaunchIntentUseCaseImpl(appProvider.get());
            case 1:
                return new GetSearchStatusUseCase((SearchRepository) appProvider.get());
            case 2:
                return new BadgeViewStateMapper((StringProvider) appProvider.get());
            default:
                // The default branch covers every classId outside 0 to 2, so a provider of the
                // wrong type fails here with ClassCastException.
                return new FindTicketContactSupportHistoryRepositoryImpl(
                        (FindTicketContactSupportHistoryDao) appProvider.get());
        }
    }
}
