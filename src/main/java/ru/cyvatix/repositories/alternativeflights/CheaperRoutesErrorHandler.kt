/*
 * Turns any error into an empty flight list, fitting RxJava's onErrorReturn as a fallback.
 */
package ru.cyvatix.repositories.alternativeflights

import io.reactivex.functions.Function
import ru.cyvatix.repositories.alternativeflights.model.AlternativeFlight

object CheaperRoutesErrorHandler : Function<Throwable, List<AlternativeFlight>> {
    override fun apply(e: Throwable) = emptyList<AlternativeFlight>()
}
