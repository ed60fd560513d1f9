/*
 * Logs each received Throwable through Timber at error level.
 */
package ru.cyvatix.ui.activity

import io.reactivex.functions.Consumer

import timber.log.Timber

object ThrowableLogger : Consumer<Any> {
  override fun accept(throwable: Any) {
    Timber.e(throwable as Throwable)
  }
}
