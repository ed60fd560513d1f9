package ru.cyvatix.screen.flightinfo.view.mapper

/**
 * Mapper of the aircraft history section of the flight info screen; the presenter builds the
 * section from the flight's aircraft statistics directly.
 */
class FlightAircraftHistoryStatsMapper
