/*
 * Sends each message passed to log to Timber as a debug entry tagged "Search Service".
 */
package cyvatix.flights.search.engine.configuration.internal

import cyvatix.flights.search.engine.service.config.Logger

import timber.log.Timber

internal class TimberLogger(level: Logger.Level) : Logger(level) {
    override fun log(message: String) {
        Timber.tag("Search Service").d(message)
    }
}
