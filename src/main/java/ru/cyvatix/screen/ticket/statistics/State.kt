/*
 * Per-ticket state saved by TicketInfoStatesRepository under the ticket sign.
 */
package ru.cyvatix.screen.ticket.statistics

data class State(
    val offersHash: Int,
    val renderCounter: Int
)
