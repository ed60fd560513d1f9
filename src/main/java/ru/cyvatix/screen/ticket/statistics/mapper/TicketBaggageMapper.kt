/*
 * Keeps a constructor-supplied BaggageMapper privately and declares no other members.
 */
package ru.cyvatix.screen.ticket.statistics.mapper

class TicketBaggageMapper(private val baggageMapper: BaggageMapper)
