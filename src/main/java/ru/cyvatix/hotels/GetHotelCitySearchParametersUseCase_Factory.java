/*
 * Provides five objects through one class. Ids 0 to 3 give GetHotelCitySearchParametersUseCase,
 * StartSearchUseCase, FetchMediaBannerUseCase or UpdateUserCitizenshipUseCase, each wrapping a
 * value taken from an upstream Provider. Id 4 gives a SocialNetworksLocatorImpl, which only needs
 * a non-null AuthSocialNetworkFeatureModule. Callers pick the binding through the constructors or
 * the static create methods. get() reads searchParamsRepositoryProvider either as a Provider or as
 * the module, according to classId.
 */
package ru.cyvatix.hotels;

import cyvatix.flights.ads.mediabanner.MediaBannerRepository;
import cyvatix.flights.search.engine.repository.SearchRepository;
import cyvatix.flights.search.engine.usecase.interaction.StartSearchUseCase;
import cyvatix.flights.search.results.banner.domain.usecase.internal.FetchMediaBannerUseCase;
import cyvatix.profile.auth.impl.SocialNetworksLocatorImpl;
import cyvatix.profile.auth.impl.di.AuthSocialNetworkFeatureModule;
import cyvatix.shared.citizenship.domain.repository.CitizenshipRepository;
import cyvatix.shared.citizenship.domain.usecase.UpdateUserCitizenshipUseCase;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.repositories.searching.params.SearchParamsRepository;

public final class GetHotelCitySearchParametersUseCase_Factory implements Factory {
    public final int classId;
    /**
     * Despite its name, this holds a Provider for ids 0 to 3 and the
     * AuthSocialNetworkFeatureModule for id 4.
     */
    public final Object searchParamsRepositoryProvider;

    /**
     * Fixes classId at 4, so get() takes the default branch, which casts the field back to the
     * module.
     */
    public GetHotelCitySearchParametersUseCase_Factory(AuthSocialNetworkFeatureModule module) {
        this.classId = 4;
        this.searchParamsRepositoryProvider = module;
    }

    /**
     * All cases store the provider the same way. Passing 4 here would make get() cast a Provider
     * to AuthSocialNetworkFeatureModule and throw ClassCastException.
     */
    public GetHotelCitySearchParametersUseCase_Factory(Provider provider, int classId) {
        this.classId = classId;
        switch (classId) {
            case 1:
                this.searchParamsRepositoryProvider = provider;
                return;
            case 2:
                this.searchParamsRepositoryProvider = provider;
                return;
            case 3:
                this.searchParamsRepositoryProvider = provider;
                return;
            default:
                this.searchParamsRepositoryProvider = provider;
                return;
        }
    }

    @Override // javax.inject.Provider
    public Object get() {
        switch (this.classId) {
            case 0:
                return new GetHotelCitySearchParametersUseCase((SearchParamsRepository) ((Provider) this.searchParamsRepositoryProvider).get());
            case 1:
                return new StartSearchUseCase((SearchRepository) ((Provider) this.searchParamsRepositoryProvider).get());
            case 2:
                return new FetchMediaBannerUseCase((MediaBannerRepository) ((Provider) this.searchParamsRepositoryProvider).get());
            case 3:
                return new UpdateUserCitizenshipUseCase((CitizenshipRepository) ((Provider) this.searchParamsRepositoryProvider).get());
            default:
                // The module is only checked for null; SocialNetworksLocatorImpl is built without
                // it.
                Objects.requireNonNull((AuthSocialNetworkFeatureModule) this.searchParamsRepositoryProvider);
                return new SocialNetworksLocatorImpl();
        }
    }

    /**
     * Binds classId 0, so get() builds a GetHotelCitySearchParametersUseCase from the given
     * Provider.
     */
    public static GetHotelCitySearchParametersUseCase_Factory create(Provider<SearchParamsRepository> provider) {
        return new GetHotelCitySearchParametersUseCase_Factory(provider, 0);
    }

    /**
     * Binds classId 3, so get() builds an UpdateUserCitizenshipUseCase from the citizenship
     * repository.
     */
    public static GetHotelCitySearchParametersUseCase_Factory create$3(Provider<CitizenshipRepository> provider) {
        return new GetHotelCitySearchParametersUseCase_Factory(provider, 3);
    }
}
