/*
 * Shows departure and, on round trips, return price charts and turns chart taps and button clicks
 * into actions for a presenter that the fragment builds by hand from the app component. The
 * presenter drives the view through three bind calls. bindScreenView sets headers, visibility and
 * the passenger hint. bindPricesView fills the charts or shows progress or an error.
 * bindSelectionView updates the subheaders, the selected dates, the direct-only switch and the
 * search button. The hint stored by bindScreenView is only read by bindSelectionView, and the
 * return date is applied only if bindScreenView has already shown the return chart.
 */
package ru.cyvatix.screen.pricechart

import android.graphics.Typeface
import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import cyvatix.common.date.DateUtils
import cyvatix.common.priceutils.PassengerPriceCalculator
import cyvatix.common.ui.text.style.TypefaceSpan
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.hannesdorfmann.mosby.mvp.MvpFragment
import com.calbelor.analytics.filters.FiltersAnalytics_Factory
import com.calbelor.ui.screen.filters.vibe.VibeFilterInteractor_Factory
import com.calbelor.utils.kotlin.withArguments
import com.jakewharton.rxrelay2.PublishRelay
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import io.reactivex.Observable
import java.util.Locale
import kotlin.math.absoluteValue
import kotlinx.android.synthetic.main.fragment_price_chart.*
import org.threeten.bp.temporal.ChronoUnit
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.di.AppComponent
import ru.cyvatix.screen.pricechart.chart.PriceChartColumnMapper
import ru.cyvatix.screen.pricechart.di.DaggerPriceChartComponent
import ru.cyvatix.screen.pricechart.model.PriceChartParams
import ru.cyvatix.screen.pricechart.statistic.PriceChartStatistics
import ru.cyvatix.screen.pricechart.statistic.SendPriceLoadStatisticsEventUseCase
import ru.cyvatix.screen.pricechart.viewmodel.PriceChartViewAction
import ru.cyvatix.screen.pricechart.viewmodel.PricesViewModel
import ru.cyvatix.screen.pricechart.viewmodel.ScreenViewModel
import ru.cyvatix.screen.pricechart.viewmodel.SelectionViewModel
import ru.cyvatix.utils.PassengerPriceHintFormatter
import ru.cyvatix.utils.PassengerPriceHintFormatter_Factory
import ru.cyvatix.core.R as CoreR
import ru.cyvatix.abtests.R as AbtestsR
import ru.bruimafia.officialtickets.R

class PriceChartFragment :
    MvpFragment<PriceChartMvpView, PriceChartPresenter>(),
    PriceChartMvpView {

    /**
     * Filled from passengersCountHint in bindScreenView and read in bindSelectionView. While it is
     * null, the search button shows a single uppercase line.
     */
    private var buttonHint: String? = null

    /**
     * A PublishRelay only emits to current subscribers, so actions sent before the presenter
     * subscribes through observeViewActions are not delivered to it.
     */
    private val actionRelay = PublishRelay.create<PriceChartViewAction>()

    override fun bindPricesView(model: PricesViewModel) {
        // Loading starts both spinners and hides the direct-only switch. Data stops both spinners
        // and fills the charts. Error only shows a toast and does not change progress state.
        when (model) {
            is PricesViewModel.Data -> {
                departureChart.showProgress(false)
                // Null departure lists become empty lists, so the chart is always given a value.
                departureChart.setPrices(model.pricesDeparture.orEmpty(), model.departureColumnItems.orEmpty())
                model.selectedDepartureDate?.let { departureChart.setSelectedDate(it) }

                returnChart.showProgress(false)
                // The return chart is refilled only when both a selected return date and return
                // prices exist. Otherwise it keeps its previous content, with progress hidden.
                if (model.selectedReturnDate != null && model.pricesReturn != null) {
                    returnChart.setPrices(model.pricesReturn, model.returnColumnItems.orEmpty())
                    returnChart.setSelectedDate(model.selectedReturnDate)
                }
                switcherDirectOnly.visibility = if (model.hasDirectPrices) View.VISIBLE else View.GONE
            }
            is PricesViewModel.Loading -> {
                departureChart.showProgress(true)
                returnChart.showProgress(true)
                switcherDirectOnly.visibility = View.GONE
            }
            is PricesViewModel.Error -> handleError(model)
        }
    }

    override fun bindScreenView(model: ScreenViewModel) {
        // The return chart, header and subheader are shown only for round trips. bindSelectionView
        // later checks returnChart visibility before setting the return date.
        returnChart.visibility = if (model.isRoundtrip) View.VISIBLE else View.GONE
        returnHeader.visibility = if (model.isRoundtrip) View.VISIBLE else View.GONE
        returnSubheader.visibility = if (model.isRoundtrip) View.VISIBLE else View.GONE

        // The departure header names the destination city, and the return header names the origin
        // city.
        departureHeader.text = getString(CoreR.string.price_chart_header_there, model.destinationCityName)
        returnHeader.text = getString(CoreR.string.price_chart_header_back, model.originCityName)

        buttonHint = model.passengersCountHint
    }

    override fun bindSearchError(e: Throwable) {
        // Search failures of any kind are shown as the unknown-error toast.
        handleError(PricesViewModel.Error.Unknown(e))
    }

    override fun bindSelectionView(model: SelectionViewModel) {
        val format = model.departureDate.format(DateUtils.fromPattern("d MMMM, EE"))
        // This is an inclusive day count. A departure on 10 June and a return on 14 June give 4
        // days from until, then 4 + 1 = 5. absoluteValue keeps the count positive even if the
        // return is earlier.
        val daysDuration = model.returnDate
            ?.let { model.departureDate.until(it, ChronoUnit.DAYS).toInt().absoluteValue + 1 }

        // The count is at least 1 whenever returnDate exists, so the plural suffix is appended
        // exactly when there is a return date.
        val departureDate = if (daysDuration != null && daysDuration > 0) {
            "$format ${resources.getQuantityString(CoreR.plurals.price_chart_days_duration, daysDuration, daysDuration)}"
        } else {
            format
        }

        departureSubheader.text = departureDate
        // A null return date clears the return subheader.
        returnSubheader.text = model.returnDate?.format(DateUtils.fromPattern("d MMMM, EE"))

        departureChart.setSelectedDate(model.departureDate)
        // The return date is applied only on round trips, as decided by the last bindScreenView.
        if (returnChart.visibility == View.VISIBLE) {
            model.returnDate?.let { returnDate -> returnChart.setSelectedDate(returnDate) }
        }

        switcherDirectOnly.isChecked = model.isDirectChecked

        val formattedPrice = model.formattedPrice

        // The label includes the price when one is formatted. Otherwise it is the plain search
        // label.
        btnStartSearch.text = if (formattedPrice == null) {
            getString(CoreR.string.price_chart_search_button)
        } else {
            getString(CoreR.string.price_chart_search_button_price, formattedPrice)
        }

        with(btnStartSearch) {
            // The hint appears only when both a price and a stored hint exist.
            val hint = if (formattedPrice == null) null else buttonHint
            if (hint == null) {
                isAllCaps = true
                // Cutting at the first newline drops a hint line left over from an earlier bind.
                // This keeps the plain label on one line.
                text = text.toString().substringBefore("\n")
            } else {
                val roboto = Typeface.create(
                    ResourcesCompat.getFont(context, CoreR.font.roboto_regular),
                    Typeface.NORMAL
                )

                val hintFontSize = resources.getDimensionPixelSize(CoreR.dimen.text_size_footnote)

                // All-caps is turned off so the hint keeps its own case. To match the plain case,
                // the first line is uppercased by hand.
                isAllCaps = false
                val text = buildSpannedString {
                    // Here text is the button's current label, since the local val is not yet in
                    // scope.
                    append(text.toString().substringBefore("\n").uppercase(Locale.getDefault()))

                    appendLine()

                    // The hint line uses the footnote dimension as an absolute pixel size (not
                    // dip) and the Roboto regular typeface.
                    inSpans(
                        AbsoluteSizeSpan(hintFontSize, false),
                        TypefaceSpan(roboto)
                    ) {
                        append(hint)
                    }
                }

                this.text = text
            }
        }
    }

    /**
     * Mosby calls this to get the presenter. Dependencies come from AppComponent, and DoubleCheck
     * providers cache their first instance, so every searchParamsProvider.get() call here returns
     * the same SearchParams.
     */
    override fun createPresenter(): PriceChartPresenter {
        // This throws IllegalStateException when arguments are missing or hold no PriceChartParams
        // under EXTRA_PARAMS, which happens when the fragment is not built through create.
        val params = arguments?.getSerializable(EXTRA_PARAMS) as? PriceChartParams
            ?: error("$this nas no arguments. Instantiate fragment with 'create() factory method")

        val appComponent = AppComponent.appComponent
        val paramsFactory = InstanceFactory.create(params)
        val searchParamsStorage =
            DaggerPriceChartComponent.ru_cyvatix_di_AppComponent_searchParamsStorage(appComponent)
        val searchParamsRepository =
            DaggerPriceChartComponent.ru_cyvatix_di_AppComponent_searchParamsRepository(appComponent)
        val searchParamsProvider = DoubleCheck.provider(
            FiltersAnalytics_Factory(paramsFactory, searchParamsStorage, searchParamsRepository, 5)
        )
        val appPreferences = DaggerPriceChartComponent.ru_cyvatix_di_AppComponent_appPreferences(appComponent)
        val priceCalculatorProvider = DoubleCheck.provider(VibeFilterInteractor_Factory(appPreferences, 4))
        val stringProvider = DaggerPriceChartComponent.ru_cyvatix_di_AppComponent_stringProvider(appComponent)
        val priceHintFormatterProvider = DoubleCheck.provider(
            PassengerPriceHintFormatter_Factory(appPreferences, searchParamsRepository, stringProvider, 0)
        )

        // The same params and SearchParams instance are shared by the interactor, the statistics
        // use case and the presenter.
        val interactor = PriceChartInteractor(
            params,
            appComponent.priceChartRepository(),
            appComponent.deviceDataProvider(),
            appComponent.blockingPlacesRepository(),
            appComponent.searchDashboard(),
            searchParamsProvider.get() as SearchParams
        )
        val router = PriceChartRouter(appComponent.appRouter())
        val statistics = PriceChartStatistics(params, appComponent.statisticsTracker())
        val priceCalculator = priceCalculatorProvider.get() as PassengerPriceCalculator
        val priceHintFormatter = priceHintFormatterProvider.get() as PassengerPriceHintFormatter
        val columnMapper = PriceChartColumnMapper()
        val searchParams = searchParamsProvider.get() as SearchParams
        val sendPriceLoadStatisticsEvent = SendPriceLoadStatisticsEventUseCase(
            params,
            appComponent.priceChartRepository(),
            appComponent.localDateRepository(),
            searchParamsProvider.get() as SearchParams,
            appComponent.exploreStatistics()
        )
        return PriceChartPresenter(
            params,
            interactor,
            router,
            statistics,
            priceCalculator,
            priceHintFormatter,
            columnMapper,
            searchParams,
            sendPriceLoadStatisticsEvent
        )
    }

    fun handleError(e: PricesViewModel.Error) {
        // Each error type maps to one short toast. The application context is used for the toast.
        // If the fragment has no context, nothing is shown.
        when (e) {
            is PricesViewModel.Error.NoConnection ->
                context?.applicationContext?.run {
                    Toast.makeText(this, getString(CoreR.string.search_toast_no_internet_connection), Toast.LENGTH_SHORT).show()
                }
            is PricesViewModel.Error.WrongIatas ->
                context?.applicationContext?.run {
                    Toast.makeText(this, getString(AbtestsR.string.search_toast_destinations_equality), Toast.LENGTH_SHORT).show()
                }
            is PricesViewModel.Error.Unknown ->
                context?.applicationContext?.run {
                    Toast.makeText(this, getString(CoreR.string.label_error_unknown), Toast.LENGTH_SHORT).show()
                }
        }
    }

    override fun observeViewActions(): Observable<PriceChartViewAction> {
        // The presenter subscribes here to receive date selections, switch clicks and search
        // requests.
        return actionRelay
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The retained instance keeps this fragment, its relay and presenter across configuration
        // changes. Only the view is recreated and bound again.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_price_chart, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Date picks on each chart are sent as separate departure and return actions.
        departureChart.onDateSelected = { actionRelay.accept(PriceChartViewAction.DepartureDateSelected(it)) }
        returnChart.onDateSelected = { actionRelay.accept(PriceChartViewAction.ReturnDateSelected(it)) }


        // The switch's checked state is not read here. The click is sent as OnlyDirectClicked, and
        // isChecked is set back by bindSelectionView from isDirectChecked.
        switcherDirectOnly.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                actionRelay.accept(PriceChartViewAction.OnlyDirectClicked)
            }
        })

        // Search clicks send StartSearch through onSafeClick of MonkeySafeClickListener.
        btnStartSearch.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                actionRelay.accept(PriceChartViewAction.StartSearch)
            }
        })
    }

    companion object {
        private const val EXTRA_PARAMS = "extra_params"

        /**
         * The params are stored under EXTRA_PARAMS, the key that createPresenter reads.
         */
        fun create(params: PriceChartParams): PriceChartFragment {
            return PriceChartFragment()
                .withArguments(
                    EXTRA_PARAMS to params
                )
        }
    }
}
