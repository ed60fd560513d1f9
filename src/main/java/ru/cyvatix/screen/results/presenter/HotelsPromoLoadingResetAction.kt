/*
 * Success path of the hotels card search: it turns the card's loading indicator off again.
 */
package ru.cyvatix.screen.results.presenter

import ru.cyvatix.screen.results.viewmodel.HotelsPromoViewModel

class HotelsPromoLoadingResetAction(
    private val presenter: BaseResultsPresenter<*>,
    private val item: HotelsPromoViewModel
) : () -> Unit {

    override fun invoke() {
        item.loadingObservable.accept(false)
    }
}
