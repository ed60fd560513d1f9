/*
 * RxJava error consumer that logs failures of the subscribe-button lookup to Timber.
 */
package ru.cyvatix.screen.results

import io.reactivex.functions.Consumer
import timber.log.Timber

class SubscribeClickedErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
