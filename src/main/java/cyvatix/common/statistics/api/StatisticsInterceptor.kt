package cyvatix.common.statistics.api

/**
 * Sees, and may change, every event with its parameters before the trackers get it.
 */
interface StatisticsInterceptor {

    /**
     * Returns the events to send, usually what [Chain.proceed] gives for the (changed) events.
     */
    fun intercept(chain: Chain): Map<StatisticsEvent, Map<StatisticsParam, Any>>

    interface Chain {
        /**
         * Hands [events] to the next interceptor and returns what comes back.
         */
        fun proceed(events: MutableMap<StatisticsEvent, MutableMap<StatisticsParam, Any>>): Map<StatisticsEvent, Map<StatisticsParam, Any>>
    }
}
