/*
 * Models a search's state as Idle, Searching, Finished, Cancelled or Error; only Searching and
 * Finished override ticketsInfo, so the others return null.
 */
package ru.cyvatix.search

sealed class SearchStatus {

    open val ticketsInfo: SearchTicketsInfo? = null

    object Idle : SearchStatus()
    data class Searching(override val ticketsInfo: SearchTicketsInfo? = null) : SearchStatus()
    data class Finished(override val ticketsInfo: SearchTicketsInfo? = null) : SearchStatus()
    object Cancelled : SearchStatus()

    data class Error(var errorCode: Int, var exception: Throwable?) : SearchStatus()
}
