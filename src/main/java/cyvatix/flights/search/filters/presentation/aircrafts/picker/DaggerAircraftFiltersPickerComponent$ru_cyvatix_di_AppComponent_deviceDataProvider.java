/*
 * Adapts AppComponent's device data accessor to a javax.inject Provider for the aircraft filters
 * picker. Every get() asks the component again and throws a NullPointerException if it returns
 * null.
 */
package cyvatix.flights.search.filters.presentation.aircrafts.picker;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.AppComponent;
import ru.cyvatix.source.DeviceDataProvider;

public final class DaggerAircraftFiltersPickerComponent$ru_cyvatix_di_AppComponent_deviceDataProvider implements Provider<DeviceDataProvider> {
  public final AppComponent appComponent;

  public DaggerAircraftFiltersPickerComponent$ru_cyvatix_di_AppComponent_deviceDataProvider(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public DeviceDataProvider get() {
    return Objects.requireNonNull(appComponent.deviceDataProvider(), "Cannot return null from a non-@Nullable component method");
  }
}
