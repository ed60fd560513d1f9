/*
 * Serializable holder of one airline's display strings; these objects pass through the filter and
 * the sorter and are then shown by the view.
 */
package cyvatix.profile.old.screen.airlines.model

import java.io.Serializable

data class AirlineViewModel(val iata: String,
                            val name: String,
                            val url: String,
                            val phone: String,
                            val feedback: String,
                            val address: String,
                            val baggage: String,
                            val animals: String,
                            val checkin: String,
                            val wiki: String) : Serializable
{

    // The no-argument constructor sets every field to an empty string, the same fallback the
    // converter uses for missing database values.
    constructor() : this("", "", "", "", "", "",
                         "", "", "", "")

}
