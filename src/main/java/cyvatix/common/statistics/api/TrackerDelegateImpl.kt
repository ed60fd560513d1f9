/*
 * Picks from each statistics event the tracking data entry whose class matches the one given at
 * construction, and handles only Firebase entries. For those, known params are renamed to Firebase
 * keys, their values turned into strings in a Bundle, and the event is logged through the
 * tracker's FirebaseAnalytics. Entries of other kinds, and Firebase entries without a name, log
 * nothing.
 */
package cyvatix.common.statistics.api

import android.os.Bundle

import cyvatix.common.statistics.firebase.FirebaseTracker

import timber.log.Timber

abstract class TrackerDelegateImpl<T : TrackingSystemData>(
    private val trackingSystemDataClass: Class<T>
) : TrackerDelegate {

    override fun offerEvent(event: StatisticsEvent, params: Map<StatisticsParam, Any>) {
        // The match is on exact runtime class, and the first match wins; with no match the result
        // is null and the when falls to its else branch.
        val trackingSystemData = event.trackingSystemData.find {
            it.javaClass == trackingSystemDataClass
        }

        when (trackingSystemData) {
            is TrackingSystemData.Firebase -> {
                // A Firebase entry whose name is null ends the call here without logging.
                val eventName = trackingSystemData.name ?: return

                // Params whose case is not listed below map to null and are dropped by mapNotNull,
                // so {Nights to 3, Language to "en"} becomes {number_of_nights to 3}.
                val paramsMap = params.mapNotNull { (statisticsParam, value) ->
                    val paramName = when (statisticsParam) {
                        StatisticsParam.BuildVersion -> "Build_version"
                        StatisticsParam.CheckInDate -> "start_date"
                        StatisticsParam.CheckOutDate -> "end_date"
                        StatisticsParam.ContentId -> "item_id"
                        StatisticsParam.ContentType -> "content_type"
                        StatisticsParam.Destination -> "destination"
                        StatisticsParam.LaunchMethod -> "Launch method"
                        StatisticsParam.Link -> "Link"
                        StatisticsParam.Marker -> "Marker"
                        StatisticsParam.Nights -> "number_of_nights"
                        StatisticsParam.Origin -> "origin"
                        StatisticsParam.Passengers -> "number_of_passengers"
                        StatisticsParam.TravelClass -> "travel_class"
                        else -> null
                    }

                    if (paramName != null) paramName to value else null
                }.toMap()

                // Only the Firebase tracker handles Firebase events
                val tracker = this as FirebaseTracker

                Timber.d("track event: $eventName, with params: $paramsMap")

                val bundle = Bundle()

                paramsMap.forEach { (key, value) ->
                    if (value != null) {
                        // Every value is sent as text, so Nights 3 arrives as "3".
                        bundle.putString(key, value.toString())
                    }
                }

                tracker.firebase.logEvent(eventName, bundle)
            }
            else -> Unit
        }
    }

    override fun offerProperties(properties: Map<String, Any>) {
    }

    override fun offerIncrementProperty(property: String, value: Int) {
    }
}
