/*
 * Checks, under the handler lock, whether any stored ticket has the given proposal hash. A
 * DatabaseException is logged and returned as false, so callers cannot tell it apart from having
 * no match.
 */
package ru.cyvatix.repositories.subscriptions

import cyvatix.common.database.exceptions.DatabaseException

import java.util.concurrent.Callable

import timber.log.Timber

class HasTicketSubscriptionCallable(
	private val repository: TicketSubscriptionsRepository,
	private val proposalHash: String
) : Callable<Boolean> {

	override fun call(): Boolean {
		synchronized(repository.subscriptionsDBHandler) {
			try {
				return repository.subscriptionsDBHandler.ticketsModel.getTicketByProposalHash(proposalHash) != null
			} catch (e: DatabaseException) {
				Timber.e(e)
				return false
			}

		}
	}
}
