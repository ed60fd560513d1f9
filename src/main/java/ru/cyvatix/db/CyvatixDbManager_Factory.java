/*
 * A single Dagger Factory class that acts as five factories, chosen by classId. Id 0 builds
 * CyvatixDbManager; ids 1 to 3 build the citizenship use case, the direct tickets interactor and
 * OtherViewModel; any other id builds SubscriptionAvailabilityInteractor. Each instance holds one
 * untyped Provider, and get casts its value to the dependency of the selected class, so the
 * provider passed in must match the id.
 */
package ru.cyvatix.db;

import cyvatix.feature.citizenship.domain.repository.CitizenshipInfoRepository;
import cyvatix.feature.citizenship.domain.usecase.SetCitizenshipInfoShownUseCase;
import cyvatix.flights.search.directtickets.domain.interactor.DirectTicketsScheduleInteractor;
import cyvatix.flights.search.directtickets.domain.repository.DirectTicketsRepository;
import cyvatix.profile.home.other.OtherRouter;
import cyvatix.profile.home.other.OtherViewModel;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.ixdelia.utils.AppBuildInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.repositories.subscriptions.SubscriptionAvailabilityInteractor;

public final class CyvatixDbManager_Factory implements Factory {

    // Selects which of the merged factories this instance acts as
    public final int classId;

    public final Provider helperProvider;

    /**
     * Every branch stores the same provider, so the id changes behaviour only in get.
     */
    public CyvatixDbManager_Factory(Provider provider, int i) {
        this.classId = i;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        this.helperProvider = provider;
                        return;
                    }
                    this.helperProvider = provider;
                    return;
                }
                this.helperProvider = provider;
                return;
            }
            this.helperProvider = provider;
            return;
        }
        this.helperProvider = provider;
    }

    /**
     * Uses id 4, which get handles in its default branch, building a
     * SubscriptionAvailabilityInteractor from the AppBuildInfo provider.
     */
    public static CyvatixDbManager_Factory create(Provider<AppBuildInfo> provider) {
        return new CyvatixDbManager_Factory(provider, 4);
    }

    /**
     * Builds a new instance on every call. A provider of the wrong type for the id fails with
     * ClassCastException at the cast.
     */
    @Override
    public final Object get() {
        switch (this.classId) {
            case 0:
                return new CyvatixDbManager((OrmLiteSqliteOpenHelper) this.helperProvider.get());
            case 1:
                return new SetCitizenshipInfoShownUseCase((CitizenshipInfoRepository) this.helperProvider.get());
            case 2:
                return new DirectTicketsScheduleInteractor((DirectTicketsRepository) this.helperProvider.get());
            case 3:
                return new OtherViewModel((OtherRouter) this.helperProvider.get());
            default:
                return new SubscriptionAvailabilityInteractor((AppBuildInfo) this.helperProvider.get());
        }
    }
}
