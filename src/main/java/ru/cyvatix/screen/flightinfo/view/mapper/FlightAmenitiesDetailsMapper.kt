/*
 * Empty class whose constructor takes one Int, value, as a plain parameter rather than a property.
 */
package ru.cyvatix.screen.flightinfo.view.mapper

class FlightAmenitiesDetailsMapper(value: Int)
