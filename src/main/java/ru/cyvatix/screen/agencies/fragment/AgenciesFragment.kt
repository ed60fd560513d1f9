/*
 * Shows a list of agency items grouped by gate and builds its MVP presenter by hand. In onCreate
 * the fragment reads referringScreen and initialParams from its arguments. For "search_results" or
 * "favourites" it builds an interactor, a router, a statistics chain and a data provider from the
 * app component, then assigns presenter, which createPresenter returns. The presenter later drives
 * the screen through the AgenciesView callbacks: setUpGroupedByGateData fills the RecyclerView,
 * and the toast and dialog methods report failures. retainInstance keeps the fragment, and with it
 * the presenter, across configuration changes.
 */
package ru.cyvatix.screen.agencies.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import cyvatix.flights.search.gatesdowngrade.usecase.GetGatesDowngradeOptionsUseCase
import cyvatix.flights.search.legacymigrationutils.internal.usecase.ExtractAirportsUseCase_Factory
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyAirlineMapper_Factory
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyAirportMapper_Factory
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyBaggageMapper_Factory
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyFlightMapper_Factory
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyGateMapper_Factory
import cyvatix.flights.search.transferhints.detector.RecheckBaggageHintDetector_Factory
import cyvatix.flights.search.transferhints.detector.VisaRequiredHintDetector_Factory
import com.google.android.gms.internal.ads.AgenciesStatistics
import com.google.android.gms.internal.ads.FragmentArguments
import com.google.android.gms.internal.ads.zznh
import com.calbelor.feature.locationpicker.LocationPickerPresenter_Factory
import com.ixdelia.core.featureflags.FeatureFlag
import dagger.internal.InstanceFactory
import java.util.LinkedList
import kotlinx.android.synthetic.main.fragment_agencies.*
import ru.cyvatix.di.FragmentModule_ProvideMainActivityProviderFactory
import ru.cyvatix.di.MockModule_MockiInterceptorFactory
import ru.cyvatix.di.NetworkModule_ProvideAppAccessRepositoryFactory
import ru.cyvatix.di.NetworkModule_ProvideMinPricesServiceFactory
import ru.cyvatix.di.NetworkModule_ProvideMobileTrackingServiceFactory
import ru.cyvatix.di.PlacesQueryModule_ProvideFusedLocationProviderFactory
import ru.cyvatix.di.SearchModule_ProvideSearchInfoFactory
import ru.cyvatix.network.NetworkErrorStringComposer_Factory
import ru.cyvatix.pushes.BuildLaunchIntentUseCaseImpl_Factory
import ru.cyvatix.repositories.autofill.AutofillRepository
import ru.cyvatix.screen.agencies.dependency.DaggerResultAgenciesComponent.ru_cyvatix_di_AppComponent_filteredSearchResultRepository
import ru.cyvatix.screen.agencies.dependency.DaggerResultAgenciesComponent.ru_cyvatix_di_AppComponent_searchConfig
import ru.cyvatix.screen.agencies.dependency.DaggerResultAgenciesComponent.ru_cyvatix_di_AppComponent_searchDataRepository
import ru.cyvatix.screen.agencies.dependency.DaggerResultAgenciesComponent.ru_cyvatix_di_AppComponent_searchParamsRepository
import ru.cyvatix.screen.agencies.dependency.DaggerResultAgenciesComponent.ru_cyvatix_di_AppComponent_searchRepository
import ru.cyvatix.screen.agencies.interactor.AgenciesViewModelComposer
import ru.cyvatix.screen.agencies.interactor.ResultAgenciesInteractor
import ru.cyvatix.screen.agencies.interactor.SubscriptionsAgenciesInteractor
import ru.cyvatix.screen.agencies.model.AgencyListItem
import ru.cyvatix.screen.agencies.model.GroupedByGateOfferViewModel
import ru.cyvatix.screen.agencies.params.AgenciesInitialParams
import ru.cyvatix.screen.agencies.params.ResultsAgenciesInitialParams
import ru.cyvatix.screen.agencies.params.SubscriptionAgenciesInitialParams
import ru.cyvatix.screen.agencies.presenter.AgenciesPresenter
import ru.cyvatix.screen.agencies.provider.AgenciesDataProvider
import ru.cyvatix.screen.agencies.provider.SubscriptionAgenciesDataProvider
import ru.cyvatix.screen.agencies.router.AgenciesRouter
import ru.cyvatix.screen.agencies.view.AgenciesView
import ru.cyvatix.screen.agencies.view.adapter.groupedbygates.TermsGroupedByGatesAdapter
import ru.cyvatix.screen.common.activityprovider.FragmentBaseActivityProvider
import ru.cyvatix.screen.purchasebrowser.statistics.BrowserStatistics
import ru.cyvatix.screen.purchasebrowser.statistics.BrowserStatisticsInteractor
import ru.cyvatix.screen.ticket.statistics.TicketInfoStatesInteractor_Factory
import ru.cyvatix.search.SearchResultsHandler_Factory
import ru.cyvatix.source.DeviceDataProvider_Factory
import ru.cyvatix.ui.dialogs.tickets.OutdatedTicketsDialog
import ru.cyvatix.ui.fragment.BaseMvpFragment
import ru.bruimafia.officialtickets.R

/**
 * Acts as both the MVP view and the host that constructs the presenter, so the base fragment
 * receives the presenter through createPresenter.
 */
class AgenciesFragment : BaseMvpFragment<AgenciesView, AgenciesPresenter>(), AgenciesView {
    /**
     * Both values come from the fragment arguments through FragmentArguments.argument. initialParams is cast
     * in onCreate to the subtype that matches referringScreen.
     */
    var initialParams: AgenciesInitialParams by FragmentArguments.argument(this)
    var referringScreen: String by FragmentArguments.argument(this)


    /**
     * Returns the presenter field that onCreate assigned in one of its two branches; it builds
     * nothing itself.
     */
    override fun createPresenter(): AgenciesPresenter {
        return presenter
    }

    /**
     * Returning true tells the caller the back press was consumed by closing the visible dialog.
     * Returning false lets normal back navigation proceed when no dialog is shown.
     */
    override fun onBackPressed(): Boolean {
        return if (baseActivity.dialogDelegate.isDialogVisible()) {
            dismissDialog()
            true
        } else {
            false
        }
    }

    /**
     * Builds the presenter graph once per fragment instance. Because the graph is built by direct
     * constructor calls, a changed constructor signature in any of these classes has to be
     * mirrored here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With retainInstance set, a configuration change such as rotation keeps this fragment
        // object. onCreate is then not run again, so the presenter and its subscriptions survive.
        retainInstance = true
        // The presenter graph depends on the screen the agencies list was opened from
        if (referringScreen == "search_results") {
            val component = appComponent()
            // The cast assumes the arguments pair "search_results" with
            // ResultsAgenciesInitialParams. A mismatched pair throws ClassCastException here.
            val params = initialParams as ResultsAgenciesInitialParams
            val searchDataRepositoryProvider = ru_cyvatix_di_AppComponent_searchDataRepository(component)
            val searchParamsRepositoryProvider = ru_cyvatix_di_AppComponent_searchParamsRepository(component)
            val locationPickerPresenterFactory =
                LocationPickerPresenter_Factory(searchDataRepositoryProvider, searchParamsRepositoryProvider, 2)
            // Wraps the already-built params in a provider, so they can be passed where the
            // factories below expect a provider rather than a value.
            val initialParamsFactory = InstanceFactory.create(params)
            val ticketInfoStatesInteractorFactory = TicketInfoStatesInteractor_Factory.create(
                ru_cyvatix_di_AppComponent_filteredSearchResultRepository(component)
            )
            val searchRepositoryProvider = ru_cyvatix_di_AppComponent_searchRepository(component)
            val buildLaunchIntentUseCaseFactory = BuildLaunchIntentUseCaseImpl_Factory.`create$1`(searchRepositoryProvider)
            val networkErrorStringComposerFactory = NetworkErrorStringComposer_Factory.`create$1`(searchRepositoryProvider)
            val searchConfigProvider = ru_cyvatix_di_AppComponent_searchConfig(component)
            // Each InstanceHolder.INSTANCE is a shared stateless factory, so these lines allocate
            // no new factory objects.
            val visaRequiredHintDetectorFactory = VisaRequiredHintDetector_Factory.InstanceHolder.INSTANCE
            val recheckBaggageHintDetectorFactory = RecheckBaggageHintDetector_Factory.InstanceHolder.INSTANCE
            val mobileTrackingServiceFactory =
                NetworkModule_ProvideMobileTrackingServiceFactory(visaRequiredHintDetectorFactory, recheckBaggageHintDetectorFactory)
            val legacyFlightMapperFactory = LegacyFlightMapper_Factory.InstanceHolder.INSTANCE
            val minPricesServiceFactory = NetworkModule_ProvideMinPricesServiceFactory(mobileTrackingServiceFactory, legacyFlightMapperFactory)
            val legacyBaggageMapperFactory = LegacyBaggageMapper_Factory.InstanceHolder.INSTANCE
            val fusedLocationProviderFactory = PlacesQueryModule_ProvideFusedLocationProviderFactory(legacyBaggageMapperFactory, 3)
            val searchInfoFactory = SearchModule_ProvideSearchInfoFactory(fusedLocationProviderFactory, 2)
            val extractAirportsUseCaseFactory = ExtractAirportsUseCase_Factory.InstanceHolder.INSTANCE
            val deviceDataProviderFactory =
                DeviceDataProvider_Factory(minPricesServiceFactory, searchInfoFactory, extractAirportsUseCaseFactory, 2)
            val legacyAirportMapperFactory = LegacyAirportMapper_Factory.InstanceHolder.INSTANCE
            val mockiInterceptorFactory = MockModule_MockiInterceptorFactory(legacyAirportMapperFactory, 2)
            val legacyAirlineMapperFactory = LegacyAirlineMapper_Factory.InstanceHolder.INSTANCE
            val mainActivityProviderFactory = FragmentModule_ProvideMainActivityProviderFactory(legacyAirlineMapperFactory, 3)
            val legacyGateMapperFactory = LegacyGateMapper_Factory.InstanceHolder.INSTANCE
            val appAccessRepositoryFactory = NetworkModule_ProvideAppAccessRepositoryFactory(legacyGateMapperFactory, 2)
            // Takes nine providers plus a trailing integer argument. The resulting factory creates
            // its instance only when get() is called further down.
            val searchResultsHandlerFactory = SearchResultsHandler_Factory(
                initialParamsFactory,
                ticketInfoStatesInteractorFactory,
                buildLaunchIntentUseCaseFactory,
                networkErrorStringComposerFactory,
                searchConfigProvider,
                deviceDataProviderFactory,
                mockiInterceptorFactory,
                mainActivityProviderFactory,
                appAccessRepositoryFactory,
                4
            )
            val buyRepository = component.buyRepository()
            val searchV2Flag = FeatureFlag.SEARCH_V2
            // SEARCH_V2 decides which factory supplies the data provider. The result of either
            // get() is cast to AgenciesDataProvider, and the cast throws if the produced object
            // does not implement it.
            val agenciesDataProvider = (if (component.featureFlagsRepository().isEnabled(searchV2Flag)) {
                searchResultsHandlerFactory.get()
            } else {
                locationPickerPresenterFactory.get()
            }) as AgenciesDataProvider
            // Combines the results params, purchase data, the chosen data provider, a view-model
            // composer and the gates-downgrade use case into the interactor the presenter calls.
            val interactor = ResultAgenciesInteractor(
                params,
                buyRepository,
                agenciesDataProvider,
                component.searchDashboard(),
                AgenciesViewModelComposer(
                    component.deviceDataProvider(),
                    AutofillRepository(component.sharedPreferences(), component.mobileInfoService()),
                    component.appBuildInfo()
                ),
                zznh(GetGatesDowngradeOptionsUseCase(component.gatesDowngradeRepository()))
            )
            // Besides the interactor, the presenter receives its own data provider. This comes
            // from a second flag check and a second get() call on the same factories, so the flag
            // must read the same both times for the presenter and the interactor to use the same
            // kind of provider.
            presenter = AgenciesPresenter(
                interactor,
                AgenciesRouter(FragmentBaseActivityProvider(this), component.appRouter()),
                component.deviceDataProvider(),
                component.rxSchedulers(),
                AgenciesStatistics(
                    BrowserStatisticsInteractor(
                        component.asAppStatistics(),
                        component.baggageInfoRepository(),
                        BrowserStatistics(
                            component.browserStatisticsPersistentData(),
                            component.searchStatistics(),
                            component.statisticsMapper(),
                            component.statisticsTracker()
                        ),
                        component.browserStatisticsPersistentData(),
                        component.resultsStatsPersistentData(),
                        component.profileStorage(),
                        component.documentsRepository(),
                        component.rxSchedulers()
                    ),
                    component.statisticsTracker()
                ),
                component.eventBus(),
                component.userIdentificationPrefs(),
                (if (component.featureFlagsRepository().isEnabled(searchV2Flag)) {
                    searchResultsHandlerFactory.get()
                } else {
                    locationPickerPresenterFactory.get()
                }) as AgenciesDataProvider
            )
        } else if (referringScreen == "favourites") {
            // Handles screens opened from favourites. For any other referringScreen value neither
            // branch runs, and presenter is not assigned in this method.
            val component = appComponent()
            val params = initialParams as SubscriptionAgenciesInitialParams
            // Reads the stored subscription through subscriptionsDBHandler together with the
            // shared search data, keyed by the subscription params.
            val dataProvider = SubscriptionAgenciesDataProvider(
                params,
                component.subscriptionsDBHandler(),
                component.searchDataRepository()
            )
            // Uses the same kind of view-model composer and gates-downgrade use case as the
            // results branch, but takes its offers from the subscription data provider.
            val interactor = SubscriptionsAgenciesInteractor(
                params,
                dataProvider,
                AgenciesViewModelComposer(
                    component.deviceDataProvider(),
                    AutofillRepository(component.sharedPreferences(), component.mobileInfoService()),
                    component.appBuildInfo()
                ),
                component.buyRepository(),
                component.searchDashboard(),
                zznh(GetGatesDowngradeOptionsUseCase(component.gatesDowngradeRepository()))
            )
            // The presenter gets a second SubscriptionAgenciesDataProvider built from the same
            // three arguments. It is a separate object from the one handed to the interactor.
            presenter = AgenciesPresenter(
                interactor,
                AgenciesRouter(FragmentBaseActivityProvider(this), component.appRouter()),
                component.deviceDataProvider(),
                component.rxSchedulers(),
                AgenciesStatistics(
                    BrowserStatisticsInteractor(
                        component.asAppStatistics(),
                        component.baggageInfoRepository(),
                        BrowserStatistics(
                            component.browserStatisticsPersistentData(),
                            component.searchStatistics(),
                            component.statisticsMapper(),
                            component.statisticsTracker()
                        ),
                        component.browserStatisticsPersistentData(),
                        component.resultsStatsPersistentData(),
                        component.profileStorage(),
                        component.documentsRepository(),
                        component.rxSchedulers()
                    ),
                    component.statisticsTracker()
                ),
                component.eventBus(),
                component.userIdentificationPrefs(),
                SubscriptionAgenciesDataProvider(
                    params,
                    component.subscriptionsDBHandler(),
                    component.searchDataRepository()
                )
            )
        }
    }

    /**
     * Passing attachToRoot as false leaves attaching the inflated layout to the fragment
     * machinery.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_agencies, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // recyclerView comes from the synthetic layout import, so it can only be used once the
        // view has been inflated. This method is therefore the earliest point where it can be
        // configured.
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // Sets the shared header text for the agencies list.
        setTitle(ru.cyvatix.core.R.string.all_agencies_header)
    }

    /**
     * Rebuilds the whole item list each time the presenter pushes a new view model. A
     * TermsGroupedByGatesAdapter already on the RecyclerView is reused rather than replaced.
     */
    override fun setUpGroupedByGateData(viewModel: GroupedByGateOfferViewModel) {
        if (recyclerView.adapter !is TermsGroupedByGatesAdapter) {
            recyclerView.adapter = TermsGroupedByGatesAdapter()
        }
        val adapter = recyclerView.adapter as TermsGroupedByGatesAdapter
        // Order matters: the optional baggage filter row always comes first, followed by the gate
        // rows. For example, with showBaggageFilter true and three gate view models the adapter
        // holds four items, with the filter at index 0.
        val adapterItems = LinkedList<AgencyListItem>()
        if (viewModel.showBaggageFilter) {
            // The filter row carries the current filterOnlyWithBaggage state, so the toggle
            // redraws in its current position.
            adapterItems += AgencyListItem.BaggageFilterModel(viewModel.filterOnlyWithBaggage)
        }
        adapterItems += viewModel.gateViewModels
        adapter.items = adapterItems
        // Notifies a full data change, so every visible row is rebound even when only the baggage
        // flag changed.
        adapter.notifyDataSetChanged()
    }

    override fun showNoInternetToast() {
        // The toast uses the application context. When the fragment is detached and activity is
        // null, nothing is shown.
        activity?.applicationContext?.let {
            Toast.makeText(it, it.getString(ru.cyvatix.core.R.string.search_toast_no_internet_connection), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Uses the same null-safe pattern as the no-internet toast, with the message about search
     * dates that have passed.
     */
    override fun showTicketDatePassedToast() {
        activity?.applicationContext?.let {
            Toast.makeText(it, it.getString(ru.cyvatix.core.R.string.toast_search_dates_passed), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Binds the dialog's update action to the presenter, so choosing to update hands control back
     * to onUpdateSearchClicked.
     */
    override fun showTicketOutdatedDialog() {
        val presenter = presenter as AgenciesPresenter

        val dialog = OutdatedTicketsDialog()
        dialog.updateListener = presenter::onUpdateSearchClicked

        // Shows the dialog through the base fragment's createDialog. While the dialog is visible,
        // onBackPressed closes it instead of leaving the screen.
        createDialog(dialog)
    }

    /**
     * Closes any open dialog first so the error toast is not hidden behind it. The toast shows the
     * generic unknown-error text.
     */
    override fun showUnknownBuyError(throwable: Throwable?) {
        dismissDialog()
        activity?.applicationContext?.let { context ->
            Toast.makeText(context, context.getString(ru.cyvatix.core.R.string.label_error_unknown), Toast.LENGTH_SHORT).show()
        }
    }

    companion object
}
