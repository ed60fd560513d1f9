/*
 * Translates segment point types between the strings "airport" and "city" and the integers 2 and
 * 1. When the name is neither, it asks the places repository synchronously whether the code is an
 * airport, which blocks the calling thread.
 */
package ru.cyvatix.api.history.converters

import ru.cyvatix.dependencies.CyvatixDependencies

class SegmentTypeConverter {
    companion object {

        const val AIRPORT = "airport"
        const val CITY = "city"

        /**
         * True when the repository returns a non-empty result for the code.
         */
        private fun isAirportIata(iata: String): Boolean {
            return !CyvatixDependencies.dependencies
                .blockingPlacesRepository()
                .getAirportForIataSync(iata)
                .isEmpty()
        }

        // 2 stands for an airport, 1 for a city
        @JvmStatic
        fun getSegmentTypeInt(typeName: String?, iata: String) = when (typeName) {
            AIRPORT -> 2
            CITY -> 1
            else -> if (isAirportIata(iata)) 2 else 1
        }

        fun tryToGetSegmentType(iata: String) = if (isAirportIata(iata)) AIRPORT else CITY

        @JvmStatic
        fun getSegmentTypeString(typeInt: Int) = when (typeInt) {
            2 -> AIRPORT
            else -> CITY
        }
    }
}
