/*
 * Serves as a Dagger factory for three unrelated objects chosen by an integer id: an
 * AuthRepositoryImpl, a FlagsRepositoryImpl or an IsCitizenshipAvailableUseCase. One provider
 * field carries the single dependency for whichever object the id picks, and get() casts its value
 * to the type that object's constructor needs.
 */
package ru.cyvatix.repositories.auth;

import cyvatix.common.flagr.domain.storage.FlagrStorage;
import cyvatix.common.flagr.settings.data.repository.FlagsRepositoryImpl;
import cyvatix.profile.domain.IsCitizenshipAvailableUseCase;

import com.ixdelia.core.featureflags.FeatureFlagsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.repositories.profile.ProfileStorage;

public final class AuthRepositoryImpl_Factory implements Factory {
    // Several factories share this class; the id selects which object get() builds.
    public final int classId;
    /**
     * Typed for ProfileStorage, but for id 1 it supplies a FlagrStorage and for any id other than
     * 0 or 1 a FeatureFlagsRepository.
     */
    public final Provider<ProfileStorage> preferencesProfileDataSourceProvider;

    public AuthRepositoryImpl_Factory(Provider preferencesProfileDataSourceProvider, int classId) {
        this.classId = classId;
        this.preferencesProfileDataSourceProvider = preferencesProfileDataSourceProvider;
    }

    @Override
    public Object get() {
        switch (classId) {
            case 0:
                return new AuthRepositoryImpl(preferencesProfileDataSourceProvider.get());
            case 1:
                return new FlagsRepositoryImpl((FlagrStorage) ((Provider) preferencesProfileDataSourceProvider).get());
            default:
                return new IsCitizenshipAvailableUseCase((FeatureFlagsRepository) ((Provider) preferencesProfileDataSourceProvider).get());
        }
    }
}
