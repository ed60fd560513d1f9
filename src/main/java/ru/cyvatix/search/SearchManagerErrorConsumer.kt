/*
 * Handles a failed search stream for SearchManager. It maps the throwable to an error code, logs
 * it and stores it in the manager's search info and status. It then publishes the error status,
 * sends the finish and error statistics, and clears the manager's search subscriptions.
 */
package ru.cyvatix.search

import io.reactivex.functions.Consumer

import java.util.concurrent.TimeoutException

import ru.cyvatix.core.http.exception.ConnectionException
import ru.cyvatix.core.http.exception.ParseException
import ru.cyvatix.core.http.exception.ServerException

import timber.log.Timber

class SearchManagerErrorConsumer(val manager: SearchManager) : Consumer<Any> {
    override fun accept(o: Any) {
        // A value that is not a Throwable throws ClassCastException here, before any state is
        // touched.
        val throwable = o as Throwable
        manager.run {
            // The branches are checked top to bottom, so any unmatched throwable, for example an
            // IllegalStateException, gets 45, while a TimeoutException gets 46.
            val errorCode = when (throwable) {
                is ConnectionException -> 35
                is ServerException -> {
                    43
                }
                is ParseException -> {
                    44
                }
                is TimeoutException -> {
                    46
                }
                else -> {
                    45
                }
            }
            Timber.tag("SearchManager").e(throwable)
            Timber.tag("SearchManager").i(
                "Search error with code %d, response code %d",
                errorCode,
                -1,
            )

            searchInfo.exception = throwable

            // The status field is assigned before it is published, so the relay and the finish
            // event below both see the same Error instance.
            searchStatus = SearchStatus.Error(errorCode, throwable)
            searchStatusRelay.accept(searchStatus as SearchStatus.Error)

            statsInteractor.sendOldSearchFinishedEvent(
                null,
                cyvatixSDK.searchParamsOfLastSearch,
                searchStatus,
                searchInfo,
                false,
                null,
            )
            statsInteractor.sendSearchErrorEvent(errorCode, throwable)
            // Subscriptions are cleared only after every report is sent.
            searchDisposable.clear()
        }
    }
}
