package cyvatix.common.statistics.api

/**
 * The app's entry point to analytics: events, user properties and the user id.
 */
interface StatisticsTracker {

    /**
     * Tracks [event] with [parametersMap] (parameters with a null value are left out) and applies
     * [properyOperation] to its counter property, if given.
     */
    fun trackEvent(
        event: StatisticsEvent,
        parametersMap: Map<StatisticsParam, Any?> = emptyMap(),
        properyOperation: StatisticsProperty.Operation? = null
    )

    fun setProperty(property: StatisticsProperty, value: Any)

    /**
     * Sets user properties by name.
     */
    fun setProperties(properties: Map<String, Any>)

    fun setUserId(userId: String?)
}
