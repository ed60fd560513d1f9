package cyvatix.common.devsettings.di;

import ru.cyvatix.di.AppComponent;

/**
 * Only holds the AppComponent. It declares nothing to inject or provide.
 */
public final class DaggerPaymentSuccessDevSettingsComponent implements PaymentSuccessDevSettingsComponent {
  public final AppComponent appComponent;

  public DaggerPaymentSuccessDevSettingsComponent(
      AppComponent appComponentParam, DaggerPaymentSuccessDevSettingsComponent$1 marker) {
    this.appComponent = appComponentParam;
  }
}
