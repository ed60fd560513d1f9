/*
 * Models each restriction filter as a sealed subtype that carries only its checked flag.
 */
package cyvatix.explore.filters.restrictions

internal sealed class RestrictionsFilterModel {
  data class OpenedOnlyFilterModel(val checked: Boolean) : RestrictionsFilterModel()
  data class WithoutQuarantineFilterModel(val checked: Boolean) : RestrictionsFilterModel()
}
