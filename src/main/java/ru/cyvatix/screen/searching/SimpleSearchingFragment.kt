/*
 * Drives the waiting screen of a flight search: a presenter built through Dagger in onCreate
 * pushes progress, titles, ticket counts and outcomes into this view through the SearchingView
 * callbacks. Most UI lookups go through findViewById on the current view, so callbacks that arrive
 * without a view silently do nothing, while the ones that cast or use requireView need it. The
 * no-results placeholder and the progress widgets share one AnimatorSet field, so error and
 * recovery transitions cancel each other instead of overlapping. On landscape tablets an optional
 * side menu mirrors the ticket count, subscribe state and progress bar.
 */
package ru.cyvatix.screen.searching

import android.animation.AnimatorSet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import cyvatix.common.date.legacy.DateUtils
import cyvatix.common.navigation.OnRootReselectHandler
import com.calbelor.ui.navigation.HotelsTab
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.animation.fadeIn
import cyvatix.common.ui.util.animation.fadeOut
import cyvatix.flights.search.results.ui.view.SearchParamsToolbarView
import cyvatix.flights.search.results.ui.view.SearchingPlaceHolder
import cyvatix.flights.search.results.ui.view.SubscribeButtonState
import cyvatix.flights.search.results.ui.view.sidemenu.ResultsMenuType
import cyvatix.flights.search.results.ui.view.sidemenu.ResultsSideMenu
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.maps.model.LatLng
import com.ixdelia.ui.progress.PlanesProgressView
import kotlin.Pair
import kotlin.text.isLowDensity
import ru.cyvatix.base.databinding.SimpleSearchingFragmentBinding
import ru.cyvatix.core.R
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.di.FragmentModule
import ru.cyvatix.navigation.isExploreMergedTab
import ru.cyvatix.screen.searching.suggestions.WaitingSuggestion
import ru.cyvatix.ui.fragment.BaseMvpFragment
import ru.cyvatix.utils.AndroidUtils
import ru.cyvatix.abtests.R as AbTestsR
import ru.bruimafia.officialtickets.R as AppR

class SimpleSearchingFragment :
    BaseMvpFragment<SearchingView, SearchingPresenter>(),
    SearchingView,
    OnRootReselectHandler,
    OnNewSearchHandler {

    /**
     * Uses CreateMethod.BIND, so it binds to the view already inflated in onCreateView rather than
     * inflating its own, and is valid only between onViewCreated and onDestroyView.
     */
    private val binding: SimpleSearchingFragmentBinding by viewBinding(
        SimpleSearchingFragmentBinding::class.java,
        CreateMethod.BIND
    )
    /**
     * Holds the placeholder transition that is currently running, so the next show or hide call
     * can cancel it before both sets animate the same views.
     */
    private var animatorSet: AnimatorSet? = null

    /**
     * Hands back the presenter assigned in onCreate, so it gives a usable value only after
     * onCreate has run.
     */
    override fun createPresenter(): SearchingPresenter {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment instance is kept across configuration changes, so the presenter field built
        // below survives rotation.
        retainInstance = true
        presenter = DaggerSearchingComponent.builder()
            .applicationComponent(appComponent())
            .searchingDependencies(searchingDependencies())
            .fragmentModule(FragmentModule(this))
            .build().searchingPresenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            AppR.layout.simple_searching_fragment,
            container,
            false
        ) as ViewGroup

        return view
    }

    /**
     * The activity's dialog is dismissed before the base class tears the view down.
     */
    override fun onDestroyView() {
        baseActivity.dialogDelegate.dismissDialog()
        super.onDestroyView()
    }

    override fun onNewSearch() {
        presenter.onNewSearch()
    }

    /**
     * Always reports the reselect as handled and sends the user back to the search form.
     */
    override fun onReselect(): Boolean {
        isExploreMergedTab()
        presenter.searchingRouter.openSearchForm(false)

        return true
    }

    /**
     * Every resume asks the presenter for a new search, including a return from another screen.
     */
    override fun onResume() {
        super.onResume()
        onNewSearch()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The side menu exists only in the landscape tablet layout; the safe cast leaves other
        // layouts untouched.
        if (isLandscapeTablet) {
            (view.findViewById<View>(R.id.sideMenu) as? ResultsSideMenu)?.let { sideMenu ->
                sideMenu.setType(ResultsMenuType.SEARCHING)

                sideMenu.onButtonsClickListener = (object : ResultsSideMenu.OnMenuClickListener {
                    override fun onShowPriceChartButtonClicked() {
                        presenter.showPriceChart()
                    }

                    override fun onSubscribeButtonClicked() {
                        presenter.onSubscribeClicked()
                    }

                    // Filter buttons have no action on this waiting screen.
                    override fun onOpenFilterButtonClicked() {
                    }

                    override fun onResetFiltersButtonClicked() {
                    }
                })
            }
        }

        view.findViewById<View>(R.id.searchParamsView)
            .setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    presenter.onSearchFormButtonClicked()
                }
            })

        view.findViewById<SearchingPlaceHolder>(AppR.id.noResults).setOnNewSearchClickListener {
            presenter.onSearchFormButtonClicked()
        }

        // The subscribe button in the toolbar starts hidden; setSubscribeButtonState configures it
        // later through setUpSubscribeButton.
        binding.searchParamsView.btnToolbarSubscribe.isVisible = false
    }

    /**
     * A count of zero keeps the "searching" title; otherwise a plural string receives the count
     * twice (once to pick the form, once as an argument) plus the price. For example, with one
     * passenger only the base message shows, while with two passengers and per-passenger pricing
     * the message becomes the base text, ".\n", the price-shown text, a space and the
     * per-passenger label.
     */
    override fun setFoundTicketsCountAndPrice(
        ticketsCount: Int,
        price: String?,
        passengersCount: Int,
        arePriceAndCurrencyPerPassenger: Boolean
    ) {
        (view?.findViewById<View>(R.id.sideMenu) as? ResultsSideMenu)?.let {
            it.setFoundTicketsCount(ticketsCount)
        }

        view?.findViewById<TextView>(AppR.id.tvTicketsFound)?.let {
            it.text = if (ticketsCount == 0) {
                getString(R.string.waiting_title_searching)
            } else {
                resources.getQuantityString(
                    R.plurals.waiting_label_tickets_from_price,
                    ticketsCount,
                    ticketsCount,
                    price,
                )
            }
        }

        view?.findViewById<TextView>(AppR.id.searchMessage)?.let { searchMessage ->
            searchMessage.text = buildString {
                append(getString(R.string.waiting_message_searching))
                if (passengersCount > 1) {
                    append(".\n")
                    append(getString(R.string.waiting_message_price_shown))
                    if (arePriceAndCurrencyPerPassenger) {
                        append(" ${resources.getString(R.string.settings_price_display_per_passenger)}")
                    } else {
                        append(" ${resources.getString(R.string.settings_price_display_per_all_passengers)}")
                    }
                }
            }
        }
    }

    /**
     * The side menu is updated only if present, but the toolbar cast is unchecked, so this needs
     * the view to exist.
     */
    override fun setSubscribeButtonState(state: SubscribeButtonState, animate: Boolean) {
        (view?.findViewById<View>(R.id.sideMenu) as? ResultsSideMenu)?.let {
            it.setSubscribeButtonState(state)
        }

        (view?.findViewById<View>(R.id.searchParamsView) as SearchParamsToolbarView).setUpSubscribeButton(state)
    }

    override fun setTitleData(
        origin: String,
        to: String,
        isComplexRoute: Boolean,
        departDate: String?,
        returnDate: String?
    ) {
        // The cast is unchecked, so calling this without a view throws.
        val searchParamsView = view?.findViewById<View>(R.id.searchParamsView) as SearchParamsToolbarView

        val routeSeparator = if (isComplexRoute) {
            resources.getString(R.string.symbol_three_big_dots)
        } else {
            resources.getString(R.string.symbol_big_dot)
        }

        // Because && binds tighter than ||, the long "d MMMM" format is used when there is no
        // return date, or on a tablet in portrait; otherwise a low-density screen gets the compact
        // "dd.MM", and all others get day and short month joined by a non-breaking space so they
        // never wrap apart.
        val dateFormat = if (returnDate == null || AndroidUtils.isTablet(activity) && AndroidUtils.isPortrait(requireActivity())) {
            "d MMMM"
        } else if (isLowDensity(activity)) {
            "dd.MM"
        } else {
            "dd\u00A0MMM"
        }
        // Produces origin, separator, destination, a comma and the depart date, then a dash and
        // the return date when one exists; both dates are expected in the yyyy-MM-dd pattern.
        val text = buildString {
            append(origin)
            append(" ")
            append(routeSeparator)
            append(" ")
            append(to)
            append(", ")
            append(
                DateUtils.convertDateFromToWithoutDot(
                    departDate,
                    "yyyy-MM-dd",
                    dateFormat
                )
            )
            if (returnDate != null) {
                append(" ")
                append(getString(AbTestsR.string.symbol_dash))
                append(" ")
                append(
                    DateUtils.convertDateFromToWithoutDot(
                        returnDate,
                        "yyyy-MM-dd",
                        dateFormat
                    )
                )
            }
        }

        searchParamsView.setParamsText(text)
    }

    override fun buildPlanePath(params: SearchParams, airports: List<Pair<String, LatLng>>, progress: Int) {}

    /**
     * Only hiding is acted on; passing true leaves the side menu as it is.
     */
    override fun changeVisibilityPriceCalendarButton(isVisible: Boolean) {
        if (!isVisible) {
            (view?.findViewById<View>(R.id.sideMenu) as? ResultsSideMenu)?.hidePriceCalendar()
        }
    }

    override fun displayToolbar(show: Boolean) {}

    /**
     * Every error uses the same generic title, with the presenter's message as body.
     */
    override fun showErrorPlaceholder(message: String?, retryable: Boolean) {
        val title = getString(R.string.search_error_title)
        showErrorPlaceholderView(title, message)
    }

    /**
     * Shared by error and no-results states: fills the placeholder, fades it in and fades out the
     * ticket title, message and plane progress, then stops the side menu progress.
     */
    private fun showErrorPlaceholderView(title: String, message: String?) {
        requireView().findViewById<SearchingPlaceHolder>(AppR.id.noResults).setData(title, message)

        // Cancelling first stops a still-running hideNoResultsView set from fading the same views
        // back in.
        animatorSet?.cancel()
        animatorSet = AnimatorSet()

        animatorSet!!
            .play(requireView().findViewById<SearchingPlaceHolder>(AppR.id.noResults).fadeIn(false))
            .apply {
                view?.findViewById<TextView>(AppR.id.tvTicketsFound)?.let {
                    // Builder.with makes each fade-out run at the same time as the placeholder
                    // fade-in; views missing from the layout are skipped.
                    with(it.fadeOut(View.GONE, false))
                }
                view?.findViewById<TextView>(AppR.id.searchMessage)?.let {
                    with(it.fadeOut(View.GONE, false))
                }
                view?.findViewById<PlanesProgressView>(AppR.id.progressView)?.let {
                    with(it.fadeOut(View.GONE, false))
                }
            }
        animatorSet?.start()

        (view?.findViewById<View>(R.id.sideMenu) as? ResultsSideMenu)?.stopProgressBar()

        // Called with no argument, so the animated flag takes the default declared on the
        // interface.
        dismissSuggestions()
    }

    override fun displayWaitingSuggestion(suggestion: WaitingSuggestion) {
    }

    /**
     * The ticket count is not needed here; the presenter decides how results are shown.
     */
    override fun finishSearching(ticketsCount: Int) {
        presenter.showResults()
    }

    override fun dismissSuggestions(animated: Boolean) {
    }

    override fun hideNeedHotelTooltip() {
    }

    /**
     * Mirror of showErrorPlaceholderView: the placeholder fades out while the progress widgets
     * fade back in, and the side menu progress restarts.
     */
    override fun hideNoResultsView(animated: Boolean) {
        // Same cancellation rule as the error path, so a pending fade-in of the placeholder cannot
        // finish after it has been hidden.
        animatorSet?.cancel()
        animatorSet = AnimatorSet()

        animatorSet!!
            .play(requireView().findViewById<SearchingPlaceHolder>(AppR.id.noResults).fadeOut(View.GONE, false))
            .apply {
                view?.findViewById<TextView>(AppR.id.tvTicketsFound)?.let {
                    with(it.fadeIn(false))
                }
                view?.findViewById<TextView>(AppR.id.searchMessage)?.let {
                    with(it.fadeIn(false))
                }
                view?.findViewById<PlanesProgressView>(AppR.id.progressView)?.let {
                    with(it.fadeIn(false))
                }
            }
        animatorSet?.start()
        (view?.findViewById<View>(R.id.sideMenu) as? ResultsSideMenu)?.startProgressBar()
    }

    /**
     * Tab switching goes through the app-level router reached from the presenter's searching
     * router.
     */
    override fun openHotels() {
        presenter.searchingRouter.appRouter.switchTab(HotelsTab)
    }

    override fun loadAds() {
    }

    /**
     * Returns the presenter's decision on whether the back press was consumed.
     */
    override fun onBackPressed(): Boolean {
        return presenter.onBackPressed()
    }

    override fun setPlaneProgress(progress: Int) {
    }

    override fun showNeedHotelTooltip() {
    }

    /**
     * The application context is used for the toast; if the fragment is detached, activity is null
     * and nothing is shown.
     */
    override fun showNoInternetToast() {
        activity?.applicationContext?.let {
            Toast.makeText(it, it.getString(R.string.search_toast_no_internet_connection), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Reuses the error placeholder with no-results texts; the business-class flag does not change
     * what is shown here.
     */
    override fun showNoResultsPlaceholder(withPriceForBusinessClass: Boolean) {
        showErrorPlaceholderView(
            title =  getString(R.string.waiting_label_no_results),
            message = getString(R.string.search_nothing_found_message),
        )
    }

    override fun showSubscriptionNotAvailableForBusinessClassToast() {
        activity?.applicationContext?.let {
            Toast.makeText(
                it,
                it.getString(R.string.toast_error_subscribing_not_available_for_business_class),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * The throwable is not shown; the user sees one fixed message whatever failed.
     */
    override fun showSubscriptionErrorToast(throwable: Throwable) {
        activity?.applicationContext?.let {
            Toast.makeText(it, it.getString(R.string.toast_subscription_error), Toast.LENGTH_SHORT).show()
        }
    }
}
