/*
 * Turns switch changes into explore filter class lookups. handleAction picks a restriction model
 * class from the changed class and its checked flag, then passes that class to
 * convertToFilterKClass. The view model holds no state.
 */
package cyvatix.explore.filters.restrictions

import androidx.lifecycle.ViewModel
import cyvatix.explore.common.domain.model.ExploreFilter
import cyvatix.explore.common.domain.model.ExploreFilter.ExploreRestrictionFilter.OpenedOnly
import cyvatix.explore.common.domain.model.ExploreFilter.ExploreRestrictionFilter.WithoutQuarantine
import cyvatix.explore.filters.restrictions.RestrictionsFilterModel.OpenedOnlyFilterModel
import cyvatix.explore.filters.restrictions.RestrictionsFilterModel.WithoutQuarantineFilterModel
import cyvatix.explore.filters.restrictions.RestrictionsFiltersAction.FilterChanged
import kotlin.reflect.KClass

internal class RestrictionsFiltersViewModel : ViewModel() {

  fun handleAction(action: RestrictionsFiltersAction) {
    // Throws ClassCastException for any action other than FilterChanged.
    action as FilterChanged

    // Every change that maps to an explore filter fails with a null reference.
    when {
      // Checking WithoutQuarantine looks up OpenedOnly, and unchecking OpenedOnly looks up
      // WithoutQuarantine; any other change looks up its own class.
      action.filterClass == WithoutQuarantineFilterModel::class && action.checked -> {
        if (convertToFilterKClass(OpenedOnlyFilterModel::class) != null) {
          throw NullPointerException()
        }
      }
      action.filterClass == OpenedOnlyFilterModel::class && !action.checked -> {
        if (convertToFilterKClass(WithoutQuarantineFilterModel::class) != null) {
          throw NullPointerException()
        }
      }
      else -> {
        if (convertToFilterKClass(action.filterClass) != null) {
          throw NullPointerException()
        }
      }
    }
  }

  /**
   * Matches exact KClass objects, so OpenedOnlyFilterModel::class gives OpenedOnly::class, while
   * RestrictionsFilterModel::class itself falls to else and gives null.
   */
  fun convertToFilterKClass(filterClassToChange: KClass<out RestrictionsFilterModel>): KClass<out ExploreFilter>? =
    when (filterClassToChange) {
      OpenedOnlyFilterModel::class -> OpenedOnly::class
      WithoutQuarantineFilterModel::class -> WithoutQuarantine::class
      else -> null
    }
}
