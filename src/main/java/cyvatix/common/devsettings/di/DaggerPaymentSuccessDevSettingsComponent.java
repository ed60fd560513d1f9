/*
 * Holds the `AppComponent` behind `PaymentSuccessDevSettingsComponent` and declares no injection
 * methods of its own. Instances come from `factory().create`, which rejects a null component
 * before calling the constructor; the constructor ignores its marker argument.
 */
package cyvatix.common.devsettings.di;

import java.util.Objects;
import ru.cyvatix.di.AppComponent;

public final class DaggerPaymentSuccessDevSettingsComponent implements PaymentSuccessDevSettingsComponent {
  public final AppComponent appComponent;

  public DaggerPaymentSuccessDevSettingsComponent(
      AppComponent appComponentParam, DaggerPaymentSuccessDevSettingsComponent$1 marker) {
    this.appComponent = appComponentParam;
  }

  public static Factory factory() {
    return new Factory();
  }

  public static final class Factory {
    private Factory() {
    }

    public PaymentSuccessDevSettingsComponent create(
        AppComponent appComponent) {
      Objects.requireNonNull(appComponent);
      return new DaggerPaymentSuccessDevSettingsComponent(appComponent, null);
    }
  }
}
