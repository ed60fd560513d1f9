package ru.cyvatix.screen.results.domain

import timber.log.Timber

// Error handler of ResetFiltersInteractor reset
object ResetFiltersErrorLogger : Function1<Throwable, Unit> {
  /**
   * Logs a failed filter reset instead of passing the error on.
   */
  override fun invoke(throwable: Throwable) {
    Timber.e(throwable)
  }
}
