/*
 * Sends analytics calls to a fixed set of delegates. An event first loses its null parameters,
 * then runs through a snapshot of the interceptors, which may change, add or drop events. Each
 * resulting event then goes to every delegate in order, and the optional counter change follows.
 */
package cyvatix.common.statistics.api

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Passes every event, after its [interceptors], and every property to each of [delegates].
 */
class CompositeTracker(vararg delegates: TrackerDelegate) : StatisticsTracker {

    private val delegates: List<TrackerDelegate> = delegates.toList()

    val interceptors: MutableList<StatisticsInterceptor> = CopyOnWriteArrayList()

    override fun trackEvent(
        event: StatisticsEvent,
        parametersMap: Map<StatisticsParam, Any?>,
        properyOperation: StatisticsProperty.Operation?
    ) {
        val params = mutableMapOf<StatisticsParam, Any>()
        parametersMap.forEach { (param, value) -> if (value != null) params[param] = value }

        // Interceptors added during this call apply only from the next event on. With no
        // interceptors the one event comes back unchanged.
        val events = StatisticsInterceptorChain(interceptors.toList(), mutableMapOf(event to params)).proceed()
        events.forEach { (trackedEvent, trackedParams) ->
            delegates.forEach { it.offerEvent(trackedEvent, trackedParams) }
        }

        if (properyOperation != null) {
            delegates.forEach { it.offerIncrementProperty(properyOperation.property.name, properyOperation.by) }
        }
    }

    override fun setProperty(property: StatisticsProperty, value: Any) {
        setProperties(mapOf(property.name to value))
    }

    override fun setProperties(properties: Map<String, Any>) {
        delegates.forEach { it.offerProperties(properties) }
    }

    override fun setUserId(userId: String?) {
        delegates.forEach { it.setUserId(userId) }
    }
}
