package ru.cyvatix.abtests

import io.reactivex.Single

/**
 * Tells which state (variant) of an A/B test this user is in.
 */
interface AbTestRepository {

    /**
     * Fetches the remote config first, so the state may change from the one last known.
     */
    fun <T : AbTest.AbState> fetchTestState(abTest: AbTest<T>): Single<T>

    /**
     * The state from the config already at hand, without waiting.
     */
    fun <T : AbTest.AbState> getTestState(abTest: AbTest<T>): T
}

/**
 * The test's state named stateName, or null when the test has no such state.
 */
internal fun <T : AbTest.AbState> findState(abTest: AbTest<T>, stateName: String?): T? =
    abTest.configStates.firstOrNull { it.stateName == stateName }
