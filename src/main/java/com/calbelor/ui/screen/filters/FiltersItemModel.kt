/*
 * Sealed set of row kinds for the filters list: seventeen singleton objects, one per filter or
 * action row, plus GroupTitle, which carries a title string. A when over this type needs no else
 * branch once it lists all eighteen cases.
 */
package com.calbelor.ui.screen.filters

sealed class FiltersItemModel {

    object RestoreFilters : FiltersItemModel()

    object SortItem : FiltersItemModel()

    object PriceFilter : FiltersItemModel()

    object RatingFilter : FiltersItemModel()

    object DistanceFilter : FiltersItemModel()

    object MealsPaymentFilter : FiltersItemModel()

    object PropertyTypesFilter : FiltersItemModel()

    object StarRatingFilter : FiltersItemModel()

    object VibeFilter : FiltersItemModel()

    object RoomAmenitiesFilter : FiltersItemModel()

    object HotelAmenitiesFilter : FiltersItemModel()

    object HotelNameFilter : FiltersItemModel()

    object ChainsFilter : FiltersItemModel()

    object ReviewsCountFilter : FiltersItemModel()

    object UserLanguageFilter : FiltersItemModel()

    object DistrictsFilter : FiltersItemModel()

    object AgenciesFilter : FiltersItemModel()

    /**
     * As a data class, two GroupTitle items with the same title compare equal and hash alike.
     */
    data class GroupTitle(val title: String) : FiltersItemModel()
}
