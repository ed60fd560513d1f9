/*
 * Maps where a favorites action started to a label.
 */
package com.calbelor.analytics

import com.calbelor.analytics.favorites.FavoritesActionSource
import com.calbelor.analytics.prefererences.values.ObjectTypedValue
import io.denison.typedvalue.KeyValueDelegate

class FavoriteReferrerValue internal constructor(
        delegate: KeyValueDelegate,
        key: String
) : ObjectTypedValue<Any>(delegate, key) {
    override fun serialize(value: Any) = when (value as FavoritesActionSource) {
        // LIST is reported as "results", not "list", while FAVORITES and HOTEL keep their own
        // names in lowercase. There is no else branch, so a new source needs its own branch.
        FavoritesActionSource.LIST -> "results"
        FavoritesActionSource.FAVORITES -> "favorites"
        FavoritesActionSource.HOTEL -> "hotel"
    }
}
