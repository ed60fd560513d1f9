package cyvatix.common.filters.base

/**
 * An on/off filter: its only parameter tells whether it is switched on.
 */
abstract class FilterWithoutParams<T> : FilterWithParams<T, Boolean>() {

    init {
        initialParams = false
        params = false
    }

    override var isEnabled: Boolean
        get() = state == Filter.State.AVAILABLE && params == true
        set(value) {
            params = value
        }

    /**
     * Switches the filter on or off.
     */
    fun setParams(params: Boolean) {
        this.params = params
    }

    open fun toggle() {
        params = params != true
    }
}
