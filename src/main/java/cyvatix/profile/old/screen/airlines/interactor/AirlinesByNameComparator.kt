/*
 * Compares airline names ignoring case; "Aeroflot" and "AEROFLOT" compare as 0.
 */
package cyvatix.profile.old.screen.airlines.interactor

import cyvatix.profile.old.screen.airlines.model.AirlineViewModel

/**
 * Orders airlines alphabetically by name, ignoring case.
 */
class AirlinesByNameComparator : Comparator<AirlineViewModel> {
    override fun compare(first: AirlineViewModel, second: AirlineViewModel): Int =
        first.name.compareTo(second.name, ignoreCase = true)
}
