/*
 * Logs any ticket-sharing failure and does nothing else.
 */
package ru.cyvatix.screen.purchasebrowser

import timber.log.Timber

internal class ShareTicketErrorHandler : (Throwable) -> Unit {

  override fun invoke(e: Throwable) {
    Timber.e(e)
  }
}
