/*
 * Builds the currency list for a filterable picker and hands the chosen code back to the view.
 * Each query passes through a publish relay. A blank query zips five lookups into a list with
 * preferred currencies first; any other query uses the interactor's search. The resulting list
 * lands in a behavior relay that the view observes on the main thread. attachView subscribes first
 * and then seeds a blank query; it also registers on the event bus, which detachView undoes.
 */
package ru.cyvatix.screen.currencies

import cyvatix.common.currencies.Currency
import cyvatix.common.preferences.AppPreferences
import cyvatix.flights.search.results.isLaunched
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import ru.cyvatix.BusProvider
import ru.cyvatix.hotels.HotelsSearchInteractor
import ru.cyvatix.mvp.util.BasePresenter
import ru.cyvatix.search.SearchDashboard
import timber.log.Timber

class CurrenciesPresenter constructor(
    private val appPreferences: AppPreferences,
    private val currenciesInteractor: CurrenciesInteractor,
    private val searchDashboard: SearchDashboard,
    private val searchHotelsInteractor: HotelsSearchInteractor,
     val router: CurrenciesRouter
) : BasePresenter<CurrenciesMvpView>() {

    /**
     * Shared bus instance, registered in attachView and unregistered in detachView.
     */
    private val eventBus: BusProvider = BusProvider.BUS

    /**
     * switchMapSingle drops the pending lookup for an older query as soon as a newer one arrives.
     */
    private val searchQueryRelay: PublishRelay<String> = PublishRelay.create()
    /**
     * Holds the latest list so that a new subscriber receives it at once.
     */
    private val viewModelRelay: BehaviorRelay<List<CurrencyListItem>> = BehaviorRelay.create()

    override fun attachView(view: CurrenciesMvpView) {
        super.attachView(view)

        searchQueryRelay.switchMapSingle { query ->
            if (query.isBlank()) {
                val defaultCurrencies = currenciesInteractor.getDefaultCurrencies()

                // Region lookups are Maybes; optional() turns an empty result into a failure
                // Result so that zip still receives a value for every source.
                val currencyByCurrentLocale: Single<Result<Currency>> =
                    currenciesInteractor.getCurrencyByRegionCode(currenciesInteractor.localeRepository.getCurrentRegion())
                        .optional()
                val currencyByLocaleFromSystem: Single<Result<Currency>> =
                    currenciesInteractor.getCurrencyByRegionCode(currenciesInteractor.localeRepository.getSystemRegion())
                        .optional()

                // An error here becomes a failure Result instead of failing the whole zip.
                val currentCurrency: Single<Result<Currency>> = currenciesInteractor.getCurrentCurrency()
                    .map { Result.success(it) }
                    .onErrorReturn { Result.failure(it) }
                val allCurrencies = currenciesInteractor.getAllCurrencies()

                Single.zip(
                    defaultCurrencies,
                    currencyByCurrentLocale,
                    currencyByLocaleFromSystem,
                    currentCurrency,
                    allCurrencies,
                    { defaultCurrencies, currencyByCurrentLocale, currencyByLocaleFromSystem, currentCurrency, allCurrencies ->
                        // Preferred currencies go first, the remaining ones follow sorted by name
                        val currenciesAtTheTop = (defaultCurrencies + currencyByCurrentLocale.getOrNull() + currencyByLocaleFromSystem.getOrNull() + currentCurrency.getOrNull())
                            .filterNotNull()
                            .distinctBy { it.code }
                        // Subtraction compares whole Currency objects, while the top list is
                        // deduplicated by code; for example, defaults USD and EUR plus a region
                        // lookup returning EUR give a top list of USD, EUR.
                        val currenciesAlphabetical = (allCurrencies - currenciesAtTheTop).sortedBy { it.name }

                        // An item is checked when its code equals the saved currency preference,
                        // ignoring case; a null code is shown as an empty string.
                        val listItem: (Currency) -> CurrencyListItem = {
                            CurrencyListItem(
                                it.name,
                                it.code.orEmpty(),
                                appPreferences.getCurrency().get().equals(it.code, ignoreCase = true)
                            )
                        }

                        // Top entries keep their insertion order: defaults, current region, system
                        // region, then the current currency.
                        currenciesAtTheTop.map(listItem) + currenciesAlphabetical.map(listItem)
                    }
                )
            } else {
                // Search results are sorted by name only, with no preferred currencies lifted to
                // the top.
                currenciesInteractor.searchCurrencies(query)
                    .map { currencies ->
                        currencies
                            .map {
                                CurrencyListItem(
                                    it.name,
                                    it.code.orEmpty(),
                                    appPreferences.getCurrency().get().equals(it.code, ignoreCase = true)
                                )
                            }
                            .sortedBy { item -> item.name }
                    }
            }
        }
            .subscribe(
                viewModelRelay::accept,
                Timber::w)
            .addTo(disposables)

        viewModelRelay
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(view::displayItems)
            .addTo(disposables)

        // This must follow the subscription above, because a PublishRelay does not replay values
        // to later subscribers.
        searchQueryRelay.accept("")

        eventBus.register(this)
    }

    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
        eventBus.unregister(this)
    }

    fun onSearchTextChanged(text: String) {
        searchQueryRelay.accept(text)
    }

    /**
     * A running flights or hotels search starts again with the new currency, so the user confirms
     * the change first; otherwise it applies at once.
     */
    fun onCurrencySelected(currency: String) {
        // Wrapped in a lambda so that the same action can run directly or after confirmation.
        val apply = { view.applyChanges(currency) }
        if (searchDashboard.searchStatus.isLaunched || searchHotelsInteractor.isSearchStarted) {
            view.requestConfirmation(apply)
        } else {
            apply()
        }
    }

    /**
     * Emits a success when the Maybe yields a value, or a failure holding an
     * IllegalArgumentException when it completes empty.
     */
    private fun Maybe<Currency>.optional(): Single<Result<Currency>> =
        this.map { Result.success(it) }
            .toSingle(Result.failure(IllegalArgumentException()))

}
