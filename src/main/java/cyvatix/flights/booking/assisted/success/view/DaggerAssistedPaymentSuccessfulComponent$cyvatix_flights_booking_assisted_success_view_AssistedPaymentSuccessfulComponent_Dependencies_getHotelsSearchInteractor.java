/*
 * Wraps the component's Dependencies as a Provider of HotelsSearchInteractor, delegating each
 * get() to getHotelsSearchInteractor without caching the result.
 */
package cyvatix.flights.booking.assisted.success.view;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.hotels.HotelsSearchInteractor;

public final class DaggerAssistedPaymentSuccessfulComponent$cyvatix_flights_booking_assisted_success_view_AssistedPaymentSuccessfulComponent_Dependencies_getHotelsSearchInteractor implements Provider<HotelsSearchInteractor> {
  public final AssistedPaymentSuccessfulComponent.Dependencies dependencies;

  public DaggerAssistedPaymentSuccessfulComponent$cyvatix_flights_booking_assisted_success_view_AssistedPaymentSuccessfulComponent_Dependencies_getHotelsSearchInteractor(AssistedPaymentSuccessfulComponent.Dependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public HotelsSearchInteractor get() {
    HotelsSearchInteractor hotelsSearchInteractor = dependencies.getHotelsSearchInteractor();
    // The non-null check holds the component rule that this method never yields null: a null from
    // Dependencies becomes a NullPointerException naming the non-@Nullable rule instead of a null
    // handed to dependents.
    Objects.requireNonNull(hotelsSearchInteractor, "Cannot return null from a non-@Nullable component method");
    return hotelsSearchInteractor;
  }
}
