/*
 * Builds one of three unrelated objects from the same three providers, chosen by the classId fixed
 * at construction. Each get() call calls get on every provider and constructs a new instance, so
 * this factory caches nothing itself. Only classId 0 uses the providers as their field types
 * declare. The other branches cast whatever the providers yield to the types their constructors
 * need.
 */
package cyvatix.profile.auth.impl;

import cyvatix.common.navigation.AppRouter;
import cyvatix.flights.booking.assisted.success.view.AssistedPaymentSuccessfulPresenter;

import com.calbelor.ui.screen.filters.FiltersRouter;
import com.calbelor.ui.screen.filters.districts.DistrictsFilterContract;
import com.calbelor.ui.screen.filters.districts.DistrictsFilterPresenter;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.BusProvider;
import ru.cyvatix.api.LicenseUrlProvider;
import ru.cyvatix.screen.afterbuy.AfterBuyRouter;
import ru.cyvatix.screen.afterbuy.BuyReviewInteractor;
import ru.cyvatix.screen.common.activityprovider.BaseActivityProvider;

/** Shared factory; classId selects which object get() builds from the three providers. */
public final class LoginRouter_Factory implements Factory {
  public final int classId;

  public final Provider<BaseActivityProvider> activityProvider;

  public final Provider<AppRouter> appRouterProvider;

  public final Provider<LicenseUrlProvider> licenseUrlProvider;

  /**
   * Takes raw Providers so one constructor serves every branch; classId is stored as given and is
   * not range-checked.
   */
  public LoginRouter_Factory(Provider activityProvider, Provider appRouterProvider,
      Provider licenseUrlProvider, int classId) {
    this.classId = classId;
    this.activityProvider = activityProvider;
    this.appRouterProvider = appRouterProvider;
    this.licenseUrlProvider = licenseUrlProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0: {
        BaseActivityProvider activity = activityProvider.get();
        AppRouter appRouter = appRouterProvider.get();
        LicenseUrlProvider licenseUrl = licenseUrlProvider.get();
        return new LoginRouter(activity, appRouter, licenseUrl);
      }
      // classId 1 reads the three providers in order as interactor, bus provider and after-buy
      // router.
      case 1: {
        BuyReviewInteractor interactor = (BuyReviewInteractor) (Object) activityProvider.get();
        BusProvider busProvider = (BusProvider) (Object) appRouterProvider.get();
        AfterBuyRouter router = (AfterBuyRouter) (Object) licenseUrlProvider.get();
        return new AssistedPaymentSuccessfulPresenter(interactor, busProvider, router);
      }
      // Any classId other than 0 or 1, negative values included, lands here; for example, both 2
      // and -1 build a DistrictsFilterPresenter.
      default: {
        DistrictsFilterContract.Interactor interactor =
            (DistrictsFilterContract.Interactor) activityProvider.get();
        RxSchedulers schedulers = (RxSchedulers) appRouterProvider.get();
        FiltersRouter router = (FiltersRouter) (Object) licenseUrlProvider.get();
        return new DistrictsFilterPresenter(interactor, schedulers, router);
      }
    }
  }
}
