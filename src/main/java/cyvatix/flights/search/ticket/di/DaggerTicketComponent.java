/*
 * Builds the object graph behind the ticket screen's TicketPresenter from two sources.
 * TicketDependencies supplies the app-wide services, and TicketInitialDependencies supplies the
 * ticket's data source, data provider and search info data source. A Builder collects these plus a
 * FragmentModule and TicketInitialParams, and the constructor stores them and runs initialize,
 * which sets up the only memoized providers. Every other factory method constructs fresh objects
 * on each call, so one getPresenter call creates a whole new tree. The use cases built on
 * TicketDataRepository all take it from ticketDataRepositoryProvider, so their many separate
 * instances wrap one repository.
 */
package cyvatix.flights.search.ticket.di;

import android.app.Application;

import cyvatix.common.currencies.CurrenciesRepository;
import cyvatix.common.locale.LocaleRepository;
import cyvatix.common.places.service.repository.PlacesRepository;
import cyvatix.common.priceutils.CurrencyPriceConverter;
import cyvatix.common.priceutils.PriceFormatter;
import cyvatix.common.statistics.api.StatisticsTracker;
import cyvatix.explore.statistics.ExploreStatistics_Factory;
import cyvatix.flights.ads.mediabanner.MediaBannerRepository;
import cyvatix.flights.search.gatesdowngrade.repository.GatesDowngradeRepository;
import cyvatix.flights.search.gatesdowngrade.usecase.GetGatesDowngradeOptionsUseCase;
import cyvatix.flights.search.sorttickets.data.SortingTypeRepository;
import cyvatix.flights.search.ticket.TicketFragmentFactory;
import cyvatix.flights.search.ticket.TicketInitialDependencies;
import cyvatix.flights.search.ticket.data.datasource.CurrentTicketDataSource;
import cyvatix.flights.search.ticket.data.datasource.CurrentTicketDataSource_Factory;
import cyvatix.flights.search.ticket.data.datasource.TicketDataSource;
import cyvatix.flights.search.ticket.data.repository.TicketDataRepository;
import cyvatix.flights.search.ticket.domain.TicketInteractor;
import cyvatix.flights.search.ticket.domain.usecase.IsTicketHasOffersUseCase;
import cyvatix.flights.search.ticket.features.baggage.domain.TicketBaggageUpsellInteractor;
import cyvatix.flights.search.ticket.features.downgrade.GetCheapestDowngradedOfferUseCase;
import cyvatix.flights.search.ticket.features.downgrade.IsSelectedOfferFromDowngradedGateUseCase;
import cyvatix.flights.search.ticket.features.flightinfo.FlightInfoLauncher;
import cyvatix.flights.search.ticket.features.itinerary.domain.usecase.ExtractTransferHintsUseCase;
import cyvatix.flights.search.ticket.features.itinerary.presentation.mapper.TicketItineraryMapper;
import cyvatix.flights.search.ticket.features.itinerary.presentation.mapper.TicketSegmentFlightMapper;
import cyvatix.flights.search.ticket.features.itinerary.presentation.mapper.TicketSegmentLayoverMapper;
import cyvatix.flights.search.ticket.features.itinerary.presentation.mapper.TicketSegmentTitleMapper;
import cyvatix.flights.search.ticket.features.purchase.TicketBookingLauncher;
import cyvatix.flights.search.ticket.features.purchase.TicketBuyParamsComposer;
import cyvatix.flights.search.ticket.features.restrictions.domain.usecase.ExtractNotCitizenTransfersUseCase;
import cyvatix.flights.search.ticket.features.restrictions.domain.usecase.ExtractRestrictionsTransfersUseCase;
import cyvatix.flights.search.ticket.features.restrictions.domain.usecase.ExtractUniqueTransfersUseCase;
import cyvatix.flights.search.ticket.features.restrictions.presentation.delegate.RestrictionClickDelegate;
import cyvatix.flights.search.ticket.features.restrictions.presentation.usecase.CreateUncertainTransferDetailsViewStateUseCase;
import cyvatix.flights.search.ticket.features.schedule.mapper.TicketScheduleMapper;
import cyvatix.flights.search.ticket.features.schedule.usecase.GetScheduleItemByTicketSignUseCase;
import cyvatix.flights.search.ticket.features.subscribe.TicketSubscribeInteractor;
import cyvatix.flights.search.ticket.params.TicketInitialParams;
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.provider.DowngradedGateItemProvider;
import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.provider.TicketRestrictionsItemProvider;
import cyvatix.flights.search.ticket.presentation.mapper.TicketUpsaleItemMapper;
import cyvatix.flights.search.ticket.presentation.mapper.TransferHintMapper;
import cyvatix.flights.search.ticket.presentation.presenter.TicketItemsBuilder;
import cyvatix.flights.search.ticket.presentation.presenter.TicketPresenter;
import cyvatix.flights.search.ticket.presentation.util.TicketPriceFormatter;
import cyvatix.flights.search.ticket.router.TicketRouter;
import cyvatix.flights.search.travelrestrictions.CreateRestrictionDetailsParamsUseCase;

import com.google.android.gms.internal.ads.zzael;
import com.google.android.gms.internal.ads.zzaqr;
import com.google.android.gms.internal.ads.zzbsv;
import com.google.android.gms.internal.ads.IsTicketLoadedUseCase;
import com.google.android.gms.internal.ads.TicketSearchInfoRepository;
import com.google.android.gms.internal.ads.GetSearchInfoUseCase;
import com.google.android.gms.internal.ads.zzef;
import com.google.android.gms.internal.ads.HasTicketUseCase;
import com.google.android.gms.internal.ads.zznh;
import com.google.android.gms.internal.ads.GetOverriddenDowngradedOfferUseCase;
import com.google.android.play.core.tasks.i;
import com.ixdelia.core.shortener.UrlShortener;
import com.ixdelia.utils.AppBuildInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.tencent.wxop.stat.common.ScheduleTimeFormatter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.cyvatix.abtests.AbTestRepository;
import ru.cyvatix.core.identification.UserIdentificationPrefs;
import ru.cyvatix.di.FragmentModule;
import ru.cyvatix.di.FragmentModule_ProvideMainActivityProviderFactory;
import ru.cyvatix.preferences.DevSettings;
import ru.cyvatix.repositories.baggage.BaggageInfoRepository;
import ru.cyvatix.repositories.results.SearchResultsRepository;
import ru.cyvatix.repositories.results.badges.ClientBadgesRepository;
import ru.cyvatix.repositories.results.directtickets.GetDirectTicketsScheduleStateUseCase;
import ru.cyvatix.repositories.searching.SearchDataRepository;
import ru.cyvatix.repositories.searching.params.SearchParamsRepository;
import ru.cyvatix.repositories.statistics.StatsPrefsRepository;
import ru.cyvatix.repositories.subscriptions.SubscriptionAvailabilityInteractor;
import ru.cyvatix.screen.purchasebrowser.statistics.BrowserStatistics;
import ru.cyvatix.screen.purchasebrowser.statistics.BrowserStatisticsInteractor;
import ru.cyvatix.screen.results.domain.SearchResultsExpirationInteractor;
import ru.cyvatix.screen.ticket.TicketMailRouter;
import ru.cyvatix.screen.ticket.feature.sharing.TicketSharingInteractor;
import ru.cyvatix.screen.ticket.statistics.TicketInfoStatesDataSource;
import ru.cyvatix.screen.ticket.statistics.TicketInfoStatesRepository;
import ru.cyvatix.screen.ticket.statistics.TicketScheduleStatistics;
import ru.cyvatix.screen.ticket.statistics.TicketStatistics;
import ru.cyvatix.screen.ticket.statistics.TicketStatisticsInteractor;
import ru.cyvatix.search.SearchDashboard;
import ru.cyvatix.statistics.data.BuyStatisticsPersistentData;
import ru.cyvatix.statistics.data.ResultsStatsPersistentData;
import ru.cyvatix.ui.launch.SubscriptionsLaunchRouter;
import ru.cyvatix.utils.urlgenerator.TicketUrlGenerator;

/**
 * Implements TicketComponent through getPresenter. Several factory methods are public final, so
 * outside code can also build single pieces of the graph.
 */
public final class DaggerTicketComponent implements TicketComponent {
  /**
   * Not memoized: each get() asks ticketInitialDependencies for the data source again. It is
   * assigned in initialize and read only as an input to the repository factory.
   */
  public Provider<TicketDataSource> getTicketDataSourceProvider;

  /**
   * Wrapped by DoubleCheck in initialize, so it yields one CurrentTicketDataSource per component,
   * which the repository factory receives.
   */
  public Provider<CurrentTicketDataSource> currentTicketDataSourceProvider;

  /**
   * Memoized per component: the first get() builds the TicketDataRepository and later calls return
   * that same instance. Every zzael, zznh, HasTicketUseCase, zzaqr and IsTicketLoadedUseCase built
   * here receives it from this provider, and so does SubscriptionsLaunchRouter.
   */
  public Provider<TicketDataRepository> ticketDataRepositoryProvider;

  public final TicketInitialParams initialParams;

  /**
   * Supplies the ticket data source, the ticket data provider and the search info data source.
   * Each is read again and null-checked on every use rather than cached.
   */
  public final TicketInitialDependencies ticketInitialDependencies;

  /**
   * Most private accessors below read from this on every call and keep no copy of the result.
   */
  public final TicketDependencies ticketDependencies;

  public final FragmentModule fragmentModule;

  /**
   * Passed unchanged into every TicketBuyParamsComposer this component builds.
   */
  public final String subscriptionId;

  /**
   * Fields are assigned before initialize runs. initialize reads its own parameters, while the
   * factory methods below read only the fields.
   */
  public DaggerTicketComponent(FragmentModule fragmentModuleParam,
      TicketInitialDependencies ticketInitialDependenciesParam,
      TicketDependencies ticketDependenciesParam, TicketInitialParams initialParamsParam,
      String subscriptionIdParam) {
    this.initialParams = initialParamsParam;
    this.ticketInitialDependencies = ticketInitialDependenciesParam;
    this.ticketDependencies = ticketDependenciesParam;
    this.fragmentModule = fragmentModuleParam;
    this.subscriptionId = subscriptionIdParam;
    // Must stay last in the constructor. The provider fields are null until this runs, so any
    // factory method that reads ticketDataRepositoryProvider earlier would throw
    // NullPointerException.
    initialize(fragmentModuleParam, ticketInitialDependenciesParam, ticketDependenciesParam, initialParamsParam, subscriptionIdParam);
  }

  /**
   * Combines the locale-based not-citizen extraction with the unique-transfers extraction.
   * TicketRestrictionsItemProvider and CreateUncertainTransferDetailsViewStateUseCase each get
   * their own instance.
   */
  public final ExtractRestrictionsTransfersUseCase extractRestrictionsTransfersUseCase() {
    return new ExtractRestrictionsTransfersUseCase(extractNotCitizenTransfersUseCase(), extractUniqueTransfersUseCase());
  }

  private ExtractUniqueTransfersUseCase extractUniqueTransfersUseCase() {
    return new ExtractUniqueTransfersUseCase();
  }

  /**
   * Public and called from many factory methods. Every call makes a new zzael, but all of them
   * wrap the single memoized TicketDataRepository.
   */
  public final zzael getCurrentTicketUseCase() {
    return new zzael(ticketDataRepositoryProvider.get());
  }

  public final GetSearchInfoUseCase getSearchInfoUseCase() {
    return new GetSearchInfoUseCase(ticketSearchInfoRepository());
  }

  /**
   * Fetches gatesDowngradeRepositoryV1 from ticketDependencies on each call. The selected-gate and
   * cheapest-offer use cases therefore each hold their own GetGatesDowngradeOptionsUseCase.
   */
  private GetGatesDowngradeOptionsUseCase getGradesDowngradeOptionsUseCase() {
    return new GetGatesDowngradeOptionsUseCase(gatesDowngradeRepositoryV1());
  }

  /**
   * Within ticketItemsBuilder this is built twice, once inside GetOverriddenDowngradedOfferUseCase
   * and once for DowngradedGateItemProvider directly, giving two separate instances.
   */
  public final IsSelectedOfferFromDowngradedGateUseCase isSelectedOfferFromDowngradedGateUseCase() {
    return new IsSelectedOfferFromDowngradedGateUseCase(getCurrentTicketUseCase(), getGradesDowngradeOptionsUseCase());
  }

  /**
   * Takes the same two inputs as isSelectedOfferFromDowngradedGateUseCase but in the opposite
   * argument order. The parameter types differ, so a swap would not compile. It is consumed only
   * by GetOverriddenDowngradedOfferUseCase.
   */
  private GetCheapestDowngradedOfferUseCase getCheapestDowngradedOfferUseCase() {
    return new GetCheapestDowngradedOfferUseCase(getGradesDowngradeOptionsUseCase(), getCurrentTicketUseCase());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FragmentModule fragmentModuleParam,
      final TicketInitialDependencies ticketInitialDependenciesParam,
      final TicketDependencies ticketDependenciesParam,
      final TicketInitialParams initialParamsParam, final String subscriptionIdParam) {
    // Adapts ticketInitialDependencies into a Provider the repository factory can take. It is
    // assigned first because the factory built below captures this field's value at construction
    // time.
    this.getTicketDataSourceProvider = new cyvatix_flights_search_ticket_TicketInitialDependencies_getTicketDataSource(ticketInitialDependenciesParam);
    // InstanceHolder.INSTANCE is one shared factory object, and wrapping it in
    // DoubleCheck.provider gives this component a single CurrentTicketDataSource. The raw Provider
    // cast is what the unchecked suppression on initialize covers.
    this.currentTicketDataSourceProvider = DoubleCheck.provider((Provider) CurrentTicketDataSource_Factory.InstanceHolder.INSTANCE);
    // Shared factory class; selector 1 builds the TicketDataRepository.
    this.ticketDataRepositoryProvider = DoubleCheck.provider((Provider) new ExploreStatistics_Factory(getTicketDataSourceProvider, currentTicketDataSourceProvider, 1));
  }

  /**
   * Like every accessor of this shape, it asks ticketDependencies on each call without caching.
   * Dagger's Preconditions.checkNotNull throws NullPointerException with the given message if the
   * dependency returns null.
   */
  private CurrenciesRepository currenciesRepository() {
    return Preconditions.checkNotNull(ticketDependencies.currenciesRepository(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Built anew on each call from the A/B test and search data repositories. Only TicketInteractor
   * uses it.
   */
  private GetDirectTicketsScheduleStateUseCase getDirectTicketsScheduleStateUseCase() {
    return new GetDirectTicketsScheduleStateUseCase(abTestRepository(), searchDataRepository());
  }

  private TicketFragmentFactory ticketFragmentFactory() {
    return Preconditions.checkNotNull(ticketDependencies.ticketFragmentFactory(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Wraps a new SearchResultsRepository built from the search data and sorting type repositories.
   * The schedule statistics therefore share no results repository with the rest of the graph.
   */
  private TicketScheduleStatistics ticketScheduleStatistics() {
    return new TicketScheduleStatistics(new SearchResultsRepository(searchDataRepository(), sortingTypeRepository()), statisticsTracker());
  }

  private ExtractNotCitizenTransfersUseCase extractNotCitizenTransfersUseCase() {
    return new ExtractNotCitizenTransfersUseCase(localeRepository());
  }

  private CreateRestrictionDetailsParamsUseCase createRestrictionDetailsParamsUseCase() {
    return new CreateRestrictionDetailsParamsUseCase(localeRepository());
  }

  private LocaleRepository localeRepository() {
    return Preconditions.checkNotNull(ticketDependencies.localeRepository(), "Cannot return null from a non-@Nullable component method");
  }

  private PlacesRepository placesRepository() {
    return Preconditions.checkNotNull(ticketDependencies.placesRepository(), "Cannot return null from a non-@Nullable component method");
  }

  private StringProvider stringProvider() {
    return Preconditions.checkNotNull(ticketDependencies.stringProvider(), "Cannot return null from a non-@Nullable component method");
  }

  private AbTestRepository abTestRepository() {
    return Preconditions.checkNotNull(ticketDependencies.abTestRepository(), "Cannot return null from a non-@Nullable component method");
  }

  private SearchDataRepository searchDataRepository() {
    return Preconditions.checkNotNull(ticketDependencies.searchDataRepository(), "Cannot return null from a non-@Nullable component method");
  }

  private SortingTypeRepository sortingTypeRepository() {
    return Preconditions.checkNotNull(ticketDependencies.sortingTypeRepository(), "Cannot return null from a non-@Nullable component method");
  }

  private StatisticsTracker statisticsTracker() {
    return Preconditions.checkNotNull(ticketDependencies.statisticsTracker(), "Cannot return null from a non-@Nullable component method");
  }

  private SearchDashboard searchDashboard() {
    return Preconditions.checkNotNull(ticketDependencies.searchDashboard(), "Cannot return null from a non-@Nullable component method");
  }

  private StatsPrefsRepository statsPrefsRepository() {
    return Preconditions.checkNotNull(ticketDependencies.statsPrefsRepository(), "Cannot return null from a non-@Nullable component method");
  }

  private AppBuildInfo appBuildInfo() {
    return Preconditions.checkNotNull(ticketDependencies.appBuildInfo(), "Cannot return null from a non-@Nullable component method");
  }

  private UserIdentificationPrefs userIdentificationPrefs() {
    return Preconditions.checkNotNull(ticketDependencies.userIdentificationPrefs(), "Cannot return null from a non-@Nullable component method");
  }

  private UrlShortener urlShortener() {
    return Preconditions.checkNotNull(ticketDependencies.urlShortener(), "Cannot return null from a non-@Nullable component method");
  }

  private SearchParamsRepository searchParamsRepository() {
    return Preconditions.checkNotNull(ticketDependencies.searchParamsRepository(), "Cannot return null from a non-@Nullable component method");
  }

  private CurrencyPriceConverter currencyPriceConverter() {
    return Preconditions.checkNotNull(ticketDependencies.currencyPriceConverter(), "Cannot return null from a non-@Nullable component method");
  }

  private PriceFormatter priceFormatter() {
    return Preconditions.checkNotNull(ticketDependencies.priceFormatter(), "Cannot return null from a non-@Nullable component method");
  }

  private ResultsStatsPersistentData resultsStatsPersistentData() {
    return Preconditions.checkNotNull(ticketDependencies.resultsStatsPersistentData(), "Cannot return null from a non-@Nullable component method");
  }

  private BuyStatisticsPersistentData buyStatisticsPersistentData() {
    return Preconditions.checkNotNull(ticketDependencies.buyStatisticsPersistentData(), "Cannot return null from a non-@Nullable component method");
  }

  private ClientBadgesRepository clientBadgesRepository() {
    return Preconditions.checkNotNull(ticketDependencies.clientBadgesRepository(), "Cannot return null from a non-@Nullable component method");
  }

  private MediaBannerRepository mediaBannerRepository() {
    return Preconditions.checkNotNull(ticketDependencies.mediaBannerRepository(), "Cannot return null from a non-@Nullable component method");
  }

  private DevSettings devSettings() {
    return Preconditions.checkNotNull(ticketDependencies.devSettings(), "Cannot return null from a non-@Nullable component method");
  }

  private Application application() {
    return Preconditions.checkNotNull(ticketDependencies.application(), "Cannot return null from a non-@Nullable component method");
  }

  private GatesDowngradeRepository gatesDowngradeRepositoryV1() {
    return Preconditions.checkNotNull(ticketDependencies.gatesDowngradeRepositoryV1(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Gets the repository twice, once through a fresh zzael and once straight from the memoized
   * provider, so both paths lead to the same TicketDataRepository.
   */
  private zzaqr baggageUpsellDataUseCase() {
    return new zzaqr(getCurrentTicketUseCase(), ticketDataRepositoryProvider.get());
  }

  /**
   * Public. ticketPresenter, flightInfoLauncher and ticketItemsBuilder each build their own
   * instance, so one presenter tree holds three of them, all backed by the shared repository.
   */
  public final TicketBaggageUpsellInteractor ticketBaggageUpsellInteractor() {
    return new TicketBaggageUpsellInteractor(baggageUpsellDataUseCase(), getCurrentTicketUseCase());
  }

  private BaggageInfoRepository baggageInfoRepository() {
    return Preconditions.checkNotNull(ticketDependencies.baggageInfoRepository(), "Cannot return null from a non-@Nullable component method");
  }

  private IsTicketLoadedUseCase ticketOffersUseCase() {
    // Like zzaqr, IsTicketLoadedUseCase is given the scoped repository twice: directly and through a new zzael.
    return new IsTicketLoadedUseCase(ticketDataRepositoryProvider.get(), getCurrentTicketUseCase());
  }

  /**
   * Unlike the repository-backed use cases, this reads the ticket data provider from
   * ticketInitialDependencies, fetching and null-checking it on each call.
   */
  private IsTicketHasOffersUseCase isTicketHasOffersUseCase() {
    return new IsTicketHasOffersUseCase(Preconditions.checkNotNull(ticketInitialDependencies.getTicketDataProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  private i<SearchDashboard> searchDashboardHolder() {
    return new i<>(searchDashboard());
  }

  /**
   * Each call wraps the memoized TicketDataRepository in a new zznh. Only ticketPresenter uses it.
   */
  private zznh ticketRepositoryUseCase() {
    return new zznh(ticketDataRepositoryProvider.get());
  }

  /**
   * The search info data source is read from ticketInitialDependencies on every call. Each GetSearchInfoUseCase
   * built by getSearchInfoUseCase gets its own TicketSearchInfoRepository.
   */
  private TicketSearchInfoRepository ticketSearchInfoRepository() {
    return new TicketSearchInfoRepository(Preconditions.checkNotNull(ticketInitialDependencies.getTicketSearchInfoDataSource(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by both ticketPresenter and subscriptionLaunchRouter. The two instances are distinct but
   * share the memoized repository.
   */
  private HasTicketUseCase ticketDataUseCase() {
    return new HasTicketUseCase(ticketDataRepositoryProvider.get());
  }

  /**
   * Wraps BaggageInfoRepository from ticketDependencies. TicketItemsBuilder and FlightInfoLauncher
   * each receive a separate instance.
   */
  private zzef baggageInfoUseCase() {
    return new zzef(baggageInfoRepository());
  }

  private zzbsv ticketStringProvider() {
    return new zzbsv(stringProvider());
  }

  /**
   * Passes initialParams exactly as stored, so a null given to Builder.initialParams reaches
   * TicketInteractor as null. profileStorage and the ticket data provider are fetched and
   * null-checked on each call.
   */
  private TicketInteractor ticketInteractor() {
    return new TicketInteractor(initialParams, getCurrentTicketUseCase(), getSearchInfoUseCase(), Preconditions.checkNotNull(ticketDependencies.profileStorage(), "Cannot return null from a non-@Nullable component method"), searchDashboard(), statsPrefsRepository(), Preconditions.checkNotNull(ticketInitialDependencies.getTicketDataProvider(), "Cannot return null from a non-@Nullable component method"), getDirectTicketsScheduleStateUseCase());
  }

  private TicketUrlGenerator ticketUrlGenerator() {
    return new TicketUrlGenerator(localeRepository(), userIdentificationPrefs());
  }

  /**
   * Chains build info, a TicketUrlGenerator made from locale and user identification prefs, and
   * the URL shortener. Only the presenter uses it.
   */
  private TicketSharingInteractor ticketSharingInteractor() {
    return new TicketSharingInteractor(appBuildInfo(), ticketUrlGenerator(), urlShortener());
  }

  /**
   * Rebuilt on every call, fetching appRouter and authRouter and asking
   * FragmentModule_ProvideMainActivityProviderFactory for a main activity provider from the stored
   * fragmentModule each time. One ticketPresenter call builds four routers: one directly, and one
   * each inside flightInfoLauncher, ticketBookingLauncher and restrictionClickDelegate.
   */
  public final TicketRouter ticketRouter() {
    return new TicketRouter(Preconditions.checkNotNull(ticketDependencies.appRouter(), "Cannot return null from a non-@Nullable component method"), FragmentModule_ProvideMainActivityProviderFactory.provideMainActivityProvider(fragmentModule), Preconditions.checkNotNull(ticketDependencies.authRouter(), "Cannot return null from a non-@Nullable component method"), ticketFragmentFactory());
  }

  /**
   * The presenter and ticketBookingLauncher each get their own composer, and both carry the same
   * subscriptionId field value.
   */
  public final TicketBuyParamsComposer ticketBuyParamsComposer() {
    return new TicketBuyParamsComposer(Preconditions.checkNotNull(ticketDependencies.buyRepository(), "Cannot return null from a non-@Nullable component method"), getSearchInfoUseCase(), subscriptionId);
  }

  /**
   * Combines persisted buy statistics, search statistics, the statistics mapper and the tracker.
   * Only the browser statistics interactor consumes it.
   */
  private BrowserStatistics browserStatistics() {
    return new BrowserStatistics(buyStatisticsPersistentData(), Preconditions.checkNotNull(ticketDependencies.searchStatistics(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(ticketDependencies.statisticsMapper(), "Cannot return null from a non-@Nullable component method"), statisticsTracker());
  }

  /**
   * Builds a fresh BrowserStatistics for every interactor, along with app statistics, baggage
   * info, persisted stats, profile and documents storage and rx schedulers, all null-checked per
   * call.
   */
  private BrowserStatisticsInteractor ticketBrowserStatisticsInteractor() {
    return new BrowserStatisticsInteractor(Preconditions.checkNotNull(ticketDependencies.asAppStatistics(), "Cannot return null from a non-@Nullable component method"), baggageInfoRepository(), browserStatistics(), buyStatisticsPersistentData(), resultsStatsPersistentData(), Preconditions.checkNotNull(ticketDependencies.profileStorage(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(ticketDependencies.documentsRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(ticketDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method"));
  }

  private TicketStatistics ticketStatistics() {
    return new TicketStatistics(statisticsTracker());
  }

  /**
   * Each call pairs a new TicketInfoStatesRepository with a new TicketInfoStatesDataSource, so
   * separate TicketStatisticsInteractor instances never share this repository.
   */
  private TicketInfoStatesRepository ticketInfoStatesRepository() {
    return new TicketInfoStatesRepository(new TicketInfoStatesDataSource());
  }

  /**
   * One ticketPresenter call builds four of these: one directly, and one each inside
   * flightInfoLauncher, restrictionClickDelegate and ticketBookingLauncher. Each has its own
   * SearchResultsExpirationInteractor, browser statistics interactor and
   * TicketInfoStatesRepository.
   */
  public final TicketStatisticsInteractor ticketStatisticsInteractor() {
    return new TicketStatisticsInteractor(statisticsTracker(), new SearchResultsExpirationInteractor(searchParamsRepository()), currencyPriceConverter(), resultsStatsPersistentData(), searchDataRepository(), Preconditions.checkNotNull(ticketInitialDependencies.getTicketDataProvider(), "Cannot return null from a non-@Nullable component method"), ticketBrowserStatisticsInteractor(), clientBadgesRepository(), ticketStatistics(), searchDashboard(), currenciesRepository(), ticketInfoStatesRepository());
  }

  /**
   * ticketItemsBuilder makes two of these, one for itself and one for DowngradedGateItemProvider.
   */
  public final TicketPriceFormatter ticketPriceFormatter() {
    return new TicketPriceFormatter(currencyPriceConverter(), priceFormatter());
  }

  /**
   * Creates a SubscriptionAvailabilityInteractor inline from build info. ticketItemsBuilder and
   * ticketPresenter each request one, so they hold separate subscribe interactors.
   */
  public final TicketSubscribeInteractor ticketSubscribeInteractor() {
    return new TicketSubscribeInteractor(Preconditions.checkNotNull(ticketDependencies.commonSubscriptionsRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(ticketInitialDependencies.getTicketDataProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(ticketDependencies.ticketSubscriptionsRepository(), "Cannot return null from a non-@Nullable component method"), searchDataRepository(), new SubscriptionAvailabilityInteractor(appBuildInfo()), Preconditions.checkNotNull(ticketDependencies.subscriptionTasksRepository(), "Cannot return null from a non-@Nullable component method"), getCurrentTicketUseCase(), getSearchInfoUseCase());
  }

  private SubscriptionsLaunchRouter subscriptionLaunchRouter() {
    // Reads the data source straight from ticketInitialDependencies instead of through
    // getTicketDataSourceProvider. Both paths apply the same null check. The router also gets the
    // scoped repository, a zzael and a HasTicketUseCase, all backed by that one repository.
    return new SubscriptionsLaunchRouter(ticketDataRepositoryProvider.get(), getCurrentTicketUseCase(), ticketDataUseCase(), Preconditions.checkNotNull(ticketInitialDependencies.getTicketDataSource(), "Cannot return null from a non-@Nullable component method"), initialParams);
  }

  /**
   * Needs the Application from ticketDependencies and is used only by TicketScheduleMapper.
   */
  private ScheduleTimeFormatter scheduleTimeFormatter() {
    return new ScheduleTimeFormatter(application());
  }

  private TicketScheduleMapper ticketScheduleMapper() {
    return new TicketScheduleMapper(currencyPriceConverter(), priceFormatter(), scheduleTimeFormatter());
  }

  /**
   * The itinerary mapper nests flight, layover and title mappers, and the layover mapper takes a
   * TransferHintMapper driven by the A/B test repository. Counting calls, this builder gets eight
   * zzael instances, all on the one repository: two via the baggage upsell interactor, one via the
   * subscribe interactor, four in the downgraded-gate provider (direct, cheapest-offer and two
   * selected-gate), and one as a direct argument.
   */
  private TicketItemsBuilder ticketItemsBuilder() {
    return new TicketItemsBuilder(ticketStringProvider(), baggageInfoUseCase(), ticketBaggageUpsellInteractor(), new TicketItineraryMapper(new TicketSegmentFlightMapper(appBuildInfo()), new TicketSegmentLayoverMapper(new TransferHintMapper(abTestRepository())), new TicketSegmentTitleMapper()), new TicketUpsaleItemMapper(stringProvider()), ticketSubscribeInteractor(), mediaBannerRepository(), Preconditions.checkNotNull(ticketInitialDependencies.getTicketDataProvider(), "Cannot return null from a non-@Nullable component method"), ticketScheduleMapper(), ticketPriceFormatter(), new DowngradedGateItemProvider(getCurrentTicketUseCase(), new GetOverriddenDowngradedOfferUseCase(getCheapestDowngradedOfferUseCase(), isSelectedOfferFromDowngradedGateUseCase()), isSelectedOfferFromDowngradedGateUseCase(), ticketPriceFormatter()), new TicketRestrictionsItemProvider(stringProvider(), extractRestrictionsTransfersUseCase()), devSettings(), getCurrentTicketUseCase(), new ExtractTransferHintsUseCase());
  }

  /**
   * Gets its own baggage use case, baggage upsell interactor, router and statistics interactor
   * rather than sharing the presenter's.
   */
  private FlightInfoLauncher flightInfoLauncher() {
    return new FlightInfoLauncher(baggageInfoUseCase(), ticketBaggageUpsellInteractor(), ticketRouter(), Preconditions.checkNotNull(ticketInitialDependencies.getTicketDataProvider(), "Cannot return null from a non-@Nullable component method"), ticketStatisticsInteractor());
  }

  /**
   * The uncertain-transfer view state use case pulls in strings, places, a restrictions extraction
   * use case and the travel restrictions filter use case. The enable-filter use case is also
   * fetched and null-checked per call.
   */
  private RestrictionClickDelegate restrictionClickDelegate() {
    return new RestrictionClickDelegate(ticketRouter(), initialParams, getSearchInfoUseCase(), createRestrictionDetailsParamsUseCase(), new CreateUncertainTransferDetailsViewStateUseCase(stringProvider(), placesRepository(), extractRestrictionsTransfersUseCase(), Preconditions.checkNotNull(ticketDependencies.getTravelRestrictionsFilterUseCase(), "Cannot return null from a non-@Nullable component method")), Preconditions.checkNotNull(ticketDependencies.enableTravelRestrictionsFilterUseCase(), "Cannot return null from a non-@Nullable component method"), ticketStatisticsInteractor());
  }

  /**
   * Makes the same fragmentModule-based main activity provider call as ticketRouter, again for
   * this instance only.
   */
  private TicketMailRouter ticketMailRouter() {
    return new TicketMailRouter(application(), FragmentModule_ProvideMainActivityProviderFactory.provideMainActivityProvider(fragmentModule), statisticsTracker());
  }

  /**
   * Holds its own router, params composer and statistics interactor, separate from the ones the
   * presenter receives directly.
   */
  private TicketBookingLauncher ticketBookingLauncher() {
    return new TicketBookingLauncher(ticketRouter(), ticketBuyParamsComposer(), ticketStatisticsInteractor(), userIdentificationPrefs(), getSearchInfoUseCase());
  }

  /**
   * Constructs the whole tree on every call with no caching. Two getPresenter calls therefore give
   * two presenters whose collaborators share only the memoized repository and data source, plus
   * whatever ticketDependencies and ticketInitialDependencies return.
   */
  private TicketPresenter ticketPresenter() {
    return new TicketPresenter(initialParams, subscriptionLaunchRouter(), ticketRepositoryUseCase(), getCurrentTicketUseCase(), ticketDataUseCase(), ticketBaggageUpsellInteractor(), flightInfoLauncher(), ticketInteractor(), ticketSharingInteractor(), ticketBookingLauncher(), ticketBuyParamsComposer(), ticketStatisticsInteractor(), ticketItemsBuilder(), ticketScheduleStatistics(), ticketRouter(), restrictionClickDelegate(), ticketMailRouter(), Preconditions.checkNotNull(ticketDependencies.deviceDataProvider(), "Cannot return null from a non-@Nullable component method"), mediaBannerRepository(), Preconditions.checkNotNull(ticketDependencies.performanceTracker(), "Cannot return null from a non-@Nullable component method"), ticketSubscribeInteractor(), searchDashboard(), ticketOffersUseCase(), isTicketHasOffersUseCase(), searchDashboardHolder(), getScheduleItemByTicketSignUseCase());
  }

  @Override
  public TicketPresenter getPresenter() {
    return ticketPresenter();
  }

  private GetScheduleItemByTicketSignUseCase getScheduleItemByTicketSignUseCase() {
    return new GetScheduleItemByTicketSignUseCase();
  }

  /**
   * Exposes ticketInitialDependencies.getTicketDataSource() as a Provider without caching.
   * Memoization happens only in the DoubleCheck wrapper around the repository provider that
   * consumes it.
   */
  public static final class cyvatix_flights_search_ticket_TicketInitialDependencies_getTicketDataSource implements Provider<TicketDataSource> {
    public final TicketInitialDependencies ticketInitialDependencies;

    public cyvatix_flights_search_ticket_TicketInitialDependencies_getTicketDataSource(TicketInitialDependencies ticketInitialDependencies) {
      this.ticketInitialDependencies = ticketInitialDependencies;
    }

    @Override
    public TicketDataSource get() {
      // Throws NullPointerException if the data source is null. It also throws one if
      // ticketInitialDependencies itself is null, since Builder.initialDependencies accepts null.
      return Preconditions.checkNotNull(ticketInitialDependencies.getTicketDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only way to obtain a Builder, whose constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the fragment module, the app's ticket dependencies, and the ticket's initial
   * dependencies and params; the last two are passed on as given.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private TicketDependencies ticketDependencies;

    private TicketInitialDependencies ticketInitialDependencies;

    private TicketInitialParams initialParams;

    private Builder() {
    }

    /**
     * Rejects null at once, and build() also requires that this was called.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Rejects null at once, and build() also requires that this was called.
     */
    public Builder dependencies(TicketDependencies ticketDependencies) {
      this.ticketDependencies = Preconditions.checkNotNull(ticketDependencies);
      return this;
    }

    /**
     * Stored without a null check and not required by build(), unlike fragmentModule and
     * dependencies.
     */
    public Builder initialDependencies(TicketInitialDependencies ticketInitialDependencies) {
      this.ticketInitialDependencies = ticketInitialDependencies;
      return this;
    }

    /**
     * Also stored without a null check. The value ends up in TicketInteractor,
     * SubscriptionsLaunchRouter, RestrictionClickDelegate and TicketPresenter as given.
     */
    public Builder initialParams(TicketInitialParams initialParams) {
      this.initialParams = initialParams;
      return this;
    }

    /**
     * Only fragmentModule and ticketDependencies are required. Dagger's checkBuilderRequirement
     * throws IllegalStateException naming the missing class if either was never set.
     */
    public TicketComponent build() {
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(ticketDependencies, TicketDependencies.class);
      // The fifth argument is null, so every component made through the Builder has a null
      // subscriptionId, and its TicketBuyParamsComposers receive null.
      return new DaggerTicketComponent(fragmentModule, ticketInitialDependencies, ticketDependencies, initialParams, null);
    }
  }
}
