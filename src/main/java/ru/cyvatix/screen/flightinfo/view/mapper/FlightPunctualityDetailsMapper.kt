package ru.cyvatix.screen.flightinfo.view.mapper

/**
 * Mapper of the punctuality section of the flight info screen; the presenter builds the section
 * from the flight's rating directly.
 */
class FlightPunctualityDetailsMapper
