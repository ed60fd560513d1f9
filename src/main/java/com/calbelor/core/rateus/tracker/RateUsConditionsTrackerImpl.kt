package com.calbelor.core.rateus.tracker

import com.calbelor.core.rateus.preferences.RateUsPreferences
import java.util.concurrent.TimeUnit

/**
 * Offers the dialog after a few finished searches, and again only some days after it was last
 * shown; never once the user has rated the app.
 */
class RateUsConditionsTrackerImpl(
    private val preferences: RateUsPreferences,
) : RateUsConditionsTracker {

    override fun onSearchFinished() {
        preferences.finishedSearches.increment()
    }

    override fun shouldShowRateUs(): Boolean =
        !preferences.rated.get() &&
            preferences.finishedSearches.get() >= SEARCHES_BEFORE_DIALOG &&
            System.currentTimeMillis() - preferences.lastShownTime.get() >= TimeUnit.DAYS.toMillis(DAYS_BETWEEN_DIALOGS)

    override fun onRateUsShown() {
        preferences.finishedSearches.set(0)
        preferences.lastShownTime.set(System.currentTimeMillis())
    }

    override fun onRated() {
        preferences.rated.set(true)
    }

    private companion object {
        const val SEARCHES_BEFORE_DIALOG = 3
        const val DAYS_BETWEEN_DIALOGS = 7L
    }
}
