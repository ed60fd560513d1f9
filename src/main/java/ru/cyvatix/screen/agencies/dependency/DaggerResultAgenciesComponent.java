/*
 * Holds five Provider adapters, each wrapping the app component and returning one of its
 * search-related objects: the filtered results repository, the search config, the search data
 * repository, the search params repository and the search repository. Each get() calls the
 * component method again on every call and caches nothing here, so whether the same object comes
 * back is up to the component. The outer class is only a namespace.
 */
package ru.cyvatix.screen.agencies.dependency;

import cyvatix.flights.search.engine.config.SearchConfig;
import cyvatix.flights.search.engine.repository.FilteredSearchResultRepository;
import cyvatix.flights.search.engine.repository.SearchRepository;
import java.util.Objects;
import javax.inject.Provider;
import ru.cyvatix.di.AppComponent;
import ru.cyvatix.repositories.searching.SearchDataRepository;
import ru.cyvatix.repositories.searching.params.SearchParamsRepository;

/**
 * The providers the screen's hand-written graph takes from the app component, one per component
 * method, as Dagger generates them for a component dependency.
 */
public final class DaggerResultAgenciesComponent {

    /**
     * Private so the class serves only as a holder for its nested providers.
     */
    private DaggerResultAgenciesComponent() {
    }

    /**
     * The component is stored once at construction; a null component fails only when get() is
     * first called.
     */
    public static final class ru_cyvatix_di_AppComponent_filteredSearchResultRepository implements Provider<FilteredSearchResultRepository> {
      public final AppComponent appComponent;

      public ru_cyvatix_di_AppComponent_filteredSearchResultRepository(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FilteredSearchResultRepository get() {
        FilteredSearchResultRepository repository = appComponent.filteredSearchResultRepository();
        // Turns a null from the component into a NullPointerException with this message at the
        // point of provision, instead of passing null on to the screen's objects.
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        return repository;
      }
    }

    public static final class ru_cyvatix_di_AppComponent_searchConfig implements Provider<SearchConfig> {
      public final AppComponent appComponent;

      public ru_cyvatix_di_AppComponent_searchConfig(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SearchConfig get() {
        SearchConfig config = appComponent.searchConfig();
        Objects.requireNonNull(config, "Cannot return null from a non-@Nullable component method");
        return config;
      }
    }

    /**
     * One of two types here from the app's repositories packages; the other three come from the
     * search engine's packages.
     */
    public static final class ru_cyvatix_di_AppComponent_searchDataRepository implements Provider<SearchDataRepository> {
      public final AppComponent appComponent;

      public ru_cyvatix_di_AppComponent_searchDataRepository(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SearchDataRepository get() {
        SearchDataRepository repository = appComponent.searchDataRepository();
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        return repository;
      }
    }

    /**
     * Returns the SearchParamsRepository interface type, so consumers see only get(),
     * useMetropolySearchParams and searchTimeOfLastSearch from this provider.
     */
    public static final class ru_cyvatix_di_AppComponent_searchParamsRepository implements Provider<SearchParamsRepository> {
      public final AppComponent appComponent;

      public ru_cyvatix_di_AppComponent_searchParamsRepository(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SearchParamsRepository get() {
        SearchParamsRepository repository = appComponent.searchParamsRepository();
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        return repository;
      }
    }

    /**
     * The plain search repository, separate from the filtered results one above; both come from
     * the same component instance passed in.
     */
    public static final class ru_cyvatix_di_AppComponent_searchRepository implements Provider<SearchRepository> {
      public final AppComponent appComponent;

      public ru_cyvatix_di_AppComponent_searchRepository(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SearchRepository get() {
        SearchRepository repository = appComponent.searchRepository();
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        return repository;
      }
    }
}
