/*
 * Lets interval ticks 0 through 89 pass; tick 90 ends the stream.
 */
package ru.cyvatix.screen.purchasebrowser

import io.reactivex.functions.Predicate

object PassengerFieldsCheckPredicate : Predicate<Long> {

    override fun test(t: Long): Boolean {
        return t < 90
    }
}
