package cyvatix.flights.search.filters.presentation.segment.details;

import cyvatix.flights.search.filters.data.FiltersRepository;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.AppComponent;

/**
 * The segment filters screen's binding from the app component, as Dagger generates it; the
 * fragment builds the interactor itself from this provider.
 */
public final class DaggerSegmentFiltersComponent {

  private DaggerSegmentFiltersComponent() {
  }

  public static final class ru_cyvatix_di_AppComponent_filtersRepository implements Provider<FiltersRepository> {
    private final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_filtersRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FiltersRepository get() {
      return Objects.requireNonNull(appComponent.filtersRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
