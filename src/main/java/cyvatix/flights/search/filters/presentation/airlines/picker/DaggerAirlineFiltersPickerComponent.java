/*
 * Exposes a static helper and a nested Provider that read bindings from an AppComponent for the
 * airline filters picker. The class has only a private constructor, so its static members are the
 * entry points.
 */
package cyvatix.flights.search.filters.presentation.airlines.picker;

import cyvatix.flights.search.filters.data.FiltersRepository;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.AppComponent;
import ru.cyvatix.source.DeviceDataProvider;

/**
 * The airline filters picker's bindings from the app component, as Dagger generates them; the
 * fragment builds the interactor itself from these providers.
 */
public final class DaggerAirlineFiltersPickerComponent {

  private DaggerAirlineFiltersPickerComponent() {
  }

  /**
   * Returns a new provider around the given component on each call.
   */
  public static Provider<DeviceDataProvider> ru_cyvatix_di_AppComponent_deviceDataProvider(AppComponent appComponent) {
    return new DaggerAirlineFiltersPickerComponent$ru_cyvatix_di_AppComponent_deviceDataProvider(appComponent);
  }

  public static final class ru_cyvatix_di_AppComponent_filtersRepository implements Provider<FiltersRepository> {
    private final AppComponent appComponent;

    public ru_cyvatix_di_AppComponent_filtersRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FiltersRepository get() {
      // Asks the component on every get, with no caching; a null result throws
      // NullPointerException with this message.
      return Objects.requireNonNull(appComponent.filtersRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
