/*
 * Builds the settings screen's presenter by hand-wiring its collaborators: getSettingsPresenter
 * creates a fresh router, currencies interactor, settings interactor and stats interactor on every
 * call and passes them to a new SettingsPresenter. Apart from the activity provider, which comes
 * from the ViewModule, every dependency is read from the AppComponent at call time. Nothing is
 * cached, so two calls yield two independent presenter graphs. Instances are meant to come from
 * the Builder, which insists that both the module and the component are supplied before build.
 */
package cyvatix.profile.old.screen.settings;

import dagger.internal.Preconditions;
import cyvatix.shared.citizenship.domain.usecase.ObserveUserCitizenshipUseCase;

import java.util.Objects;

import ru.cyvatix.di.AppComponent;
import ru.cyvatix.di.ViewModule;
import ru.cyvatix.di.ViewModule_ProvideMainActivityProviderFactory;
import ru.cyvatix.screen.currencies.CurrenciesInteractor;

public final class DaggerSettingsComponent {

  /**
   * Only used to obtain the main activity provider each time a router is built.
   */
  public final ViewModule viewModule;

  public final AppComponent appComponent;

  /**
   * No null checks here; the Builder's setters and build are where missing or null inputs are
   * rejected.
   */
  public DaggerSettingsComponent(ViewModule viewModuleParam, AppComponent appComponentParam) {
    this.viewModule = viewModuleParam;
    this.appComponent = appComponentParam;
  }

  private SettingsRouter getSettingsRouter() {
    // Each AppComponent accessor is wrapped in requireNonNull, so a null return fails right here
    // with a NullPointerException carrying the message, rather than later inside the router.
    return new SettingsRouter(ViewModule_ProvideMainActivityProviderFactory.provideMainActivityProvider(viewModule), Objects.requireNonNull(appComponent.appBuildInfo(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(appComponent.appRouter(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(appComponent.emailComposer(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built anew per presenter from the currencies and locale repositories.
   */
  private CurrenciesInteractor getCurrenciesInteractor() {
    return new CurrenciesInteractor(Objects.requireNonNull(appComponent.currenciesRepository(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(appComponent.localeRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private SettingsInteractor getSettingsInteractor() {
    // The citizenship use case is constructed on the spot around the citizenship repository; the
    // remaining arguments are passed straight from AppComponent in the order the
    // SettingsInteractor constructor expects.
    return new SettingsInteractor(new ObserveUserCitizenshipUseCase(Objects.requireNonNull(appComponent.citizenshipRepository(), "Cannot return null from a non-@Nullable component method")), Objects.requireNonNull(appComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(appComponent.devSettings(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(appComponent.featureFlagsRepository(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(appComponent.firebaseRepository(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(appComponent.placesRepository(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(appComponent.profileRepository(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(appComponent.profileStorage(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(appComponent.localeRepository(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(appComponent.commonSubscriptionsRepository(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(appComponent.persistentCacheInvalidator(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(appComponent.searchDashboard(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(appComponent.searchParamsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  public SettingsPresenter getSettingsPresenter() {
    // Argument order must match the SettingsPresenter constructor; appBuildInfo is requested
    // twice, once for the router and once here, and the stats interactor wraps the app statistics
    // accessor.
    return new SettingsPresenter(getSettingsRouter(), Objects.requireNonNull(appComponent.appBuildInfo(), "Cannot return null from a non-@Nullable component method"), getCurrenciesInteractor(), Objects.requireNonNull(appComponent.profileInteractor(), "Cannot return null from a non-@Nullable component method"), getSettingsInteractor(), new SettingsStatsInteractor(Objects.requireNonNull(appComponent.asAppStatistics(), "Cannot return null from a non-@Nullable component method")), Objects.requireNonNull(appComponent.getUnitSystemFormatter(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(appComponent.hotelsSearchInteractor(), "Cannot return null from a non-@Nullable component method"));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules and dependencies; build throws IllegalStateException when one is
   * missing.
   */
  public static final class Builder {
    private ViewModule viewModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder viewModule(ViewModule viewModule) {
      // Null is rejected at the moment it is set, so a bad argument fails at the call site instead
      // of at build.
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DaggerSettingsComponent build() {
      // Both setters must have been called, in any order, before build succeeds.
      Preconditions.checkBuilderRequirement(viewModule, ViewModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSettingsComponent(viewModule, appComponent);
    }
  }
}
