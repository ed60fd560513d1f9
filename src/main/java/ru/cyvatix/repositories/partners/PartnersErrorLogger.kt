package ru.cyvatix.repositories.partners

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Catches, traces and ignores any error.
 */
object PartnersErrorLogger : Consumer<Throwable> {

    /**
     * Only logs through Timber. The error is not rethrown, so it ends here.
     */
    override fun accept(t: Throwable?) {
        Timber.e(t)
    }
}
