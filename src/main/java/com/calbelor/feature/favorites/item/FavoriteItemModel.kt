/*
 * Row models for the favorites list: a loading row, a title with an emptiness flag, a description,
 * and a city with its hotel count.
 */
package com.calbelor.feature.favorites.item

import com.calbelor.api.model.City

sealed class FavoriteItemModel {
    object Loading : FavoriteItemModel()
    data class Title(val isEmpty: Boolean) : FavoriteItemModel()
    object Description : FavoriteItemModel()
    data class CityItem(val city: City, val hotelsCount: Int) : FavoriteItemModel()
}
