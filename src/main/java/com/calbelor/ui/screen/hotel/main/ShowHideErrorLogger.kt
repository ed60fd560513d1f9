package com.calbelor.ui.screen.hotel.main

import timber.log.Timber

/**
 * Logs errors of the main action show/hide subscription.
 */
object ShowHideErrorLogger: (Throwable) -> Unit {

  /**
   * As a (Throwable) -> Unit, this can be passed directly as an error callback.
   */
  override fun invoke(throwable: Throwable) {
    Timber.e(throwable)
  }
}
