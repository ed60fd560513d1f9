/*
 * Declares a filter type for explore search statistics that has no members.
 */
package cyvatix.explore.statistics.model

internal class ExploreSearchStatFilters
