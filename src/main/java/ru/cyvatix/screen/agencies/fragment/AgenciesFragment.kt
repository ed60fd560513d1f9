package ru.cyvatix.screen.agencies.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import cyvatix.flights.search.engine.usecase.filtered.GetFilteredSearchResultUseCase
import cyvatix.flights.search.engine.usecase.params.GetSearchStartParamsUseCase
import cyvatix.flights.search.engine.usecase.status.GetSearchStatusUseCase
import cyvatix.flights.search.gatesdowngrade.usecase.GetGatesDowngradeOptionsUseCase
import cyvatix.flights.search.legacymigrationutils.internal.usecase.ExtractAirportsUseCase
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyAirlineMapper
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyAirlinesMapper
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyAirportMapper
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyAirportsMapper
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyBaggageMapper
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyFlightMapper
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyGateMapper
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyGatesMapper
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyProposalMapper
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyProposalsMapper
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyTicketMapper
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyTicketSegmentMapper
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyTransferMapper
import cyvatix.flights.search.transferhints.detector.RecheckBaggageHintDetector
import cyvatix.flights.search.transferhints.detector.VisaRequiredHintDetector
import com.google.android.gms.internal.ads.zzabt
import com.google.android.gms.internal.ads.zzdfs
import com.google.android.gms.internal.ads.zznh
import com.ixdelia.core.featureflags.FeatureFlag
import java.util.LinkedList
import kotlinx.android.synthetic.main.fragment_agencies.*
import ru.cyvatix.repositories.autofill.AutofillRepository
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
import ru.cyvatix.screen.agencies.provider.AgenciesDataProviderV1Impl
import ru.cyvatix.screen.agencies.provider.AgenciesDataProviderV2Impl
import ru.cyvatix.screen.agencies.provider.SubscriptionAgenciesDataProvider
import ru.cyvatix.screen.agencies.router.AgenciesRouter
import ru.cyvatix.screen.agencies.view.AgenciesView
import ru.cyvatix.screen.agencies.view.adapter.groupedbygates.TermsGroupedByGatesAdapter
import ru.cyvatix.screen.common.activityprovider.FragmentBaseActivityProvider
import ru.cyvatix.screen.purchasebrowser.statistics.BrowserStatistics
import ru.cyvatix.screen.purchasebrowser.statistics.BrowserStatisticsInteractor
import ru.cyvatix.ui.dialogs.tickets.OutdatedTicketsDialog
import ru.cyvatix.ui.fragment.BaseMvpFragment
import ru.bruimafia.officialtickets.R

/**
 * Agencies list screen. The fragment is its own AgenciesView, and which presenter graph it gets
 * depends on referringScreen.
 */
class AgenciesFragment : BaseMvpFragment<AgenciesView, AgenciesPresenter>(), AgenciesView {
    /**
     * Both values come from the fragment arguments through zzdfs.argument. initialParams is cast
     * in onCreate to the subtype that matches referringScreen.
     */
    var initialParams: AgenciesInitialParams by zzdfs.argument(this)
    var referringScreen: String by zzdfs.argument(this)


    /**
     * Returns the presenter assigned in onCreate. It has to run after onCreate, because onCreate
     * is what assigns it for the two known referring screens.
     */
    override fun createPresenter(): AgenciesPresenter {
        return presenter
    }

    /**
     * A visible dialog takes the back press: it is closed and true consumes the event. False
     * leaves the back press to the caller.
     */
    override fun onBackPressed(): Boolean {
        return if (baseActivity.dialogDelegate.isDialogVisible()) {
            dismissDialog()
            true
        } else {
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A retained fragment survives configuration changes. onCreate does not run again then, so
        // the presenter built below is kept rather than rebuilt on every rotation.
        retainInstance = true
        // The presenter graph depends on the screen the agencies list was opened from
        if (referringScreen == "search_results") {
            val component = appComponent()
            // Throws ClassCastException if the arguments do not hold ResultsAgenciesInitialParams
            // while referringScreen is "search_results".
            val params = initialParams as ResultsAgenciesInitialParams
            // SEARCH_V2 picks where the ticket and the search data come from: the new search
            // engine's results, or the legacy search data.
            val agenciesDataProvider: AgenciesDataProvider =
                if (component.featureFlagsRepository().isEnabled(FeatureFlag.SEARCH_V2)) {
                    val searchRepository = component.searchRepository()
                    AgenciesDataProviderV2Impl(
                        params,
                        GetFilteredSearchResultUseCase(component.filteredSearchResultRepository()),
                        GetSearchStatusUseCase(searchRepository),
                        GetSearchStartParamsUseCase(searchRepository),
                        component.searchConfig(),
                        LegacyTicketMapper(
                            LegacyTicketSegmentMapper(
                                LegacyTransferMapper(VisaRequiredHintDetector(), RecheckBaggageHintDetector()),
                                LegacyFlightMapper()
                            ),
                            LegacyProposalsMapper(LegacyProposalMapper(LegacyBaggageMapper())),
                            ExtractAirportsUseCase()
                        ),
                        LegacyAirportsMapper(LegacyAirportMapper()),
                        LegacyAirlinesMapper(LegacyAirlineMapper()),
                        LegacyGatesMapper(LegacyGateMapper())
                    )
                } else {
                    AgenciesDataProviderV1Impl(component.searchDataRepository(), component.searchParamsRepository())
                }
            val buyRepository = component.buyRepository()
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
            // The presenter reads the airports of the same data provider for assisted booking.
            presenter = AgenciesPresenter(
                interactor,
                AgenciesRouter(FragmentBaseActivityProvider(this), component.appRouter()),
                component.deviceDataProvider(),
                component.rxSchedulers(),
                zzabt(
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
                agenciesDataProvider
            )
        } else if (referringScreen == "favourites") {
            val component = appComponent()
            // Throws ClassCastException if the arguments do not hold
            // SubscriptionAgenciesInitialParams while referringScreen is "favourites". Any other
            // referringScreen leaves presenter unassigned in onCreate.
            val params = initialParams as SubscriptionAgenciesInitialParams
            val dataProvider = SubscriptionAgenciesDataProvider(
                params,
                component.subscriptionsDBHandler(),
                component.searchDataRepository()
            )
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
            // The SubscriptionAgenciesDataProvider passed last is a new instance built from the
            // same arguments, not the dataProvider held by the interactor.
            presenter = AgenciesPresenter(
                interactor,
                AgenciesRouter(FragmentBaseActivityProvider(this), component.appRouter()),
                component.deviceDataProvider(),
                component.rxSchedulers(),
                zzabt(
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_agencies, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set on every onViewCreated. A retained fragment outlives its views, so each newly
        // inflated RecyclerView needs its own layout manager.
        recyclerView.layoutManager = LinearLayoutManager(activity)
        setTitle(ru.cyvatix.core.R.string.all_agencies_header)
    }

    override fun setUpGroupedByGateData(viewModel: GroupedByGateOfferViewModel) {
        // The existing adapter is reused only when it is already a TermsGroupedByGatesAdapter. Any
        // other adapter, or none, is replaced.
        if (recyclerView.adapter !is TermsGroupedByGatesAdapter) {
            recyclerView.adapter = TermsGroupedByGatesAdapter()
        }
        val adapter = recyclerView.adapter as TermsGroupedByGatesAdapter
        // Added first, so the optional baggage filter row always sits above the gate rows. With
        // showBaggageFilter false, the list holds only gateViewModels, and it may be empty.
        val adapterItems = LinkedList<AgencyListItem>()
        if (viewModel.showBaggageFilter) {
            adapterItems += AgencyListItem.BaggageFilterModel(viewModel.filterOnlyWithBaggage)
        }
        adapterItems += viewModel.gateViewModels
        // The item list is replaced wholesale, so the whole data set is reported as changed
        // instead of computing per-item updates.
        adapter.items = adapterItems
        adapter.notifyDataSetChanged()
    }

    override fun showNoInternetToast() {
        // The application context keeps the toast from holding on to the activity. If the fragment
        // is detached, activity is null and nothing is shown.
        activity?.applicationContext?.let {
            Toast.makeText(it, it.getString(ru.cyvatix.core.R.string.search_toast_no_internet_connection), Toast.LENGTH_SHORT).show()
        }
    }

    override fun showTicketDatePassedToast() {
        activity?.applicationContext?.let {
            Toast.makeText(it, it.getString(ru.cyvatix.core.R.string.toast_search_dates_passed), Toast.LENGTH_SHORT).show()
        }
    }

    override fun showTicketOutdatedDialog() {
        // The bound reference ties the dialog's update action to this presenter instance.
        val presenter = presenter as AgenciesPresenter

        val dialog = OutdatedTicketsDialog()
        dialog.updateListener = presenter::onUpdateSearchClicked

        createDialog(dialog)
    }

    override fun showUnknownBuyError(throwable: Throwable?) {
        // Any open dialog is closed before the error toast is shown. The toast is shown only when
        // the application is available.
        dismissDialog()
        activity?.applicationContext?.let { context ->
            Toast.makeText(context, context.getString(ru.cyvatix.core.R.string.label_error_unknown), Toast.LENGTH_SHORT).show()
        }
    }

    companion object
}
