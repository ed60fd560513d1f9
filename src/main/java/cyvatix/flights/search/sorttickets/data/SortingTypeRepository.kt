/*
 * Keeps a sort type in two relays: a committed current value and an optional pending candidate.
 * Reading candidate falls back to current while nothing is pending, and resetToDefault restores
 * current to the default and clears the candidate.
 */
package cyvatix.flights.search.sorttickets.data

import cyvatix.flights.search.sorttickets.SortType
import com.jakewharton.rxrelay2.BehaviorRelay
import java.util.Optional

class SortingTypeRepository(val default: SortType) {

    val candidateRelay: BehaviorRelay<Optional<SortType>> = BehaviorRelay.createDefault(Optional.empty())

    val currentRelay: BehaviorRelay<SortType> = BehaviorRelay.createDefault(default)

    val candidateOrNull: SortType?
        get() = candidateRelay.value?.orElse(null)

    /**
     * Setting only records a pending choice; current stays unchanged until something writes
     * currentRelay.
     */
    var candidate: SortType
        get() = candidateOrNull ?: current
        set(value) {
            candidateRelay.accept(Optional.of(value))
        }

    internal val current: SortType
        get() = currentRelay.value ?: default

    fun resetCandidate() {
        candidateRelay.accept(Optional.empty())
    }

    fun resetToDefault() {
        currentRelay.accept(default)
        resetCandidate()
    }
}
