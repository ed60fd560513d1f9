/*
 * Actions sent from the layover filters UI to the view model's handleAction.
 */
package cyvatix.explore.filters.layover

import kotlin.reflect.KClass

internal sealed class LayoverFiltersAction {
    /**
     * The filter is identified by its model class, not by an instance.
     */
    class FilterChanged(
        val filterModel: KClass<out LayoverFilterModel>,
        val enabled: Boolean
    ) : LayoverFiltersAction()

    object ConvenientInfoClicked : LayoverFiltersAction()
}
