/*
 * Turns the app's own statistics events into calls on the statistics tracker and, for profile and
 * login events, also updates user properties through the property tracker. sendEvent picks a
 * branch by the event's runtime type, builds parameters with mapOfCustomParams and passes them to
 * statisticsTracker.trackEvent. Some branches read the current setting from appPreferences or the
 * default locale instead of the event. Server and assisted network errors both go through
 * sendNetworkError, whose history map is kept across calls and suppresses repeats of the same
 * error data within ten minutes.
 */
package ru.cyvatix.statistics

import cyvatix.common.date.legacy.DateUtils
import cyvatix.common.preferences.AppPreferences
import cyvatix.common.statistics.api.StatisticsEvent as ApiStatisticsEvent
import cyvatix.common.statistics.api.StatisticsEvent.AccountDelete
import cyvatix.common.statistics.api.StatisticsEvent.AccountGdprRequest
import cyvatix.common.statistics.api.StatisticsEvent.AccountLoginOpen
import cyvatix.common.statistics.api.StatisticsEvent.AccountLoginStart
import cyvatix.common.statistics.api.StatisticsEvent.AccountLogout
import cyvatix.common.statistics.api.StatisticsEvent.CarsSession
import cyvatix.common.statistics.api.StatisticsEvent.DeeplinkOpen
import cyvatix.common.statistics.api.StatisticsEvent.ErrorAssisted
import cyvatix.common.statistics.api.StatisticsEvent.ErrorGeneral
import cyvatix.common.statistics.api.StatisticsEvent.ErrorLogin
import cyvatix.common.statistics.api.StatisticsEvent.ErrorSearchFlights
import cyvatix.common.statistics.api.StatisticsEvent.ErrorServerFlights
import cyvatix.common.statistics.api.StatisticsEvent.ExploreOpen
import cyvatix.common.statistics.api.StatisticsEvent.FlightsSession
import cyvatix.common.statistics.api.StatisticsEvent.Login
import cyvatix.common.statistics.api.StatisticsEvent.NotificationSend
import cyvatix.common.statistics.api.StatisticsEvent.PassengersAdd
import cyvatix.common.statistics.api.StatisticsEvent.PassengersAutofill
import cyvatix.common.statistics.api.StatisticsEvent.PassengersDelete
import cyvatix.common.statistics.api.StatisticsEvent.PassengersEdit
import cyvatix.common.statistics.api.StatisticsEvent.ProfileCurrencyChange
import cyvatix.common.statistics.api.StatisticsEvent.ProfileFlightsPriceDisplayChange
import cyvatix.common.statistics.api.StatisticsEvent.ProfileMeasuresChange
import cyvatix.common.statistics.api.StatisticsEvent.ProfileRegionChange
import cyvatix.common.statistics.api.StatisticsEvent.SignUp
import cyvatix.common.statistics.api.StatisticsParam
import cyvatix.common.statistics.api.StatisticsProperty
import cyvatix.common.statistics.api.StatisticsProperty.ExploreOpens
import cyvatix.common.statistics.api.StatisticsProperty.FlightsSessions
import cyvatix.common.statistics.api.StatisticsProperty.TicketServerErrors
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.common.statistics.propertytracker.PropertyTracker
import cyvatix.common.statistics.propertytracker.PropertyUpdateAction.ProfileChanged.AuthStateChanged
import cyvatix.common.statistics.propertytracker.PropertyUpdateAction.ProfileChanged.CurrencyChanged
import cyvatix.common.statistics.propertytracker.PropertyUpdateAction.ProfileChanged.FlightsPriceDisplayChanged
import cyvatix.common.statistics.propertytracker.PropertyUpdateAction.ProfileChanged.RegionChanged
import cyvatix.common.statistics.propertytracker.PropertyUpdateAction.ProfileChanged.UnitSystemChanged
import cyvatix.common.statistics.propertytracker.params.ProfileParams
import cyvatix.common.statistics.propertytracker.params.ProfileParams.AuthState.Authorized
import cyvatix.common.statistics.propertytracker.params.ProfileParams.FlightsPriceDisplay
import cyvatix.common.statistics.propertytracker.params.ProfileParams.SocialNetwork
import cyvatix.common.util.MD5
import cyvatix.library.collections.MaxSizeLinkedHashMap
import kotlin.NoWhenBranchMatchedException
import java.util.Locale
import java.util.concurrent.TimeUnit
import ru.cyvatix.core.utils.CoreDefined
import ru.cyvatix.db.objects.PersonalInfo
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.statistics.base.StatisticsEvent
import ru.cyvatix.statistics.data.NetworkErrorStatisticsData
import ru.cyvatix.statistics.event.AsStatisticsEvent
import ru.cyvatix.statistics.event.AssistedStatisticsEvent

/**
 * Holds no state apart from networkErrorEventsHistory. Because appPreferences is read at the
 * moment an event is handled, a preference change must be saved before its matching event is sent,
 * or the old value is reported.
 */
class AsAppStatistics(
    val appPreferences: AppPreferences,
    val propertyTracker: PropertyTracker,
    val statisticsTracker: StatisticsTracker,
    val deviceDataProvider: DeviceDataProvider
) {

    /**
     * Maps an MD5 hash of a network error's identifying fields to the millisecond time it was last
     * reported, created with MAX_TRACKED_EVENTS_COUNT as its size argument. Both network-error
     * branches share it, so a server error and an assisted error with identical data suppress each
     * other.
     */
    val networkErrorEventsHistory = MaxSizeLinkedHashMap<String, Long>(MAX_TRACKED_EVENTS_COUNT)

    /**
     * Because the when is used as a statement, any StatisticsEvent subtype not listed here is
     * dropped and nothing is tracked. Exceptions thrown inside a branch, such as the unit system
     * fallback or a failed cast in the passengers branch, reach the caller.
     */
    fun <S : StatisticsEvent> sendEvent(event: S) {
        // In the Autofill branch, "Click Gate Assisted" is the string "native" or "false", while
        // the two Autofill flags are passed as booleans.
        when (event) {
            is AsStatisticsEvent.Autofill -> statisticsTracker.trackEvent(
                PassengersAutofill,
                mapOfCustomParams(
                    ("Results ID" to event.searchId),
                    ("Offer ID" to event.offerId),
                    ("Click ID" to event.clickId),
                    ("Gate ID" to event.gateId),
                    ("Click Gate Assisted" to if (event.isAssisted) "native" else "false"),
                    ("Autofill Documents" to event.hasDocuments),
                    ("Autofill Auth" to event.isAuthorized)
                )
            )
            is AsStatisticsEvent.CurrencyChange -> {
                // Either code may be null; the event below is still sent, with null passed for a
                // missing side.
                val fromCurrencyCode = event.fromCurrency
                val toCurrencyCode = event.toCurrency
                // Without the new currency there is nothing to set the property to.
                toCurrencyCode?.let { propertyTracker.track(CurrencyChanged(it)) }
                // capitalize only upper-cases the first character, so "usd" is reported as "Usd",
                // and a null code stays null instead of failing.
                statisticsTracker.trackEvent(
                    ProfileCurrencyChange,
                    mapOfCustomParams(
                        ("from" to fromCurrencyCode?.capitalize()),
                        ("to" to toCurrencyCode?.capitalize())
                    )
                )
            }
            is AsStatisticsEvent.MeasuresChange -> {
                // ordinal 0 is the metric system, 1 the imperial one
                val unitSystem = when (appPreferences.unitSystem.get().ordinal) {
                    0 -> ProfileParams.UnitSystem.METRIC
                    1 -> ProfileParams.UnitSystem.IMPERIAL
                    else -> throw NoWhenBranchMatchedException()
                }
                // The unit system comes from appPreferences, not from the event, so the property
                // reflects whatever is stored at call time; it is updated before the event is
                // sent.
                propertyTracker.track(UnitSystemChanged(unitSystem))
                statisticsTracker.trackEvent(ProfileMeasuresChange)
            }
            is AsStatisticsEvent.FlightsPriceDisplayChange -> {
                // As with measures, the setting is read from preferences: true gives PASSENGER and
                // false gives TOTAL.
                val value = if (appPreferences.totalPricePerPassenger.get()) {
                    FlightsPriceDisplay.PASSENGER
                } else {
                    FlightsPriceDisplay.TOTAL
                }
                propertyTracker.track(FlightsPriceDisplayChanged(value))
                statisticsTracker.trackEvent(ProfileFlightsPriceDisplayChange)
            }
            is AsStatisticsEvent.CarsSession -> {
                statisticsTracker.trackEvent(CarsSession)
            }
            is AsStatisticsEvent.ExploreSession -> {
                // Besides the event, an Increment operation on the ExploreOpens property is passed
                // in the same tracker call.
                statisticsTracker.trackEvent(
                    ExploreOpen,
                    properyOperation = StatisticsProperty.Operation.Increment(ExploreOpens)
                )
            }
            is AsStatisticsEvent.FlightsDeeplink -> statisticsTracker.trackEvent(
                DeeplinkOpen,
                mapOfCustomParams(
                    ("Deeplink Target" to event.target),
                    ("Deeplink Marker" to event.marker),
                    ("Deeplink UTM Source" to event.utmSource),
                    ("Deeplink UTM Medium" to event.utmMedium),
                    ("Deeplink UTM Campaign" to event.utmCampaign),
                    ("Deeplink UTM Content" to event.utmContent),
                    ("Deeplink URL" to event.url)
                )
            )
            is AsStatisticsEvent.FlightsSession -> {
                // Same pattern as ExploreSession, with an Increment on the FlightsSessions
                // property.
                statisticsTracker.trackEvent(
                    FlightsSession,
                    properyOperation = StatisticsProperty.Operation.Increment(FlightsSessions)
                )
            }
            is AsStatisticsEvent.GeneralError -> {
                statisticsTracker.trackEvent(
                    ErrorGeneral,
                    mapOfCustomParams(
                        "Error type" to event.errorType
                    )
                )
            }
            is AsStatisticsEvent.LoginOpen -> {
                statisticsTracker.trackEvent(
                    AccountLoginOpen,
                    mapOfCustomParams(
                        ("Login Source" to event.refScreen)
                    )
                )
            }
            is AsStatisticsEvent.LoginStart -> {
                statisticsTracker.trackEvent(
                    AccountLoginStart,
                    mapOfCustomParams(
                        ("Login Source" to event.refScreen),
                        ("Login Service" to event.service)
                    )
                )
            }
            is AsStatisticsEvent.LoginSuccess -> {
                // SocialNetwork.fromCode turns the service string into the network for the
                // Authorized state, which is stored as a property before the event. isFirstLogin
                // alone chooses SignUp or Login, and both get the same parameters.
                val authState = Authorized(SocialNetwork.fromCode(event.service), event.userId)
                propertyTracker.track(AuthStateChanged(authState))
                statisticsTracker.trackEvent(
                    if (event.isFirstLogin) SignUp else Login,
                    mapOfCustomParams(
                        ("Login Source" to event.refScreen),
                        ("Login Service" to event.service)
                    )
                )
            }
            is AsStatisticsEvent.LoginError -> {
                // A failed login also sets the auth property to Unauthorized, the same as Logout
                // does below.
                propertyTracker.track(AuthStateChanged(ProfileParams.AuthState.Unauthorized))
                statisticsTracker.trackEvent(
                    ErrorLogin,
                    mapOfCustomParams(
                        ("Login Service" to event.service),
                        ("Login Source" to event.refScreen),
                        ("Login Error Code" to event.errorCode),
                        ("Login Error Domain" to event.errorDomain),
                        ("Login Error Message" to event.errorMessage),
                        ("Login Error Type" to event.errorType)
                    )
                )
            }
            is AsStatisticsEvent.Logout -> {
                propertyTracker.track(AuthStateChanged(ProfileParams.AuthState.Unauthorized))
                statisticsTracker.trackEvent(AccountLogout)
            }
            is AsStatisticsEvent.NetworkError -> {
                // Routed through the deduplication in sendNetworkError, so nothing is sent when
                // the same error data was reported within the last ten minutes.
                sendNetworkError(ErrorServerFlights, event.networkErrorData)
            }
            is AssistedStatisticsEvent.Error -> {
                // A null networkErrorData sends nothing at all for this event.
                event.networkErrorData?.let { sendNetworkError(ErrorAssisted, it) }
            }
            is AsStatisticsEvent.NotificationSend -> {
                statisticsTracker.trackEvent(
                    NotificationSend,
                    mapOfCustomParams(
                        ("Notification Referrer" to event.referrer),
                        ("Notification Type" to event.type),
                        ("Referrer Tab" to event.tab),
                        ("Search ID" to event.searchId)
                    )
                )
            }
            is AsStatisticsEvent.Passengers -> {
                val model = event.passengersModel
                // The string in model.zzb chooses the event: "add" and "edit" match exactly, and
                // any other value, null included, becomes PassengersDelete. A present birth date
                // is reformatted from "dd.MM.yyyy" to "yyyy-MM-dd", so "05.03.1990" becomes
                // "1990-03-05".
                statisticsTracker.trackEvent(
                    event = when (model.zzb) {
                        "add" -> PassengersAdd
                        "edit" -> PassengersEdit
                        else -> PassengersDelete
                    },
                    parametersMap = mapOfCustomParams(
                        ("Birth date" to model.zzd?.let { DateUtils.convertDateFromTo(it, "dd.MM.yyyy", "yyyy-MM-dd") }),
                        // document types are reported by their ordinal position
                        ("Document type" to when ((model.zze as PersonalInfo.DocumentType?)?.ordinal) {
                            // Ordinals 2 and 5 both report "travel passport". Ordinal 0, ordinal
                            // 4, anything above 5 and a null zze all report "nan", and the cast
                            // throws if zze is not a PersonalInfo.DocumentType.
                            1 -> "passport"
                            2 -> "travel passport"
                            3 -> "birth certificate"
                            5 -> "travel passport"
                            else -> "nan"
                        }),
                        ("Photo" to model.zza),
                        ("Male/Female" to when ((model.zzc as PersonalInfo.Sex?)?.ordinal) {
                            // Ordinal 1 gives "Male" and 2 gives "Female"; any other ordinal or a
                            // null zzc leaves the parameter null.
                            1 -> "Male"
                            2 -> "Female"
                            else -> null
                        })
                    )
                )
            }
            is AsStatisticsEvent.ProfileDelete -> {
                statisticsTracker.trackEvent(AccountDelete)
            }
            is AsStatisticsEvent.RegionChange -> {
                // Unlike the other profile branches, the event is sent before the property update.
                statisticsTracker.trackEvent(
                    ProfileRegionChange,
                    mapOfCustomParams(
                        ("Original region" to event.originalRegion),
                        ("Selected region" to event.selectedRegion)
                    )
                )
                // The region property comes from the default locale's country and the host for the
                // application, not from event.selectedRegion, so it matches the selection only if
                // the locale has already changed.
                propertyTracker.track(
                    RegionChanged(
                        flightsHost = CoreDefined.getHost(deviceDataProvider.application),
                        region = Locale.getDefault().country
                    )
                )
            }
            is AsStatisticsEvent.RequestGdpr -> {
                statisticsTracker.trackEvent(AccountGdprRequest)
            }
            is AsStatisticsEvent.SearchError -> {
                // All three parameters are fixed values, and none is taken from the event.
                statisticsTracker.trackEvent(
                    event = ErrorSearchFlights,
                    parametersMap = mapOfCustomParams(
                        ("Error code" to 0),
                        ("Exception name" to null),
                        ("Exception message" to null)
                    )
                )
            }
        }
    }

    /**
     * Wraps each string key in StatisticsParam.CustomParam. toMap keeps the last pair for a
     * repeated key, null values stay in the map, and no pairs give an empty map.
     */
    fun mapOfCustomParams(vararg pairs: Pair<String, Any?>): Map<StatisticsParam, Any?> {
        return pairs.toMap().mapKeys { StatisticsParam.CustomParam(it.key) }
    }

    /**
     * Reports a network error at most once per ten minutes for the same data, then sends it with
     * connection, carrier, header and exception details.
     */
    fun sendNetworkError(event: ApiStatisticsEvent, data: NetworkErrorStatisticsData) {
        // Null fields become empty strings before joining, so exceptionName "IOException", a null
        // message, url "u" and code 500 give "IOExceptionu500". The event type is not part of the
        // key.
        val id = "${data.exceptionName ?: ""}${data.exceptionMessage ?: ""}${data.url ?: ""}${data.errorCode?.toString() ?: ""}"
        val hash = MD5.hash(id)
        // prevent logging the same error more then 1 time per 10 min
        val lastLogTime = networkErrorEventsHistory[hash] ?: 0
        if (System.currentTimeMillis() - lastLogTime <= TimeUnit.MINUTES.toMillis(10)) {
            return
        }
        // The time is stored before trackEvent is called, so an exception from the tracker still
        // blocks the same error for the next ten minutes.
        networkErrorEventsHistory[hash] = System.currentTimeMillis()

        // ordinal 0 is Wi-Fi, 1 is a 3G connection
        val connection = when (data.connectionType?.ordinal) {
            // A null connectionType and any ordinal above 1 report "unknown".
            0 -> "Wi-Fi"
            1 -> "3g"
            else -> "unknown"
        }

        // Only ErrorServerFlights also passes an Increment on TicketServerErrors; for any other
        // event the property operation is null.
        statisticsTracker.trackEvent(
            event = event,
            parametersMap = mapOfCustomParams(
                ("Error code" to data.errorCode),
                ("Connection type" to connection),
                ("Carrier" to data.carrier),
                ("Server headers" to data.serverHeaders),
                ("Device headers" to data.deviceHeaders),
                ("URL" to data.url),
                ("Exception name" to data.exceptionName),
                ("Exception message" to data.exceptionMessage)
            ),
            properyOperation = if (event == ErrorServerFlights) StatisticsProperty.Operation.Increment(TicketServerErrors) else null
        )
    }

    companion object {
        /**
         * Passed to MaxSizeLinkedHashMap as the size argument for networkErrorEventsHistory.
         */
        private const val MAX_TRACKED_EVENTS_COUNT = 20
    }
}
