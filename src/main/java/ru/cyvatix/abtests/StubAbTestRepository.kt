/*
 * Answers every A/B test with its defaultState, either directly or as an already completed Single,
 * without fetching anything.
 */
package ru.cyvatix.abtests

import io.reactivex.Single

class StubAbTestRepository : AbTestRepository {
    override fun <T : AbTest.AbState> fetchTestState(abTest: AbTest<T>): Single<T> =
        Single.just(abTest.defaultState)

    override fun <T : AbTest.AbState> getTestState(abTest: AbTest<T>): T =
        abTest.defaultState
}
