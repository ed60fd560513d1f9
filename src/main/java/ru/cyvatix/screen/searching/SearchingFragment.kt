/*
 * Renders the screen shown while a flight search runs: the presenter drives it through the
 * SearchingView methods, and this fragment draws progress, found-ticket counts, suggestion cards,
 * placeholders and subscribe-button state over a map. If the maps app or Play services is missing,
 * or the AndroidUtils services check fails, an alert fragment takes the map's place; otherwise the
 * base class's map view is embedded and the map is requested after the first layout. onMapReady
 * styles the map and notifies the presenter; buildPlanePath frames and draws the route,
 * setPlaneProgress moves the plane and the bar on a 0–1000 scale, and finishSearching animates the
 * rest up to 1000. progressBarInterpolator is shared state: buildPlanePath resets it,
 * setPlaneProgress reads it, and finishSearching swaps it so the bar carries on from where it
 * stood. animatorSet is shared by the hide and show placeholder paths, and each one cancels
 * whatever the other started.
 */
package ru.cyvatix.screen.searching

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.Interpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import cyvatix.common.date.legacy.DateUtils
import cyvatix.common.navigation.OnRootReselectHandler
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.animation.fadeIn
import cyvatix.common.ui.util.animation.fadeOut
import cyvatix.common.ui.util.getString
import cyvatix.common.ui.widget.iconizedbutton.IconizedButton
import cyvatix.flights.search.results.ui.view.SearchParamsToolbarView
import cyvatix.flights.search.results.ui.view.SearchingPlaceHolder
import cyvatix.flights.search.results.ui.view.SubscribeButtonState
import cyvatix.flights.search.results.ui.view.sidemenu.ResultsMenuType
import cyvatix.flights.search.results.ui.view.sidemenu.ResultsSideMenu
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.calbelor.ui.navigation.HotelsTab
import javax.inject.Inject
import kotlin.text.isLowDensity
import kotlinx.coroutines.getMapStyle
import ru.cyvatix.base.databinding.SearchingFragmentBinding
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.di.AppComponent
import ru.cyvatix.di.FragmentModule
import ru.cyvatix.navigation.BottomBar
import ru.cyvatix.navigation.isExploreMergedTab
import ru.cyvatix.repositories.plane.PlaneImageCacher
import ru.cyvatix.screen.searching.suggestions.WaitingSuggestion
import ru.cyvatix.screen.searching.view.TooltipView
import ru.cyvatix.ui.MapErrorFragment
import ru.cyvatix.ui.PriceMapAlertFragment
import ru.cyvatix.ui.activity.MainActivity
import ru.cyvatix.ui.activity.TooltipDismissTouchListener
import ru.cyvatix.ui.fragment.BaseMapMvpFragment
import ru.cyvatix.ui.views.map.PlanePathDelegate
import ru.cyvatix.ui.views.map.PlanePathDelegateImpl
import ru.cyvatix.utils.AndroidUtils
import ru.cyvatix.utils.extentions.animateHeight
import ru.cyvatix.utils.extentions.screenWidth
import ru.bruimafia.officialtickets.R
import timber.log.Timber

/**
 * Serves as the SearchingView for the presenter and as the OnMapReadyCallback for the map owned by
 * BaseMapMvpFragment, and also handles root-tab reselects and new-search requests. The presenter
 * is cast to SearchingPresenter wherever a call specific to that class is needed.
 */
class SearchingFragment : BaseMapMvpFragment<SearchingView, SearchingPresenter>(), OnMapReadyCallback, SearchingView, OnRootReselectHandler,
    OnNewSearchHandler {

    /**
     * Filled by component.inject in onCreate and handed to PlanePathDelegateImpl, so injection
     * must happen before buildPlanePath runs.
     */
    @Inject
    lateinit var planeImageCacher: PlaneImageCacher

    /**
     * Binds to the view returned by onCreateView rather than inflating its own, so it is only
     * usable while that view exists.
     */
    private val binding: SearchingFragmentBinding by viewBinding(CreateMethod.BIND)

    /**
     * Assigned only in onMapReady. It stays null before that and on both alert paths, which is why
     * every map call uses a safe call.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Saved in onSaveInstanceState and restored in onCreate. Once an interstitial has loaded it
     * stays true, so loadAds never requests another ad.
     */
    private var isAdDisplayed: Boolean = false

    /**
     * Set as soon as the first load request goes out and never cleared here, so one fragment
     * instance issues at most one ad request.
     */
    private var isAdLoading: Boolean = false
    /**
     * Shared by hideNoResultsView and showErrorPlaceholderView. Each cancels the previous set
     * before building a new one, so opposing fades never run at the same time.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * Created in buildPlanePath only when a map exists. Cleared and nulled in onDestroyView.
     */
    private var planePathDelegate: PlanePathDelegate? = null

    /**
     * Maps search progress as a 0..1 fraction to the fraction shown on the bar. buildPlanePath
     * replaces it with a fresh hyperbolic curve, and finishSearching replaces it with a line
     * interpolator.
     */
    private var progressBarInterpolator: Interpolator = SearchProgressHyperbolicInterpolator()
    /**
     * Holds the finishing animation so that onDestroyView can strip its listeners and cancel it.
     */
    private var progressAnimator: ValueAnimator? = null

    override fun createPresenter() = getPresenter()

    /**
     * Built in onCreate. The app-rate card also reads appName from it, which is why that call goes
     * through requireNotNull.
     */
    private var component: SearchingComponent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The instance is kept across configuration changes while its views are recreated, so
        // fields such as component, isAdLoading and the interpolator survive, but view-bound
        // objects must be released in onDestroyView.
        retainInstance = true
        val appComponent = AppComponent.appComponent
        // The graph needs the app component, the searching dependencies and a FragmentModule built
        // around this fragment; inject can only run once build has returned.
        component = DaggerSearchingComponent
            .builder()
            .appComponent(appComponent)
            .searchingDependencies(searchingDependencies())
            .fragmentModule(FragmentModule(this))
            .build()
        // Defaults to false on first creation, when there is no bundle.
        isAdDisplayed = savedInstanceState?.getBoolean(BUNDLE_KEY_IS_AD_DISPLAYED) ?: false

        component?.inject(this)
    }

    /**
     * Inflates the screen layout and fills its map container either with the live map or with an
     * alert fragment, depending on the checks below.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.searching_fragment, container, false) as ViewGroup
        // If any one of the three checks fails, the map is not embedded and PriceMapAlertFragment
        // goes into the map container instead.
        if (!AndroidUtils.isApplicationInstalled(requireActivity().application.packageManager, "com.google.android.apps.maps") ||
            !AndroidUtils.isApplicationInstalled(requireActivity().application.packageManager, "com.google.android.gms") ||
            !AndroidUtils.isGoogleServicesActual(requireActivity().application)
        ) {
            try {
                // The base onCreateView is still called so its map setup runs, but its view is
                // thrown away. Resource and null-pointer failures are logged and swallowed so that
                // the alert is still added.
                super.onCreateView(inflater, container, savedInstanceState)
            } catch (e: Resources.NotFoundException) {
                Timber.e(e)
            } catch (e: NullPointerException) {
                Timber.e(e)
            }
            childFragmentManager.beginTransaction()
                .add(R.id.map, PriceMapAlertFragment(), "alert closedFragment")
                .commit()
        } else {
            try {
                val mapView = super.onCreateView(inflater, container, savedInstanceState)
                mapView.isClickable = false
                val map = view.findViewById<ViewGroup>(R.id.map)
                map.addView(mapView)
                // getMapAsync waits until the container has been laid out, because newLatLngBounds
                // in buildPlanePath needs a map that has a size. The listener removes itself, so
                // the request is made only once.
                map.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        map.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        getMapAsync(this@SearchingFragment)
                    }
                })
            } catch (e: Exception) {
                Timber.e(e)
                childFragmentManager.beginTransaction()
                    .add(R.id.map, MapErrorFragment(), "alert closedFragment")
                    .commit()
            }
        }
        return view
    }

    /**
     * With visible=true, the search-params view and progressView are hidden and the found-tickets
     * card and searching toolbar are shown; false does the reverse. The first lookup uses
     * requireView, so this throws if there is no view.
     */
    override fun displayToolbar(visible: Boolean) {
        requireView().findViewById<View>(R.id.searchParamsView).visibility = if (visible) View.GONE else View.VISIBLE
        view?.findViewById<View>(R.id.progressView)?.isVisible = !visible
        view?.findViewById<CardView>(R.id.ticketsFoundCardView)?.isVisible = visible
        view?.findViewById<View>(R.id.viewSearchingToolbar)?.isVisible = visible
    }

    /**
     * Only hiding is acted on; visible=true leaves the side menu as it is.
     */
    override fun changeVisibilityPriceCalendarButton(visible: Boolean) {
        if (!visible) {
            (view?.findViewById<View>(R.id.sideMenu) as? ResultsSideMenu)?.hidePriceCalendar()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Landscape tablets use the side menu in SEARCHING mode. Other layouts use the standalone
        // bar, whose max of 1000 matches the scale that setPlaneProgress writes.
        if (isLandscapeTablet()) {
            val sideMenu = requireView().findViewById<View>(R.id.sideMenu) as? ResultsSideMenu
            sideMenu?.setType(ResultsMenuType.SEARCHING)
            sideMenu?.onButtonsClickListener = SideMenuClickListener(this)
        } else {
            requireView().findViewById<ProgressBar>(R.id.searchingProgressBar).max = 1000
        }

        // Tapping the search parameters asks the presenter to open the search form.
        requireView().findViewById<View>(R.id.searchParamsView).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                (presenter as SearchingPresenter).onSearchFormButtonClicked()
            }
        })

        // The two subscribe buttons send the same presenter call; setSubscribeButtonState keeps
        // their look in step.
        binding.searchParamsView.btnToolbarSubscribe.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                (presenter as SearchingPresenter).onSubscribeClicked()
            }
        })
        binding.viewSearchingToolbar.subscribeButton.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                (presenter as SearchingPresenter).onSubscribeClicked()
            }
        })
        // The placeholder's new-search action goes to the same presenter call as tapping the
        // search parameters.
        requireView().findViewById<SearchingPlaceHolder>(R.id.noResults).apply {
            setOnNewSearchClickListener { (presenter as SearchingPresenter).onSearchFormButtonClicked() }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(BUNDLE_KEY_IS_AD_DISPLAYED, isAdDisplayed)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, the first one included, so the presenter is told about a new
        // search each time the screen comes back.
        onNewSearch()
    }

    override fun onDestroyView() {
        // Map overlays and the delegate belong to the current view. The fragment instance is
        // retained, so they are released here, before super.
        googleMap?.let {
            it.clear()
            planePathDelegate?.clear()
            planePathDelegate = null
        }

        progressAnimator?.let {
            // Listeners are removed first because cancel() fires the animator's cancel and end
            // callbacks, and those would otherwise reach views that are being torn down.
            it.removeAllListeners()
            it.cancel()
            progressAnimator = null
        }

        super.onDestroyView()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // Compass, zoom controls, rotate and tilt gestures and the map toolbar are all switched
        // off on this map.
        googleMap.uiSettings?.apply {
            isCompassEnabled = false
            isZoomControlsEnabled = false
            isRotateGesturesEnabled = false
            isTiltGesturesEnabled = false
            isMapToolbarEnabled = false
        }

        // The style is applied only while a context is attached; after that the presenter is told
        // the map is ready.
        context?.let { context ->
            this.googleMap?.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    context, context.getMapStyle(false)
                )
            )
        }

        (presenter as SearchingPresenter).onMapReady()
    }

    /**
     * positions pairs an airport code with its coordinates. A single point centres the camera on
     * it; otherwise the camera fits every point, and then the route delegate is rebuilt.
     */
    override fun buildPlanePath(searchParams: SearchParams, positions: List<Pair<String, LatLng>>, distance: Int) {
        val points = positions.map { it.second }
        // An empty list falls through to the bounds branch, where build() needs at least one
        // included point.
        if (points.size == 1) {
            googleMap?.moveCamera(CameraUpdateFactory.newLatLng(points[0]))
        } else {
            val builder = LatLngBounds.Builder().apply {
                points.forEach { include(it) }
            }.build()

            // Half the marker width is added so that the markers themselves fit on screen. For
            // example, a 16 px margin and a 40 px marker give an inset of 16 + 20 = 36 px on each
            // side.
            val sideOffset = resources.getDimensionPixelSize(R.dimen.guides_standard_margin) +
                resources.getDimensionPixelSize(R.dimen.marker_iata_width) / 2
            val topMarkerOffset = resources.getDimensionPixelSize(R.dimen.map_marker_top_padding) +
                resources.getDimensionPixelSize(R.dimen.marker_iata_height) / 2
            // The suggestion card sits over the bottom of the map, so its height is added to the
            // bottom inset. It counts as 0 when the container is missing or not yet laid out.
            val suggestionsHeight =
                view?.findViewById<FrameLayout>(R.id.flSuggestionContainer)?.height ?: 0
            val bottomMarkerOffset =
                resources.getDimensionPixelSize(R.dimen.map_marker_bottom_padding) +
                    suggestionsHeight + resources.getDimensionPixelSize(R.dimen.marker_iata_height) / 2

            // The insets differ per side, which the single padding argument of newLatLngBounds
            // cannot express, so map padding supplies them and the bounds padding stays 0.
            googleMap?.setPadding(sideOffset, topMarkerOffset, sideOffset, bottomMarkerOffset)
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(builder, 0))
            // reset padding after moving camera
            googleMap?.setPadding(0, 0, 0, 0)
        }

        // finishSearching may have left a line interpolator in place, so a new search starts again
        // on the hyperbolic curve.
        progressBarInterpolator = SearchProgressHyperbolicInterpolator()
        planePathDelegate?.clear()
        googleMap?.let {
            // Turning the list into a map means that, for a repeated code, only the last position
            // is kept.
            val route = positions.toMap().let { points ->
                // all segments are drawn only for search type 1, otherwise just the first one
                val segments = if (searchParams.type == 1) {
                    searchParams.segments
                } else {
                    searchParams.segments.take(1)
                }
                segments.map {
                    val start = points[it.origin]
                    val end = points[it.destination]
                    // A segment endpoint with no known position throws IllegalStateException, and
                    // the message lists both codes and every known position. Because error() never
                    // returns, start and end are non-null below.
                    if (start == null || end == null) {
                        error(
                            buildString {
                                append("Unknown origin - ")
                                append(it.origin)
                                append(", unknown destination - ")
                                append(it.destination)
                                append(", positions - ")
                                append(points.entries.toString())
                            }
                        )
                    }
                    PlanePathDelegate.RouteSegment(start, it.origin, end, it.destination)
                }
            }
            // The 1000 passed here is the same full-scale value that setPlaneProgress and
            // finishSearching use.
            planePathDelegate = PlanePathDelegateImpl(
                requireActivity(), it, planeImageCacher, 1000, route, distance
            )
        }
    }

    /**
     * The plane gets the raw progress, and the bar gets the interpolated value. For example, 250
     * becomes 0.25, goes through the current interpolator, and is multiplied back up to the
     * 0..1000 range.
     */
    override fun setPlaneProgress(progress: Int) {
        planePathDelegate?.setProgress(progress)
        val progressValue = progress / 1000f
        val progressBarProgress = (progressBarInterpolator.getInterpolation(progressValue) * 1000).toInt()
        view?.findViewById<ProgressBar>(R.id.searchingProgressBar)?.progress = progressBarProgress
    }

    /**
     * Updates the side menu count and sets the same text on both found-ticket labels.
     */
    override fun setFoundTicketsCountAndPrice(
        ticketsCount: Int,
        price: String?,
        passengers: Int,
        displayOptionPerPassenger: Boolean
    ) {
        (view?.findViewById<View>(R.id.sideMenu) as? ResultsSideMenu)?.setFoundTicketsCount(ticketsCount)

        // Zero tickets shows the searching title. With one passenger the plural phrase is used
        // alone; with more, a per-passenger or all-passengers note follows it. For example, 3
        // tickets for 2 passengers gives the phrase for 3 plus " " and one of the two notes.
        val text =
            if (ticketsCount == 0) {
                getString(R.string.waiting_title_searching)
            } else {
                if (passengers == 1) {
                    resources.getQuantityString(
                        R.plurals.waiting_label_tickets_found_from_price, ticketsCount, ticketsCount, price
                    )
                } else {
                    buildString {
                        append(
                            resources.getQuantityString(
                                R.plurals.waiting_label_tickets_found_from_price, ticketsCount, ticketsCount, price
                            )
                        )
                        append(
                            if (displayOptionPerPassenger) {
                                " " + resources.getString(R.string.settings_price_display_per_passenger)
                            } else {
                                " " + resources.getString(R.string.settings_price_display_per_all_passengers)
                            }
                        )
                    }
                }
            }

        view?.findViewById<TextView>(R.id.tvTicketsFound)?.text = text
        view?.findViewById<TextView>(R.id.ticketsFoundTextView)?.text = text
    }

    /**
     * The line interpolator is built from the current point (progressValue, interpolatedProgress).
     * For example, at 400 the bar carries on from wherever the hyperbolic curve had put it at 0.4,
     * instead of jumping.
     */
    override fun finishSearching(progress: Int) {
        val progressValue = progress / 1000f
        val interpolatedProgress = progressBarInterpolator.getInterpolation(progressValue)

        progressBarInterpolator = SearchProgressLineInterpolator(progressValue, interpolatedProgress)
        // The delegate is told the search is complete before the remaining progress is animated.
        planePathDelegate?.searchCompleted()

        val searchProgressAnimator = ValueAnimator.ofInt(progress, 1000).apply {
            // Duration scales with the progress remaining: progress 400 leaves 0.6 and 1200 ms, and
            // progress 1000 gives 0 ms.
            duration = (2000 * (1 - progressValue).coerceAtLeast(0f)).toLong()
            // Both listeners receive the starting progress, which they need to scale the animated
            // values.
            addUpdateListener(AnimateSearchingFinishedUpdateListener(this@SearchingFragment, progress))
            addListener(AnimateSearchingFinishedAnimatorListener(this@SearchingFragment, progress))
        }
        searchProgressAnimator.start()
        // Kept so onDestroyView can cancel it. Starting it before storing it has no effect on
        // that, because both run on the main thread.
        progressAnimator = searchProgressAnimator
    }

    /**
     * Brings the map back in and fades the placeholder to GONE. On layouts other than landscape
     * tablets, when animate is set, the toolbar wrapper also grows to 112 dp, for example 224 px
     * at density 2.
     */
    override fun hideNoResultsView(animate: Boolean) {
        animatorSet?.cancel()
        animatorSet = AnimatorSet()

        val builder = animatorSet
            ?.play(requireView().findViewById<FrameLayout>(R.id.map).fadeIn(false))
            ?.with(requireView().findViewById<SearchingPlaceHolder>(R.id.noResults).fadeOut(View.GONE, false))

        if (!isLandscapeTablet() && animate && builder != null) {
            builder.with(
                requireView().findViewById<FrameLayout>(R.id.toolbarWrapper)
                    .animateHeight((112 * resources.displayMetrics.density).toInt(), false)
            )
        }

        // The found-tickets text and the progress bar fade in together with the map.
        view?.findViewById<TextView>(R.id.tvTicketsFound)?.let { builder?.with(it.fadeIn(false)) }
        view?.findViewById<ProgressBar>(R.id.searchingProgressBar)?.let {
            builder?.with(it.fadeIn(false))
        }

        animatorSet?.start()
        (view?.findViewById<View>(R.id.sideMenu) as? ResultsSideMenu)?.startProgressBar()
    }

    /**
     * Only one card is shown at a time. Any card already in the container is removed, and each
     * branch inflates its layout with the container as parent but unattached, so layout params are
     * set before addView at the end.
     */
    override fun displayWaitingSuggestion(suggestion: WaitingSuggestion) {
        val container = view?.findViewById<FrameLayout>(R.id.flSuggestionContainer)
        container?.let {
            // A running dismiss animation is cancelled so its end action does not clear the new
            // card. Translation and alpha are reset because an interrupted dismiss animation may
            // have left the container moved off-screen.
            it.animate().cancel()
            it.visibility = View.VISIBLE
            it.translationY = 0f
            it.alpha = 1f
            it.removeAllViews()

            val suggestionView: CardView = when (suggestion) {
                is WaitingSuggestion.AppRate -> {
                    // Uses the inflater from the container's context.
                    val cardView = (it.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                        .inflate(R.layout.view_waiting_suggestion_app_rate, it, false) as CardView

                    val titleView: TextView = cardView.findViewById(R.id.title)
                    // The title is formatted with the application name taken from the component.
                    titleView.text = cardView.getString(
                        R.string.app_rate_title,
                        requireNotNull(component).appName()
                    )

                    val btnDislike: TextView = cardView.findViewById(R.id.btnSuggestionAppRateDislike)
                    btnDislike.setOnClickListener(
                        AppRateDislikeClickListener(this)
                    )

                    val btnLike: LinearLayout = cardView.findViewById(R.id.btnSuggestionAppRateLike)
                    btnLike.setOnClickListener(
                        AppRateLikeClickListener(this)
                    )

                    val btnCancel: ImageView = cardView.findViewById(R.id.btnSuggestionAppRateClose)
                    btnCancel.setOnClickListener(
                        AppRateCloseClickListener(this)
                    )
                    cardView
                }

                is WaitingSuggestion.Hotels -> {
                    // The city name in the title and all three listeners come from this Hotels
                    // suggestion, so the listeners can act on it.
                    val cardView = (it.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                        .inflate(R.layout.view_waiting_suggestion_hotels, it, false) as CardView

                    val tvTitle: TextView = cardView.findViewById(R.id.tvSuggestionHotelTitle)
                    tvTitle.text = cardView.getString(
                        R.string.waiting_suggestion_hotels_title,
                        suggestion.cityName
                    )

                    val btnYes: TextView = cardView.findViewById(R.id.btnSuggestionHotelsYes)
                    btnYes.setOnClickListener(
                        HotelsSuggestionClickListener(this, suggestion)
                    )

                    val btnNo: TextView = cardView.findViewById(R.id.btnSuggestionHotelsNo)
                    btnNo.setOnClickListener(
                        HotelsSuggestionDisableClickListener(this, suggestion)
                    )

                    val btnCancel: ImageView = cardView.findViewById(R.id.btnSuggestionHotelsClose)
                    btnCancel.setOnClickListener(
                        HotelsSuggestionDismissClickListener(this, suggestion)
                    )
                    cardView
                }

                is WaitingSuggestion.Subscriptions -> {
                    // The subscription and price-chart cards have only an action button and a
                    // close button; their listeners need nothing but the fragment.
                    val cardView = (it.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                        .inflate(R.layout.view_waiting_suggestion_subscriptions, it, false) as CardView

                    val btnSubscribe: IconizedButton = cardView.findViewById(R.id.btnSuggestionSubscribe)
                    btnSubscribe.setOnClickListener(
                        SubscriptionSuggestionClickListener(this)
                    )

                    val btnCancel: ImageView = cardView.findViewById(R.id.btnSuggestionSubscribeClose)
                    btnCancel.setOnClickListener(
                        SubscriptionSuggestionDismissClickListener(this)
                    )
                    cardView
                }

                is WaitingSuggestion.PriceChart -> {
                    val cardView = (it.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                        .inflate(R.layout.view_waiting_suggestion_pricechart, it, false) as CardView

                    val btnSeeWithCharts: IconizedButton = cardView.findViewById(R.id.btnPriceChartSuggestion)
                    btnSeeWithCharts.setOnClickListener(
                        PriceChartSuggestionClickListener(this)
                    )

                    val btnCancel: ImageView = cardView.findViewById(R.id.btnPriceChartSuggestionClose)
                    btnCancel.setOnClickListener(
                        PriceChartSuggestionDisableClickListener(this)
                    )
                    cardView
                }
            }

            it.addView(suggestionView)
        }
    }

    /**
     * When animated, the card slides down by its own height over 300 ms and is then cleared;
     * otherwise it is cleared at once. Clearing resets translation and alpha, so the next card
     * appears in place.
     */
    override fun dismissSuggestions(animated: Boolean) {
        val container = view?.findViewById<FrameLayout>(R.id.flSuggestionContainer)
        container?.let {
            if (animated) {
                container.animate()
                    .setDuration(300)
                    .setInterpolator(AccelerateInterpolator(1.3f))
                    .translationY(container.height.toFloat())
                    .withEndAction {
                        clearSuggestionsContainerState()
                    }
                    .start()
            } else {
                clearSuggestionsContainerState()
            }
        }
    }

    override fun onNewSearch() {
        (presenter as SearchingPresenter).onNewSearch()
    }

    /**
     * Whether back is consumed is up to the presenter.
     */
    override fun onBackPressed(): Boolean = (presenter as SearchingPresenter).onBackPressed()

    /**
     * Builds a title of the form origin, a dot symbol (three dots when there are several
     * segments), destination, a comma, then the departure date and, when present, a dash and the
     * return date.
     */
    override fun setTitleData(
        origin: String,
        to: String,
        hasMultipleSegments: Boolean,
        departDate: String?,
        returnDate: String?
    ) {
        val searchParamsToolbarView = view?.findViewById<View>(R.id.searchParamsView) as? SearchParamsToolbarView
        searchParamsToolbarView?.let {
            val builder = StringBuilder()
            builder.append(origin)
            builder.append(" ")
            if (hasMultipleSegments) {
                builder.append(resources.getString(R.string.symbol_three_big_dots))
            } else {
                builder.append(resources.getString(R.string.symbol_big_dot))
            }
            // One-way trips and portrait tablets get the long day-and-month format. Other layouts
            // get the short numeric format on low-density screens and the abbreviated month
            // elsewhere, joined by a non-breaking space so the date does not wrap.
            val dateFormat = when {
                returnDate == null -> "d MMMM"
                AndroidUtils.isTablet(activity) && AndroidUtils.isPortrait(requireActivity()) -> "d MMMM"
                else -> if (isLowDensity(activity)) "dd.MM" else "dd\u00a0MMM"
            }
            builder.append(" ")
            builder.append(to)
            builder.append(", ")
            // Input dates are expected as yyyy-MM-dd and are reformatted with the pattern chosen
            // above.
            builder.append(DateUtils.convertDateFromToWithoutDot(departDate, "yyyy-MM-dd", dateFormat))
            returnDate?.let {
                builder.append(" ")
                builder.append(getString(R.string.symbol_dash))
                builder.append(" ")
                builder.append(DateUtils.convertDateFromToWithoutDot(returnDate, "yyyy-MM-dd", dateFormat))
            }
            it.setParamsText(builder.toString())
        }
    }

    /**
     * A fixed error title is combined with the message the presenter supplies.
     */
    override fun showErrorPlaceholder(message: String?, animate: Boolean) {
        val title = getString(R.string.search_error_title)
        showErrorPlaceholderView(title, message, animate)
    }

    /**
     * Used by both the error and the no-results paths. It fills the placeholder before fading it
     * in and mirrors hideNoResultsView: the map fades to INVISIBLE, the toolbar wrapper shrinks to
     * 64 dp when animating off landscape tablets, the found-count card, text and bar fade out, and
     * the side-menu bar stops.
     */
    private fun showErrorPlaceholderView(title: String, message: String?, animate: Boolean) {
        requireView().findViewById<SearchingPlaceHolder>(R.id.noResults).setData(title, message)
        animatorSet?.cancel()
        animatorSet = AnimatorSet()
        val anim = animatorSet?.play(requireView().findViewById<SearchingPlaceHolder>(R.id.noResults).fadeIn(false))
            ?.with(requireView().findViewById<FrameLayout>(R.id.map).fadeOut(View.INVISIBLE, false))
        if (!isLandscapeTablet() && animate && anim != null) {
            anim.with(
                requireView().findViewById<FrameLayout>(R.id.toolbarWrapper)
                    .animateHeight((64 * resources.displayMetrics.density).toInt(), false)
            )
        }

        view?.findViewById<CardView>(R.id.ticketsFoundCardView)?.let {
            anim?.with(it.fadeOut(View.INVISIBLE, false))
        }
        view?.findViewById<TextView>(R.id.tvTicketsFound)?.let {
            anim?.with(it.fadeOut(View.INVISIBLE, false))
        }
        view?.findViewById<ProgressBar>(R.id.searchingProgressBar)?.let {
            anim?.with(it.fadeOut(View.INVISIBLE, false))
        }

        animatorSet?.start()
        (view?.findViewById<View>(R.id.sideMenu) as? ResultsSideMenu)?.stopProgressBar()
    }

    /**
     * Reuses the error placeholder with the fixed no-results title and message.
     */
    override fun showNoResultsPlaceholder(animate: Boolean) {
        val title = getString(R.string.waiting_label_no_results)
        val message = getString(R.string.search_nothing_found_message)
        showErrorPlaceholderView(title, message, animate)
    }

    /**
     * The toast uses the application context and is skipped when the fragment is detached.
     */
    override fun showNoInternetToast() {
        activity
            ?.applicationContext
            ?.let {
                val messageId = R.string.search_toast_no_internet_connection
                Toast.makeText(it, it.getString(messageId), Toast.LENGTH_SHORT).show()
            }
    }

    /**
     * Shown only when hosted by MainActivity. The popup is placed above the hotels tab of the
     * bottom bar, and the window is stored in the activity's tooltip delegate so
     * hideNeedHotelTooltip can dismiss it.
     */
    override fun showNeedHotelTooltip() {
        (activity as? MainActivity)?.let { activity ->
            val tab = HotelsTab
            val tooltip = TooltipView(requireContext()).apply {
                setTooltipTitle(getString(R.string.need_hotel_tooltip_title))
                setTooltipSubtitle(getString(R.string.need_hotel_tooltip_subtitle))
            }
            val arrowWidth = resources.getDimensionPixelSize(R.dimen.padding_16)
            val yOffset = resources.getDimensionPixelSize(R.dimen.padding_22)

            val tooltipDelegate = activity.tooltipDelegate
            val bottomBar = activity.findViewById<BottomBar>(R.id.bottomBar)
            val tab2View = bottomBar.findViewById<View>(tab.id)
            // Measuring without limits gives the tooltip's natural size, which the width and
            // vertical position below need.
            tooltip.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

            val borderLocation = intArrayOf(0, 0)
            tab2View.getLocationOnScreen(borderLocation)
            val bottomBarSlotTopLeftCorner = Point(borderLocation[0], borderLocation[1])
            val tooltipWindow = PopupWindow()
            tooltipWindow.contentView = tooltip
            // The width is capped at the space from the tab's centre to the right screen edge. For
            // example, on a 1080 px screen with the tab at x 700 and 200 px wide, that is 1080 -
            // 700 - 100 = 280, so a 320 px tooltip is cut to 280.
            tooltipWindow.width = minOf((screenWidth - bottomBarSlotTopLeftCorner.x - tab2View.width / 2), tooltip.measuredWidth)
            tooltipWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Outside touches may close the window, and a touch on the tooltip itself is handled
            // by the dismiss listener.
            tooltipWindow.isOutsideTouchable = true
            tooltipWindow.setAnimationStyle(R.style.TooltipAnimation)
            tooltip.setOnTouchListener(TooltipDismissTouchListener(tooltipWindow))

            val tab1Location = intArrayOf(0, 0)
            tab2View.getLocationOnScreen(tab1Location)
            val tab1TopLeftCorner = Point(tab1Location[0], tab1Location[1])
            // The arrow is placed one arrowWidth left of the tab's centre. The y position is the
            // tab's top minus the tooltip height and yOffset; for example, 2000 - 150 - 44 = 1806.
            val arrowX = tab2View.width / 2 + bottomBarSlotTopLeftCorner.x - arrowWidth
            val arrowY = tab1TopLeftCorner.y - tooltip.measuredHeight - yOffset
            tooltipWindow.showAtLocation(tab2View, Gravity.NO_GRAVITY, arrowX, arrowY)
            tooltipDelegate.tooltipWindow = tooltipWindow
        }
    }

    /**
     * Dismisses the stored window only while it is showing; the reference itself is left in the
     * delegate.
     */
    override fun hideNeedHotelTooltip() {
        (activity as? MainActivity)?.let { activity ->
            activity.tooltipDelegate.tooltipWindow?.let { window ->
                if (window.isShowing) {
                    window.dismiss()
                }
            }
        }
    }

    /**
     * Shows the same fixed message whatever the throwable is.
     */
    override fun showSubscriptionErrorToast(throwable: Throwable) {
        activity
            ?.applicationContext
            ?.let {
                val messageId = R.string.toast_subscription_error
                Toast.makeText(it, it.getString(messageId), Toast.LENGTH_SHORT).show()
            }
    }

    override fun showSubscriptionNotAvailableForBusinessClassToast() {
        activity
            ?.applicationContext
            ?.let {
                val messageId = R.string.toast_error_subscribing_not_available_for_business_class
                Toast.makeText(it, it.getString(messageId), Toast.LENGTH_SHORT).show()
            }
    }

    /**
     * The side menu takes the state as is. For both toolbar buttons, HIDDEN hides the button and
     * skips the rest; any other state shows it, selects it only when SUBSCRIBED, and runs the
     * progress animation only in PROGRESS.
     */
    override fun setSubscribeButtonState(state: SubscribeButtonState, animated: Boolean) {
        (view?.findViewById<View>(R.id.sideMenu) as? ResultsSideMenu)?.setSubscribeButtonState(state)
        arrayOf(
            binding.searchParamsView.btnToolbarSubscribe,
            binding.viewSearchingToolbar.subscribeButton
        ).forEach {
            it.isVisible = state != SubscribeButtonState.HIDDEN
            if (state != SubscribeButtonState.HIDDEN) {
                it.isStateSelected = state == SubscribeButtonState.SUBSCRIBED
                if (state != SubscribeButtonState.PROGRESS) {
                    it.stopProgressAnimation()
                } else {
                    it.startProgressBarAnimation()
                }
            }
        }
    }

    /**
     * Always reports the reselect as handled, after asking the router to open the search form.
     */
    override fun onReselect() = true.also {
        val searchingPresenter = presenter as SearchingPresenter
        isExploreMergedTab()
        searchingPresenter.searchingRouter.openSearchForm(false)
    }

    /**
     * Switches the app to the hotels tab through the router.
     */
    override fun openHotels() {
        (presenter as SearchingPresenter).searchingRouter.appRouter.switchTab(HotelsTab)
    }

    /**
     * Nothing happens once an ad has been displayed or a load has started. When an ad loads it is
     * marked as displayed and shown only if an activity is attached at that moment.
     */
    override fun loadAds() {
        if (!isAdDisplayed && !isAdLoading) {
            InterstitialAd.load(requireContext(), "/00000000/INTERSTITIAL_AD_UNIT_ID", AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    isAdDisplayed = true
                    activity?.let { interstitialAd.show(it) }
                }
            })
            isAdLoading = true
        }
    }

    /**
     * Returns the container to the hidden, empty, untranslated state that displayWaitingSuggestion
     * and the dismiss animation both expect.
     */
    private fun clearSuggestionsContainerState() {
        view?.findViewById<FrameLayout>(R.id.flSuggestionContainer)?.apply {
            clearAnimation()
            visibility = View.GONE
            translationY = 0f
            alpha = 1f
            removeAllViews()
        }
    }

    companion object {
        /**
         * Bundle key for isAdDisplayed, written in onSaveInstanceState and read in onCreate.
         */
        private const val BUNDLE_KEY_IS_AD_DISPLAYED: String = "is_ad_displayed"
    }
}
