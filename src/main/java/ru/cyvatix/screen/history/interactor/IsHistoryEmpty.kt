/*
 * RxJava function mapping a history item count to true only when it is zero.
 */
package ru.cyvatix.screen.history.interactor

import io.reactivex.functions.Function

object IsHistoryEmpty : Function<Int, Boolean> {
    override fun apply(historyItemCount: Int): Boolean {
        return historyItemCount == 0
    }
}
