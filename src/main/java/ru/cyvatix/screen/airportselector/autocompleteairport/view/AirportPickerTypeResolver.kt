package ru.cyvatix.screen.airportselector.autocompleteairport.view

/**
 * The airport picker types: 302 picks an origin, 303 any city (e.g. the home city), and 301, 304
 * and 305 pick a destination.
 */
object AirportPickerTypeResolver {

    private val DESTINATION_TYPES = setOf(301, 304, 305)

    /** True for the pickers whose place becomes the destination of the search. */
    @JvmStatic
    fun isDestinationType(pickerType: Int): Boolean = pickerType in DESTINATION_TYPES
}
