/*
 * Shows a subscription confirmation with a route and date subtitle, a one-day flexibility switch
 * and a cancel link. onCreate builds the presenter and its interactor by hand from appComponent
 * getters. bindView fills the subtitle and switch from a view model, and the switch keeps the
 * presenter's currentFlexibility in step. onDestroyView then saves a changed flexibility through
 * the interactor. Cancel removes the subscription and clears shouldChangeSubscriptionOptions, so
 * that save step is skipped. The referring screen and favourites source travel as arguments set in
 * create and are read back by getReferringScreenData.
 */
package ru.cyvatix.screen.subcriptionoptions.confirmation

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import cyvatix.common.date.legacy.DateUtils
import cyvatix.common.ui.util.MonkeySafeClickListener
import kotlin.text.isLowDensity
import ru.cyvatix.statistics.event.AsStatisticsEvent
import ru.cyvatix.ui.fragment.BaseMvpFragment
import ru.bruimafia.officialtickets.R

class SubscriptionConfirmationFragment :
    BaseMvpFragment<SubscriptionConfirmationMvpView, SubscriptionConfirmationPresenter>(),
    SubscriptionConfirmationMvpView {

    companion object {
        /**
         * Either value may be null; getReferringScreenData turns a missing one into an empty
         * string, so the removal and flexibility calls never receive null.
         */
        @JvmStatic
        fun create(
            referringScreen: String?,
            favouritesSource: String?
        ) = SubscriptionConfirmationFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_REFERRING_SCREEN, referringScreen)
                putString(ARG_FAVOURITES_SOURCE, favouritesSource)
            }
        }

        private const val ARG_REFERRING_SCREEN = "arg_referring_screen"
        private const val ARG_FAVOURITES_SOURCE = "arg_favourites_source"
    }

    /**
     * Built when the fragment is constructed, so it already exists when onCreate casts it to reach
     * appComponent.
     */
    val component: SubscriptionConfirmationComponent =
        DaggerSubscriptionConfirmationComponent.builder().appComponent(appComponent()).build()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_subscription_confirm, container, false)

    /**
     * Hands back the presenter assigned in onCreate instead of making a new one.
     */
    override fun createPresenter() = presenter as SubscriptionConfirmationPresenter

    /**
     * The presenter stored here is what the click listener and onDestroyView later use for the
     * device data provider, statistics, router and interactor repositories.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (component as DaggerSubscriptionConfirmationComponent).let { component ->
            SubscriptionConfirmationPresenter(
                SubscriptionConfirmationInteractor(
                    component.appComponent.searchParamsRepository(),
                    component.appComponent.placesRepository(),
                    component.appComponent.directionSubscriptionsRepository(),
                    component.appComponent.rxSchedulers()
                ),
                component.appComponent.rxSchedulers(),
                component.appComponent.deviceDataProvider(),
                component.appComponent.asAppStatistics(),
                component.appComponent.appRouter()
            ).also { presenter = it }
        }
    }

    /**
     * The subtitle reads origin, then a dash or a three-dots symbol for complex routes, then
     * destination, a comma and the dates.
     */
    override fun bindView(model: SubscriptionConfirmationViewModel) {
        with(model) {
            val tvOptionsSubtitle = requireView().findViewById<TextView>(R.id.tvOptionsSubtitle)
            val subtitle = buildString {
                append(originCityName)
                append(" ")
                append(
                    if (isComplex) getString(ru.cyvatix.core.R.string.symbol_three_big_dots)
                    else "-"
                )
                append(" ")
                append(destinationCityName)
                append(", ")
                // Long dates for one-way trips and on tablets in portrait orientation
                val dateFormat = if (!requireActivity().resources.getBoolean(ru.cyvatix.core.R.bool.is_phone) &&
                    requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT ||
                    returnDate == null
                ) "d MMMM" else {
                    // Only round trips on phones, or on non-phones outside portrait, get here,
                    // because && binds tighter than ||. Low-density screens get numeric dd.MM;
                    // others get a two-digit day and short month joined by a no-break space.
                    val isLowDensity = isLowDensity(requireActivity())
                    if (isLowDensity) "dd.MM" else "dd\u00A0MMM"
                }
                // departDate must be a yyyy-MM-dd string, because that is the pattern both
                // conversions parse with.
                append(
                    DateUtils.convertDateFromToWithoutDot(
                        departDate,
                        "yyyy-MM-dd",
                        dateFormat
                    )
                )

                // The return date uses the same format, and the dash between the dates is wrapped
                // in no-break spaces so the range stays together.
                if (returnDate != null) {
                    val noBreakSpace = getString(ru.cyvatix.core.R.string.symbol_no_break_space)
                    append(noBreakSpace)
                    append(getString(ru.cyvatix.abtests.R.string.symbol_dash))
                    append(noBreakSpace)
                    append(
                        DateUtils.convertDateFromToWithoutDot(
                            returnDate,
                            "yyyy-MM-dd",
                            dateFormat
                        )
                    )
                }
            }
            tvOptionsSubtitle.text = subtitle
            // If the listener from onViewCreated is already attached and the state changes, this
            // assignment fires it and copies the value into currentFlexibility.
            val switch3Days = requireView().findViewById<SwitchCompat>(R.id.switch3DaysFlexibility)
            switch3Days.isChecked = isFlexibleSubscription
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title always describes a single day, so 1 is passed both as the plural quantity and
        // as the format argument.
        val daysNumber = 1
        val title =
            getString(ru.cyvatix.core.R.string.explore_date_picker_flibility_title) + ' ' + resources.getQuantityString(
                ru.cyvatix.core.R.plurals.explore_search_days_range,
                daysNumber,
                daysNumber
            )

        // Each toggle only updates currentFlexibility; nothing is sent until onDestroyView
        // compares it with initialFlexibility.
        requireView().findViewById<SwitchCompat>(R.id.switch3DaysFlexibility).run {
            text = title
            setOnCheckedChangeListener { _, isChecked ->
                presenter.currentFlexibility = isChecked
            }
        }

        // Read once here and captured by the click listener below.
        val (referringScreen, source) = getReferringScreenData()

        val tvSubscriptionCancel = requireView().findViewById<TextView>(R.id.tvSubscriptionCancel)
        tvSubscriptionCancel.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                val presenter = presenter
                with(presenter) {
                    // Without a connection the subscription stays, a toast is shown and a
                    // NoConnection event is recorded.
                    if (!presenter.deviceDataProvider.isInternetAvailable()) {
                        presenter.view.showToastNoInternetAvailable()
                        appStatistics.sendEvent(AsStatisticsEvent.NoConnection)
                    } else {
                        // The direction to remove is the current value of searchParamsRepository,
                        // sent with the favourites source and referring screen.
                        interactor.directionSubscriptionsRepository.removeDirection(
                            interactor.searchParamsRepository.get(),
                            source,
                            referringScreen
                        )
                        // Clearing this flag keeps a later onDestroyView from sending a
                        // flexibility change for the subscription that was just removed.
                        presenter.shouldChangeSubscriptionOptions = false
                        presenter.appRouter.closeModalBottomSheet()
                    }
                }
            }
        })
    }

    /**
     * The flexibility is saved only when it differs from initialFlexibility and cancel was not
     * used. For example, initial false, switch turned on and no cancel leads to
     * changeSubscriptionFlexibility(true, source, referringScreen).
     */
    override fun onDestroyView() {
        val (referringScreen, source) = getReferringScreenData()
        with(presenter) {
            if (!presenter.deviceDataProvider.isInternetAvailable()) {
                view.showToastNoInternetAvailable()
                appStatistics.sendEvent(AsStatisticsEvent.NoConnection)
            } else {
                if (initialFlexibility != currentFlexibility && shouldChangeSubscriptionOptions) {
                    interactor.changeSubscriptionFlexibility(
                        currentFlexibility,
                        source,
                        referringScreen
                    )
                }
            }
        }
        super.onDestroyView()
    }

    /**
     * requireContext throws when the fragment is detached, unlike the context lookup in
     * showToastNoInternetAvailable.
     */
    override fun displayError(throwable: Throwable) {
        requireContext().applicationContext?.let {
            Toast.makeText(it, it.getString(ru.cyvatix.core.R.string.label_error_unknown), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Uses the nullable context, so a detached fragment shows nothing instead of throwing.
     */
    override fun showToastNoInternetAvailable() {
        context?.applicationContext?.let {
            Toast.makeText(
                it,
                it.getString(ru.cyvatix.core.R.string.search_toast_no_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Missing arguments become empty strings, so callers always get two non-null values in the
     * order referring screen, then source.
     */
    fun getReferringScreenData(): Pair<String, String> {
        val referringScreen = arguments?.getString(ARG_REFERRING_SCREEN).orEmpty()
        val source = arguments?.getString(ARG_FAVOURITES_SOURCE).orEmpty()
        return referringScreen to source
    }
}
