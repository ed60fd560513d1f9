/*
 * Logs any failure of the airlines update chain at error level with Timber.
 */
package ru.cyvatix.repositories.airlines

import io.reactivex.functions.Consumer
import timber.log.Timber

object LogAirlinesUpdateErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }
}
