/*
 * Rx Function that maps a list to true when it has at least one element.
 */
package ru.cyvatix.screen.purchasebrowser.statistics

import io.reactivex.functions.Function

object NonEmptyListFunction : Function<List<Any>, Boolean> {

    override fun apply(t: List<Any>): Boolean {
        return t.isNotEmpty()
    }
}
