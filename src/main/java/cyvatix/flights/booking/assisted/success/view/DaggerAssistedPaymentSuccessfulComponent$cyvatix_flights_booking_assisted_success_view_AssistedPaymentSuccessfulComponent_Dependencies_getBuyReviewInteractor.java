/*
 * Adapts the component's Dependencies to a Provider of BuyReviewInteractor; each get() asks the
 * dependencies again, so no value is cached at this level.
 */
package cyvatix.flights.booking.assisted.success.view;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.screen.afterbuy.BuyReviewInteractor;

public final class DaggerAssistedPaymentSuccessfulComponent$cyvatix_flights_booking_assisted_success_view_AssistedPaymentSuccessfulComponent_Dependencies_getBuyReviewInteractor implements Provider<BuyReviewInteractor> {
  public final AssistedPaymentSuccessfulComponent.Dependencies dependencies;

  public DaggerAssistedPaymentSuccessfulComponent$cyvatix_flights_booking_assisted_success_view_AssistedPaymentSuccessfulComponent_Dependencies_getBuyReviewInteractor(AssistedPaymentSuccessfulComponent.Dependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public BuyReviewInteractor get() {
    BuyReviewInteractor buyReviewInteractor = dependencies.getBuyReviewInteractor();
    // Rejects a null interactor right away with NullPointerException, so the failure points at the
    // dependency lookup rather than at later use.
    Objects.requireNonNull(buyReviewInteractor, "Cannot return null from a non-@Nullable component method");
    return buyReviewInteractor;
  }
}
