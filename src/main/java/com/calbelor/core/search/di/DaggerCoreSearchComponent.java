/*
 * Wires the search core's two formatters and its progress-bar interactor from a
 * CoreSearchDependencies instance. initialize() first wraps five dependency methods as providers.
 * It then builds the price formatter and the currency-sign formatter from build info, profile
 * preferences and the currency repository, and builds the progress-bar interactor from the search
 * repository and schedulers. Those three are cached, so each accessor returns one shared instance
 * per component, while the wrapped dependencies are fetched anew on each get().
 */
package com.calbelor.core.search.di;

import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.search.priceformatter.CurrencySignFormatter;
import com.calbelor.core.search.priceformatter.CurrencySignFormatterImpl;
import com.calbelor.core.search.priceformatter.PriceFormatter;
import com.calbelor.core.search.priceformatter.PriceFormatterImpl;
import com.calbelor.core.search.progress.SearchProgressBarInteractor;
import com.calbelor.core.search.progress.SearchProgressBarInteractorImpl;
import com.calbelor.sdk.CurrencyRepository;
import com.calbelor.sdk.SearchRepository;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.NetworkModule_ProvideAsDnsFactory;
import ru.cyvatix.di.NetworkModule_ProvideLoggingInterceptorFactory;
import ru.cyvatix.di.NetworkModule_ProvideNotificationServiceFactory;

public final class DaggerCoreSearchComponent implements CoreSearchComponent {
  /**
   * These dependency wrappers are not cached, unlike the three Impl providers, which pass through
   * DoubleCheck.
   */
  public Provider<BuildInfo> buildInfoProvider;

  public Provider<ProfilePreferences> profilePreferencesProvider;

  public Provider<CurrencyRepository> currencyRepositoryProvider;

  public Provider<PriceFormatterImpl> priceFormatterImplProvider;

  public Provider<CurrencySignFormatterImpl> currencySignFormatterImplProvider;

  public Provider<SearchRepository> searchRepositoryProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  public Provider<SearchProgressBarInteractorImpl> searchProgressBarInteractorImplProvider;

  /**
   * Builds only the provider graph; DoubleCheck defers creating the formatters and the interactor
   * until their first get().
   */
  public DaggerCoreSearchComponent(CoreSearchDependencies coreSearchDependenciesParam, DaggerCoreSearchComponent$1 unused) {

    initialize(coreSearchDependenciesParam);
  }

  /**
   * Order matters: build info, profile preferences and currency repository must be assigned before
   * the formatter factories read them, and the search repository and schedulers before the
   * interactor factory, or a factory would capture null.
   */
  private void initialize(final CoreSearchDependencies coreSearchDependenciesParam) {
    this.buildInfoProvider = new com_calbelor_core_search_di_CoreSearchDependencies_buildInfo(coreSearchDependenciesParam);
    this.profilePreferencesProvider = new com_calbelor_core_search_di_CoreSearchDependencies_profilePreferences(coreSearchDependenciesParam);
    this.currencyRepositoryProvider = new com_calbelor_core_search_di_CoreSearchDependencies_currencyRepository(coreSearchDependenciesParam);
    // Both formatter factories receive the same three wrapper instances, so both read from the
    // same dependencies object.
    this.priceFormatterImplProvider = DoubleCheck.provider((Provider) new NetworkModule_ProvideNotificationServiceFactory(buildInfoProvider, profilePreferencesProvider, currencyRepositoryProvider, 4));
    // Kept in its own DoubleCheck cache, separate from the price formatter's, even though the
    // inputs are identical.
    this.currencySignFormatterImplProvider = DoubleCheck.provider((Provider) new NetworkModule_ProvideLoggingInterceptorFactory(buildInfoProvider, profilePreferencesProvider, currencyRepositoryProvider, 3));
    this.searchRepositoryProvider = new com_calbelor_core_search_di_CoreSearchDependencies_searchRepository(coreSearchDependenciesParam);
    this.rxSchedulersProvider = new com_calbelor_core_search_di_CoreSearchDependencies_rxSchedulers(coreSearchDependenciesParam);
    // The interactor needs only the search repository and schedulers, which are assigned just
    // above; placing them after the formatters is fine because no formatter factory uses them.
    this.searchProgressBarInteractorImplProvider = DoubleCheck.provider((Provider) new NetworkModule_ProvideAsDnsFactory(searchRepositoryProvider, rxSchedulersProvider, 2));
  }

  @Override
  public CurrencySignFormatter currencySignFormatter() {
    // Returns the same CurrencySignFormatterImpl on every call for this component; another
    // component instance builds its own.
    return currencySignFormatterImplProvider.get();
  }

  @Override
  public PriceFormatter priceFormatter() {
    // The first call creates the price formatter; every later call returns that cached instance.
    return priceFormatterImplProvider.get();
  }

  @Override
  public SearchProgressBarInteractor searchProgressBarInteractor() {
    // Shared instance, cached in the same way as the formatters.
    return searchProgressBarInteractorImplProvider.get();
  }

  /**
   * Each nested class adapts one dependencies method to Provider: get() calls that method every
   * time and turns a null result into a NullPointerException with a fixed message.
   */
  public static final class com_calbelor_core_search_di_CoreSearchDependencies_buildInfo implements Provider {
    public final CoreSearchDependencies coreSearchDependencies;

    public com_calbelor_core_search_di_CoreSearchDependencies_buildInfo(CoreSearchDependencies coreSearchDependencies) {
      this.coreSearchDependencies = coreSearchDependencies;
    }

    @Override
    public Object get() {
      // The null check runs lazily, so a missing build info surfaces at the first get(), not when
      // the component is constructed.
      return Objects.requireNonNull(coreSearchDependencies.buildInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_core_search_di_CoreSearchDependencies_profilePreferences implements Provider {
    public final CoreSearchDependencies coreSearchDependencies;

    public com_calbelor_core_search_di_CoreSearchDependencies_profilePreferences(CoreSearchDependencies coreSearchDependencies) {
      this.coreSearchDependencies = coreSearchDependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(coreSearchDependencies.profilePreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_core_search_di_CoreSearchDependencies_currencyRepository implements Provider {
    public final CoreSearchDependencies coreSearchDependencies;

    public com_calbelor_core_search_di_CoreSearchDependencies_currencyRepository(CoreSearchDependencies coreSearchDependencies) {
      this.coreSearchDependencies = coreSearchDependencies;
    }

    @Override
    public Object get() {
      // Fetched on each get(); any caching of the result happens only in the DoubleCheck providers
      // that sit downstream.
      return Objects.requireNonNull(coreSearchDependencies.currencyRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_core_search_di_CoreSearchDependencies_searchRepository implements Provider {
    public final CoreSearchDependencies coreSearchDependencies;

    public com_calbelor_core_search_di_CoreSearchDependencies_searchRepository(CoreSearchDependencies coreSearchDependencies) {
      this.coreSearchDependencies = coreSearchDependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(coreSearchDependencies.searchRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_core_search_di_CoreSearchDependencies_rxSchedulers implements Provider {
    public final CoreSearchDependencies coreSearchDependencies;

    public com_calbelor_core_search_di_CoreSearchDependencies_rxSchedulers(CoreSearchDependencies coreSearchDependencies) {
      this.coreSearchDependencies = coreSearchDependencies;
    }

    @Override
    public Object get() {
      // Same pattern as the other wrappers: a null schedulers object fails only at the first
      // get().
      return Objects.requireNonNull(coreSearchDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
