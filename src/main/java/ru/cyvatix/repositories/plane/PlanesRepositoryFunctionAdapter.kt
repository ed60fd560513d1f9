/*
 * Wraps a Kotlin function as an RxJava Function so map can take it.
 */
package ru.cyvatix.repositories.plane

import io.reactivex.functions.Function

class PlanesRepositoryFunctionAdapter<T : Any, R>(val function: (T) -> R) : Function<T, R> {
    override fun apply(t: T): R = function(t)
}
