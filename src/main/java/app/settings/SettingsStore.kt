package app.settings

import app.events.EventsGateway
import com.segment.analytics.Middleware
import com.segment.analytics.integrations.TrackPayload
import org.json.JSONObject

/**
 * Settings of the integrations; the Segment middleware hands Segment's track calls to the
 * recorded session as custom events.
 */
class SettingsStore(val eventsGateway: EventsGateway) {

    class SegmentMiddleware(private val store: SettingsStore) : Middleware {

        override fun intercept(chain: Middleware.Chain) {
            val payload = chain.payload()
            if (payload is TrackPayload) {
                store.eventsGateway.sendCustomEvent(payload.event(), JSONObject(payload.properties() as Map<*, *>))
            }
            chain.proceed(payload)
        }
    }
}
