package com.calbelor.analytics

/**
 * An event one of the hotels analytics classes reports; each area seals its own events under it.
 */
abstract class AnalyticsEvent
