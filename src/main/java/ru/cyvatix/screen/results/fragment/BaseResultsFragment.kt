/*
 * Hosts the flight search results screen. It binds the results layout, draws whatever the
 * presenter pushes through ResultsView (list items, title, filter and sort cards, subscribe
 * buttons, connectivity banner, toasts) and sends user actions back to the presenter and its
 * router. Those actions come from the toolbars, the side menu, the action panel and the
 * ResultsAdapter.Listener callbacks. Scroll position and the expanded state of direct tickets
 * survive recreation through the saved bundle. The expanded flag goes back into the presenter in
 * onViewCreated. Scroll state is held until setResultItems delivers a non-empty list, then applied
 * once. Several ad and schedule click handlers reach into repositories held by the presenter to
 * build purchase data and send statistics before navigating.
 */
package ru.cyvatix.screen.results.fragment

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cyvatix.common.date.legacy.DateUtils
import cyvatix.common.navigation.OnRootReselectHandler
import cyvatix.common.navigation.SavableFragment
import cyvatix.common.performance.PerformanceMetric
import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.StatisticsParam
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.recyclerview.OnRangeChangeListener
import cyvatix.common.ui.util.smoothSnapToPosition
import cyvatix.flights.ads.core.FlightsAdvertisementPlacement
import cyvatix.flights.booking.model.BuyInfo
import cyvatix.flights.search.directtickets.domain.model.DirectTickets
import cyvatix.flights.search.informer.presentation.EmergencyInformerModel
import cyvatix.flights.search.informer.ui.EmergencyInformerDetailsDetailsFragment
import cyvatix.flights.search.legacymigrationutils.toV2
import cyvatix.flights.search.results.baseitem.ResultItem
import cyvatix.flights.search.results.databinding.FragmentResultsBinding
import cyvatix.flights.search.results.ui.view.SubscribeButtonState
import cyvatix.flights.search.results.ui.view.sidemenu.ResultsMenuType
import cyvatix.flights.search.sorttickets.SortType
import cyvatix.flights.search.ticket.features.schedule.mapper.TotalPricePerPassengerSettings
import cyvatix.flights.search.engine.model.SearchSign
import cyvatix.flights.search.ticket.params.TicketInitialParams
import cyvatix.search.shared.modelids.TicketSign
import cyvatix.flights.search.ticket.params.TicketOpenSource
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.cyvatix.core.R
import ru.cyvatix.di.AppComponent
import ru.cyvatix.navigation.isExploreMergedTab
import ru.cyvatix.screen.browser.BrowserActivity
import ru.cyvatix.screen.purchasebrowser.statistics.model.BoughtTicketParams
import ru.cyvatix.screen.results.adapters.CustomListItemAnimator
import ru.cyvatix.screen.results.adapters.ResultsAdapter
import ru.cyvatix.screen.results.contract.ResultsView
import ru.cyvatix.screen.results.presenter.BaseResultsPresenter
import ru.cyvatix.screen.results.stats.ServiceType
import ru.cyvatix.screen.results.viewmodel.ClearFiltersViewModel
import ru.cyvatix.screen.results.viewmodel.ClearSortViewModel
import ru.cyvatix.screen.results.viewmodel.HotelsPromoViewModel
import ru.cyvatix.screen.searching.OnNewSearchHandler
import ru.cyvatix.ui.activity.BaseActivity
import ru.cyvatix.ui.fragment.BaseMvpFragment
import kotlin.text.isLowDensity

/**
 * Generic over the view contract V so subclasses share a BaseResultsPresenter<V>. Because the
 * class itself is the ResultsAdapter.Listener, list rows report clicks straight to the handlers
 * below.
 */
abstract class BaseResultsFragment<V : ResultsView> :
    BaseMvpFragment<V, BaseResultsPresenter<V>>(), ResultsView, SavableFragment,
    OnRootReselectHandler, OnNewSearchHandler, ResultsAdapter.Listener {

    /**
     * CreateMethod.BIND binds to the view returned by onCreateView instead of inflating again.
     * Members reached through ?. such as fapActions, sideMenu and clearFilters are nullable in the
     * binding, so a layout variant may leave them out and each call on them then does nothing.
     */
    val binding: FragmentResultsBinding by viewBinding(CreateMethod.BIND)

    /**
     * Created on first access and kept for the fragment's whole life, not the view's, which is why
     * onDestroyView detaches it from the RecyclerView.
     */
    val adapter: ResultsAdapter by lazy {
        ResultsAdapter(
            onItemCreatedListener = ItemCreatedFunction(this),
            onItemActionsListener = this,
            mediaBannerWebPageLoader = appComponent().mediaBannerWebPageLoader(),
            // Debug builds request no real AdMob banners.
            googleAdMobEnabled = !appComponent().appBuildInfo().debug
        )
    }
    /**
     * One animator instance whose animate and isFirstAdd flags are changed by setResultItems and
     * restoreScrollState.
     */
    private val animator = CustomListItemAnimator()
    /**
     * Evaluated on every access; it is null when the RecyclerView has no layout manager or one
     * that is not a LinearLayoutManager, and then the non-smooth scroll and the state restore are
     * skipped.
     */
    private val layoutManager get() = binding.recyclerView.layoutManager as? LinearLayoutManager

    /**
     * True only on a tablet (is_tablet resource) held in landscape; a tablet in portrait or any
     * phone gives false. requireActivity throws if the fragment is not attached.
     */
    private val isSideMenuVisible: Boolean
        get() = requireActivity().let {
            it.resources.getBoolean(R.bool.is_tablet) &&
                it.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        }

    /**
     * Parcelable read from the saved bundle in onViewCreated; restoreScrollState applies it and
     * sets it back to null, so it is used at most once.
     */
    private var savedState: Parcelable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Plain inflation; the binding delegate attaches to this view afterwards.
        return inflater.inflate(R.layout.fragment_results, container, false)
    }

    /**
     * Null when the action panel is missing from the layout or its menu has no filters item, so
     * the enable and disable calls then do nothing.
     */
    fun getFiltersButton(): MenuItem? =
        binding.fapActions?.menu?.findItem(R.id.action_filters)

    override fun disableFiltersButton() {
        getFiltersButton()?.isEnabled = false
    }

    override fun enableFiltersButton() {
        getFiltersButton()?.isEnabled = true
    }

    /**
     * Chooses between the active and plain filter icon. Only showClearFilterView passes true; the
     * hide call and the sort card both pass false.
     */
    private fun showFiltersAppliedMarker(filtersApplied: Boolean) {
        val filterIcon = if (filtersApplied) {
            R.drawable.controls_filters_active
        } else {
            R.drawable.controls_filters
        }

        binding.fapActions?.menu?.findItem(R.id.action_filters)?.setIcon(filterIcon)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Puts the saved expanded flag back into the presenter so the direct tickets block keeps
        // its state after recreation; a missing key reads as false.
        savedInstanceState?.let {
            presenter.isDirectTicketsExpanded = it.getBoolean(KEY_DIRECT_TICKETS_EXPANDED)
        }

        // The function reference returns a Boolean that tells the panel whether the item was
        // handled.
        binding.fapActions?.setOnItemSelected(::onFapPanelItemSelected)

        // The side menu is wired only in tablet landscape.
        if (isSideMenuVisible) {
            setUpSideMenu()
        }

        // This button and the one in the searching toolbar both call onSubscribeClicked;
        // setToolbarVisibility shows only one toolbar at a time.
        binding.searchParamsView.btnToolbarSubscribe.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                presenter.onSubscribeClicked()
            }
        })

        binding.viewSearchingToolbar.subscribeButton.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                presenter.onSubscribeClicked()
            }
        })

        // Global layout callbacks of the no-internet view go to BaseResultsFragmentAfterLayout,
        // which gets both the view and this fragment.
        binding.noInternetView.apply {
            viewTreeObserver.addOnGlobalLayoutListener(
                BaseResultsFragmentAfterLayout(
                    view = this,
                    fragment = this@BaseResultsFragment
                )
            )
        }

        // Scroll state is only stored here. It is applied later by restoreScrollState, after the
        // adapter holds items.
        if (savedInstanceState != null) {
            savedState = savedInstanceState.getParcelable(KEY_SCROLL_STATE)
        }

        // The reset button exists only when the side menu's filter view is part of the layout.
        binding.sideMenu?.filterView?.resetFilters?.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                presenter.onResetFiltersClicked()
            }
        })
        // Tapping the search parameters opens the search form with false, while onBackPressed
        // passes true.
        binding.searchParamsView.rootView.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                isExploreMergedTab()
                presenter.router.openSearchForm(false)
            }
        })
        // setResultItems later swaps the item animator between this instance and null.
        binding.recyclerView.apply {
            itemAnimator = animator
            adapter = this@BaseResultsFragment.adapter
        }
        binding.btnUpdateScripts.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                presenter.gateScriptsRepository.startUpdateGateScripts()
            }
        })
        // Scroll events reach ScrollRangeListener through the OnRangeChangeListener wrapper.
        binding.recyclerView.addOnScrollListener(
            OnRangeChangeListener(
                ScrollRangeListener(fragment = this@BaseResultsFragment)
            )
        )
    }

    /**
     * The guard is repeated so the method does nothing outside tablet landscape even if called
     * from elsewhere.
     */
    private fun setUpSideMenu() {
        if (isSideMenuVisible) {
            binding.sideMenu?.rootView?.apply {
                setType(ResultsMenuType.RESULTS)
                onButtonsClickListener = SideMenuClickListener(this@BaseResultsFragment)
            }
        }
    }

    /**
     * Returns false for unknown ids so the panel treats them as unhandled. The two handled actions
     * match onSoftFiltersChangeFiltersClicked and onSoftFiltersChangeDateClicked below.
     */
    private fun onFapPanelItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_filters -> presenter.router.globalFiltersRouter.open()
            R.id.action_price_chart -> presenter.showPriceChart(presenter.isDirectFilterEnabled())
            else -> return false
        }
        return true
    }

    /**
     * The binding can be read only while a view exists, and onSaveInstanceState may run after
     * onDestroyView, for example while the fragment sits on the back stack.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (view != null) {
            outState.putParcelable(KEY_SCROLL_STATE, binding.recyclerView.layoutManager?.onSaveInstanceState())
        }

        // Saved under the key that onViewCreated reads back into the presenter.
        presenter?.let {
            outState.putBoolean(KEY_DIRECT_TICKETS_EXPANDED, it.isDirectTicketsExpanded)
        }

        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // Clearing the adapter before super drops the RecyclerView's link to the adapter, which
        // lives as long as the fragment, not the view.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun setUpdateScriptsButtonVisibility(isVisible: Boolean) {
        binding.btnUpdateScripts.isVisible = isVisible
    }

    override fun setTicketsCount(count: Int) {
        binding.sideMenu?.rootView?.setFilteredTicketsCount(count)
    }

    /**
     * App bar elevation drops to 0 while the card is shown, and hideClearFilterView restores the
     * default dimension.
     */
    override fun showClearFilterView(model: ClearFiltersViewModel) {
        binding.appBar.elevation = 0f

        binding.clearFilters?.run {
            resetFiltersLayout.isVisible = true
            filterTitle.setText(R.string.results_title_clear_filters_card)

            val filtered = model.filteredTicketsCount
            val total = model.ticketsCount

            // The text is the filtered count, a space, then the plural label chosen and formatted
            // with the total. For example, filtered 12 and total 40 give "12 " followed by the
            // label for 40. If either count is null, the count line is hidden.
            if (filtered != null && total != null) {
                tvTicketsCount.text = "$filtered ${
                    context!!.resources.getQuantityString(R.plurals.results_label_found_tickets, total, total)
                }"
                tvTicketsCount.isVisible = true
            } else {
                tvTicketsCount.isVisible = false
            }

            // The listener is set on every show and replaces the one left by the sort card, since
            // both share this layout.
            tvClear.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    presenter.onResetFiltersClicked()
                }
            })
        }

        showFiltersAppliedMarker(true)
    }

    /**
     * The clearFilters card serves both filters and sort, so this hides whichever of them is
     * shown.
     */
    override fun hideClearFilterView() {
        binding.clearFilters?.apply {
            resetFiltersLayout.isVisible = false
        }
        showFiltersAppliedMarker(false)

        binding.appBar.elevation = resources
            .getDimensionPixelSize(ru.bruimafia.officialtickets.R.dimen.default_appbar_elevation).toFloat()
    }

    /**
     * Reuses the clear filters card for an active sort. The count line shows the sort name and the
     * reset button clears the sort instead of the filters.
     */
    override fun showClearSortView(model: ClearSortViewModel) {
        binding.appBar.elevation = 0f

        binding.clearFilters?.run {
            resetFiltersLayout.isVisible = true
            filterTitle.setText(R.string.results_title_clear_sort_card)
            tvTicketsCount.text = getString(
                when (model.sortName) {
                    // A null sortName shows the same text as ByBadge, so the when needs no else
                    // branch.
                    SortType.ByBadge, null -> R.string.sorting_best_by_price
                    SortType.ByPrice -> R.string.result_screen_sorting_by_price
                    SortType.ByDeparture -> R.string.result_screen_sorting_by_departure
                    SortType.ByArrival -> R.string.result_screen_sorting_by_arrival
                    SortType.ByDepartureOnReturn -> R.string.result_screen_sorting_by_departure_on_return
                    SortType.ByArrivalOnReturn -> R.string.result_screen_sorting_by_arrival_on_return
                    SortType.ByDuration -> R.string.result_screen_sorting_by_duration
                    SortType.ByRating -> R.string.result_screen_sorting_by_rating
                }
            )
            tvTicketsCount.isVisible = true
            tvClear.setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    presenter.onResetSortTypeClicked()
                }
            })
        }
        // The filter icon returns to plain because the card now describes sorting, not filters.
        showFiltersAppliedMarker(false)
    }

    override fun setClearFiltersButtonEnabled(enabled: Boolean) {
        binding.sideMenu?.rootView?.setClearFiltersButtonEnabled(enabled)
    }

    override fun showNoInternetAvailableView(showNoInternetAvailableView: Boolean, animate: Boolean) {
        // The side menu's scroll view gets the padding change when present; otherwise the results
        // container does.
        val scrollView: ViewGroup = binding.sideMenu?.rightMenuScrollView ?: binding.resultsContainer
        if (animate) {
            binding.noInternetView.animateVisibilityAndChangeTopPadding(showNoInternetAvailableView, scrollView)
        } else {
            binding.noInternetView.setVisibilityAndChangeTopPadding(showNoInternetAvailableView, scrollView)
        }
    }

    override fun hidePriceCalendarButton() {
        // Switches the panel to a menu that holds only filters, which removes the price chart
        // action.
        binding.fapActions?.setMenuResource(ru.bruimafia.officialtickets.R.menu.fap_results_only_filters)
        binding.sideMenu?.rootView?.hidePriceCalendar()
    }

    override fun setResultItems(results: List<ResultItem>, animate: Boolean) {
        // With animate false the item animator is removed entirely, so the update appears without
        // item animations.
        animator.animate = animate
        binding.recyclerView.itemAnimator = if (animate) animator else null
        // Once the adapter already holds items, isFirstAdd is cleared, so only the very first
        // population counts as a first add.
        if (adapter.itemCount > 0) animator.isFirstAdd = false

        adapter.items = results
        // A full data set change rebinds every row each time.
        adapter.notifyDataSetChanged()

        // Restoring waits for the next animation frame, so the RecyclerView has the new items
        // before the saved position is applied.
        binding.recyclerView.postOnAnimation { restoreScrollState() }
    }

    /**
     * The non-smooth path puts the target row at the very top with a zero offset; the smooth path
     * uses the smoothSnapToPosition extension.
     */
    override fun scrollToPosition(position: Int, smooth: Boolean) {
        if (smooth) {
            binding.recyclerView.smoothSnapToPosition(position)
        } else {
            layoutManager?.scrollToPositionWithOffset(position, 0)
        }
    }

    override fun scrollToTop(scrollAnimated: Boolean) {
        scrollToPosition(0, scrollAnimated)
        // Also expands the filters app bar so the header is visible again at the top.
        binding.vFiltersAppBar.setExpanded(true, scrollAnimated)
    }

    override fun onResume() {
        super.onResume()
        // Each resume refreshes the no-internet banner without animation from the device's current
        // connectivity.
        presenter.view.showNoInternetAvailableView(
            presenter.isDeviceOnlineInteractor.deviceDataProvider.isInternetAvailable(),
            false
        )
    }

    override fun showSubscriptionNotAvailableForBusinessClassToast() {
        activity?.showToastFromResource(R.string.toast_error_subscribing_not_available_for_business_class)
    }

    /**
     * Both parameters are ignored; one generic message is shown for every failure.
     */
    override fun showDirectionSubscriptionUpdateErrorMessage(isSubscribed: Boolean, it: Throwable) {
        activity?.showToastFromResource(R.string.toast_subscription_error)
    }

    override fun showTicketSubscriptionUpdateErrorMessage(isSubscribed: Boolean, it: Throwable) {
        // True selects the remove error text and false the add error text.
        if (isSubscribed) {
            activity?.showToastFromResource(R.string.toast_faves_remove_error)
        } else {
            activity?.showToastFromResource(R.string.toast_faves_add_error)
        }
    }

    override fun showTicketNotFoundToast() {
        activity?.showToastFromResource(R.string.ticket_not_found)
    }

    override fun setToolbarVisibility(isSearching: Boolean) {
        // Exactly one of the two toolbars is visible: the searching toolbar while searching, the
        // parameters toolbar otherwise.
        binding.searchParamsView.rootView.visibility = if (isSearching) View.GONE else View.VISIBLE
        binding.viewSearchingToolbar.rootView.visibility = if (isSearching) View.VISIBLE else View.GONE
    }

    override fun setTitleData(origin: String?, destination: String, isOneway: Boolean, departureDate: String?, returnDate: String?) {
        // One-way searches use the three-dots symbol between the cities, round trips the single
        // dot.
        val arrow = if (isOneway) resources.getString(R.string.symbol_three_big_dots) else resources.getString(R.string.symbol_big_dot)
        val activity = activity
        val showTabletSimpleFormat = activity != null &&
            activity.resources.getBoolean(R.bool.is_tablet) &&
            activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        // Round trips outside tablet portrait use "dd.MM" on low density screens, otherwise day
        // and short month joined by a non-breaking space. One-way titles and tablet portrait use
        // "d MMMM". For example, a one-way trip on a phone gets "d MMMM".
        val format = if (returnDate != null && !showTabletSimpleFormat)
            if (isLowDensity(activity)) "dd.MM" else "dd\u00A0MMM" else "d MMMM"

        val result = StringBuilder()
        result.append("$origin $arrow $destination, ")
        // Incoming dates are parsed as yyyy-MM-dd and reformatted with the chosen pattern; a
        // return date is added after a dash.
        result.append(DateUtils.convertDateFromToWithoutDot(departureDate, "yyyy-MM-dd", format))
        if (returnDate != null) {
            result.append(" ")
            result.append(getString(ru.cyvatix.abtests.R.string.symbol_dash))
            result.append(" ")
            result.append(DateUtils.convertDateFromToWithoutDot(returnDate, "yyyy-MM-dd", format))
        }

        binding.searchParamsView.rootView.setParamsText(result.toString())
    }

    override fun setSubscribeButtonState(state: SubscribeButtonState, isNewPrice: Boolean) {
        // The side menu gets the raw state. The two toolbar buttons are hidden for HIDDEN;
        // otherwise they show as selected only for SUBSCRIBED and run the progress animation only
        // for PROGRESS.
        binding.sideMenu?.rootView?.setSubscribeButtonState(state)

        listOf(
            binding.searchParamsView.btnToolbarSubscribe,
            binding.viewSearchingToolbar.subscribeButton
        ).forEach {
            it.apply {
                isVisible = state != SubscribeButtonState.HIDDEN
                if (state != SubscribeButtonState.HIDDEN) {
                    setStateSelected(state == SubscribeButtonState.SUBSCRIBED)
                    when (state) {
                        SubscribeButtonState.PROGRESS -> startProgressBarAnimation()
                        else -> stopProgressAnimation()
                    }
                }
            }
        }
    }

    override fun showHotelsSearchStartError() {
        context?.showToastFromResource(R.string.hotels_search_start_error)
    }

    /**
     * The toast uses the application context; nothing is shown when it is null.
     */
    private fun Context.showToastFromResource(messageId: Int) {
        applicationContext?.let {
            Toast.makeText(it, it.getString(messageId), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Acts only when a saved state exists and the adapter has items. Animation is switched off
     * first so the jump back to the saved position is not animated.
     */
    private fun restoreScrollState() {
        if (savedState != null && adapter.itemCount > 0) {
            animator.animate = false
            layoutManager?.onRestoreInstanceState(savedState)
            savedState = null
        }
    }

    override fun onNewSearch() {
        presenter.onNewSearch()
    }

    override fun onMediaBannerImpression() {
        // The ad impression is tracked on the results placement together with an AdView statistics
        // event.
        presenter.mediaBannerRepository.trackImpression(FlightsAdvertisementPlacement.ResultsPlacement)
        presenter.statisticsTracker.trackEvent(StatisticsEvent.AdView)
    }

    override fun onMediaBannerClicked() {
        val placement = FlightsAdvertisementPlacement.ResultsPlacement
        // The click is tracked on the cached advertisement for this placement before an AdClick
        // event is sent.
        presenter.mediaBannerRepository.advertisementCache[placement]?.baseAdvertisement?.trackClick()
        presenter.statsInteractor.resultsStatistics.statisticsTracker.trackEvent(StatisticsEvent.AdClick)

        val params = presenter.mediaBannerRepository.getAdvertisement(placement)?.params
        if (params != null) {
            // Ordinals 0 and 1 open the click URL in the in-app browser, and 2 sends an
            // ACTION_VIEW intent to another app. Other ordinals, missing params or a missing
            // activity do nothing.
            when (params.openIn.ordinal) {
                0, 1 -> {
                    val activity = presenter.router.appRouter.activity as BaseActivity?
                    if (activity != null) {
                        BrowserActivity.createDefaultBrowser(activity, params.clickUrl, null)
                    }
                }
                2 -> {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(params.clickUrl)
                    (presenter.router.appRouter.activity as BaseActivity?)?.startActivity(intent)
                }
            }
        }
    }

    override fun onSapsanTicketClicked(ticketSign: String, blockIndex: Int) {
        val router = presenter.router
        // Falls back to a placeholder sign when no search was started yet
        val searchSign = presenter.getLastStartedSearchSign() ?: SearchSign("Legacy search sign")
        val params = TicketInitialParams(TicketSign(ticketSign), searchSign, source = TicketOpenSource.Results(blockIndex))
        val fragment = router.ticketFragmentFactory.create(params)
        // Phones open the ticket as a full screen; other devices show it as an overlay.
        if (router.deviceDataProvider.isPhone) {
            router.appRouter.openScreen(fragment)
        } else {
            router.appRouter.openOverlay(fragment)
        }
    }

    override fun onAdvertTicketShown() {
        presenter.statsInteractor.resultsStatistics.statisticsTracker.trackEvent(StatisticsEvent.AdView)
        val brandTicketRepository = presenter.brandTicketRepository
        val advertisement = brandTicketRepository.advertisement
        if (advertisement != null) {
            advertisement.baseAdvertisement.trackImpression()
            // The tracking pixel is sent only once per advertisement
            advertisement.params
                .takeIf { it !in brandTicketRepository.pixelTrackedParams }
                ?.pixelUrl
                ?.let { brandTicketRepository.trackPixelImpression(advertisement) }
        }
    }

    /**
     * Every checkNotNull here throws IllegalStateException when the advertisement, proposal, gate
     * id, offer key, search data or offer is missing, so this must only run once brand ticket
     * content is loaded. The offer key is the first key of the gate's offers, and first throws on
     * an empty key set.
     */
    override fun onAdvertTicketClicked() {
        val buyRepository = presenter.buyRepository
        val brandTicketBuyInfoFactory = presenter.brandTicketBuyInfoFactory
        val brandTicketRepository = brandTicketBuyInfoFactory.brandTicketRepository
        val advertisement = checkNotNull(brandTicketRepository.advertisement)
        val brandTicketProposal = checkNotNull(brandTicketRepository.advertProposal)
        val gateId = checkNotNull(advertisement.params.gateId)
        val offerKey = checkNotNull(brandTicketProposal.offers[gateId]?.keys?.first())
        val searchData = checkNotNull(brandTicketBuyInfoFactory.searchDataRepository.searchData)
        val gate = searchData.getGateById(gateId)
        val offer = checkNotNull(brandTicketProposal.pureOffers[gateId]?.get(offerKey))
        // The purchase data is stored on buyRepository before any browser opens. A gate not found
        // in the search data gives an empty label and a non-assisted flag.
        buyRepository.buyInfo = (
            BuyInfo(
                brandTicketBuyInfoFactory.searchParamsRepository.get().host,
                brandTicketBuyInfoFactory.searchParamsRepository.get().source,
                brandTicketBuyInfoFactory.searchParamsRepository.get().passengers.passengersCount,
                searchData.searchId,
                brandTicketProposal.sign,
                gateId,
                gate?.label ?: "",
                true,
                gate?.isAssisted ?: false,
                gate?.assistedString ?: "",
                offerKey,
                offer.url,
                offer.unifiedPrice,
                offer.price,
                offer.currency,
                false,
                null
            )
        )
        presenter.statsInteractor.resultsStatistics.statisticsTracker.trackEvent(StatisticsEvent.AdClick)
        checkNotNull(presenter.brandTicketRepository.advertisement).baseAdvertisement.trackClick()

        // Statistics read the stats interactor's own repositories, and those must also hold the
        // advertisement and proposal or checkNotNull throws.
        val statsInteractor = presenter.statsInteractor
        val statsBrandTicketRepository = statsInteractor.brandTicketRepository
        val statsProposal = checkNotNull(statsBrandTicketRepository.advertProposal)
        val statsAdvertisement = checkNotNull(statsBrandTicketRepository.advertisement)
        val statsSearchData = statsInteractor.searchDataRepository.searchData
        val statsParams = statsAdvertisement.params
        statsInteractor.browserStatisticsInteractor.fillBuyStatisticsPersistentData(
            BoughtTicketParams(
                statsProposal,
                statsInteractor.searchParamsRepository.get(),
                statsParams.gateId.orEmpty(),
                statsSearchData?.airlines,
                statsSearchData?.gatesInfo,
                statsProposal.offers[statsParams.gateId]?.keys?.first(),
                statsSearchData?.searchId,
                false,
                false,
                null,
                null
            )
        )

        // The gate is looked up again. When it is not found, the purchase browser is not opened,
        // although the click tracking above has already been sent.
        val purchaseGate = presenter.searchDataRepository.searchData?.getGateById(
            presenter.brandTicketRepository.advertisement?.params?.gateId
        )
        if (purchaseGate != null) {
            val label = purchaseGate.label
            val activity = presenter.router.appRouter.activity as BaseActivity?
            if (activity != null) {
                BrowserActivity.createPurchaseBrowser(activity, label ?: "")
            }
        }
    }

    override fun onResultTicketClicked(ticketSign: String, blockIndex: Int) {
        // A sign with no matching ticket is ignored. Otherwise the ticket opens and performance
        // tracing of the ticket open starts.
        val ticket = presenter.getTicketInteractor.getBySign(ticketSign)
        if (ticket != null) {
            val searchSign = presenter.getLastStartedSearchSign() ?: SearchSign("Legacy search sign")
            presenter.router.showTicket(ticket.sign, searchSign, TicketOpenSource.Results(blockIndex))
            presenter.performanceTracker.startTracing(PerformanceMetric.TICKET_OPEN)
        }
    }

    override fun onMetropolitanAreaClicked() {
        presenter.onMetropolitanAreaClicked()
    }

    override fun onDirectTicketsScheduleItemClicked(ticketSign: String, index: Int, isExceptionItem: Boolean) {
        // Returns early when the sign matches no ticket, so no statistics are sent and nothing
        // opens.
        val ticket = presenter.getTicketInteractor.getBySign(ticketSign) ?: return
        val directTicketsStatistics = presenter.directTicketsStatistics
        val validatingCarrier = ticket.validatingCarrier
        val service = ServiceType.SERP
        val directTickets = directTicketsStatistics.getDirectTickets(directTicketsStatistics.searchParamsRepository.get().toV2())
        if (directTickets != null) {
            val exceptionItem = directTickets.exceptionItem
            // When the schedule's exception item is a different-carriers item for this ticket, the
            // click is reported with that item's carriers, 1 and 1 as ticket counts, and the
            // schedule size. The direct tickets are fetched again with the same params for this.
            if (exceptionItem is DirectTickets.ExceptionItem.DifferentCarriersExceptionItem && exceptionItem.ticketSign == ticketSign) {
                val exceptionTickets = directTicketsStatistics.getDirectTickets(directTicketsStatistics.searchParamsRepository.get().toV2())
                val item = exceptionTickets?.exceptionItem as? DirectTickets.ExceptionItem.DifferentCarriersExceptionItem
                val price = item?.price
                if (exceptionTickets != null && item != null && price != null) {
                    val carriers = directTicketsStatistics.carriers(item)
                    val appComponent = AppComponent.appComponent
                    // The reported price is the per-passenger amount when the
                    // total-price-per-passenger setting is on and that amount is non-null;
                    // otherwise it is the plain value. Either one is converted with toLong.
                    val perUnitPrice = price.perUnit.takeIf { TotalPricePerPassengerSettings.isTotalPricePerPassengerEnabled(appComponent) }
                    directTicketsStatistics.sendWidgetAirlineClick(
                        carriers,
                        (perUnitPrice ?: price.value).toLong(),
                        item.ticketSign.orEmpty(),
                        1,
                        1,
                        index,
                        exceptionTickets.scheduleItems.size,
                        isDifferentAirlinesFlight = true,
                        type = service
                    )
                }
            } else {
                // Regular rows must have a schedule for the ticket's validating carrier;
                // requireNotNull throws IllegalArgumentException with the carrier in the message
                // when none exists.
                val schedule = requireNotNull(directTickets.scheduleItems.firstOrNull { it.carrier == validatingCarrier }) {
                    "Can't find schedule for carrier $validatingCarrier"
                }
                val minPrice = schedule.minPrice
                val appComponent = AppComponent.appComponent
                val perUnitPrice = minPrice.perUnit.takeIf { TotalPricePerPassengerSettings.isTotalPricePerPassengerEnabled(appComponent) }
                directTicketsStatistics.sendWidgetAirlineClick(
                    schedule.carrier,
                    (perUnitPrice ?: minPrice.value).toLong(),
                    schedule.minPriceTicketSign,
                    directTicketsStatistics.getDepartureTicketsCount(schedule),
                    directTicketsStatistics.getReturnTicketsCount(schedule),
                    index,
                    directTickets.scheduleItems.size,
                    type = service
                )
            }
        }
        // The ticket opens even when no direct tickets were found for statistics. The source
        // records whether an exception row or a regular schedule row was tapped, along with its
        // index.
        val searchSign = presenter.getLastStartedSearchSign() ?: SearchSign("Legacy search sign")
        presenter.router.showTicket(
            ticketSign,
            searchSign,
            if (isExceptionItem) {
                TicketOpenSource.ResultsDirectScheduleException(index)
            } else {
                TicketOpenSource.ResultsDirectSchedule(index)
            }
        )
        presenter.performanceTracker.startTracing(PerformanceMetric.TICKET_OPEN)
    }

    override fun onDirectTicketsLayoverItemClicked(ticketSign: String, index: Int) {
        presenter.onDirectTicketsScheduleLayoverItemClicked(ticketSign, index)
    }

    override fun onDirectTicketsExpandButtonClicked() {
        val service = ServiceType.SERP
        // The flag is flipped first and then the list rebuild is requested. The event therefore
        // reflects the new state: after expanding ScheduleWidgetShowMoreClick is sent, after
        // collapsing ScheduleWidgetHideClick.
        presenter.isDirectTicketsExpanded = !presenter.isDirectTicketsExpanded
        presenter.interactor.requestResultViewModelUpdate(false, false)
        val directTicketsStatistics = presenter.directTicketsStatistics
        val event = if (presenter.isDirectTicketsExpanded) {
            StatisticsEvent.ScheduleWidgetShowMoreClick
        } else {
            StatisticsEvent.ScheduleWidgetHideClick
        }
        directTicketsStatistics.trackWith(
            event,
            "Search Id" to directTicketsStatistics.searchResultsRepository.getSearchId(),
            "service" to service.tag
        )
    }

    override fun onDirectFlightsTipClicked() {
        presenter.onDirectFlightsTipClicked()
    }

    override fun onSightseeingTicketsTipClicked() {
        presenter.onSightseeingTicketsTipClicked()
    }

    override fun onCheaperDatesClicked() {
        presenter.onCheaperDatesClicked()
    }

    override fun onDirectFlightDatesClicked() {
        presenter.onDirectFlightDatesClicked()
    }

    override fun onCheaperRouteClicked() {
        presenter.onCheaperRouteClicked()
    }

    override fun onSoftFiltersChangeDateClicked() {
        // Same action as the price chart item on the action panel.
        presenter.showPriceChart(presenter.isDirectFilterEnabled())
    }

    override fun onSoftFiltersChangeFiltersClicked() {
        // Same action as the filters item on the action panel.
        presenter.router.globalFiltersRouter.open()
    }

    override fun onEmergencyInformerClicked(model: EmergencyInformerModel) {
        val emergencyInformerStatisticsInteractor = presenter.emergencyInformerStatisticsInteractor
        val searchId = emergencyInformerStatisticsInteractor.searchDataRepository.searchData?.searchId
        val variantKey = emergencyInformerStatisticsInteractor.emergencyInformerRepository.informerMessage?.variantKey
        // The open event is tracked only when both the search id and the informer's variant key
        // are known. Each parameter key is wrapped as a CustomParam.
        if (variantKey != null && searchId != null) {
            val emergencyInformerStatistics = emergencyInformerStatisticsInteractor.emergencyInformerStatistics
            val informerParams = emergencyInformerStatistics.prepareInformerParams(searchId, variantKey)
            emergencyInformerStatistics.statisticsTracker.trackEvent(
                StatisticsEvent.EmergencyInformerOpen,
                informerParams.mapKeys<String, String, StatisticsParam> { StatisticsParam.CustomParam(it.key) }
            )
        }

        val url = model.url
        // An informer with a URL opens in the in-app browser with its title; without one its
        // details appear in a modal bottom sheet.
        if (url != null) {
            val activity = presenter.router.appRouter.activity as BaseActivity?
            if (activity != null) {
                BrowserActivity.createDefaultBrowser(activity, url, model.title)
            }
        } else {
            val fragment = EmergencyInformerDetailsDetailsFragment()
            fragment.model = model
            presenter.router.appRouter.openModalBottomSheet(fragment)
        }
    }

    override fun onHotelsPromoClicked(model: HotelsPromoViewModel) {
        presenter.onHotelsPromoClicked(model)
    }

    override fun onReselect(): Boolean {
        // While the list can still scroll up, reselecting the tab scrolls to the top with
        // animation. Once already at the top, it opens the search form. The reselect is always
        // reported as handled.
        if (binding.recyclerView.canScrollVertically(-1)) {
            presenter.view.scrollToTop(true)
        } else {
            presenter.router.openSearchForm(false)
        }
        return true
    }

    override fun onBackPressed(): Boolean {
        isExploreMergedTab()
        val appRouter = presenter.router.appRouter
        // The comparisons with true treat a null answer as not open. The press is consumed and the
        // search form opened only when neither the search form nor a modal bottom sheet is
        // showing; otherwise false lets others handle back.
        return if (appRouter.isSearchFormOpen() != true && appRouter.isModalBottomSheetOpen() != true) {
            presenter.router.openSearchForm(true)
            true
        } else {
            false
        }
    }

    companion object {
        /**
         * Bundle keys written in onSaveInstanceState and read in onViewCreated.
         */
        private const val KEY_SCROLL_STATE = "scroll_state_key"
        private const val KEY_DIRECT_TICKETS_EXPANDED = "direct_tickets_expanded_key"
    }
}
