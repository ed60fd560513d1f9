/*
 * Builds the filters repository. Nine services supplied by CoreFiltersDependencies are each
 * wrapped in a Provider. The application provider feeds a FiltersPreferencesImpl_Factory created
 * with the argument 0, and DoubleCheck caches its output. That cached preferences provider then
 * joins the other adapters, the CheckShouldDowngradeHotelsUseCase_Factory instance and the
 * argument 5 in a SearchDashboard_Factory. DoubleCheck around that factory makes
 * filtersRepository() return one instance per component. Construction only creates and links
 * provider objects, and each adapter queries the dependencies object only inside its own get().
 */
package com.calbelor.core.filters.di;

import android.app.Application;

import com.calbelor.core.developer.preferences.DeveloperPreferences;
import com.calbelor.core.favorites.repo.FavoritesRepository;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.filters.impl.FiltersPreferencesImpl;
import com.calbelor.core.filters.impl.FiltersPreferencesImpl_Factory;
import com.calbelor.core.filters.impl.FiltersRepositoryImpl;
import com.calbelor.core.filters.usecase.CheckShouldDowngradeHotelsUseCase_Factory;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository;
import com.calbelor.sdk.SearchRepository;
import com.ixdelia.core.featureflags.FeatureFlagsRepository;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.search.SearchDashboard_Factory;

public final class DaggerCoreFiltersComponent implements CoreFiltersComponent {
  public Provider<DeveloperPreferences> developerPreferencesProvider;

  public Provider<FavoritesRepository> favoritesRepositoryProvider;

  public Provider<Application> applicationProvider;

  /**
   * The repository factory receives this DoubleCheck-wrapped provider rather than the bare
   * factory, so the preferences object is created at most once per component.
   */
  public Provider<FiltersPreferencesImpl> filtersPreferencesImplProvider;

  public Provider<ProfilePreferences> profilePreferencesProvider;

  public Provider<HlRemoteConfigRepository> remoteConfigRepositoryProvider;

  /**
   * Both this field and remoteConfigRepositoryProvider provide HlRemoteConfigRepository, filled
   * from different dependency methods. Only their argument position tells the repository factory
   * which is which.
   */
  public Provider<HlRemoteConfigRepository> flagrRemoteConfigRepositoryProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  public Provider<SearchRepository> searchRepositoryProvider;

  public Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider;

  /**
   * Cached provider behind filtersRepository(). Its type names the implementation, while the
   * accessor exposes it only as the FiltersRepository interface.
   */
  public Provider<FiltersRepositoryImpl> filtersRepositoryImplProvider;

  /**
   * The form TravelApp calls it in; the trailing argument is unused.
   */
  public DaggerCoreFiltersComponent(CoreFiltersDependencies coreFiltersDependenciesParam, Object unused) {
    this(coreFiltersDependenciesParam);
  }

  /**
   * Does no validation of its argument. A null dependencies object is stored in every adapter and
   * fails only when one of them is asked for a value.
   */
  public DaggerCoreFiltersComponent(CoreFiltersDependencies coreFiltersDependenciesParam) {

    initialize(coreFiltersDependenciesParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CoreFiltersDependencies coreFiltersDependenciesParam) {
    this.developerPreferencesProvider = new com_calbelor_core_filters_di_CoreFiltersDependencies_developerPreferences(coreFiltersDependenciesParam);
    this.favoritesRepositoryProvider = new com_calbelor_core_filters_di_CoreFiltersDependencies_favoritesRepository(coreFiltersDependenciesParam);
    this.applicationProvider = new com_calbelor_core_filters_di_CoreFiltersDependencies_application(coreFiltersDependenciesParam);
    // The application adapter is assigned on the line above because this factory is given the
    // field's current value; the 0 is passed through as it stands.
    this.filtersPreferencesImplProvider = DoubleCheck.provider((Provider) new FiltersPreferencesImpl_Factory(applicationProvider, 0));
    this.profilePreferencesProvider = new com_calbelor_core_filters_di_CoreFiltersDependencies_profilePreferences(coreFiltersDependenciesParam);
    this.remoteConfigRepositoryProvider = new com_calbelor_core_filters_di_CoreFiltersDependencies_remoteConfigRepository(coreFiltersDependenciesParam);
    this.flagrRemoteConfigRepositoryProvider = new com_calbelor_core_filters_di_CoreFiltersDependencies_flagrRemoteConfigRepository(coreFiltersDependenciesParam);
    this.rxSchedulersProvider = new com_calbelor_core_filters_di_CoreFiltersDependencies_rxSchedulers(coreFiltersDependenciesParam);
    this.searchRepositoryProvider = new com_calbelor_core_filters_di_CoreFiltersDependencies_searchRepository(coreFiltersDependenciesParam);
    this.featureFlagsRepositoryProvider = new com_calbelor_core_filters_di_CoreFiltersDependencies_featureFlagsRepository(coreFiltersDependenciesParam);
    // The arguments must stay in this order, and every provider field used here has to be assigned
    // above, because the factory captures their current values. The fifth and sixth are both
    // HlRemoteConfigRepository providers, so swapping remoteConfigRepositoryProvider and
    // flagrRemoteConfigRepositoryProvider would still compile. The use case comes from the shared
    // static InstanceHolder rather than from a provider field.
    this.filtersRepositoryImplProvider = DoubleCheck.provider((Provider) new SearchDashboard_Factory(developerPreferencesProvider, favoritesRepositoryProvider, filtersPreferencesImplProvider, profilePreferencesProvider, remoteConfigRepositoryProvider, flagrRemoteConfigRepositoryProvider, rxSchedulersProvider, searchRepositoryProvider, featureFlagsRepositoryProvider, CheckShouldDowngradeHotelsUseCase_Factory.InstanceHolder.INSTANCE, 5));
  }

  @Override
  public FiltersRepository filtersRepository() {
    // The first call builds the repository through SearchDashboard_Factory, and DoubleCheck keeps
    // it. Later calls return that same object, even if the dependencies object would now return
    // different services.
    return filtersRepositoryImplProvider.get();
  }

  public static final class com_calbelor_core_filters_di_CoreFiltersDependencies_featureFlagsRepository implements Provider<FeatureFlagsRepository> {
    public final CoreFiltersDependencies coreFiltersDependencies;

    public com_calbelor_core_filters_di_CoreFiltersDependencies_featureFlagsRepository(CoreFiltersDependencies coreFiltersDependencies) {
      this.coreFiltersDependencies = coreFiltersDependencies;
    }

    @Override
    public FeatureFlagsRepository get() {
      // Each adapter below repeats this shape: it holds the shared dependencies object, calls its
      // method anew on every get() and turns a null result into NullPointerException with the
      // message shown.
      return Objects.requireNonNull(coreFiltersDependencies.featureFlagsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_core_filters_di_CoreFiltersDependencies_searchRepository implements Provider<SearchRepository> {
    public final CoreFiltersDependencies coreFiltersDependencies;

    public com_calbelor_core_filters_di_CoreFiltersDependencies_searchRepository(CoreFiltersDependencies coreFiltersDependencies) {
      this.coreFiltersDependencies = coreFiltersDependencies;
    }

    @Override
    public SearchRepository get() {
      return Objects.requireNonNull(coreFiltersDependencies.searchRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_core_filters_di_CoreFiltersDependencies_rxSchedulers implements Provider<RxSchedulers> {
    public final CoreFiltersDependencies coreFiltersDependencies;

    public com_calbelor_core_filters_di_CoreFiltersDependencies_rxSchedulers(CoreFiltersDependencies coreFiltersDependencies) {
      this.coreFiltersDependencies = coreFiltersDependencies;
    }

    @Override
    public RxSchedulers get() {
      return Objects.requireNonNull(coreFiltersDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_core_filters_di_CoreFiltersDependencies_flagrRemoteConfigRepository implements Provider<HlRemoteConfigRepository> {
    public final CoreFiltersDependencies coreFiltersDependencies;

    public com_calbelor_core_filters_di_CoreFiltersDependencies_flagrRemoteConfigRepository(CoreFiltersDependencies coreFiltersDependencies) {
      this.coreFiltersDependencies = coreFiltersDependencies;
    }

    @Override
    public HlRemoteConfigRepository get() {
      // Reads flagrRemoteConfigRepository(), which is a different method from the
      // remoteConfigRepository() read by the adapter below, though both return
      // HlRemoteConfigRepository.
      return Objects.requireNonNull(coreFiltersDependencies.flagrRemoteConfigRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_core_filters_di_CoreFiltersDependencies_remoteConfigRepository implements Provider<HlRemoteConfigRepository> {
    public final CoreFiltersDependencies coreFiltersDependencies;

    public com_calbelor_core_filters_di_CoreFiltersDependencies_remoteConfigRepository(CoreFiltersDependencies coreFiltersDependencies) {
      this.coreFiltersDependencies = coreFiltersDependencies;
    }

    @Override
    public HlRemoteConfigRepository get() {
      return Objects.requireNonNull(coreFiltersDependencies.remoteConfigRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_core_filters_di_CoreFiltersDependencies_profilePreferences implements Provider<ProfilePreferences> {
    public final CoreFiltersDependencies coreFiltersDependencies;

    public com_calbelor_core_filters_di_CoreFiltersDependencies_profilePreferences(CoreFiltersDependencies coreFiltersDependencies) {
      this.coreFiltersDependencies = coreFiltersDependencies;
    }

    @Override
    public ProfilePreferences get() {
      return Objects.requireNonNull(coreFiltersDependencies.profilePreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_core_filters_di_CoreFiltersDependencies_application implements Provider<Application> {
    public final CoreFiltersDependencies coreFiltersDependencies;

    public com_calbelor_core_filters_di_CoreFiltersDependencies_application(CoreFiltersDependencies coreFiltersDependencies) {
      this.coreFiltersDependencies = coreFiltersDependencies;
    }

    @Override
    public Application get() {
      // Used only by FiltersPreferencesImpl_Factory in initialize; the repository factory does not
      // receive it directly.
      return Objects.requireNonNull(coreFiltersDependencies.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_core_filters_di_CoreFiltersDependencies_favoritesRepository implements Provider<FavoritesRepository> {
    public final CoreFiltersDependencies coreFiltersDependencies;

    public com_calbelor_core_filters_di_CoreFiltersDependencies_favoritesRepository(CoreFiltersDependencies coreFiltersDependencies) {
      this.coreFiltersDependencies = coreFiltersDependencies;
    }

    @Override
    public FavoritesRepository get() {
      // The favorites repository is taken from the dependencies object; this class builds no
      // favorites repository of its own.
      return Objects.requireNonNull(coreFiltersDependencies.favoritesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_core_filters_di_CoreFiltersDependencies_developerPreferences implements Provider<DeveloperPreferences> {
    public final CoreFiltersDependencies coreFiltersDependencies;

    public com_calbelor_core_filters_di_CoreFiltersDependencies_developerPreferences(CoreFiltersDependencies coreFiltersDependencies) {
      this.coreFiltersDependencies = coreFiltersDependencies;
    }

    @Override
    public DeveloperPreferences get() {
      // Developer preferences are likewise supplied by the dependencies object and fetched on each
      // get(), with no caching here.
      return Objects.requireNonNull(coreFiltersDependencies.developerPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
