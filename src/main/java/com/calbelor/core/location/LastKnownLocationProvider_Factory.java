/*
 * Builds, on each get call, one of two objects from the same three providers, chosen by the id
 * given at construction. Id 0 yields a LastKnownLocationProvider from the location, permission and
 * scheduler providers. Any other id yields SupportStatistics, reusing the three provider slots for
 * profile storage, a statistics tracker and a support contacts interactor.
 */
package com.calbelor.core.location;

import cyvatix.common.statistics.api.StatisticsTracker;
import cyvatix.profile.support.statistics.SupportStatistics;

import com.ixdelia.core.location.LocationProvider;
import com.ixdelia.permissions.MrButler;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.repositories.profile.ProfileStorage;
import ru.cyvatix.repositories.supportcontacts.SupportContactsInteractor;

public final class LastKnownLocationProvider_Factory implements Factory {
    public final int $id;
    public final Provider<LocationProvider> locationProvider;
    public final Provider<MrButler> mrButlerProvider;
    public final Provider<RxSchedulers> rxSchedulersProvider;

    @Override // javax.inject.Provider
    public Object get() {
        int i = this.$id;
        if (i == 0) {
            return new LastKnownLocationProvider(this.locationProvider.get(), this.mrButlerProvider.get(), this.rxSchedulersProvider.get());
        }
        // These casts hold only if the caller passes providers of these types in this order; the
        // field names describe only the id-0 case.
        return new SupportStatistics((ProfileStorage) (Object) this.locationProvider.get(), (StatisticsTracker) (Object) this.mrButlerProvider.get(), (SupportContactsInteractor) (Object) this.rxSchedulersProvider.get());
    }

    public LastKnownLocationProvider_Factory(Provider provider, Provider provider2, Provider provider3, int i) {
        this.$id = i;
        this.locationProvider = provider;
        this.mrButlerProvider = provider2;
        this.rxSchedulersProvider = provider3;
    }
}
