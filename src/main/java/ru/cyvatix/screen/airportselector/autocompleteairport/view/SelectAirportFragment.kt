/*
 * Shows a searchable airport and city picker screen: the fragment builds its presenter in onCreate
 * from app-component services and its arguments bundle, then lays out an autocomplete field over a
 * result list in onViewCreated. Text typed into the field goes to the presenter, which calls back
 * into updateItemsWithoutAnimation or updateItemsWithAnimation to refill the adapter. The picker
 * type code read from the arguments picks the title, the hint and the tablet header styling.
 * Several lifecycle steps hide the keyboard, and displayServices optionally shows four shortcut
 * views that close the picker and the search form.
 */
package ru.cyvatix.screen.airportselector.autocompleteairport.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.places.service.autocomplete.entity.AutocompleteItem
import cyvatix.common.ui.util.hideKeyboard

import com.google.android.gms.ads.internal.AutocompleteItemsRepository
import com.google.android.gms.internal.ads.FragmentArguments

import java.util.Objects

import ru.cyvatix.core.R
import ru.cyvatix.repositories.autocomplete.AutocompleteSearchRepository
import ru.cyvatix.repositories.history.HistorySearchRepository
import ru.cyvatix.screen.airportselector.autocompleteairport.interactor.SelectAirportInteractor
import ru.cyvatix.screen.airportselector.autocompleteairport.presenter.SelectAirportPresenter
import ru.cyvatix.screen.airportselector.autocompleteairport.router.SelectAirportRouter
import ru.cyvatix.screen.airportselector.autocompleteairport.view.adapter.SelectAirportAdapter
import ru.cyvatix.screen.airportselector.autocompleteairport.view.adapter.ZoneDecorator
import ru.cyvatix.screen.common.activityprovider.FragmentBaseActivityProvider
import ru.cyvatix.screen.searchform.openjaw.view.CityPickerServiceView
import ru.cyvatix.ui.fragment.BaseMvpFragment
import ru.cyvatix.utils.AndroidUtils

class SelectAirportFragment : BaseMvpFragment<SelectAirportMvpView, SelectAirportPresenter>(), SelectAirportMvpView {

    /**
     * Read in onCreate and passed to the presenter constructor; newInstance assigns it once the
     * arguments bundle has been set.
     */
    private var shouldDisplayServices: Boolean by FragmentArguments.argument(this)

    /**
     * Stays 0 when the arguments bundle has no picker type, and 0 falls into the else branch of
     * every type switch below.
     */
    private var pickerType: Int = 0

    /**
     * Bound in onViewCreated to either the tablet header or the phone view; any method that
     * touches it before then throws, because it is lateinit.
     */
    private lateinit var autocompleteView: AutocompleteView

    private lateinit var selectAirportAdapter: SelectAirportAdapter

    override fun createPresenter() = presenter as SelectAirportPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A retained instance survives activity recreation without onCreate running again, so the
        // presenter built below lasts across configuration changes.
        retainInstance = true
        // ADJUST_NOTHING stops the window from resizing or panning when the keyboard opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        presenter = SelectAirportPresenter(
            selectAirportInteractor = SelectAirportInteractor(
                autocompleteSearchRepository = AutocompleteSearchRepository(
                    appComponent().placesService(),
                    appComponent().placesRepository(),
                    appComponent().appPreferences(),
                    appComponent().getUnitSystemFormatter()
                ),
                deviceDataProvider = appComponent().deviceDataProvider(),
                historySearchRepository = HistorySearchRepository(
                    appComponent().placesRepository(),
                    appComponent().sharedPreferences()
                ),
                autocompleteItemsRepository = AutocompleteItemsRepository(appComponent().application()),
                locationSearchRepository = appComponent().locationSearchRepository(),
                searchParamsStorage = appComponent().searchParamsStorage(),
                asAppStatistics = appComponent().asAppStatistics()
            ),
            selectAirportRouter = SelectAirportRouter(
                activityProvider = FragmentBaseActivityProvider(this),
                appRouter = appComponent().appRouter(),
                routerRegistry = appComponent().routerRegistry()
            ),
            statsPrefsRepository = appComponent().statsPrefsRepository(),
            appBuildInfo = appComponent().appBuildInfo(),
            shouldDisplayServices = shouldDisplayServices
        )

        // Bundle getters fall back to 0 for the int and null for the array and string when a key
        // is missing. They run after the presenter exists, so it gets these values through its
        // properties.
        arguments?.let { bundle ->
            pickerType = bundle.getInt(EXTRA_PICKER_TYPE)
            (presenter as SelectAirportPresenter).airportPickerType = pickerType
            (presenter as SelectAirportPresenter).placeTypes = bundle.getStringArray(EXTRA_SEARCH_TYPES)
            (presenter as SelectAirportPresenter).requestCode = bundle.getString(EXTRA_REQUEST_CODE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(ru.bruimafia.officialtickets.R.layout.select_airport_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The header choice uses the activity's isTablet flag, while the hint below uses
        // AndroidUtils.isTablet.
        if (baseActivity.isTablet) {
            autocompleteView =
                view.findViewById<AutocompleteView>(ru.bruimafia.officialtickets.R.id.select_airport_tablet_header)
            val asToolbar = toolbar
            val autocompleteTabletView = autocompleteView as? AutocompleteTabletView

            // The safe cast skips the styling when the tablet header is not an
            // AutocompleteTabletView.
            autocompleteTabletView?.apply {
                when (pickerType) {
                    // departure picker
                    302 -> {
                        setBackgroundResource(R.drawable.tablet_overlay_departure)
                        setBackgroundIconResource(R.drawable.ic_departure)
                    }
                    else -> {
                        setBackgroundResource(R.drawable.tablet_overlay_arrival)
                        setBackgroundIconResource(R.drawable.ic_arrival)
                    }
                }
            }
            asToolbar?.setToolbarTitle(chooseTitle())
        } else {
            autocompleteView =
                view.findViewById<AutocompleteView>(ru.bruimafia.officialtickets.R.id.autocompletePhoneView)
        }

        // On tablets the hint fills hint_text_tablet with a joined list of place words. On phones
        // it is the same string as the title.
        val hintString =
            if (AndroidUtils.isTablet(activity)) {
                getString(
                    R.string.hint_text_tablet,
                    when (pickerType) {
                        301, 305 -> {
                            listOf(
                                getString(R.string.hint_text_airport),
                                getString(R.string.hint_text_city),
                                getString(R.string.hint_text_country_vi)
                            )
                        }
                        302 -> {
                            listOf(
                                getString(R.string.hint_text_airport),
                                getString(R.string.hint_text_city)
                            )
                        }
                        else -> {
                            listOf(
                                getString(R.string.hint_text_city)
                            )
                        }
                    }.let {
                        // Joins with a comma between leading items and the or-separator before the
                        // last one. For example, three words a, b, c give "a, b or c", two give "a
                        // or b", and one word is appended alone.
                        return@let buildString {
                            it.forEachIndexed { index, value ->
                                append(value)
                                if (index != it.size - 1) {
                                    if (index == it.size - 2) {
                                        append(" ")
                                        append(getString(R.string.or_separator))
                                        append(" ")
                                    } else {
                                        append(getString(R.string.symbol_comma))
                                        append(" ")
                                    }
                                }
                            }
                        }
                    }
                )
            } else {
                chooseTitle()
            }
        autocompleteView.setHintText(hintString)

        // Each text change is forwarded straight to the presenter, which decides how the list is
        // refreshed.
        autocompleteView.setOnSearchTextChanged((presenter as SelectAirportPresenter)::onSearchTextChanged)

        view.findViewById<RecyclerView>(ru.bruimafia.officialtickets.R.id.rvSelectedAirport).apply {
            setHasFixedSize(false)
            // Returning false leaves the touch unconsumed, so scrolling and item taps still work
            // while the keyboard closes.
            setOnTouchListener { _, _ ->
                autocompleteView.hideKeyboard()
                autocompleteView.clearFocus()
                false
            }
            // The divider is added only while the fragment is attached to an activity.
            activity?.let {
                addItemDecoration(
                    ZoneDecorator(
                        it,
                        R.color.select_airport_item_divider,
                        dividerHeight = context.resources.getDimensionPixelSize(R.dimen.thin_divider)
                    )
                )
            }

            layoutManager = LinearLayoutManager(context)
        }

        // Runs once, after the first layout pass of the screen
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself before acting, so focus is requested only once,
                // after the first layout.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                autocompleteView.requestFocus()
            }
        })
        // The presenter must implement SelectAirportAdapter.Callback, or this cast throws.
        // requireView succeeds here because the view is already created.
        selectAirportAdapter = SelectAirportAdapter(presenter as SelectAirportAdapter.Callback).also {
            requireView().findViewById<RecyclerView>(ru.bruimafia.officialtickets.R.id.rvSelectedAirport).adapter = it
        }
    }

    /**
     * Swaps the list and the highlight text, then rebinds every row with no item animations.
     */
    override fun updateItemsWithoutAnimation(autocompleteItems: List<AutocompleteItem>, text: String) {
        selectAirportAdapter.apply {
            items = autocompleteItems
            this.highlightedString = text
            notifyDataSetChanged()
        }
    }

    override fun updateItemsWithAnimation(autocompleteItems: List<AutocompleteItem>, shouldFilterResponse: Boolean) {
        // Highlighting is cleared for animated updates. The diff runs with move detection off,
        // comparing the current items with the new ones under the given filter flag.
        selectAirportAdapter.highlightedString = ""
        DiffUtil.calculateDiff(
            SelectAirportAdapter.DiffCallback(selectAirportAdapter.items, autocompleteItems, shouldFilterResponse), false
        ).also { result ->
            selectAirportAdapter.items = autocompleteItems
            // The items must be replaced before the updates are dispatched, so the adapter reports
            // the new count when the RecyclerView applies the changes.
            result.dispatchUpdatesTo(selectAirportAdapter)
        }

        // Scrolls back to the top, so the first result stays visible after the reorder.
        requireView().findViewById<RecyclerView>(ru.bruimafia.officialtickets.R.id.rvSelectedAirport).scrollToPosition(0)
    }

    /**
     * The throwable is not inspected. Every error shows the same short toast, and nothing is shown
     * when the fragment is detached.
     */
    override fun showErrorLoadingToast(throwable: Throwable) {
        activity?.applicationContext?.let {
            Toast.makeText(it, it.getString(R.string.airports_picker_label_loading_error), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The keyboard is hidden before super.onPause, while the view is still in place.
     */
    override fun onPause() {
        hideKeyboard()
        super.onPause()
    }

    override fun hideKeyboard() {
        // Does nothing when the fragment has no activity. Otherwise it closes the keyboard and
        // drops focus, so focus is not restored automatically.
        activity?.let {
            autocompleteView.hideKeyboard()
            autocompleteView.clearFocus()
        }
    }

    /**
     * Returning true tells the caller the back press was consumed by dismissing a visible dialog.
     * Returning false leaves it to the default handling.
     */
    override fun onBackPressed(): Boolean {
        if (baseActivity.dialogDelegate.isDialogVisible) {
            dismissDialog()
            return true
        }

        return false
    }

    override fun onDestroyView() {
        hideKeyboard()
        super.onDestroyView()
    }

    override fun onDestroy() {
        hideKeyboard()
        super.onDestroy()
    }

    /**
     * Every call with true sets fresh click listeners on the four service views, replacing any
     * earlier ones. Calling with false only hides the layout.
     */
    override fun displayServices(show: Boolean) {
        requireView().findViewById<ConstraintLayout>(ru.bruimafia.officialtickets.R.id.cityPickerServicesLayout)
            .isVisible = show
        if (show) {
            requireView().findViewById<CityPickerServiceView>(ru.bruimafia.officialtickets.R.id.multicityView)
                .setOnClickListener {
                    // Closes the picker first and then the search form, passing false to
                    // closeSearchForm.
                    val router = (presenter as SelectAirportPresenter).selectAirportRouter
                    router.closeAirportsPicker()
                    router.appRouter.closeSearchForm(false)
                    Objects.requireNonNull(router.routerRegistry)
                }
            requireView().findViewById<CityPickerServiceView>(ru.bruimafia.officialtickets.R.id.anywhereView)
                .setOnClickListener {
                    val router = (presenter as SelectAirportPresenter).selectAirportRouter
                    router.closeAirportsPicker()
                    router.appRouter.closeSearchForm(false)
                    Objects.requireNonNull(router.routerRegistry)
                }
            requireView().findViewById<CityPickerServiceView>(ru.bruimafia.officialtickets.R.id.weekendsView)
                .setOnClickListener {
                    val router = (presenter as SelectAirportPresenter).selectAirportRouter
                    router.closeAirportsPicker()
                    router.appRouter.closeSearchForm(false)
                    Objects.requireNonNull(router.routerRegistry)
                }
            requireView().findViewById<CityPickerServiceView>(ru.bruimafia.officialtickets.R.id.vsepokaView)
                .setOnClickListener {
                    val router = (presenter as SelectAirportPresenter).selectAirportRouter
                    router.closeAirportsPicker()
                    router.appRouter.closeSearchForm(false)
                    Objects.requireNonNull(router.routerRegistry)
                }
        }
    }

    /**
     * Maps the picker type code to a string resource: 301 and 305 share the destination text, 302
     * uses the origin text, and any other code, including the default 0, uses the price map city
     * text.
     */
    fun chooseTitle(): String =
        when (pickerType) {
            301 ->
                R.string.hint_text_destination
            // departure picker
            302 ->
                R.string.hint_text_origin
            305 ->
                R.string.hint_text_destination
            else ->
                R.string.hint_text_price_map_city
        }.let { getString(it) }

    companion object {

        /**
         * Builds a fragment whose arguments carry the keys read back in onCreate. requestCode may
         * be null, and the services flag defaults to false.
         */
        fun newInstance(
            pickerType: Int,
            searchTypes: Array<String>,
            requestCode: String?,
            displayServices: Boolean = false
        ): SelectAirportFragment =
            SelectAirportFragment().apply {
                arguments = bundleOf(
                    EXTRA_PICKER_TYPE to pickerType,
                    EXTRA_REQUEST_CODE to requestCode,
                    EXTRA_SEARCH_TYPES to searchTypes
                )
                shouldDisplayServices = displayServices
            }
    }
}

/**
 * The same key is written by newInstance and read in onCreate.
 */
const val EXTRA_SEARCH_TYPES = "extra_search_types"

const val EXTRA_PICKER_TYPE = "extra_picker_type"

const val EXTRA_REQUEST_CODE = "extra_request_code"
