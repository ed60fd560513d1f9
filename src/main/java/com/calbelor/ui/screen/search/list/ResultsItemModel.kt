/*
 * Closed set of non-hotel rows in the results list: only GroupTitle carries data, and the rest are
 * singletons that ResultsAdapter maps to fixed stable ids.
 */
package com.calbelor.ui.screen.search.list

sealed class ResultsItemModel {
    data class GroupTitle(val title: String) : ResultsItemModel()
    object RatingFilter : ResultsItemModel()
    object DistanceFilter : ResultsItemModel()
    object PriceFilter : ResultsItemModel()
    object PriceFilterPlaceholder : ResultsItemModel()
    object ClosableDistanceFilter : ResultsItemModel()
    object AdjustFilters : ResultsItemModel()
    object ToughFilters : ResultsItemModel()
}
