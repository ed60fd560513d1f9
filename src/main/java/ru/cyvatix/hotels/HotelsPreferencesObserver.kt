/*
 * Keeps the hotel SDK in step with the main app. The chosen currency and unit system are copied
 * into the profile preferences, and each search of type 0 becomes the hotel search parameters for
 * its destination city. observePreferences starts three subscriptions, and each one, plus every
 * city lookup, goes into the same CompositeDisposable, so calling it twice doubles them. The
 * currency written by CurrencyUpdater is read back when the hotel parameters are built.
 */
package ru.cyvatix.hotels

import cyvatix.common.preferences.AppPreferences
import com.calbelor.api.di.NetworkComponent
import com.calbelor.api.model.Currency
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.profile.di.CoreProfileComponent
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.sdk.model.Search
import com.calbelor.sdk.model.params.AdditionalData
import com.calbelor.sdk.model.params.CalendarData
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.utils.di.CoreUtilsComponent
import com.ixdelia.utils.distance.UnitSystem
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.repositories.searching.params.SearchParamsStorage
import timber.log.Timber
import java.util.Locale
import kotlin.math.abs

class HotelsPreferencesObserver(
        val appPreferences: AppPreferences,
        val searchParamsStorage: SearchParamsStorage
) {
    /**
     * All collaborators are taken from component singletons while the object is being constructed,
     * so those components must already be set up by then.
     */
    private val buildInfo = ApplicationComponent.instance.buildInfo()
    private val profilePreferences = CoreProfileComponent.instance.profilePreferences()
    private val searchPreferences = CalbelorSdkComponent.instance.searchPreferences()
    private val hotelsSearchRepository = CalbelorSdkComponent.instance.searchRepository()
    private val hotelsApi = NetworkComponent.instance.calbelorApi()
    private val currencyRepository = CalbelorSdkComponent.instance.currencyRepository()
    private val rxSchedulers = CoreUtilsComponent.instance.rxSchedulers()

    private val disposables = CompositeDisposable()

    fun observePreferences() {
        // combineLatest waits until both the preference and the currency list have emitted.
        // distinctUntilChanged then drops repeats, so a refreshed list that yields the same code
        // does not rewrite the profile currency.
        Observable.combineLatest(appPreferences.currency.asObservable(), currencyRepository.observeCurrencies().toObservable(), CurrencyCombiner())
                .distinctUntilChanged()
                .subscribe(CurrencyUpdater(this), CurrencyErrorLogger)
                .addToDisposables()

        appPreferences.unitSystem.asObservable()
                .subscribe(UnitSystemUpdater(this), UnitSystemErrorLogger)
                .addToDisposables()

        searchParamsStorage.paramsStream
                .filter(SearchTypeFilter)
                .subscribe(Consumer { handleSearchParamsUpdate(it) }, SearchParamsErrorLogger)
                .addToDisposables()
    }

    private open class CurrencyUpdater(private val observer: HotelsPreferencesObserver) : Consumer<String> {
        override fun accept(currency: String) {
            observer.profilePreferences.currency.set(currency)
        }
    }

    // Falls back to USD when the preferred currency is not among the available ones
    private open class CurrencyCombiner : BiFunction<String, List<Currency>, String> {
        /**
         * Matching ignores case and keeps the preference as stored. With the preference "eur" and
         * a list holding "EUR", the result is "eur". With no match, the result is the currency
         * code of Locale.US.
         */
        override fun apply(preferencesCurrency: String, currencies: List<Currency>): String = when {
            currencies.any { it.code.equals(preferencesCurrency, ignoreCase = true) } -> preferencesCurrency
            else -> java.util.Currency.getInstance(Locale.US).currencyCode
        }
    }

    /**
     * This only logs the error. After an error the currency subscription has ended, and no further
     * currency changes are copied.
     */
    private object CurrencyErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.w(t)
        }
    }

    private open class UnitSystemUpdater(private val observer: HotelsPreferencesObserver) : Consumer<UnitSystem> {
        override fun accept(unitSystem: UnitSystem) {
            observer.profilePreferences.unitSystem.set(unitSystem)
        }
    }

    /**
     * As with currency, an error ends the unit system subscription once it has been logged.
     */
    private object UnitSystemErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.w(t)
        }
    }

    private object SearchTypeFilter : Predicate<SearchParams> {
        override fun test(t: SearchParams): Boolean {
            // Only search params whose type is 0 reach handleSearchParamsUpdate. All others are
            // ignored.
            return t.type == 0
        }
    }

    private fun handleSearchParamsUpdate(searchParams: SearchParams) {
        val hotelsSearch = hotelsSearchRepository.searchStream.value
        // A null value, or any state other than results or progress, lets the update go ahead. A
        // running or finished hotel search is never replaced.
        if (hotelsSearch is Search.Results ||
                hotelsSearch is Search.Progress ||
                hotelsSearch is Search.Progress) {
            return
        }
        // The city comes from autocompleting the first segment's destination, and a reply with no
        // cities ends quietly. Check-in is the first segment's date. Check-out is the second
        // segment's date when it lies 1 to 31 days away, so day 10 and day 17 give a 7-day stay. A
        // one-way search, or a gap of 0 or 40 days, gives check-in plus one day.
        hotelsApi
                .autocomplete(searchParams.segments.first().destination, buildInfo.hotelsSearchMode?.engine)
                .filter { it.cities.isNotEmpty() }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeBy(onError = Timber::w, onSuccess = { result ->
                    val city = result.cities[0]
                    val sdkSearchParams = searchPreferences.searchParams
                    val checkIn = LocalDate.parse(searchParams.segments[0].date, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                    // Second segment date is used as check-out only if the stay is 1..31 days long
                    val checkOut = searchParams.segments.getOrNull(1)
                            ?.date
                            ?.let { LocalDate.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd")) }
                            ?.takeIf { abs(checkIn.until(it, ChronoUnit.DAYS).toInt()) in 1..31 }
                            ?: checkIn.plusDays(1)
                    val destination = DestinationData.City(city)
                    val calendar = CalendarData(checkIn, checkOut)
                    val guests = searchParams.passengers.toHotelsGuestData()
                    val additional = AdditionalData(profilePreferences.currency.get())
                    sdkSearchParams.set(
                            com.calbelor.sdk.model.SearchParams(
                                    destination,
                                    calendar,
                                    guests,
                                    additional,
                                    System.currentTimeMillis()
                            )
                    )
                })
                .addToDisposables()
    }

    /**
     * An error here stops the search params subscription, so later searches no longer update the
     * hotel parameters.
     */
    private object SearchParamsErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.w(t)
        }
    }

    /**
     * Registers the subscription in disposables so that all of them can be disposed together.
     */
    private fun Disposable.addToDisposables() = addTo(disposables)
}
