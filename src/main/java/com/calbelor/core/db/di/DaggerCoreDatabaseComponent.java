/*
 * Assembles the database-side graph that exposes the favorites and destination-history storages.
 * Five nested adapters turn CoreDatabaseDependencies methods into Providers that reject null, and
 * initialize() passes them, together with a DoubleCheck provider for the database, into the two
 * storage factories. Each storage factory is itself wrapped in DoubleCheck, so a storage is built
 * on the first accessor call and reused afterwards. Nothing asks CoreDatabaseDependencies for a
 * value until some provider's get() runs.
 */
package com.calbelor.core.db.di;

import android.app.Application;

import com.calbelor.api.AccountApi;
import com.calbelor.core.db.CalbelorDatabase;
import com.calbelor.core.db.api.storage.DestinationHistoryStorage;
import com.calbelor.core.db.api.storage.FavoritesStorage;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.SearchRepository;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.AppModule_ProvideGateScriptsRepositoryFactory;
import ru.cyvatix.di.AppModule_ProvideSearchingImageCacherFactory;
import ru.cyvatix.di.DatabaseModule_BookingDaoFactory;

public final class DaggerCoreDatabaseComponent implements CoreDatabaseComponent {
  /**
   * None of the five dependency adapters caches anything; each get() asks the
   * CoreDatabaseDependencies object again.
   */
  public Provider<AccountApi> accountApiProvider;

  public Provider<Application> applicationProvider;

  public Provider<CalbelorDatabase> provideDatabaseProvider;

  public Provider<ProfilePreferences> profilePreferencesProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  public Provider<SearchRepository> searchRepositoryProvider;

  public Provider<FavoritesStorage> provideFavoritesStorageProvider;

  public Provider<DestinationHistoryStorage> provideDestinationHistoryStorageProvider;

  /**
   * The form TravelApp calls it in; the trailing argument is unused.
   */
  public DaggerCoreDatabaseComponent(CoreDatabaseModule coreDatabaseModuleParam, CoreDatabaseDependencies coreDatabaseDependenciesParam, Object unused) {
    this(coreDatabaseModuleParam, coreDatabaseDependenciesParam);
  }

  public DaggerCoreDatabaseComponent(
      CoreDatabaseModule coreDatabaseModuleParam,
      CoreDatabaseDependencies coreDatabaseDependenciesParam) {

    // The module and dependencies objects are kept only inside the providers and factories built
    // here; the component stores no direct reference to either.
    initialize(coreDatabaseModuleParam, coreDatabaseDependenciesParam);

  }

  /**
   * Silences the unchecked warnings from the raw (Provider) casts; with those casts, types are
   * checked only where a caller uses a value.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final CoreDatabaseModule coreDatabaseModuleParam,
      final CoreDatabaseDependencies coreDatabaseDependenciesParam) {
    // Adapters are only constructed here, so CoreDatabaseDependencies is not called yet; a null
    // dependencies object or a null dependency surfaces only on an adapter's first get().
    this.accountApiProvider = new com_calbelor_core_db_di_CoreDatabaseDependencies_accountApi(coreDatabaseDependenciesParam);
    this.applicationProvider = new com_calbelor_core_db_di_CoreDatabaseDependencies_application(coreDatabaseDependenciesParam);
    // Wrapped in DoubleCheck so that both storages below share one CalbelorDatabase instance. It
    // must be assigned before them because they capture this field.
    this.provideDatabaseProvider =
        DoubleCheck.provider((Provider)
            new DatabaseModule_BookingDaoFactory(
                coreDatabaseModuleParam, applicationProvider));
    // These three providers are assigned before the favorites factory below, which captures their
    // current values.
    this.profilePreferencesProvider = new com_calbelor_core_db_di_CoreDatabaseDependencies_profilePreferences(coreDatabaseDependenciesParam);
    this.rxSchedulersProvider = new com_calbelor_core_db_di_CoreDatabaseDependencies_rxSchedulers(coreDatabaseDependenciesParam);
    this.searchRepositoryProvider = new com_calbelor_core_db_di_CoreDatabaseDependencies_searchRepository(coreDatabaseDependenciesParam);
    // Receives five providers (account API, database, profile preferences, schedulers, search
    // repository); DoubleCheck makes favoritesStorage() return one FavoritesStorage for the
    // component's lifetime.
    this.provideFavoritesStorageProvider =
        DoubleCheck.provider((Provider)
            new AppModule_ProvideGateScriptsRepositoryFactory(
                coreDatabaseModuleParam,
                accountApiProvider,
                provideDatabaseProvider,
                profilePreferencesProvider,
                rxSchedulersProvider,
                searchRepositoryProvider));
    // Needs only the database and schedulers, both already assigned above, and is cached the same
    // way as the favorites storage.
    this.provideDestinationHistoryStorageProvider =
        DoubleCheck.provider((Provider)
            new AppModule_ProvideSearchingImageCacherFactory(
                coreDatabaseModuleParam, provideDatabaseProvider, rxSchedulersProvider));
  }

  @Override
  public DestinationHistoryStorage destinationHistoryStorage() {
    // The first call builds the storage through the DoubleCheck provider; later calls return that
    // same object.
    return provideDestinationHistoryStorageProvider.get();
  }

  @Override
  public FavoritesStorage favoritesStorage() {
    return provideFavoritesStorageProvider.get();
  }

  /**
   * Adapts CoreDatabaseDependencies.accountApi() to a Provider so the factories can request it
   * lazily.
   */
  public static final class com_calbelor_core_db_di_CoreDatabaseDependencies_accountApi implements Provider<AccountApi> {
    public final CoreDatabaseDependencies coreDatabaseDependencies;

    public com_calbelor_core_db_di_CoreDatabaseDependencies_accountApi(CoreDatabaseDependencies coreDatabaseDependencies) {
      this.coreDatabaseDependencies = coreDatabaseDependencies;
    }

    @Override
    public AccountApi get() {
      // Calls accountApi() on every get() and throws NullPointerException with this message if it
      // returns null, so a missing dependency fails at use instead of being injected as null.
      return Objects.requireNonNull(
          coreDatabaseDependencies.accountApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for application(), which feeds the database factory.
   */
  public static final class com_calbelor_core_db_di_CoreDatabaseDependencies_application implements Provider<Application> {
    public final CoreDatabaseDependencies coreDatabaseDependencies;

    public com_calbelor_core_db_di_CoreDatabaseDependencies_application(CoreDatabaseDependencies coreDatabaseDependencies) {
      this.coreDatabaseDependencies = coreDatabaseDependencies;
    }

    @Override
    public Application get() {
      return Objects.requireNonNull(
          coreDatabaseDependencies.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Profile preferences adapter, consumed only by the favorites storage factory.
   */
  public static final class com_calbelor_core_db_di_CoreDatabaseDependencies_profilePreferences implements Provider<ProfilePreferences> {
    public final CoreDatabaseDependencies coreDatabaseDependencies;

    public com_calbelor_core_db_di_CoreDatabaseDependencies_profilePreferences(CoreDatabaseDependencies coreDatabaseDependencies) {
      this.coreDatabaseDependencies = coreDatabaseDependencies;
    }

    @Override
    public ProfilePreferences get() {
      return Objects.requireNonNull(
          coreDatabaseDependencies.profilePreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The schedulers adapter is read by both storage factories.
   */
  public static final class com_calbelor_core_db_di_CoreDatabaseDependencies_rxSchedulers implements Provider<RxSchedulers> {
    public final CoreDatabaseDependencies coreDatabaseDependencies;

    public com_calbelor_core_db_di_CoreDatabaseDependencies_rxSchedulers(CoreDatabaseDependencies coreDatabaseDependencies) {
      this.coreDatabaseDependencies = coreDatabaseDependencies;
    }

    @Override
    public RxSchedulers get() {
      return Objects.requireNonNull(
          coreDatabaseDependencies.rxSchedulers(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Search repository adapter; like accountApi, it is needed only by the favorites storage.
   */
  public static final class com_calbelor_core_db_di_CoreDatabaseDependencies_searchRepository implements Provider<SearchRepository> {
    public final CoreDatabaseDependencies coreDatabaseDependencies;

    public com_calbelor_core_db_di_CoreDatabaseDependencies_searchRepository(CoreDatabaseDependencies coreDatabaseDependencies) {
      this.coreDatabaseDependencies = coreDatabaseDependencies;
    }

    @Override
    public SearchRepository get() {
      return Objects.requireNonNull(
          coreDatabaseDependencies.searchRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
