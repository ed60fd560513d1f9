/*
 * Passes only the integer zero; every other value is filtered out.
 */
package ru.cyvatix.screen.results

import io.reactivex.functions.Predicate

class SubscribeClickedPredicate : Predicate<Int> {
    override fun test(t: Int): Boolean = t == 0
}
