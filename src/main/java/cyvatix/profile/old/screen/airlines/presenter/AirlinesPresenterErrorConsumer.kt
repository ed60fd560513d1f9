/*
 * Shared RxJava error handler that logs any throwable through Timber.
 */
package cyvatix.profile.old.screen.airlines.presenter

import io.reactivex.functions.Consumer

import timber.log.Timber

object AirlinesPresenterErrorConsumer : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        Timber.e(t)
    }

}
