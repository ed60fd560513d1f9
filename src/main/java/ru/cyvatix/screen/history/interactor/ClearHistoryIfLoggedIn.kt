/*
 * RxJava function for a flatMapCompletable step: a true login flag becomes the history service's
 * clear call, a false one a Completable that completes at once.
 */
package ru.cyvatix.screen.history.interactor

import io.reactivex.Completable
import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableEmpty

class ClearHistoryIfLoggedIn(
        private val interactor: HistoryInteractor
) : Function<Boolean, Completable> {
    override fun apply(isLoggedIn: Boolean): Completable {
        return if (isLoggedIn) {
            interactor.historyRepository.historyService.clearHistory()
        } else {
            // Completing at once keeps the caller's following andThen step running for a
            // logged-out user.
            CompletableEmpty.INSTANCE
        }
    }
}
