/*
 * An onError handler that logs favorites stream errors as Timber warnings.
 */
package com.calbelor.ui.screen.search.list.interactor

import timber.log.Timber

object FavoritesErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.w(error)
    }
}
