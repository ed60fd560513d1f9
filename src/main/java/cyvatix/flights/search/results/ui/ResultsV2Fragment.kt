/*
 * Shows flight search results as a list driven by a ResultsViewModel. The fragment builds its
 * Dagger component from the registered ResultsDependencies and its initial params, then gets the
 * view model through that component's factory. In onViewCreated it subscribes on the main thread
 * to the view model's full-state stream and redraws the list, error view, filters button, toolbar,
 * clear-filters bar and loading bar from each state. A second subscription receives one-off events
 * that toggle the no-internet banner. User input (adapter actions, filters menu, new search, clear
 * filters, scrolled-in tickets) goes back as ResultsAction values through handleAction, and both
 * subscriptions are disposed with the view lifecycle.
 */
package cyvatix.flights.search.results.ui

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import cyvatix.common.di.android.getDependenciesProviderHolder
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import cyvatix.common.ui.util.animation.fadeIn
import cyvatix.common.ui.util.animation.fadeOut
import cyvatix.common.ui.util.disposeOnDestroy
import cyvatix.common.ui.util.recyclerview.OnRangeChangeListener
import cyvatix.flights.search.results.di.DaggerResultsComponent
import cyvatix.flights.search.results.di.ResultsComponent
import cyvatix.flights.search.results.di.ResultsDependencies
import cyvatix.flights.search.results.metropolitan.MetropolitanSwitchModeViewState
import cyvatix.flights.search.results.presentation.ResultsAction
import cyvatix.flights.search.results.presentation.ResultsViewEvent
import cyvatix.flights.search.results.presentation.ResultsViewModel
import cyvatix.flights.search.results.presentation.viewstate.ClearFiltersAndSortViewState
import cyvatix.flights.search.results.presentation.viewstate.ResultsContentViewState
import cyvatix.flights.search.results.presentation.viewstate.TicketPlaceholderViewState
import cyvatix.flights.search.results.ticket.model.TicketViewState
import cyvatix.flights.search.results.ui.adapter.MetropolitanItem
import cyvatix.flights.search.results.ui.adapter.ResultsAdapter
import cyvatix.flights.search.results.ui.adapter.ResultsAdapterMetropolitanListener
import cyvatix.flights.search.results.ui.adapter.ResultsAdapterTicketListener
import cyvatix.flights.search.results.ui.adapter.TicketItem
import cyvatix.flights.search.results.ui.adapter.TicketPlaceholderItem
import cyvatix.flights.search.results.ui.animation.resultsPlaceholderAnimator
import cyvatix.flights.search.results.ui.view.bind
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.internal.ads.FragmentArguments
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.cyvatix.core.R
import cyvatix.flights.search.results.databinding.FragmentResultsBinding

class ResultsV2Fragment : Fragment(R.layout.fragment_results) {

    /**
     * Backed by the fragment arguments and read inside the component builder lambda, so it must be
     * set before component is first accessed.
     */
    var initialParams: ResultsV2InitialParams by FragmentArguments.argument(this)

    // Kept in a NonConfigurationInstanceHolder so the component outlives configuration changes
    internal val component: ResultsComponent by NonConfigurationInstanceLazy(
        {
            // Runs only when component is first needed. If no registered dependency is a
            // ResultsDependencies, the safe cast yields null and the exception names the holder
            // that was searched.
            val dependenciesProviderHolder = getDependenciesProviderHolder()
            val dependencies = dependenciesProviderHolder.dependencies
                .find { it is ResultsDependencies } as? ResultsDependencies
                ?: throw IllegalStateException(
                    "Dependencies ${ResultsDependencies::class.java.name} not found in $dependenciesProviderHolder"
                )
            // initialParams is passed into the component at build time, so the component is built
            // from the argument value read at that moment.
            DaggerResultsComponent
                .builder()
                .dependencies(dependencies)
                .initialParams(initialParams)
                .build()
        },
        viewModels<NonConfigurationInstanceHolder>(),
    )

    /**
     * First access builds component, and with it the dependency lookup above, because the factory
     * comes from the component.
     */
    private val viewModel: ResultsViewModel by viewModels { component.getViewModelFactory() }

    private val binding: FragmentResultsBinding by viewBinding()

    /**
     * Created with the fragment rather than the view, so the same adapter is reattached when the
     * view is recreated. Every adapter action is forwarded unchanged to the view model.
     */
    private val adapter = ResultsAdapter { viewAction -> viewModel.handleAction(viewAction) }

    /** Indicates if user performed scrolling at least once. */
    private var isUserHasAlreadyScrolled = false

    /**
     * Checks connectivity on every resume, besides the check fired after the no-internet view's
     * first layout.
     */
    override fun onResume() {
        super.onResume()
        viewModel.handleAction(ResultsAction.CheckInternetAvailability)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attached before subscribing so the first emitted state can fill the list.
        binding.recyclerView.adapter = adapter

        // Each emission carries the whole screen state, and every block below reapplies its part
        // of the UI from it.
        viewModel.stateRelay
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { items ->
                val content = items.content

                // The list is visible only for Elements content; Error and any other content hide
                // it.
                binding.recyclerView.isVisible = content is ResultsContentViewState.Elements

                val isElements = content is ResultsContentViewState.Elements
                val hasError = content is ResultsContentViewState.Error

                // Fades the no-results view in only for Error and out for every other content.
                binding.noResultsView.run { if (hasError) fadeIn() else fadeOut() }

                when {
                    isElements -> {
                        // Maps each element to an adapter item by its type and drops unknown types
                        // through mapNotNull, e.g. [ticket, placeholder, unrecognised] gives two
                        // items.
                        val ticketsAdapterItems = (content as ResultsContentViewState.Elements).elements.mapNotNull { element ->
                            when (element) {
                                is TicketViewState -> TicketItem(element, ResultsAdapterTicketListener(adapter))
                                is MetropolitanSwitchModeViewState -> {
                                    MetropolitanItem(element, ResultsAdapterMetropolitanListener(adapter))
                                }
                                is TicketPlaceholderViewState -> TicketPlaceholderItem(element)
                                else -> null
                            }
                        }

                        // The first fill of an empty adapter updates synchronously; later states
                        // go through updateAsync.
                        if (adapter.groups.isEmpty()) {
                            adapter.update(ticketsAdapterItems)
                        } else {
                            adapter.updateAsync(ticketsAdapterItems)
                        }
                    }

                    // The error title and message are set only in this branch, so the no-results
                    // view keeps its last text while fading out for other content.
                    hasError -> {
                        binding.noResultsView.setData(
                            title = (content as ResultsContentViewState.Error).title,
                            message = content.message,
                        )
                    }
                }

                // fapActions, clearFilters and sideMenu are nullable bindings, and the safe calls
                // skip them in layouts that lack those views.
                binding.fapActions?.menu
                    ?.findItem(R.id.action_filters)
                    ?.isEnabled = items.areFiltersEnabled

                binding.viewSearchingToolbar
                    .toolbar
                    .apply {
                        setToolbarTitle(items.toolbarState.title)
                        setToolbarSubtitle(items.toolbarState.subtitle)

                        // The click listener and titles are set again on every state emission;
                        // back is delegated to the host activity.
                        setNavigationOnClickListener {
                            activity?.onBackPressed()
                        }

                        navigationMode = 1
                    }

                // Any clear-filters state other than NotVisible raises the app bar and switches
                // the filters icon to its active drawable; NotVisible gives elevation 0 and the
                // plain icon.
                val isNewFiltersViewVisible = items.clearFiltersAndSortState != ClearFiltersAndSortViewState.NotVisible
                binding.appBar.elevation = when {
                    isNewFiltersViewVisible -> resources
                        .getDimensionPixelSize(R.dimen.elevation_s)
                        .toFloat()
                    else -> 0f
                }
                val filtersIconRes = when {
                    isNewFiltersViewVisible -> R.drawable.controls_filters_active
                    else -> R.drawable.controls_filters
                }
                binding.fapActions?.menu?.findItem(R.id.action_filters)
                    ?.setIcon(filtersIconRes)
                binding.clearFilters?.bind(
                    items.clearFiltersAndSortState,
                    { action -> viewModel.handleAction(action) },
                )

                when {
                    items.isLoadingBarVisible -> {
                        binding.realtimeProgressBar.fadeIn()
                        // The isStarted check keeps repeated loading states from restarting the
                        // placeholder animator; when loading ends, the animator is only flagged
                        // through cancelScheduled rather than cancelled here.
                        if (!resultsPlaceholderAnimator.isStarted) {
                            resultsPlaceholderAnimator.start()
                        }
                    }
                    else -> {
                        binding.realtimeProgressBar.fadeOut()
                        resultsPlaceholderAnimator.cancelScheduled = true
                    }
                }
            }
            .disposeOnDestroy(viewLifecycleOwner)

        // Each connectivity event is passed to showNoInternetAvailableView along with the event's
        // own animate flag.
        viewModel.viewEventRelay
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                when (event) {
                    is ResultsViewEvent.HideInternetNotAvailableError ->
                        showNoInternetAvailableView(
                            visible = true,
                            animate = event.isAnimate,
                        )

                    is ResultsViewEvent.ShowInternetNotAvailableError ->
                        showNoInternetAvailableView(
                            visible = false,
                            animate = event.isAnimate,
                        )
                }
            }
            .disposeOnDestroy(viewLifecycleOwner)

        // The progress bar uses the same animator that the loading branch above starts and flags.
        binding.realtimeProgressBar.setAnimator(resultsPlaceholderAnimator)

        binding.noResultsView.setOnNewSearchClickListener {
            viewModel.handleAction(ResultsAction.OpenSearchForm)
        }
        // Returns true only for the filters item, marking it handled; any other item returns
        // false.
        binding.fapActions?.setOnItemSelected { item ->
            if (item.itemId == R.id.action_filters) {
                viewModel.handleAction(ResultsAction.OpenFiltersButtonClicked)
                true
            } else {
                false
            }
        }

        // This screen shows the searching toolbar and keeps the search-params view hidden.
        binding.viewSearchingToolbar.root.isVisible = true
        binding.searchParamsView.root.isVisible = false

        val noInternetView = binding.noInternetView
        noInternetView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                // One-shot listener: it removes itself, then marks the banner ready, then requests
                // a connectivity check, so the first event arrives after the banner has been laid
                // out.
                override fun onGlobalLayout() {
                    noInternetView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    noInternetView.readyForAction = true
                    viewModel.handleAction(ResultsAction.CheckInternetAvailability)
                }
            }
        )

        binding.recyclerView.addOnScrollListener(
            OnRangeChangeListener { range ->
                isUserHasAlreadyScrolled = isUserHasAlreadyScrolled || range.first <= 0
                // Drops negative positions and keeps only ticket items, paired with their adapter
                // position; for range -1..3 where 0 is a placeholder and 1–3 are tickets, this
                // gives positions 1, 2 and 3.
                val tickets = range.filter { it >= 0 }
                    .map { Pair(it, adapter.getItem(it)) }
                    .filter { it ->
                        it.second is TicketItem
                    }
                // Sends nothing when no ticket is in range; otherwise it sends the tickets' origin
                // signs and the last ticket's position (3 in the example above).
                if (tickets.isNotEmpty()) {
                    val ticketSigns = tickets.map { (it.second as TicketItem).ticket.sign.origin }
                    val bottomVisibleItem = tickets.last().first
                    viewModel.handleAction(ResultsAction.TicketsFullyShowed(ticketSigns, bottomVisibleItem))
                }
            },
        )
    }

    private fun showNoInternetAvailableView(visible: Boolean, animate: Boolean) {
        // Offsets the side menu's right scroll view when the layout has one, otherwise the results
        // container.
        val containerToOffset = binding.sideMenu?.rightMenuScrollView ?: binding.resultsContainer
        if (animate) {
            binding.noInternetView.animateVisibilityAndChangeTopPadding(visible, containerToOffset)
        } else {
            binding.noInternetView.setVisibilityAndChangeTopPadding(visible, containerToOffset)
        }
    }

    /**
     * The companion is empty here; the name Factory lets extensions be declared on
     * ResultsV2Fragment.Factory.
     */
    companion object Factory
}
