/*
 * Assembles the objects behind a passenger form screen from an external Dependencies object and a
 * passenger index, and hands out one PassengerFormPresenter. The constructor runs initialize once.
 * It wires Provider objects in dependency order: first adapters that read each service from
 * Dependencies, then factory providers that combine them into a documents interactor, a form
 * interactor, a router, a document recognizer, a statistics object and finally the presenter. The
 * form interactor, router, statistics and presenter are wrapped with DoubleCheck, so each is
 * created at most once per component and shared by whoever asks for it. The shown adapters only
 * store Dependencies when constructed and call its getters on get.
 */
package cyvatix.flights.booking.assisted.passengerform.di;

import dagger.internal.Preconditions;
import android.app.Application;
import android.content.SharedPreferences;

import cyvatix.common.locale.LocaleRepository;
import cyvatix.common.navigation.AppRouter;
import cyvatix.flights.booking.assisted.passengerform.PassengerFormInteractor;
import cyvatix.flights.booking.assisted.passengerform.PassengerFormPresenter;
import cyvatix.flights.booking.assisted.passengerform.PassengerFormRouter;
import cyvatix.flights.booking.assisted.passengerform.documentscanner.DocumentRecognizer;
import cyvatix.flights.booking.assisted.passengerform.documentscanner.PhotoCameraController;
import cyvatix.flights.booking.assisted.passengerform.statistics.PassengerFormStatistics;
import cyvatix.flights.booking.assisted.repository.AssistedBookingInitDataRepository;
import cyvatix.flights.booking.assisted.repository.BookingParamsRepository;
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics;
import cyvatix.profile.ProfileDeepLinkRouter_Factory;

import com.calbelor.deeplink.DeeplinkResolverRouter_Factory;
import com.calbelor.ui.screen.filters.chain.ChainsFilterPresenter_Factory;
import com.calbelor.ui.screen.search.SearchRouter_Factory;
import com.ixdelia.utils.resources.StringProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.api.regula.RegulaService;
import ru.cyvatix.di.AppModule_ProvideAuthStorageFactory;
import ru.cyvatix.repositories.countries.CountryRepository;
import ru.cyvatix.repositories.documents.DocumentsRepository;
import ru.cyvatix.repositories.profile.ProfileDocumentsRepository;
import ru.cyvatix.repositories.profile.ProfileStorage;
import ru.cyvatix.repositories.subscriptions.CommonDocumentsInteractor;

/**
 * Each instance is bound to one passenger index and one Dependencies object, so every passenger
 * form needs its own component, built through factory().create.
 */
public final class DaggerPassengerFormComponent implements PassengerFormComponent {
  /**
   * The index given to create. Both the statistics factory and the presenter factory read it, so
   * they always see the same passenger.
   */
  public Provider<Integer> passengerIndexProvider;

  public Provider<AssistedBookingInitDataRepository>
      getAssistedBookingInitDataRepositoryProvider;

  /**
   * Shared by the form interactor factory and the statistics factory. It caches nothing, so each
   * get asks Dependencies again.
   */
  public Provider<BookingParamsRepository> getBookingParamsRepositoryProvider;

  public Provider<CountryRepository> getCountryRepositoryProvider;

  public Provider<LocaleRepository> getLocaleRepositoryProvider;

  public Provider<ProfileStorage> getProfileStorageProvider;

  public Provider<DocumentsRepository> getDocumentsRepositoryProvider;

  public Provider<ProfileDocumentsRepository> getProfileDocumentsRepositoryProvider;

  public Provider<SharedPreferences> getPreferencesProvider;

  /**
   * Not wrapped in DoubleCheck, so this field keeps no instance of its own. Whether each get
   * builds a new object is left to the factory.
   */
  public Provider<CommonDocumentsInteractor> commonDocumentsInteractorProvider;

  /**
   * Cached through DoubleCheck. The presenter factory receives this provider, so every get it
   * makes returns the same interactor.
   */
  public Provider<PassengerFormInteractor> passengerFormInteractorProvider;

  public Provider<AppRouter> getAppRouterProvider;

  public Provider<StringProvider> getStringsProvider;

  public Provider<PassengerFormRouter> passengerFormRouterProvider;

  public Provider<Application> getApplicationProvider;

  public Provider<RegulaService> getRegulaServiceProvider;

  /**
   * Like the documents interactor, this provider has no caching wrapper at this level.
   */
  public Provider<DocumentRecognizer> documentRecognizerProvider;

  public Provider<PhotoCameraController> getCameraProvider;

  public Provider<AssistedBookingStatistics> getAssistedBookingStatisticsProvider;

  public Provider<PassengerFormStatistics> passengerFormStatisticsProvider;

  /**
   * The only field the component method reads. DoubleCheck makes getPresenter return one presenter
   * for the whole life of this component.
   */
  public Provider<PassengerFormPresenter> passengerFormPresenterProvider;

  /**
   * Neither argument is checked here. Factory.create does the null checks before it calls this
   * constructor.
   */
  public DaggerPassengerFormComponent(Dependencies deps, Integer passengerIndex) {
    initialize(deps, passengerIndex);
  }

  /**
   * The warnings are suppressed because shared factory instances are cast to a raw Provider before
   * being stored in typed fields. If a factory's result had the wrong type, it would only show up
   * as a ClassCastException where a consumer uses the value.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Dependencies deps, final Integer passengerIndex) {
    // InstanceFactory hands back the same boxed Integer on every get. Dagger's InstanceFactory
    // rejects a null instance at create.
    this.passengerIndexProvider = InstanceFactory.create(passengerIndex);
    // The Dependencies adapters are assigned first because the factory constructors below take
    // these fields as arguments. Moving a factory above its inputs would pass it null providers.
    this.getAssistedBookingInitDataRepositoryProvider = new cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getAssistedBookingInitDataRepository(deps);
    this.getBookingParamsRepositoryProvider = new cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getBookingParamsRepository(deps);
    this.getCountryRepositoryProvider = new cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getCountryRepository(deps);
    this.getLocaleRepositoryProvider = new cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getLocaleRepository(deps);
    this.getProfileStorageProvider = new cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getProfileStorage(deps);
    this.getDocumentsRepositoryProvider = new cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getDocumentsRepository(deps);
    this.getProfileDocumentsRepositoryProvider = new cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getProfileDocumentsRepository(deps);
    this.getPreferencesProvider = new cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getPreferences(deps);
    // The trailing int argument selects which type a shared factory class creates.
    this.commonDocumentsInteractorProvider = (Provider) new SearchRouter_Factory(getCountryRepositoryProvider, getDocumentsRepositoryProvider, getProfileStorageProvider, getProfileDocumentsRepositoryProvider, getPreferencesProvider, 13);
    // Builds the form interactor from six providers, including the uncached documents interactor
    // provider just created. DoubleCheck then makes sure the interactor itself is built only once.
    this.passengerFormInteractorProvider = DoubleCheck.provider((Provider) new DeeplinkResolverRouter_Factory(getAssistedBookingInitDataRepositoryProvider, getBookingParamsRepositoryProvider, getCountryRepositoryProvider, getLocaleRepositoryProvider, getProfileStorageProvider, commonDocumentsInteractorProvider, 1));
    this.getAppRouterProvider = new cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getAppRouter(deps);
    this.getStringsProvider = new cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getStringsProvider(deps);
    // Combines the app router and string provider taken from Dependencies. Caching means the
    // presenter factory always gets the same router instance.
    this.passengerFormRouterProvider = DoubleCheck.provider((Provider) new ProfileDeepLinkRouter_Factory(getAppRouterProvider, getStringsProvider, 1));
    this.getApplicationProvider = new cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getApplication(deps);
    this.getRegulaServiceProvider = new cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getRegulaService(deps);
    // Needs the Application and the document recognition service, both read from Dependencies. No
    // caching wrapper is applied.
    this.documentRecognizerProvider = (Provider) new AppModule_ProvideAuthStorageFactory(getApplicationProvider, getRegulaServiceProvider, 1);
    this.getCameraProvider = new cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getCamera(deps);
    this.getAssistedBookingStatisticsProvider = new cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getAssistedBookingStatistics(deps);
    // Gets the same passenger index provider as the presenter, plus the booking params repository
    // also used by the form interactor.
    this.passengerFormStatisticsProvider = DoubleCheck.provider((Provider) new ChainsFilterPresenter_Factory(getAssistedBookingStatisticsProvider, passengerIndexProvider, getBookingParamsRepositoryProvider, 1));
    // Assigned last because it consumes six providers set above: index, interactor, router,
    // recognizer, camera and statistics. The camera adapter is not cached, so each get on it calls
    // Dependencies.getCamera again.
    this.passengerFormPresenterProvider = DoubleCheck.provider((Provider) new DeeplinkResolverRouter_Factory(passengerIndexProvider, passengerFormInteractorProvider, passengerFormRouterProvider, documentRecognizerProvider, getCameraProvider, passengerFormStatisticsProvider, 2));
  }

  @Override
  public PassengerFormPresenter getPresenter() {
    // The first call builds the presenter and, through its inputs, the cached interactor, router
    // and statistics. Later calls return the stored presenter. A null from any Dependencies getter
    // surfaces here as a NullPointerException thrown by an adapter.
    return passengerFormPresenterProvider.get();
  }

  /**
   * Exposes Dependencies.getApplication as a Provider. Each get calls through with no caching.
   */
  public static final class cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getApplication implements Provider<Application> {
    public final Dependencies dependencies;

    public cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getApplication(Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Application get() {
      // requireNonNull turns a null from Dependencies into a NullPointerException with this
      // message at the moment of get, not when the component is created.
      return Objects.requireNonNull(dependencies.getApplication(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the recognition service only to the document recognizer factory.
   */
  public static final class cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getRegulaService implements Provider<RegulaService> {
    public final Dependencies dependencies;

    public cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getRegulaService(Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public RegulaService get() {
      return Objects.requireNonNull(dependencies.getRegulaService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed straight to the presenter factory. Every get reads Dependencies.getCamera anew.
   */
  public static final class cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getCamera implements Provider<PhotoCameraController> {
    public final Dependencies dependencies;

    public cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getCamera(Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public PhotoCameraController get() {
      return Objects.requireNonNull(dependencies.getCamera(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the statistics factory, which is cached, so after the first build this adapter is
   * not needed again by that object.
   */
  public static final class cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getAssistedBookingStatistics implements Provider<AssistedBookingStatistics> {
    public final Dependencies dependencies;

    public cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getAssistedBookingStatistics(Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AssistedBookingStatistics get() {
      return Objects.requireNonNull(dependencies.getAssistedBookingStatistics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the router factory, together with the app router adapter.
   */
  public static final class cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getStringsProvider implements Provider<StringProvider> {
    public final Dependencies dependencies;

    public cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getStringsProvider(Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public StringProvider get() {
      return Objects.requireNonNull(dependencies.getStringsProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getAppRouter implements Provider<AppRouter> {
    public final Dependencies dependencies;

    public cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getAppRouter(Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AppRouter get() {
      return Objects.requireNonNull(dependencies.getAppRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by two consumers, the form interactor and the statistics factory. Each receives whatever
   * Dependencies returns at its own get.
   */
  public static final class cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getBookingParamsRepository implements Provider<BookingParamsRepository> {
    public final Dependencies dependencies;

    public cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getBookingParamsRepository(Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public BookingParamsRepository get() {
      return Objects.requireNonNull(dependencies.getBookingParamsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the documents interactor factory.
   */
  public static final class cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getPreferences implements Provider<SharedPreferences> {
    public final Dependencies dependencies;

    public cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getPreferences(Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public SharedPreferences get() {
      return Objects.requireNonNull(dependencies.getPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getProfileDocumentsRepository implements Provider<ProfileDocumentsRepository> {
    public final Dependencies dependencies;

    public cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getProfileDocumentsRepository(Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ProfileDocumentsRepository get() {
      return Objects.requireNonNull(dependencies.getProfileDocumentsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getDocumentsRepository implements Provider<DocumentsRepository> {
    public final Dependencies dependencies;

    public cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getDocumentsRepository(Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public DocumentsRepository get() {
      return Objects.requireNonNull(dependencies.getDocumentsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the form interactor factory, as its first argument.
   */
  public static final class cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getAssistedBookingInitDataRepository implements Provider<AssistedBookingInitDataRepository> {
    public final Dependencies dependencies;

    public cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getAssistedBookingInitDataRepository(Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AssistedBookingInitDataRepository get() {
      return Objects.requireNonNull(dependencies.getAssistedBookingInitDataRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getLocaleRepository implements Provider<LocaleRepository> {
    public final Dependencies dependencies;

    public cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getLocaleRepository(Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public LocaleRepository get() {
      return Objects.requireNonNull(dependencies.getLocaleRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed to both the documents interactor and the form interactor factories, so two gets can
   * occur per graph build.
   */
  public static final class cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getProfileStorage implements Provider<ProfileStorage> {
    public final Dependencies dependencies;

    public cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getProfileStorage(Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ProfileStorage get() {
      return Objects.requireNonNull(dependencies.getProfileStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Like profile storage, read by both interactor factories. Any caching of the repository lies
   * with Dependencies.
   */
  public static final class cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getCountryRepository implements Provider<CountryRepository> {
    public final Dependencies dependencies;

    public cyvatix_flights_booking_assisted_passengerform_di_PassengerFormComponent_Dependencies_getCountryRepository(Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public CountryRepository get() {
      return Objects.requireNonNull(dependencies.getCountryRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Builds the passenger form graph for the passenger at passengerIndex.
   */
  public static Factory factory() {
    // Factory holds no state, so a fresh one per call is interchangeable with any other.
    return new Factory();
  }

  public static final class Factory {
    /**
     * Private, so the only way to obtain a Factory is through factory().
     */
    private Factory() {
    }

    /**
     * Each call builds an independent component. Two calls with the same index yield separate
     * graphs with their own cached interactor, router, statistics and presenter.
     */
    public PassengerFormComponent create(int passengerIndex, PassengerFormComponent.Dependencies dependencies) {
      Preconditions.checkNotNull(passengerIndex);
      // A null dependencies object fails here with a NullPointerException, instead of later on the
      // first get inside an adapter.
      Preconditions.checkNotNull(dependencies);
      // The int is autoboxed to Integer to match the constructor parameter, then wrapped by
      // InstanceFactory during initialize.
      return new DaggerPassengerFormComponent(dependencies, passengerIndex);
    }
  }
}
