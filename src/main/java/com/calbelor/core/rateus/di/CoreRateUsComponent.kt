/*
 * Exposes the rate-us tracker through instance, which must be assigned before any read.
 */
package com.calbelor.core.rateus.di

import com.calbelor.core.rateus.tracker.RateUsConditionsTracker

interface CoreRateUsComponent {

    fun rateUsConditionsTracker(): RateUsConditionsTracker

    companion object {
        lateinit var instance: CoreRateUsComponent
    }
}
