/*
 * Wires the payment successful view's presenter from the host's dependencies and the activity
 * provider. initialize fills one provider field per input. The after-buy router is built from the
 * activity provider and the hotels interactor. The presenter is built from the buy review
 * interactor, the bus and that router, and is then cached, so getPresenter keeps returning it for
 * the component's life.
 */
package cyvatix.flights.booking.assisted.success.view;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.cyvatix.BusProvider;
import ru.cyvatix.hotels.HotelsSearchInteractor;
import ru.cyvatix.screen.afterbuy.AfterBuyRouter;
import ru.cyvatix.screen.afterbuy.AfterBuyRouter_Factory;
import ru.cyvatix.screen.afterbuy.BuyReviewInteractor;
import ru.cyvatix.screen.common.activityprovider.BaseActivityProvider;

/**
 * Builds the payment successful view's graph from the host's dependencies and the view's activity
 * provider. The presenter is created once per component.
 */
public final class DaggerAssistedPaymentSuccessfulComponent implements AssistedPaymentSuccessfulComponent {
  public Provider<BaseActivityProvider> activityProvider;

  public Provider<HotelsSearchInteractor> getHotelsSearchInteractorProvider;

  public Provider<AfterBuyRouter> afterBuyRouterProvider;

  public Provider<BuyReviewInteractor> getBuyReviewInteractorProvider;

  public Provider<BusProvider> getBusProvider;

  public Provider<AssistedPaymentSuccessfulPresenter> assistedPaymentSuccessfulPresenterProvider;

  /**
   * The constructor is private, so instances come only from factory().create, which checks both
   * arguments for null first.
   */
  private DaggerAssistedPaymentSuccessfulComponent(BaseActivityProvider activityProviderParam,
      AssistedPaymentSuccessfulComponent.Dependencies dependenciesParam) {
    initialize(activityProviderParam, dependenciesParam);
  }

  public static AssistedPaymentSuccessfulComponent.Factory factory() {
    return new Factory();
  }

  /**
   * The order of assignments matters. AfterBuyRouter_Factory receives activityProvider and
   * getHotelsSearchInteractorProvider as values, so both must be set before it, or it would hold
   * null.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final BaseActivityProvider activityProviderParam,
      final AssistedPaymentSuccessfulComponent.Dependencies dependenciesParam) {
    // InstanceFactory.create gives a provider that always returns this same activity provider.
    this.activityProvider = InstanceFactory.create(activityProviderParam);
    this.getHotelsSearchInteractorProvider = new DaggerAssistedPaymentSuccessfulComponent$cyvatix_flights_booking_assisted_success_view_AssistedPaymentSuccessfulComponent_Dependencies_getHotelsSearchInteractor(dependenciesParam);
    // Shared factory: classId 0 builds the AfterBuyRouter from the activity provider and the
    // hotels interactor.
    this.afterBuyRouterProvider = (Provider) new AfterBuyRouter_Factory(activityProvider, getHotelsSearchInteractorProvider, 0);
    this.getBuyReviewInteractorProvider = new DaggerAssistedPaymentSuccessfulComponent$cyvatix_flights_booking_assisted_success_view_AssistedPaymentSuccessfulComponent_Dependencies_getBuyReviewInteractor(dependenciesParam);
    this.getBusProvider = new DaggerAssistedPaymentSuccessfulComponent$cyvatix_flights_booking_assisted_success_view_AssistedPaymentSuccessfulComponent_Dependencies_getBusProvider(dependenciesParam);
    // DoubleCheck keeps the first presenter, so the anonymous get runs at most once. The
    // interactor, bus and router providers are asked for their values only on that first call.
    this.assistedPaymentSuccessfulPresenterProvider = DoubleCheck.provider(new Provider<AssistedPaymentSuccessfulPresenter>() {
      @Override
      public AssistedPaymentSuccessfulPresenter get() {
        return new AssistedPaymentSuccessfulPresenter(getBuyReviewInteractorProvider.get(), getBusProvider.get(), afterBuyRouterProvider.get());
      }
    });
  }

  @Override
  public AssistedPaymentSuccessfulPresenter getPresenter() {
    // The first call builds the presenter, and later calls return that same instance.
    return assistedPaymentSuccessfulPresenterProvider.get();
  }

  /**
   * Stateless, and factory() creates a new one on each call.
   */
  private static final class Factory implements AssistedPaymentSuccessfulComponent.Factory {
    @Override
    public AssistedPaymentSuccessfulComponent create(BaseActivityProvider activityProvider,
        AssistedPaymentSuccessfulComponent.Dependencies dependencies) {
      // A null argument fails here with a NullPointerException, before any provider is built.
      Preconditions.checkNotNull(activityProvider);
      Preconditions.checkNotNull(dependencies);
      return new DaggerAssistedPaymentSuccessfulComponent(activityProvider, dependencies);
    }
  }
}
