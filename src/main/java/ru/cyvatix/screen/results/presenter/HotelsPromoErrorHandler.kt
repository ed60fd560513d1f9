/*
 * Error path of the hotels card search: it turns the card's loading indicator off, shows the
 * search start error on the presenter's view, and logs the error.
 */
package ru.cyvatix.screen.results.presenter

import ru.cyvatix.screen.results.viewmodel.HotelsPromoViewModel
import timber.log.Timber

class HotelsPromoErrorHandler(
    private val presenter: BaseResultsPresenter<*>,
    private val item: HotelsPromoViewModel
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        item.loadingObservable.accept(false)
        presenter.view.showHotelsSearchStartError()
        Timber.e(error)
    }
}
