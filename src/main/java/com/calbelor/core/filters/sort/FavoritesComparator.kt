package com.calbelor.core.filters.sort

import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.sdk.model.GodHotel

/**
 * Favorite hotels first; the order among favorites, and among the others, is left to the next
 * comparator.
 */
internal class FavoritesComparator(private val favoritesRepository: FavoritesRepository) : Comparator<GodHotel> {

    override fun compare(hotel1: GodHotel, hotel2: GodHotel): Int {
        val first = favoritesRepository.isFavorite(hotel1.hotel.id)
        val second = favoritesRepository.isFavorite(hotel2.hotel.id)
        return compareValues(second, first)
    }
}
