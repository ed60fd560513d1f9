/*
 * Exposes the flight info presenter and a baggage component factory, and takes a ticket data
 * provider from outside through Dependencies.
 */
package ru.cyvatix.screen.flightinfo.di

import cyvatix.flights.search.ticket.data.dataprovider.TicketDataProvider

import ru.cyvatix.screen.flightinfo.FlightInfoPresenter

interface FlightInfoComponent {

    val presenter: FlightInfoPresenter

    fun flightBaggageComponentFactory(): FlightBaggageComponent.Factory

    interface Dependencies {
        fun ticketDataProvider(): TicketDataProvider
    }
}
