/*
 * Wraps the list of restriction filter models as an immutable data holder.
 */
package cyvatix.explore.filters.restrictions

internal data class RestrictionsFiltersViewState(
  val filters: List<RestrictionsFilterModel>,
)
