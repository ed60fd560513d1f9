package ru.cyvatix.screen.results.domain

import timber.log.Timber

// Error handler of ResetSortTypeInteractor reset
object ResetSortTypeErrorLogger : Function1<Throwable, Unit> {
  /**
   * Logs a failed sort reset instead of passing the error on.
   */
  override fun invoke(throwable: Throwable) {
    Timber.e(throwable)
  }
}
