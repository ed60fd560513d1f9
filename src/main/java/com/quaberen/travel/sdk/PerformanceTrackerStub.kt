package com.quaberen.travel.sdk

/**
 * The performance tracker stand-in under the name TravelApp calls it by in its own package.
 */
typealias PerformanceTrackerStub = cyvatix.common.performance.PerformanceTrackerStub
