package ru.cyvatix.screen.flightinfo.view.mapper

/**
 * Mapper of the seats section of the flight info screen; the presenter builds the section from
 * the flight's seat data directly.
 */
class FlightSeatsDetailsMapper
