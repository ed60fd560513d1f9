/*
 * Logs each Throwable it receives at error level through Timber.
 */
package ru.cyvatix.repositories.subscriptions

import io.reactivex.functions.Consumer

import timber.log.Timber

object RemoveTicketErrorLogger : Consumer<Throwable> {

	override fun accept(throwable: Throwable) {
		Timber.e(throwable)
	}
}
