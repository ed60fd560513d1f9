package ru.cyvatix.screen.flightinfo.di

import ru.cyvatix.screen.flightinfo.view.delegates.baggage.FlightBaggagePresenter

/**
 * The flight info's subcomponent for the baggage rows: each row holder gets its own presenter.
 */
interface FlightBaggageComponent {

    /** A new presenter on every read. */
    val flightBaggagePresenter: FlightBaggagePresenter

    interface Factory {
        fun create(): FlightBaggageComponent
    }
}
