/*
 * Combines a list of child filters into one filter whose state, enablement and reset are derived
 * from the children. Assigning childFilters pushes the new list into a relay, and observe()
 * switches to the latest list, merges the children's change streams and emits the group itself.
 * The match helpers score only children that are both available and enabled.
 */
package cyvatix.common.filters.base

import com.jakewharton.rxrelay2.BehaviorRelay
import cyvatix.common.filters.base.Filter.State
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

abstract class FilterGroup<T, F : Filter<T>> : Filter<T> {

    /**
     * Only assigning a new list notifies observers; changing a list's contents in place emits
     * nothing.
     */
    var childFilters: List<F> by Delegates.observable(emptyList()) { _, _, newValue -> itemsStream.accept(newValue) }

    private val itemsStream = BehaviorRelay.createDefault(childFilters)

    fun availableFilters(): List<F> = childFilters.filter { it.state == State.AVAILABLE }

    fun enabledFilters(): List<F> = childFilters.filter { it.state == State.AVAILABLE && it.isEnabled }

    fun anyMatch(entity: T): Double {
        // Gives 1.0 if any enabled child scores nonzero, otherwise 0.0, including when no child is
        // enabled.
        return if (enabledFilters().any { it.match(entity) != 0.0 }) 1.0 else 0.0
    }

    fun smallestMatch(entity: T): Double {
        // Starting at 1.0 means no enabled children yields 1.0; scores 0.7 then 0.4 give 0.4, and
        // a 0.0 ends the loop early.
        var match = 1.0

        for (filter in enabledFilters()) {
            match = minOf(filter.match(entity), match)
            if (match == 0.0) break
        }

        return match
    }

    override val state: State
        get() {
            var hasUnavailable = false

            childFilters.forEach {
                // One available child makes the group available; otherwise any NOT_AVAILABLE child
                // wins, and an empty list gives NOT_INITIALIZED.
                if (it.state == State.AVAILABLE) return State.AVAILABLE

                if (it.state == State.NOT_AVAILABLE) {
                    hasUnavailable = true
                }
            }

            return if (hasUnavailable) State.NOT_AVAILABLE else State.NOT_INITIALIZED
        }

    override val isEnabled: Boolean
        get() = childFilters.any { it.isEnabled }

    @SuppressWarnings("MagicNumber")
    override fun observe(): Observable<FilterGroup<T, F>> {
        // skip(1) drops each child stream's first value, a burst within 25 ms yields one emission,
        // and startWith emits the group to each subscriber at once.
        return itemsStream
            .switchMap { items ->
                items.map { it.observe().skip(1) }
                    .let { Observable.merge(it) }
                    .debounce(25, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .map { this }
            }
            .startWith(this)
    }

    override fun reset() {
        childFilters.forEach { it.reset() }
    }
}
