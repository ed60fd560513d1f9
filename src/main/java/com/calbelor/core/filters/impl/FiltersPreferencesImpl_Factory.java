/*
 * Builds one of three objects from a single provider, chosen by the integer id fixed at
 * construction: 0 yields a FiltersPreferencesImpl, 1 a CitizenshipInfoRepositoryImpl, and any
 * other value a SightseeingBadgeAvailabilityCriteria, each built from the provider's value at the
 * time get is called.
 */
package com.calbelor.core.filters.impl;

import android.app.Application;

import cyvatix.feature.citizenship.data.datasource.CitizenShipInfoDataSource;
import cyvatix.feature.citizenship.data.repository.CitizenshipInfoRepositoryImpl;
import cyvatix.flights.search.clientbadges.detectors.utils.SightseeingBadgeAvailabilityCriteria;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository;

public final class FiltersPreferencesImpl_Factory implements Factory {
    public final int $id;
    public final Provider<Application> appProvider;

    @Override // javax.inject.Provider
    public Object get() {
        int i = this.$id;
        if (i == 0) {
            return new FiltersPreferencesImpl(this.appProvider.get());
        }
        if (i == 1) {
            // For ids other than 0, the provider must really yield the type cast to here, whatever
            // its declared type parameter says.
            return new CitizenshipInfoRepositoryImpl((CitizenShipInfoDataSource) (Object) this.appProvider.get());
        }
        return new SightseeingBadgeAvailabilityCriteria((AsRemoteConfigRepository) (Object) this.appProvider.get());
    }

    public FiltersPreferencesImpl_Factory(Provider provider, int i) {
        this.$id = i;
        this.appProvider = provider;
    }
}
