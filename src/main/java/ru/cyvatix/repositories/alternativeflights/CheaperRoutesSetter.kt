/*
 * Callback that stores each received flight list in the repository's cheaperRoutesData, replacing
 * whatever value it held before.
 */
package ru.cyvatix.repositories.alternativeflights

import ru.cyvatix.repositories.alternativeflights.model.AlternativeFlight

class CheaperRoutesSetter(private val repository: AlternativeFlightRepository) : (List<AlternativeFlight>) -> Unit {
    override fun invoke(list: List<AlternativeFlight>) {
        repository.cheaperRoutesData = list
    }
}
