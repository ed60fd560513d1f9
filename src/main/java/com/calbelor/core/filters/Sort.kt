/*
 * Callers read and write the order through type and watch its changes through observeSortType.
 * Type is Serializable, and ByDistance is the only case that carries data: the DistanceTarget to
 * measure from.
 */
package com.calbelor.core.filters

import io.reactivex.Observable
import java.io.Serializable

/**
 * The order of the hotel results.
 */
interface Sort {

    var type: Type

    fun inInitialState(): Boolean

    fun observeSortType(): Observable<Type>

    fun reset()

    sealed class Type : Serializable {
        object ByRank : Type()
        object ByPrice : Type()
        object ByRating : Type()
        object ByReviewsCount : Type()
        object ByDiscount : Type()
        object ByTrendingSpeed : Type()
        data class ByDistance(val distanceTarget: DistanceTarget) : Type()
    }
}
