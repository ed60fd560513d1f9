/*
 * Resets the app's persistent caches and defaults in one pass. invalidateAll settles the currency
 * preference, then clears and reloads currencies, seeds the total-price-per-passenger default from
 * the region, rebuilds the places database, drops the country cache and starts a background FAQ
 * refresh. No state lives in this class; every step writes into the injected repositories, so
 * other holders of the same instances see the result. invalidatePlanesDB also works alone, closing
 * the held places helper before installing a new one.
 */
package ru.cyvatix.db

import android.app.Application
import android.content.Context

import cyvatix.common.currencies.CurrenciesRepository
import cyvatix.common.database.exceptions.DatabaseException
import cyvatix.common.places.service.db.PlacesDBHelper
import cyvatix.common.places.service.db.PlacesDatabaseModel
import cyvatix.common.places.service.repository.PlacesModelsRepository
import cyvatix.common.places.service.repository.PlacesRepository

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import ru.cyvatix.repositories.countries.CountryRepository
import ru.cyvatix.repositories.faq.FaqRepository
import ru.cyvatix.repositories.settings.SettingsRepository

import timber.log.Timber

/**
 * Each dependency is only read and mutated here, never replaced, so the changes land in the shared
 * repository objects.
 */
class PersistentCacheInvalidator(
    private val app: Application,
    private val countryRepository: CountryRepository,
    private val placesRepository: PlacesRepository,
    private val currenciesRepository: CurrenciesRepository,
    private val settingsRepository: SettingsRepository,
    private val faqRepository: FaqRepository
) {

    fun invalidateAll() {
        // Restore the currency from the locale when none is chosen, then reload currencies
        val currency = currenciesRepository.appPreferences.currency
        // A stored but blank value counts as unset, so both a missing preference and one holding
        // "" or spaces are replaced.
        if (!currency.isSet || currency.get().isBlank()) {
            val currencyCodeByLocale = currenciesRepository.getCurrencyCodeByLocale(Locale.getDefault())
            // "usd" is stored only when the locale yields no currency code (null).
            currency.set(currencyCodeByLocale ?: "usd")
        }
        currenciesRepository.currencies.clear()
        currenciesRepository.initCurrencies()

        // Total price per passenger is enabled by default for these regions
        val contains = listOf("CA", "US", "AU").contains(settingsRepository.localeRepository.getCurrentRegion())
        // Written only when never set, so a stored user choice survives; with the preference
        // unset, region "US" stores true and any unlisted region stores false.
        if (!settingsRepository.prefs.totalPricePerPassenger.isSet) {
            settingsRepository.prefs.totalPricePerPassenger.set(contains)
        }

        invalidatePlanesDB()

        // Only the reference is dropped; nothing is refetched at this point.
        countryRepository.countryCache = null

        // Clearing disposes any earlier FAQ subscription still held, so repeated calls do not
        // leave overlapping updates running.
        faqRepository.disposables.clear()
        // Runs on the io scheduler and returns at once; errors are only logged, and the
        // subscription is kept so the next call can cancel it.
        faqRepository.updateFaq()
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = { Timber.e(it) })
            .addTo(faqRepository.disposables)
    }

    fun invalidatePlanesDB() {
        // In-memory airport lookups are emptied before the database behind them is replaced.
        placesRepository.cachedAirports.clear()
        val placesModelsRepository: PlacesModelsRepository = placesRepository.placesModelsRepository
        // The held helper is closed only if one was held. Dropping the reference then makes
        // the code below build a fresh PlacesDBHelper.
        if (placesModelsRepository.defaultDbHelper != null) {
            placesModelsRepository.defaultDbHelper?.close()
        }
        placesModelsRepository.defaultDbHelper = null

        val applicationContext: Context = app.applicationContext
        val modelsRepository: PlacesModelsRepository = placesRepository.placesModelsRepository
        if (modelsRepository.defaultDbHelper == null) {
            modelsRepository.defaultDbHelper = PlacesDBHelper(applicationContext, modelsRepository.preferences)
        }
        try {
            // If this throws DatabaseException, the error is only logged and defaultModel and
            // tempModel keep their previous values, while defaultDbHelper already points to the
            // new helper.
            modelsRepository.defaultDbHelper?.installDBFromAssertsIfExpiredOrNotInstalled()
            modelsRepository.defaultModel = PlacesDatabaseModel(modelsRepository.defaultDbHelper)
            // tempModel wraps tmpDbHelper, which this method leaves untouched.
            modelsRepository.tempModel = PlacesDatabaseModel(modelsRepository.tmpDbHelper)
        } catch (e: DatabaseException) {
            Timber.tag("PlacesModelsRepository").e(e, "Something wrong with creating/filling/updating airports db")
        }
    }
}
