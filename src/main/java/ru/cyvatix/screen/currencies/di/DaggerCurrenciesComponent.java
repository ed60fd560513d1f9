/*
 * Dagger component for the currencies screen that builds a CurrenciesPresenter from app-wide
 * dependencies and a fragment module. The Builder gathers both inputs and refuses null. build then
 * checks that each input was supplied before the component exists. Every getPresenter call
 * constructs a new presenter, interactor and router; the component caches none of them.
 */
package ru.cyvatix.screen.currencies.di;

import cyvatix.common.preferences.AppPreferences;

import java.util.Objects;

import ru.cyvatix.di.AppComponent;
import ru.cyvatix.di.FragmentModule;
import ru.cyvatix.di.FragmentModule_ProvideMainActivityProviderFactory;
import ru.cyvatix.screen.currencies.CurrenciesInteractor;
import ru.cyvatix.screen.currencies.CurrenciesPresenter;
import ru.cyvatix.screen.currencies.CurrenciesRouter;

public final class DaggerCurrenciesComponent implements CurrenciesComponent {
    public final AppComponent appComponent;

    public final FragmentModule fragmentModule;

    private DaggerCurrenciesComponent(FragmentModule fragmentModuleParam, AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
        this.fragmentModule = fragmentModuleParam;
    }

    @Override
    public CurrenciesPresenter getPresenter() {
        // Any app-component method that returns null throws NullPointerException with this message
        // before a presenter is built.
        AppPreferences appPreferences = this.appComponent.appPreferences();
        Objects.requireNonNull(appPreferences, "Cannot return null from a non-@Nullable component method");
        // The interactor gets the currencies and locale repositories. The router gets the main
        // activity provider taken from the fragment module. The presenter also gets preferences,
        // the search dashboard and the hotels search interactor.
        return new CurrenciesPresenter(appPreferences, new CurrenciesInteractor(Objects.requireNonNull(this.appComponent.currenciesRepository(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(this.appComponent.localeRepository(), "Cannot return null from a non-@Nullable component method")), Objects.requireNonNull(this.appComponent.searchDashboard(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(this.appComponent.hotelsSearchInteractor(), "Cannot return null from a non-@Nullable component method"), new CurrenciesRouter(FragmentModule_ProvideMainActivityProviderFactory.provideMainActivityProvider(this.fragmentModule)));
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private FragmentModule fragmentModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder fragmentModule(FragmentModule fragmentModule) {
            // Null is rejected at the call, so build only has to catch setters that were never
            // called.
            this.fragmentModule = Objects.requireNonNull(fragmentModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Objects.requireNonNull(appComponent);
            return this;
        }

        public DaggerCurrenciesComponent build() {
            // The fragment module is checked first, so when both inputs are missing the message
            // names FragmentModule.
            Objects.requireNonNull(fragmentModule, FragmentModule.class.getCanonicalName() + " must be set");
            Objects.requireNonNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerCurrenciesComponent(fragmentModule, appComponent);
        }
    }
}
