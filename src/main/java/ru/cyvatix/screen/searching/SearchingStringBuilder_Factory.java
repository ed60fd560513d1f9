/*
 * Acts as a shared factory that, chosen by classId, builds either a SearchingStringBuilder or a
 * FiltersHistoryRepositoryImpl from the same three Provider slots. The providers are only stored
 * at construction and are each called once in get(), so every get() builds a new object.
 */
package ru.cyvatix.screen.searching;

import cyvatix.common.places.service.repository.PlacesRepository;
import cyvatix.flights.search.filters.data.FiltersHistoryRepositoryImpl;
import cyvatix.flights.search.filters.data.FiltersRepository;
import cyvatix.flights.search.filters.data.PreviousFiltersStateRepository;

import com.ixdelia.utils.resources.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.db.model.FiltersDatabaseModel;
import ru.cyvatix.repositories.searching.params.SearchParamsRepository;

public final class SearchingStringBuilder_Factory implements Factory {
    // Selects which of the merged factories this instance acts as.
    public final int classId;
    /**
     * Named for case 0; for any other classId these same slots carry the filters model, filters
     * repository and previous filter state inputs.
     */
    public final Provider<SearchParamsRepository> searchParamsRepositoryProvider;
    public final Provider<PlacesRepository> placesRepositoryProvider;
    public final Provider<StringProvider> stringProvider;

    /**
     * Stores classId and the three providers for every classId value without calling them.
     */
    @SuppressWarnings("unchecked")
    public SearchingStringBuilder_Factory(Provider searchParamsRepositoryProvider, Provider placesRepositoryProvider,
            Provider stringProvider, int classId) {
        this.classId = classId;
        if (classId != 1) {
            this.searchParamsRepositoryProvider = searchParamsRepositoryProvider;
            this.placesRepositoryProvider = placesRepositoryProvider;
            this.stringProvider = stringProvider;
            return;
        }
        this.searchParamsRepositoryProvider = searchParamsRepositoryProvider;
        this.placesRepositoryProvider = placesRepositoryProvider;
        this.stringProvider = stringProvider;
    }

    @Override
    public Object get() {
        switch (classId) {
            case 0:
                {
                    // Reads the providers in constructor order and passes them to
                    // SearchingStringBuilder.
                    SearchParamsRepository repository = searchParamsRepositoryProvider.get();
                    PlacesRepository placesRepository = placesRepositoryProvider.get();
                    StringProvider provider = stringProvider.get();
                    return new SearchingStringBuilder(repository, placesRepository, provider);
                }
            default:
                {
                    // Any classId other than 0, including negative values, lands here, so an
                    // unexpected id builds a FiltersHistoryRepositoryImpl rather than failing; the
                    // casts throw ClassCastException unless the providers return those types.
                    FiltersDatabaseModel model = (FiltersDatabaseModel) (Object) searchParamsRepositoryProvider.get();
                    FiltersRepository repository = (FiltersRepository) (Object) placesRepositoryProvider.get();
                    PreviousFiltersStateRepository previousRepository = (PreviousFiltersStateRepository) (Object) stringProvider.get();
                    return new FiltersHistoryRepositoryImpl(model, repository, previousRepository);
                }
        }
    }
}
