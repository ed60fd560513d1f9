/*
 * Builds the object graph for a subscription ticket screen from a FragmentModule, two dependency
 * interfaces, the initial params and a subscription id. The constructor wires three providers. The
 * ticket data source is fetched from TicketInitialDependencies on demand. The current-ticket data
 * source and the ticket data repository are each made once and then cached, so every use case
 * taken from one component shares the same repository. Each public accessor builds a new object
 * tree on every call, pulling collaborators from the dependency interfaces and throwing
 * NullPointerException if any of them returns null. Instances come from factory().create(...).
 */
package cyvatix.flights.search.ticket.di;

import cyvatix.explore.statistics.ExploreStatistics_Factory;
import cyvatix.flights.search.gatesdowngrade.usecase.GetGatesDowngradeOptionsUseCase;
import cyvatix.flights.search.ticket.TicketInitialDependencies;
import cyvatix.flights.search.ticket.data.datasource.CurrentTicketDataSource;
import cyvatix.flights.search.ticket.data.datasource.CurrentTicketDataSource_Factory;
import cyvatix.flights.search.ticket.data.datasource.TicketDataSource;
import cyvatix.flights.search.ticket.data.repository.TicketDataRepository;
import cyvatix.flights.search.ticket.features.baggage.domain.TicketBaggageUpsellInteractor;
import cyvatix.flights.search.ticket.features.downgrade.IsSelectedOfferFromDowngradedGateUseCase;
import cyvatix.flights.search.ticket.features.restrictions.domain.usecase.ExtractNotCitizenTransfersUseCase;
import cyvatix.flights.search.ticket.features.restrictions.domain.usecase.ExtractRestrictionsTransfersUseCase;
import cyvatix.flights.search.ticket.features.restrictions.domain.usecase.ExtractUniqueTransfersUseCase;
import cyvatix.flights.search.ticket.params.TicketInitialParams;
import cyvatix.flights.search.ticket.presentation.util.TicketPriceFormatter;
import cyvatix.flights.search.ticket.router.TicketRouter;

import com.google.android.gms.internal.ads.zzael;
import com.google.android.gms.internal.ads.zzaqr;
import com.google.android.gms.internal.ads.TicketSearchInfoRepository;
import com.google.android.gms.internal.ads.GetSearchInfoUseCase;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.FragmentModule;
import ru.cyvatix.di.FragmentModule_ProvideMainActivityProviderFactory;
import ru.cyvatix.screen.purchasebrowser.statistics.BrowserStatistics;
import ru.cyvatix.screen.purchasebrowser.statistics.BrowserStatisticsInteractor;
import ru.cyvatix.screen.results.domain.SearchResultsExpirationInteractor;
import ru.cyvatix.screen.ticket.statistics.TicketInfoStatesDataSource;
import ru.cyvatix.screen.ticket.statistics.TicketInfoStatesRepository;
import ru.cyvatix.screen.ticket.statistics.TicketStatistics;
import ru.cyvatix.screen.ticket.statistics.TicketStatisticsInteractor;

/**
 * All cached objects live in this instance, so two components never share a TicketDataRepository
 * or a CurrentTicketDataSource.
 */
public final class DaggerSubscriptionTicketComponent {

  public final SubscriptionTicketDependencies subscriptionTicketDependencies;

  public final FragmentModule fragmentModule;

  public final TicketInitialDependencies ticketInitialDependencies;

  public final TicketInitialParams initialParams;

  public final String subscriptionId;

  /**
   * Not cached: each get() asks ticketInitialDependencies again and returns whatever it yields at
   * that moment.
   */
  public Provider<TicketDataSource> getTicketDataSourceProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds a CurrentTicketDataSource and every later
   * call returns that same object.
   */
  public Provider<CurrentTicketDataSource> currentTicketDataSourceProvider;

  /**
   * Also memoized: the repository built on the first get() is reused by every accessor below that
   * reads it.
   */
  public Provider<TicketDataRepository> ticketDataRepositoryProvider;

  @SuppressWarnings("unchecked")
  public DaggerSubscriptionTicketComponent(FragmentModule fragmentModuleParam,
      TicketInitialDependencies ticketInitialDependenciesParam,
      SubscriptionTicketDependencies subscriptionTicketDependenciesParam,
      TicketInitialParams initialParamsParam,
      String subscriptionIdParam) {
    this.initialParams = initialParamsParam;
    this.subscriptionTicketDependencies = subscriptionTicketDependenciesParam;
    this.fragmentModule = fragmentModuleParam;
    this.ticketInitialDependencies = ticketInitialDependenciesParam;
    this.subscriptionId = subscriptionIdParam;
    // These two providers must be assigned before the repository factory is built, because it
    // captures their current values; reordering would hand it nulls.
    this.getTicketDataSourceProvider = new cyvatix_flights_search_ticket_TicketInitialDependencies_getTicketDataSource(ticketInitialDependenciesParam);
    // DoubleCheck turns the shared factory, which makes a new data source per call, into a
    // provider that keeps a single data source for this component.
    this.currentTicketDataSourceProvider = DoubleCheck.provider(CurrentTicketDataSource_Factory.InstanceHolder.INSTANCE);
    // Shared switch-based factory; variant 1 builds the TicketDataRepository
    Provider<TicketDataRepository> ticketDataRepositoryFactory = (Provider) new ExploreStatistics_Factory(getTicketDataSourceProvider, currentTicketDataSourceProvider, 1);
    // Without this wrapper each accessor would get its own TicketDataRepository; with it, all use
    // cases from this component share one.
    this.ticketDataRepositoryProvider = DoubleCheck.provider(ticketDataRepositoryFactory);
  }

  /**
   * Composes a new restrictions use case per call: the not-citizen part needs the locale
   * repository, and the unique-transfers part needs nothing.
   */
  public final ExtractRestrictionsTransfersUseCase extractRestrictionsTransfersUseCase(
      ) {
    return new ExtractRestrictionsTransfersUseCase(new ExtractNotCitizenTransfersUseCase(Objects.requireNonNull(subscriptionTicketDependencies.localeRepository(), "Cannot return null from a non-@Nullable component method")), new ExtractUniqueTransfersUseCase());
  }

  /**
   * Each call returns a new zzael, but all of them wrap the one cached TicketDataRepository.
   */
  public final zzael getCurrentTicketUseCase() {
    return new zzael(ticketDataRepositoryProvider.get());
  }

  /**
   * Builds the chain anew on each call; the search info data source comes straight from
   * ticketInitialDependencies, and a null from it raises NullPointerException.
   */
  public final GetSearchInfoUseCase getSearchInfoUseCase() {
    return new GetSearchInfoUseCase(new TicketSearchInfoRepository(Objects.requireNonNull(ticketInitialDependencies.getTicketSearchInfoDataSource(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Goes through getCurrentTicketUseCase, so this check works over the same cached repository as
   * the other ticket use cases.
   */
  public final IsSelectedOfferFromDowngradedGateUseCase isSelectedOfferFromDowngradedGateUseCase(
      ) {
    return new IsSelectedOfferFromDowngradedGateUseCase(getCurrentTicketUseCase(), new GetGatesDowngradeOptionsUseCase(Objects.requireNonNull(subscriptionTicketDependencies.gatesDowngradeRepositoryV1(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Calls getCurrentTicketUseCase twice, which gives two separate zzael objects; both of them, and
   * the zzaqr, reach the same TicketDataRepository.
   */
  public final TicketBaggageUpsellInteractor ticketBaggageUpsellInteractor() {
    return new TicketBaggageUpsellInteractor(new zzaqr(getCurrentTicketUseCase(), ticketDataRepositoryProvider.get()), getCurrentTicketUseCase());
  }

  /**
   * The converter and the formatter both come from the subscription dependencies; each call makes
   * a new TicketPriceFormatter.
   */
  public final TicketPriceFormatter ticketPriceFormatter() {
    return new TicketPriceFormatter(Objects.requireNonNull(subscriptionTicketDependencies.currencyPriceConverter(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(subscriptionTicketDependencies.priceFormatter(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Mixes three subscription dependencies with the main-activity provider that is derived from the
   * fragment module.
   */
  public final TicketRouter ticketRouter() {
    return new TicketRouter(Objects.requireNonNull(subscriptionTicketDependencies.appRouter(), "Cannot return null from a non-@Nullable component method"), FragmentModule_ProvideMainActivityProviderFactory.provideMainActivityProvider(fragmentModule), Objects.requireNonNull(subscriptionTicketDependencies.authRouter(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(subscriptionTicketDependencies.ticketFragmentFactory(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Assembles a deep tree anew on each call. statisticsTracker is requested three times, and
   * buyStatisticsPersistentData and resultsStatsPersistentData twice each. A new
   * TicketInfoStatesRepository with its own TicketInfoStatesDataSource is made every time, so two
   * interactors from one component share none of that state.
   */
  public final TicketStatisticsInteractor ticketStatisticsInteractor() {
    return new TicketStatisticsInteractor(Objects.requireNonNull(subscriptionTicketDependencies.statisticsTracker(), "Cannot return null from a non-@Nullable component method"), new SearchResultsExpirationInteractor(Objects.requireNonNull(subscriptionTicketDependencies.searchParamsRepository(), "Cannot return null from a non-@Nullable component method")), Objects.requireNonNull(subscriptionTicketDependencies.currencyPriceConverter(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(subscriptionTicketDependencies.resultsStatsPersistentData(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(subscriptionTicketDependencies.searchDataRepository(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(ticketInitialDependencies.getTicketDataProvider(), "Cannot return null from a non-@Nullable component method"), new BrowserStatisticsInteractor(Objects.requireNonNull(subscriptionTicketDependencies.asAppStatistics(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(subscriptionTicketDependencies.baggageInfoRepository(), "Cannot return null from a non-@Nullable component method"), new BrowserStatistics(Objects.requireNonNull(subscriptionTicketDependencies.buyStatisticsPersistentData(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(subscriptionTicketDependencies.searchStatistics(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(subscriptionTicketDependencies.statisticsMapper(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(subscriptionTicketDependencies.statisticsTracker(), "Cannot return null from a non-@Nullable component method")), Objects.requireNonNull(subscriptionTicketDependencies.buyStatisticsPersistentData(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(subscriptionTicketDependencies.resultsStatsPersistentData(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(subscriptionTicketDependencies.profileStorage(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(subscriptionTicketDependencies.documentsRepository(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(subscriptionTicketDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method")), Objects.requireNonNull(subscriptionTicketDependencies.clientBadgesRepository(), "Cannot return null from a non-@Nullable component method"), new TicketStatistics(Objects.requireNonNull(subscriptionTicketDependencies.statisticsTracker(), "Cannot return null from a non-@Nullable component method")), Objects.requireNonNull(subscriptionTicketDependencies.searchDashboard(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(subscriptionTicketDependencies.currenciesRepository(), "Cannot return null from a non-@Nullable component method"), new TicketInfoStatesRepository(new TicketInfoStatesDataSource()));
  }

  /**
   * Adapts TicketInitialDependencies.getTicketDataSource into a Provider so it can feed the
   * repository factory; it keeps no cache of its own.
   */
  public static final class cyvatix_flights_search_ticket_TicketInitialDependencies_getTicketDataSource implements Provider<TicketDataSource> {
    public final TicketInitialDependencies ticketInitialDependencies;

    public cyvatix_flights_search_ticket_TicketInitialDependencies_getTicketDataSource(TicketInitialDependencies ticketInitialDependencies) {
      this.ticketInitialDependencies = ticketInitialDependencies;
    }

    /**
     * Queries the dependency again on each call and throws NullPointerException with the given
     * message if it returns null.
     */
    @Override
    public TicketDataSource get() {
      return Objects.requireNonNull(ticketInitialDependencies.getTicketDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the Factory builder nested in this class, not Dagger's Factory interface; each call
   * makes a new builder.
   */
  public static Factory factory() {
    return new Factory();
  }

  public static final class Factory {
    /**
     * Private, so factory() is the only way to obtain a builder.
     */
    private Factory() {
    }

    /**
     * Only the module and the two dependency interfaces are null-checked here; initialParams and
     * subscriptionId are passed through unchecked.
     */
    public DaggerSubscriptionTicketComponent create(FragmentModule fragmentModule,
        TicketInitialDependencies ticketInitialDependencies,
        SubscriptionTicketDependencies subscriptionTicketDependencies,
        TicketInitialParams initialParams, String subscriptionId) {
      Objects.requireNonNull(fragmentModule);
      Objects.requireNonNull(ticketInitialDependencies);
      Objects.requireNonNull(subscriptionTicketDependencies);
      return new DaggerSubscriptionTicketComponent(fragmentModule, ticketInitialDependencies, subscriptionTicketDependencies, initialParams, subscriptionId);
    }
  }
}
