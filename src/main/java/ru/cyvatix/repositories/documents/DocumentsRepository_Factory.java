/*
 * Works as a Dagger factory for five objects selected by an integer id: a DocumentsRepository over
 * the database manager, a FlagrSettingsRouter, an AddFilterPresetUseCase, a
 * ResetSortingTypeUseCase or a GetEmailInfoUseCase. A single provider field supplies the one
 * constructor argument for whichever case the id names, and get() casts its value to that
 * argument's type.
 */
package ru.cyvatix.repositories.documents;

import cyvatix.common.flagr.settings.presentation.flags.FlagrSettingsRouter;
import cyvatix.common.navigation.AppRouter;
import cyvatix.flights.search.filters.data.FilterPresetsRepository;
import cyvatix.flights.search.filters.domain.presets.AddFilterPresetUseCase;
import cyvatix.flights.search.sorttickets.data.SortingTypeRepository;
import cyvatix.flights.search.sorttickets.domain.ResetSortingTypeUseCase;
import cyvatix.profile.findticket.domain.repository.EventLogsRepository;
import cyvatix.profile.findticket.domain.usecase.GetEmailInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.db.CyvatixDbManager;

public final class DocumentsRepository_Factory implements Factory {
    // Several factories share this class; the id selects which object get() builds.
    public final int classId;
    public final Provider<CyvatixDbManager> cyvatixDbManagerProvider;

    public DocumentsRepository_Factory(Provider cyvatixDbManagerProvider, int classId) {
        this.classId = classId;
        this.cyvatixDbManagerProvider = cyvatixDbManagerProvider;
    }

    /**
     * Shortcut that pairs a SortingTypeRepository provider with id 3, so get() returns a
     * ResetSortingTypeUseCase.
     */
    public static DocumentsRepository_Factory create$3(Provider<SortingTypeRepository> provider) {
        return new DocumentsRepository_Factory(provider, 3);
    }

    @Override
    public Object get() {
        switch (classId) {
            case 0:
                return new DocumentsRepository(cyvatixDbManagerProvider.get());
            case 1:
                return new FlagrSettingsRouter((AppRouter) ((Provider) cyvatixDbManagerProvider).get());
            case 2:
                return new AddFilterPresetUseCase((FilterPresetsRepository) cyvatixDbManagerProvider.get());
            case 3:
                return new ResetSortingTypeUseCase((SortingTypeRepository) ((Provider) cyvatixDbManagerProvider).get());
            // Reached for id 4 and for any id not matched above, and each of these expects the
            // provider to yield an EventLogsRepository.
            default:
                return new GetEmailInfoUseCase((EventLogsRepository) cyvatixDbManagerProvider.get());
        }
    }
}
