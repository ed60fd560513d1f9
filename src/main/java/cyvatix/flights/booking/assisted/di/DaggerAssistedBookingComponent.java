/*
 * Builds and holds the object graph for the assisted booking screen, layered over an AppComponent
 * and one AssistedBookingInitParams value. Factory.create checks both inputs and constructs the
 * component, whose constructor wires a chain of Provider fields in initialize. Repositories, the
 * camera controller and the statistics object are memoized with DoubleCheck, so each component
 * hands out one instance of each. inject fills an AssistedBookingActivity from those cached
 * providers and from the parent graph, and the getter methods expose the same instances to other
 * consumers. Every value fetched from AppComponent goes through Objects.requireNonNull, so a null
 * fails with a NullPointerException.
 */
package cyvatix.flights.booking.assisted.di;

import dagger.internal.Preconditions;
import android.app.Application;
import android.content.SharedPreferences;

import cyvatix.common.locale.LocaleRepository;
import cyvatix.common.navigation.AppRouter;
import cyvatix.common.statistics.api.StatisticsTracker;
import cyvatix.flights.booking.assisted.AssistedBookingActivity;
import cyvatix.flights.booking.assisted.data.api.AssistedBookingApi;
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitParams;
import cyvatix.flights.booking.assisted.domain.repository.AssistedBookingRepository;
import cyvatix.flights.booking.assisted.passengerform.documentscanner.PhotoCameraController;
import cyvatix.flights.booking.assisted.repository.AdditionalBaggageRepository;
import cyvatix.flights.booking.assisted.repository.AdditionalBaggageRepository_Factory;
import cyvatix.flights.booking.assisted.repository.AdditionalServicesRepository;
import cyvatix.flights.booking.assisted.repository.AdditionalServicesRepository_Factory;
import cyvatix.flights.booking.assisted.repository.AssistedBookingInitDataRepository;
import cyvatix.flights.booking.assisted.repository.AssistedBookingInitDataRepository_Factory;
import cyvatix.flights.booking.assisted.repository.BookingParamsRepository;
import cyvatix.flights.booking.assisted.repository.BookingParamsRepository_Factory;
import cyvatix.flights.booking.assisted.repository.ClickDataRepository;
import cyvatix.flights.booking.assisted.repository.ClickDataRepository_Factory;
import cyvatix.flights.booking.assisted.repository.InsurancesRepository;
import cyvatix.flights.booking.assisted.repository.InsurancesRepository_Factory;
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics;
import cyvatix.flights.booking.assisted.statistics.CommonParamsProviderImpl;
import cyvatix.flights.booking.assisted.usecase.GetSmartlookRecordingAllowedUseCase;
import cyvatix.flights.booking.paymentsuccess.api.CheckNewPaymentSuccessEnabledUseCase;
import cyvatix.flights.booking.paymentsuccess.api.PaymentSuccessNavigator;
import cyvatix.profile.auth.api.AuthRouter;
import cyvatix.profile.flightsbookinginfo.domain.repository.FlightsBookingInfoRepository;
import cyvatix.shared.profile.domain.repository.ProfileRepository;

import com.ixdelia.utils.AppBuildInfo;
import com.ixdelia.utils.resources.StringProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.BusProvider;
import ru.cyvatix.api.regula.RegulaService;
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository;
import ru.cyvatix.di.AppComponent;
import ru.cyvatix.di.CyvatixDatabaseModule_ProvideDatabaseFactory;
import ru.cyvatix.hotels.HotelsSearchInteractor;
import ru.cyvatix.preferences.DevSettings;
import ru.cyvatix.repositories.countries.CountryRepository;
import ru.cyvatix.repositories.documents.DocumentsRepository;
import ru.cyvatix.repositories.plane.PlanesRepository;
import ru.cyvatix.repositories.profile.ProfileDocumentsRepository;
import ru.cyvatix.repositories.profile.ProfileStorage;
import ru.cyvatix.repositories.review.BuyReviewRepository;
import ru.cyvatix.repositories.review.CalendarRepository;
import ru.cyvatix.repositories.settings.SettingsRepository;
import ru.cyvatix.screen.afterbuy.BuyReviewInteractor;
import ru.cyvatix.sort.domain.SortFactory_Factory;
import ru.cyvatix.source.DeviceDataProvider;
import ru.cyvatix.statistics.AsAppStatistics_Factory;

/**
 * The component instance is the scope. Each instance made through Factory.create keeps its own set
 * of memoized objects, so two components never share repositories. Scoped getters on one instance
 * always return the same object.
 */
public final class DaggerAssistedBookingComponent implements AssistedBookingComponent {

    /**
     * Parent graph. Every binding not built here is fetched from it on demand and is never cached
     * in this class, so repeated calls get whatever the parent returns each time.
     */
    public final AppComponent appComponent;

    /**
     * Kept directly so getAssistedBookingInitParams can return it without going through
     * assistedBookingInitParamsProvider; both yield the same object.
     */
    public final AssistedBookingInitParams assistedBookingInitParams;

    /**
     * The fields are assigned before initialize runs, but initialize reads only its own
     * parameters, not these fields.
     */
    public DaggerAssistedBookingComponent(AppComponent appComponentParam, AssistedBookingInitParams assistedBookingInitParamsParam) {
        this.appComponent = appComponentParam;
        this.assistedBookingInitParams = assistedBookingInitParamsParam;
        initialize(appComponentParam, assistedBookingInitParamsParam);
    }

    /**
     * Set only by initialize, so they are null until the constructor has finished; nothing may
     * call get() on them earlier.
     */
    public Provider<AppBuildInfo> appBuildInfoProvider;
    public Provider<PhotoCameraController> photoCameraControllerProvider;
    public Provider<AssistedBookingApi> assistedBookingApiProvider;
    public Provider<AssistedBookingRepository> provideAssistedBookingRepositoryProvider;
    public Provider<AdditionalBaggageRepository> additionalBaggageRepositoryProvider;
    public Provider<AdditionalServicesRepository> additionalServicesRepositoryProvider;
    public Provider<BookingParamsRepository> bookingParamsRepositoryProvider;
    public Provider<AssistedBookingInitDataRepository> assistedBookingInitDataRepositoryProvider;
    public Provider<InsurancesRepository> insurancesRepositoryProvider;
    public Provider<ClickDataRepository> clickDataRepositoryProvider;
    public Provider<StatisticsTracker> statisticsTrackerProvider;
    public Provider<ProfileStorage> profileStorageProvider;
    public Provider<AssistedBookingInitParams> assistedBookingInitParamsProvider;
    public Provider<CommonParamsProviderImpl> commonParamsProviderImplProvider;
    public Provider<AssistedBookingStatistics.CommonParamsProvider> commonParamsProvider;
    public Provider<AssistedBookingStatistics> provideAssistedBookingStatisticsProvider;

    /**
     * Order matters because each provider is passed to later ones as a constructor argument, so a
     * provider must be assigned before any line that uses it. Moving the
     * clickDataRepositoryProvider line below commonParamsProviderImplProvider, for example, would
     * pass null into that factory. Only provider wrappers are created here; real instances appear
     * at the first get().
     */
    private void initialize(final AppComponent appComponentParam, final AssistedBookingInitParams assistedBookingInitParamsParam) {
        // Unscoped adapter: each get() calls appComponent.appBuildInfo() again.
        this.appBuildInfoProvider = new ru_cyvatix_di_AppComponent_appBuildInfo(appComponentParam);
        // Shared factory classes; the trailing int selects which binding they build.
        this.photoCameraControllerProvider = DoubleCheck.provider((Provider) new SortFactory_Factory(appBuildInfoProvider, 1));
        this.assistedBookingApiProvider = new ru_cyvatix_di_AppComponent_assistedBookingApi(appComponentParam);
        // Wrapped in DoubleCheck, so whatever this factory builds is created at most once per
        // component, on the first get(), and the same object is returned afterwards.
        this.provideAssistedBookingRepositoryProvider = DoubleCheck.provider((Provider) new CyvatixDatabaseModule_ProvideDatabaseFactory(assistedBookingApiProvider, 1));
        // The six repository factories are referenced through a shared static INSTANCE with no
        // inputs. The DoubleCheck wrapper, not the factory, makes each repository a single
        // instance per component, so the activity and the getters below see the same object.
        this.additionalBaggageRepositoryProvider = DoubleCheck.provider(AdditionalBaggageRepository_Factory.InstanceHolder.INSTANCE);
        this.additionalServicesRepositoryProvider = DoubleCheck.provider(AdditionalServicesRepository_Factory.InstanceHolder.INSTANCE);
        this.bookingParamsRepositoryProvider = DoubleCheck.provider(BookingParamsRepository_Factory.InstanceHolder.INSTANCE);
        this.assistedBookingInitDataRepositoryProvider = DoubleCheck.provider(AssistedBookingInitDataRepository_Factory.InstanceHolder.INSTANCE);
        this.insurancesRepositoryProvider = DoubleCheck.provider(InsurancesRepository_Factory.InstanceHolder.INSTANCE);
        this.clickDataRepositoryProvider = DoubleCheck.provider(ClickDataRepository_Factory.InstanceHolder.INSTANCE);
        this.statisticsTrackerProvider = new ru_cyvatix_di_AppComponent_statisticsTracker(appComponentParam);
        this.profileStorageProvider = new ru_cyvatix_di_AppComponent_profileStorage(appComponentParam);
        // Wraps the constructor argument so it can be passed where a Provider is expected; every
        // get() returns that same object.
        this.assistedBookingInitParamsProvider = InstanceFactory.create(assistedBookingInitParamsParam);
        // Unscoped on its own. It is given the memoized init-data and click-data providers,
        // profileStorageProvider and assistedBookingInitParamsProvider, all of which are assigned
        // above it.
        this.commonParamsProviderImplProvider = (Provider) new AsAppStatistics_Factory(assistedBookingInitDataRepositoryProvider, clickDataRepositoryProvider, profileStorageProvider, assistedBookingInitParamsProvider, 1);
        // This DoubleCheck over the unscoped provider above limits the common-params object to one
        // per component; the cast lets the Impl provider serve the CommonParamsProvider type.
        this.commonParamsProvider = DoubleCheck.provider((Provider) commonParamsProviderImplProvider);
        // Depends on the parent graph's tracker and on commonParamsProvider, so both must exist
        // first. It is memoized, so injection and getAssistedBookingStatistics share one instance.
        this.provideAssistedBookingStatisticsProvider = DoubleCheck.provider(new AssistedBookingModule_ProvideAssistedBookingStatisticsFactory(statisticsTrackerProvider, commonParamsProvider));
    }

    /**
     * Entry point for the activity; it delegates to injectAssistedBookingActivity and ignores that
     * method's return value.
     */
    @Override
    public void inject(AssistedBookingActivity assistedBookingActivity) {
        injectAssistedBookingActivity(assistedBookingActivity);
    }

    /**
     * Assigns fields in a fixed order and calls parent-graph methods as it goes. If any of them
     * returns null, requireNonNull throws a NullPointerException at that step, and the activity
     * keeps only the fields set before it. Scoped members come from cached providers, so a second
     * inject on the same component hands over the same objects.
     */
    private AssistedBookingActivity injectAssistedBookingActivity(AssistedBookingActivity instance) {
        instance.router = Objects.requireNonNull(appComponent.appRouter(), "Cannot return null from a non-@Nullable component method");
        instance.navigatorHolder = Objects.requireNonNull(appComponent.navigatorHolder(), "Cannot return null from a non-@Nullable component method");
        // Looked up for the null check only; not stored on the activity.
        Objects.requireNonNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method");
        // Same memoized instance that getCamera returns.
        instance.photoCameraController = photoCameraControllerProvider.get();
        // Looked up for the null check only; not stored on the activity.
        Objects.requireNonNull(appComponent.browserStatisticsPersistentData(), "Cannot return null from a non-@Nullable component method");
        // A new use case is built on each inject call from appBuildInfo and flagrRepository; this
        // component does not cache it.
        instance.isSmartlookRecordingAllowed = new GetSmartlookRecordingAllowedUseCase(Objects.requireNonNull(appComponent.appBuildInfo(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(appComponent.flagrRepository(), "Cannot return null from a non-@Nullable component method"));
        instance.additionalBaggageRepository = additionalBaggageRepositoryProvider.get();
        instance.additionalServicesRepository = additionalServicesRepositoryProvider.get();
        // Creates the scoped statistics instance; not stored on the activity.
        provideAssistedBookingStatisticsProvider.get();
        // Any exception thrown while building the statistics instance above stops injection here,
        // before this field and the ones after it are set.
        instance.bookingParamsRepository = bookingParamsRepositoryProvider.get();
        instance.initDataRepository = assistedBookingInitDataRepositoryProvider.get();
        instance.insurancesRepository = insurancesRepositoryProvider.get();
        instance.clickDataRepository = clickDataRepositoryProvider.get();
        // Fetched from the parent graph on each inject, not cached here.
        instance.featureFlagsRepository = Objects.requireNonNull(appComponent.featureFlagsRepository(), "Cannot return null from a non-@Nullable component method");
        return instance;
    }

    /**
     * Exposes one AppComponent method as a Provider so it can feed the provider chain. get() is
     * not memoized and turns a null result into a NullPointerException with the shown message.
     */
    public static final class ru_cyvatix_di_AppComponent_appBuildInfo implements Provider<AppBuildInfo> {

        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_appBuildInfo(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppBuildInfo get() {
            return Objects.requireNonNull(appComponent.appBuildInfo(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter shape for assistedBookingApi(); it feeds the repository provider built in
     * initialize.
     */
    public static final class ru_cyvatix_di_AppComponent_assistedBookingApi implements Provider<AssistedBookingApi> {

        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_assistedBookingApi(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AssistedBookingApi get() {
            return Objects.requireNonNull(appComponent.assistedBookingApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter shape for profileStorage(); it feeds commonParamsProviderImplProvider.
     */
    public static final class ru_cyvatix_di_AppComponent_profileStorage implements Provider<ProfileStorage> {

        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_profileStorage(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ProfileStorage get() {
            return Objects.requireNonNull(appComponent.profileStorage(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter shape for statisticsTracker(); it feeds the statistics provider.
     */
    public static final class ru_cyvatix_di_AppComponent_statisticsTracker implements Provider<StatisticsTracker> {

        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_statisticsTracker(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public StatisticsTracker get() {
            return Objects.requireNonNull(appComponent.statisticsTracker(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Pass-through getters like this one forward to the parent graph on each call and never cache.
     * Only getters that read a provider field return per-component single instances.
     */
    @Override
    public LocaleRepository getLocaleRepository() {
        return Objects.requireNonNull(appComponent.localeRepository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public CountryRepository getCountryRepository() {
        return Objects.requireNonNull(appComponent.countryRepository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public FlightsBookingInfoRepository getFlightsBookingInfoRepository() {
        return Objects.requireNonNull(appComponent.flightsBookingInfoRepository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AuthRouter getAuthRouter() {
        return Objects.requireNonNull(appComponent.authRouter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public DeviceDataProvider getDeviceDataProvider() {
        return Objects.requireNonNull(appComponent.deviceDataProvider(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Calls the same stringProvider() as getStringProvider below, so both return whatever the
     * parent graph yields for that binding.
     */
    @Override
    public StringProvider getStringsProvider() {
        return Objects.requireNonNull(appComponent.stringProvider(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Memoized: the first call builds the repository, and later calls on this component return it.
     */
    @Override
    public AssistedBookingRepository getAssistedBookingRepository() {
        return provideAssistedBookingRepositoryProvider.get();
    }

    @Override
    public HotelsSearchInteractor getHotelsSearchInteractor() {
        return Objects.requireNonNull(appComponent.hotelsSearchInteractor(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public CheckNewPaymentSuccessEnabledUseCase getCheckNewPaymentSuccessEnabledUseCase() {
        return Objects.requireNonNull(appComponent.checkNewPaymentSuccessEnabledUseCase(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PaymentSuccessNavigator getPaymentSuccessNavigator() {
        // The parent method is PaymentSuccessRouter(), returned here under the
        // PaymentSuccessNavigator type.
        return Objects.requireNonNull(appComponent.PaymentSuccessRouter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public BusProvider getBusProvider() {
        return Objects.requireNonNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public DocumentsRepository getDocumentsRepository() {
        return Objects.requireNonNull(appComponent.documentsRepository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ProfileDocumentsRepository getProfileDocumentsRepository() {
        return Objects.requireNonNull(appComponent.profileDocumentsRepository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public RegulaService getRegulaService() {
        return Objects.requireNonNull(appComponent.regulaService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ProfileRepository getProfileRepository() {
        return Objects.requireNonNull(appComponent.profileRepository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public StringProvider getStringProvider() {
        return Objects.requireNonNull(appComponent.stringProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Application getApplication() {
        return Objects.requireNonNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AppRouter getAppRouter() {
        return Objects.requireNonNull(appComponent.appRouter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PlanesRepository getPlanesRepository() {
        return Objects.requireNonNull(appComponent.planesRepository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ProfileStorage getProfileStorage() {
        return Objects.requireNonNull(appComponent.profileStorage(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SharedPreferences getPreferences() {
        // Same lookup that injectAssistedBookingActivity only null-checks without storing.
        return Objects.requireNonNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AsRemoteConfigRepository getRemoteConfigRepository() {
        return Objects.requireNonNull(appComponent.remoteConfigRepository(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * getInitDataRepository and getAssistedBookingInitDataRepository read the same provider. Both
     * return one identical instance per component, which is also the activity's
     * initDataRepository.
     */
    @Override
    public AssistedBookingInitDataRepository getInitDataRepository() {
        return assistedBookingInitDataRepositoryProvider.get();
    }

    @Override
    public BookingParamsRepository getBookingParamsRepository() {
        return bookingParamsRepositoryProvider.get();
    }

    @Override
    public ClickDataRepository getClickDataRepository() {
        return clickDataRepositoryProvider.get();
    }

    @Override
    public AssistedBookingInitParams getAssistedBookingInitParams() {
        // Returns the field directly. Factory.create checked it for null, so it is non-null when
        // the component comes from there.
        return assistedBookingInitParams;
    }

    @Override
    public AdditionalBaggageRepository getAdditionalBaggageRepository() {
        return additionalBaggageRepositoryProvider.get();
    }

    @Override
    public AdditionalServicesRepository getAdditionalServicesRepository() {
        return additionalServicesRepositoryProvider.get();
    }

    @Override
    public SettingsRepository getSettingsRepository() {
        return Objects.requireNonNull(appComponent.settingsRepository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AssistedBookingInitDataRepository getAssistedBookingInitDataRepository() {
        return assistedBookingInitDataRepositoryProvider.get();
    }

    @Override
    public InsurancesRepository getInsurancesRepository() {
        return insurancesRepositoryProvider.get();
    }

    @Override
    public AssistedBookingStatistics getAssistedBookingStatistics() {
        // Same instance that inject already created, if inject ran first; otherwise it is created
        // on this call.
        return provideAssistedBookingStatisticsProvider.get();
    }

    @Override
    public PhotoCameraController getCamera() {
        // Named differently from the field but backed by photoCameraControllerProvider, so it
        // hands out the activity's controller.
        return photoCameraControllerProvider.get();
    }

    @Override
    public DevSettings getDevSettings() {
        return Objects.requireNonNull(appComponent.devSettings(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public BuyReviewInteractor getBuyReviewInteractor() {
        // Not scoped: each call builds a fresh BuyReviewInteractor along with a new
        // BuyReviewRepository and CalendarRepository. Arguments are evaluated left to right, so
        // the first null from the parent graph aborts construction with a NullPointerException
        // before later lookups run.
        return new BuyReviewInteractor(Objects.requireNonNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(appComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(appComponent.blockingPlacesRepository(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(appComponent.bookingsRepository(), "Cannot return null from a non-@Nullable component method"), new BuyReviewRepository(Objects.requireNonNull(appComponent.afterBuyService(), "Cannot return null from a non-@Nullable component method")), new CalendarRepository(Objects.requireNonNull(appComponent.contentResolver(), "Cannot return null from a non-@Nullable component method")), Objects.requireNonNull(appComponent.deviceDataProvider(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(appComponent.subscriptionsDBHandler(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(appComponent.searchDataRepository(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(appComponent.searchParamsRepository(), "Cannot return null from a non-@Nullable component method"));
    }

  /**
   * Builds the assisted booking graph over the app graph, for one set of init params.
   */
  public static Factory factory() {
    // Each call returns a new Factory, which holds no state between create calls.
    return new Factory();
  }

  public static final class Factory {
    /**
     * Private, so factory() is the only way to obtain one.
     */
    private Factory() {
    }

    /**
     * Rejects a null AppComponent or null init params with a NullPointerException before any
     * provider is wired. Each call yields a separate component with its own memoized instances.
     */
    public AssistedBookingComponent create(AppComponent appComponent, AssistedBookingInitParams assistedBookingInitParams) {
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(assistedBookingInitParams);
      return new DaggerAssistedBookingComponent(appComponent, assistedBookingInitParams);
    }
  }
}
