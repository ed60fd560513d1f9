/*
 * Exposes AppComponent's DeviceDataProvider as a Provider for the airline filters picker. Each
 * get() delegates to the component, and a null result is rejected with a NullPointerException.
 */
package cyvatix.flights.search.filters.presentation.airlines.picker;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.AppComponent;
import ru.cyvatix.source.DeviceDataProvider;

public final class DaggerAirlineFiltersPickerComponent$ru_cyvatix_di_AppComponent_deviceDataProvider implements Provider<DeviceDataProvider> {
  public final AppComponent appComponent;

  public DaggerAirlineFiltersPickerComponent$ru_cyvatix_di_AppComponent_deviceDataProvider(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public DeviceDataProvider get() {
    return Objects.requireNonNull(appComponent.deviceDataProvider(), "Cannot return null from a non-@Nullable component method");
  }
}
