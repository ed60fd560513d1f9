package cyvatix.common.statistics.api

/**
 * One analytics system behind a [CompositeTracker].
 */
interface TrackerDelegate {

    /**
     * Sends [event] if it carries data for this system.
     */
    fun offerEvent(event: StatisticsEvent, params: Map<StatisticsParam, Any>)

    fun offerProperties(properties: Map<String, Any>)

    /**
     * Changes the counter [property] by [value] (negative to decrease it).
     */
    fun offerIncrementProperty(property: String, value: Int)

    fun setUserId(userId: String?)
}
