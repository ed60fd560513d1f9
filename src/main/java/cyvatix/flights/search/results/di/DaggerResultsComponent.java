/*
 * Assembles the object graph behind the flight search results screen and hands out its view model.
 * The Builder collects a ResultsDependencies and a ResultsV2InitialParams and passes them to the
 * constructor, which calls initialize. initialize fills the public Provider fields in dependency
 * order. Nested adapter classes pull upstream objects out of ResultsDependencies with a null
 * check, and factory instances combine earlier providers into use cases, mappers, the view-state
 * builder and finally ResultsViewModel. Three price-related providers are wrapped in DoubleCheck,
 * so their objects are shared within one component instance. getViewModelFactory exposes the
 * ResultsViewModel provider, keyed by its class, as a ViewModelProvider.Factory.
 */
package cyvatix.flights.search.results.di;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import cyvatix.common.clipboard.domain.CopyToClipboardUseCase_Factory;
import cyvatix.common.currencies.CurrenciesRepository;
import cyvatix.common.currencies.CurrencyRatesRepository;
import cyvatix.common.di.android.viewmodel.ViewModelFactory;
import cyvatix.common.flagr.settings.domain.usecase.RemoveFlag_Factory;
import cyvatix.common.locale.LocaleRepository;
import cyvatix.common.navigation.AppRouter;
import cyvatix.common.places.service.repository.PlacesRepository;
import cyvatix.common.preferences.AppPreferences;
import cyvatix.common.priceutils.CurrencyPriceConverter;
import cyvatix.common.priceutils.PassengerPriceCalculator;
import cyvatix.common.priceutils.PassengerPriceCalculator_Factory;
import cyvatix.common.priceutils.PriceFormatter;
import cyvatix.common.priceutils.PriceFormatter_Factory;
import cyvatix.flights.search.engine.repository.FilteredSearchResultRepository;
import cyvatix.flights.search.engine.repository.SearchRepository;
import cyvatix.flights.search.engine.repository.SearchResultRepository;
import cyvatix.flights.search.engine.usecase.filtered.GetFilteredSearchResultUseCase;
import cyvatix.flights.search.engine.usecase.filtered.ObserveFilteredSearchResultUseCase;
import cyvatix.flights.search.engine.usecase.params.GetSearchParamsUseCase;
import cyvatix.flights.search.engine.usecase.params.GetSearchStartParamsUseCase;
import cyvatix.flights.search.engine.usecase.result.GetSearchResultUseCase;
import cyvatix.flights.search.engine.usecase.status.GetSearchStatusUseCase;
import cyvatix.flights.search.engine.usecase.status.ObserveSearchStatusUseCase;
import cyvatix.flights.search.filters.data.FilterPresetsRepository;
import cyvatix.flights.search.filters.data.FiltersRepository;
import cyvatix.flights.search.filters.domain.CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase;
import cyvatix.flights.search.filters.domain.GetFiltersOrNullUseCase;
import cyvatix.flights.search.filters.domain.IsMetropolitanFilterUseCase;
import cyvatix.flights.search.filters.domain.ResetFiltersAndPresetsUseCase;
import cyvatix.flights.search.filters.domain.SwapMetropolisFiltersUseCase;
import cyvatix.flights.search.filters.domain.presets.ClearFilterPresetsUseCase;
import cyvatix.flights.search.filters.domain.presets.GetFilterPresetsUseCase;
import cyvatix.flights.search.filters.domain.presets.HasFilterPresetsUseCase;
import cyvatix.flights.search.filters.presentation.GlobalFiltersRouter;
import cyvatix.flights.search.results.banner.data.BannerDataSource;
import cyvatix.flights.search.results.banner.data.BannerRepository;
import cyvatix.flights.search.results.banner.domain.usecase.GetBannerUseCase;
import cyvatix.flights.search.results.presentation.ResultsRouter;
import cyvatix.flights.search.results.presentation.ResultsViewModel;
import cyvatix.flights.search.results.presentation.ResultsViewStateBuilder;
import cyvatix.flights.search.results.presentation.mapper.BadgeViewStateMapper;
import cyvatix.flights.search.results.presentation.mapper.ClearFiltersAndSortViewStateMapper;
import cyvatix.flights.search.results.presentation.mapper.DisplayPriceViewStateMapper;
import cyvatix.flights.search.results.presentation.mapper.ErrorViewStateMapper;
import cyvatix.flights.search.results.presentation.mapper.MetropolitanViewStateMapper;
import cyvatix.flights.search.results.presentation.mapper.NoTicketsViewStateMapper;
import cyvatix.flights.search.results.presentation.mapper.ResultsViewStateMapper;
import cyvatix.flights.search.results.presentation.mapper.TicketPlaceholdersViewStateMapper;
import cyvatix.flights.search.results.presentation.mapper.TicketViewStateMapper;
import cyvatix.flights.search.results.presentation.mapper.ToolbarViewStateMapper;
import cyvatix.flights.search.results.ui.ResultsV2InitialParams;
import cyvatix.flights.search.sorttickets.SortType;
import cyvatix.flights.search.sorttickets.data.SortingTypeRepository;
import cyvatix.flights.search.sorttickets.domain.GetSortingTypeUseCase;
import cyvatix.flights.search.sorttickets.domain.ResetSortingTypeUseCase;
import cyvatix.flights.search.ticket.TicketFragmentFactory;
import cyvatix.library.connectivity.IsInternetAvailableUseCase;
import cyvatix.library.connectivity.ObserveConnectivityStatusUseCase;
import cyvatix.profile.auth.impl.interactor.IsTitleTintAvailableUseCase_Factory;
import cyvatix.profile.domain.GetCountOfFAQUseCase_Factory;
import cyvatix.profile.domain.GetQuickFaqCategoriesUseCase_Factory;
import cyvatix.profile.findticket.domain.usecase.GetGateBookingsInfoUseCase_Factory;
import cyvatix.profile.findticket.domain.usecase.GetGatesInfoUseCase_Factory;
import cyvatix.profile.home.settings.SettingsRouter_Factory;

import com.calbelor.analytics.search.SearchAnalytics_Factory;
import com.calbelor.rateus.RateUsPresenter_Factory;
import com.calbelor.rateus.analytics.RateUsAnalytics_Factory;
import com.calbelor.ui.screen.filters.vibe.VibeFilterInteractor_Factory;
import com.calbelor.utils.AppForegroundStateProvider_Factory;
import com.ixdelia.utils.resources.StringProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Collections;
import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.NetworkModule_ProvidePromoServiceFactory;
import ru.cyvatix.di.SearchModule_ProvideSearchInfoFactory;
import ru.cyvatix.di.StatisticsModule_ProvideResultsPersistentDataFactory;
import ru.cyvatix.di.StatisticsModule_ProvideStatisticsFactory;
import ru.cyvatix.network.NetworkErrorStringComposer_Factory;
import ru.cyvatix.pushes.BuildLaunchIntentUseCaseImpl_Factory;
import ru.cyvatix.remoteconfig.RemoteConfigInitializer_Factory;
import ru.cyvatix.repositories.documents.DocumentsRepository_Factory;
import ru.cyvatix.screen.ticket.statistics.TicketInfoStatesInteractor_Factory;
import ru.cyvatix.search.SearchDashboard_Factory;
import ru.cyvatix.search.stats.FirstTicketsStatisticsInteractor_Factory;
import ru.cyvatix.search.stats.SearchStatistics_Factory;
import ru.cyvatix.sort.domain.SortFactory_Factory;
import ru.cyvatix.source.DeviceDataProvider_Factory;
import ru.cyvatix.utils.PassengerPriceHintFormatter_Factory;

/**
 * Every binding lives in a field assigned once in initialize. Constructing the component only
 * creates provider objects; the adapters below and the DoubleCheck wrappers do no work until get()
 * is called.
 */
public final class DaggerResultsComponent implements ResultsComponent {

  /**
   * Holds the params passed to the builder; every get() returns that same object.
   */
  public Provider<ResultsV2InitialParams> paramsProvider;

  /**
   * Shared by the observe use case and the get use case for filtered results, so both read through
   * one upstream provider.
   */
  public Provider<FilteredSearchResultRepository> filteredSearchResultRepositoryProvider;

  public Provider<ObserveFilteredSearchResultUseCase> observeFilteredSearchResultUseCaseProvider;

  /**
   * Read by three use cases: observe status, get status and get start params.
   */
  public Provider<SearchRepository> searchRepositoryProvider;

  public Provider<ObserveSearchStatusUseCase> observeSearchStatusUseCaseProvider;

  public Provider<AppRouter> appRouterProvider;

  public Provider<GlobalFiltersRouter> globalFiltersRouterProvider;

  public Provider<TicketFragmentFactory> ticketFragmentFactoryProvider;

  public Provider<ResultsRouter> resultsRouterProvider;

  public Provider<PlacesRepository> placesRepositoryProvider;

  /**
   * Feeds six bindings: the toolbar, badge, error and no-tickets mappers, the currencies
   * repository and the price formatter.
   */
  public Provider<StringProvider> stringProvider;

  public Provider<ToolbarViewStateMapper> toolbarViewStateMapperProvider;

  /**
   * Reused by two mappers, the ticket mapper and the ticket placeholders mapper.
   */
  public Provider<BadgeViewStateMapper> badgeViewStateMapperProvider;

  public Provider<AppPreferences> appPreferencesProvider;

  public Provider<LocaleRepository> localeRepositoryProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds one instance from strings, preferences and
   * locale, and later calls return it. The price formatter and currency converter both take this
   * provider and therefore share that instance.
   */
  public Provider<CurrenciesRepository> currenciesRepositoryProvider;

  /**
   * Also cached by DoubleCheck; the display-price and metropolitan mappers both receive this
   * provider, so they format with the same PriceFormatter object.
   */
  public Provider<PriceFormatter> priceFormatterProvider;

  public Provider<CurrencyRatesRepository> currencyRatesRepositoryProvider;

  /**
   * Cached like the two above; its inputs are the cached currencies repository and the upstream
   * currency rates repository.
   */
  public Provider<CurrencyPriceConverter> currencyPriceConverterProvider;

  /**
   * Unlike the three price providers above it, this one is not wrapped in DoubleCheck here, so any
   * reuse of calculator instances is up to its factory.
   */
  public Provider<PassengerPriceCalculator> passengerPriceCalculatorProvider;

  public Provider<DisplayPriceViewStateMapper> displayPriceViewStateMapperProvider;

  public Provider<TicketViewStateMapper> ticketViewStateMapperProvider;

  public Provider<FiltersRepository> filtersRepositoryProvider;

  public Provider<IsMetropolitanFilterUseCase> isMetropolitanFilterUseCaseProvider;

  /**
   * Taken from ResultsDependencies rather than built here; consumed only by the metropolitan
   * mapper.
   */
  public Provider<CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase> countMinPriceDeltaBetweenOneAirportAndMetropolitanUseCaseProvider;

  public Provider<MetropolitanViewStateMapper> metropolitanViewStateMapperProvider;

  /**
   * Comes straight from ResultsDependencies on each get(); its only consumer here is the
   * clear-filters-and-sort mapper.
   */
  public Provider<SortType> sortTypeProvider;

  public Provider<FilterPresetsRepository> filterPresetsRepositoryProvider;

  /**
   * Middle link of the presets chain: repository, then this use case, then the has-presets check.
   */
  public Provider<GetFilterPresetsUseCase> getFilterPresetsUseCaseProvider;

  public Provider<HasFilterPresetsUseCase> hasFilterPresetsUseCaseProvider;

  public Provider<ClearFiltersAndSortViewStateMapper> clearFiltersAndSortViewStateMapperProvider;

  public Provider<TicketPlaceholdersViewStateMapper> ticketPlaceholdersViewStateMapperProvider;

  public Provider<ErrorViewStateMapper> errorViewStateMapperProvider;

  public Provider<NoTicketsViewStateMapper> noTicketsViewStateMapperProvider;

  /**
   * Top-level mapper built from the seven section mappers declared above it.
   */
  public Provider<ResultsViewStateMapper> resultsViewStateMapperProvider;

  public Provider<SearchResultRepository> searchResultRepositoryProvider;

  public Provider<GetSearchResultUseCase> getSearchResultUseCaseProvider;

  public Provider<GetFilteredSearchResultUseCase> getFilteredSearchResultUseCaseProvider;

  public Provider<GetSearchStatusUseCase> getSearchStatusUseCaseProvider;

  public Provider<GetSearchStartParamsUseCase> getSearchStartParamsUseCaseProvider;

  public Provider<GetSearchParamsUseCase> getSearchParamsUseCaseProvider;

  /**
   * Filters lookup handed to the view-state builder; it reads from the same filters repository as
   * the metropolitan check and the reset use case.
   */
  public Provider<GetFiltersOrNullUseCase> getFiltersOrNullUseCaseProvider;

  /**
   * Shared by the get-sorting-type use case and the reset-sorting-type use case.
   */
  public Provider<SortingTypeRepository> sortingTypeRepositoryProvider;

  public Provider<GetSortingTypeUseCase> getSortingTypeUseCaseProvider;

  public Provider<BannerDataSource> bannerDataSourceProvider;

  public Provider<BannerRepository> bannerRepositoryProvider;

  /**
   * End of the banner chain; its only consumer is the view-state builder.
   */
  public Provider<GetBannerUseCase> getBannerUseCaseProvider;

  /**
   * Combines the results mapper with seven search, filter, sort and banner lookups; it is one of
   * the ten inputs of ResultsViewModel.
   */
  public Provider<ResultsViewStateBuilder> resultsViewStateBuilderProvider;

  public Provider<SwapMetropolisFiltersUseCase> swapMetropolisFiltersUseCaseProvider;

  public Provider<ClearFilterPresetsUseCase> clearFilterPresetsUseCaseProvider;

  public Provider<ResetFiltersAndPresetsUseCase> resetFiltersAndPresetsUseCaseProvider;

  public Provider<ResetSortingTypeUseCase> resetSortingTypeUseCaseProvider;

  /**
   * Application instance from the dependencies; both connectivity use cases take it.
   */
  public Provider<Application> applicationProvider;

  public Provider<ObserveConnectivityStatusUseCase> observeConnectivityStatusUseCaseProvider;

  public Provider<IsInternetAvailableUseCase> isInternetAvailableUseCaseProvider;

  /**
   * The only binding exposed outside this class, through getViewModelFactory; it depends on ten
   * providers.
   */
  public Provider<ResultsViewModel> resultsViewModelProvider;

  /**
   * Public, so callers can skip the Builder. In that case nothing is checked up front, and a null
   * ResultsDependencies would only fail when an adapter's get() dereferences it.
   */
  public DaggerResultsComponent(
      ResultsDependencies resultsDependencies,
      ResultsV2InitialParams initialParams
  ) {
    // All wiring happens inside initialize; the component has no other setup step.
    initialize(resultsDependencies, initialParams);
  }

  // Factory classes are reused for several bindings; the trailing int picks the binding.
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(ResultsDependencies resultsDependencies, ResultsV2InitialParams initialParams) {
    // InstanceFactory wraps an existing object, so get() returns initialParams itself instead of
    // building anything.
    this.paramsProvider = InstanceFactory.create(initialParams);
    // Adapters keep a reference to resultsDependencies, not to its results; each get() calls the
    // matching method again.
    this.filteredSearchResultRepositoryProvider =
        new cyvatix_flights_search_results_di_ResultsDependencies_filteredSearchResultRepository(resultsDependencies);
    // The double cast through raw Provider lets a factory of another declared type fill the typed
    // field. The cast is unchecked, so a type mismatch would only show up as a ClassCastException
    // where the value from get() is used as ObserveFilteredSearchResultUseCase.
    this.observeFilteredSearchResultUseCaseProvider = (Provider<ObserveFilteredSearchResultUseCase>) (Provider)
        new CopyToClipboardUseCase_Factory(filteredSearchResultRepositoryProvider, 1);
    this.searchRepositoryProvider =
        new cyvatix_flights_search_results_di_ResultsDependencies_searchRepository(resultsDependencies);
    // First of three consumers of searchRepositoryProvider; the get-status and start-params use
    // cases below are the others.
    this.observeSearchStatusUseCaseProvider = (Provider<ObserveSearchStatusUseCase>) (Provider)
        SortFactory_Factory.createObserveSearchStatusUseCase(searchRepositoryProvider);
    this.appRouterProvider =
        new cyvatix_flights_search_results_di_ResultsDependencies_appRouter(resultsDependencies);
    this.globalFiltersRouterProvider =
        new cyvatix_flights_search_results_di_ResultsDependencies_globalFiltersRouter(resultsDependencies);
    this.ticketFragmentFactoryProvider =
        new cyvatix_flights_search_results_di_ResultsDependencies_ticketFragmentFactory(resultsDependencies);
    // The router takes the app router, global filters router and ticket fragment factory, so all
    // three must be assigned above. Java passes each field's value as it is at this moment, and a
    // later assignment would leave the factory holding null.
    this.resultsRouterProvider = (Provider<ResultsRouter>) (Provider)
        new StatisticsModule_ProvideStatisticsFactory(
            appRouterProvider,
            globalFiltersRouterProvider,
            ticketFragmentFactoryProvider,
            1
        );
    this.placesRepositoryProvider =
        new cyvatix_flights_search_results_di_ResultsDependencies_placesRepository(resultsDependencies);
    this.stringProvider =
        new cyvatix_flights_search_results_di_ResultsDependencies_stringProvider(resultsDependencies);
    // PriceFormatter_Factory is used twice in this method: here with places, strings and selector
    // 1 for the toolbar mapper, and below with currencies, strings and selector 0 for the price
    // formatter.
    this.toolbarViewStateMapperProvider = (Provider<ToolbarViewStateMapper>) (Provider)
        new PriceFormatter_Factory(
            placesRepositoryProvider,
            stringProvider,
            1
        );
    // Built through a static create with strings as its only input; the ticket mapper and the
    // placeholders mapper both consume it.
    this.badgeViewStateMapperProvider = (Provider<BadgeViewStateMapper>) (Provider)
        BuildLaunchIntentUseCaseImpl_Factory.create$2(stringProvider);
    this.appPreferencesProvider =
        new cyvatix_flights_search_results_di_ResultsDependencies_appPreferences(resultsDependencies);
    this.localeRepositoryProvider =
        new cyvatix_flights_search_results_di_ResultsDependencies_localeRepository(resultsDependencies);
    // The raw (Provider) cast lets DoubleCheck.provider accept the factory. DoubleCheck returns a
    // provider whose first get() calls the factory once under a lock and caches the result, so
    // later calls on any thread get the same CurrenciesRepository.
    this.currenciesRepositoryProvider = DoubleCheck.provider(
        (Provider) new DeviceDataProvider_Factory(
            stringProvider,
            appPreferencesProvider,
            localeRepositoryProvider,
            1
        )
    );
    // Must follow currenciesRepositoryProvider, which is one of its inputs. For example, the first
    // priceFormatterProvider.get() triggers one currencies build, and a second get() on either
    // provider builds nothing new.
    this.priceFormatterProvider = DoubleCheck.provider(
        (Provider) new PriceFormatter_Factory(
            currenciesRepositoryProvider,
            stringProvider,
            0
        )
    );
    this.currencyRatesRepositoryProvider =
        new cyvatix_flights_search_results_di_ResultsDependencies_currencyRatesRepository(resultsDependencies);
    // The converter is cached like the two above. NetworkModule_ProvidePromoServiceFactory appears
    // again below with selector 2 for the clear-filters-and-sort mapper.
    this.currencyPriceConverterProvider = DoubleCheck.provider(
        (Provider) new NetworkModule_ProvidePromoServiceFactory(
            currenciesRepositoryProvider,
            currencyRatesRepositoryProvider,
            1
        )
    );
    // Built through a plain static create with one input, app preferences.
    this.passengerPriceCalculatorProvider = PassengerPriceCalculator_Factory.create(
        appPreferencesProvider);
    // The display-price mapper takes the formatter, converter and passenger calculator. The first
    // two hand out cached instances; the third returns whatever its factory produces.
    this.displayPriceViewStateMapperProvider = (Provider<DisplayPriceViewStateMapper>) (Provider)
        PassengerPriceHintFormatter_Factory.create(
            priceFormatterProvider,
            currencyPriceConverterProvider,
            passengerPriceCalculatorProvider
        );
    // The ticket mapper combines the badge mapper, preferences and display-price mapper, so it
    // must come after all three.
    this.ticketViewStateMapperProvider = (Provider<TicketViewStateMapper>) (Provider)
        new RemoteConfigInitializer_Factory(
            badgeViewStateMapperProvider,
            appPreferencesProvider,
            displayPriceViewStateMapperProvider,
            2
        );
    this.filtersRepositoryProvider =
        new cyvatix_flights_search_results_di_ResultsDependencies_filtersRepository(resultsDependencies);
    // First of three bindings reading filtersRepositoryProvider; get-filters-or-null and
    // reset-filters-and-presets are the others.
    this.isMetropolitanFilterUseCaseProvider = (Provider<IsMetropolitanFilterUseCase>) (Provider)
        new AppForegroundStateProvider_Factory(filtersRepositoryProvider, 3);
    // This use case is taken from ResultsDependencies rather than assembled here.
    this.countMinPriceDeltaBetweenOneAirportAndMetropolitanUseCaseProvider =
        new cyvatix_flights_search_results_di_ResultsDependencies_countMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase(resultsDependencies);
    // The metropolitan mapper takes four inputs: the metropolitan-filter check, the min price
    // delta use case, the shared price formatter and the passenger calculator.
    this.metropolitanViewStateMapperProvider = (Provider<MetropolitanViewStateMapper>) (Provider)
        new SearchAnalytics_Factory(
            isMetropolitanFilterUseCaseProvider,
            countMinPriceDeltaBetweenOneAirportAndMetropolitanUseCaseProvider,
            priceFormatterProvider,
            passengerPriceCalculatorProvider,
            2
        );
    this.sortTypeProvider =
        new cyvatix_flights_search_results_di_ResultsDependencies_sortType(resultsDependencies);
    this.filterPresetsRepositoryProvider =
        new cyvatix_flights_search_results_di_ResultsDependencies_filterPresetsRepository(resultsDependencies);
    // Presets chain: the repository feeds the get-presets use case, which feeds the has-presets
    // use case, so each step needs the previous provider already set.
    this.getFilterPresetsUseCaseProvider = (Provider<GetFilterPresetsUseCase>) (Provider)
        GetGatesInfoUseCase_Factory.createForFilterPresets(filterPresetsRepositoryProvider);
    this.hasFilterPresetsUseCaseProvider = (Provider<HasFilterPresetsUseCase>) (Provider)
        VibeFilterInteractor_Factory.createForFilterPresets(getFilterPresetsUseCaseProvider);
    // Combines the current sort type with the has-presets check, using selector 2 of a factory
    // class used above with selector 1.
    this.clearFiltersAndSortViewStateMapperProvider = (Provider<ClearFiltersAndSortViewStateMapper>) (Provider)
        new NetworkModule_ProvidePromoServiceFactory(
            sortTypeProvider,
            hasFilterPresetsUseCaseProvider,
            2
        );
    // Second consumer of the badge mapper, with selector 2. The same factory class builds
    // get-filters-or-null below with selector 1.
    this.ticketPlaceholdersViewStateMapperProvider = (Provider<TicketPlaceholdersViewStateMapper>) (Provider)
        new GetQuickFaqCategoriesUseCase_Factory(badgeViewStateMapperProvider, 2);
    // The error and no-tickets mappers each depend only on strings.
    this.errorViewStateMapperProvider = (Provider<ErrorViewStateMapper>) (Provider)
        new SortFactory_Factory(stringProvider, 3);
    this.noTicketsViewStateMapperProvider = (Provider<NoTicketsViewStateMapper>) (Provider)
        new GetCountOfFAQUseCase_Factory(stringProvider, 3);
    // Seven mapper providers are passed in this fixed positional order, before the selector 4.
    this.resultsViewStateMapperProvider = (Provider<ResultsViewStateMapper>) (Provider)
        new RateUsPresenter_Factory(
            toolbarViewStateMapperProvider,
            ticketViewStateMapperProvider,
            metropolitanViewStateMapperProvider,
            clearFiltersAndSortViewStateMapperProvider,
            ticketPlaceholdersViewStateMapperProvider,
            errorViewStateMapperProvider,
            noTicketsViewStateMapperProvider,
            4
        );
    this.searchResultRepositoryProvider =
        new cyvatix_flights_search_results_di_ResultsDependencies_searchResultRepository(resultsDependencies);
    // Result lookups: unfiltered results through the search result repository, and filtered
    // results through the repository shared with the observe use case at the top.
    this.getSearchResultUseCaseProvider = (Provider<GetSearchResultUseCase>) (Provider)
        new FirstTicketsStatisticsInteractor_Factory(searchResultRepositoryProvider, 1);
    this.getFilteredSearchResultUseCaseProvider = (Provider<GetFilteredSearchResultUseCase>) (Provider)
        TicketInfoStatesInteractor_Factory.create(filteredSearchResultRepositoryProvider);
    // The status and start-params lookups both read from searchRepositoryProvider. The search
    // params use case wraps the start-params one, so that provider must be assigned first.
    this.getSearchStatusUseCaseProvider = (Provider<GetSearchStatusUseCase>) (Provider)
        BuildLaunchIntentUseCaseImpl_Factory.create$1(searchRepositoryProvider);
    this.getSearchStartParamsUseCaseProvider = (Provider<GetSearchStartParamsUseCase>) (Provider)
        NetworkErrorStringComposer_Factory.create$1(searchRepositoryProvider);
    this.getSearchParamsUseCaseProvider = (Provider<GetSearchParamsUseCase>) (Provider)
        IsTitleTintAvailableUseCase_Factory.createForSearchParams(getSearchStartParamsUseCaseProvider);
    this.getFiltersOrNullUseCaseProvider = (Provider<GetFiltersOrNullUseCase>) (Provider)
        new GetQuickFaqCategoriesUseCase_Factory(filtersRepositoryProvider, 1);
    // This repository feeds both the read here and the reset use case further down.
    this.sortingTypeRepositoryProvider =
        new cyvatix_flights_search_results_di_ResultsDependencies_sortingTypeRepository(resultsDependencies);
    this.getSortingTypeUseCaseProvider = (Provider<GetSortingTypeUseCase>) (Provider)
        RemoveFlag_Factory.create(sortingTypeRepositoryProvider);
    this.bannerDataSourceProvider =
        new cyvatix_flights_search_results_di_ResultsDependencies_bannerDataSource(resultsDependencies);
    // Banner chain: data source from dependencies, then repository, then use case.
    this.bannerRepositoryProvider = (Provider<BannerRepository>) (Provider)
        new RateUsAnalytics_Factory(
            bannerDataSourceProvider,
            2
        );
    this.getBannerUseCaseProvider = (Provider<GetBannerUseCase>) (Provider)
        new StatisticsModule_ProvideResultsPersistentDataFactory(
            bannerRepositoryProvider,
            2
        );
    // The view-state builder takes eight providers plus selector 2, all assigned above.
    this.resultsViewStateBuilderProvider = (Provider<ResultsViewStateBuilder>) (Provider)
        new SearchStatistics_Factory(
            resultsViewStateMapperProvider,
            getSearchResultUseCaseProvider,
            getFilteredSearchResultUseCaseProvider,
            getSearchStatusUseCaseProvider,
            getSearchParamsUseCaseProvider,
            getFiltersOrNullUseCaseProvider,
            getSortingTypeUseCaseProvider,
            getBannerUseCaseProvider,
            2
        );
    // Taken from ResultsDependencies and passed unchanged to the view model.
    this.swapMetropolisFiltersUseCaseProvider =
        new cyvatix_flights_search_results_di_ResultsDependencies_swapMetropolisFiltersUseCase(resultsDependencies);
    // Clear-presets shares the presets repository with the get-presets use case.
    // Reset-filters-and-presets then needs both filtersRepositoryProvider and this provider.
    this.clearFilterPresetsUseCaseProvider = (Provider<ClearFilterPresetsUseCase>) (Provider)
        GetGateBookingsInfoUseCase_Factory.createForFilterPresets(filterPresetsRepositoryProvider);
    this.resetFiltersAndPresetsUseCaseProvider = (Provider<ResetFiltersAndPresetsUseCase>) (Provider)
        SettingsRouter_Factory.create(
            filtersRepositoryProvider,
            clearFilterPresetsUseCaseProvider
        );
    // Second consumer of sortingTypeRepositoryProvider, after the get-sorting-type use case.
    this.resetSortingTypeUseCaseProvider = (Provider<ResetSortingTypeUseCase>) (Provider)
        DocumentsRepository_Factory.create$3(sortingTypeRepositoryProvider);
    // The application from dependencies feeds both connectivity use cases below.
    this.applicationProvider =
        new cyvatix_flights_search_results_di_ResultsDependencies_application(resultsDependencies);
    this.observeConnectivityStatusUseCaseProvider = (Provider<ObserveConnectivityStatusUseCase>) (Provider)
        RateUsAnalytics_Factory.create$3(
            applicationProvider
        );
    this.isInternetAvailableUseCaseProvider = (Provider<IsInternetAvailableUseCase>) (Provider)
        new SearchModule_ProvideSearchInfoFactory(applicationProvider, 3);
    // Assigned last because it takes ten providers from every group above. Moving it earlier would
    // freeze null fields into the view model factory.
    this.resultsViewModelProvider = (Provider<ResultsViewModel>) (Provider)
        new SearchDashboard_Factory(
            paramsProvider,
            observeFilteredSearchResultUseCaseProvider,
            observeSearchStatusUseCaseProvider,
            resultsRouterProvider,
            resultsViewStateBuilderProvider,
            swapMetropolisFiltersUseCaseProvider,
            resetFiltersAndPresetsUseCaseProvider,
            resetSortingTypeUseCaseProvider,
            observeConnectivityStatusUseCaseProvider,
            isInternetAvailableUseCaseProvider,
            3
        );
  }

  /**
   * Builds a new ViewModelFactory on each call, but every instance wraps the same
   * resultsViewModelProvider.
   */
  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public ViewModelProvider.Factory getViewModelFactory() {
    // The map holds one entry, keyed by ResultsViewModel.class, and Collections.singletonMap is
    // immutable, so no key can be added later. The raw cast widens the typed provider to the map's
    // value type.
    return new ViewModelFactory(
        Collections.singletonMap(
            ResultsViewModel.class,
            (Provider) resultsViewModelProvider)
    );
  }

  /**
   * Bridges one ResultsDependencies method into a Provider. The result is not cached, so each
   * get() queries the dependencies object again, and any instance sharing depends on that object.
   */
  public static final class cyvatix_flights_search_results_di_ResultsDependencies_filteredSearchResultRepository implements Provider<FilteredSearchResultRepository> {
    public final ResultsDependencies resultsDependencies;

    /**
     * Stores the reference only; the dependency method is not called until get().
     */
    public cyvatix_flights_search_results_di_ResultsDependencies_filteredSearchResultRepository(ResultsDependencies resultsDependencies) {
      this.resultsDependencies = resultsDependencies;
    }

    /**
     * Objects.requireNonNull throws NullPointerException with the fixed message if the dependency
     * returns null, so a missing upstream object fails at first use rather than being passed on.
     */
    @Override
    public FilteredSearchResultRepository get() {
      return Objects.requireNonNull(
          resultsDependencies.filteredSearchResultRepository(),
          "Cannot return null from a non-@Nullable component method"
      );
    }
  }

  /**
   * Adapter for the search repository, which three use cases above read through.
   */
  public static final class cyvatix_flights_search_results_di_ResultsDependencies_searchRepository implements Provider<SearchRepository> {
    public final ResultsDependencies resultsDependencies;

    public cyvatix_flights_search_results_di_ResultsDependencies_searchRepository(ResultsDependencies resultsDependencies) {
      this.resultsDependencies = resultsDependencies;
    }

    @Override
    public SearchRepository get() {
      return Objects.requireNonNull(
          resultsDependencies.searchRepository(),
          "Cannot return null from a non-@Nullable component method"
      );
    }
  }

  /**
   * The app router is one of three inputs of the results router.
   */
  public static final class cyvatix_flights_search_results_di_ResultsDependencies_appRouter implements Provider<AppRouter> {
    public final ResultsDependencies resultsDependencies;

    public cyvatix_flights_search_results_di_ResultsDependencies_appRouter(ResultsDependencies resultsDependencies) {
      this.resultsDependencies = resultsDependencies;
    }

    @Override
    public AppRouter get() {
      return Objects.requireNonNull(
          resultsDependencies.appRouter(),
          "Cannot return null from a non-@Nullable component method"
      );
    }
  }

  /**
   * The global filters router is the second input of the results router.
   */
  public static final class cyvatix_flights_search_results_di_ResultsDependencies_globalFiltersRouter implements Provider<GlobalFiltersRouter> {
    public final ResultsDependencies resultsDependencies;

    public cyvatix_flights_search_results_di_ResultsDependencies_globalFiltersRouter(ResultsDependencies resultsDependencies) {
      this.resultsDependencies = resultsDependencies;
    }

    @Override
    public GlobalFiltersRouter get() {
      return Objects.requireNonNull(
          resultsDependencies.globalFiltersRouter(),
          "Cannot return null from a non-@Nullable component method"
      );
    }
  }

  /**
   * The ticket fragment factory is the third input of the results router.
   */
  public static final class cyvatix_flights_search_results_di_ResultsDependencies_ticketFragmentFactory implements Provider<TicketFragmentFactory> {
    public final ResultsDependencies resultsDependencies;

    public cyvatix_flights_search_results_di_ResultsDependencies_ticketFragmentFactory(ResultsDependencies resultsDependencies) {
      this.resultsDependencies = resultsDependencies;
    }

    @Override
    public TicketFragmentFactory get() {
      return Objects.requireNonNull(
          resultsDependencies.ticketFragmentFactory(),
          "Cannot return null from a non-@Nullable component method"
      );
    }
  }

  /**
   * Places reach only the toolbar mapper.
   */
  public static final class cyvatix_flights_search_results_di_ResultsDependencies_placesRepository implements Provider<PlacesRepository> {
    public final ResultsDependencies resultsDependencies;

    public cyvatix_flights_search_results_di_ResultsDependencies_placesRepository(ResultsDependencies resultsDependencies) {
      this.resultsDependencies = resultsDependencies;
    }

    @Override
    public PlacesRepository get() {
      return Objects.requireNonNull(
          resultsDependencies.placesRepository(),
          "Cannot return null from a non-@Nullable component method"
      );
    }
  }

  /**
   * Strings adapter; six bindings above hold this single provider object.
   */
  public static final class cyvatix_flights_search_results_di_ResultsDependencies_stringProvider implements Provider<StringProvider> {
    public final ResultsDependencies resultsDependencies;

    public cyvatix_flights_search_results_di_ResultsDependencies_stringProvider(ResultsDependencies resultsDependencies) {
      this.resultsDependencies = resultsDependencies;
    }

    @Override
    public StringProvider get() {
      return Objects.requireNonNull(
          resultsDependencies.stringProvider(),
          "Cannot return null from a non-@Nullable component method"
      );
    }
  }

  /**
   * Preferences reach the currencies repository, the passenger calculator and the ticket mapper.
   */
  public static final class cyvatix_flights_search_results_di_ResultsDependencies_appPreferences implements Provider<AppPreferences> {
    public final ResultsDependencies resultsDependencies;

    public cyvatix_flights_search_results_di_ResultsDependencies_appPreferences(ResultsDependencies resultsDependencies) {
      this.resultsDependencies = resultsDependencies;
    }

    @Override
    public AppPreferences get() {
      return Objects.requireNonNull(
          resultsDependencies.appPreferences(),
          "Cannot return null from a non-@Nullable component method"
      );
    }
  }

  /**
   * Locale is used only when the cached currencies repository is first built.
   */
  public static final class cyvatix_flights_search_results_di_ResultsDependencies_localeRepository implements Provider<LocaleRepository> {
    public final ResultsDependencies resultsDependencies;

    public cyvatix_flights_search_results_di_ResultsDependencies_localeRepository(ResultsDependencies resultsDependencies) {
      this.resultsDependencies = resultsDependencies;
    }

    @Override
    public LocaleRepository get() {
      return Objects.requireNonNull(
          resultsDependencies.localeRepository(),
          "Cannot return null from a non-@Nullable component method"
      );
    }
  }

  /**
   * Rates are read only when the cached currency converter is first built.
   */
  public static final class cyvatix_flights_search_results_di_ResultsDependencies_currencyRatesRepository implements Provider<CurrencyRatesRepository> {
    public final ResultsDependencies resultsDependencies;

    public cyvatix_flights_search_results_di_ResultsDependencies_currencyRatesRepository(ResultsDependencies resultsDependencies) {
      this.resultsDependencies = resultsDependencies;
    }

    @Override
    public CurrencyRatesRepository get() {
      return Objects.requireNonNull(
          resultsDependencies.currencyRatesRepository(),
          "Cannot return null from a non-@Nullable component method"
      );
    }
  }

  /**
   * The filters repository reaches three bindings: the metropolitan check, filters-or-null and
   * reset-filters-and-presets.
   */
  public static final class cyvatix_flights_search_results_di_ResultsDependencies_filtersRepository implements Provider<FiltersRepository> {
    public final ResultsDependencies resultsDependencies;

    public cyvatix_flights_search_results_di_ResultsDependencies_filtersRepository(ResultsDependencies resultsDependencies) {
      this.resultsDependencies = resultsDependencies;
    }

    @Override
    public FiltersRepository get() {
      return Objects.requireNonNull(
          resultsDependencies.filtersRepository(),
          "Cannot return null from a non-@Nullable component method"
      );
    }
  }

  /**
   * The presets repository feeds both the get-presets and clear-presets use cases.
   */
  public static final class cyvatix_flights_search_results_di_ResultsDependencies_filterPresetsRepository implements Provider<FilterPresetsRepository> {
    public final ResultsDependencies resultsDependencies;

    public cyvatix_flights_search_results_di_ResultsDependencies_filterPresetsRepository(ResultsDependencies resultsDependencies) {
      this.resultsDependencies = resultsDependencies;
    }

    @Override
    public FilterPresetsRepository get() {
      return Objects.requireNonNull(
          resultsDependencies.filterPresetsRepository(),
          "Cannot return null from a non-@Nullable component method"
      );
    }
  }

  /**
   * Returns the sort type directly; whether it changes between calls depends on
   * ResultsDependencies.
   */
  public static final class cyvatix_flights_search_results_di_ResultsDependencies_sortType implements Provider<SortType> {
    public final ResultsDependencies resultsDependencies;

    public cyvatix_flights_search_results_di_ResultsDependencies_sortType(ResultsDependencies resultsDependencies) {
      this.resultsDependencies = resultsDependencies;
    }

    @Override
    public SortType get() {
      return Objects.requireNonNull(
          resultsDependencies.sortType(),
          "Cannot return null from a non-@Nullable component method"
      );
    }
  }

  /**
   * Source of unfiltered results for the get-search-result use case.
   */
  public static final class cyvatix_flights_search_results_di_ResultsDependencies_searchResultRepository implements Provider<SearchResultRepository> {
    public final ResultsDependencies resultsDependencies;

    public cyvatix_flights_search_results_di_ResultsDependencies_searchResultRepository(ResultsDependencies resultsDependencies) {
      this.resultsDependencies = resultsDependencies;
    }

    @Override
    public SearchResultRepository get() {
      return Objects.requireNonNull(
          resultsDependencies.searchResultRepository(),
          "Cannot return null from a non-@Nullable component method"
      );
    }
  }

  /**
   * Shared by the read and reset sorting use cases.
   */
  public static final class cyvatix_flights_search_results_di_ResultsDependencies_sortingTypeRepository implements Provider<SortingTypeRepository> {
    public final ResultsDependencies resultsDependencies;

    public cyvatix_flights_search_results_di_ResultsDependencies_sortingTypeRepository(ResultsDependencies resultsDependencies) {
      this.resultsDependencies = resultsDependencies;
    }

    @Override
    public SortingTypeRepository get() {
      return Objects.requireNonNull(
          resultsDependencies.sortingTypeRepository(),
          "Cannot return null from a non-@Nullable component method"
      );
    }
  }

  /**
   * Start of the banner chain that ends in the banner use case.
   */
  public static final class cyvatix_flights_search_results_di_ResultsDependencies_bannerDataSource implements Provider<BannerDataSource> {
    public final ResultsDependencies resultsDependencies;

    public cyvatix_flights_search_results_di_ResultsDependencies_bannerDataSource(ResultsDependencies resultsDependencies) {
      this.resultsDependencies = resultsDependencies;
    }

    @Override
    public BannerDataSource get() {
      return Objects.requireNonNull(
          resultsDependencies.bannerDataSource(),
          "Cannot return null from a non-@Nullable component method"
      );
    }
  }

  /**
   * Passed straight through to the view model.
   */
  public static final class cyvatix_flights_search_results_di_ResultsDependencies_swapMetropolisFiltersUseCase implements Provider<SwapMetropolisFiltersUseCase> {
    public final ResultsDependencies resultsDependencies;

    public cyvatix_flights_search_results_di_ResultsDependencies_swapMetropolisFiltersUseCase(ResultsDependencies resultsDependencies) {
      this.resultsDependencies = resultsDependencies;
    }

    @Override
    public SwapMetropolisFiltersUseCase get() {
      return Objects.requireNonNull(
          resultsDependencies.swapMetropolisFiltersUseCase(),
          "Cannot return null from a non-@Nullable component method"
      );
    }
  }

  /**
   * Feeds only the metropolitan mapper.
   */
  public static final class cyvatix_flights_search_results_di_ResultsDependencies_countMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase implements Provider<CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase> {
    public final ResultsDependencies resultsDependencies;

    public cyvatix_flights_search_results_di_ResultsDependencies_countMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase(ResultsDependencies resultsDependencies) {
      this.resultsDependencies = resultsDependencies;
    }

    @Override
    public CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase get() {
      return Objects.requireNonNull(
          resultsDependencies.countMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase(),
          "Cannot return null from a non-@Nullable component method"
      );
    }
  }

  /**
   * The application reaches both connectivity use cases.
   */
  public static final class cyvatix_flights_search_results_di_ResultsDependencies_application implements Provider<Application> {
    public final ResultsDependencies resultsDependencies;

    public cyvatix_flights_search_results_di_ResultsDependencies_application(ResultsDependencies resultsDependencies) {
      this.resultsDependencies = resultsDependencies;
    }

    @Override
    public Application get() {
      return Objects.requireNonNull(
          resultsDependencies.application(),
          "Cannot return null from a non-@Nullable component method"
      );
    }
  }

  /**
   * Entry point for creating the component, since the Builder constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both setters must be called before build, in any order; calling a setter twice keeps the last
   * value.
   */
  public static final class Builder {
    private ResultsDependencies resultsDependencies;

    private ResultsV2InitialParams initialParams;

    private Builder() {
    }

    /**
     * Rejects null at once with NullPointerException, so a bad argument is reported at the call
     * that passed it.
     */
    public Builder dependencies(ResultsDependencies resultsDependencies) {
      this.resultsDependencies = Objects.requireNonNull(resultsDependencies);
      return this;
    }

    /**
     * Same immediate null check as dependencies.
     */
    public Builder initialParams(ResultsV2InitialParams initialParams) {
      this.initialParams = Objects.requireNonNull(initialParams);
      return this;
    }

    /**
     * Checks that both fields are set and names a missing type by its canonical name in the
     * message. Each call creates a new, independent component, so DoubleCheck caches belong to one
     * component and are not shared across builds.
     */
    public ResultsComponent build() {
      Objects.requireNonNull(resultsDependencies, ResultsDependencies.class.getCanonicalName() + " must be set");
      Objects.requireNonNull(initialParams, ResultsV2InitialParams.class.getCanonicalName() + " must be set");
      // The checks above are what keep null out of the public constructor on this path.
      return new DaggerResultsComponent(resultsDependencies, initialParams);
    }
  }
}
