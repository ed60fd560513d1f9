package cyvatix.common.performance

/**
 * Measures how long the app takes for the steps named by [PerformanceMetric]: a trace runs from
 * [startTracing] to [stopTracing] of the same metric.
 */
interface PerformanceTracker {

    fun startTracing(metric: PerformanceMetric)

    fun stopTracing(metric: PerformanceMetric)
}
