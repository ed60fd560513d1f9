package cyvatix.common.filters.base

import com.jakewharton.rxrelay2.BehaviorRelay
import cyvatix.common.filters.base.Filter.State
import io.reactivex.Observable
import kotlin.properties.Delegates

abstract class FilterWithParams<T, P> : Filter<T> {
    val stream: BehaviorRelay<FilterWithParams<T, P>> = BehaviorRelay.createDefault(this)

    var initialParams: P? by Delegates.observable(null) { _, _, new -> if (params == null) params = new else stream.accept(this) }
    /**
     * Starts as initialParams once a subclass sets them (they are still null at construction).
     * Assigning either property re-emits this.
     */
    var params: P? by Delegates.observable(initialParams) { _, _, _ -> stream.accept(this) }

    override var state: State = State.NOT_INITIALIZED

    /**
     * Differing params count as enabled only while AVAILABLE, so reset() disables the filter.
     */
    override val isEnabled: Boolean
        get() = state == State.AVAILABLE && initialParams != params

    override fun reset() {
        params = initialParams
    }

    override fun observe(): Observable<out FilterWithParams<T, P>> = stream
}
