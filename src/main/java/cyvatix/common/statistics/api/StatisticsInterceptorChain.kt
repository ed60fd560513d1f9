package cyvatix.common.statistics.api

/**
 * Runs [interceptors] from [index] on. [events] are the events this step was given.
 */
class StatisticsInterceptorChain(
    private val interceptors: List<StatisticsInterceptor>,
    val events: MutableMap<StatisticsEvent, MutableMap<StatisticsParam, Any>>,
    private val index: Int = 0
) : StatisticsInterceptor.Chain {

    override fun proceed(
        events: MutableMap<StatisticsEvent, MutableMap<StatisticsParam, Any>>
    ): Map<StatisticsEvent, Map<StatisticsParam, Any>> {
        // Past the last interceptor the events go out as they are.
        if (index >= interceptors.size) return events
        return interceptors[index].intercept(StatisticsInterceptorChain(interceptors, events, index + 1))
    }

    /**
     * Runs the whole chain on the events it was made with.
     */
    fun proceed(): Map<StatisticsEvent, Map<StatisticsParam, Any>> = proceed(events)
}
