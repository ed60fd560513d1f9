/*
 * Implements AppPreferences with one typed value object per setting, all stored in the same
 * private SharedPreferences file through a single PreferenceDelegate. Each getter returns the
 * object built at construction, and callers read and write through that object. Two defaults come
 * from the device locale when the instance is built: the currency and the unit system. A value set
 * later on the device overrides them.
 */
package cyvatix.common.preferences

import android.app.Application
import android.content.Context
import com.ixdelia.utils.distance.UnitSystem
import cyvatix.common.preferences.value.StringLongMapValue
import cyvatix.common.preferences.value.StringLongPairValue
import cyvatix.common.preferences.value.UnitSystemValue
import io.denison.typedvalue.common.BoolValue
import io.denison.typedvalue.common.IntValue
import io.denison.typedvalue.common.LongValue
import io.denison.typedvalue.common.StringValue
import io.denison.typedvalue.delegate.PreferenceDelegate
import java.util.Currency
import java.util.Locale

/**
 * Keeps the app's settings in the shared preferences named [preferencesName]. The key strings are
 * the stored identity: renaming one drops its saved value.
 */
class AppPreferencesImpl(application: Application, preferencesName: String) : AppPreferences {

    /**
     * Shared by every value below, so all keys live in one file. MODE_PRIVATE keeps that file to
     * this app.
     */
    private val delegate = PreferenceDelegate(application.getSharedPreferences(preferencesName, Context.MODE_PRIVATE))

    /**
     * The default is fixed when this instance is built. For a de_DE locale it is EUR, and it is
     * ignored once a currency has been stored.
     */
    private val currency = StringValue(delegate, "currency", defaultCurrency())
    override fun getCurrency() = currency

    private val totalPricePerPassenger = BoolValue(delegate, "total_price_per_passenger", false)
    override fun getTotalPricePerPassenger() = totalPricePerPassenger

    // Countries that measure in miles default to the non-metric system.
    private val unitSystem = UnitSystemValue(
        delegate,
        "unit_system",
        if (Locale.getDefault().country in listOf("US", "LR", "MM")) UnitSystem.NON_METRIC else UnitSystem.METRIC
    )
    /**
     * The check uses the locale's two-letter country. en_US gives NON_METRIC, ru_RU gives METRIC,
     * and a locale with no country gives METRIC.
     */
    override fun getUnitSystem() = unitSystem

    private val appRegion = StringValue(delegate, "app_region", "")
    override fun getAppRegion() = appRegion

    private val isRegionDetected = BoolValue(delegate, "is_region_detected", false)
    override fun getIsRegionDetected() = isRegionDetected

    /**
     * Starts as true, unlike the other flags here, so a fresh install reads as a first launch
     * until false is stored.
     */
    private val firstLaunch = BoolValue(delegate, "first_launch", true)
    override fun getFirstLaunch() = firstLaunch

    private val onboardingShown = BoolValue(delegate, "onboarding_shown", false)
    override fun getOnboardingShown() = onboardingShown

    private val hotelTabOpened = BoolValue(delegate, "hotel_tab_opened", false)
    override fun getHotelTabOpened() = hotelTabOpened

    private val urlSource = StringValue(delegate, "url_source", "")
    override fun getUrlSource() = urlSource

    private val contactEmail = StringValue(delegate, "contact_email", "")
    override fun getContactEmail() = contactEmail

    private val contactPhoneNumber = StringValue(delegate, "contact_phone_number", "")
    override fun getContactPhoneNumber() = contactPhoneNumber

    /**
     * Reads 0 until an id is stored.
     */
    private val searchFinishedNotificationId = IntValue(delegate, "search_finished_notification_id", 0)
    override fun getSearchFinishedNotificationId() = searchFinishedNotificationId

    /**
     * No default is passed here; StringLongPairValue supplies ("", 0) itself, and
     * StringLongMapValue below supplies an empty map.
     */
    private val supportCallHistory = StringLongPairValue(delegate, "support_call_history")
    override fun getSupportCallHistory() = supportCallHistory

    private val hotelsSuggestionHistory = StringLongMapValue(delegate, "hotels_suggestion_history")
    override fun getHotelsSuggestionHistory() = hotelsSuggestionHistory

    private val priceChartSuggestionHistory = StringLongMapValue(delegate, "price_chart_suggestion_history")
    override fun getPriceChartSuggestionHistory() = priceChartSuggestionHistory

    /**
     * Reads 0 until a version is stored, which a stored version of 1 or more can be compared
     * against.
     */
    private val placesDBVersion = IntValue(delegate, "places_db_version", 0)
    override fun getPlacesDBVersion() = placesDBVersion

    private val placesDBLanguage = StringValue(delegate, "places_db_language", "")
    override fun getPlacesDBLanguage() = placesDBLanguage

    private val placesDBInvalid = BoolValue(delegate, "places_db_invalid", false)
    override fun getPlacesDBInvalid() = placesDBInvalid

    private val placesDBSyncedLanguage = StringValue(delegate, "places_db_synced_language", "")
    override fun getPlacesDBSyncedLanguage() = placesDBSyncedLanguage

    /**
     * Reads 0 milliseconds until the first update time is written.
     */
    private val placesDBLastUpdateTime = LongValue(delegate, "places_db_last_update_time", 0L)
    override fun getPlacesDBLastUpdateTime() = placesDBLastUpdateTime

    /**
     * The stored key drops the "millis" that the property name has; only the key string identifies
     * the saved value.
     */
    private val lastMailingActualizationTimeMillis = LongValue(delegate, "last_mailing_actualization_time", 0L)
    override fun getLastMailingActualizationTimeMillis() = lastMailingActualizationTimeMillis

    /**
     * All three session keys read 0 until a start time is written.
     */
    private val flightsSessionStartMillis = LongValue(delegate, "flights_session_start", 0L)
    override fun getFlightsSessionStartMillis() = flightsSessionStartMillis

    private val exploreSessionStartMillis = LongValue(delegate, "explore_session_start", 0L)
    override fun getExploreSessionStartMillis() = exploreSessionStartMillis

    private val carsSessionStartMillis = LongValue(delegate, "cars_session_start", 0L)
    override fun getCarsSessionStartMillis() = carsSessionStartMillis

    /**
     * runCatching covers Currency.getInstance throwing for a locale without a valid country, such
     * as a language-only "en". It also covers a null result for a region without a currency, where
     * reading currencyCode throws. Both cases end in "USD".
     */
    private companion object {
        /**
         * The currency of the device's country, or US dollars where it has none.
         */
        fun defaultCurrency(): String =
            runCatching { Currency.getInstance(Locale.getDefault()).currencyCode }.getOrNull() ?: "USD"
    }
}
