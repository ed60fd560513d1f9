/*
 * Wires the payment success screen. Two adapters pull an AppRouter and an
 * AssistedBookingStatistics from the caller's Dependencies, and shared factories turn them into a
 * router and a statistics object. A third factory combines both of those into the presenter. Every
 * derived provider is wrapped in DoubleCheck, which memoizes its first result for the life of the
 * component. Construction only links the providers; nothing is built until getPresenter() pulls
 * the chain.
 */
package cyvatix.flights.booking.assisted.success.di;

import dagger.internal.Preconditions;
import cyvatix.common.navigation.AppRouter;
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics;
import cyvatix.flights.booking.assisted.success.PaymentSuccessPresenter;
import cyvatix.flights.booking.assisted.success.PaymentSuccessRouter;
import cyvatix.flights.booking.assisted.success.PaymentSuccessRouter_Factory;
import cyvatix.flights.booking.assisted.success.statistics.PaymentSuccessStatistics;
import cyvatix.flights.booking.assisted.success.statistics.PaymentSuccessStatistics_Factory;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.AppModule_ProvideEmailComposerFactory;

public final class DaggerPaymentSuccessComponent implements PaymentSuccessComponent {
  public Provider<AppRouter> getAppRouterProvider;

  public Provider<PaymentSuccessRouter> paymentSuccessRouterProvider;

  public Provider<AssistedBookingStatistics> getAssistedBookingStatisticsProvider;

  public Provider<PaymentSuccessStatistics> paymentSuccessStatisticsProvider;

  public Provider<PaymentSuccessPresenter> paymentSuccessPresenterProvider;

  public DaggerPaymentSuccessComponent(PaymentSuccessComponent.Dependencies mvpDependencies) {

    initialize(mvpDependencies);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PaymentSuccessComponent.Dependencies mvpDependencies) {
    // The order of these steps matters. Each factory captures the provider it is given at
    // construction, so a field must be assigned before the line that passes it on, or the factory
    // would hold null.
    this.getAppRouterProvider = new cyvatix_flights_booking_assisted_success_di_PaymentSuccessComponent_Dependencies_getAppRouter(mvpDependencies);
    // Id 0 selects the PaymentSuccessRouter branch of the shared factory. DoubleCheck keeps the
    // first result, so the presenter and any later caller share one router.
    this.paymentSuccessRouterProvider = DoubleCheck.provider((Provider) new PaymentSuccessRouter_Factory(getAppRouterProvider, 0));
    this.getAssistedBookingStatisticsProvider = new cyvatix_flights_booking_assisted_success_di_PaymentSuccessComponent_Dependencies_getAssistedBookingStatistics(mvpDependencies);
    this.paymentSuccessStatisticsProvider = DoubleCheck.provider((Provider) new PaymentSuccessStatistics_Factory(getAssistedBookingStatisticsProvider, 0));
    // The presenter comes from the factory class selected by id 1, fed the memoized router and
    // statistics providers. Because of the raw cast, the result's type is only checked when
    // getPresenter() returns it.
    this.paymentSuccessPresenterProvider = DoubleCheck.provider((Provider) new AppModule_ProvideEmailComposerFactory(paymentSuccessRouterProvider, paymentSuccessStatisticsProvider, 1));
  }

  @Override
  public PaymentSuccessPresenter getPresenter() {
    return paymentSuccessPresenterProvider.get();
  }

  public static final class cyvatix_flights_booking_assisted_success_di_PaymentSuccessComponent_Dependencies_getAppRouter implements Provider<AppRouter> {
    public final PaymentSuccessComponent.Dependencies dependencies;

    public cyvatix_flights_booking_assisted_success_di_PaymentSuccessComponent_Dependencies_getAppRouter(PaymentSuccessComponent.Dependencies mvpDependencies) {
      this.dependencies = mvpDependencies;
    }

    @Override
    public AppRouter get() {
      // The router is fetched from Dependencies on each get() call. A null result raises a
      // NullPointerException with this message instead of being passed into the router.
      return Objects.requireNonNull(dependencies.getAppRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_flights_booking_assisted_success_di_PaymentSuccessComponent_Dependencies_getAssistedBookingStatistics implements Provider<AssistedBookingStatistics> {
    public final PaymentSuccessComponent.Dependencies dependencies;

    public cyvatix_flights_booking_assisted_success_di_PaymentSuccessComponent_Dependencies_getAssistedBookingStatistics(PaymentSuccessComponent.Dependencies mvpDependencies) {
      this.dependencies = mvpDependencies;
    }

    @Override
    public AssistedBookingStatistics get() {
      // The same null rule applies here: a null statistics object from Dependencies raises a
      // NullPointerException at this point.
      return Objects.requireNonNull(dependencies.getAssistedBookingStatistics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Builds the payment success screen graph over the given dependencies.
   */
  public static Factory factory() {
    // Each call returns a new builder. The builder keeps no state, so one builder can create
    // several independent components.
    return new Factory();
  }

  public static final class Factory {
    /**
     * The constructor is private, so factory() is the only way to get a builder.
     */
    private Factory() {
    }

    public PaymentSuccessComponent create(PaymentSuccessComponent.Dependencies dependencies) {
      // A null Dependencies is rejected here, before any adapter captures it, rather than failing
      // later inside an adapter's get().
      Preconditions.checkNotNull(dependencies);
      return new DaggerPaymentSuccessComponent(dependencies);
    }
  }
}
