package ru.cyvatix.screen.profile

/**
 * Statistics of the rate-the-app prompt: which answer the user gave.
 */
interface RateAppStatistics {

    fun trackLikeEvent()

    fun trackDislikeEvent()
}
