/*
 * Builds either a PaymentSuccessRouter over an AppRouter or a NightLayoverDetector over an
 * OvernightLayoverChecker, depending on the final classId. DaggerPaymentSuccessComponent creates
 * it with id 0 and wraps it in DoubleCheck, so only one router is built per component.
 */
package cyvatix.flights.booking.assisted.success;

import cyvatix.common.navigation.AppRouter;
import cyvatix.flights.search.layovers.checkers.OvernightLayoverChecker;
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.detectors.NightLayoverDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

// One factory class serves several bindings; classId selects which one is built.
public final class PaymentSuccessRouter_Factory implements Factory {
  public final int classId;
  public final Provider<?> appRouterProvider;

  public PaymentSuccessRouter_Factory(Provider<?> appRouterProvider, int classId) {
    this.classId = classId;
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0:
        return new PaymentSuccessRouter((AppRouter) appRouterProvider.get());
      default:
        // Any non-zero id selects this branch, and the provider must then supply an
        // OvernightLayoverChecker.
        return new NightLayoverDetector((OvernightLayoverChecker) appRouterProvider.get());
    }
  }
}
