/*
 * Exposes the BusProvider held by the component's Dependencies as a Provider, so injected code
 * reads it through get().
 */
package cyvatix.flights.booking.assisted.success.view;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.BusProvider;

public final class DaggerAssistedPaymentSuccessfulComponent$cyvatix_flights_booking_assisted_success_view_AssistedPaymentSuccessfulComponent_Dependencies_getBusProvider implements Provider<BusProvider> {
  public final AssistedPaymentSuccessfulComponent.Dependencies dependencies;

  public DaggerAssistedPaymentSuccessfulComponent$cyvatix_flights_booking_assisted_success_view_AssistedPaymentSuccessfulComponent_Dependencies_getBusProvider(AssistedPaymentSuccessfulComponent.Dependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public BusProvider get() {
    BusProvider busProvider = dependencies.getBusProvider();
    // A null from Dependencies becomes a NullPointerException with this message at the moment of
    // lookup; otherwise the value the dependencies return is passed on.
    Objects.requireNonNull(busProvider, "Cannot return null from a non-@Nullable component method");
    return busProvider;
  }
}
