/*
 * Holds a search's ticket count and minimum price, carried by SearchStatus.
 */
package ru.cyvatix.search

data class SearchTicketsInfo(val ticketsCount: Int, val minPrice: Long)
