/*
 * Dagger factory that builds one of four objects, chosen by the id given to its constructor: a
 * PaymentRouter, a CopyTicketUseCase from the ticket adapter package, a LocationPickerPresenter or
 * a SearchParamsStorage. The constructor keeps three providers in the same three fields for every
 * id. get() then dispatches on the id to a private builder, which reads one value from each
 * provider in field order and passes them to the chosen constructor. Each get() call builds a new
 * object.
 */
package cyvatix.flights.booking.assisted.payment;

import android.content.SharedPreferences;

import cyvatix.common.navigation.AppRouter;
import cyvatix.common.places.service.repository.PlacesRepository;
import cyvatix.common.preferences.AppPreferences;
import cyvatix.flights.booking.paymentsuccess.api.PaymentSuccessNavigator;
import cyvatix.flights.search.engine.usecase.model.CopyTicketUseCase;
import cyvatix.flights.search.engine.processing.proposalselector.GetProposalSelectorUseCase;
import cyvatix.flights.search.ticket.adapter.v2.usecase.ExtractBaggageProposalsUseCase;

import com.calbelor.ui.screen.filters.distance.locationpicker.LocationPickerInteractor;
import com.calbelor.ui.screen.filters.distance.locationpicker.LocationPickerPresenter;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.repositories.searching.params.SearchParamsStorage;

public final class PaymentRouter_Factory implements Factory {
  // Selects which of the merged factories this instance acts as.
  public final int classId;
  /**
   * These fields are named and typed for id 0 only. Builders for ids 1 to 3 read them as raw
   * providers and cast each value to their own parameter type, so a provider of the wrong type
   * fails with ClassCastException when get() runs, not at construction.
   */
  public final Provider<AppRouter> appRouterProvider;

  public final Provider<PaymentSuccessNavigator> paymentSuccessNavigatorProvider;

  public final Provider<StringProvider> stringsProvider;

  @Override
  public Object get() {
    // Any id other than 0, 1 or 2, including a negative one, falls to the default; for example, id
    // 7 runs get3() and returns a SearchParamsStorage.
    switch (classId) {
      case 0: return get0();
      case 1: return get1();
      case 2: return get2();
      case 3:
      default: return get3();
    }
  }

  public PaymentRouter_Factory(Provider appRouterProvider,
      Provider paymentSuccessNavigatorProvider,
      Provider stringsProvider, int i) {
    this.classId = i;
    // Every branch stores the same three providers, so the id changes only what get() builds, not
    // what is kept.
    switch (classId) {
      case 0:
        this.appRouterProvider = appRouterProvider;
        this.paymentSuccessNavigatorProvider = paymentSuccessNavigatorProvider;
        this.stringsProvider = stringsProvider;
        break;
      case 1:
        this.appRouterProvider = appRouterProvider;
        this.paymentSuccessNavigatorProvider = paymentSuccessNavigatorProvider;
        this.stringsProvider = stringsProvider;
        break;
      case 2:
        this.appRouterProvider = appRouterProvider;
        this.paymentSuccessNavigatorProvider = paymentSuccessNavigatorProvider;
        this.stringsProvider = stringsProvider;
        break;
      case 3:
      default:
        this.appRouterProvider = appRouterProvider;
        this.paymentSuccessNavigatorProvider = paymentSuccessNavigatorProvider;
        this.stringsProvider = stringsProvider;
        break;
    }
  }

  private Object get0() {

    return new PaymentRouter(appRouterProvider.get(), paymentSuccessNavigatorProvider.get(), stringsProvider.get());
  }

  private Object get1() {

    return new cyvatix.flights.search.ticket.adapter.v2.usecase.CopyTicketUseCase((CopyTicketUseCase) ((Provider) appRouterProvider).get(), (GetProposalSelectorUseCase) ((Provider) paymentSuccessNavigatorProvider).get(), (ExtractBaggageProposalsUseCase) ((Provider) stringsProvider).get());
  }

  private Object get2() {

    return new LocationPickerPresenter((LocationPickerInteractor) ((Provider) appRouterProvider).get(), (RxSchedulers) ((Provider) paymentSuccessNavigatorProvider).get(), (AppRouter) ((Provider) stringsProvider).get());
  }

  private Object get3() {

    return new SearchParamsStorage((AppPreferences) ((Provider) appRouterProvider).get(), (PlacesRepository) ((Provider) paymentSuccessNavigatorProvider).get(), (SharedPreferences) ((Provider) stringsProvider).get());
  }
}
