package cyvatix.explore.filters.restrictions

import kotlin.reflect.KClass

/**
 * FilterChanged names the toggle by its model class and carries its new checked state.
 */
internal sealed class RestrictionsFiltersAction {
    class FilterChanged(
        val filterClass: KClass<out RestrictionsFilterModel>,
        val checked: Boolean
    ) : RestrictionsFiltersAction()
}
