/*
 * Adapts statistics events to a Snowplow tracker. offerEvent picks the event's Snowplow tracking
 * data, renames the known params into a payload map and sends one structured event carrying two
 * self-describing contexts: the payload and the accumulated user properties. offerProperties
 * merges into a shared synchronized map that the next offerEvent attaches and then clears, so
 * properties offered between two events travel only with the following event.
 */
package cyvatix.common.statistics.snowplow

import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.StatisticsParam
import cyvatix.common.statistics.api.TrackerDelegate
import cyvatix.common.statistics.api.TrackingSystemData
import com.snowplowanalytics.snowplow.tracker.Tracker
import com.snowplowanalytics.snowplow.tracker.events.Structured
import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson
import timber.log.Timber
import java.util.Collections
import java.util.HashMap

internal class SnowplowTracker(
    private val tracker: Tracker,
    private val isLogEnabled: Boolean
) : TrackerDelegate {

    /** The form TravelApp calls it in; the trailing argument is unused. */
    constructor(tracker: Tracker, isLogEnabled: Boolean, unused: Any?) : this(tracker, isLogEnabled)

    /**
     * Synchronized so that a put from offerProperties and the clear in offerEvent do not
     * interleave inside the map on concurrent calls.
     */
    private val properties = Collections.synchronizedMap(HashMap<String, Any>())

    override fun offerEvent(event: StatisticsEvent, params: Map<StatisticsParam, Any>) {
        // Matches only data whose runtime class is exactly Snowplow, not an is-check; an event
        // without such data is dropped silently.
        val data = event.trackingSystemData.firstOrNull { it.javaClass == TrackingSystemData.Snowplow::class.java } as? TrackingSystemData.Snowplow ?: return

        // Params that fall to the else branch are discarded. toMap keeps the last pair on
        // duplicate keys, so a CustomParam named "App" and an App param end up as a single entry.
        val payload = params.mapNotNull { (param, value) ->
            val key = when (param) {
                is StatisticsParam.ConnectionType -> "Connection Type"
                is StatisticsParam.AndroidBuild -> "Android Build"
                is StatisticsParam.App -> "App"
                is StatisticsParam.Duration -> "Duration"
                is StatisticsParam.ProfileCreated -> "Profile"
                is StatisticsParam.Origin -> "origin"
                is StatisticsParam.Destination -> "destination"
                is StatisticsParam.LocationAllowed -> "Location Allowed"
                is StatisticsParam.LastScreen -> "Last Screen"
                is StatisticsParam.TravelClass -> "travel_class"
                is StatisticsParam.Passengers -> "number_of_passengers"
                is StatisticsParam.ContentId -> "item_id"
                is StatisticsParam.ContentType -> "content_type"
                is StatisticsParam.CustomParam -> param.name
                else -> null
            }
            if (key != null) key to value else null
        }.toMap()

        val action = data.action
        val category = data.category
        val label = data.label

        // Logs the properties before they are cleared below, so the log shows what this event
        // carries.
        if (isLogEnabled) Timber.d("track event: $action, category: $category, label: $label, with params: $payload, with properties: $properties")

        val paramsContext = SelfDescribingJson("event", payload)
        val userContext = SelfDescribingJson("user", properties)

        // The label is set only when present; category and action are always set.
        tracker.track(
            Structured.builder()
                .category(category)
                .action(action)
                .apply { if (label != null) this.label(label) }
                .customContext(listOf(paramsContext, userContext))
                .build()
        )

        // Clearing after track means properties never carry over to a second event.
        properties.clear()
    }

    override fun offerProperties(props: Map<String, Any>) {
        if (isLogEnabled) Timber.d("set properties: $props")

        properties.putAll(props)
    }

    override fun offerIncrementProperty(property: String, by: Int) {
        // Intentionally does nothing for this tracker
    }

    /**
     * Passes the id, null included, straight to the tracker's subject.
     */
    override fun setUserId(id: String?) {
        tracker.subject.setUserId(id)
    }
}
