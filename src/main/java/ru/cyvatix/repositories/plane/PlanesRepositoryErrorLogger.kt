/*
 * Logs a failed aircraft types update as a warning and nothing more.
 */
package ru.cyvatix.repositories.plane

import io.reactivex.functions.Consumer
import timber.log.Timber

object PlanesRepositoryErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.w(e)
    }
}
